/*
 * Exercises FaceSetActivity as PersionalInfoActivity opens it, for a user whose face record is
 * created in TestBackend in a chosen state. Tapping swh_face with no record starts
 * FaceDetectActivity for a result. With a stored photo, switching on needs no detection, and
 * switching off first asks for confirmation. The rlUpdate row starts DetectLoginActivity with
 * login "2" to replace the photo. Results are read from the backend's stored user, the switch,
 * rlUpdate's visibility and toasts. Replies take real time, so the helpers combine short sleeps,
 * waits on request counts and idling of the main looper.
 */
package com.prilavan.activity.facechecked;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.Accounts;
import com.prilavan.activity.PersionalInfoActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static com.prilavan.activity.Accounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face sign-in settings: enrol a face, turn face sign-in off and on, replace the face photo. */
@RunWith(RobolectricTestRunner.class)
public class FaceSetActivityTest {
    /**
     * Context used to sign the user in before the screens open.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The settings screen as the personal-information screen opens it, once the face settings arrived. */
    private ActivityController<FaceSetActivity> open(Map<String, Object> user) {
        // Signs the user in first, so both the personal-information screen and the settings screen
        // act for that account.
        Accounts.signIn(app, user);
        PersionalInfoActivity info = Robolectric.buildActivity(PersionalInfoActivity.class).setup().get();
        click(info, R.id.rl_renlian);
        ActivityController<FaceSetActivity> controller = Robolectric.buildActivity(FaceSetActivity.class,
                shadowOf(info).getNextStartedActivity()).setup();
        // Tapping the switch before its listener is set would toggle it without running the
        // screen's handling, so the test waits for the listener.
        TestBackend.idleUntil(() -> attached(controller.get()));
        return controller;
    }

