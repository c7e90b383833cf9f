/*
 * Tests changing the login password from the personal-information screen. The old, new and
 * confirmation fields are filled and submitted, then the toast, whether the screen finishes and
 * the user's password1 in the TestBackend store are checked. A correct old password stores the new
 * one and closes the screen, while a wrong one leaves both unchanged. Empty or mismatched input is
 * refused before any CHANGEPWD request.
 */
package com.prilavan.activity;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

/** Changing the login password while logged in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /** The screen as the personal-information screen opens it for this signed-in user. */
    private static ChangePasswordActivity open(Map<String, Object> user) {
        Accounts.signIn(RuntimeEnvironment.getApplication(), user);
        // The info screen is built with no intent and relies on the sign-in just above.
        PersionalInfoActivity info = Robolectric.buildActivity(PersionalInfoActivity.class).setup().get();
        click(info, R.id.rl_xiugai);
        return Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    /**
     * Submits whatever was typed, so callers can leave a field empty or mismatched to reach the
     * screen's own checks.
     */
    private static void enter(ChangePasswordActivity screen, String old, String fresh, String again) {
        type(screen, R.id.pwd_input, old);
        type(screen, R.id.newPwd_input, fresh);
        type(screen, R.id.pwd_input_agains, again);
        click(screen, R.id.change_complete);
    }

    @Test
    public void changeThePasswordWithTheOldOne() {
        Map<String, Object> user = Accounts.newUser("old123");
        ChangePasswordActivity screen = open(user);
        enter(screen, "old123", "new456", "new456");
        awaitToast("密码修改成功");
        assertTrue(screen.isFinishing());
        // password1 is where the store keeps the login password, so this shows the backend applied
        // the change.
        assertEquals("new456", TestBackend.store().user(user.get("zid").toString()).get("password1"));
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        Map<String, Object> user = Accounts.newUser("old123");
        ChangePasswordActivity screen = open(user);
        enter(screen, "nope00", "new456", "new456");
        awaitToast("原密码错误");
        assertFalse(screen.isFinishing());
        assertEquals("old123", TestBackend.store().user(user.get("zid").toString()).get("password1"));
    }

    @Test
    public void anEmptyOldPasswordOrDifferentNewOnesAreCaughtAndSendNothing() {
        ChangePasswordActivity screen = open(Accounts.newUser("old123"));
        int before = requests(ConstantsUtils.CHANGEPWD);
        // The empty old password is reported even though the new entries also differ, so that
        // check runs first.
        enter(screen, "", "new456", "new457");
        assertEquals("原密码不能为空，请重新输入", ShadowToast.getTextOfLatestToast());
        enter(screen, "old123", "new456", "new457");
        assertEquals("新密码与确认密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // A mismatch clears both new-password fields.
        assertEquals("", text(screen, R.id.newPwd_input));
        assertEquals("", text(screen, R.id.pwd_input_agains));
        // Neither refusal reached the backend: the CHANGEPWD request count is unchanged.
        assertEquals(before, requests(ConstantsUtils.CHANGEPWD));
    }
}
