/*
 * Checks the pay-password screen paying from the balance for each type extra it is opened with
 * here: a mall order, a delivery order, a phone top-up and a points product. It also covers two
 * refusals: a wrong password and a balance that is too small. Each test seeds a user, a balance
 * and a pay password through WalletFixture, and opens any caller screen first. It then types six
 * digits into the password grid and waits for the screen to finish or to toast. Afterwards it
 * reads the backend store for the balance, points and order status, and checks that the caller
 * screen finished and where the password screen went next.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.prilavan.TestBackend;
import com.prilavan.activity.OrderListActivity;
import com.prilavan.activity.PayOrderActivity;
import com.prilavan.activity.PhoneActivity;
import com.prilavan.activity.PointsOrderActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay-password screen paying orders from the balance, opened as each caller opens it (with
 * the caller's screen open beneath it), and a wrong password.
 */
@RunWith(RobolectricTestRunner.class)
public class WolletPassWordActivityTest {

    /**
     * Builds and fully starts the password screen with the given intent.
     */
    private static WolletPassWordActivity open(Intent intent) {
        return Robolectric.buildActivity(WolletPassWordActivity.class, intent).setup().get();
    }

    /**
     * Every caller here passes the same prompt text; only the type and the caller's own extras
     * differ.
     */
    private static Intent ask(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), WolletPassWordActivity.class)
                .putExtra("type", type).putExtra("content", "请输入支付密码，以验证身份");
    }

    /** The checkout screen as ProductMain opens it (its order ids, no address chosen). */
    private static PayOrderActivity checkout(String oids) {
        Bundle extras = new Bundle();
        extras.putSerializable("address", "");
        extras.putString("oids", oids);
        extras.putString("buy_tag", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).putExtras(extras);
        // Only create() is run: the screen only has to exist beneath the password screen, so a
        // test can check that paying finishes it.
        return Robolectric.buildActivity(PayOrderActivity.class, intent).create().get();
    }

    /**
     * Reads order_status_code from the store as a string, so a missing value reads as "null".
     */
    private static String status(String oid) {
        return String.valueOf(TestBackend.store().order(oid).get("order_status_code"));
    }

    @Test
    public void mallOrderIsPaidFromTheBalance() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 100);
        WalletFixture.payPassword(zid, "415263");
        String oid = WalletFixture.mallOrder(zid, "201", 2);
        PayOrderActivity checkout = checkout(oid);
        WolletPassWordActivity password = open(ask("消费").putExtra("oids", oid));
        ((EditText) password.findViewById(R.id.pswView)).setText("415263");
        // Setting the text alone starts the payment, with no button press; the wait ends once the
        // screen finishes itself.
        TestBackend.idleUntil(password::isFinishing);

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 100 − 2 × 29.90 leaves 40.20, compared within a tolerance because the sums are doubles.
        assertEquals(100 - 2 * 29.9, TestBackend.store().balance(zid), 1e-9);
        // A paid mall order's status code reads 10; while unpaid it reads 0.
        assertEquals("10", status(oid));
        assertTrue(checkout.isFinishing());
        Intent orders = shadowOf(password).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The order list is opened with show set to 2.
        assertEquals("2", orders.getStringExtra("show"));
    }

    @Test
    public void deliveryOrderIsPaidFromTheBalance() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 100);
        WalletFixture.payPassword(zid, "415263");
        // 2 × 21.00, under the pharmacy's 50.00 for free delivery: 5.00 freight
        String oid = WalletFixture.songyaoOrder(zid, "m1", 2);
        SPUtils.putString(RuntimeEnvironment.getApplication(), "back_type", "songyao_liji");
        WolletPassWordActivity password = open(ask("送药").putExtra("oids", oid).putExtra("tag", "songyao"));
        ((EditText) password.findViewById(R.id.pswView)).setText("415263");
        TestBackend.idleUntil(password::isFinishing);

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 42.00 of goods plus 5.00 freight take 47.00, leaving 53.00.
        assertEquals(100 - 42 - 5, TestBackend.store().balance(zid), 1e-9);
        // A paid delivery order's status code reads 1.
        assertEquals("1", status(oid));
    }

    @Test
    public void phoneTopUpOrderIsPaidFromTheBalanceAndDelivered() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 60);
        WalletFixture.payPassword(zid, "415263");
        String oid = WalletFixture.lifeOrder(zid, "lp1", "13700001111");
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).create().get();
        WolletPassWordActivity password = open(ask("生活手机").putExtra("orderID", oid).putExtra("title", "手机充值"));
        ((EditText) password.findViewById(R.id.pswView)).setText("415263");
        // This route is awaited by the next started screen rather than by the screen finishing.
        TestBackend.idleUntil(() -> shadowOf(password).peekNextStartedActivity() != null);

        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // The top-up takes 49.80, leaving 10.20 of the 60.
        assertEquals(60 - 49.8, TestBackend.store().balance(zid), 1e-9);
        assertEquals("3", String.valueOf(TestBackend.store().order(oid).get("order_status")));
        assertTrue(phone.isFinishing());
        assertEquals(PointsOrderActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsProductIsPaidWithPoints() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 1000);
        WalletFixture.payPassword(zid, "415263");
        // four of 206 paid from the balance earn 4 × 240 points
        WalletFixture.post(com.prilavan.utils.ConstantsUtils.EPURESXIAOFEI, "yeepayOrder_info.oids",
                WalletFixture.mallOrder(zid, "206", 4), "password", "415263");
        // The four items paid from the balance earn 960 points, which the next order then spends.
        assertEquals(960, TestBackend.store().points(zid), 1e-9);
        // 207 costs 800 points (and, once paid, earns its own 40)
        String oid = WalletFixture.mallOrder(zid, "207", 1);
        PayOrderActivity checkout = checkout(oid);
        WolletPassWordActivity password = open(ask("享积分商品").putExtra("orderID", oid).putExtra("title", "商品支付"));
        ((EditText) password.findViewById(R.id.pswView)).setText("415263");
        TestBackend.idleUntil(password::isFinishing);

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 960 − 800 + 40 leaves 200 points.
        assertEquals(960 - 800 + 40, TestBackend.store().points(zid), 1e-9);
        // The balance only paid for the four earlier items at 238.00 each, so paying for 207 takes
        // no money: 1000 − 952 = 48.
        assertEquals(1000 - 4 * 238, TestBackend.store().balance(zid), 1e-9);
        assertEquals("10", status(oid));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void wrongPayPasswordIsRefusedAndClearedAndNothingIsPaid() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 100);
        WalletFixture.payPassword(zid, "415263");
        String oid = WalletFixture.mallOrder(zid, "201", 1);
        checkout(oid);
        WolletPassWordActivity password = open(ask("消费").putExtra("oids", oid));
        EditText grid = password.findViewById(R.id.pswView);
        // One digit off the stored 415263.
        grid.setText("415264");
        TestBackend.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The grid is cleared for another try and the screen stays open.
        assertEquals("", grid.getText().toString());
        assertFalse(password.isFinishing());
        // Status 0 and the untouched 100 show that nothing was charged.
        assertEquals("0", status(oid));
        assertEquals(100, TestBackend.store().balance(zid), 1e-9);
    }

    @Test
    public void tooLittleMoneyIsRefusedAndTheOrderStaysUnpaid() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 20);
        WalletFixture.payPassword(zid, "415263");
        String oid = WalletFixture.mallOrder(zid, "201", 1);
        checkout(oid);
        WolletPassWordActivity password = open(ask("消费").putExtra("oids", oid));
        ((EditText) password.findViewById(R.id.pswView)).setText("415263");
        // Unlike the wrong password, this refusal closes the screen.
        TestBackend.idleUntil(password::isFinishing);
        // 20.00 is below the 29.90 that one item costs.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("0", status(oid));
        assertEquals(20, TestBackend.store().balance(zid), 1e-9);
    }
}
