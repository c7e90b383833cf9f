/*
 * Tests the orders screen's five state tabs. Each tab is a fragment in a ViewPager that loads its
 * own first page from the backend. open builds the screen with the given extras, tab moves the
 * pager and finds that tab's list, and row renders one row to read a text;
 * PointsOrderContentActivityTest reuses open and tab. Orders are seeded with ScreenSteps.cashOrder
 * and exchange, and the store's order statuses are checked alongside what the lists show.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.prilavan.activity.ScreenSteps.cashOrder;
import static com.prilavan.activity.ScreenSteps.exchange;
import static com.prilavan.activity.ScreenSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The top-up and exchange orders by state, five tabs. */
@RunWith(RobolectricTestRunner.class)
public class PointsOrderActivityTest {

    /**
     * setup runs the screen through create, start and resume with the given extras.
     */
    static PointsOrderActivity open(Intent intent) {
        return Robolectric.buildActivity(PointsOrderActivity.class, intent).setup().get();
    }

    /** Shows tab index and returns its list once its first page has arrived (null list: nothing loaded). */
    static ListView tab(PointsOrderActivity orders, int index, Class<? extends Fragment> page, int rows) {
        ((ViewPager) orders.findViewById(R.id.points_order_pager)).setCurrentItem(index, false);
        // Switching without smooth scroll and then advancing 50 ms lets the pager attach the
        // page's fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Fragment shown = null;
        // If several fragments of the class are attached the last wins; the test needs one to be
        // present.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                shown = f;
            }
        }
        ListView list = shown.getView().findViewById(R.id.order_listview);
        // For 0 rows the list may have no adapter at all or an empty one; otherwise it needs an
        // adapter with exactly that many rows.
        TestBackend.idleUntil(() -> rows == 0 ? list.getAdapter() == null || list.getAdapter().getCount() == 0
                : list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /**
     * Renders the row with no convertView and returns the text of the view with the given id.
     */
    static String row(ListView list, int position, int id) {
        ListAdapter a = list.getAdapter();
        return ((TextView) a.getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabShowsTheOrdersOfItsStateWhenOpened() {
        String zid = signIn();
        // Three top-ups with both flags true, only the first true, and neither; the all tab is
        // expected to list two of them.
        String done = cashOrder(zid, "lp1", "13811112222", true, true);
        String paying = cashOrder(zid, "lp2", "13833334444", true, false);
        cashOrder(zid, "lp3", "13855556666", false, false);
        // where 1 selects the service orders, with their own title.
        PointsOrderActivity orders = open(new Intent().putExtra("where", 1));
        assertEquals("便民服务订单", ((TextView) orders.findViewById(R.id.center_content)).getText().toString());
        TabLayout tabs = orders.findViewById(R.id.points_order_tab);
        assertEquals("退款成功", tabs.getTabAt(4).getText().toString());

        ListView all = tab(orders, 0, AllOrderFragment.class, 2);
        // Row 0 is the order with status 2; the number is masked to its first three and last four
        // digits.
        assertEquals("手机号 ：138****4444", row(all, 0, R.id.order_id));
        assertEquals("充值 ：50.00元", row(all, 1, R.id.order_money));
        // The status 3 order appears under success and the status 2 order under waiting, while the
        // fail and refund tabs stay empty.
        ListView success = tab(orders, 1, SucesssOrderPage.class, 1);
        assertEquals("手机号 ：138****2222", row(success, 0, R.id.order_id));
        tab(orders, 2, FailOrderPage.class, 0);
        ListView waiting = tab(orders, 3, WaitingOrderPage.class, 1);
        assertEquals("手机号 ：138****4444", row(waiting, 0, R.id.order_id));
        tab(orders, 4, RefundOrderPage.class, 0);
        assertEquals("3", TestBackend.store().order(done).get("order_status"));
        assertEquals("2", TestBackend.store().order(paying).get("order_status"));

        // back to the first tab, whose view was dropped meanwhile: it loads its first page again
        ListView again = tab(orders, 0, AllOrderFragment.class, 2);
        assertEquals("手机号 ：138****4444", row(again, 0, R.id.order_id));
    }

    @Test
    public void pointsOrdersListTheExchangesAndARowOpensItsDetail() {
        String zid = signIn();
        TestBackend.store().setWallet(zid, 0, 1000, "");
        cashOrder(zid, "lp1", "13811112222", true, true);
        exchange(zid, "lp8", "13811112222");
        // Without where the points orders are listed: only the exchange, not the top-up.
        PointsOrderActivity orders = open(new Intent());
        ListView all = tab(orders, 0, AllOrderFragment.class, 1);
        assertEquals("面值 ：20.00元", row(all, 0, R.id.order_money));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Children must be laid out before the row can be clicked, hence the idle just above.
        all.performItemClick(all.getChildAt(0), 0, 0);
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(PointsOrderContentActivity.class.getName(), detail.getComponent().getClassName());
        // The row's intent carries the order type, the 20.0 amount and where 0 for the detail
        // screen.
        assertEquals("9", detail.getStringExtra("orderType"));
        assertEquals(20.0, detail.getDoubleExtra("payMoney", 0), 1e-9);
        assertEquals(0, detail.getIntExtra("where", -1));
    }
}
