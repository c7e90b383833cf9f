/*
 * Drives the measurement dashboards with readings stored for the signed-in user and for a mother
 * linked through HealthHooks. dashboard() checks one screen end to end. It covers the latest value
 * and its status, the week and day charts drawn through Fixture.draw, and switching the member
 * picker to the mother and back. It also checks the classes, and the report type, that the manual,
 * trend and report rows start. Other tests check the drawn geometry: lines joining dots, exact
 * pixel heights on a chart's scale, rising readings plotting higher, and points kept across
 * redraws. Fixture.settle runs pending work between steps.
 */
package com.prilavan.activity.jianceactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.history.HistoryBloodPressureJianceActivity;
import com.prilavan.activity.history.HistoryBloodSugerJianceActivity;
import com.prilavan.activity.history.HistoryBoJianceActivity;
import com.prilavan.activity.history.HistoryCholJianceActivity;
import com.prilavan.activity.history.HistoryTemperatureJianceActivity;
import com.prilavan.activity.history.HistoryUaJianceActivity;
import com.prilavan.activity.history.HistoryWhrJianceActivity;
import com.prilavan.activity.history.HistoryXindianJianceActivity;
import com.prilavan.activity.shoudongceliang.ShoudongBloodPressureActivity;
import com.prilavan.activity.shoudongceliang.ShoudongBloodSugarActivity;
import com.prilavan.activity.shoudongceliang.ShoudongBoActivity;
import com.prilavan.activity.shoudongceliang.ShoudongCholActivity;
import com.prilavan.activity.shoudongceliang.ShoudongPEEcgActivity;
import com.prilavan.activity.shoudongceliang.ShoudongTemperatureActivity;
import com.prilavan.activity.shoudongceliang.ShoudongUaActivity;
import com.prilavan.activity.shoudongceliang.ShoudongWhrActivity;
import com.prilavan.health.Fixture;
import com.prilavan.prilavan.R;
import com.prilavan.stub.HealthHooks;
import com.prilavan.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nine measurement dashboards: latest value, week and day charts, member picker, the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class JianceDashboardsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Fixture me;
    private Fixture mother;

    @Before
    public void signIn() {
        me = Fixture.signIn(app);
        // Own-row name in the member popup, checked in the blood-pressure test.
        SPUtils.put(app, "userName", "小明");
        mother = Fixture.account();
        // Links the mother's account to me as 母亲; the tests pick her at index 1 of the member
        // picker.
        HealthHooks.addFamily(TestBackend.store(), me.zid, mother.zid, "母亲");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String started(Activity a, int row) {
        a.findViewById(row).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Describes what a tap started as the class name, plus a space and the type extra when
        // present, e.g. JianceReportActivity's name followed by " 5".
        return next.getComponent().getClassName() + (next.hasExtra("type") ? " " + next.getStringExtra("type") : "");
    }

    /** Shows a tab (week rl_zhou, day rl_ri) and returns what its chart draws when the reply is in. */
    private static Fixture.Drawn plotted(Activity a, View chart, int tab) {
        return plotted(a, chart, tab, 500);
    }

    /**
     * Draws once at the given size before tapping the tab. After the reply settles it draws again
     * at the same size and returns only that second drawing.
     */
    private static Fixture.Drawn plotted(Activity a, View chart, int tab, int height) {
        Fixture.settle();
        Fixture.draw(chart, 1080, height);
        a.findViewById(tab).performClick();
        Fixture.settle();
        return Fixture.draw(chart, 1080, height);
    }

    /**
     * Opens a dashboard whose readings are stored (mine: two days ago and two today, 09:30 the
     * latest; the member's one yesterday) and checks each of its jobs.
     */
    private <A extends Activity> A dashboard(Class<A> screen, Function<A, View> chart, int valueView, String latest,
                                            String status, int weekDots, int dayDots, String member,
                                            Class<?> manual, Class<?> history, String reportType) {
        A a = Robolectric.buildActivity(screen).setup().get();
        // The latest reading arrives asynchronously, so the test waits on the value text. 09:30
        // today is my newest reading.
        TestBackend.idleUntil(() -> latest.equals(text(a, valueView)));
        assertEquals(status, text(a, R.id.btn_jiance));
        assertEquals(Fixture.day(0, "09:30:00"), text(a, R.id.createTime));

        Fixture.Drawn week = plotted(a, chart.apply(a), R.id.rl_zhou);
        // The week chart plots all three of my readings, or six dots for blood pressure's two
        // series. Its labels include both two days ago and today.
        assertEquals(weekDots, week.dots.size());
        assertTrue(week.texts.toString(), week.texts.contains(Fixture.label(2)) && week.texts.contains(Fixture.label(0)));
        Fixture.Drawn today = plotted(a, chart.apply(a), R.id.rl_ri);
        // The day chart plots only today's two readings, or four for blood pressure.
        assertEquals(dayDots, today.dots.size());

        Fixture.pick(a, R.id.user_icon, 1);
        // Index 1 is the mother, so the value becomes her single reading from yesterday at 10:00.
        TestBackend.idleUntil(() -> member.equals(text(a, valueView)));
        assertEquals("母亲", text(a, R.id.frandName));
        assertEquals(Fixture.day(1, "10:00:00"), text(a, R.id.createTime));
        // Index 0 switches back to me, restoring my latest value and the 我 label.
        Fixture.pick(a, R.id.user_icon, 0);
        Fixture.settle();
        assertEquals(latest, text(a, valueView));
        assertEquals("我", text(a, R.id.frandName));

        assertEquals(manual.getName(), started(a, R.id.shoudong_rl));
        assertEquals(history.getName(), started(a, R.id.qushi));
        // The report screen gets a type extra that differs per dashboard, for example "5" for
        // blood pressure.
        assertEquals(JianceReportActivity.class.getName() + " " + reportType, started(a, R.id.rl_report));
        return a;
    }

    /** Stores three readings of mine (one two days ago, two today) and one of the member's. */
    private void readings(String type, Object[] old, Object[] early, Object[] last, Object[] members) {
        // Times are chosen so the day chart sees only the 07:10 and 09:30 readings, the week chart
        // all three, and the mother's reading sits on neither of my charts.
        me.measure(type, Fixture.day(2, "08:00:00"), old);
        me.measure(type, Fixture.day(0, "07:10:00"), early);
        me.measure(type, Fixture.day(0, "09:30:00"), last);
        mother.measure(type, Fixture.day(1, "10:00:00"), members);
    }

    private static Object[] v(Object... kv) {
        return kv;
    }

    @Test
    public void bloodPressureDashboard() {
        readings("BloodPressure", v("HighPressure", "118", "LowPressure", "76"), v("HighPressure", "122", "LowPressure", "78"),
                v("HighPressure", "150", "LowPressure", "88"), v("HighPressure", "100", "LowPressure", "65"));
        // For blood pressure, valueView is the high-pressure field; 150 gets the 偏高 status.
        XueYaJianceActivity a = dashboard(XueYaJianceActivity.class, x -> x.xueyas_view, R.id.jiance_gaoya_value, "150", "偏高",
                6, 4, "100", ShoudongBloodPressureActivity.class, HistoryBloodPressureJianceActivity.class, "5");
        // The low-pressure field shows the latest reading's 88.
        assertEquals("88", text(a, R.id.jiance_diya_value));
        // The blood-pressure chart draws its unit label.
        assertTrue(Fixture.draw(a.xueyas_view, 1080, 500).texts.contains("(mmHg)"));
        Fixture.pick(a, R.id.user_icon, 0);
        // The stored userName is the name in the popup's own row.
        assertEquals("小明", ((TextView) Fixture.popup().getContentView().findViewById(R.id.rl_my).findViewById(R.id.popupwindow_name)).getText().toString());
    }

    @Test
    public void bloodPressureLinesRunThroughTheirDotsOnTheGridsScale() {
        // Four readings: one two days ago and three today. The week chart plots all four and the
        // day chart the last three.
        me.measure("BloodPressure", Fixture.day(2, "08:00:00"), "HighPressure", "90", "LowPressure", "70");
        me.measure("BloodPressure", Fixture.day(0, "07:10:00"), "HighPressure", "125", "LowPressure", "60");
        me.measure("BloodPressure", Fixture.day(0, "08:20:00"), "HighPressure", "129", "LowPressure", "84");
        me.measure("BloodPressure", Fixture.day(0, "09:30:00"), "HighPressure", "140", "LowPressure", "90");
        XueYaJianceActivity a = Robolectric.buildActivity(XueYaJianceActivity.class).setup().get();
        TestBackend.idleUntil(() -> "140".equals(text(a, R.id.jiance_gaoya_value)));
        // 300 px high: 60 px between grid rows, and row 4 (129) at 260 - 4 * 60 = 20
        Fixture.Drawn week = plotted(a, a.xueyas_view, R.id.rl_zhou, 300);
        Fixture.Drawn day = plotted(a, a.xueyas_view, R.id.rl_ri, 300);
        for (Fixture.Drawn chart : Arrays.asList(week, day)) {
            // systolic dots, then diastolic dots; each series' segments join its dots in turn
            int points = chart.dots.size() / 2;
            // Both series' segments are drawn in #00BCD4, and Fixture.Drawn groups lines by
            // colour.
            List<float[]> lines = chart.lines.get(Color.parseColor("#00BCD4"));
            // n points give n - 1 segments per series, so the week's 4 points give 2 * 3 = 6
            // segments.
            assertEquals(2 * (points - 1), lines.size());
            for (int series = 0; series < 2; series++) {
                for (int i = 1; i < points; i++) {
                    // Segment i - 1 of a series runs from its dot i - 1 to its dot i, checked to
                    // within 0.01 px.
                    float[] line = lines.get(series * (points - 1) + i - 1);
                    assertArrayEquals(chart.dots.get(series * points + i - 1), new float[]{line[0], line[1]}, 0.01f);
                    assertArrayEquals(chart.dots.get(series * points + i), new float[]{line[2], line[3]}, 0.01f);
                }
            }
        }
        // 140 stands 11 units of 60/100 px above the 129 row, and 125 at one height, on both charts
        assertEquals(20 - 11 * 0.6f, week.dots.get(3)[1], 0.01f);
        // Day dot 2 is the same 140 reading, at the same 13.4 px.
        assertEquals(20 - 11 * 0.6f, day.dots.get(2)[1], 0.01f);
        // Week dot 1 and day dot 0 are both the 125 reading from 07:10, so they must stand equally
        // high.
        assertEquals(week.dots.get(1)[1], day.dots.get(0)[1], 0.01f);
    }

    @Test
    public void bloodSugarDashboard() {
        readings("BloodSugar", v("BloodSugar", "5.2", "BloodsugarType", "1"), v("BloodSugar", "5.8", "BloodsugarType", "1"),
                v("BloodSugar", "6.5", "BloodsugarType", "1"), v("BloodSugar", "5.6", "BloodsugarType", "1"));
        dashboard(XueTangJianceActivity.class, x -> x.xuetang_view, R.id.jiance_value, "6.5", "偏高",
                3, 2, "5.6", ShoudongBloodSugarActivity.class, HistoryBloodSugerJianceActivity.class, "8");
    }

    @Test
    public void bloodOxygenDashboard() {
        readings("Bo", v("Oxygen", "97"), v("Oxygen", "96"), v("Oxygen", "93"), v("Oxygen", "98"));
        dashboard(XueYangJianceActivity.class, x -> x.xueyang_view, R.id.jiance_value, "93", "偏低",
                3, 2, "98", ShoudongBoActivity.class, HistoryBoJianceActivity.class, "3");
    }

    @Test
    public void temperatureDashboardWithAverageHighestAndLowest() {
        readings("Temperature", v("Temperature", "36.5"), v("Temperature", "36.8"), v("Temperature", "37.6"),
                v("Temperature", "36.6"));
        TiwenJianceActivity a = dashboard(TiwenJianceActivity.class, x -> x.temperature_view, R.id.jiance_value, "37.6", "偏高",
                3, 2, "36.6", ShoudongTemperatureActivity.class, HistoryTemperatureJianceActivity.class, "1");
        a.findViewById(R.id.rl_ri).performClick();
        Fixture.settle();
        // The day tab takes today's 36.8 and 37.6: average 37.2, highest 37.6, lowest 36.8.
        assertEquals("37.2℃", text(a, R.id.everage));
        assertEquals("37.6℃", text(a, R.id.height_ti));
        assertEquals("36.8℃", text(a, R.id.low_ti));
        a.findViewById(R.id.rl_zhou).performClick();
        Fixture.settle();
        // The week tab adds 36.5: (36.5 + 36.8 + 37.6) / 3 = 36.97, shown cut to one digit as
        // 36.9, and the lowest becomes 36.5.
        assertEquals("36.9℃", text(a, R.id.everage));
        assertEquals("36.5℃", text(a, R.id.low_ti));
    }

    @Test
    public void heartRateDashboard() {
        readings("PEEcg", v("Hr", "72"), v("Hr", "80"), v("Hr", "105"), v("Hr", "66"));
        dashboard(XindianJianceActivity.class, x -> x.xindian_view, R.id.jiance_value, "105", "偏高",
                3, 2, "66", ShoudongPEEcgActivity.class, HistoryXindianJianceActivity.class, "4");
    }

    @Test
    public void bodyCompositionDashboard() {
        readings("MinFat", v("BMI", "21.5", "FatRate", "18.0", "BasicMetabolism", "1500"),
                v("BMI", "22.0", "FatRate", "18.5", "BasicMetabolism", "1500"),
                v("BMI", "25.3", "FatRate", "22.0", "BasicMetabolism", "1480"),
                v("BMI", "20.1", "FatRate", "16.0", "BasicMetabolism", "1300"));
        // The body-composition dashboard shows BMI as its value. The manual and trend rows are
        // expected to start the uric acid screens, and its report type is "0".
        dashboard(MinFatJianceActivity.class, x -> x.minfat_view, R.id.jiance_value, "25.3", "偏高",
                3, 2, "20.1", ShoudongUaActivity.class, HistoryUaJianceActivity.class, "0");
    }

    @Test
    public void uricAcidDashboard() {
        readings("Ua", v("Ua", "0.30"), v("Ua", "0.35"), v("Ua", "0.45"), v("Ua", "0.25"));
        dashboard(UaJianceActivity.class, x -> x.ua_view, R.id.jiance_value, "0.45", "偏高",
                3, 2, "0.25", ShoudongUaActivity.class, HistoryUaJianceActivity.class, "6");
    }

    @Test
    public void readingsWithOtherNumbersOfFractionDigitsKeepTheChartsScale() {
        // The readings have 0, 1 and 2 fraction digits (22, 21.5, 23.05), and they still have to
        // plot in rising order.
        readings("MinFat", v("BMI", "21.5", "FatRate", "18.0", "BasicMetabolism", "1500"),
                v("BMI", "22", "FatRate", "18.5", "BasicMetabolism", "1500"),
                v("BMI", "23.05", "FatRate", "19.0", "BasicMetabolism", "1480"),
                v("BMI", "20.1", "FatRate", "16.0", "BasicMetabolism", "1300"));
        risingOnBothCharts(MinFatJianceActivity.class, x -> x.minfat_view, "23.05");
        // Stored for me in addition to the MinFat readings; each dashboard reads only its own
        // type.
        readings("Ua", v("Ua", "0.25"), v("Ua", "0.3"), v("Ua", "0.45"), v("Ua", "0.2"));
        risingOnBothCharts(UaJianceActivity.class, x -> x.ua_view, "0.45");
        readings("Temperature", v("Temperature", "36.5"), v("Temperature", "36.65"), v("Temperature", "37.6"),
                v("Temperature", "36.6"));
        risingOnBothCharts(TiwenJianceActivity.class, x -> x.temperature_view, "37.6");
    }

    /** Opens a screen whose stored readings of mine rise; both its charts plot them rising. */
    private <A extends Activity> void risingOnBothCharts(Class<A> screen, Function<A, View> chart, String latest) {
        A a = Robolectric.buildActivity(screen).setup().get();
        TestBackend.idleUntil(() -> latest.equals(text(a, R.id.jiance_value)));
        Fixture.Drawn today = plotted(a, chart.apply(a), R.id.rl_ri);
        assertEquals(2, today.dots.size());
        // Today's two readings: 22 then 23.05 for body composition, for example.
        risingInsideThePlot(today);
        Fixture.Drawn week = plotted(a, chart.apply(a), R.id.rl_zhou);
        // The week chart adds the reading from two days ago, giving three dots.
        assertEquals(3, week.dots.size());
        risingInsideThePlot(week);
    }

    @Test
    public void chartsOfTheLayoutsHeightAtMdpiPlaceReadingsByTheExactRowSpacing() {
        // 220 px high: 73 px between rows over the 180-px baseline
        me.measure("Temperature", Fixture.day(0, "09:30:00"), "Temperature", "36.9");
        TiwenJianceActivity temperature = Robolectric.buildActivity(TiwenJianceActivity.class).setup().get();
        TestBackend.idleUntil(() -> "36.9".equals(text(temperature, R.id.jiance_value)));
        // 36.9 must plot at 180 - 73 - 9 * 7.3 = 41.3 px.
        assertEquals(180 - 73 - 9 * 7.3f, plotted(temperature, temperature.temperature_view, R.id.rl_ri, 220).dots.get(0)[1], 0.01f);

        me.measure("Bo", Fixture.day(0, "09:30:00"), "Oxygen", "98");
        XueYangJianceActivity oxygen = Robolectric.buildActivity(XueYangJianceActivity.class).setup().get();
        TestBackend.idleUntil(() -> "98".equals(text(oxygen, R.id.jiance_value)));
        // 98 must plot at 180 - 146 - 21.9 = 12.1 px.
        assertEquals(180 - 2 * 73 - 3 * 7.3f, plotted(oxygen, oxygen.xueyang_view, R.id.rl_ri, 220).dots.get(0)[1], 0.01f);

        me.measure("Ua", Fixture.day(0, "09:30:00"), "Ua", "0.3");
        UaJianceActivity ua = Robolectric.buildActivity(UaJianceActivity.class).setup().get();
        TestBackend.idleUntil(() -> "0.3".equals(text(ua, R.id.jiance_value)));
        // 0.3 must plot at 180 - 73 - 151 * 0.073 = 95.98 px.
        assertEquals(180 - 73 - 151 * 0.073f, plotted(ua, ua.ua_view, R.id.rl_ri, 220).dots.get(0)[1], 0.01f);
    }

    @Test
    public void cholesterolDashboard() {
        readings("Chol", v("Chol", "4.20"), v("Chol", "4.80"), v("Chol", "5.60"), v("Chol", "3.90"));
        dashboard(DanguchunJianceActivity.class, x -> x.xueya_view, R.id.jiance_value, "5.60", "偏高",
                3, 2, "3.90", ShoudongCholActivity.class, HistoryCholJianceActivity.class, "7");
    }

    @Test
    public void waistHipRatioDashboard() {
        readings("Whr", v("Whr", "0.82"), v("Whr", "0.85"), v("Whr", "0.93"), v("Whr", "0.78"));
        YaotunbiJianceActivity a = dashboard(YaotunbiJianceActivity.class, x -> x.yaotunbi_view, R.id.jiance_value, "0.93", "偏高",
                3, 2, "0.78", ShoudongWhrActivity.class, HistoryWhrJianceActivity.class, "2");
        // The waist-hip dashboard also plots its rising readings inside the chart on both tabs.
        risingInsideThePlot(plotted(a, a.yaotunbi_view, R.id.rl_ri));
        risingInsideThePlot(plotted(a, a.yaotunbi_view, R.id.rl_zhou));
    }

    /** Every dot inside the 500-px chart; the readings rise with time, so a later dot stands higher. */
    private static void risingInsideThePlot(Fixture.Drawn chart) {
        for (float[] p : chart.dots) {
            // y must lie strictly inside the 500-px height that plotted() draws at.
            assertTrue("y " + p[1], p[1] > 0 && p[1] < 500);
            for (float[] later : chart.dots) {
                // Any dot to the right of p must stand higher, with a smaller y, since the
                // readings rise over time.
                assertTrue(later[0] <= p[0] || later[1] < p[1]);
            }
        }
    }

    @Test
    public void aDashboardWithoutReadingsShowsNoValueAndUnknown() {
        // Only the mother has an oxygen reading, so my dashboard shows an empty value, 未知 and no
        // week dots.
        mother.measure("Bo", Fixture.day(0, "08:00:00"), "Oxygen", "97");
        XueYangJianceActivity a = Robolectric.buildActivity(XueYangJianceActivity.class).setup().get();
        Fixture.settle();
        assertEquals("", text(a, R.id.jiance_value));
        assertEquals("未知", text(a, R.id.btn_jiance));
        assertEquals(0, plotted(a, a.xueyang_view, R.id.rl_zhou).dots.size());
    }

    @Test
    public void aRedrawKeepsTheChartsPoints() {
        readings("BloodSugar", v("BloodSugar", "5.2", "BloodsugarType", "1"), v("BloodSugar", "5.8", "BloodsugarType", "1"),
                v("BloodSugar", "6.5", "BloodsugarType", "1"), v("BloodSugar", "5.6", "BloodsugarType", "1"));
        XueTangJianceActivity a = Robolectric.buildActivity(XueTangJianceActivity.class).setup().get();
        TestBackend.idleUntil(() -> "6.5".equals(text(a, R.id.jiance_value)));
        // After the day reply, the chart holds today's two readings.
        assertEquals(2, plotted(a, a.xuetang_view, R.id.rl_ri).dots.size());
        // the system draws the chart again (a scroll, a layout pass, back on the screen): the points stay
        assertEquals(2, Fixture.draw(a.xuetang_view, 1080, 500).dots.size());
        // a new reply replaces them instead of adding to them
        a.findViewById(R.id.rl_zhou).performClick();
        Fixture.settle();
        // The week reply gives three dots, not the day's two plus three.
        assertEquals(3, Fixture.draw(a.xuetang_view, 1080, 500).dots.size());
        assertEquals(3, Fixture.draw(a.xuetang_view, 1080, 500).dots.size());
    }
}
