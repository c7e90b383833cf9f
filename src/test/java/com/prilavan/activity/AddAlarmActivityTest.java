/*
 * Tests the reminder editor. The pick helpers open the dose dialog, the time dialog or a date
 * popup, move their wheels with tapWheel and confirm. One test saves a reminder and checks the
 * fields stored by the backend and the row in the reminder list. One checks which toast each
 * incomplete save shows and that nothing is sent. One opens a reminder posted directly to the
 * backend, checks the prefilled fields and deletes it. Each test signs in a new user by writing
 * its id under userID, so reminders from other tests stay out of its list.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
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
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.post;
import static com.prilavan.activity.FamilyTesting.settle;
import static com.prilavan.activity.FamilyTesting.tapWheel;
import static com.prilavan.activity.FamilyTesting.texts;
import static com.prilavan.activity.FamilyTesting.views;
import static com.prilavan.activity.FamilyTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding, editing and stopping a medicine reminder, opened from the reminder screen. */
@RunWith(RobolectricTestRunner.class)
public class AddAlarmActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static String text(AddAlarmActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Today shifted by whole years, in the date pickers' text format; for example, date(1) is the
     * same day next year. It matches the date popup, which opens on today and has only its year
     * wheel moved.
     */
    private static String date(int yearsLater) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, yearsLater);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Dose: count wheel and unit wheel moved by the given rows, then confirmed. */
    private static void pickDose(AddAlarmActivity screen, int countRows, int unitRows) {
        screen.findViewById(R.id.add_alarm_rec_count).performClick();
        // The latest dialog is the one that the click on the dose row just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapWheel((LoopView) dialog.findViewById(R.id.dialog_count_loop1), countRows);
        tapWheel((LoopView) dialog.findViewById(R.id.dialog_count_loop2), unitRows);
        dialog.findViewById(R.id.dialog_count_sure).performClick();
        // Confirming must close the dialog; a dialog left open would take the next
        // getLatestDialog.
        assertFalse(dialog.isShowing());
    }

    /** Time: meal, hour (from 8时) and minute wheels moved by the given rows, then confirmed. */
    private static void pickTime(AddAlarmActivity screen, int mealRows, int hourRows, int minuteRows) {
        screen.findViewById(R.id.add_alarm_rec_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapWheel((LoopView) dialog.findViewById(R.id.dialog_time_loop1), mealRows);
        // The hour wheel starts at 8, so a rowcount of -1 gives hour 7, as the time test asserts.
        tapWheel((LoopView) dialog.findViewById(R.id.dialog_time_loop2), hourRows);
        tapWheel((LoopView) dialog.findViewById(R.id.dialog_time_loop3), minuteRows);
        dialog.findViewById(R.id.dialog_time_sure).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A date row's picker (opening on today): the year wheel moved by the given rows, then confirmed. */
    private static void pickDate(AddAlarmActivity screen, int row, int yearRows) {
        screen.findViewById(row).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The first wheel in the popup's content is taken as the year wheel.
        tapWheel(views(popup.getContentView(), LoopView.class).get(0), yearRows);
        withText(popup.getContentView(), "确定").performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * Counts requests to the reminder endpoint, the same one the edit test posts its reminder to
     * directly.
     */
    private static int saves() {
        return TestBackend.store().requests("medicineRemindJson.html").size();
    }

    @Test
    public void reminderPickedWithTheDialogsIsSavedAndListed() {
        String me = newUser(mobile());
        SPUtils.putString(app, "userID", me);
        AlarmActivity alarms = Robolectric.buildActivity(AlarmActivity.class, new Intent().putExtra("tixing", "1")).setup().get();
        // The user is new, so the empty-list view appearing shows that the list reply was handled
        // before the add screen opens.
        TestBackend.idleUntil(() -> alarms.findViewById(R.id.alarm_nodata_rec).getVisibility() == View.VISIBLE);
        alarms.findViewById(R.id.alarm_plus).performClick();
        AddAlarmActivity screen = Robolectric.buildActivity(AddAlarmActivity.class, shadowOf(alarms).getNextStartedActivity()).setup().get();

        ((EditText) screen.findViewById(R.id.add_alarm_drugname)).setText("阿莫西林胶囊");
        ((EditText) screen.findViewById(R.id.add_alarm_drugwho)).setText("奶奶");
        // Moving the count wheel 2 rows and the unit wheel 3 rows yields the dose text asserted
        // next.
        pickDose(screen, 2, 3);
        assertEquals("2粒", text(screen, R.id.add_alarm_count_text));
        // Meal wheel 2 rows, hour wheel from 8 back 1 row to 7, and minute wheel 30 rows give the
        // asserted time text.
        pickTime(screen, 2, -1, 30);
        assertEquals("餐后 7时30分", text(screen, R.id.add_alarm_time_text));
        // The start date stays today and the end date moves one year later, so the end date is
        // after the start date.
        pickDate(screen, R.id.add_alarm_rec_datestart, 0);
        pickDate(screen, R.id.add_alarm_rec_datefinish, 1);
        assertEquals(date(0), text(screen, R.id.add_alarm_datestart_text));
        assertEquals(date(1), text(screen, R.id.add_alarm_datefinish_text));
        screen.findViewById(R.id.add_alarm_save).performClick();

        // The screen finishes only after the save reply is handled, so this waits for the round
        // trip.
        TestBackend.idleUntil(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The user is new, so the first stored reminder is the one just saved.
        Map<String, Object> saved = TestBackend.store().reminders(me).get(0);
        assertEquals("阿莫西林胶囊", saved.get("drugs_name"));
        assertEquals("奶奶", saved.get("take_name"));
        assertEquals("2粒", saved.get("take_amount"));
        // On saving, the shown time text is split into its meal part and its clock part.
        assertEquals("餐后", saved.get("time_type"));
        assertEquals("7时30分", saved.get("take_time"));
        assertEquals(date(0), saved.get("start_time"));
        assertEquals(date(1), saved.get("end_time"));

        ListView list = (ListView) alarms.findViewById(R.id.alarm_listview);
        // The list reloads once the editor closes; this waits until exactly one row is shown.
        TestBackend.idleUntil(() -> list.getChildCount() == 1);
        List<String> row = texts(list.getChildAt(0));
        // The row shows the time as 7:30, which differs from the stored format. The row's texts
        // are included in the failure message.
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("7:30", "阿莫西林胶囊", "2粒", "奶奶", "餐后")));
        assertEquals(View.GONE, alarms.findViewById(R.id.alarm_nodata_rec).getVisibility());
    }

    @Test
    public void saveAsksForNameDoseTimeAndDatesInOrder() {
        SPUtils.putString(app, "userID", newUser(mobile()));
        AddAlarmActivity screen = Robolectric.buildActivity(AddAlarmActivity.class).setup().get();
        // A baseline count, so the check at the end shows that no rejected save reached the
        // backend.
        int before = saves();

        // Each save stops at the first thing missing, in this order: name, dose, time, end date,
        // and then an end date before the start date.
        screen.findViewById(R.id.add_alarm_save).performClick();
        assertEquals("药品名称未填写", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.add_alarm_drugname)).setText("布洛芬");
        screen.findViewById(R.id.add_alarm_save).performClick();
        assertEquals("请配置服用剂量", ShadowToast.getTextOfLatestToast());
        pickDose(screen, 0, 0);
        screen.findViewById(R.id.add_alarm_save).performClick();
        assertEquals("请配置服用时间", ShadowToast.getTextOfLatestToast());
        pickTime(screen, 0, 0, 0);
        pickDate(screen, R.id.add_alarm_rec_datestart, 0);
        screen.findViewById(R.id.add_alarm_save).performClick();
        assertEquals("请填写结束时间", ShadowToast.getTextOfLatestToast());
        // Moving the year wheel back one row sets the end date a year before the start date.
        pickDate(screen, R.id.add_alarm_rec_datefinish, -1);
        screen.findViewById(R.id.add_alarm_save).performClick();
        assertEquals("结束时间不得小于开始时间", ShadowToast.getTextOfLatestToast());

        // Lets any request that was sent finish before counting, so a save that slipped through
        // would be counted.
        settle();
        assertEquals(before, saves());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void tappedReminderOpensPrefilledAndStopRemindingDeletesIt() {
        String me = newUser(mobile());
        // Creates the reminder directly as a JSON form field, with empty dates and with the meal
        // and the clock time combined in take_time.
        post("medicineRemindJson.html", "info", "{\"distinction\":\"1\",\"userid\":\"" + me + "\",\"take_name\":\"爷爷\","
                + "\"drugs_name\":\"降压片\",\"take_amount\":\"1片\",\"take_time\":\"餐前 6时15分\",\"start_time\":\"\",\"end_time\":\"\"}");
        SPUtils.putString(app, "userID", me);
        AlarmActivity alarms = Robolectric.buildActivity(AlarmActivity.class, new Intent().putExtra("tixing", "1")).setup().get();
        ListView list = (ListView) alarms.findViewById(R.id.alarm_listview);
        TestBackend.idleUntil(() -> list.getChildCount() == 1);
        // Tapping the first row opens the editor with that reminder.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AddAlarmActivity screen = Robolectric.buildActivity(AddAlarmActivity.class, shadowOf(alarms).getNextStartedActivity()).setup().get();
        assertEquals("修改用药提醒", text(screen, R.id.center_content));
        assertEquals("降压片", text(screen, R.id.add_alarm_drugname));
        assertEquals("1片", text(screen, R.id.add_alarm_count_text));
        assertEquals("餐前 6时15分", text(screen, R.id.add_alarm_time_text));
        // The empty start date shows as the placeholder text asserted here.
        assertEquals("未配置", text(screen, R.id.add_alarm_datestart_text));

        screen.findViewById(R.id.add_alarm_drugstop).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除这条提醒吗?", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        // Confirming sends the delete; the screen finishes once the reply is handled.
        confirm.findViewById(R.id.ok).performClick();
        TestBackend.idleUntil(screen::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TestBackend.store().reminders(me).isEmpty());
        // The list goes back to its empty view once the deletion is reloaded.
        TestBackend.idleUntil(() -> alarms.findViewById(R.id.alarm_nodata_rec).getVisibility() == View.VISIBLE);
    }
}
