package com.prilavan.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ListView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.view.SwipeRefreshLoadingLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.prilavan.activity.OrderFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Life-service orders by state (PointsOrderActivity: 全部, 成功, 失败, 处理中, 退款成功) as "便民服务 → 订单" opens them. */
@RunWith(RobolectricTestRunner.class)
public class PointsOrderActivityTest {

    /** A phone top-up order of the buyer, left in a state as the provider would; returns its id. */
    private static String topUp(String uid, String status) {
        String zid = OrderFixture.post("ofpayCreateOrder.html", "info",
                "{\"zid\":\"" + uid + "\",\"product_id\":\"lp1\",\"game_userid\":\"13700000009\",\"cardnum\":\"1\"}").getString("orderid");
        if (!"0".equals(status)) {
            TestBackend.store().markOrderPaid(zid);
        }
        if ("3".equals(status)) {
            OrderFixture.post("ofpayOrderShipping.html", "info", zid);
        } else if (!"0".equals(status) && !"2".equals(status)) {
            TestBackend.store().setOrderStatus(zid, status);
        }
        return zid;
    }

    private static PointsOrderActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PointsOrderActivity.class).putExtra("where", 1);
        return Robolectric.buildActivity(PointsOrderActivity.class, intent).setup().get();
    }

    /** Shows tab i and returns the order numbers its list shows once count rows arrived. */
    private static List<String> tab(PointsOrderActivity screen, int i, int count) {
        ((ViewPager) screen.findViewById(R.id.points_order_pager)).setCurrentItem(i);
        idle();
        ListView list = list(screen, i);
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        List<String> ids = new ArrayList<>();
        for (int r = 0; r < count; r++) {
            ids.add(((com.prilavan.model.PointsOrderBean.ListBean) list.getAdapter().getItem(r)).getZid());
        }
        return ids;
    }

    private static ListView list(PointsOrderActivity screen, int i) {
        Fragment page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == new Class<?>[]{AllOrderFragment.class, SucesssOrderPage.class, FailOrderPage.class,
                        WaitingOrderPage.class, RefundOrderPage.class}[i]).findFirst().get();
        return (ListView) page.getView().findViewById(R.id.order_listview);
    }

    @Test
    public void eachTabLoadsItsOrdersWhenShown() {
        String uid = OrderFixture.signedInBuyer();
        String waiting = topUp(uid, "2");
        String done = topUp(uid, "3");
        String failed = topUp(uid, "-3");
        String refunded = topUp(uid, "-4");
        topUp(uid, "0");
        PointsOrderActivity screen = open();

        assertEquals(java.util.Arrays.asList(refunded, failed, done, waiting), tab(screen, 0, 4));
        assertEquals(java.util.Collections.singletonList(done), tab(screen, 1, 1));
        assertEquals(java.util.Collections.singletonList(failed), tab(screen, 2, 1));
        assertEquals(java.util.Collections.singletonList(waiting), tab(screen, 3, 1));
        assertEquals(java.util.Collections.singletonList(refunded), tab(screen, 4, 1));
        // back on the first tab, its rebuilt page loads again
        assertEquals(java.util.Arrays.asList(refunded, failed, done, waiting), tab(screen, 0, 4));

        ListView all = list(screen, 0);
        all.performItemClick(all.getChildAt(0), 0, 0);
        Intent content = shadowOf(screen).getNextStartedActivity();
        assertEquals(PointsOrderContentActivity.class.getName(), content.getComponent().getClassName());
        assertEquals(refunded, content.getStringExtra("zid"));
        assertEquals(1, content.getIntExtra("where", 0));
    }

    @Test
    public void pullUpLoadsTheNextPage() {
        String uid = OrderFixture.signedInBuyer();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            ids.add(0, topUp(uid, "3"));
        }
        PointsOrderActivity screen = open();
        assertEquals(ids.subList(0, 10), tab(screen, 1, 10));

        ListView list = list(screen, 1);
        list.setSelection(9);
        idle();
        SwipeRefreshLoadingLayout swipe = (SwipeRefreshLoadingLayout) list.getParent();
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 100, 0));
        assertEquals(ids, tab(screen, 1, 12));
    }
}
