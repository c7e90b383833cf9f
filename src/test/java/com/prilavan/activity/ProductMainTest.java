/*
 * Tests the mall product page against the backend store. The user is signed out before each test,
 * and signIn writes a new user's id and real-name code into SPUtils. Pages open through
 * MallScreens.productPage or addToCart. page returns the layout holding the product fields, and
 * reviews moves to the third tab until its content has loaded. The tests check shown prices and
 * totals, the cart and order rows in the store, recorded requests, toasts, and the screen each tap
 * starts.
 */
package com.prilavan.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.prilavan.TestBackend;
import com.prilavan.fragment.MallScreens;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.prilavan.fragment.MallScreens.cartAmount;
import static com.prilavan.fragment.MallScreens.productPage;
import static com.prilavan.fragment.MallScreens.started;
import static com.prilavan.fragment.MallScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall product page: price, pictures, specification, details, reviews, cart and buy now. */
@RunWith(RobolectricTestRunner.class)
public class ProductMainTest {
    /**
     * The application context whose SPUtils preferences the page reads the signed-in user from.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Every test starts with userID and IDcode emptied; tests that never sign in rely on this.
     */
    @Before
    public void signedOut() {
        SPUtils.putString(app, "userID", "");
        SPUtils.putString(app, "IDcode", "");
    }

    /**
     * Adds a store user with a fixed password and saves its zid and the given IDcode; tests that
     * check the real-name prompt pass a blank one.
     */
    private String signIn(String mobile, String idCode) {
        String user = TestBackend.store().addUser(mobile, "abc123").get("zid").toString();
        SPUtils.putString(app, "userID", user);
        SPUtils.putString(app, "IDcode", idCode);
        return user;
    }

    private static View page(ProductMain product) {
        return product.findViewById(R.id.genlayout);
    }

    private static View reviews(ProductMain product) {
        ((ViewPager) product.findViewById(R.id.vp_FindFragment_pager)).setCurrentItem(2);
        // The ViewPager's setCurrentItem(2) above brings the reviews page in; this reference is
        // not what is returned.
        View page = product.findViewById(R.id.shangpin_pinglun_recycler);
        // The condition needs the review count view to exist, and then either the empty marker to
        // be visible or at least one review row to be present.
        TestBackend.idleUntil(() -> product.findViewById(R.id.count_pinglun_center) != null
                && (product.findViewById(R.id.data_null).getVisibility() == View.VISIBLE
                || ((RecyclerView) product.findViewById(R.id.shangpin_pinglun_recycler)).getChildCount() > 0));
        return page(product);
    }

