/*
 * Drives face sign-in from the login screen under Robolectric. Each test opens LoginActivity, taps
 * the face button, builds the DetectLoginActivity it started and checks the outcome against
 * TestBackend's store. A recognised face leads to the main screen with the user's fields saved. An
 * unknown face finishes detection and leaves a notice dialog on the login screen. The allowed
 * account and PrilavanApplication.DIALOGSHOW are shared state, so they are set inside a test and
 * reset after it.
 */
package com.prilavan.activity.facechecked;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.Accounts;
import com.prilavan.activity.LoginActivity;
import com.prilavan.application.PrilavanApplication;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.prilavan.activity.Accounts.awaitStarted;
import static com.prilavan.activity.Accounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Face sign-in from the login screen. The face SDK stand-in hands over the camera's face; the
 * stand-in's face sign-in recognises only the account a test allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectLoginActivityTest {
    /**
     * Application context that SPUtils and PreferencesUtils read the saved sign-in fields from.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Both tests run the detection screen, so the camera permission is granted to the Robolectric
     * application before each one.
     */
    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Clears the allowed face account and the global DIALOGSHOW flag after each test, so a later
     * test cannot inherit a recognised account or a shown-dialog mark.
     */
    @After
    public void faceSignInRefusedAgain() {
        TestBackend.store().setFaceLoginAllowed(null);
        PrilavanApplication.DIALOGSHOW = false;
    }

    /** The login screen (as a controller) once its buttons are attached. */
    private static ActivityController<LoginActivity> openLogin() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // setup() alone is not enough. The test idles until the face button has a click listener,
        // because a tap before that reaches no handler.
        TestBackend.idleUntil(() -> controller.get().findViewById(R.id.facedenglu).hasOnClickListeners());
        return controller;
    }

    /** Taps 刷脸登录 and runs the face-detection screen it opens. */
    private static DetectLoginActivity faceSignIn(LoginActivity login) {
        click(login, R.id.facedenglu);
        Intent detect = shadowOf(login).getNextStartedActivity();
        // Sign-in starts detection with login "1"; the settings screen uses "2" when it replaces a
        // photo.
        assertEquals("1", detect.getStringExtra("login"));
        return Robolectric.buildActivity(DetectLoginActivity.class, detect).setup().get();
    }

    @Test
    public void aRecognisedFaceSignsInAndOpensTheMainScreen() {
        Map<String, Object> user = Accounts.newUser("pw1234");
        // Gives the new user a face record with is_open_face "1" and the photo text "photo", so
        // the account has face sign-in on.
        Accounts.post(ConstantsUtils.FACELOGIN, "mh_user_info.zid", user.get("zid").toString(),
                "mh_user_info.is_open_face", "1", "mh_user_info.face_login_img", "photo");
        TestBackend.store().setFaceLoginAllowed(user.get("zid").toString());

        LoginActivity login = openLogin().get();
        DetectLoginActivity detect = faceSignIn(login);
        // awaitStarted waits until the detection screen has started its next activity, which
        // happens only after the sign-in reply.
        Intent main = awaitStarted(detect);
        assertEquals(PrilavanMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("login", main.getStringExtra("choose"));
        assertTrue(detect.isFinishing());
        // Both the detection screen and the login screen below it finish.
        assertTrue(login.isFinishing());
        assertEquals(user.get("zid"), SPUtils.getString(app, "userID", ""));
        assertEquals(user.get("mobile"), SPUtils.getString(app, "mobile", ""));
        assertEquals(user.get("member_card"), SPUtils.getString(app, "member_card", ""));
        assertTrue(PreferencesUtils.getBoolean(app, "isLogin"));
        java.util.List<com.prilavan.stub.Request> sent = TestBackend.store().requests(TestBackend.path(ConstantsUtils.FACELOGININ));
        // The last FACELOGININ request's image parameter must be longer than 100 characters, so
        // the captured face was sent rather than a short or empty value.
        assertTrue(sent.get(sent.size() - 1).params.get("image").length() > 100);
    }

    @Test
    public void anUnknownFaceIsRefusedAndTheLoginScreenExplainsWhy() {
        ActivityController<LoginActivity> controller = openLogin();
        DetectLoginActivity detect = faceSignIn(controller.get());
        // No account was allowed in this test, so the face is refused. The test waits for
        // detection to finish and finds no userID saved.
        TestBackend.idleUntil(detect::isFinishing);
        assertEquals("", SPUtils.getString(app, "userID", ""));

        // The notice is read only after a pause and resume of the login screen, as when detection
        // returns to it.
        controller.pause().resume();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("未上传面部图像无法登录，请通过其他方式登录后开通人脸识别功能。",
                ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        // Pressing ok closes the notice and clears DIALOGSHOW, while the login screen stays open
        // for another way to sign in.
        notice.findViewById(R.id.ok).performClick();
        assertFalse(notice.isShowing());
        assertFalse(PrilavanApplication.DIALOGSHOW);
        assertFalse(controller.get().isFinishing());
    }
}
