/*
 * Drives the real main activity under Robolectric, switches it to the mall tab and checks what
 * each block shows and which screen each tap starts, against rows held in TestBackend's store.
 * mallTab writes the user id to SPUtils, builds and sets up PrilavanMainActivity, clicks the mall
 * tab button and then idles until every block the tests read has content, so assertions can follow
 * at once. Several tests hold the store's replies so they can tap or leave the screen before data
 * arrives, and they release the replies in a finally block. Others edit or remove store rows for
 * one test and restore them afterwards. Started screens are read from the application's shadow,
 * mostly through MallScreens.started, which consumes the next started intent.
 */
package com.prilavan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.FenLeiActiciry;
import com.prilavan.activity.HomeDataActivity;
import com.prilavan.activity.LoginActivity;
import com.prilavan.activity.NewsActivity;
import com.prilavan.activity.ProductMain;
import com.prilavan.activity.SearchActivity;
import com.prilavan.activity.ShopCartsActivity;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static com.prilavan.fragment.MallScreens.started;
import static com.prilavan.fragment.MallScreens.tab;
import static com.prilavan.fragment.MallScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall tab: its catalogue blocks, each opening its product page, the cart badge and the title icons. */
@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {
    /**
     * The Robolectric application context; SPUtils writes made through it are where the activity
     * under test reads the signed-in user id.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * An empty userId leaves the app signed out. The returned view is the MallFragment's root,
     * taken after the tab click, because tab() only searches fragments the activity already holds.
     */
    private View mallTab(String userId) {
        SPUtils.putString(app, "userID", userId);
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        main.findViewById(R.id.rlMall).performClick();
        View mall = tab(main, MallFragment.class).getView();
        // Polls one loaded marker per block rather than waiting a fixed time: the symptom, brand,
        // member and choice texts, at least one banner dot, a flash-sale row, and a first category
        // grid with exactly two laid-out rows. firstGrid is null-checked first because the pager
        // may have no pages yet.
        TestBackend.idleUntil(() -> text(mall, R.id.duizheng_title8).length() > 0
                && text(mall, R.id.mall_part_three_tv_top8).length() > 0
                && text(mall, R.id.mall_part_five_tv_bus3).length() > 0
                && text(mall, R.id.mall_part_two_tv_bus6).length() > 0
                && ((LinearLayout) mall.findViewById(R.id.banner_indicator_group)).getChildCount() > 0
                && ((RecyclerView) mall.findViewById(R.id.countdownRecycler)).getChildCount() > 0
                && firstGrid(mall) != null && firstGrid(mall).getChildCount() == 2);
        return mall;
    }

    /** The product grid of the first category tab (the pages are added in order). */
    private static RecyclerView firstGrid(View mall) {
        // Returns null while the pager has no child pages, so the wait in mallTab can poll this
        // without a cast or index failure.
        ViewPager pages = (ViewPager) mall.findViewById(R.id.vp_FindFragment_pager2);
        return pages.getChildCount() == 0 ? null : (RecyclerView) pages.getChildAt(0).findViewById(R.id.id_recyclerview);
    }

    /** Runs the steps with the stand-in's page row of that zid taken out, and puts it back after. */
    private static void withoutPageRow(String zid, Runnable steps) throws ReflectiveOperationException {
        // Rows match on zid.equals, so rows whose zid is missing or null are never taken out.
        TestBackend.withoutStoreRows("pageconfigure", r -> zid.equals(r.get("zid")), steps);
    }

    @Test
    public void mallTabShowsBannersFlashSaleChoiceSymptomsBrandsMembersAndCategoryGrids() {
        // Signed out; the cart badge is not involved here.
        View mall = mallTab("");
        // three type-1 banners, one dot each
        assertEquals(3, ((LinearLayout) mall.findViewById(R.id.banner_indicator_group)).getChildCount());
        // flash sale (column 2): name, sale price and struck price
        View sale = ((RecyclerView) mall.findViewById(R.id.countdownRecycler)).getChildAt(0);
        assertEquals("维生素C片", text(sale, R.id.countdown_text));
        // Both flash-sale prices keep two decimals after the same prefix, so a price of 39 is
        // expected as 39.00.
        assertEquals("￥:29.90", text(sale, R.id.countdown_recy_item_prices));
        assertEquals("￥:39.00", text(sale, R.id.countdown_recy_item_price_ago));
        // choice (column 3): title, price, points of the points product
        assertEquals("维生素C片", text(mall, R.id.mall_part_two_tv_bus1));
        assertEquals("¥29.90", text(mall, R.id.mall_part_two_tv_price1));
        // The sixth choice slot shows the points of the points product rather than a price.
        assertEquals("兑换享积分:800", text(mall, R.id.mall_part_two_tv_jifen6));
        // symptoms (column 4), brands (column 5), members (column 8)
        assertEquals("感冒发烧", text(mall, R.id.duizheng_title1));
        assertEquals("健康仪器", text(mall, R.id.mall_part_three_tv_top1));
        assertEquals("碳酸钙D3片", text(mall, R.id.mall_part_five_tv_bus1));
        assertEquals("¥45.00", text(mall, R.id.mall_part_five_tv_price1));
        assertEquals("享积分:800", text(mall, R.id.mall_part_five_tv_jifen2));
        // the category tabs and the first category's ordinary (non-brand) products
        ViewPager pages = (ViewPager) mall.findViewById(R.id.vp_FindFragment_pager2);
        // The pager adapter gives three category tabs. The first grid's adapter holds two items,
        // which matches the two laid-out rows that mallTab's wait requires.
        assertEquals("中西药品", pages.getAdapter().getPageTitle(0));
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(2, firstGrid(mall).getAdapter().getItemCount());
        assertEquals("复方感冒颗粒", text(firstGrid(mall).getChildAt(0), R.id.title));
    }

    @Test
    public void everyMallBlockOpensItsProductPage() {
        // Each click is followed by started(), which consumes the intent, so every assertion sees
        // only the screen its own click opened.
        View mall = mallTab("");
        ViewPager banner = (ViewPager) mall.findViewById(R.id.mallViewPager);
        // Child 0 of the banner pager is the first banner page.
        banner.getChildAt(0).performClick();
        assertEquals("201", started(ProductMain.class).getStringExtra("zid"));
        ((RecyclerView) mall.findViewById(R.id.countdownRecycler)).getChildAt(0).performClick();
        assertEquals("201", started(ProductMain.class).getStringExtra("zid"));
        mall.findViewById(R.id.re2_2).performClick();
        assertEquals("207", started(ProductMain.class).getStringExtra("zid"));
        mall.findViewById(R.id.r1).performClick();
        assertEquals("202", started(ProductMain.class).getStringExtra("zid"));
        mall.findViewById(R.id.mall_part_three_rl_1).performClick();
        assertEquals("205", started(ProductMain.class).getStringExtra("zid"));
        mall.findViewById(R.id.mall_part_five_fragment).findViewById(R.id.re1).performClick();
        assertEquals("204", started(ProductMain.class).getStringExtra("zid"));
        firstGrid(mall).getChildAt(1).performClick();
        assertEquals("203", started(ProductMain.class).getStringExtra("zid"));
    }

    @Test
    public void newsBannerOpensTheFirstArticleOfItsColumn() {
        // Child 1 of the banner pager is a news banner. Its article is looked up before anything
        // starts, so the test idles until a start is pending. peekNextStartedActivity leaves the
        // intent in place for started() to consume.
        View mall = mallTab("");
        ((ViewPager) mall.findViewById(R.id.mallViewPager)).getChildAt(1).performClick();
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent article = started(HomeDataActivity.class);
        assertEquals("冬季如何预防感冒", article.getStringExtra("title"));
        // The url extra carries article body text, so a fragment of that text is checked.
        assertTrue(article.getStringExtra("url").contains("多喝水、勤洗手"));
    }

    @Test
    public void newsBannerOfAColumnWithoutArticlesOpensNothing() throws Exception {
        // Edits the in-memory row of banner b2 directly; get() throws if the store has no such
        // row. The finally block puts the value c1 back so later users of the same store see the
        // row unchanged.
        Map<String, Object> banner = TestBackend.storeRows("banners").stream().filter(r -> "b2".equals(r.get("zid"))).findFirst().get();
        banner.put("bunner_url", "c-none");
        try {
            View mall = mallTab("");
            ((ViewPager) mall.findViewById(R.id.mallViewPager)).getChildAt(1).performClick();
            // settle lets the pending lookup finish; a null peek then shows that no screen was
            // started at all.
            TestBackend.settle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        } finally {
            banner.put("bunner_url", "c1");
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newsBannersTappedJustBeforeLeavingTheMainScreenOpenNothing() throws Exception {
        // Taps a news banner on both the mall and home tabs, then destroys the activity while the
        // replies are still held. Once the replies are released and settled, no screen may start.
        SPUtils.putString(app, "userID", "");
        ActivityController<PrilavanMainActivity> main = Robolectric.buildActivity(PrilavanMainActivity.class).setup();
        main.get().findViewById(R.id.rlMall).performClick();
        ViewPager mallBanner = (ViewPager) tab(main.get(), MallFragment.class).getView().findViewById(R.id.mallViewPager);
        // Waits for a second banner page so getChildAt(1) below exists.
        TestBackend.idleUntil(() -> mallBanner.getChildCount() > 1);
        // HomeFragment keeps its banner views in a private field, so reflection reads the list to
        // tap the second home banner.
        Field pics = HomeFragment.class.getDeclaredField("bannerPics");
        pics.setAccessible(true);
        List<View> homeBanner = (List<View>) pics.get(tab(main.get(), HomeFragment.class));
        TestBackend.store().holdReplies(true);
        try {
            mallBanner.getChildAt(1).performClick();
            homeBanner.get(1).performClick();
            // Pause, stop and destroy follow the lifecycle order, and they all run before the
            // replies are released.
            main.pause().stop().destroy();
        } finally {
            TestBackend.store().holdReplies(false);
        }
        TestBackend.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void titleIconsOpenCategoriesSearchNewsAndCartOrLogin() {
        View mall = mallTab("");
        // While signed out, the cart icon opens the login screen and the count badge stays hidden.
        mall.findViewById(R.id.iv_fenlei).performClick();
        started(FenLeiActiciry.class);
        mall.findViewById(R.id.search_view).performClick();
        started(SearchActivity.class);
        mall.findViewById(R.id.news).performClick();
        started(NewsActivity.class);
        mall.findViewById(R.id.mall_gouwuche).performClick();
        started(LoginActivity.class);
        assertEquals(View.GONE, mall.findViewById(R.id.shangcheng_gouwuche).getVisibility());

        // addUser returns the new user row; its zid is turned into a string for SPUtils.
        String user = TestBackend.store().addUser("13977000001", "abc123").get("zid").toString();
        // A second main activity is built signed in, so the same cart icon now opens the cart with
        // the mall tag.
        View signedIn = mallTab(user);
        signedIn.findViewById(R.id.mall_gouwuche).performClick();
        assertEquals("shangcheng", started(ShopCartsActivity.class).getStringExtra("tag"));
    }

    @Test
    public void cartBadgeShowsTheSumOfTheCartAmountsAfterAddingOnAProductPage() {
        String user = TestBackend.store().addUser("13977000002", "abc123").get("zid").toString();
        SPUtils.putString(app, "userID", user);
        ActivityController<PrilavanMainActivity> controller = Robolectric.buildActivity(PrilavanMainActivity.class).setup();
        controller.get().findViewById(R.id.rlMall).performClick();
        View mall = tab(controller.get(), MallFragment.class).getView();
        // The badge is checked hidden only after at least two cart queries carrying this user's
        // zid have been recorded.
        TestBackend.idleUntil(() -> TestBackend.store().requests("SelectShopcart.html").stream()
                .filter(r -> user.equals(r.params.get("user_info.zid"))).count() >= 2);
        assertEquals(View.GONE, mall.findViewById(R.id.shangcheng_gouwuche).getVisibility());

        // The main screen is paused and stopped while product pages are opened in front of it.
        // Restarting it lets the tab query the cart again. The badge then sums the amounts: 2 of
        // 201 plus 1 of 205 gives 3.
        controller.pause().stop();
        MallScreens.addToCart("201", 2);
        MallScreens.addToCart("205", 1);
        controller.restart().start().resume();
        TestBackend.idleUntil(() -> mall.findViewById(R.id.shangcheng_gouwuche).getVisibility() == View.VISIBLE);
        assertEquals("3", text(mall, R.id.tv_gouwuche_count));
    }

    @Test
    public void mallTabSendsNoCartRequestWhenSignedOut() {
        // The request count is taken before the activity is built, so any cart request made during
        // mallTab would raise it.
        int before = TestBackend.store().requests("SelectShopcart.html").size();
        View mall = mallTab("");
        assertEquals(before, TestBackend.store().requests("SelectShopcart.html").size());
        assertEquals(View.GONE, mall.findViewById(R.id.shangcheng_gouwuche).getVisibility());
        assertEquals(View.VISIBLE, mall.findViewById(R.id.mall_gouwuche).getVisibility());
    }

    @Test
    public void brandTileTappedBeforeItsProductsArriveOpensNothing() {
        SPUtils.putString(app, "userID", "");
        // With replies held, idling the main looper runs UI work but delivers no data. A brand
        // tile tapped in that state must start nothing.
        TestBackend.store().holdReplies(true);
        View mall;
        try {
            PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
            main.findViewById(R.id.rlMall).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            mall = tab(main, MallFragment.class).getView();
            mall.findViewById(R.id.mall_part_three_rl_1).performClick();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        } finally {
            TestBackend.store().holdReplies(false);
        }
        // After release, the same tile opens product 205 once its first title is filled.
        TestBackend.idleUntil(() -> text(mall, R.id.mall_part_three_tv_top1).length() > 0);
        mall.findViewById(R.id.mall_part_three_rl_1).performClick();
        assertEquals("205", started(ProductMain.class).getStringExtra("zid"));
    }

    @Test
    public void choiceBlockOfFiveEntriesStaysEmptyAndTheAppRuns() throws Exception {
        // With page row j5 taken out, the choice block never fills. mallTab's wait includes a
        // choice text, so this test waits only on the member block.
        withoutPageRow("j5", () -> {
            SPUtils.putString(app, "userID", "");
            PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
            main.findViewById(R.id.rlMall).performClick();
            View mall = tab(main, MallFragment.class).getView();
            TestBackend.idleUntil(() -> text(mall, R.id.mall_part_five_tv_bus3).length() > 0);
            assertEquals("", text(mall, R.id.mall_part_two_tv_bus1));
            // Tapping a tile inside the part-three block while the choice block is empty must
            // start nothing and must not throw.
            mall.findViewById(R.id.mall_part_three_fragment).findViewById(R.id.re1).performClick();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        });
    }

    @Test
    public void memberRowBeyondAListOfNineEntriesOpensNothing() throws Exception {
        // With page row h9 taken out, the seventh member tile starts nothing while the sixth still
        // opens product 201.
        withoutPageRow("h9", () -> {
            View mall = mallTab("");
            mall.findViewById(R.id.mall_part_five_rl_7).performClick();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            mall.findViewById(R.id.mall_part_five_rl_6).performClick();
            assertEquals("201", started(ProductMain.class).getStringExtra("zid"));
        });
    }

    @Test
    public void leavingTheMainScreenBeforeTheCategoriesArriveDoesNotCrash() {
        SPUtils.putString(app, "userID", "");
        TestBackend.store().holdReplies(true);
        try {
            // The whole lifecycle runs with replies held. The test passes if settle delivers the
            // late category replies without throwing and a category request was recorded.
            Robolectric.buildActivity(PrilavanMainActivity.class).setup().pause().stop().destroy();
        } finally {
            TestBackend.store().holdReplies(false);
        }
        TestBackend.settle();
        assertTrue(TestBackend.store().requests("fenleione.html").size() > 0);
    }
}
