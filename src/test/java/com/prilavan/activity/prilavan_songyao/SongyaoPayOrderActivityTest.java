/*
 * Tests checkout for delivery orders. The screen gets a serialized list of cart lines and a price
 * string, as the cart and a medicine page send them, and shows the contact, the lines and the
 * total. Submitting creates the orders on TestBackend. For self-run pharmacies it then opens a
 * payment popup, and the chosen channel starts WeChat payment, the payment web page or the wallet
 * password screen. A franchise pharmacy's order goes through a confirm dialog instead, and a
 * checkout without a contact is refused until an address is chosen. The screen keeps static state
 * (isfirst and instance), so the @Before method resets the flag and the preferences each test
 * relies on.
 */
package com.prilavan.activity.prilavan_songyao;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.ChangePayPSDActivity;
import com.prilavan.activity.MyAddressActivity;
import com.prilavan.activity.WebViewActivity;
import com.prilavan.activity.mywollet.WolletPassWordActivity;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.post;
import static com.prilavan.activity.FamilyTesting.texts;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.last;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.rows;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.started;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Placing and paying a delivery order: checkout as the cart and a medicine's page open it ("list", "price"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SongyaoPayOrderActivityTest {
    /**
     * Application context for the SPUtils preferences and the intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void firstOpening() {
        // isfirst is static, so without this reset a value left by an earlier test would carry
        // over to the next screen.
        SongyaoPayOrderActivity.isfirst = true;
        // Every test starts with an empty shouhuoAddress and back_type songyao_liji; the franchise
        // test switches back_type itself.
        SPUtils.putString(app, "shouhuoAddress", "");
        SPUtils.putString(app, "back_type", "songyao_liji");
    }

    /**
     * Logs in a new user with the given contact; an empty consignee also blanks the mobile and the
     * address, which is the no-contact case.
     */
    private String me(String consignee) {
        String me = newUser(mobile());
        SPUtils.putString(app, "userID", me);
        SPUtils.putString(app, "user_consignee", consignee);
        SPUtils.putString(app, "user_mobile", consignee.isEmpty() ? "" : "13911112222");
        SPUtils.putString(app, "user_addr_detail", consignee.isEmpty() ? "" : "广东省广州市天河区收货路8号");
        return me;
    }

    /**
     * Builds one cart line; the tests give type 20 to the self-run pharmacy ph1 and type 10 to
     * ph2.
     */
    private static SongyaoCartListBean.ShopcartListBean.ProductBean item(String pharmacy, String type, String name,
                                                                         String medicine, String title, double price, int amount) {
        SongyaoCartListBean.ShopcartListBean.ProductBean item = new SongyaoCartListBean.ShopcartListBean.ProductBean();
        item.setPharmacy_id(pharmacy);
        item.setPharmacy_type(type);
        item.setYaofangName(name);
        item.setProduct_id(medicine);
        item.setTitle(title);
        item.setPrice(price);
        item.setAmount(amount);
        return item;
    }

    /**
     * The lines travel as a Serializable ArrayList under "list" and the total as the string
     * "price", in the form the screen is opened with.
     */
    private ActivityController<SongyaoPayOrderActivity> checkout(String price, SongyaoCartListBean.ShopcartListBean.ProductBean... items) {
        Bundle data = new Bundle();
        List<SongyaoCartListBean.ShopcartListBean.ProductBean> list = new ArrayList<>();
        java.util.Collections.addAll(list, items);
        data.putSerializable("list", (Serializable) list);
        data.putString("price", price);
        Intent intent = new Intent(app, SongyaoPayOrderActivity.class).putExtras(data);
        ActivityController<SongyaoPayOrderActivity> controller = Robolectric.buildActivity(SongyaoPayOrderActivity.class, intent).setup();
        RecyclerView rows = (RecyclerView) controller.get().findViewById(R.id.pay_order_1);
        // Returns once the lines list shows one row per item passed, for example three rows for
        // the two-pharmacy checkout.
        until(() -> rows(rows) == items.length);
        return controller;
    }

    private SongyaoPayOrderActivity selfRunCheckout() {
        // Two of m1 at 21.0 each, so the price string is 2 × 21.0 = 42.00.
        return checkout("42.00", item("ph1", "20", "示例大药房(天河店)", "m1", "复方感冒颗粒", 21.0, 2)).get();
    }

    /**
     * Presses submit and waits until the popup is showing and its amount text is filled, not
     * merely shown; tests read the created order right after this returns.
     */
    private PopupWindow submitAndWaitForThePaymentChoice(SongyaoPayOrderActivity screen) {
        screen.findViewById(R.id.pay_order_btn_pay_order).performClick();
        until(() -> latestPopup() != null && latestPopup().isShowing()
                && ((TextView) latestPopup().getContentView().findViewById(R.id.moneys)).getText().length() > 0);
        return latestPopup();
    }

    private PopupWindow latestPopup() {
        // Robolectric records the latest popup on the application's shadow, which is how the
        // payment choice is found without a reference from the screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Returns the last matching order in the store's iteration order, or null when the user has
     * none; String.valueOf lets the id match even if buyer_uid is stored as a non-string.
     */
    private static Map<String, Object> newestOrder(String user) {
        Map<String, Object> found = null;
        for (Map<String, Object> o : TestBackend.store().orders()) {
            if (user.equals(String.valueOf(o.get("buyer_uid")))) {
                found = o;
            }
        }
        return found;
    }

    @Test
    public void placesTheOrderAndPaysByWeChat() {
        String me = me("李收货");
        SongyaoPayOrderActivity screen = selfRunCheckout();
        // The contact row shows the consignee that me wrote, and the total is the price extra
        // unchanged.
        assertEquals("李收货", ((TextView) screen.findViewById(R.id.pay_order_txt_c_user)).getText().toString());
        assertEquals("42.00", ((TextView) screen.findViewById(R.id.pay_order_txt_all_money)).getText().toString());
        // The line's subtotal is 2 × 21.0 = 42.00.
        assertTrue(texts(screen.findViewById(R.id.pay_order_1)).containsAll(java.util.Arrays.asList("示例大药房(天河店)", "复方感冒颗粒", "¥42.00")));

        PopupWindow pay = submitAndWaitForThePaymentChoice(screen);
        Map<String, Object> order = newestOrder(me);
        assertEquals("李收货", order.get("consignee"));
        assertEquals("广东省广州市天河区收货路8号", order.get("consignee_address"));
        // The order's pay_price is the goods total of 42, and its status is still 0 after submit.
        assertEquals(42.0, ((Number) order.get("pay_price")).doubleValue(), 0.001);
        assertEquals("0", order.get("order_status_code"));
        // The popup adds the 5.00 freight: 42.00 + 5.00 = 47.00.
        assertTrue(texts(pay.getContentView()).contains("订单合计：¥47.00"));
        assertTrue(texts(pay.getContentView()).contains("运费：¥5.00"));

        pay.getContentView().findViewById(R.id.rb_weixin).performClick();
        pay.getContentView().findViewById(R.id.zhifu_btn).performClick();
        // After choosing WeChat and paying, the screen finishes; the order still has status 0
        // afterwards, as checked at the end.
        until(screen::isFinishing);
        assertEquals(order.get("zid"), last(ConstantsUtils.WXSONGYAOZHOFU).get("info"));
        assertEquals("songyao", SPUtils.getString(app, "pay_type", ""));
        // The newest payment record is the one this checkout made: its id is saved as payZid, and
        // it charges the freight-inclusive 47 on the weixin channel.
        Map<String, Object> payment = TestBackend.store().payments().get(TestBackend.store().payments().size() - 1);
        assertEquals(payment.get("payId"), SPUtils.getString(app, "payZid", ""));
        assertEquals("weixin", payment.get("channel"));
        assertEquals(47.0, ((Number) payment.get("amount")).doubleValue(), 0.001);
        assertEquals("0", TestBackend.store().order((String) order.get("zid")).get("order_status_code"));
    }

    @Test
    public void eachOrderOfACheckoutFromTwoPharmaciesShowsItsOwnPharmacy() {
        me("李收货");
        SPUtils.putString(app, "yaofangtype", "20");
        SongyaoPayOrderActivity screen = checkout("49.50", item("ph1", "20", "示例大药房(天河店)", "m1", "复方感冒颗粒", 21.0, 1),
                item("ph1", "20", "示例大药房(天河店)", "m2", "健胃消食片", 9.0, 1),
                item("ph2", "10", "示例社区药房(越秀店)", "m5", "止咳糖浆", 19.5, 1)).get();
        // Lines are grouped by pharmacy: the two ph1 lines become one order and the ph2 line
        // another, so three lines give two orders.
        RecyclerView orders = (RecyclerView) submitAndWaitForThePaymentChoice(screen).getContentView().findViewById(R.id.recycler_songyao_dingdan);
        assertEquals(2, orders.getAdapter().getItemCount());
        assertTrue(pharmacy(orders, 0).startsWith("示例大药房(天河店)"));
        // The message argument prints the actual text if the second order shows a different
        // pharmacy.
        assertTrue(pharmacy(orders, 1), pharmacy(orders, 1).startsWith("示例社区药房(越秀店)"));
    }

    /**
     * Binds a fresh view holder straight through the adapter, so a row's pharmacy text can be read
     * without the popup's list having laid out that row; view type 0 is used for every row.
     */
    @SuppressWarnings("unchecked")
    private static String pharmacy(RecyclerView orders, int row) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = orders.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(orders, 0);
        adapter.bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.songyao_yaofang)).getText().toString();
    }

    @Test
    public void paysByYeePayOnItsPage() {
        String me = me("李收货");
        PopupWindow pay = submitAndWaitForThePaymentChoice(selfRunCheckout());
        // Paying with no channel picked leads to the payment web page.
        pay.getContentView().findViewById(R.id.zhifu_btn).performClick();
        // The static instance gives the screen built inside selfRunCheckout, whose reference this
        // test did not keep.
        SongyaoPayOrderActivity screen = SongyaoPayOrderActivity.instance;
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent page = started(screen);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page gets type sy and the payment's payurl, and the payment's oids holds the new
        // order's id.
        assertEquals("sy", page.getStringExtra("type"));
        Map<String, Object> payment = TestBackend.store().payments().get(TestBackend.store().payments().size() - 1);
        assertEquals(payment.get("payurl"), page.getStringExtra("url"));
        assertEquals(newestOrder(me).get("zid"), payment.get("oids"));
        assertEquals("0", newestOrder(me).get("order_status_code"));
    }

    @Test
    public void paysFromTheWalletWithThePayPassword() {
        String me = me("李收货");
        // A 100 top-up is created and marked paid in the store, and then a pay password is set, so
        // the wallet has both funds and a password.
        String topUp = post("yeeChargeEpurse.html", "info", "{\"uid\":\"" + me + "\",\"money\":\"100\"}").getString("payId");
        TestBackend.store().markOrderPaid(topUp);
        post("setPayPassword.html", "info", "{\"zid\":\"" + me + "\",\"pasw\":\"135790\",\"paswAgain\":\"135790\"}");
        SongyaoPayOrderActivity screen = selfRunCheckout();
        PopupWindow pay = submitAndWaitForThePaymentChoice(screen);
        // The popup shows the wallet balance of 100.00.
        assertTrue(texts(pay.getContentView()).contains("¥100.00"));
        pay.getContentView().findViewById(R.id.rb_jifen).performClick();
        pay.getContentView().findViewById(R.id.zhifu_btn).performClick();
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent password = started(screen);
        assertEquals(WolletPassWordActivity.class.getName(), password.getComponent().getClassName());
        // The password screen receives the order type and the id of the order to pay.
        assertEquals("送药", password.getStringExtra("type"));
        String oid = (String) newestOrder(me).get("zid");
        assertEquals(oid, password.getStringExtra("oids"));

        WolletPassWordActivity wallet = Robolectric.buildActivity(WolletPassWordActivity.class, password).setup().get();
        ((TextView) wallet.findViewById(R.id.pswView)).setText("135790");
        until(wallet::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", TestBackend.store().order(oid).get("order_status_code"));
        // The order moves to status 1 and the balance drops by the 47 total: 100 − 47 = 53.
        assertEquals(53.0, TestBackend.store().balance(me), 0.001);
    }

    @Test
    public void walletPaymentWithoutAPayPasswordAsksToSetOne() {
        me("李收货");
        SongyaoPayOrderActivity screen = selfRunCheckout();
        PopupWindow pay = submitAndWaitForThePaymentChoice(screen);
        pay.getContentView().findViewById(R.id.rb_jifen).performClick();
        pay.getContentView().findViewById(R.id.zhifu_btn).performClick();
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // With no password set, choosing the wallet shows a toast and starts the password-setting
        // screen instead of the password entry.
        assertEquals("请设置支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals(ChangePayPSDActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void aFranchisePharmacysOrderIsConfirmedAndPaidOnDelivery() {
        String me = me("李收货");
        // This replaces the back_type that the @Before method set.
        SPUtils.putString(app, "back_type", "songyao_shangpin");
        // Two of m5 at 19.5 from the type 10 pharmacy ph2, so the price is 2 × 19.5 = 39.00.
        SongyaoPayOrderActivity screen = checkout("39.00", item("ph2", "10", "示例社区药房(越秀店)", "m5", "止咳糖浆", 19.5, 2)).get();
        screen.findViewById(R.id.pay_order_btn_pay_order).performClick();
        // Submitting here shows an alert dialog rather than the payment popup.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注意：请确认订单，药房接单后该订单将不能取消哦", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        until(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = newestOrder(me);
        assertEquals("示例社区药房(越秀店)", order.get("shop_name"));
        // The order is created at status 1 with pay_price 39, no freight added, and the screen
        // finishes without any payment step.
        assertEquals("1", order.get("order_status_code"));
        assertEquals(39.0, ((Number) order.get("pay_price")).doubleValue(), 0.001);
    }

    @Test
    public void withoutAContactTheOrderIsRefusedUntilAnAddressIsChosen() {
        // The empty contact also blanks the mobile and the address, so submitting must be refused.
        String me = me("");
        ActivityController<SongyaoPayOrderActivity> controller =
                checkout("42.00", item("ph1", "20", "示例大药房(天河店)", "m1", "复方感冒颗粒", 21.0, 2));
        SongyaoPayOrderActivity screen = controller.get();
        screen.findViewById(R.id.pay_order_btn_pay_order).performClick();
        until(() -> "请填写收货信息".equals(ShadowToast.getTextOfLatestToast()));
        // No order is created for the refused submit.
        assertTrue(newestOrder(me) == null);

        // The saved address is the default and the only one, so the address list has one row.
        post("user_address_insert_json.html", "info", "{\"uid\":\"" + me + "\",\"consignee\":\"周地址\",\"mobile\":\"13800002222\","
                + "\"area_code\":\"440106\",\"address\":\"地址路3号\",\"is_default\":\"1\"}");
        screen.findViewById(R.id.pay_order_con_r_2).performClick();
        Intent choose = started(screen);
        assertEquals(MyAddressActivity.class.getName(), choose.getComponent().getClassName());
        // With the tag songyaopayorder, the address list finishes after a pick instead of starting
        // the finder as the songyao tag does.
        assertEquals("songyaopayorder", choose.getStringExtra("tag"));
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, choose).setup().get();
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.address_list_1);
        until(() -> rows(list) == 1);
        list.getChildAt(0).performClick();
        assertTrue(addresses.isFinishing());

        // Pausing and resuming lets the checkout reread the chosen contact; the same screen then
        // submits successfully.
        controller.pause().resume();
        assertEquals("周地址", ((TextView) screen.findViewById(R.id.pay_order_txt_c_user)).getText().toString());
        submitAndWaitForThePaymentChoice(screen);
        assertEquals("周地址", newestOrder(me).get("consignee"));
        // Only the ending is compared, whatever the app puts before the saved street part.
        assertTrue(newestOrder(me).get("consignee_address").toString().endsWith("地址路3号"));
    }
}
