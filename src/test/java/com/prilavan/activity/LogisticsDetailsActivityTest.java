/*
 * Tests the shipment trace screen for a shipped order and for a paid order that has not shipped.
 * Each test creates an order through OrderFixture, sets its state in the test backend and opens
 * the screen through open. open waits until the status text is filled, which happens only after
 * the order loads. The shipped case checks carrier, tracking number, item count and the single
 * trace row; the unshipped case checks that these stay empty.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.prilavan.activity.OrderFixture.row;
import static com.prilavan.activity.OrderFixture.text;
import static org.junit.Assert.assertEquals;

/** The shipment trace (LogisticsDetailsActivity) as "查看物流" in the order list opens it. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsDetailsActivityTest {

    /**
     * The screen takes the order id in "zid" and an image in "img"; an empty image is enough for
     * these checks.
     */
    private static LogisticsDetailsActivity open(String zid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailsActivity.class)
                .putExtra("zid", zid).putExtra("img", "");
        LogisticsDetailsActivity screen = Robolectric.buildActivity(LogisticsDetailsActivity.class, intent).setup().get();
        // The status field is empty until the backend answers, so waiting on it makes the other
        // fields ready too.
        TestBackend.idleUntil(() -> !text(screen, R.id.logisticsDetails_txt2).isEmpty());
        return screen;
    }

    @Test
    public void shippedOrderShowsCarrierNumberAndTrace() {
        String uid = OrderFixture.signedInBuyer();
        String zid = OrderFixture.order(uid, "202", 3);
        TestBackend.store().markOrderPaid(zid);
        // Status "40" together with the paid mark is what makes the order count as shipped here.
        TestBackend.store().setOrderStatus(zid, "40");
        LogisticsDetailsActivity screen = open(zid);

        assertEquals("已发货", text(screen, R.id.logisticsDetails_txt2));
        assertEquals("示例快递", text(screen, R.id.logisticsDetails_txt4));
        // The tracking number shown is "SF" followed by the order id.
        assertEquals("SF" + zid, text(screen, R.id.logisticsDetails_txt6));
        // The count shown is the quantity of 3 given when the order was created.
        assertEquals("3", text(screen, R.id.logisticsDetails_txtCount));
        RecyclerView trace = (RecyclerView) screen.findViewById(R.id.RecyclerView1);
        assertEquals(1, trace.getAdapter().getItemCount());
        assertEquals("商家已发货", text(row(trace, 0), R.id.LogisticsDetails_txtList_1));
        // The one trace row shows the time the backend recorded when the order shipped.
        assertEquals(TestBackend.store().order(zid).get("ship_time"), text(row(trace, 0), R.id.LogisticsDetails_txtList_2));
    }

    @Test
    public void paidButUnshippedOrderHasNoTrace() {
        String uid = OrderFixture.signedInBuyer();
        String zid = OrderFixture.order(uid, "202", 1);
        TestBackend.store().markOrderPaid(zid);
        LogisticsDetailsActivity screen = open(zid);

        assertEquals("未发货", text(screen, R.id.logisticsDetails_txt2));
        // An unshipped order has no tracking number, so the field stays empty.
        assertEquals("", text(screen, R.id.logisticsDetails_txt6));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.RecyclerView1)).getAdapter().getItemCount());
    }
}
