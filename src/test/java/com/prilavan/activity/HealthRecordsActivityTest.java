/*
 * Tests the health record card and its details screen against readings stored through Fixture.
 * Before each test, signIn() signs in an account, links a second account to it as the mother, and
 * stores a blood pressure and an oxygen reading for the user and a temperature for the mother.
 * record() and details() build each activity with the extras other screens send, then call
 * Fixture.settle so that replies are handled before any assertion. Picking a member with
 * Fixture.pick, or swiping up at the bottom of the card, moves between the two screens, and the
 * tests follow this through the Intents that are started.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.health.Fixture;
import com.prilavan.prilavan.R;
import com.prilavan.stub.HealthHooks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The health record card and its detailed report, of mine or of a family member. */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordsActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Fixture me;
    private Fixture mother;

    /**
     * Runs before each test, so every test starts with this family link and these three readings.
     */
    @Before
    public void signIn() {
        me = Fixture.signIn(app);
        mother = Fixture.account();
        HealthHooks.addFamily(TestBackend.store(), me.zid, mother.zid, "母亲");
        // The low pressure of 95 is the value the details summary reports as too high.
        me.measure("BloodPressure", Fixture.day(1, "08:00:00"), "HighPressure", "128", "LowPressure", "95");
        me.measure("Bo", Fixture.day(0, "08:00:00"), "Oxygen", "97");
        mother.measure("Temperature", Fixture.day(0, "09:00:00"), "Temperature", "38.5");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opened as the home tile and the mine tab open it: position = my id, type "我", tag "0". */
    private Activity record() {
        Intent open = new Intent(app, HealthRecordsActivity.class)
                .putExtra("position", me.zid).putExtra("type", "我").putExtra("tag", "0");
        Activity a = Robolectric.buildActivity(HealthRecordsActivity.class, open).setup().get();
        // Lets the replies to the screen's requests be handled before the caller asserts.
        Fixture.settle();
        return a;
    }

    private Activity details(String id, String type) {
        Intent open = new Intent(app, HealthRecordsDetailsActivity.class)
                .putExtra("id", id).putExtra("tag", "0").putExtra("type", type);
        Activity a = Robolectric.buildActivity(HealthRecordsDetailsActivity.class, open).setup().get();
        Fixture.settle();
        return a;
    }

    @Test
    public void myRecordShowsMyScoreNameAndMaskedNumbers() {
        Activity a = record();
        assertEquals("我的健康档案", text(a, R.id.time_jiance));
        assertEquals("95", text(a, R.id.healthCount));
        // The name shows as 张 plus the last four phone digits, and the ID card is masked to its
        // first three and last four characters.
        assertEquals("张" + me.mobile.substring(7), text(a, R.id.user_name));
        assertEquals(me.mobile.substring(0, 3) + "****" + me.mobile.substring(7), text(a, R.id.tv_user_tel));
        assertEquals("110***********1234", text(a, R.id.tv_user_IDCard));
    }

    @Test
    public void pickingAMemberShowsTheirRecordAndSwipingUpOpensItsDetails() {
        Activity a = record();
        // Position 1 of the picker is the mother, and picking reloads the card, which is why the
        // looper is settled again.
        Fixture.pick(a, R.id.user_icon, 1);
        Fixture.settle();
        assertEquals("母亲的健康档案", text(a, R.id.time_jiance));
        assertEquals("张" + mother.mobile.substring(7), text(a, R.id.user_name));
        assertEquals("60", text(a, R.id.healthCount));

        View page = a.findViewById(R.id.scrollView_jiance);
        // The page is scrolled to its end first, then an upward drag from y 900 to y 500 over 50
        // ms is sent.
        page.scrollTo(0, 100000);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 500, 0));
        // The details screen receives the member's zid as id and the relation as type, and the
        // record screen finishes.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HealthRecordsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mother.zid, next.getStringExtra("id"));
        assertEquals("母亲", next.getStringExtra("type"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void detailsListEachKindAndSumUpWhatIsOutOfRange() {
        Activity a = details(me.zid, "张");
        // The details screen shows the score with one decimal, 95.0, where the card shows 95.
        assertEquals("95.0", text(a, R.id.healthCount));
        List<String> rows = Fixture.rows((RecyclerView) a.findViewById(R.id.details_jiance));
        // Two rows for the user's two kinds of reading, oxygen first and then blood pressure; the
        // mother's temperature does not appear.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("血氧") && rows.get(0).contains("97%"));
        assertTrue(rows.get(1), rows.get(1).contains("血压") && rows.get(1).contains("舒张压(低压)95mmhg"));
        assertTrue(text(a, R.id.healthy_question).startsWith("舒张压偏高,建议您参照"));
    }

    @Test
    public void detailsWithoutReadingsAskToMeasure() {
        Fixture nobody = Fixture.account();
        // An account with no readings gets the prompt to measure instead of a summary.
        Activity a = details(nobody.zid, "");
        assertEquals("您尚未检测，无法获取您的健康数据。马上测量实时关注身体健康", text(a, R.id.healthy_question_title));
    }

    @Test
    public void pickingAMemberInTheDetailsReopensTheirRecord() {
        Activity a = details(me.zid, "张");
        // user_icons is the member picker on the details screen. Picking a member reopens
        // HealthRecordsActivity with the same extras record() uses: the member's zid as position,
        // the relation as type and tag "0".
        Fixture.pick(a, R.id.user_icons, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HealthRecordsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mother.zid, next.getStringExtra("position"));
        assertEquals("母亲", next.getStringExtra("type"));
        assertEquals("0", next.getStringExtra("tag"));
    }
}
