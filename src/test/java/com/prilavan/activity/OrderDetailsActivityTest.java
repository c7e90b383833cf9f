/*
 * Seeds a buyer, an address and a one-product order in the test backend, marks the order paid with
 * status 40, then opens OrderDetailsActivity with the extras the order list passes. After the
 * screen's replies land, it checks the consignee, address, prices, points and first product row.
 * It also checks that tapping the logistics row starts LogisticsDetailsActivity with the same
 * order id.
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
import static org.robolectric.Shadows.shadowOf;

/** One mall order's details (OrderDetailsActivity) as a row of the order list opens them. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    @Test
    public void detailsShowTheOrderAndOpenItsLogistics() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "赵六", "13700000004", "440305", "科技园5栋");
        String zid = OrderFixture.order(uid, "203", 2);
        TestBackend.store().markOrderPaid(zid);
        TestBackend.store().setOrderStatus(zid, "40");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("zid", zid).putExtra("type", "待收货").putExtra("status", "40");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The points field is the ready signal: the test waits until it ends with 享积分, and only
        // then reads the other fields.
        TestBackend.idleUntil(() -> text(details, R.id.order_detail_txt_JF).endsWith("享积分"));

        assertEquals("待收货", text(details, R.id.order_detail_txt_wl_1));
        assertEquals("赵六", text(details, R.id.order_detail_txt_shr));
        assertEquals("13700000004", text(details, R.id.order_detail_txt_shr_mobile));
        // The expected address is the province, city and district for area code 440305, followed
        // by the street detail given above.
        assertEquals("广东省深圳市南山区科技园5栋", text(details, R.id.order_detail_txt_addr));
        assertEquals("10.00", text(details, R.id.order_detail_txt_yf));
        // The ¥40.00 total includes the 10.00 freight asserted on the line above.
        assertEquals("¥40.00", text(details, R.id.order_detail_txt_money));
        assertEquals(zid, text(details, R.id.order_detail_txt_oid));
        // The time field is compared with the stored order's ship_time rather than with a fixed
        // value.
        assertEquals(TestBackend.store().order(zid).get("ship_time"), text(details, R.id.order_detail_txt_create_s));
        assertEquals("30.00享积分", text(details, R.id.order_detail_txt_JF));
        RecyclerView lines = (RecyclerView) details.findViewById(R.id.order_detail_list_1);
        assertEquals("健胃消食片", text(row(lines, 0), R.id.orderdetails_txt_p_title));

        details.findViewById(R.id.order_detail_r_1).performClick();
        Intent logistics = shadowOf(details).getNextStartedActivity();
        assertEquals(LogisticsDetailsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(zid, logistics.getStringExtra("zid"));
    }
}
