/*
 * Checks the history screens against readings stored for the account Fixture signs in. For one
 * measurement type, each test stores a reading from 40 days ago, a device reading from 3 days ago
 * and a hand-entered one from today. It then opens the matching screen and compares the rendered
 * rows of history_recycler. The default list leaves out the 40-day reading. Picking an earlier
 * start date and querying brings that reading back as the last row. Each row reads time, source
 * label and formatted value.
 */
package com.prilavan.activity.history;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prilavan.health.Fixture;
import com.prilavan.prilavan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The eight history screens: the last 30 days of one kind, newest first, and a chosen date range. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJianceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Account the readings are stored under, signed in afresh before each test.
     */
    private Fixture me;

    @Before
    public void signIn() {
        me = Fixture.signIn(app);
    }

    /** Stores a reading 40 days ago, a device one 3 days ago and one entered by hand today. */
    private void readings(String type, Object[] old, Object[] device, Object[] manual) {
        me.measure(type, Fixture.day(40, "08:00:00"), old);
        me.measure(type, Fixture.day(3, "08:15:00"), device);
        // A hand-entered reading is marked by a MachineId key with an empty value, appended after
        // the given pairs; for example {"Oxygen","97"} becomes {"Oxygen","97","MachineId",""}. The
        // other two readings carry no MachineId.
        Object[] byHand = Arrays.copyOf(manual, manual.length + 2);
        byHand[manual.length] = "MachineId";
        byHand[manual.length + 1] = "";
        me.measure(type, Fixture.day(0, "07:45:00"), byHand);
    }

    /**
     * Collects alternating key and value arguments into the array measure() takes.
     */
    private static Object[] v(Object... kv) {
        return kv;
    }

    private static List<String> listed(Activity a) {
        // Settles pending work first, so the rows reflect the reply and not the empty start state.
        Fixture.settle();
        return Fixture.rows((RecyclerView) a.findViewById(R.id.history_recycler));
    }

    private static List<String> opened(Class<? extends Activity> screen) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        // Every history screen has the same title, whatever its measurement type.
        assertEquals("历史记录", ((TextView) a.findViewById(R.id.center_content)).getText().toString());
        return listed(a);
    }

    private static List<String> expected(String today, String threeDaysAgo) {
        // Two rows, newest first: today's hand reading labelled 手动测量, then the device reading of 3
        // days ago labelled 仪器测量.
        return Arrays.asList(Fixture.day(0, "07:45:00") + " 手动测量 " + today,
                Fixture.day(3, "08:15:00") + " 仪器测量 " + threeDaysAgo);
    }

    @Test
    public void bloodPressureHistory() {
        readings("BloodPressure", v("HighPressure", "118", "LowPressure", "76"), v("HighPressure", "145", "LowPressure", "92"),
                v("HighPressure", "121", "LowPressure", "79"));
        // Blood pressure shows both values in one row, high then low, each with mmHg.
        assertEquals(expected("高压(收缩压)121 mmHg 低压(舒张压)79 mmHg", "高压(收缩压)145 mmHg 低压(舒张压)92 mmHg"),
                opened(HistoryBloodPressureJianceActivity.class));
    }

    @Test
    public void bloodSugarHistory() {
        readings("BloodSugar", v("BloodSugar", "5.0", "BloodsugarType", "1"), v("BloodSugar", "7.9", "BloodsugarType", "2"),
                v("BloodSugar", "5.4", "BloodsugarType", "1"));
        assertEquals(expected("血糖5.4 mmol/L", "血糖7.9 mmol/L"), opened(HistoryBloodSugerJianceActivity.class));
    }

    @Test
    public void bloodOxygenHistory() {
        readings("Bo", v("Oxygen", "99"), v("Oxygen", "94"), v("Oxygen", "97"));
        assertEquals(expected("血氧97 %", "血氧94 %"), opened(HistoryBoJianceActivity.class));
    }

    @Test
    public void cholesterolHistory() {
        readings("Chol", v("Chol", "4.00"), v("Chol", "5.90"), v("Chol", "4.40"));
        assertEquals(expected("胆固醇4.40 mmol/L", "胆固醇5.90 mmol/L"), opened(HistoryCholJianceActivity.class));
    }

    @Test
    public void temperatureHistory() {
        readings("Temperature", v("Temperature", "36.4"), v("Temperature", "38.2"), v("Temperature", "36.7"));
        assertEquals(expected("体温36.7 °C", "体温38.2 °C"), opened(HistoryTemperatureJianceActivity.class));
    }

    @Test
    public void uricAcidHistory() {
        readings("Ua", v("Ua", "0.30"), v("Ua", "0.48"), v("Ua", "0.33"));
        assertEquals(expected("尿酸0.33 mmol/L", "尿酸0.48 mmol/L"), opened(HistoryUaJianceActivity.class));
    }

    @Test
    public void waistHipRatioHistory() {
        readings("Whr", v("Whr", "0.80"), v("Whr", "0.95"), v("Whr", "0.84"));
        assertEquals(expected("腰臀比0.84", "腰臀比0.95"), opened(HistoryWhrJianceActivity.class));
    }

    @Test
    public void heartRateHistory() {
        readings("PEEcg", v("Hr", "70"), v("Hr", "110"), v("Hr", "76"));
        assertEquals(expected("心电76 bpm", "心电110 bpm"), opened(HistoryXindianJianceActivity.class));
    }

    @Test
    public void aChosenStartDateListsTheOlderReadingsToo() {
        readings("Bo", v("Oxygen", "99"), v("Oxygen", "94"), v("Oxygen", "97"));
        Activity a = Robolectric.buildActivity(HistoryBoJianceActivity.class).setup().get();
        assertEquals(2, listed(a).size());
        // Opens the date dialog for the start date field date1.
        a.findViewById(R.id.date1).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Moving the first wheel back one row sets the start to the same day one year earlier, as
        // the date1 text checked below shows.
        Fixture.tapRow(picker.findViewById(R.id.dialog_date_finish_loop1), -1);
        picker.findViewById(R.id.dialog_date_finish_sure).performClick();
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1; the result has the form yyyy-MM-dd.
        String yearAgo = String.format("%d-%02d-%02d", c.get(Calendar.YEAR) - 1, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(yearAgo, ((TextView) a.findViewById(R.id.date1)).getText().toString());
        a.findViewById(R.id.btn_chaxun).performClick();
        List<String> rows = listed(a);
        // After btn_chaxun the 40-day reading joins as the third and oldest row, listed as a
        // device reading.
        assertEquals(3, rows.size());
        assertEquals(Fixture.day(40, "08:00:00") + " 仪器测量 血氧99 %", rows.get(2));
    }

    @Test
    public void nothingStoredListsNoRows() {
        // An oxygen reading exists, yet the uric acid screen lists no rows, so a screen lists only
        // its own type.
        me.measure("Bo", Fixture.day(1, "09:00:00"), "Oxygen", "97");
        assertEquals(0, opened(HistoryUaJianceActivity.class).size());
    }
}
