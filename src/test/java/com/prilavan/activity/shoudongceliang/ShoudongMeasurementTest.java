/*
 * Fills each manual-entry measurement screen by typing into its fields or dragging its scale view,
 * saves, and checks the reading the backend stored for the signed-in fixture. The refusal tests
 * check that bad input shows a toast, stores nothing and keeps the screen open. saved() and
 * refused() hold these two outcomes. saved waits for a stored reading and for the screen to
 * finish. refused runs the looper briefly and asserts nothing changed. Every test starts from a
 * fresh Fixture.signIn in signIn().
 */
package com.prilavan.activity.shoudongceliang;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.health.Fixture;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entering a measurement by hand, one screen per kind, and the screens' own checks. */
@RunWith(RobolectricTestRunner.class)
public class ShoudongMeasurementTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Signed in again before each test; its stored() list is what saved() and refused() read.
     */
    private Fixture me;

    @Before
    public void signIn() {
        me = Fixture.signIn(app);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Saves, waits for the stored reading and checks the screen said so and closed. */
    private Map<String, Object> saved(Activity a, int saveButton, String type) {
        // MeasureTime is rebuilt from the screen's own fields before the click. Where the screen
        // has no time field, it is the date field alone plus ":00". Otherwise it is the date, a
        // space, the time and ":00".
        String when = a.findViewById(R.id.shijian_input) == null ? text(a, R.id.riqi_xuanze) + ":00"
                : text(a, R.id.riqi_xuanze) + " " + text(a, R.id.shijian_input) + ":00";
        a.findViewById(saveButton).performClick();
        // Two waits in this order: first the upload has reached the backend, then the screen has
        // finished after the success reply; the toast is checked only after both.
        TestBackend.idleUntil(() -> !me.stored().isEmpty());
        TestBackend.idleUntil(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The first stored entry is taken as the one this save made.
        Map<String, Object> m = me.stored().get(0);
        assertEquals(type, m.get("MeasureType"));
        assertEquals(when, m.get("MeasureTime"));
        return m;
    }

    @Test
    public void bloodPressureTypedIsStored() {
        Activity a = Robolectric.buildActivity(ShoudongBloodPressureActivity.class).setup().get();
        type(a, R.id.ed_gaoya, "135");
        type(a, R.id.ed_diya, "85");
        Map<String, Object> m = saved(a, R.id.bt_xueya_save, "BloodPressure");
        assertEquals("135", m.get("HighPressure"));
        assertEquals("85", m.get("LowPressure"));
    }

    @Test
    public void bloodSugarFromTheRulerWithItsMealPeriodIsStored() {
        Activity a = Robolectric.buildActivity(ShoudongBloodSugarActivity.class).setup().get();
        // Drag distances are written as a count of ruler steps times 8 pixels; 23 steps this way
        // is expected to read 6.3.
        Fixture.drag(a.findViewById(R.id.scaleview), -8 * 23);
        // Picks the meal period behind rl_zaocanqian, stored as BloodsugarType "1"; without a pick
        // the save is refused, as bloodSugarWithoutAMealPeriodAsksForOne shows.
        a.findViewById(R.id.rl_zaocanqian).performClick();
        Map<String, Object> m = saved(a, R.id.bt_tiwen_save, "BloodSugar");
        assertEquals("6.3", m.get("BloodSugar"));
        assertEquals("1", m.get("BloodsugarType"));
    }

    @Test
    public void bloodOxygenFromTheRulerIsStored() {
        Activity a = Robolectric.buildActivity(ShoudongBoActivity.class).setup().get();
        Fixture.drag(a.findViewById(R.id.scaleview), 8 * 3);
        Map<String, Object> m = saved(a, R.id.bt_tiwen_save, "Bo");
        assertEquals("92.0", m.get("Oxygen"));
    }

    @Test
    public void cholesterolTypedIsStoredWithTwoDecimals() {
        Activity a = Robolectric.buildActivity(ShoudongCholActivity.class).setup().get();
        type(a, R.id.ed_danguchun, "5.6");
        Map<String, Object> m = saved(a, R.id.bt_danguchun_save, "Chol");
        // Typed 5.6 is stored with two decimals as "5.60".
        assertEquals("5.60", m.get("Chol"));
    }

    @Test
    public void heartRateFromTheRulerIsStored() {
        Activity a = Robolectric.buildActivity(ShoudongPEEcgActivity.class).setup().get();
        // 300 − 72 = 228 steps; the screen's own number must already read 72 before saving.
        Fixture.drag(a.findViewById(R.id.scaleview), 8 * (300 - 72));
        assertEquals("72", text(a, R.id.tvNumber));
        Map<String, Object> m = saved(a, R.id.bt_xindian_save, "PEEcg");
        assertEquals("72", m.get("Hr"));
    }

    @Test
    public void temperatureFromTheRulerIsStored() {
        Activity a = Robolectric.buildActivity(ShoudongTemperatureActivity.class).setup().get();
        Fixture.drag(a.findViewById(R.id.scaleview), -8 * 13);
        Map<String, Object> m = saved(a, R.id.bt_tiwen_save, "Temperature");
        assertEquals("37.8", m.get("Temperature"));
    }

    @Test
    public void uricAcidTypedIsStored() {
        Activity a = Robolectric.buildActivity(ShoudongUaActivity.class).setup().get();
        type(a, R.id.ed_niaosuan, "0.386");
        Map<String, Object> m = saved(a, R.id.bt_niaosuan_save, "Ua");
        // 0.386 is stored rounded to two decimals, "0.39".
        assertEquals("0.39", m.get("Ua"));
    }

    @Test
    public void waistAndHipFromTheRulersAreStoredWithTheirRatio() {
        Activity a = Robolectric.buildActivity(ShoudongWhrActivity.class).setup().get();
        Fixture.drag(a.findViewById(R.id.scaleview_yaowei), 8 * 80);
        Fixture.drag(a.findViewById(R.id.scaleview_tunwei), -8 * 16);
        Map<String, Object> m = saved(a, R.id.bt_yaotunbi_save, "Whr");
        assertEquals("72.0", m.get("Waistline"));
        assertEquals("96.0", m.get("Hipline"));
        // The ratio is waist over hip, 72.0 / 96.0 = 0.75, compared as a number.
        assertEquals(0.75, Double.parseDouble(m.get("Whr").toString()), 1e-9);
    }

    /** Clicks save and checks the toast, that nothing was stored and the screen stays. */
    private void refused(Activity a, int saveButton, String toast) throws InterruptedException {
        a.findViewById(saveButton).performClick();
        // A short real sleep, then one main-looper run, so anything the click posted has run
        // before the toast and the empty store are checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(me.stored().isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void bloodPressureRefusesAnEmptyFieldALowAboveTheHighAndAValueOutOfRange() throws InterruptedException {
        Activity a = Robolectric.buildActivity(ShoudongBloodPressureActivity.class).setup().get();
        type(a, R.id.ed_gaoya, "120");
        // Only the high field is filled, so the empty-field message comes first.
        refused(a, R.id.bt_xueya_save, "输入不能为空，请重新输入");
        type(a, R.id.ed_diya, "120");
        // Low equal to high, 120 and 120, is already refused with the low-above-high message.
        refused(a, R.id.bt_xueya_save, "低压值不可高于高压值，请重新输入");
        type(a, R.id.ed_gaoya, "260");
        refused(a, R.id.bt_xueya_save, "输入的值超出范围，请重新输入");
        // An out-of-range value clears only the field it was in; the low value stays.
        assertEquals("", text(a, R.id.ed_gaoya));
        assertEquals("120", text(a, R.id.ed_diya));
    }

    @Test
    public void savingWithoutAnIdNumberAsksForIt() throws InterruptedException {
        // Blank ID number; the blood pressure and ECG screens refuse with different wording.
        SPUtils.put(app, "IDcode", "");
        Activity a = Robolectric.buildActivity(ShoudongBloodPressureActivity.class).setup().get();
        type(a, R.id.ed_gaoya, "120");
        type(a, R.id.ed_diya, "80");
        refused(a, R.id.bt_xueya_save, "请补全身份证号");
        Activity ecg = Robolectric.buildActivity(ShoudongPEEcgActivity.class).setup().get();
        // The ECG screen shows its ID message even though its ruler was never moved.
        refused(ecg, R.id.bt_xindian_save, "请填写身份证号");
    }

    @Test
    public void bloodSugarWithoutAMealPeriodAsksForOne() throws InterruptedException {
        Activity a = Robolectric.buildActivity(ShoudongBloodSugarActivity.class).setup().get();
        // Neither a meal period nor a drag is chosen before saving.
        refused(a, R.id.bt_tiwen_save, "选择时间段");
    }

    @Test
    public void cholesterolOutOfRangeIsRefusedAndCleared() throws InterruptedException {
        Activity a = Robolectric.buildActivity(ShoudongCholActivity.class).setup().get();
        type(a, R.id.ed_danguchun, "12");
        refused(a, R.id.bt_danguchun_save, "输入的值超出范围，请重新输入");
        // Like blood pressure, the out-of-range field is cleared after refusal.
        assertEquals("", text(a, R.id.ed_danguchun));
    }

    @Test
    public void uricAcidRefusesAnEmptyFieldAndAValueOutOfRange() throws InterruptedException {
        Activity a = Robolectric.buildActivity(ShoudongUaActivity.class).setup().get();
        refused(a, R.id.bt_niaosuan_save, "输入不能为空，请重新输入");
        type(a, R.id.ed_niaosuan, "1.5");
        // 1.5 gets its own wording, not the generic out-of-range one.
        refused(a, R.id.bt_niaosuan_save, "您输入的数值超出人类范围");
    }

    @Test
    public void waistHipRatioOutOfRangeIsRefused() throws InterruptedException {
        Activity a = Robolectric.buildActivity(ShoudongWhrActivity.class).setup().get();
        // Only the hip ruler moves, 60 steps, and the ratio with the waist at its start value
        // falls outside the accepted range.
        Fixture.drag(a.findViewById(R.id.scaleview_tunwei), 8 * 60);
        refused(a, R.id.bt_yaotunbi_save, "比例超出范围");
    }

    @Test
    public void uricAcidRefusesALoneDot() throws InterruptedException {
        Activity a = Robolectric.buildActivity(ShoudongUaActivity.class).setup().get();
        type(a, R.id.ed_niaosuan, ".");
        // A lone "." counts as a format error rather than an empty field.
        refused(a, R.id.bt_niaosuan_save, "输入格式不正确，请重新输入");
    }
}
