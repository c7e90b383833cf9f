/*
 * Tests the payment-password screen in both modes chosen by the type extra. "无" sets a first
 * password from two matching entries, while "有" changes an existing one and also needs the old
 * one. Results are read from the toast, whether the screen finishes, and the user's password2 in
 * the TestBackend store, which WalletFixture can preset. Length and mismatch errors are caught on
 * the screen with no updatePayPassword.html request. Only change mode shows the row that opens the
 * reset screen.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.widget.EditText;

import com.prilavan.TestBackend;
import com.prilavan.activity.mywollet.WalletFixture;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting (type "无") and changing (type "有") the payment password, as the callers open it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePayPSDActivityTest {

    private static ChangePayPSDActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePayPSDActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ChangePayPSDActivity.class, intent).setup().get();
    }

    private static void type(ChangePayPSDActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * password2 is the field of the stored user that holds the payment password.
     */
    private static Object stored(String zid) {
        return TestBackend.store().user(zid).get("password2");
    }

    @Test
    public void firstPayPasswordIsStored() {
        String zid = WalletFixture.signIn();
        ChangePayPSDActivity screen = open("无");
        // Set mode needs only the new password and its confirmation; no old password is typed.
        type(screen, R.id.pwd_input_agains, "480213");
        type(screen, R.id.newPwd_input, "480213");
        screen.findViewById(R.id.change_complete).performClick();
        // Waiting for the screen to finish lets the asynchronous save complete before the toast
        // and the store are read.
        TestBackend.idleUntil(screen::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("480213", stored(zid));
    }

    @Test
    public void payPasswordIsChangedWithTheOldOne() {
        String zid = WalletFixture.signIn();
        WalletFixture.payPassword(zid, "111111");
        ChangePayPSDActivity screen = open("有");
        type(screen, R.id.pwd_input, "111111");
        type(screen, R.id.pwd_input_agains, "592746");
        type(screen, R.id.newPwd_input, "592746");
        screen.findViewById(R.id.change_complete).performClick();
        TestBackend.idleUntil(screen::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("592746", stored(zid));
    }

    @Test
    public void wrongOldPasswordIsRefusedAndNothingChanges() {
        String zid = WalletFixture.signIn();
        WalletFixture.payPassword(zid, "111111");
        ChangePayPSDActivity screen = open("有");
        type(screen, R.id.pwd_input, "111112");
        type(screen, R.id.pwd_input_agains, "592746");
        type(screen, R.id.newPwd_input, "592746");
        screen.findViewById(R.id.change_complete).performClick();
        // A refused change keeps the screen open, so the wait is for the error toast instead.
        TestBackend.idleUntil(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("111111", stored(zid));
    }

    @Test
    public void shortOrMismatchedEntriesAreRefusedOnTheScreen() {
        String zid = WalletFixture.signIn();
        WalletFixture.payPassword(zid, "111111");
        int before = TestBackend.store().requests("updatePayPassword.html").size();
        ChangePayPSDActivity screen = open("有");
        // The old entry has five digits while both new entries have six, and the six-digit rule
        // rejects it before anything is sent.
        type(screen, R.id.pwd_input, "11111");
        type(screen, R.id.pwd_input_agains, "592746");
        type(screen, R.id.newPwd_input, "592746");
        screen.findViewById(R.id.change_complete).performClick();
        assertEquals("支付密码为6位数字", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.pwd_input, "111111");
        // Now only the new entry differs from the confirmation, by one digit. The screen clears
        // the new field, and both the request count and the stored password stay as they were.
        type(screen, R.id.newPwd_input, "592747");
        screen.findViewById(R.id.change_complete).performClick();
        assertEquals("两次输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.newPwd_input)).getText().toString());
        assertEquals(before, TestBackend.store().requests("updatePayPassword.html").size());
        assertEquals("111111", stored(zid));
    }

    @Test
    public void forgotRowOpensTheResetScreenInChangeModeOnly() {
        WalletFixture.signIn();
        // The forget row is hidden in set mode and shown in change mode, where tapping it starts
        // WolletForgetPassWordActivity.
        assertFalse(open("无").findViewById(R.id.forget1).isShown());
        ChangePayPSDActivity screen = open("有");
        assertTrue(screen.findViewById(R.id.forget1).isShown());
        screen.findViewById(R.id.forget1).performClick();
        assertEquals(WolletForgetPassWordActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
