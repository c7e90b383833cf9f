/*
 * Covers checkout: open builds PayOrderActivity with a comma-joined list of order ids and an empty
 * address and waits for its order lines, and submit taps the submit button and returns the payment
 * sheet's content. The tests check the totals, freight and points shown per order, and that
 * quantity and remarks edits reach the stored orders. They also check that each payment channel
 * starts its page with a recorded payment, paying with points after the pay password, choosing a
 * store, and the prompt shown when there is no address.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jungly.gridpasswordview.GridPasswordView;
import com.prilavan.TestBackend;
import com.prilavan.activity.mywollet.WolletPassWordActivity;
import com.prilavan.prilavan.R;
import com.prilavan.stub.Request;
import com.prilavan.view.YaofangMendianDialog;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.prilavan.activity.OrderFixture.click;
import static com.prilavan.activity.OrderFixture.row;
import static com.prilavan.activity.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout (PayOrderActivity) as the cart and the order list open it, and its payment sheet. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderActivityTest {

    /**
     * Mirrors the extras the order list passes: the address as an empty serializable string and
     * oids as given.
     */
    static PayOrderActivity open(String oids) {
        Bundle extras = new Bundle();
        extras.putSerializable("address", "");
        extras.putString("oids", oids);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).putExtras(extras);
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        // Returns only after the adapter shows at least one line, so callers can read rows without
        // waiting themselves.
        TestBackend.idleUntil(() -> lines(pay).getAdapter() != null && lines(pay).getAdapter().getItemCount() > 0);
        return pay;
    }

    static RecyclerView lines(PayOrderActivity pay) {
        return (RecyclerView) pay.findViewById(R.id.pay_order_1);
    }

    /** Taps "提交订单" and returns the payment sheet once it is up. */
    static View submit(PayOrderActivity pay) {
        // Keeps the popup that was latest before the tap; the wait below ends only when a
        // different popup becomes latest, so an earlier popup cannot be taken for this sheet.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pay.findViewById(R.id.pay_order_btn_pay_order));
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A short idle after the sheet appears lets its content view lay out before callers read
        // or tap it.
        OrderFixture.idle();
        return sheet.getContentView();
    }

    private static Map<String, Object> payment(String oids) {
        // Returns the first recorded payment whose oids equals the given string exactly, so a
        // payment for several orders matches only their full joined list; returns null when none
        // matches.
        for (Map<String, Object> p : TestBackend.store().payments()) {
            if (oids.equals(p.get("oids"))) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void reviewShowsAddressLinesAndTheTotalOfAllOrders() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        String a = OrderFixture.order(uid, "201", 2);
        String b = OrderFixture.order(uid, "204", 3);
        // Two orders joined by a comma are checked out together, and each becomes its own line in
        // the list.
        PayOrderActivity pay = open(a + "," + b);

        assertEquals("张三", text(pay.findViewById(R.id.pay_order_con_r_2), R.id.pay_order_txt_c_user));
        assertEquals("13700000001", text(pay.findViewById(R.id.pay_order_con_r_2), R.id.pay_order_txt_c_mobile));
        assertEquals("广东省广州市天河区体育西路1号", text(pay.findViewById(R.id.pay_order_con_r_2), R.id.pay_order_txt_c_add));
        // With an address on file, the prompt row pay_order_con_r_1 is gone and the address row
        // shows the consignee.
        assertEquals(View.GONE, pay.findViewById(R.id.pay_order_con_r_1).getVisibility());
        RecyclerView lines = lines(pay);
        assertEquals(2, lines.getAdapter().getItemCount());
        View first = row(lines, 0);
        assertEquals(a, text(first, R.id.pay_order_item_txt_oid));
        assertEquals("维生素C片", text(first, R.id.pay_order_item_txt_p_name));
        assertEquals("2", text(first, R.id.dingdan_count));
        // The line shows product 201's unit price, 29.90, while the count shows 2; freight differs
        // per order, 10.00 for the first and 0.00 for the second.
        assertEquals("29.90", text(first, R.id.pay_order_item_txt_p_price));
        assertEquals("10.00", text(first, R.id.pay_order_txt_yf_money));
        assertEquals("0.00", text(row(lines, 1), R.id.pay_order_txt_yf_money));
        // points earned by both orders: 2 x 30 + 3 x 45
        assertEquals("195.00享积分", text(first, R.id.pay_order_txt_jifen_count));
        // 59.80 + 10.00 freight + 135.00
        assertEquals("¥204.80", text(pay, R.id.pay_order_txt_all_money));
    }

    @Test
    public void quantityChangeRepricesTheOrderAndFetchesItsOwnPoints() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        String a = OrderFixture.order(uid, "201", 2);
        String b = OrderFixture.order(uid, "204", 1);
        PayOrderActivity pay = open(a + "," + b);
        RecyclerView lines = lines(pay);

        // Raising the second line from 1 to 2 changes the count at once; the new points, 90.00,
        // arrive from a later reply, so the test waits for them.
        click(row(lines, 1).findViewById(R.id.dingdanAdd));
        assertEquals("2", text(row(lines, 1), R.id.dingdan_count));
        TestBackend.idleUntil(() -> "90.00".equals(text(row(lines, 1), R.id.pay_order_txt_jifen_count)));
        assertEquals("90.00", text(row(lines, 1), R.id.pay_order_txt_hj_money));
        // Order b's first stored detail line must hold quantity 2 and its pay_price must be 90.0,
        // so the change reached the backend and not only the screen.
        assertEquals(2, ((Number) ((Map<?, ?>) ((List<?>) TestBackend.store().order(b).get("_details")).get(0)).get("quantity")).intValue());
        assertEquals(90.0, ((Number) TestBackend.store().order(b).get("pay_price")).doubleValue(), 0.001);
        // 59.80 + 90.00, each with 10.00 freight: every order, not only the changed one
        assertEquals("¥169.80", text(pay, R.id.pay_order_txt_all_money));

        // Lowering the first line from 2 to 1 is checked in the store: the wait ends when order
        // a's quantity is 1.
        click(row(lines, 0).findViewById(R.id.dingdanSub));
        assertEquals("1", text(row(lines, 0), R.id.dingdan_count));
        TestBackend.idleUntil(() -> ((Number) TestBackend.store().order(a).get("quantity")).intValue() == 1);
    }

    @Test
    public void remarksGoToTheirOwnOrderAndSubmitOpensTheSheetWithTheTotal() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        String a = OrderFixture.order(uid, "201", 2);
        String b = OrderFixture.order(uid, "204", 3);
        PayOrderActivity pay = open(a + "," + b);
        RecyclerView lines = lines(pay);
        ((EditText) row(lines, 0).findViewById(R.id.pay_order_item_edit_1)).setText("工作日送");
        ((EditText) row(lines, 1).findViewById(R.id.pay_order_item_edit_1)).setText("放门卫");

        // Remarks typed into each line before submitting are stored on their own orders, and b
        // also receives the selected consignee.
        View sheet = submit(pay);
        // The sheet's price is the same 204.80 total that the checkout screen shows for these two
        // orders.
        assertEquals("204.80", text(sheet, R.id.price));
        assertEquals("工作日送", TestBackend.store().order(a).get("remarks"));
        assertEquals("放门卫", TestBackend.store().order(b).get("remarks"));
        assertEquals("张三", TestBackend.store().order(b).get("consignee"));
    }

    @Test
    public void submitSendsEachOrderOnceInTheOrderList() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        String a = OrderFixture.order(uid, "201", 2);
        String b = OrderFixture.order(uid, "204", 3);
        PayOrderActivity pay = open(a + "," + b);
        submit(pay);

        List<Request> sent = TestBackend.store().requests("ordertransport.html");
        // Reads the info form field of the most recent ordertransport.html request and parses its
        // order_list.
        JSONArray orders = JSON.parseObject(sent.get(sent.size() - 1).params.get("info")).getJSONArray("order_list");
        // Each order must appear once, in the order the oids were given: a before b.
        assertEquals(2, orders.size());
        assertEquals(a, orders.getJSONObject(0).getString("order_id"));
        assertEquals(b, orders.getJSONObject(1).getString("order_id"));
    }

    @Test
    public void remarksTypedAfterPickingAnAddressAreSent() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        OrderFixture.address(uid, "李四", "13700000002", "110108", "中关村2号");
        String a = OrderFixture.order(uid, "201", 2);
        String b = OrderFixture.order(uid, "204", 3);
        // Tapping the address row starts AddressList; the intent is read from the application
        // shadow, and the activity is built from it.
        click(open(a + "," + b).findViewById(R.id.pay_order_con_r_2));
        AddressList addresses = Robolectric.buildActivity(AddressList.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView rows = (RecyclerView) addresses.findViewById(R.id.address_list_1);
        TestBackend.idleUntil(() -> rows.getAdapter() != null);
        // Row 1 is the second address, 李四; picking it makes AddressList start a new
        // PayOrderActivity.
        click(row(rows, 1).findViewById(R.id.address_list_item_r_1));
        TestBackend.idleUntil(() -> shadowOf(addresses).peekNextStartedActivity() != null);

        // The test continues on the PayOrderActivity built from that intent and waits for both
        // lines before typing, so remarks entered after the address change must still be sent.
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, shadowOf(addresses).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> lines(pay).getAdapter() != null && lines(pay).getAdapter().getItemCount() == 2);
        ((EditText) row(lines(pay), 0).findViewById(R.id.pay_order_item_edit_1)).setText("下午送达");
        ((EditText) row(lines(pay), 1).findViewById(R.id.pay_order_item_edit_1)).setText("请勿挤压");
        submit(pay);
        assertEquals("下午送达", TestBackend.store().order(a).get("remarks"));
        assertEquals("请勿挤压", TestBackend.store().order(b).get("remarks"));
        assertEquals("李四", TestBackend.store().order(b).get("consignee"));
    }

    @Test
    public void rongbaoIsPreselectedAndOpensItsPayPageUnpaid() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        String a = OrderFixture.order(uid, "201", 2);
        // No channel is chosen, so the tap on zhifu_btn below pays with rongbao, the preselected
        // channel.
        PayOrderActivity pay = open(a);
        View sheet = submit(pay);

        click(sheet.findViewById(R.id.zhifu_btn));
        TestBackend.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent web = shadowOf(pay).getNextStartedActivity();
        // Rongbao starts WebViewActivity with type sh and a url ending in the payment's payId; the
        // payment is recorded as unpaid at 69.8, which is 59.80 plus 10.00 freight.
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("sh", web.getStringExtra("type"));
        Map<String, Object> p = payment(a);
        assertEquals("rongbao", p.get("channel"));
        assertEquals(69.8, ((Number) p.get("amount")).doubleValue(), 0.001);
        assertEquals("0", p.get("pay_status"));
        assertTrue(web.getStringExtra("url").endsWith("payId=" + p.get("payId")));
        // Only the pay page is opened here, so the checkout finishes while the order stays at
        // status 0.
        assertTrue(pay.isFinishing());
        assertEquals("0", TestBackend.store().order(a).get("order_status_code"));
    }

    @Test
    public void yibaoOpensItsPayPage() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        String a = OrderFixture.order(uid, "202", 1);
        PayOrderActivity pay = open(a);
        View sheet = submit(pay);
        click(sheet.findViewById(R.id.rb_yibao));
        click(sheet.findViewById(R.id.zhifu_btn));

        TestBackend.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        Map<String, Object> p = payment(a);
        assertEquals("yibao", p.get("channel"));
        // One of product 202 with freight gives a recorded amount of 29.8.
        assertEquals(29.8, ((Number) p.get("amount")).doubleValue(), 0.001);
        assertTrue(web.getStringExtra("url").endsWith("payId=" + p.get("payId")));
    }

    @Test
    public void weixinOpensTheGatewayPageWithItsPayId() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        String a = OrderFixture.order(uid, "205", 1);
        PayOrderActivity pay = open(a);
        View sheet = submit(pay);
        click(sheet.findViewById(R.id.rb_weixin));
        click(sheet.findViewById(R.id.zhifu_btn));

        TestBackend.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent web = shadowOf(pay).getNextStartedActivity();
        // Weixin starts AliWebActivity instead, passing the payId as its own extra and where set
        // to shangcheng.
        assertEquals(AliWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("shangcheng", web.getStringExtra("where"));
        Map<String, Object> p = payment(a);
        assertEquals(p.get("payId"), web.getStringExtra("payId"));
        assertEquals(199.0, ((Number) p.get("amount")).doubleValue(), 0.001);
    }

    @Test
    public void pointsOrderIsPaidWithPointsAfterThePayPassword() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        // Sets the buyer's pay password through the backend form so that the password screen later
        // accepts 246810.
        OrderFixture.post("setPayPassword.html", "info", "{\"zid\":\"" + uid + "\",\"pasw\":\"246810\",\"paswAgain\":\"246810\"}");
        TestBackend.store().markOrderPaid(OrderFixture.order(uid, "206", 4)); // earns 960 points
        String a = OrderFixture.order(uid, "207", 1);
        PayOrderActivity pay = open(a);
        // The points-priced product shows its total as 800.00 points in the total field, not as
        // money.
        assertEquals("800.00享积分", text(pay, R.id.pay_order_txt_all_money));
        View sheet = submit(pay);
        // The points option zhifu_JF2 is visible on the sheet; selecting rb_jifen2 and paying
        // opens the password screen for this order.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.zhifu_JF2).getVisibility());
        click(sheet.findViewById(R.id.rb_jifen2));
        click(sheet.findViewById(R.id.zhifu_btn));

        TestBackend.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent pw = shadowOf(pay).getNextStartedActivity();
        assertEquals(WolletPassWordActivity.class.getName(), pw.getComponent().getClassName());
        assertEquals(a, pw.getStringExtra("orderID"));
        WolletPassWordActivity password = Robolectric.buildActivity(WolletPassWordActivity.class, pw).setup().get();
        ((GridPasswordView) password.findViewById(R.id.pswView)).setText("246810");
        TestBackend.idleUntil(() -> shadowOf(password).peekNextStartedActivity() != null);
        Intent list = shadowOf(password).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("position"));
        assertEquals("10", TestBackend.store().order(a).get("order_status_code"));
        // Worked balance: 960 earned from the paid order, minus 800 spent, plus the 40 the
        // assertion expects back, gives 200.
        assertEquals(960 - 800 + 40, TestBackend.store().points(uid), 0.001);
    }

    @Test
    public void chosenStoreIsSentWithTheOrder() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        String a = OrderFixture.order(uid, "201", 1);
        PayOrderActivity pay = open(a);
        // The store list comes from a getareacode.html request; waiting for it and then idling
        // lets the list load before the store row is tapped.
        TestBackend.idleUntil(() -> !TestBackend.store().requests("getareacode.html").isEmpty());
        OrderFixture.idle();

        click(pay.findViewById(R.id.rl_yaofang_name));
        YaofangMendianDialog dialog = (YaofangMendianDialog) ShadowDialog.getLatestDialog();
        LoopView wheel = (LoopView) dialog.findViewById(R.id.dialog_time_loop1);
        // a tap near the wheel's bottom edge picks the last of the two stores
        assertTrue(wheel.getHeight() > 0);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, wheel.getHeight() - 1, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, wheel.getHeight() - 1, 0));
        click(dialog.findViewById(R.id.dialog_time_sure));
        // The chosen store shows as its number and name joined by two dashes, and submitting
        // stores them as shop_no and shop_name.
        assertEquals("1002--示例社区药房(越秀店)", text(pay, R.id.yaofang_content));

        submit(pay);
        assertEquals("1002", TestBackend.store().order(a).get("shop_no"));
        assertEquals("示例社区药房(越秀店)", TestBackend.store().order(a).get("shop_name"));
    }

    @Test
    public void submitWithoutAddressAsksForTheConsignee() {
        String uid = OrderFixture.signedInBuyer();
        String a = OrderFixture.order(uid, "201", 1);
        PayOrderActivity pay = open(a);
        // Without an address, the prompt row is shown and the total, ¥29.90, equals the product
        // price alone.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_order_con_r_1).getVisibility());
        assertEquals("¥29.90", text(pay, R.id.pay_order_txt_all_money));

        click(pay.findViewById(R.id.pay_order_btn_pay_order));
        // Submitting without a consignee only shows the toast, and no ordertransport.html request
        // may mention this order.
        assertEquals("输入收货人信息", ShadowToast.getTextOfLatestToast());
        assertTrue(TestBackend.store().requests("ordertransport.html").stream().noneMatch(r -> r.params.get("info").contains(a)));

        click(pay.findViewById(R.id.pay_order_con_r_1));
        Intent list = shadowOf(pay).getNextStartedActivity();
        assertEquals(AddressList.class.getName(), list.getComponent().getClassName());
        // The prompt row opens AddressList with type 2.
        assertEquals("2", list.getStringExtra("type"));
        assertNotNull(list);
    }
}
