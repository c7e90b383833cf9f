/*
 * Tests LoginActivity: signing in with phone and password, the empty-field and wrong-password
 * checks, and the links to register, reset the password and sign in by WeChat or face. openLogin
 * waits for the buttons to be wired before any tap, and logIn types both fields and taps sign-in.
 * A successful sign-in is checked through the values stored in SPUtils and PreferencesUtils and
 * the account's login count in the test backend. The register test closes registration in the
 * backend, so an @After method opens it again after every test.
 */
package com.prilavan.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prilavan.TestBackend;
import com.prilavan.activity.facechecked.DetectLoginActivity;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.prilavan.activity.Accounts.awaitStarted;
import static com.prilavan.activity.Accounts.awaitToast;
import static com.prilavan.activity.Accounts.click;
import static com.prilavan.activity.Accounts.requests;
import static com.prilavan.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen: phone and password, its checks, and the ways to register, reset and sign in otherwise. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The application context through which the stored login values are read back.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void registrationOpenAgain() {
        // Runs after every test, so the closed registration set in the register test does not
        // carry into the next test.
        TestBackend.store().setRegistrationOpen(true);
    }

    /** Opens the login screen and waits for the registration switch, which attaches the buttons. */
    static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Taps made before the listeners are attached would be ignored, so every test starts from
        // this wait.
        TestBackend.idleUntil(() -> login.findViewById(R.id.btn_login).hasOnClickListeners());
        return login;
    }

    /** Types phone and password and taps 登录. */
    static void logIn(LoginActivity login, String phone, String password) {
        // Typing into both fields before the tap matches how the user fills the form; an empty
        // string leaves that field empty.
        type(login, R.id.telephone, phone);
        type(login, R.id.secret, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void logInWithPhoneAndPasswordStoresTheUserAndOpensTheMainScreen() {
        Map<String, Object> user = Accounts.newUser("pw1234");
        LoginActivity login = openLogin();
        logIn(login, user.get("mobile").toString(), "pw1234");

        Intent main = awaitStarted(login);
        assertEquals(PrilavanMainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is told it was opened from login through the "choose" extra.
        assertEquals("login", main.getStringExtra("choose"));
        assertTrue(login.isFinishing());
        assertEquals(user.get("zid"), SPUtils.getString(app, "userID", ""));
        assertEquals(user.get("mobile"), SPUtils.getString(app, "mobile", ""));
        assertEquals(user.get("member_card"), SPUtils.getString(app, "member_card", ""));
        assertEquals(user.get("nick"), SPUtils.getString(app, "userName", ""));
        assertEquals(user.get("mobile"), PreferencesUtils.getString(app, "mobile"));
        assertTrue(PreferencesUtils.getBoolean(app, "isLogin"));
        // The backend counts sign-ins, so a first login of a new account leaves the count at 1.
        assertEquals(1, TestBackend.store().user(user.get("zid").toString()).get("login_num"));
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStoresNothing() {
        Map<String, Object> user = Accounts.newUser("pw1234");
        LoginActivity login = openLogin();
        logIn(login, user.get("mobile").toString(), "nope99");

        awaitToast("用户名或密码错误");
        // Nothing is written to the "userID" preference when the backend refuses the password.
        assertEquals("", SPUtils.getString(app, "userID", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyFieldShowsFillInAndSendsNothing() {
        LoginActivity login = openLogin();
        // The request count is read before the taps so the check at the end proves neither empty
        // form reached the backend.
        int before = requests(ConstantsUtils.LOGININ);
        logIn(login, Accounts.newMobile(), "");
        assertEquals("填写完整信息", ShadowToast.getTextOfLatestToast());
        logIn(login, "", "pw1234");
        assertEquals("填写完整信息", ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests(ConstantsUtils.LOGININ));
    }

    @Test
    public void registerOpensRegistrationOrTheInviteNoticeWhenClosed() {
        LoginActivity login = openLogin();
        click(login, R.id.regeist);
        Intent regeist = shadowOf(login).getNextStartedActivity();
        assertEquals(RegeistActivity.class.getName(), regeist.getComponent().getClassName());
        // Plain registration opens with an empty "unionid" extra.
        assertEquals("", regeist.getStringExtra("unionid"));

        TestBackend.store().setRegistrationOpen(false);
        // A new login screen is needed because the registration switch is read when the screen
        // loads, which openLogin waits for.
        LoginActivity closed = openLogin();
        click(closed, R.id.regeist);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前为测试版本，只有获得邀请的用户可以使用", shadowOf(notice).getMessage().toString());
        // While registration is closed the tap shows only the notice and starts no screen.
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordOpensTheResetScreen() {
        LoginActivity login = openLogin();
        click(login, R.id.forgetPsd);
        assertEquals(ForgetPsdActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatSignInWithoutTheWeChatAppEndsWithTheOverlayGoneAndNoRequest() {
        LoginActivity login = openLogin();
        int before = requests(ConstantsUtils.WEIXINISHAVE);
        click(login, R.id.weixindenglu);
        // The tap ends with the overlay hidden and, as checked below, no request and no started
        // screen.
        assertEquals(View.GONE, login.findViewById(R.id.mengban).getVisibility());
        assertEquals(before, requests(ConstantsUtils.WEIXINISHAVE));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void faceSignInAsksForTheCameraThenOpensFaceDetectionForLogin() {
        LoginActivity login = openLogin();
        click(login, R.id.facedenglu);
        // Without the camera permission the first tap only asks for it.
        assertEquals(Manifest.permission.CAMERA, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(login).getNextStartedActivity(); // the permission request

        // After the grant the same tap skips the request and opens face detection, marked as a
        // login by the extra "1".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(login, R.id.facedenglu);
        Intent detect = shadowOf(login).getNextStartedActivity();
        assertEquals(DetectLoginActivity.class.getName(), detect.getComponent().getClassName());
        assertEquals("1", detect.getStringExtra("login"));
    }
}
