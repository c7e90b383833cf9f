package com.prilavan.activity.jianceactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The report of the latest reading of one kind, as each dashboard opens it (extra "type"). */
@RunWith(RobolectricTestRunner.class)
public class JianceReportActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Fixture me;

    @Before
    public void signIn() {
        me = Fixture.signIn(app);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity report(String type) {
        Activity a = Robolectric.buildActivity(JianceReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JianceReportActivity.class).putExtra("type", type)).setup().get();
        Fixture.settle();
        return a;
    }

    @Test
    public void bloodPressureReportOfMineAndOfAChosenMember() {
        Fixture father = Fixture.account();
        HealthHooks.addFamily(TestBackend.store(), me.zid, father.zid, "父亲");
        me.measure("BloodPressure", Fixture.day(1, "08:00:00"), "HighPressure", "120", "LowPressure", "80");
        me.measure("BloodPressure", Fixture.day(0, "08:00:00"), "HighPressure", "128", "LowPressure", "95");
        father.measure("BloodPressure", Fixture.day(2, "18:20:00"), "HighPressure", "165", "LowPressure", "85");

        Activity a = report("5");
        assertEquals("您的血压检测报告", text(a, R.id.tv_baogao));
        assertEquals(Fixture.day(0, "08:00:00"), text(a, R.id.tv_time_set));
        assertEquals("偏高", text(a, R.id.tv_result_set));
        assertEquals("收缩压(高压)：128mmHg", text(a, R.id.tv_numerical_set));
        assertEquals("舒张压(低压)：95mmHg", text(a, R.id.tv_numerical_set1));
        assertEquals("收缩压(高压) 90-139 mmHg", text(a, R.id.tv_normalArea_set));

        Fixture.pick(a, R.id.user_icons, 1);
        Fixture.settle();
        assertEquals(Fixture.day(2, "18:20:00"), text(a, R.id.tv_time_set));
        assertEquals("高", text(a, R.id.tv_result_set));
        assertEquals("收缩压(高压)：165mmHg", text(a, R.id.tv_numerical_set));

        Fixture.pick(a, R.id.user_icons, 0);
        Fixture.settle();
        assertEquals("收缩压(高压)：128mmHg", text(a, R.id.tv_numerical_set));
    }

    @Test
    public void aChosenMemberWithoutAReadingOfTheKindIsSaidToHaveNone() {
        Fixture father = Fixture.account();
        HealthHooks.addFamily(TestBackend.store(), me.zid, father.zid, "父亲");
        me.measure("Temperature", Fixture.day(0, "07:01:00"), "Temperature", "36.6");

        Activity a = report("1");
        Fixture.pick(a, R.id.user_icons, 1);
        Fixture.settle();
        assertEquals("暂无检测数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachKindsReportShowsItsLatestValueAndNormalRange() {
        me.measure("MinFat", Fixture.day(0, "07:00:00"), "BMI", "24.5", "FatRate", "18", "BasicMetabolism", "1500");
        me.measure("Temperature", Fixture.day(0, "07:01:00"), "Temperature", "36.6");
        me.measure("Whr", Fixture.day(0, "07:02:00"), "Whr", "0.84");
        me.measure("Bo", Fixture.day(0, "07:03:00"), "Oxygen", "96");
        me.measure("PEEcg", Fixture.day(0, "07:04:00"), "Hr", "58");
        me.measure("Ua", Fixture.day(0, "07:05:00"), "Ua", "0.45");
        me.measure("Chol", Fixture.day(0, "07:06:00"), "Chol", "4.60");
        me.measure("BloodSugar", Fixture.day(0, "07:07:00"), "BloodSugar", "8.2", "BloodsugarType", "2");
        String[][] expected = {
                {"0", "您的人体成分检测报告", "偏高", "BMI24.5", "BMI18.5-23.9"},
                {"1", "您的体温检测报告", "正常", "36.6℃", "36.0-37.2 ℃"},
                {"2", "您的腰臀比检测报告", "正常", "0.84", "0.6-0.9"},
                {"3", "您的血氧检测报告", "正常", "96%", "95-100 %"},
                {"4", "您的心电检测报告", "偏低", "58bpm", "60-100 bpm"},
                {"6", "您的尿酸检测报告", "偏高", "0.45mmol/L", "0.15-0.42 mmol/L"},
                {"7", "您的胆固醇检测报告", "正常", "4.60mmol/L", "2.8-5.17 mmol/L"},
                {"8", "您的血糖检测报告", "偏高", "8.2mmol/L", "3.9-7.8 mmol/L"}};
        for (String[] e : expected) {
            Activity a = report(e[0]);
            assertEquals(e[1], text(a, R.id.tv_baogao));
            assertEquals(e[2], text(a, R.id.tv_result_set));
            assertEquals(e[3], text(a, R.id.tv_numerical_set));
            assertEquals(e[4], text(a, R.id.tv_normalArea_set));
        }
    }
}
