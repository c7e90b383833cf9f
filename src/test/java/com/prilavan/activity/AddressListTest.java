/*
 * Checks the address picker that the checkout screen opens. Picking a row writes that address and
 * its freight onto the order and returns the buyer to checkout, which then shows the new consignee
 * and total. On an empty picker, the add button opens the add-address screen with type "2". Both
 * tests start from an OrderFixture buyer and order and open checkout through
 * PayOrderActivityTest.open.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prilavan.TestBackend;
import com.prilavan.model.AdressListBean;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.prilavan.activity.OrderFixture.click;
import static com.prilavan.activity.OrderFixture.row;
import static com.prilavan.activity.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the delivery address of an order (AddressList) as the address row of checkout opens it. */
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

    @Test
    public void pickedAddressIsSetOnTheOrderWithItsFreight() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        OrderFixture.address(uid, "李四", "13700000002", "110108", "中关村2号");
        String zid = OrderFixture.order(uid, "201", 1);
        PayOrderActivity pay = PayOrderActivityTest.open(zid);
        // The intent started by the address row is taken off the queue and used to build the
        // picker, so the picker gets the same extras it would get in the app.
        click(pay.findViewById(R.id.pay_order_con_r_2));
        AddressList list = Robolectric.buildActivity(AddressList.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.address_list_1);
        TestBackend.idleUntil(() -> rows.getAdapter() != null);
        // Both saved addresses are listed, and the second one added is at row 1.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("李四", text(row(rows, 1), R.id.address_list_item_txt_c));

        // Tapping row 1 chooses the address in area 110108.
        click(row(rows, 1).findViewById(R.id.address_list_item_r_1));
        TestBackend.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent again = shadowOf(list).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("李四", ((AdressListBean.ValueBean) again.getSerializableExtra("address")).getConsignee());
        // The order itself now holds the chosen consignee, its area 110108, and a freight of 10.0.
        assertEquals("李四", TestBackend.store().order(zid).get("consignee"));
        assertEquals("110108", TestBackend.store().order(zid).get("consignee_area"));
        assertEquals(10.0, ((Number) TestBackend.store().order(zid).get("transport_costs")).doubleValue(), 0.001);

        // Checkout is rebuilt from the returned intent, and the test waits for the new consignee
        // to appear before it reads the total ¥39.90.
        PayOrderActivity repriced = Robolectric.buildActivity(PayOrderActivity.class, again).setup().get();
        TestBackend.idleUntil(() -> "李四".equals(text(repriced, R.id.pay_order_txt_c_user)));
        assertEquals("¥39.90", text(repriced, R.id.pay_order_txt_all_money));
    }

    @Test
    public void addFromTheOrderAddressListOpensAddAddress() {
        String uid = OrderFixture.signedInBuyer();
        String zid = OrderFixture.order(uid, "201", 1);
        PayOrderActivity pay = PayOrderActivityTest.open(zid);
        // This buyer has no addresses, so the test waits for the picker's empty view kong_show
        // before it taps add.
        click(pay.findViewById(R.id.pay_order_con_r_1));
        AddressList list = Robolectric.buildActivity(AddressList.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> list.findViewById(R.id.kong_show).getVisibility() == android.view.View.VISIBLE);

        click(list.findViewById(R.id.address_btn_1));
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(Address_Add.class.getName(), add.getComponent().getClassName());
        // The type extra is read as the string "2", not an int.
        assertEquals("2", add.getStringExtra("type"));
    }
}
