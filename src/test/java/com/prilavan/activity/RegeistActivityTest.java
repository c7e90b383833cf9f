/*
 * Tests the registration screen as it is opened from the login screen: asking for an SMS code,
 * checking the referral number, agreeing to the terms, and creating the account. Helpers build the
 * flow step by step, and tests type and click by view id, then wait on toasts or backend state.
 * The backend records SMS codes, users and per-path request counts. Tests compare counts taken
 * before and after to show that a refused form sent no register request. The full-flow test goes
 * on to the success screen and then logs in with the new member number.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.XieyiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Timer;

import static com.prilavan.activity.Accounts.awaitStarted;
import static com.prilavan.activity.Accounts.awaitToast;
import static com.prilavan.activity.Accounts.click;
import static com.prilavan.activity.Accounts.requests;
import static com.prilavan.activity.Accounts.text;
import static com.prilavan.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration: member number, SMS code, referral check, agreement, the account created, the success screen. */
@RunWith(RobolectricTestRunner.class)
public class RegeistActivityTest {
    /**
     * The clipboard and the preferences checked after login are read through this application
     * context.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The registration screen as the login screen opens it, once its member number arrived. */
    private static RegeistActivity openRegeist() {
        // Reuses the login screen's own opening steps, so registration starts from the same state
        // a user would reach.
        LoginActivity login = LoginActivityTest.openLogin();
        click(login, R.id.regeist);
        // Building from the intent the login screen started passes along any extras it put in, as
        // the system would.
        RegeistActivity regeist = Robolectric.buildActivity(RegeistActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The label only matches the prefix followed by digits once the member-number request has
        // come back and filled it in.
        TestBackend.idleUntil(() -> text(regeist, R.id.tv_cnNo).matches("会员编号:\\d+"));
        return regeist;
    }

    /** Types the phone and asks for the SMS code; returns the code the stand-in recorded. */
    private static String requestCode(RegeistActivity regeist, String phone) {
        type(regeist, R.id.telNo_input_regeist, phone);
        click(regeist, R.id.regeist_getyanzhengma);
        // Waits until the backend has generated and recorded a code for this exact phone.
        TestBackend.idleUntil(() -> TestBackend.store().lastSmsCode(phone) != null);
        // The code is read again here because the wait condition does not hand its value out.
        return TestBackend.store().lastSmsCode(phone);
    }

    private static void agree(RegeistActivity regeist) {
        // Clicking the checkbox row opens the agreement dialog rather than ticking the box
        // directly.
        click(regeist, R.id.ll_checked);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof XieyiDialog);
        // Tapping the dialog's button is what ticks the radio button and closes the dialog; the
        // two assertions check both effects.
        dialog.findViewById(R.id.btn_daojishi).performClick();
        assertTrue(((RadioButton) regeist.findViewById(R.id.rb)).isChecked());
        assertTrue(!dialog.isShowing());
    }

    private static void stopCountdown(Object screen) throws Exception {
        // getDeclaredField looks only at the screen's own class, not superclasses, and throws
        // NoSuchFieldException if that class has no field named "timer".
        Field timer = screen.getClass().getDeclaredField("timer");
        // The field is private to the screen, so access has to be opened before it can be read.
        timer.setAccessible(true);
        ((Timer) timer.get(screen)).cancel();
    }

