/*
 * Exercises the mall order list. Each test seeds a fresh buyer's orders directly in the test
 * backend, opens OrderListActivity with the extras used by 我的订单, and drives the five tab fragments
 * hosted as children of ShangchengOrderListFragment. Helpers open the screen, find a tab fragment
 * by class, and read the order ids of its rows once the expected number has loaded. The tests then
 * tap row buttons and check the started intents, dialogs, toasts and stored order status.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavan.TestBackend;
import com.prilavan.fragment.childfragment.ShangchengOrderListFragment;
import com.prilavan.fragment.dingdanfragment.AllFragment;
import com.prilavan.fragment.dingdanfragment.BandEvaluationFragment;
import com.prilavan.fragment.dingdanfragment.BeltDeliveryFragment;
import com.prilavan.fragment.dingdanfragment.TakeGoodsFragment;
import com.prilavan.fragment.dingdanfragment.TakePaymentFragment;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.prilavan.activity.OrderFixture.click;
import static com.prilavan.activity.OrderFixture.row;
import static com.prilavan.activity.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My mall orders (OrderListActivity, page ShangchengOrderListFragment and its five tabs) as "我的 → 我的订单" opens them. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    /**
     * Builds and fully sets up the screen with tag empty and show 2; every test in the class opens
     * the screen through this method.
     */
    private static OrderListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra("tag", "").putExtra("show", "2");
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    /**
     * Searches the activity's fragments for ShangchengOrderListFragment, then its child fragments
     * for the first instance of type; when none matches, the AssertionError names the missing
     * class instead of failing later on a null.
     */
    private static Fragment tab(OrderListActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShangchengOrderListFragment) {
                for (Fragment t : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(t)) {
                        return t;
                    }
                }
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static RecyclerView rows(OrderListActivity screen, Class<? extends Fragment> type) {
        // Each tab's list is the RecyclerView with id rv_list inside that tab's own view, so the
        // lists of two tabs are distinct objects.
        return (RecyclerView) tab(screen, type).getView().findViewById(R.id.rv_list);
    }

    /** The order ids the tab lists, in row order (one row per product). */
    private static List<String> listed(OrderListActivity screen, Class<? extends Fragment> type, int expected) {
        RecyclerView list = rows(screen, type);
        // Waits until the adapter exists and holds exactly expected rows, so a count mismatch
        // keeps the wait going rather than failing an assertion here.
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < expected; i++) {
            // order_list_item_txt_1 holds each row's order id, so the returned list follows row
            // order.
            ids.add(text(row(list, i), R.id.order_list_item_txt_1));
        }
        return ids;
    }

    @Test
    public void fiveTabsEachLoadTheirOrdersWhenOpened() {
        String uid = OrderFixture.signedInBuyer();
        // Four orders of different products are created and then moved to paid, 40 and 70, so that
        // each lands in a different tab: unpaid, paid, shipped, received.
        String unpaid = OrderFixture.order(uid, "201", 2);
        String paid = OrderFixture.order(uid, "202", 1);
        TestBackend.store().markOrderPaid(paid);
        String shipped = OrderFixture.order(uid, "203", 1);
        TestBackend.store().markOrderPaid(shipped);
        TestBackend.store().setOrderStatus(shipped, "40");
        String received = OrderFixture.order(uid, "204", 1);
        TestBackend.store().markOrderPaid(received);
        TestBackend.store().setOrderStatus(received, "70");
        OrderListActivity screen = open();

        // The TabLayout lives in the parent of the tab fragments, so it is reached through
        // AllFragment's parent fragment view.
        TabLayout tabs = (TabLayout) tab(screen, AllFragment.class).getParentFragment().getView().findViewById(R.id.order_tablayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("待评价", tabs.getTabAt(4).getText().toString());
        // The All tab lists orders newest first, the reverse of their creation here, and each
        // later tab lists exactly its one order.
        assertEquals(java.util.Arrays.asList(received, shipped, paid, unpaid), listed(screen, AllFragment.class, 4));
        assertEquals(java.util.Collections.singletonList(unpaid), listed(screen, TakePaymentFragment.class, 1));
        assertEquals(java.util.Collections.singletonList(paid), listed(screen, BeltDeliveryFragment.class, 1));
        assertEquals(java.util.Collections.singletonList(shipped), listed(screen, TakeGoodsFragment.class, 1));
        assertEquals(java.util.Collections.singletonList(received), listed(screen, BandEvaluationFragment.class, 1));

        // In the unpaid row, two of product 201 show as ¥59.80, with buttons to pay and to cancel.
        View first = row(rows(screen, TakePaymentFragment.class), 0);
        assertEquals("待付款", text(first, R.id.order_list_item_txt_2));
        assertEquals("维生素C片", text(first, R.id.order_list_item_txt_3));
        assertEquals("2", text(first, R.id.order_list_item_txt_5));
        assertEquals("¥59.80", text(first, R.id.order_list_item_txt_7));
        assertEquals("去付款", text(first, R.id.order_list_btn_1));
        assertEquals("取消订单", text(first, R.id.order_list_btn_2));
        assertEquals("确认收货", text(row(rows(screen, TakeGoodsFragment.class), 0), R.id.order_list_btn_1));
        // Visibility of the reviewable row's first button is checked on its own, besides its 评价
        // label.
        assertEquals(View.VISIBLE, row(rows(screen, BandEvaluationFragment.class), 0).findViewById(R.id.order_list_btn_1).getVisibility());
        assertEquals("评价", text(row(rows(screen, BandEvaluationFragment.class), 0), R.id.order_list_btn_1));
    }

    @Test
    public void pullUpLoadsTheNextPage() {
        String uid = OrderFixture.signedInBuyer();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Inserting at index 0 leaves ids newest first, the order in which the list shows
            // them.
            ids.add(0, OrderFixture.order(uid, "208", i + 1));
        }
        OrderListActivity screen = open();
        // The first page returns only ten rows, the ten newest of the twelve orders.
        assertEquals(ids.subList(0, 10), listed(screen, AllFragment.class, 10));

        // Pulling up scrolls the list to its footer. The reply comes once the scroll has stopped,
        // as on a network slower than the scroll: a reply during the scroll ends the loading
        // before the list comes to rest at its bottom, which then loads page 3 as well.
        TestBackend.store().holdReplies(true);
        // Replies are held while load-more is triggered and the looper is drained; the finally
        // block releases them even if triggering throws, so later requests in this test are not
        // left held.
        try {
            ((BGARefreshLayout) tab(screen, AllFragment.class).getView().findViewById(R.id.rl_modulename_refresh)).beginLoadingMore();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            TestBackend.store().holdReplies(false);
        }
        assertEquals(ids, listed(screen, AllFragment.class, 12));
        // The last list request sent for this buyer (the reduce keeps the final element) must ask
        // for page 2, so no request for page 3 followed it.
        assertEquals("2", TestBackend.store().requests("myorder_select_json.html").stream()
                .filter(r -> uid.equals(r.params.get("myorder_info.buyer_uid"))).reduce((a, b) -> b).get().params.get("page_num"));
    }

    @Test
    public void cancelAnUnpaidOrder() {
        String uid = OrderFixture.signedInBuyer();
        String unpaid = OrderFixture.order(uid, "201", 1);
        OrderListActivity screen = open();
        // Waiting for the one unpaid row makes sure the tab has loaded before its cancel button is
        // tapped.
        listed(screen, TakePaymentFragment.class, 1);

        click(row(rows(screen, TakePaymentFragment.class), 0).findViewById(R.id.order_list_btn_2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要取消订单?取消订单后不可恢复哦", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        click(dialog.findViewById(R.id.ok));
        // A cancelled order's stored status becomes -1; the test then waits for the tab's empty
        // view wudingdan to show, since its only row is gone.
        TestBackend.idleUntil(() -> "-1".equals(TestBackend.store().order(unpaid).get("order_status_code")));
        TestBackend.idleUntil(() -> tab(screen, TakePaymentFragment.class).getView().findViewById(R.id.wudingdan).getVisibility() == View.VISIBLE);
        assertEquals("取消订单成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payAnUnpaidOrderFromTheList() {
        String uid = OrderFixture.signedInBuyer();
        String unpaid = OrderFixture.order(uid, "201", 1);
        OrderListActivity screen = open();
        listed(screen, TakePaymentFragment.class, 1);

        click(row(rows(screen, TakePaymentFragment.class), 0).findViewById(R.id.order_list_btn_1));
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The list passes the order id as oids and an empty string as the serializable address
        // extra, the same extras PayOrderActivityTest.open builds.
        assertEquals(unpaid, pay.getStringExtra("oids"));
        assertEquals("", pay.getSerializableExtra("address"));
    }

    @Test
    public void confirmReceiptOfAShippedOrder() {
        String uid = OrderFixture.signedInBuyer();
        String shipped = OrderFixture.order(uid, "203", 1);
        TestBackend.store().markOrderPaid(shipped);
        TestBackend.store().setOrderStatus(shipped, "40");
        OrderListActivity screen = open();
        listed(screen, TakeGoodsFragment.class, 1);

        click(row(rows(screen, TakeGoodsFragment.class), 0).findViewById(R.id.order_list_btn_1));
        // Confirming receipt restarts OrderListActivity with position 0 once the reply arrives, so
        // the test waits for a started activity instead of reading it at once.
        TestBackend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("0", again.getStringExtra("position"));
        assertEquals("收货成功！", ShadowToast.getTextOfLatestToast());
        // The stored status moves from 40 to 70 on receipt.
        assertEquals("70", TestBackend.store().order(shipped).get("order_status_code"));
    }

    @Test
    public void shippedOrderShowsLogisticsAndReviewableOrderOpensTheReview() {
        String uid = OrderFixture.signedInBuyer();
        String shipped = OrderFixture.order(uid, "203", 1);
        TestBackend.store().markOrderPaid(shipped);
        TestBackend.store().setOrderStatus(shipped, "40");
        String received = OrderFixture.order(uid, "204", 1);
        TestBackend.store().markOrderPaid(received);
        TestBackend.store().setOrderStatus(received, "70");
        OrderListActivity screen = open();
        listed(screen, TakeGoodsFragment.class, 1);
        listed(screen, BandEvaluationFragment.class, 1);

        // On a shipped row the second button opens logistics. On a reviewable row the first button
        // opens the review with tag shangcheng. Tapping the row's item_click area opens the
        // details with type 待收货.
        click(row(rows(screen, TakeGoodsFragment.class), 0).findViewById(R.id.order_list_btn_2));
        Intent logistics = shadowOf(screen).getNextStartedActivity();
        assertEquals(LogisticsDetailsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(shipped, logistics.getStringExtra("zid"));

        click(row(rows(screen, BandEvaluationFragment.class), 0).findViewById(R.id.order_list_btn_1));
        Intent review = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderEvaluateActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(received, review.getStringExtra("oid"));
        assertEquals("shangcheng", review.getStringExtra("tag"));

        click(row(rows(screen, TakeGoodsFragment.class), 0).findViewById(R.id.item_click));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(shipped, details.getStringExtra("zid"));
        assertEquals("待收货", details.getStringExtra("type"));
    }

    @Test
    public void deleteACompletedOrder() {
        String uid = OrderFixture.signedInBuyer();
        String done = OrderFixture.order(uid, "201", 1);
        TestBackend.store().markOrderPaid(done);
        TestBackend.store().setOrderStatus(done, "80");
        String other = OrderFixture.order(uid, "202", 1);
        OrderListActivity screen = open();
        // The completed order was created first, so it is the second row, and its first button
        // deletes it.
        assertEquals(java.util.Arrays.asList(other, done), listed(screen, AllFragment.class, 2));

        click(row(rows(screen, AllFragment.class), 1).findViewById(R.id.order_list_btn_1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除订单?删除订单后不可恢复哦", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        click(dialog.findViewById(R.id.ok));
        // Deletion removes the order from the store entirely, so the wait is for order(done) to
        // return null; after that the All tab lists only the other order.
        TestBackend.idleUntil(() -> TestBackend.store().order(done) == null);
        assertEquals(java.util.Collections.singletonList(other), listed(screen, AllFragment.class, 1));
        assertNull(TestBackend.store().order(done));
    }
}
