/*
 * Exercises the medicine reminder screen against the test backend. One test lists reminders and
 * deletes one with a swipe, another turns a bought medicine into a reminder, and a third covers
 * the add button when there are no reminders. remind posts a reminder directly to the backend, and
 * open writes the user id to preferences before building the screen, so the screen loads that
 * user's data. FamilyTesting helpers create users and paid orders, read the texts in rows and tap
 * wheel items. open_id is a preference the last test changes twice and sets back to empty at its
 * end.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.paidOrder;
import static com.prilavan.activity.FamilyTesting.post;
import static com.prilavan.activity.FamilyTesting.tapWheel;
import static com.prilavan.activity.FamilyTesting.texts;
import static com.prilavan.activity.FamilyTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The medicine reminder screen, opened from the home tab ("tixing" "1") or its reminder prompt ("0"). */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {
    /**
     * Preferences are read and written through this application context.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static void remind(String user, String drug, String amount, String when) {
        // The reminder goes as JSON text in the info parameter. take_time has the form 餐后 20时00分,
        // and the start and end times are left empty.
        post("medicineRemindJson.html", "info", "{\"distinction\":\"1\",\"userid\":\"" + user + "\",\"take_name\":\"我\",\"drugs_name\":\""
                + drug + "\",\"take_amount\":\"" + amount + "\",\"take_time\":\"" + when + "\",\"start_time\":\"\",\"end_time\":\"\"}");
    }

    private AlarmActivity open(String user, String tixing) {
        // The user id is stored before setup so that it is in place when the screen is created.
        SPUtils.putString(app, "userID", user);
        return Robolectric.buildActivity(AlarmActivity.class, new Intent().putExtra("tixing", tixing)).setup().get();
    }

    /** A right-to-left swipe over a row. */
    private static void swipeLeft(ListView list, int position) {
        View row = list.getChildAt(position);
        // Every event of the swipe uses the vertical middle of the row.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // x steps from 10 px inside the right edge to 10 px from the left; on a 480-px list this
        // gives 470, 336, 192, then 10.
        float[] xs = {list.getWidth() - 10, list.getWidth() * 0.7f, list.getWidth() * 0.4f, 10};
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            // The moves are 20 ms apart and the up event comes at 100 ms, so the whole gesture
            // lasts a tenth of a second.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
    }

    @Test
    public void remindersListedByTimeOfDayAndOneDeletedBySwipe() {
        String me = newUser(mobile());
        // The 20:00 reminder is added before the 7:05 one, so 7:05 showing on top shows the list
        // is ordered by time of day, not by insertion.
        remind(me, "降压片", "1片", "餐后 20时00分");
        remind(me, "维生素C片", "2片", "餐前 7时05分");
        AlarmActivity screen = open(me, "1");
        ListView list = (ListView) screen.findViewById(R.id.alarm_listview);
        TestBackend.idleUntil(() -> list.getChildCount() == 2);
        // The date header starts with today's date followed by the weekday prefix 周.
        assertTrue(((TextView) screen.findViewById(R.id.alarm_date)).getText().toString()
                .startsWith(new SimpleDateFormat("yyyy年MM月dd日 周").format(new Date())));
        List<String> first = texts(list.getChildAt(0));
        // The stored 7时05分 is displayed as 7:05.
        assertTrue(first.toString(), first.contains("7:05") && first.contains("维生素C片") && first.contains("餐前"));
        assertTrue(texts(list.getChildAt(1)).contains("20:00"));

        swipeLeft(list, 0);
        // The swipe reveals a delete control on the row, and the wait lets it appear before the
        // click.
        TestBackend.idleUntil(() -> texts(list.getChildAt(0)).contains("删除"));
        withText(list.getChildAt(0), "删除").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该提醒吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        // Confirming the prompt sends the delete, after which the list shrinks to one row.
        confirm.findViewById(R.id.ok).performClick();

        TestBackend.idleUntil(() -> !confirm.isShowing() && list.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The backend keeps only the other reminder.
        List<Map<String, Object>> left = TestBackend.store().reminders(me);
        assertEquals(1, left.size());
        assertEquals("降压片", left.get(0).get("drugs_name"));
        assertTrue(texts(list.getChildAt(0)).contains("降压片"));
    }

    @Test
    public void boughtMedicineOfferedAtLoginGetsAReminderAndLeavesTheOffer() {
        String me = newUser(mobile());
        // A paid order puts its medicine in the bought list, and tixing "0" opens the screen as
        // the login prompt does.
        paidOrder(me, "203");
        AlarmActivity screen = open(me, "0");
        RecyclerView bought = (RecyclerView) screen.findViewById(R.id.medicine_listview);
        TestBackend.idleUntil(() -> bought.getChildCount() == 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.alarm_list_medicine).getVisibility());
        assertTrue(texts(bought).contains("健胃消食片"));

        bought.getChildAt(0).performClick();
        Intent fromBought = shadowOf(screen).getNextStartedActivity();
        // The bought row opens the editor with where "2" and a medicineID extra, which is checked
        // again after saving.
        assertEquals("2", fromBought.getStringExtra("where"));
        AddAlarmActivity add = Robolectric.buildActivity(AddAlarmActivity.class, fromBought).setup().get();
        assertEquals("健胃消食片", ((TextView) add.findViewById(R.id.add_alarm_drugname)).getText().toString());
        add.findViewById(R.id.add_alarm_rec_count).performClick();
        // Accepting the amount dialog without changes gives the 0.5袋 seen in the saved reminder.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_count_sure).performClick();
        add.findViewById(R.id.add_alarm_rec_time).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        // Item 2 of the first time wheel is tapped and confirmed, which yields the time type and
        // time asserted below.
        tapWheel((LoopView) time.findViewById(R.id.dialog_time_loop1), 2);
        time.findViewById(R.id.dialog_time_sure).performClick();
        add.findViewById(R.id.add_alarm_save).performClick();

        TestBackend.idleUntil(add::isFinishing);
        // Saving also sends the offer's medicine id as info to the DELETETIXING request.
        assertEquals(fromBought.getStringExtra("medicineID"), FamilyTesting.lastParams(ConstantsUtils.DELETETIXING).get("info"));
        Map<String, Object> saved = TestBackend.store().reminders(me).get(0);
        assertEquals("健胃消食片", saved.get("drugs_name"));
        assertEquals("0.5袋", saved.get("take_amount"));
        assertEquals("餐后", saved.get("time_type"));
        assertEquals("8时00分", saved.get("take_time"));
        ListView list = (ListView) screen.findViewById(R.id.alarm_listview);
        // Back on the reminder screen, the bought panel is hidden and the new reminder is the only
        // row.
        TestBackend.idleUntil(() -> screen.findViewById(R.id.alarm_list_medicine).getVisibility() == View.GONE
                && list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).contains("8:00"));
    }

    @Test
    public void withoutRemindersTheAddButtonOpensTheEditorUnlessTheServiceAccountIsToBeFollowed() {
        AlarmActivity screen = open(newUser(mobile()), "1");
        TestBackend.idleUntil(() -> screen.findViewById(R.id.alarm_nodata_rec).getVisibility() == View.VISIBLE);
        // With open_id empty, the add button goes straight to the editor.
        SPUtils.putString(app, "open_id", "");
        screen.findViewById(R.id.alarm_adddata).performClick();
        assertEquals(AddAlarmActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // With open_id "1", the tap starts nothing and shows the follow prompt instead.
        SPUtils.putString(app, "open_id", "1");
        screen.findViewById(R.id.alarm_adddata).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("关注示例健康管理服务号-登录后，会有微信提醒。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // open_id is set back to empty, the value the add button first ran with.
        SPUtils.putString(app, "open_id", "");
    }
}
