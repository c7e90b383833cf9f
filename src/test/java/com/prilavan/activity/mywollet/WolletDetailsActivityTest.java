/*
 * Checks the wallet statement screen against the ledger lines the backend records for top-ups and
 * balance payments. The first test builds three lines, compares the list's rows, and opens the
 * detail screen from the newest line. The second test builds twelve lines and drives a pull-up
 * gesture to load the second page. Rows are read by asking the list's adapter for a fresh view, so
 * the assertions see what the adapter would draw for that position.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet statement: the ledger lines, newest first, one page at a time, and one line's detail. */
@RunWith(RobolectricTestRunner.class)
public class WolletDetailsActivityTest {

    /**
     * Inflates the row at a position without a recycled view and returns the text of one of its
     * TextViews.
     */
    private static String row(ListView list, int position, int id) {
        View v = list.getAdapter().getView(position, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Today's date in the yyyy-MM-dd form the rows show, built from the device clock at call time.
     */
    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    @Test
    public void statementListsTheLedgerNewestFirstAndOpensOneLine() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 100);
        WalletFixture.fund(zid, 50);
        WalletFixture.payPassword(zid, "246810");
        String oid = WalletFixture.mallOrder(zid, "203", 1);
        WalletFixture.post(ConstantsUtils.EPURESXIAOFEI, "yeepayOrder_info.oids", oid, "password", "246810");

        WolletDetailsActivity details = Robolectric.buildActivity(WolletDetailsActivity.class).setup().get();
        ListView list = details.findViewById(R.id.detail_listview);
        // Two top-ups and one payment give three lines: the 15.00 payment first, then the 50
        // top-up, then the 100 top-up.
        TestBackend.idleUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("减少", row(list, 0, R.id.mingxi_type));
        assertEquals("-￥15.00", row(list, 0, R.id.mingxi_money));
        assertEquals("+￥50.00", row(list, 1, R.id.mingxi_money));
        assertEquals("增加", row(list, 2, R.id.mingxi_type));
        assertEquals("+￥100.00", row(list, 2, R.id.mingxi_money));
        assertEquals(today(), row(list, 0, R.id.mingxi_date));

        // Clicking the newest row must start the detail screen; the test then builds that screen
        // from the started intent.
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(WolletDetailContentActivity.class.getName(), open.getComponent().getClassName());
        WolletDetailContentActivity line = Robolectric.buildActivity(WolletDetailContentActivity.class, open).setup().get();
        assertEquals("-￥15.00", ((TextView) line.findViewById(R.id.money)).getText().toString());
        assertEquals("减少", ((TextView) line.findViewById(R.id.type)).getText().toString());
        // The detail text joins a fixed prefix with the paid order's id.
        assertEquals("余额支付订单" + oid, ((TextView) line.findViewById(R.id.content)).getText().toString());
        assertTrue(((TextView) line.findViewById(R.id.time)).getText().toString().startsWith(today()));
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() {
        String zid = WalletFixture.signIn();
        for (int i = 1; i <= 12; i++) {
            WalletFixture.fund(zid, i);
        }
        WolletDetailsActivity details = Robolectric.buildActivity(WolletDetailsActivity.class).setup().get();
        ListView list = details.findViewById(R.id.detail_listview);
        // Only ten of the twelve lines arrive on the first page; newest first, the top row is the
        // 12.00 top-up and the tenth is the 3.00 one.
        TestBackend.idleUntil(() -> list.getAdapter().getCount() == 10);
        assertEquals("+￥12.00", row(list, 0, R.id.mingxi_money));

        View swipe = details.findViewById(R.id.detail_swipe);
        // Selecting the tenth row and running the main looper puts the list at its end before the
        // gesture.
        list.setSelection(9);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A touch pressed at y=400 and dragged to y=100 moves the finger upward on the swipe
        // layout, which is the pull-up gesture.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        // The second page appends the two oldest lines, 2.00 and 1.00, after the first ten.
        TestBackend.idleUntil(() -> list.getAdapter().getCount() == 12);
        assertEquals("+￥2.00", row(list, 10, R.id.mingxi_money));
        assertEquals("+￥1.00", row(list, 11, R.id.mingxi_money));
    }
}
