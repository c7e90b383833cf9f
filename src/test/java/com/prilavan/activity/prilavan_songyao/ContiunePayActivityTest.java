/*
 * Checks the screen that pays an unpaid delivery order later, opened with the order's zid. It pays
 * by three routes: the choice behind rb_weixin, the popup's starting choice whose page opens in
 * WebViewActivity, and rb_jifen with the pay password. Each test creates a fresh user and order
 * through FamilyTesting and SongyaoTesting, and opens the screen as that user. It waits for the
 * single order row, then opens the payment popup and waits for its total. Results are read from
 * the backend's request log, its payment records and order status, and from values the screen
 * stores through SPUtils.
 */
package com.prilavan.activity.prilavan_songyao;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.WebViewActivity;
import com.prilavan.activity.mywollet.WolletPassWordActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.post;
import static com.prilavan.activity.FamilyTesting.texts;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.last;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.order;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.rows;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.started;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an unpaid delivery order later: the screen the order list's "去支付" opens with the order's zid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ContiunePayActivityTest {
    /**
     * Application context that the helpers use for intents and SPUtils.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Stores the user as the signed-in userID before building, then waits until the order list
     * holds its one row.
     */
    private ContiunePayActivity openUnpaid(String me, String zid) {
        SPUtils.putString(app, "userID", me);
        ContiunePayActivity screen = Robolectric.buildActivity(ContiunePayActivity.class,
                new Intent(app, ContiunePayActivity.class).putExtra("zid", zid)).setup().get();
        until(() -> rows((RecyclerView) screen.findViewById(R.id.pay_order_1)) == 1);
        return screen;
    }

    /**
     * The popup's total arrives after the click, so the wait is for moneys to have text.
     */
    private PopupWindow choosePayment(ContiunePayActivity screen) {
        screen.findViewById(R.id.pay_order_btn_pay_order).performClick();
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        until(() -> ((TextView) pay.getContentView().findViewById(R.id.moneys)).getText().length() > 0);
        return pay;
    }

    /**
     * The newest payment in the store, whoever made it; this fails if there are none.
     */
    private static Map<String, Object> lastPayment() {
        return TestBackend.store().payments().get(TestBackend.store().payments().size() - 1);
    }

    @Test
    public void showsTheUnpaidOrderAndPaysItByWeChat() {
        String me = newUser(mobile());
        String zid = order(me, "ph1", "m1", 2);
        // Cleared first, so the wait below proves that this payment set it to songyao.
        SPUtils.putString(app, "pay_type", "");
        ContiunePayActivity screen = openUnpaid(me, zid);
        assertEquals("王收货", ((TextView) screen.findViewById(R.id.pay_order_txt_c_user)).getText().toString());
        assertEquals("广东省广州市天河区收货路2号", ((TextView) screen.findViewById(R.id.pay_order_txt_c_add)).getText().toString());
        // Two of m1 make 42.00 of goods.
        assertEquals("42.00", ((TextView) screen.findViewById(R.id.pay_order_txt_all_money)).getText().toString());
        assertTrue(texts(screen.findViewById(R.id.pay_order_1)).containsAll(Arrays.asList("示例大药房(天河店)", "复方感冒颗粒")));

        PopupWindow pay = choosePayment(screen);
        // The popup's 47.00 adds 5.00 of freight to the 42.00.
        assertTrue(texts(pay.getContentView()).contains("订单合计：¥47.00"));
        pay.getContentView().findViewById(R.id.rb_weixin).performClick();
        pay.getContentView().findViewById(R.id.zhifu_btn).performClick();
        until(() -> screen.isFinishing() && "songyao".equals(SPUtils.getString(app, "pay_type", "")));
        // The request to that endpoint carries the order's zid as its info.
        assertEquals(zid, last(ConstantsUtils.WXSONGYAOZHOFU).get("info"));
        // The screen keeps the new payment's id under payZid.
        assertEquals(lastPayment().get("payId"), SPUtils.getString(app, "payZid", ""));
        assertEquals(47.0, ((Number) lastPayment().get("amount")).doubleValue(), 0.001);
        // Starting the payment leaves the order unpaid, at status 0.
        assertEquals("0", TestBackend.store().order(zid).get("order_status_code"));
    }

    @Test
    public void paysByYeePayOnItsPage() {
        String me = newUser(mobile());
        String zid = order(me, "ph1", "m3", 1);
        ContiunePayActivity screen = openUnpaid(me, zid);
        // Confirms the popup with the choice it starts on.
        choosePayment(screen).getContentView().findViewById(R.id.zhifu_btn).performClick();
        until(screen::isFinishing);
        Intent page = started(screen);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page is opened with contiune set to 2 and the payment's payurl, and that payment
        // covers this order.
        assertEquals("2", page.getStringExtra("contiune"));
        assertEquals(lastPayment().get("payurl"), page.getStringExtra("url"));
        assertEquals(zid, lastPayment().get("oids"));
    }

    @Test
    public void paysFromTheWalletWithThePayPassword() {
        String me = newUser(mobile());
        // A 50 top-up is created and marked paid, so the wallet holds 50 before the order.
        String topUp = post("yeeChargeEpurse.html", "info", "{\"uid\":\"" + me + "\",\"money\":\"50\"}").getString("payId");
        TestBackend.store().markOrderPaid(topUp);
        post("setPayPassword.html", "info", "{\"zid\":\"" + me + "\",\"pasw\":\"246810\",\"paswAgain\":\"246810\"}");
        String zid = order(me, "ph1", "m3", 1);
        // back_type starts empty for this route.
        SPUtils.putString(app, "back_type", "");
        ContiunePayActivity screen = openUnpaid(me, zid);
        PopupWindow pay = choosePayment(screen);
        pay.getContentView().findViewById(R.id.rb_jifen).performClick();
        pay.getContentView().findViewById(R.id.zhifu_btn).performClick();
        // The wallet choice opens the password screen with the order's zid as oids, instead of
        // paying at once.
        Intent password = started(screen);
        assertEquals(WolletPassWordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals(zid, password.getStringExtra("oids"));

        WolletPassWordActivity wallet = Robolectric.buildActivity(WolletPassWordActivity.class, password).setup().get();
        ((TextView) wallet.findViewById(R.id.pswView)).setText("246810");
        until(wallet::isFinishing);
        // Status 1 marks the order paid.
        assertEquals("1", TestBackend.store().order(zid).get("order_status_code"));
        // The order took 37.00 of the 50, leaving 13.
        assertEquals(13.0, TestBackend.store().balance(me), 0.001);
    }
}
