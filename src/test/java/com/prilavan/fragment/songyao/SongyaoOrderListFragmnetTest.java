package com.prilavan.fragment.songyao;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.prilavan.TestBackend;
import com.prilavan.activity.OrderEvaluateActivity;
import com.prilavan.activity.OrderListActivity;
import com.prilavan.activity.prilavan_songyao.ContiunePayActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoDingdanActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.post;
import static com.prilavan.activity.FamilyTesting.texts;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.last;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.order;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.row;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.rows;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.started;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My delivery orders: the order list opened on its "送药" page (show "1", as the payment screens open it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SongyaoOrderListFragmnetTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private OrderListActivity openOrders(String me, int rows) {
        SPUtils.putString(app, "userID", me);
        Intent intent = new Intent(app, OrderListActivity.class).putExtra("tag", "").putExtra("show", "1");
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        until(() -> rows(list(screen)) == rows);
        return screen;
    }

    private static RecyclerView list(OrderListActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.songyao_dingdan_recycler_orderlist);
    }

    private static TextView button(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
    }

    @Test
    public void listsMyOrdersAndShowsOnesDetail() {
        String me = newUser(mobile());
        String unpaid = order(me, "ph1", "m1", 2);
        String onDelivery = order(me, "ph2", "m6", 1);
        OrderListActivity screen = openOrders(me, 2);
        assertEquals(me, last(ConstantsUtils.SONGYAODINGDAN).get("info"));
        View first = row(list(screen), "复方感冒颗粒");
        assertTrue(texts(first).containsAll(Arrays.asList("订单号：" + unpaid, "待付款", "47.00", "取消订单", "去支付")));
        assertTrue(texts(row(list(screen), "钙片")).containsAll(Arrays.asList("订单号：" + onDelivery, "待接单", "55.00", "取消订单")));

        button(first, R.id.songyao_btn2).performClick();
        Intent pay = started(screen);
        assertEquals(ContiunePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("zid"));

        first.performClick();
        Intent detail = started(screen);
        assertEquals(SongyaoDingdanActivity.class.getName(), detail.getComponent().getClassName());
        SongyaoDingdanActivity order = Robolectric.buildActivity(SongyaoDingdanActivity.class, detail).setup().get();
        RecyclerView products = (RecyclerView) order.findViewById(R.id.shangpin_recycler);
        until(() -> rows(products) == 1);
        assertEquals(unpaid, ((TextView) order.findViewById(R.id.id_dingdan)).getText().toString());
        assertEquals("王收货", ((TextView) order.findViewById(R.id.name)).getText().toString());
        assertEquals("示例大药房(天河店)", ((TextView) order.findViewById(R.id.id_dianpu)).getText().toString());
        assertEquals("线上支付", ((TextView) order.findViewById(R.id.id_zhifufangshi)).getText().toString());
        assertTrue(texts(products).containsAll(Arrays.asList("复方感冒颗粒", "¥21.00", "×2")));
        assertTrue(texts(order.findViewById(R.id.shijain_recycler)).containsAll(Arrays.asList("待付款", "订单已提交")));
    }

    @Test
    public void cancelsAnUnpaidOrderThenDeletesIt() {
        String me = newUser(mobile());
        String zid = order(me, "ph1", "m2", 1);
        OrderListActivity screen = openOrders(me, 1);
        button(list(screen).getChildAt(0), R.id.songyao_btn1).performClick();
        confirm();
        until(() -> rows(list(screen)) == 1 && texts(list(screen)).contains("已取消"));
        assertEquals("-1", TestBackend.store().order(zid).get("order_status_code"));
        assertEquals(zid, last(ConstantsUtils.QUXIAOSONGYAO).get("info"));

        TextView delete = button(list(screen).getChildAt(0), R.id.songyao_btn2);
        assertEquals("删除订单", delete.getText().toString());
        delete.performClick();
        confirm();
        until(() -> screen.findViewById(R.id.tishi).getVisibility() == View.VISIBLE);
        assertNull(TestBackend.store().order(zid));
    }

    @Test
    public void cancellingAnOrderAlreadyOnItsWayIsRefused() {
        String me = newUser(mobile());
        String zid = order(me, "ph2", "m5", 1);
        TestBackend.store().setOrderStatus(zid, "2");
        OrderListActivity screen = openOrders(me, 1);
        button(list(screen).getChildAt(0), R.id.songyao_btn2).performClick();
        TestBackend.store().setOrderStatus(zid, "3");
        confirm();
        until(() -> "订单配送中，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", TestBackend.store().order(zid).get("order_status_code"));
    }

    @Test
    public void reviewsADeliveredOrder() {
        String me = newUser(mobile());
        String zid = order(me, "ph1", "m4", 1);
        TestBackend.store().markOrderPaid(zid);
        TestBackend.store().setOrderStatus(zid, "5");
        OrderListActivity screen = openOrders(me, 1);
        TextView review = button(list(screen).getChildAt(0), R.id.songyao_btn2);
        assertEquals("去评价", review.getText().toString());
        review.performClick();
        Intent intent = started(screen);
        assertEquals(OrderEvaluateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("songyao", intent.getStringExtra("tag"));

        OrderEvaluateActivity evaluate = Robolectric.buildActivity(OrderEvaluateActivity.class, intent).setup().get();
        RecyclerView products = (RecyclerView) evaluate.findViewById(R.id.order_evaluate_list_1);
        until(() -> rows(products) == 1);
        ((EditText) products.getChildAt(0).findViewById(R.id.orderevaluate_edit_1)).setText("口罩很好用");
        ((RatingBar) products.getChildAt(0).findViewById(R.id.orderevaluate_ratingbar)).setRating(4);
        evaluate.findViewById(R.id.order_evaluate_btn).performClick();
        confirm();
        until(() -> "6".equals(TestBackend.store().order(zid).get("order_status_code")));
        JSONArray comments = post("mdProductDetailsJson.html", "md_medicine_info.zid", "m4").getJSONArray("comment_list");
        boolean mine = false;
        for (int i = 0; i < comments.size(); i++) {
            mine |= zid.equals(comments.getJSONObject(i).getString("order_id"))
                    && "口罩很好用".equals(comments.getJSONObject(i).getString("content"))
                    && comments.getJSONObject(i).getIntValue("star") == 4;
        }
        assertTrue(mine);
    }
}
