/*
 * Tests the order detail screen by reaching it as a user does. openFirstRow opens the orders
 * screen through PointsOrderActivityTest's helpers, taps the first row of the all tab and builds
 * the detail from the intent that tap started. One test covers a phone top-up among the service
 * orders (where 1), the other a voucher exchange among the points orders.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import static com.prilavan.activity.ScreenSteps.cashOrder;
import static com.prilavan.activity.ScreenSteps.exchange;
import static com.prilavan.activity.ScreenSteps.lastOrder;
import static com.prilavan.activity.ScreenSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One order's detail, opened from a row of the orders screen. */
@RunWith(RobolectricTestRunner.class)
public class PointsOrderContentActivityTest {

    private static PointsOrderContentActivity openFirstRow(Intent ordersIntent) {
        PointsOrderActivity orders = PointsOrderActivityTest.open(ordersIntent);
        ListView all = PointsOrderActivityTest.tab(orders, 0, AllOrderFragment.class, 1);
        // Lets the list lay out its first child before it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        all.performItemClick(all.getChildAt(0), 0, 0);
        // Robolectric does not run a started intent by itself, so the detail is built from that
        // intent here.
        return Robolectric.buildActivity(PointsOrderContentActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
    }

    private static String text(PointsOrderContentActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void aPhoneTopUpShowsItsNumberFaceValueAndWhatWasPaid() {
        String zid = signIn();
        cashOrder(zid, "lp1", "13811112222", true, true);
        PointsOrderContentActivity detail = openFirstRow(new Intent().putExtra("where", 1));
        assertEquals("手机充值", text(detail, R.id.order_content_name));
        assertEquals("138****2222", text(detail, R.id.order_content_card));
        // A top-up shows its 50.00 face value as money and, under the price label, the 49.80
        // actually paid.
        assertEquals("￥50.00", text(detail, R.id.order_content_money));
        assertEquals("价格：", text(detail, R.id.d));
        assertEquals("49.80元", text(detail, R.id.order_content_points));
        // The shown time must equal the create_time the store kept on the order.
        assertEquals(lastOrder(zid, "life").get("create_time"), text(detail, R.id.order_content_time));
    }

    @Test
    public void aVoucherShowsTheCardNumberAndCodeItWasDeliveredWith() {
        String zid = signIn();
        TestBackend.store().setWallet(zid, 0, 1000, "");
        exchange(zid, "lp8", "13811112222");
        Map<String, Object> order = lastOrder(zid, "life");
        PointsOrderContentActivity detail = openFirstRow(new Intent());
        assertEquals("滴滴出行", text(detail, R.id.order_content_name));
        // For a voucher the same field is labelled as points consumed and shows 20.0.
        assertEquals("消耗享积分：", text(detail, R.id.d));
        assertEquals("20.0分", text(detail, R.id.order_content_points));
        // Card number and code arrive in a later reply; the code text becoming non-empty marks
        // that they have loaded.
        TestBackend.idleUntil(() -> !text(detail, R.id.order_content_kami).isEmpty());
        // Both must equal the _cardno and _cardpws values the store kept on the order.
        assertEquals(order.get("_cardno"), text(detail, R.id.order_content_card));
        assertEquals(order.get("_cardpws"), text(detail, R.id.order_content_kami));
    }
}
