/*
 * Tests the main screen's cloud-buy tab against the test backend. cloudTab signs in or out and
 * switches to the tab. grid digs a category page's product list out of the nested fragments. The
 * tests check the listed products, the cart badge after another screen adds to the cart, and which
 * screen each title icon starts. Lists and badge are reached by polling TestBackend.idleUntil,
 * because grid returns null until its page exists.
 */
package com.prilavan.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavan.TestBackend;
import com.prilavan.activity.FenLeiActiciry;
import com.prilavan.activity.LoginActivity;
import com.prilavan.activity.NewsActivity;
import com.prilavan.activity.ProductMain;
import com.prilavan.activity.SearchActivity;
import com.prilavan.activity.ShopCartsActivity;
import com.prilavan.fragment.childfragment.MallCloudFragment;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.prilavan.fragment.MallScreens.started;
import static com.prilavan.fragment.MallScreens.tab;
import static com.prilavan.fragment.MallScreens.text;
import static org.junit.Assert.assertEquals;

/** The cloud-buy tab: brand products by category, the cart badge and the title icons. */
@RunWith(RobolectricTestRunner.class)
public class CloudBuyFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private ActivityController<PrilavanMainActivity> cloudTab(String userId) {
        // a signed-out main screen's member request is answered "no such user", and its reply
        // clears the stored user: it must not land after the user below is stored
        TestBackend.settle();
        // An empty id means signed out.
        SPUtils.putString(app, "userID", userId);
        ActivityController<PrilavanMainActivity> controller = Robolectric.buildActivity(PrilavanMainActivity.class).setup();
        // rlCloud switches the main screen to the cloud tab.
        controller.get().findViewById(R.id.rlCloud).performClick();
        return controller;
    }

    /** The brand-product grid of one category tab (by the category's zid). */
    private static RecyclerView grid(PrilavanMainActivity main, String category) {
        // Goes from the tab fragment to its child at mall_part_cloud_fragment, then to that
        // child's pages: the grid is two fragment managers deep.
        Fragment part = tab(main, CloudBuyFragment.class).getChildFragmentManager().findFragmentById(R.id.mall_part_cloud_fragment);
        for (Fragment page : part.getChildFragmentManager().getFragments()) {
            // Matches the page by the category zid in its arguments and skips pages whose view is
            // not created yet.
            if (page instanceof MallCloudFragment && category.equals(page.getArguments().getString(MallCloudFragment.ARG_PAGE))
                    && page.getView() != null) {
                return (RecyclerView) page.getView().findViewById(R.id.id_recyclerview);
            }
        }
        // Null while the page is missing, so callers poll on it.
        return null;
    }

    @Test
    public void cloudTabListsTheBrandProductsOfEachCategoryAndOpensThem() {
        PrilavanMainActivity main = cloudTab("").get();
        View cloud = tab(main, CloudBuyFragment.class).getView();
        // Category "13" is the third tab, titled 医疗器械, and holds two products.
        TestBackend.idleUntil(() -> grid(main, "13") != null && grid(main, "13").getChildCount() == 2);
        ViewPager pages = (ViewPager) cloud.findViewById(R.id.vp_FindFragment_pager2);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("医疗器械", pages.getAdapter().getPageTitle(2));
        RecyclerView devices = grid(main, "13");
        assertEquals("电子血压计", text(devices.getChildAt(0), R.id.title));
        assertEquals("血糖仪套装", text(devices.getChildAt(1), R.id.title));

        devices.getChildAt(1).performClick();
        // The second row opens the product page with its zid.
        assertEquals("206", started(ProductMain.class).getStringExtra("zid"));
    }

    @Test
    public void cartBadgeFollowsWhatAProductPageAddsToTheCart() {
        String user = TestBackend.store().addUser("13977000011", "abc123").get("zid").toString();
        ActivityController<PrilavanMainActivity> controller = cloudTab(user);
        PrilavanMainActivity main = controller.get();
        View cloud = tab(main, CloudBuyFragment.class).getView();
        // Also waits for four cart queries for this user, so the tab has finished asking before
        // the hidden badge is checked.
        TestBackend.idleUntil(() -> grid(main, "13") != null && grid(main, "13").getChildCount() == 2
                && TestBackend.store().requests("SelectShopcart.html").stream()
                .filter(r -> user.equals(r.params.get("user_info.zid"))).count() >= 4);
        // The new user's cart is empty, so no badge shows.
        assertEquals(View.GONE, cloud.findViewById(R.id.shangcheng_gouwuche).getVisibility());

        grid(main, "13").getChildAt(0).performClick();
        Intent product = started(ProductMain.class);
        // The main screen is stopped while the cart changes; the restart and resume are what make
        // the tab show the new count.
        controller.pause().stop();
        MallScreens.addToCart(product.getStringExtra("zid"), 3);
        controller.restart().start().resume();
        TestBackend.idleUntil(() -> cloud.findViewById(R.id.shangcheng_gouwuche).getVisibility() == View.VISIBLE);
        assertEquals("3", text(cloud, R.id.tv_gouwuche_count));
        // The backend cart holds the 3 added for this user.
        assertEquals(3, MallScreens.cartAmount(user));
    }

    @Test
    public void titleIconsOpenCategoriesSearchNewsAndCartOrLogin() {
        View cloud = tab(cloudTab("").get(), CloudBuyFragment.class).getView();
        cloud.findViewById(R.id.iv_fenlei).performClick();
        started(FenLeiActiciry.class);
        cloud.findViewById(R.id.search_view).performClick();
        started(SearchActivity.class);
        cloud.findViewById(R.id.news).performClick();
        started(NewsActivity.class);
        cloud.findViewById(R.id.mall_gouwuche).performClick();
        // Signed out, the cart icon opens login.
        started(LoginActivity.class);

        String user = TestBackend.store().addUser("13977000012", "abc123").get("zid").toString();
        View signedIn = tab(cloudTab(user).get(), CloudBuyFragment.class).getView();
        signedIn.findViewById(R.id.mall_gouwuche).performClick();
        // Signed in, the same icon opens the cart with tag "shangcheng".
        assertEquals("shangcheng", started(ShopCartsActivity.class).getStringExtra("tag"));
    }
}
