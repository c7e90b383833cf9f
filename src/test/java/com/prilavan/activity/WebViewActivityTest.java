/*
 * Tests WebViewActivity, the provider pay page, from two entry points. One goes through checkout,
 * where payPage(String[]) presses the pay button on PayOrderActivity and builds the activity that
 * was started. The other builds it directly with a "url" and a "wollect_charge" extra. The tests
 * drive the page by calling its WebViewClient by hand: onPageStarted for the provider's return or
 * callback URL, and shouldOverrideUrlLoading for links. The effects are checked on the next
 * started activity and its "position" extra, on the latest toast, and on the backend's order
 * status fields.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.post;
import static com.prilavan.activity.OrderFixture.click;
import static com.prilavan.activity.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The provider's pay page (WebViewActivity) that checkout opens for Rongbao and Yibao. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * The one-element array passes the new order id back to the caller along with the activity.
     */
    private static WebViewActivity payPage(String[] orderId) {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "王五", "13700000003", "110105", "建国路9号");
        orderId[0] = OrderFixture.order(uid, "203", 2);
        PayOrderActivity pay = PayOrderActivityTest.open(orderId[0]);
        // The pay button lives in the view that submit(pay) returns, not in the pay screen's own
        // layout.
        click(PayOrderActivityTest.submit(pay).findViewById(R.id.zhifu_btn));
        // Pressing pay starts WebViewActivity only after the backend replies, so the test waits
        // for a started intent before reading it.
        TestBackend.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
    }

    @Test
    public void providerReturnAfterPayingOpensTheOrdersToShip() {
        String[] order = new String[1];
        WebViewActivity page = payPage(order);
        WebView web = (WebView) page.findViewById(R.id.webciew);
        // The page loads the payurl the backend recorded for the payment whose oids equals this
        // order id.
        assertEquals(TestBackend.store().payments().stream().filter(p -> order[0].equals(p.get("oids"))).findFirst().get().get("payurl"),
                shadowOf(web).getLastLoadedUrl());

        // The order is marked paid before the return URL fires, so the page's follow-up handling
        // finds it paid.
        TestBackend.store().markOrderPaid(order[0]);
        // Simulates the provider sending the browser back to its success path with this orderid,
        // without a page load.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://pay.shop.example/reapalPayOrderSuccess?orderid=" + order[0], null);
        OrderFixture.idle();
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("position"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10", TestBackend.store().order(order[0]).get("order_status_code"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void givingUpLeavesTheOrderUnpaidInTheOrdersToPay() {
        String[] order = new String[1];
        WebViewActivity page = payPage(order);

        // The back button does not leave at once; it asks for confirmation, and only ok abandons
        // the payment.
        click(page.findViewById(R.id.points_order_Back));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您钟爱的商品尚未完成付款哦，您确定放弃它吗？", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        click(dialog.findViewById(R.id.ok));
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("position"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", TestBackend.store().order(order[0]).get("order_status_code"));
    }
    /** A wallet top-up's pay page, as WolletRechargeActivity gets it (yeeChargeEpurse.html → value.payurl). */
    static String payPage() {
        JSONObject reply = post("yeeChargeEpurse.html", "info",
                "{\"uid\":\"" + newUser(mobile()) + "\",\"money\":\"12.5\",\"etype\":\"1\"}");
        assertEquals("0", reply.getString("key"));
        return reply.getJSONObject("value").getString("payurl");
    }

    @Test
    public void loadsTheGivenPayPageWithJavaScript() {
        String url = payPage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", url);
        // A "wollect_charge" of "1" marks a wallet top-up, so the page opens the given url without
        // an order behind it.
        intent.putExtra("wollect_charge", "1");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webciew);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void linksOfOtherSchemesGoToAnOutsideAppAndWebLinksStay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", payPage());
        intent.putExtra("wollect_charge", "1");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webciew);

        String next = payPage();
        // For a web link, shouldOverrideUrlLoading returns true, loads the link in the same
        // WebView and starts no activity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        // A link in another scheme is handed to an outside app: the page starts a browsable intent
        // carrying that URI and finishes itself.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "upwrp://pay?order=1");
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals("upwrp://pay?order=1", outside.getDataString());
        assertTrue(outside.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(page.isFinishing());
    }

    @Test
    public void paidTopUpIsDeliveredWhenTheCallbackPageLoadsBeforeAnyLink() {
        ScreenSteps.signIn();
        // Phone top-up path: open PhoneActivity with where=1, wait for the grid to fill, enter a
        // number, pick the second item, confirm, then press pay in the popup once it shows.
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, new Intent().putExtra("where", 1)).setup().get();
        GridView grid = phone.findViewById(R.id.phone_grid);
        TestBackend.idleUntil(() -> grid.getAdapter().getCount() > 0);
        ((EditText) phone.findViewById(R.id.phone_edit)).setText(ScreenSteps.newMobile());
        ScreenSteps.clickItem(grid, 1);
        ScreenSteps.latestDialog().findViewById(R.id.ok).performClick();
        TestBackend.idleUntil(() -> ScreenSteps.latestPopup() != null && ScreenSteps.latestPopup().isShowing());
        ScreenSteps.latestPopup().getContentView().findViewById(R.id.zhifu_btn).performClick();
        WebViewActivity page = ScreenSteps.follow(phone, WebViewActivity.class);
        // The pay page receives the order id as the "orderID" extra.
        String orderId = page.getIntent().getStringExtra("orderID");

        TestBackend.store().markOrderPaid(orderId);
        WebView web = (WebView) page.findViewById(R.id.webciew);
        // The callback page starts before any link has gone through shouldOverrideUrlLoading, and
        // the paid top-up is still delivered.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://pay.shop.example/yeepayOfOrderfcallbackurl.html?r=1", null);
        // Delivery involves backend calls, so the test lets them all finish before checking the
        // order, the toast and the next screen.
        TestBackend.settle();
        assertEquals("3", TestBackend.store().order(orderId).get("order_status"));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PointsOrderActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
