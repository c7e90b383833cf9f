/*
 * Tests the points history screen and the two ways of narrowing it: a text search in
 * PointsSelectActivity and a month chosen in PointsSelectTimeActivity, each of which starts a
 * fresh PointsDetailActivity. earnedThenSpent seeds one earning line and one spending line. rows
 * waits for an exact row count, and cell renders one row through the adapter to read a text. The
 * year-ago case also checks the purse-log request sent to the backend, since its list is expected
 * to be empty either way.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import static com.prilavan.activity.ScreenSteps.cashOrder;
import static com.prilavan.activity.ScreenSteps.exchange;
import static com.prilavan.activity.ScreenSteps.follow;
import static com.prilavan.activity.ScreenSteps.lastOrder;
import static com.prilavan.activity.ScreenSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points history, its text search and its month filter (opened from the points mall). */
@RunWith(RobolectricTestRunner.class)
public class PointsDetailActivityTest {

    /** A user who earned 49 points with a 49.80 top-up, then spent 20 on a voucher. */
    private static String earnedThenSpent() {
        String zid = signIn();
        // Starts from 1000 points so the balance after both lines can be checked: 1000 + 49 - 20 =
        // 1029.
        TestBackend.store().setWallet(zid, 0, 1000, "");
        cashOrder(zid, "lp1", "13811112222", true, true);
        exchange(zid, "lp8", "13811112222");
        return zid;
    }

    /**
     * The condition is an exact count, so a list still filling, or one holding more rows, does not
     * satisfy it.
     */
    private static ListView rows(PointsDetailActivity history, int count) {
        ListView list = history.findViewById(R.id.detail_listview);
        TestBackend.idleUntil(() -> list.getAdapter().getCount() == count);
        return list;
    }

    /**
     * Builds the row with no convertView, so it works whether or not the ListView has laid that
     * position out.
     */
    private static String cell(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void historyShowsThePointsEarnedAndSpentWhenOpened() {
        String zid = earnedThenSpent();
        PointsDetailActivity history = Robolectric.buildActivity(PointsDetailActivity.class).setup().get();
        ListView list = rows(history, 2);
        // Newest first: the 20-point spend is row 0 and carries the balance after it, 1029.0.
        assertEquals("消费", cell(list, 0, R.id.points_detail_type));
        assertEquals("20.0分", cell(list, 0, R.id.points_detail_counts));
        assertEquals("1029.0分", cell(list, 0, R.id.points_detail_all));
        // The spend line's text names the voucher order by its zid.
        assertTrue(cell(list, 0, R.id.points_detail_content).contains(lastOrder(zid, "life").get("zid").toString()));
        assertEquals("增加", cell(list, 1, R.id.points_detail_type));
        // Row 1 is the 49 points earned from the top-up.
        assertEquals("49.0分", cell(list, 1, R.id.points_detail_counts));
        // Both lines were made during the test, so the row time is today's month and day.
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), cell(list, 1, R.id.points_detail_time));
    }

    @Test
    public void searchKeepsTheLinesWithTheText() {
        earnedThenSpent();
        PointsDetailActivity history = Robolectric.buildActivity(PointsDetailActivity.class).setup().get();
        history.findViewById(R.id.points_select).performClick();
        PointsSelectActivity search = follow(history, PointsSelectActivity.class);
        // With an empty search box the button starts nothing.
        search.findViewById(R.id.points_select_btn).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.points_select_search)).setText("充值订单");
        // A text search finishes the search screen and starts a new history holding only the lines
        // that contain the text.
        search.findViewById(R.id.points_select_btn).performClick();
        assertTrue(search.isFinishing());
        ListView found = rows(follow(search, PointsDetailActivity.class), 1);
        // The only match is the earning line from the top-up.
        assertEquals("增加", cell(found, 0, R.id.points_detail_type));
    }

    @Test
    public void aMonthShowsThatMonthsLines() {
        earnedThenSpent();
        PointsSelectActivity search = Robolectric.buildActivity(PointsSelectActivity.class).setup().get();
        search.findViewById(R.id.rel).performClick();
        PointsSelectTimeActivity month = follow(search, PointsSelectTimeActivity.class);
        String thisMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The month picker opens on the current year and month.
        assertEquals(thisMonth, ((TextView) month.findViewById(R.id.selevt_time_text)).getText().toString());
        month.findViewById(R.id.select_time_btn).performClick();
        PointsDetailActivity now = follow(month, PointsDetailActivity.class);
        // The chosen month is passed as startTime, its first day: yyyy-MM-01.
        assertEquals(thisMonth + "-01", now.getIntent().getStringExtra("startTime"));
        // This month holds both seeded lines.
        rows(now, 2);

        // A fresh picker is dragged on its year wheel from y=400 to y=0 within 150 ms, which the
        // test expects to move the year back by one.
        PointsSelectTimeActivity lastYear = Robolectric.buildActivity(PointsSelectTimeActivity.class).setup().get();
        View years = lastYear.findViewById(R.id.select_time_year);
        long t = SystemClock.uptimeMillis();
        years.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 0, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 0, 0));
        // substring(4) keeps the "-MM" part, so only the year is replaced by the previous one.
        String aYearAgo = (Calendar.getInstance().get(Calendar.YEAR) - 1) + thisMonth.substring(4);
        TestBackend.idleUntil(() -> aYearAgo.equals(((TextView) lastYear.findViewById(R.id.selevt_time_text)).getText().toString()));
        lastYear.findViewById(R.id.select_time_btn).performClick();
        PointsDetailActivity then = follow(lastYear, PointsDetailActivity.class);
        // Requires a purse-log request whose start date is that month's first day, proving the
        // filter reached the backend and not only the screen.
        TestBackend.idleUntil(() -> TestBackend.store().requests(TestBackend.path(
                com.prilavan.utils.ConstantsUtils.CESHI + "mh_acc_epurse_log_select_json.html")).stream()
                .anyMatch(r -> (aYearAgo + "-01").equals(r.params.get("mh_acc_epurse_log_info.create_time_start"))));
        // Advances the clock and runs pending work, so the reply is applied before rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestBackend.idleUntil(() -> true);
        // Nothing was made a year ago, so the list is empty.
        rows(then, 0);
    }
}