    @Test
    public void productPageShowsPriceSpecificationPicturesDetailsAndReviews() {
        ProductMain product = productPage("201");
        View page = page(product);
        TabLayout tabs = (TabLayout) product.findViewById(R.id.tab_FindFragment_title);
        assertEquals(3, tabs.getTabCount());
        assertEquals("评价", tabs.getTabAt(2).getText().toString());
        assertEquals("维生素C片 100片/瓶", text(page, R.id.headProductName));
        // Price 29.90 against 39.00 gives the saving 39.00 - 29.90 = 9.10.
        assertEquals("¥29.90", text(page, R.id.productPrice));
        assertEquals("¥39.00", text(page, R.id.narktprice));
        assertEquals("已省：9.10元", text(page, R.id.discount));
        assertEquals("享积分：30.00分", text(page, R.id.productGetJifen));
        assertEquals("100片/瓶", text(page, R.id.standard_text));
        assertEquals("厂商：示例制药有限公司", text(page, R.id.firm));
        assertEquals("说明：维生素C片的适应症说明。", text(page, R.id.effect));
        assertEquals(View.VISIBLE, product.findViewById(R.id.productBlow).getVisibility());
        // The progress bar is INVISIBLE, not GONE, once the page has loaded.
        assertEquals(View.INVISIBLE, product.findViewById(R.id.shangpin_pb).getVisibility());

        // XBanner's first child is taken as its ViewPager, and its adapter must hold three
        // pictures.
        ViewPager pictures = (ViewPager) ((XBanner) product.findViewById(R.id.headBanner)).getChildAt(0);
        TestBackend.idleUntil(() -> pictures.getAdapter().getCount() == 3);

        WebView details = (WebView) product.findViewById(R.id.productImageInfo);
        // The details HTML is loaded with loadDataWithBaseURL and read back through the WebView's
        // shadow.
        TestBackend.idleUntil(() -> shadowOf(details).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>维生素C片 100片/瓶 图文详情</p>", shadowOf(details).getLastLoadDataWithBaseURL().data);

        reviews(product);
        assertEquals("1", text(page, R.id.count_pinglun_center));
        View review = ((RecyclerView) product.findViewById(R.id.shangpin_pinglun_recycler)).getChildAt(0);
        assertEquals("效果不错，物流很快。", text(review, R.id.user_pinglun));
        assertEquals("138****0000", text(review, R.id.username));
        assertEquals("2024-01-05 10:00:00", text(review, R.id.pingjia_time));
    }

    @Test
    public void withoutAdvertisementsTheProductPageStillOpens() throws Exception {
        // Runs the page with the store's pageconfigure rows of column_type 7 hidden; the price
        // must still show.
        TestBackend.withoutStoreRows("pageconfigure", row -> "7".equals(row.get("column_type")), () -> {
            View page = page(productPage("201"));
            TestBackend.settle();
            assertEquals("¥29.90", text(page, R.id.productPrice));
        });
    }

    @Test
    public void productWithoutReviewsSaysSo() {
        // Product 202 has no reviews.
        ProductMain product = productPage("202");
        reviews(product);
        assertEquals(View.VISIBLE, product.findViewById(R.id.data_null).getVisibility());
        assertEquals(View.GONE, product.findViewById(R.id.shangpin_pinglun_recycler).getVisibility());
    }

    @Test
    public void quantityButtonsChangeTheTotalAndTheSavingButNotBelowOne() {
        View page = page(productPage("201"));
        page.findViewById(R.id.AddBtn).performClick();
        page.findViewById(R.id.AddBtn).performClick();
        // Two taps from the starting amount of 1 give 3: total 3 × 29.90 = 89.70 and saving 3 ×
        // 9.10 = 27.30.
        assertEquals("3", text(page, R.id.buyCountView));
        assertEquals("¥89.70", text(page, R.id.moneyCountText));
        assertEquals("立省：¥27.30", text(page, R.id.lishengCount));
        // Three taps down from 3 stop at 1, and the total falls back to 29.90.
        for (int i = 0; i < 3; i++) {
            page.findViewById(R.id.minBtn).performClick();
        }
        assertEquals("1", text(page, R.id.buyCountView));
        assertEquals("¥29.90", text(page, R.id.moneyCountText));
    }

    @Test
    public void pointsProductIsPricedInPoints() {
        View page = page(productPage("207"));
        // Product 207 is priced in points, 800.00 each and 1600.00 after one add; productJifen
        // then shows the money price.
        assertEquals("兑换享积分：800.00享积分", text(page, R.id.productPrice));
        assertEquals("800.00享积分", text(page, R.id.moneyCountText));
        assertEquals("¥39.00", text(page, R.id.productJifen));
        page.findViewById(R.id.AddBtn).performClick();
        assertEquals("1600.00享积分", text(page, R.id.moneyCountText));
    }

    @Test
    public void addToCartStoresTheChosenAmountAndRaisesTheBadge() {
        String user = signIn("13977000041", "");
        ProductMain product = MallScreens.addToCart("201", 2);
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        // Adding 2 stores a single cart line for 201.
        List<Map<String, Object>> cart = TestBackend.store().cart(user);
        assertEquals(1, cart.size());
        assertEquals("201", cart.get(0).get("product_id"));
        // The badge count comes from a later reply, so the test waits for it to read 2.
        TestBackend.idleUntil(() -> "2".equals(text(page(product), R.id.tv_gouwuche_count)));
        assertEquals(View.VISIBLE, product.findViewById(R.id.songyao_gouwuche).getVisibility());
        product.findViewById(R.id.songyao_gouwuche).performClick();
        // The cart icon opens ShopCartsActivity with tag shangcheng.
        assertEquals("shangcheng", started(ShopCartsActivity.class).getStringExtra("tag"));
    }

    @Test
    public void addToCartAndBuyNowAskForLoginWhenSignedOut() {
        // The order count before, so the test can show that nothing is ordered while signed out.
        int orders = TestBackend.store().orders().size();
        ProductMain product = productPage("201");
        // Signed out, the cart badge stays GONE.
        assertEquals(View.GONE, product.findViewById(R.id.songyao_gouwuche).getVisibility());
        // Add to cart goes straight to login, while buy now shows a toast first and then opens
        // login.
        product.findViewById(R.id.addProductShopCat).performClick();
        started(LoginActivity.class);
        product.findViewById(R.id.addShopCartAndGoShopCart).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);
        assertEquals(orders, TestBackend.store().orders().size());
    }

