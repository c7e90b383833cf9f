/*
 * Walks the forgotten-password flow from LoginActivity through ForgetPsdActivity to
 * ConfirmPsdActivity. Each next screen is built from the Intent the previous one started, as
 * reported by shadowOf(...).getNextStartedActivity(). requestCode types the phone, taps the code
 * button and polls the store until it records an SMS code for that phone, and the test types that
 * code back. The tests cover the full success path, including that the old password then fails to
 * log in. They also check that a wrong code, an unknown phone, a bad new password or a refused
 * reset keeps the user on the same screen.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.view.View;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.prilavan.activity.Accounts.awaitStarted;
import static com.prilavan.activity.Accounts.awaitToast;
import static com.prilavan.activity.Accounts.click;
import static com.prilavan.activity.Accounts.requests;
import static com.prilavan.activity.Accounts.text;
import static com.prilavan.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Forgotten password: the SMS code for the account's phone (ForgetPsdActivity), then the new password (ConfirmPsdActivity). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPsdActivityTest {

    /** The reset screen as the login screen opens it. */
    private static ForgetPsdActivity openForget() {
        // The reset screen is built from the Intent the login screen started, so it receives
        // whatever extras the login screen sends.
        LoginActivity login = LoginActivityTest.openLogin();
        click(login, R.id.forgetPsd);
        return Robolectric.buildActivity(ForgetPsdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Asks for the code of this phone; returns the code the stand-in recorded. */
    private static String requestCode(ForgetPsdActivity forget, String phone) {
        type(forget, R.id.telNo_input, phone);
        click(forget, R.id.forgetpsd_getyanzhengma);
        // The code is read from the store, because the screen shows only a toast and the masked
        // phone. The number must belong to an account, since an unknown phone gets no code (see
        // the second test).
        TestBackend.idleUntil(() -> TestBackend.store().lastSmsCode(phone) != null);
        return TestBackend.store().lastSmsCode(phone);
    }

    /** The new-password screen reached with the right code. */
    private static ConfirmPsdActivity openConfirm(Map<String, Object> user) {
        ForgetPsdActivity forget = openForget();
        String code = requestCode(forget, user.get("mobile").toString());
        // Checking the send toast here makes a failed code request stop the helper before the code
        // is typed.
        awaitToast("验证码发送成功，请在5分钟内完成验证");
        type(forget, R.id.yanzhengma_input, code);
        click(forget, R.id.neststep);
        Intent confirm = shadowOf(forget).getNextStartedActivity();
        // Fails early if the next step started some other screen, before that Intent is used to
        // build a ConfirmPsdActivity.
        assertEquals(ConfirmPsdActivity.class.getName(), confirm.getComponent().getClassName());
        return Robolectric.buildActivity(ConfirmPsdActivity.class, confirm).setup().get();
    }

    @Test
    public void resetThePasswordWithTheSmsCodeThenOnlyTheNewOneLogsIn() {
        Map<String, Object> user = Accounts.newUser("old123");
        String phone = user.get("mobile").toString();
        ForgetPsdActivity forget = openForget();
        String code = requestCode(forget, phone);
        // The masked phone line is filled only after the reply is handled, so the test waits until
        // it is non-empty.
        TestBackend.idleUntil(() -> text(forget, R.id.tv_phone).length() > 0);
        assertEquals("已经给" + phone.substring(0, 3) + "****" + phone.substring(7) + "发送验证码", text(forget, R.id.tv_phone));
        type(forget, R.id.yanzhengma_input, code);
        click(forget, R.id.neststep);
        Intent next = shadowOf(forget).getNextStartedActivity();
        // The confirm screen receives the account's zid as an extra, and that zid decides whose
        // password is reset (compare the unknown zid in aRefusedReset...).
        assertEquals(user.get("zid"), next.getStringExtra("zid"));

        ConfirmPsdActivity confirm = Robolectric.buildActivity(ConfirmPsdActivity.class, next).setup().get();
        type(confirm, R.id.password_input, "new456");
        type(confirm, R.id.password_input_again, "new456");
        click(confirm, R.id.confirm_complete);
        assertEquals(LoginActivity.class.getName(), awaitStarted(confirm).getComponent().getClassName());
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The reset is checked in the store's password1 field, not only through the toast.
        assertEquals("new456", TestBackend.store().user(phone).get("password1"));

        LoginActivity login = LoginActivityTest.openLogin();
        // Both attempts use the same login screen: the old password now gets the wrong-credentials
        // toast, and the new one opens PrilavanMainActivity.
        LoginActivityTest.logIn(login, phone, "old123");
        awaitToast("用户名或密码错误");
        LoginActivityTest.logIn(login, phone, "new456");
        assertEquals(PrilavanMainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }

    @Test
    public void aWrongCodeDoesNotOpenTheNextStepAndAnUnknownPhoneGetsNoCode() {
        Map<String, Object> user = Accounts.newUser("old123");
        ForgetPsdActivity forget = openForget();
        String code = requestCode(forget, user.get("mobile").toString());
        // Picks a code that must differ from the real one: 222222 if the real code happens to be
        // 111111, otherwise 111111.
        type(forget, R.id.yanzhengma_input, code.equals("111111") ? "222222" : "111111");
        click(forget, R.id.neststep);
        assertEquals("验证码输入错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forget).getNextStartedActivity());

        // A fresh number with no account: the code request is refused with a toast, and the store
        // records no code for it.
        String unknown = Accounts.newMobile();
        ForgetPsdActivity other = openForget();
        type(other, R.id.telNo_input, unknown);
        click(other, R.id.forgetpsd_getyanzhengma);
        awaitToast("该手机号未注册");
        assertNull(TestBackend.store().lastSmsCode(unknown));
    }

    @Test
    public void aZeroCodeWithoutAskingForACodeIsRefused() {
        Map<String, Object> user = Accounts.newUser("old123");
        ForgetPsdActivity forget = openForget();
        type(forget, R.id.telNo_input, user.get("mobile").toString());
        // No code was requested, so even the one-character input "0" must fail the check and open
        // nothing.
        type(forget, R.id.yanzhengma_input, "0");
        click(forget, R.id.neststep);
        assertEquals("验证码输入错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forget).getNextStartedActivity());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void newPasswordMustBeGivenTwiceAlikeAndHaveSixCharacters() {
        Map<String, Object> user = Accounts.newUser("old123");
        ConfirmPsdActivity confirm = openConfirm(user);
        // Counts the CONFIRMPASSWORD requests so far, so the end of the test can show that none of
        // the three refused attempts reached the backend.
        int before = requests(ConstantsUtils.CONFIRMPASSWORD);

        // The checks run in order: with only the first field filled, the fill-in toast shows; a
        // different second field gives the mismatch toast; matching five-character passwords break
        // the 6 to 15 length rule.
        type(confirm, R.id.password_input, "new456");
        click(confirm, R.id.confirm_complete);
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.password_input_again, "new457");
        click(confirm, R.id.confirm_complete);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.password_input, "new45");
        type(confirm, R.id.password_input_again, "new45");
        click(confirm, R.id.confirm_complete);
        assertEquals("密码长度为6-15位", ShadowToast.getTextOfLatestToast());

        // After all three refusals there is no new request, mengban is still GONE, the screen
        // stays open and the stored password is still old123.
        assertEquals(before, requests(ConstantsUtils.CONFIRMPASSWORD));
        assertEquals(View.GONE, confirm.findViewById(R.id.mengban).getVisibility());
        assertFalse(confirm.isFinishing());
        assertEquals("old123", TestBackend.store().user(user.get("zid").toString()).get("password1"));
    }

    @Test
    public void aRefusedResetShowsTheReasonAndStaysForAnotherTry() {
        // Built straight from an Intent with an unknown zid, skipping the code steps, so the
        // backend refuses the reset.
        ConfirmPsdActivity confirm = Robolectric.buildActivity(ConfirmPsdActivity.class,
                new Intent().putExtra("zid", "no-such-account")).setup().get();
        type(confirm, R.id.password_input, "new456");
        type(confirm, R.id.password_input_again, "new456");
        click(confirm, R.id.confirm_complete);
        awaitToast("用户不存在");
        // After the refusal nothing is started, the screen stays open and mengban is GONE, so the
        // user can try again.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertFalse(confirm.isFinishing());
        assertEquals(View.GONE, confirm.findViewById(R.id.mengban).getVisibility());
    }

    @Test
    public void cancelGoesBackToLogin() {
        ForgetPsdActivity forget = openForget();
        // The cancel link starts LoginActivity.
        click(forget, R.id.regeist_tv_quxiaos);
        assertEquals(LoginActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
    }
}
