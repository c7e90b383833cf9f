/*
 * Tests resetting the wallet payment password on WolletForgetPassWordActivity. The screen is built
 * with no extras after WalletFixture signs a user in with a known pay password of "111111". Each
 * test asks for an SMS code, reads the code the backend sent to the user's mobile, fills in the
 * code and the new password twice, then presses next. On success the screen finishes and the
 * backend's password2 changes. On a rejection there is a toast, the screen stays open and
 * password2 keeps its old value.
 */
package com.prilavan.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.mywollet.WalletFixture;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Resetting a forgotten payment password with an SMS code to the signed-in user's phone. */
@RunWith(RobolectricTestRunner.class)
public class WolletForgetPassWordActivityTest {

    /**
     * Sets the field text directly; used for all three input fields.
     */
    private static void type(WolletForgetPassWordActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void newPayPasswordIsStoredAfterTheSmsCode() {
        String zid = WalletFixture.signIn();
        String mobile = WalletFixture.mobile(zid);
        WalletFixture.payPassword(zid, "111111");
        WolletForgetPassWordActivity screen = Robolectric.buildActivity(WolletForgetPassWordActivity.class).setup().get();
        String hint = ((TextView) screen.findViewById(R.id.tishi)).getText().toString();
        // The hint masks the mobile to its first three characters, four stars, and everything from
        // the eighth character on. For example, "13712345678" becomes "137****5678".
        assertEquals("更改支付密码需要短信确认，验证码将发送至手机：" + mobile.substring(0, 3) + "****" + mobile.substring(7) + "，请按提示操作。", hint);

        screen.findViewById(R.id.code_btn).performClick();
        // The code is sent asynchronously, so the test waits until the backend holds one for this
        // mobile before reading it.
        TestBackend.idleUntil(() -> TestBackend.store().lastSmsCode(mobile) != null);
        type(screen, R.id.edit_code, TestBackend.store().lastSmsCode(mobile));
        type(screen, R.id.edit_password, "305718");
        type(screen, R.id.edit_new_password, "305718");
        screen.findViewById(R.id.next).performClick();
        // The screen finishes only after the backend accepts the new password, so the test waits
        // for that before reading the toast and the stored value.
        TestBackend.idleUntil(screen::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("305718", TestBackend.store().user(zid).get("password2"));
    }

    @Test
    public void wrongCodeOrMismatchedPasswordsChangeNothing() {
        String zid = WalletFixture.signIn();
        String mobile = WalletFixture.mobile(zid);
        WalletFixture.payPassword(zid, "111111");
        WolletForgetPassWordActivity screen = Robolectric.buildActivity(WolletForgetPassWordActivity.class).setup().get();
        screen.findViewById(R.id.code_btn).performClick();
        TestBackend.idleUntil(() -> TestBackend.store().lastSmsCode(mobile) != null);
        String code = TestBackend.store().lastSmsCode(mobile);

        // This always picks a code different from the real one: "654321" when the real code is
        // "123456", otherwise "123456".
        type(screen, R.id.edit_code, code.equals("123456") ? "654321" : "123456");
        type(screen, R.id.edit_password, "305718");
        type(screen, R.id.edit_new_password, "305718");
        screen.findViewById(R.id.next).performClick();
        // Both passwords match here, so only the wrong code can cause the refusal.
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.edit_code, code);
        // Now the code is right, but the confirmation differs from the first password in its last
        // digit.
        type(screen, R.id.edit_new_password, "305719");
        screen.findViewById(R.id.next).performClick();
        assertEquals("两次输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("111111", TestBackend.store().user(zid).get("password2"));
    }
}