    @Test
    public void registerANewAccountThenTheSuccessScreenThenLogIn() throws Exception {
        // A fresh number, so the "already registered" check passes.
        String phone = Accounts.newMobile();
        RegeistActivity regeist = openRegeist();
        // Strips the label prefix, so a label of the prefix plus "123456" yields "123456".
        String memberNo = text(regeist, R.id.tv_cnNo).substring("会员编号:".length());
        String code = requestCode(regeist, phone);
        awaitToast("验证码发送成功，请在5分钟内完成注册");
        type(regeist, R.id.yanzhengma_input, code);
        type(regeist, R.id.password_input, "pw5678");
        // 10001 is a referral number the backend knows; the wait below sees its company name
        // filled in once the check succeeds.
        type(regeist, R.id.guanjiaNo_input, "10001");
        click(regeist, R.id.btn_yanzheng);
        TestBackend.idleUntil(() -> "幸福社区健康管家".equals(text(regeist, R.id.tv_qyname)));
        agree(regeist);
        // Registering needs all of these first: the code requested, the referral verified, and the
        // agreement ticked.
        click(regeist, R.id.regeist_regeist);

        // Waits for the screen registration starts and takes its intent.
        Intent success = awaitStarted(regeist);
        assertEquals(RegeistDangAnSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The "card" extra keeps the label prefix, unlike the bare number stored as nick.
        assertEquals("会员编号:" + memberNo, success.getStringExtra("card"));
        assertTrue(regeist.isFinishing());
        // Reads the backend's record for the phone to confirm what the register request actually
        // sent.
        Map<String, Object> stored = TestBackend.store().user(phone);
        assertEquals(memberNo, stored.get("nick"));
        assertEquals("pw5678", stored.get("password1"));
        assertEquals("10001", stored.get("recommend_parent"));

        RegeistDangAnSuccessActivity done = Robolectric.buildActivity(RegeistDangAnSuccessActivity.class, success).setup().get();
        // Cancels the success screen's countdown so it cannot act while the text and copy button
        // are checked.
        stopCountdown(done);
        assertEquals("您已注册成功，登录时请用会员编号:" + memberNo + "登录", text(done, R.id.tv_content));
        click(done, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts only the bare number on the clipboard, without the prefix.
        assertEquals(memberNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        LoginActivity login = LoginActivityTest.openLogin();
        LoginActivityTest.logIn(login, memberNo, "pw5678");
        assertEquals(PrilavanMainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        // A successful login stores the new account's zid as userID.
        assertEquals(stored.get("zid"), SPUtils.getString(app, "userID", ""));
    }

    @Test
    public void codeRequestNeedsAnElevenDigitPhoneThatIsNotRegistered() {
        RegeistActivity regeist = openRegeist();
        // Seven digits fail a local length check, so the toast is already there and can be read at
        // once, without waiting.
        type(regeist, R.id.telNo_input_regeist, "1380000");
        click(regeist, R.id.regeist_getyanzhengma);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // An existing account's mobile passes the format check, so the refusal can only come from
        // the backend lookup; hence the wait for the toast.
        Map<String, Object> taken = Accounts.newUser("pw1234");
        type(regeist, R.id.telNo_input_regeist, taken.get("mobile").toString());
        click(regeist, R.id.regeist_getyanzhengma);
        awaitToast("该手机号已注册");
    }

    @Test
    public void registerRefusesAWrongCodeAnUncheckedAgreementAnUnknownReferralAndAMissingPassword() {
        String phone = Accounts.newMobile();
        RegeistActivity regeist = openRegeist();
        String code = requestCode(regeist, phone);
        // Baseline for register requests, so the final assertion proves that none of the four
        // refusals reached the backend.
        int before = requests(ConstantsUtils.REGEIST);

        // Picks a code guaranteed to differ from the recorded one: if the real code is 111111, it
        // types 222222.
        type(regeist, R.id.yanzhengma_input, code.equals("111111") ? "222222" : "111111");
        type(regeist, R.id.password_input, "pw5678");
        type(regeist, R.id.guanjiaNo_input, "10001");
        click(regeist, R.id.regeist_regeist);
        awaitToast("验证码错误");

        // Each step fixes the previous refusal and leaves exactly one new fault: next the
        // agreement is still unticked.
        type(regeist, R.id.yanzhengma_input, code);
        click(regeist, R.id.regeist_regeist);
        awaitToast("请先认真阅读并同意用户协议");

        agree(regeist);
        // With the agreement ticked, an unknown referral number is now the only problem.
        type(regeist, R.id.guanjiaNo_input, "99999");
        click(regeist, R.id.regeist_regeist);
        awaitToast("经理号不存在");

        type(regeist, R.id.guanjiaNo_input, "10001");
        // The referral is restored and the password emptied, so only the completeness check can
        // fail.
        type(regeist, R.id.password_input, "");
        click(regeist, R.id.regeist_regeist);
        awaitToast("请填写完整信息");

        assertEquals(before, requests(ConstantsUtils.REGEIST));
        // No account exists for the phone, so none of the refusals created one.
        assertNull(TestBackend.store().user(phone));
    }

    @Test
    public void aZeroCodeWithoutAskingForACodeIsRefused() {
        String phone = Accounts.newMobile();
        RegeistActivity regeist = openRegeist();
        int before = requests(ConstantsUtils.REGEIST);
        type(regeist, R.id.telNo_input_regeist, phone);
        // No code was ever requested for this phone, so even "0" must be refused locally before
        // any register request.
        type(regeist, R.id.yanzhengma_input, "0");
        type(regeist, R.id.password_input, "pw5678");
        type(regeist, R.id.guanjiaNo_input, "10001");
        agree(regeist);
        click(regeist, R.id.regeist_regeist);
        awaitToast("验证码错误");
        assertEquals(before, requests(ConstantsUtils.REGEIST));
        assertNull(TestBackend.store().user(phone));
    }

    @Test
    public void aPhoneRegisteredMeanwhileIsRefusedAndTheFormStays() {
        String phone = Accounts.newMobile();
        RegeistActivity regeist = openRegeist();
        String code = requestCode(regeist, phone);
        // Registers the phone in the backend after the code was sent, with password "other1", so
        // the register request hits a conflict.
        TestBackend.store().addUser(phone, "other1");
        type(regeist, R.id.yanzhengma_input, code);
        type(regeist, R.id.password_input, "pw5678");
        type(regeist, R.id.guanjiaNo_input, "10002");
        agree(regeist);
        click(regeist, R.id.regeist_regeist);

        awaitToast("该手机号已注册");
        // After the refusal, the overlay is hidden again and the register button is visible, so
        // the user can keep editing the form.
        assertEquals(View.GONE, regeist.findViewById(R.id.mengban).getVisibility());
        assertEquals(View.VISIBLE, regeist.findViewById(R.id.regeist_regeist).getVisibility());
        // The existing account keeps its own password; registration did not overwrite it.
        assertEquals("other1", TestBackend.store().user(phone).get("password1"));
    }

    @Test
    public void anotherMemberNumberOnRequestAndCancelBackToLogin() {
        RegeistActivity regeist = openRegeist();
        int before = requests(ConstantsUtils.GETNEWNICK);
        // The refresh button asks for another member number; the wait below passes once one more
        // request of that kind is recorded.
        click(regeist, R.id.btn_fresh);
        Accounts.awaitRequests(ConstantsUtils.GETNEWNICK, before + 1);

        click(regeist, R.id.regeist_tv_quxiao);
        // Cancel starts the login screen and finishes registration, rather than only closing it.
        assertEquals(LoginActivity.class.getName(), shadowOf(regeist).getNextStartedActivity().getComponent().getClassName());
        assertTrue(regeist.isFinishing());
    }
}
