/*
 * Drives a voucher detail through a whole purchase. detail() opens a category list, taps its first
 * product, follows the started intent and waits for the price. A points exchange (no where) goes
 * from the confirm dialog straight to the pay-password screen; a hub purchase (where 1) first
 * shows the pay sheet popup. Its points option leads to the password screen, its default option to
 * a web pay page. Outcomes are checked in the backend store: the last life order's product and
 * status, the points left and the recorded payment.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.mywollet.WolletPassWordActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.prilavan.activity.ScreenSteps.clickItem;
import static com.prilavan.activity.ScreenSteps.follow;
import static com.prilavan.activity.ScreenSteps.lastOrder;
import static com.prilavan.activity.ScreenSteps.latestDialog;
import static com.prilavan.activity.ScreenSteps.latestPopup;
import static com.prilavan.activity.ScreenSteps.signIn;
import static com.prilavan.activity.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A voucher's detail: exchanged for points from the points mall (no where), or bought from the
 * life-services hub (where 1) through the pay sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsAllContentActivityTest {

    /** Opens the category as its caller does and taps its first product. */
    private static PointsAllContentActivity detail(String name, String key, Integer where) {
        // Name and key are always sent, as a tile does; where depends on the caller.
        Intent intent = new Intent().putExtra("name", name).putExtra("key", key);
        // where is added only when given, so the no-where case really lacks the extra. The cast
        // selects putExtra(String, int) instead of the Serializable overload that an Integer
        // argument would match.
        if (where != null) {
            intent.putExtra("where", (int) where);
        }
        PointsAllActivity list = Robolectric.buildActivity(PointsAllActivity.class, intent).setup().get();
        GridView grid = list.findViewById(R.id.all_grid);
        TestBackend.idleUntil(() -> grid.getAdapter().getCount() > 0);
        clickItem(grid, 0);
        PointsAllContentActivity detail = follow(list, PointsAllContentActivity.class);
        TextView price = detail.findViewById(R.id.all_content_money);
        // The price comes from the backend, and the unit-price prefix appearing means it has
        // loaded, so callers can read it at once.
        TestBackend.idleUntil(() -> price.getText().toString().startsWith("单价"));
        return detail;
    }

    /**
     * For a no-where detail: taps next, expects the exchange wording in the confirm dialog,
     * confirms, and returns the password screen that confirmation starts.
     */
    private static WolletPassWordActivity confirmExchange(PointsAllContentActivity detail) {
        detail.findViewById(R.id.next).performClick();
        Dialog ask = latestDialog();
        assertEquals("确定要兑换该商品吗？", text(ask, R.id.tv_content));
        ask.findViewById(R.id.ok).performClick();
        return follow(detail, WolletPassWordActivity.class);
    }

    /**
     * For a where 1 detail the dialog asks about buying instead; confirming shows the pay sheet
     * popup once the reply comes, and that popup is returned.
     */
    private static PopupWindow order(PointsAllContentActivity detail) {
        detail.findViewById(R.id.next).performClick();
        Dialog ask = latestDialog();
        assertEquals("确定要购买该商品吗？", text(ask, R.id.tv_content));
        ask.findViewById(R.id.ok).performClick();
        TestBackend.idleUntil(() -> latestPopup() != null && latestPopup().isShowing());
        return latestPopup();
    }

    @Test
    public void exchangeForPointsDeliversTheVoucherForThePointsShown() {
        String zid = signIn();
        // 1000 points and pay password 112233, which the test types below.
        TestBackend.store().setWallet(zid, 0, 1000, "112233");
        PointsAllContentActivity detail = detail("滴滴出行", "9", null);
        // Without where only points are shown: a unit price of 20.0.
        assertEquals("单价：20.0享积分", ((TextView) detail.findViewById(R.id.all_content_money)).getText().toString());

        WolletPassWordActivity password = confirmExchange(detail);
        assertEquals("滴滴出行", ((TextView) password.findViewById(R.id.center_content)).getText().toString());
        ((EditText) password.findViewById(R.id.pswView)).setText("112233");
        // Filling the password field is enough to submit; the detail finishing marks a completed
        // exchange.
        TestBackend.idleUntil(detail::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = lastOrder(zid, "life");
        assertEquals("lp8", order.get("product_id"));
        assertEquals("3", order.get("order_status"));
        // 1000 - 20 = 980 points remain, the 20 being the unit price shown.
        assertEquals(980.0, TestBackend.store().points(zid), 1e-9);
    }

    @Test
    public void exchangeNeedsAPayPasswordAndEnoughPoints() {
        String zid = signIn();
        // No setWallet call here, so confirming is expected to lead to the set-pay-password screen
        // instead of the password pad.
        PointsAllContentActivity detail = detail("滴滴出行", "9", null);
        detail.findViewById(R.id.next).performClick();
        latestDialog().findViewById(R.id.ok).performClick();
        // That decision comes from a backend reply, so the test waits until an activity has been
        // started.
        TestBackend.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent setPassword = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChangePayPSDActivity.class.getName(), setPassword.getComponent().getClassName());
        assertEquals("无", setPassword.getStringExtra("type"));

        // Now a password is set but only 10 points are held, fewer than the 20 needed.
        TestBackend.store().setWallet(zid, 0, 10, "112233");
        WolletPassWordActivity password = confirmExchange(detail);
        ((EditText) password.findViewById(R.id.pswView)).setText("112233");
        // The password screen closes with the shortage toast, while the detail stays open and no
        // life order is written.
        TestBackend.idleUntil(password::isFinishing);
        assertEquals("享积分不足", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertNull(lastOrder(zid, "life"));
    }

    @Test
    public void boughtFromTheHubAndPaidWithPointsInThePaySheet() {
        String zid = signIn();
        TestBackend.store().setWallet(zid, 0, 5000, "112233");
        // where 1, the hub purchase: the price shows money and points, 30 and 3000.
        PointsAllContentActivity detail = detail("猫眼", "10", 1);
        assertEquals("单价：30元/3000享积分", ((TextView) detail.findViewById(R.id.all_content_money)).getText().toString());

        PopupWindow sheet = order(detail);
        TextView held = sheet.getContentView().findViewById(R.id.points);
        // The sheet's points line must show the 5000 balance before points can be chosen.
        TestBackend.idleUntil(() -> "5000.0享积分".equals(held.getText().toString()));
        // Picks paying with points; the next test leaves the default choice, which goes to a web
        // page instead.
        sheet.getContentView().findViewById(R.id.rb_jifen2).performClick();
        sheet.getContentView().findViewById(R.id.zhifu_btn).performClick();
        WolletPassWordActivity password = follow(detail, WolletPassWordActivity.class);
        ((EditText) password.findViewById(R.id.pswView)).setText("112233");

        TestBackend.idleUntil(detail::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = lastOrder(zid, "life");
        assertEquals("lp9", order.get("product_id"));
        assertEquals("3", order.get("order_status"));
        // 5000 - 3000 = 2000 points remain.
        assertEquals(2000.0, TestBackend.store().points(zid), 1e-9);
        // After paying, the password screen, not the detail, starts the orders list.
        assertEquals(PointsOrderActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDefaultRongbaoPaymentOpensAnUnpaidPayPage() {
        String zid = signIn();
        PointsAllContentActivity detail = detail("猫眼", "10", 1);
        // Counts earlier RONGBAOZHIFU requests so the check below proves this purchase made
        // exactly one more.
        int before = TestBackend.store().requests(TestBackend.path(ConstantsUtils.RONGBAOZHIFU)).size();
        order(detail).getContentView().findViewById(R.id.zhifu_btn).performClick();
        WebViewActivity page = follow(detail, WebViewActivity.class);
        // The detail finishes as soon as the pay page opens, before anything is paid.
        assertTrue(detail.isFinishing());
        assertEquals(before + 1, TestBackend.store().requests(TestBackend.path(ConstantsUtils.RONGBAOZHIFU)).size());
        Map<String, Object> order = lastOrder(zid, "life");
        assertEquals("0", order.get("order_status"));
        // The page receives the order's zid as orderID.
        assertEquals(order.get("zid"), page.getIntent().getStringExtra("orderID"));
        String url = page.getIntent().getStringExtra("url");
        Map<String, Object> payment = null;
        // Picks the stored payment whose payId ends the page url; if several match, the last wins.
        for (Map<String, Object> p : TestBackend.store().payments()) {
            if (url.endsWith("payId=" + p.get("payId"))) {
                payment = p;
            }
        }
        // The payment is for the money price, 30, and it and the order both stay at status 0.
        assertEquals(30.0, (Double) payment.get("amount"), 1e-9);
        assertEquals("0", payment.get("pay_status"));
    }
}
