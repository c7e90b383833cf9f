/*
 * Tests the extra-information screen, which is reached only through the personal-information
 * screen's row. Each test builds that screen from the intent the row actually started, types into
 * its fields and presses save. The results are checked in two places: the backend's user record
 * and the SharedPreferences values read through SPUtils. Reopening the screen after a save shows
 * how stored values come back, read-only and partly masked. The @Before grant of the camera
 * permission runs ahead of every test, so a test that needs it denied must revoke it itself.
 */
package com.prilavan.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.prilavan.activity.Accounts.awaitToast;
import static com.prilavan.activity.Accounts.click;
import static com.prilavan.activity.Accounts.requests;
import static com.prilavan.activity.Accounts.text;
import static com.prilavan.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real name, ID number, sex and height, filled in once from the personal-information screen. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoMoreActivityTest {
    /**
     * Application context the SPUtils reads go through; the screens under test write their
     * preferences into this same application.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void cameraAllowed() {
        // Opening the screen depends on this grant. With the permission denied, the row requests
        // CAMERA, as the last test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The screen as the personal-information screen opens it for this user. */
    private static UserInfoMoreActivity open(Map<String, Object> user) {
        PersionalInfoActivity info = PersionalInfoActivityTest.open(user);
        click(info, R.id.rl_Info_more);
        // The row starts the screen with an intent instead of creating it, so the test takes that
        // intent and checks its target class. Building from it means any extras the info screen
        // put in reach the activity, and setup() runs it through create, start and resume.
        Intent more = shadowOf(info).getNextStartedActivity();
        assertEquals(UserInfoMoreActivity.class.getName(), more.getComponent().getClassName());
        return Robolectric.buildActivity(UserInfoMoreActivity.class, more).setup().get();
    }

    @Test
    public void fillInNameIdNumberSexAndHeight() {
        Map<String, Object> user = Accounts.newUser("pw1234");
        UserInfoMoreActivity more = open(user);
        type(more, R.id.et_info_name, "孙三");
        type(more, R.id.et_info_birthday, "110101199003071234");
        type(more, R.id.et_info_height, "172");
        click(more, R.id.radio_woman);
        click(more, R.id.personalinfo_baocun);

        // The save reply arrives asynchronously, so the test waits for the success toast before
        // checking that the screen is finishing.
        awaitToast("保存成功");
        assertTrue(more.isFinishing());
        Map<String, Object> stored = TestBackend.store().user(user.get("zid").toString());
        assertEquals("孙三", stored.get("real_name"));
        assertEquals("110101199003071234", stored.get("id_no"));
        assertEquals("172", stored.get("height"));
        assertEquals("0", stored.get("sex"));
        // Besides the backend record, a save caches the ID number under "IDcode" and the name
        // under "real_name" in preferences.
        assertEquals("110101199003071234", SPUtils.getString(app, "IDcode", ""));
        assertEquals("孙三", SPUtils.getString(app, "real_name", ""));

        UserInfoMoreActivity again = open(user);
        // After a save the save button is GONE. The ID comes back with its first four and last
        // four characters kept and the ten between starred (4 + 10 + 4 = 18). The height comes
        // back with " cm" appended.
        assertEquals(View.GONE, again.findViewById(R.id.personalinfo_baocun).getVisibility());
        assertEquals("孙三", text(again, R.id.et_info_name));
        assertEquals("1101**********1234", text(again, R.id.et_info_birthday));
        assertEquals("172 cm", text(again, R.id.et_info_height));
        assertTrue(((RadioButton) again.findViewById(R.id.radio_woman)).isChecked());
    }

    @Test
    public void idNumberAndNameMustBeGivenAndTheNameNoticeComesFirst() {
        UserInfoMoreActivity more = open(Accounts.newUser("pw1234"));
        int before = requests(ConstantsUtils.EXCHANGEMOREINFO);
        // With both fields empty, the ID-number toast appears. The name toast appears only once a
        // valid ID is typed, so the ID check runs before the name check.
        click(more, R.id.personalinfo_baocun);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(more, R.id.et_info_birthday, "110101199003071234");
        click(more, R.id.personalinfo_baocun);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests(ConstantsUtils.EXCHANGEMOREINFO));

        // Tapping the name field raises a notice dialog saying the name cannot be changed after
        // saving; its cancel button dismisses it.
        click(more, R.id.et_info_name);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("请输入本人真实姓名，保存后不能擅自修改", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        notice.findViewById(R.id.cancel).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void withoutCameraPermissionTheRowAsksForIt() {
        // This test revokes the permission granted in @Before, which has already run.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        PersionalInfoActivity info = PersionalInfoActivityTest.open(Accounts.newUser("pw1234"));
        click(info, R.id.rl_Info_more);
        // The row records a permission request on the info screen, and CAMERA is the first
        // permission it asks for.
        assertEquals(Manifest.permission.CAMERA, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
    }
}