    /** Whether the switch got its listener, which the screen sets when FACELOGININ answered. */
    private static boolean attached(FaceSetActivity face) {
        try {
            // CompoundButton has no getter for its checked-change listener, so the field is read
            // by reflection. A missing field surfaces as an AssertionError.
            java.lang.reflect.Field f = CompoundButton.class.getDeclaredField("mOnCheckedChangeListener");
            f.setAccessible(true);
            return f.get(face.swh_face) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A user whose face sign-in is set as given (the photo stored when photo is not null). */
    private static Map<String, Object> userWithFace(String open, String photo) {
        Map<String, Object> user = Accounts.newUser("pw1234");
        // With photo null nothing is posted, so the user has no face record at all and open is
        // ignored.
        if (photo != null) {
            Accounts.post(ConstantsUtils.FACELOGIN, "mh_user_info.zid", user.get("zid").toString(),
                    "mh_user_info.is_open_face", open, "mh_user_info.face_login_img", photo);
        }
        return user;
    }

    /** Runs the detection screen the settings screen started for a result and hands the result back. */
    private static void runDetection(ActivityController<FaceSetActivity> controller, Class<? extends Activity> expected) {
        Intent detect = shadowOf(controller.get()).getNextStartedActivity();
        // The target class differs by path: FaceDetectActivity for enrolment, DetectLoginActivity
        // for replacement.
        assertEquals(expected.getName(), detect.getComponent().getClassName());
        // Settings is paused while the detection screen runs, as if covered by it.
        controller.pause();
        Activity screen = Robolectric.buildActivity(expected, detect).setup().get();
        // The detection screen must finish during its own setup, having already set the result
        // handed back below.
        assertTrue(screen.isFinishing());
        // Counts FACELOGININ requests before the result is delivered, so the wait below can detect
        // the one sent on resume.
        int before = Accounts.requests(ConstantsUtils.FACELOGININ);
        // Delivers the detection screen's result code and intent to settings, which receives them
        // as it would after startActivityForResult.
        shadowOf(controller.get()).receiveResult(detect, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        controller.resume();
        // the settings asked again on resume; their reply comes long before the face service's 1 s
        Accounts.awaitRequests(ConstantsUtils.FACELOGININ, before + 1);
        idleReplies();
    }

    private static void idleReplies() {
        try {
            // 300 ms of real time lets pending replies arrive before the main looper runs what is
            // queued on it.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's one-second delays pass, with the replies that come in between. */
    private static void idleSecond() {
        // Advances the main looper's clock by one second so delayed tasks run, then lets the
        // replies that follow land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleReplies();
    }

    /**
     * Reads the backend's record afresh on each call, so the polling waits see each update.
     */
    private static Map<String, Object> stored(Map<String, Object> user) {
        return TestBackend.store().user(user.get("zid").toString());
    }

    @Test
    public void enrolAFaceTurnsFaceSignInOnWithThePhoto() {
        // No face record, so the switch starts unchecked and the replace row hidden.
        Map<String, Object> user = userWithFace("0", null);
        ActivityController<FaceSetActivity> controller = open(user);
        FaceSetActivity face = controller.get();
        assertFalse(face.swh_face.isChecked());
        assertEquals(View.GONE, face.rlUpdate.getVisibility());

        face.swh_face.performClick();
        runDetection(controller, FaceDetectActivity.class);
        // Each round advances one second and re-reads the stored flag, repeating until the
        // enrolment upload has set it to "1".
        TestBackend.idleUntil(() -> {
            idleSecond();
            return "1".equals(stored(user).get("is_open_face"));
        });
        assertEquals("录入成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(face.swh_face.isChecked());
        assertEquals(View.VISIBLE, face.rlUpdate.getVisibility());
        // The stored photo must be the captured image, longer than 100 characters, not a short
        // string.
        assertTrue(stored(user).get("face_login_img").toString().length() > 100);
    }

    @Test
    public void turnFaceSignInOffAfterConfirmingAndOnAgainWithTheStoredPhoto() {
        Map<String, Object> user = userWithFace("1", "photo-1");
        FaceSetActivity face = open(user).get();
        assertTrue(face.swh_face.isChecked());
        assertEquals(View.VISIBLE, face.rlUpdate.getVisibility());

        face.swh_face.performClick();
        // Switching off does not act at once. It opens a confirmation dialog, and only ok sends
        // the change to the backend.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确认要关闭人脸识别么？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.ok).performClick();
        TestBackend.idleUntil(() -> "0".equals(stored(user).get("is_open_face")));
        assertEquals(View.GONE, face.rlUpdate.getVisibility());

        // Switching back on with a stored photo needs no detection: the flag returns to "1" and
        // photo-1 stays stored.
        face.swh_face.performClick();
        TestBackend.idleUntil(() -> "1".equals(stored(user).get("is_open_face")));
        TestBackend.idleUntil(() -> face.rlUpdate.getVisibility() == View.VISIBLE);
        assertEquals("photo-1", stored(user).get("face_login_img"));
    }

    @Test
    public void turnStoredFaceSignInOnThenOffAgainAsksAndTurnsItOff() {
        // A stored photo with face sign-in off, so the first tap should turn it on without
        // detection.
        Map<String, Object> user = userWithFace("0", "photo-1");
        FaceSetActivity face = open(user).get();
        assertFalse(face.swh_face.isChecked());

        face.swh_face.performClick();
        TestBackend.idleUntil(() -> "1".equals(stored(user).get("is_open_face")));
        TestBackend.idleUntil(() -> face.rlUpdate.getVisibility() == View.VISIBLE);

        face.swh_face.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // A second tap after switching on in the same session must still ask; the message names
        // what is missing if no dialog appeared.
        assertNotNull("no confirmation dialog", confirm);
        assertEquals("您确认要关闭人脸识别么？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.ok).performClick();
        TestBackend.idleUntil(() -> "0".equals(stored(user).get("is_open_face")));
        assertEquals(View.GONE, face.rlUpdate.getVisibility());
    }

    @Test
    public void cancellingTheOffDialogKeepsFaceSignInOn() {
        Map<String, Object> user = userWithFace("1", "photo-1");
        FaceSetActivity face = open(user).get();
        face.swh_face.performClick();
        // Cancel keeps the switch checked, lets the mengban overlay go back to GONE and leaves the
        // backend's flag at "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(face.swh_face.isChecked());
        TestBackend.idleUntil(() -> face.mengban.getVisibility() == View.GONE);
        assertEquals("1", stored(user).get("is_open_face"));
    }

    @Test
    public void replaceTheFacePhoto() {
        Map<String, Object> user = userWithFace("1", "photo-1");
        ActivityController<FaceSetActivity> controller = open(user);
        click(controller.get(), R.id.rlUpdate);
        // peek leaves the intent queued for runDetection to take, after checking its login extra
        // "2".
        Intent peek = shadowOf(controller.get()).peekNextStartedActivity();
        assertEquals("2", peek.getStringExtra("login"));
        runDetection(controller, DetectLoginActivity.class);
        // Repeats one-second steps until the stored photo is no longer photo-1.
        TestBackend.idleUntil(() -> {
            idleSecond();
            return !"photo-1".equals(stored(user).get("face_login_img"));
        });
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stored(user).get("face_login_img").toString().length() > 100);
        // Replacing the photo leaves face sign-in on.
        assertEquals("1", stored(user).get("is_open_face"));
    }
}
