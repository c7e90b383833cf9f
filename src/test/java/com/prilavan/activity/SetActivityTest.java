/*
 * Exercises the settings screen as it is reached from the main screen: signedInMain stores a
 * signed-in user in SPUtils and PreferencesUtils and builds PrilavanMainActivity, then
 * openSettings taps 我的 and 设置 and builds SetActivity from the intent that tap started. The log-out
 * test confirms the LogOutDialog and checks that each stored user key is gone, that both screens
 * finish, and that the login screen's back key leads to a main screen where 我的 sends the user to
 * log in again. The other tests cover cancelling the dialog and the switch-accounts row.
 */
package com.prilavan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.prilavan.TestBackend;
import com.prilavan.activity.changeUser.ChangeUserActivity;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.LogOutDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.prilavan.activity.Accounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: log out (LogOutDialog) and the row to switching accounts. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** A signed-in user on the main screen, who opens 我的 and then 设置. */
    private SetActivity openSettings(PrilavanMainActivity main) {
        // Idling the main looper between the two taps lets the mine tab finish opening before its
        // settings row is clicked.
        click(main, R.id.rlMine);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(main, R.id.rl_tv_set);
        // Robolectric only records started activities, so the settings screen is built by hand
        // from the recorded intent, after checking that the intent targets SetActivity.
        Intent set = shadowOf(main).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), set.getComponent().getClassName());
        SetActivity screen = Robolectric.buildActivity(SetActivity.class, set).setup().get();
        // the main screen's profile reply stores the user's id again: it must not land after a log out
        TestBackend.settle();
        return screen;
    }

    private PrilavanMainActivity signedInMain() {
        // isLogin lives in PreferencesUtils apart from the SPUtils keys; the log-out test checks
        // that both stores are cleared.
        Map<String, Object> user = Accounts.newUser("pw1234");
        Accounts.signIn(app, user);
        SPUtils.put(app, "IDcode", "110101199003071234");
        SPUtils.put(app, "userImg", "http://127.0.0.1/img/me.png");
        PreferencesUtils.putBoolean(app, "isLogin", true);
        return Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
    }

    @Test
    public void logOutClearsTheStoredUserAndLeavesTheMainScreenLoggedOut() {
        PrilavanMainActivity main = signedInMain();
        SetActivity set = openSettings(main);
        click(set, R.id.exit);
        LogOutDialog dialog = (LogOutDialog) ShadowDialog.getLatestDialog();
        // next is the dialog's confirm button; no, used in the cancel test, dismisses it.
        dialog.findViewById(R.id.next).performClick();

        // Each of the five keys must read back as null rather than an empty string, so the log out
        // removes them instead of overwriting them.
        for (String key : new String[]{"userID", "IDcode", "mobile", "userName", "userImg"}) {
            assertNull(key, SPUtils.get(app, key, null));
        }
        // exit becomes "0" and isLogin false as part of the same log out.
        assertEquals("0", SPUtils.getString(app, "exit", ""));
        assertFalse(PreferencesUtils.getBoolean(app, "isLogin"));
        // Both the main screen and settings finish, so the only screen left is the login that
        // settings started.
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        Intent loginIntent = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        // back from the login screen: the main screen again, where 我的 asks to log in
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        // Back on the login screen starts a fresh main screen instead of returning to the finished
        // one.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent again = shadowOf(login).getNextStartedActivity();
        assertEquals(PrilavanMainActivity.class.getName(), again.getComponent().getClassName());
        PrilavanMainActivity loggedOut = Robolectric.buildActivity(PrilavanMainActivity.class, again).setup().get();
        // On that logged-out main screen, 我的 starts LoginActivity instead of showing the mine tab.
        click(loggedOut, R.id.rlMine);
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheDialogKeepsTheUser() {
        PrilavanMainActivity main = signedInMain();
        // userID is read before settings open, so the comparison after cancelling catches any
        // change the dialog made.
        String userId = SPUtils.getString(app, "userID", "");
        SetActivity set = openSettings(main);
        click(set, R.id.exit);
        LogOutDialog dialog = (LogOutDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        // Cancel only dismisses: the dialog closes, userID stays and settings keep running.
        assertFalse(dialog.isShowing());
        assertEquals(userId, SPUtils.getString(app, "userID", ""));
        assertFalse(set.isFinishing());
    }

    @Test
    public void switchAccountsRowOpensTheAccountList() {
        SetActivity set = openSettings(signedInMain());
        click(set, R.id.change_user);
        assertEquals(ChangeUserActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }
}