    @Test
    public void refusedCartAndOrderRepliesAreShown() {
        String user = signIn("13977000042", "110101199001011234");
        int orders = TestBackend.store().orders().size();
        // no-such-product is not in the store, so every reply about it is a refusal.
        ProductMain product = Robolectric.buildActivity(ProductMain.class,
                new Intent(app, ProductMain.class).putExtra("zid", "no-such-product")).setup().get();
        // Counts earlier cart requests so the wait needs a new request, not an older toast.
        int before = TestBackend.store().requests("ShopcartAdd.html").size();
        product.findViewById(R.id.addProductShopCat).performClick();
        TestBackend.idleUntil(() -> TestBackend.store().requests("ShopcartAdd.html").size() > before
                && "商品数量不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the user's cart holds nothing.
        assertEquals(0, cartAmount(user));

        product.findViewById(R.id.addShopCartAndGoShopCart).performClick();
        TestBackend.idleUntil(() -> "商品已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, TestBackend.store().orders().size());
        // The refused order starts no screen and adds no order.
        assertNull(shadowOf(product).peekNextStartedActivity());
    }

    @Test
    public void buyNowCreatesTheOrderOfTheChosenAmountAndOpensPayment() {
        String user = signIn("13977000043", "110101199001011234");
        ProductMain product = productPage("201");
        // One add makes the amount 2, which the order line must carry.
        page(product).findViewById(R.id.AddBtn).performClick();
        product.findViewById(R.id.addShopCartAndGoShopCart).performClick();
        TestBackend.idleUntil(() -> shadowOf(product).peekNextStartedActivity() != null);
        Intent pay = started(PayOrderActivity.class);
        // The oids extra names the order just created in the store.
        Map<String, Object> order = TestBackend.store().order(pay.getStringExtra("oids"));
        assertEquals(user, order.get("buyer_uid"));
        List<Map<String, Object>> lines = (List<Map<String, Object>>) order.get("_details");
        assertEquals("201", lines.get(0).get("product_id"));
        assertEquals(2, ((Number) lines.get(0).get("quantity")).intValue());
        assertEquals("1", pay.getStringExtra("buy_tag"));
        // buy_tag 1 marks buy now; the last CreateOrder request, found by reducing to the final
        // element, sends is_up_level blank for a plain product.
        assertEquals("", TestBackend.store().requests("CreateOrder.html").stream().reduce((a, b) -> b).get().params.get("is_up_level"));
    }

    @Test
    public void buyNowWithoutRealNameAsksForIt() {
        signIn("13977000044", "");
        int orders = TestBackend.store().orders().size();
        ProductMain product = productPage("201");
        product.findViewById(R.id.addShopCartAndGoShopCart).performClick();
        // Without a real name, buy now toasts and opens UserInfoMoreActivity, and no order is
        // made.
        assertEquals("请实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals("", started(UserInfoMoreActivity.class).getStringExtra("IDcode"));
        assertEquals(orders, TestBackend.store().orders().size());
    }

    @Test
    public void buyingANewRetailProductAsksWhetherToUpgradeFirst() {
        signIn("13977000045", "110101199001011234");
        ProductMain product = productPage("205");
        product.findViewById(R.id.addShopCartAndGoShopCart).performClick();
        // Buying product 205 shows a popup first; tapping yes creates the order with is_up_level
        // 1.
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ask.isShowing());
        ask.getContentView().findViewById(R.id.yes).performClick();
        TestBackend.idleUntil(() -> shadowOf(product).peekNextStartedActivity() != null);
        started(PayOrderActivity.class);
        assertEquals("1", TestBackend.store().requests("CreateOrder.html").stream().reduce((a, b) -> b).get().params.get("is_up_level"));
    }

    @Test
    public void guessYouLikeSkipsWhatIsInTheCartAndSwitchesThePageToAGuess() {
        String user = signIn("13977000046", "");
        // 201 is put in the cart first.
        MallScreens.addToCart("201", 1);
        ProductMain product = productPage("203");
        RecyclerView guess = (RecyclerView) product.findViewById(R.id.productLikeRecycle);
        TestBackend.idleUntil(() -> guess.getAdapter() != null && guess.getChildCount() > 0);
        // the catalogue's first product (201) is in the cart, so the guesses start with the second
        assertEquals("复方感冒颗粒", text(guess.getChildAt(0), R.id.guesslike_text));
        // Tapping a guess reloads this same page with that product.
        guess.getChildAt(0).performClick();
        TestBackend.idleUntil(() -> text(page(product), R.id.headProductName).startsWith("复方感冒颗粒"));
        assertEquals("¥19.80", text(page(product), R.id.productPrice));
        // Adding the guessed product raises the cart amount to 2 and adds a line for 202.
        product.findViewById(R.id.addProductShopCat).performClick();
        TestBackend.idleUntil(() -> cartAmount(user) == 2);
        assertTrue(TestBackend.store().cart(user).stream().anyMatch(l -> "202".equals(l.get("product_id"))));
    }
}
