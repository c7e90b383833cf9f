package com.prilavan.prilavan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.LoginActivity;
import com.prilavan.fragment.CloudBuyFragment;
import com.prilavan.fragment.HomeFragment;
import com.prilavan.fragment.MallFragment;
import com.prilavan.fragment.MineFragment;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its four tabs and the update check at start. */
@RunWith(RobolectricTestRunner.class)
public class PrilavanMainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void installedVersionAgain() {
        TestBackend.store().setLatestVersion("1.0", "prilavan.apk");
    }

    private static Fragment shown(PrilavanMainActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertNull("only one tab is shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void fourTabsEachShowTheirFragmentAndLoadAtOpen() {
        SPUtils.putString(app, "userID", "");
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        assertEquals("首页", ((TextView) main.findViewById(R.id.tvShouye)).getText().toString());
        assertEquals("商城", ((TextView) main.findViewById(R.id.tvMall)).getText().toString());
        assertEquals("云购", ((TextView) main.findViewById(R.id.tvcloud)).getText().toString());
        assertEquals("我的", ((TextView) main.findViewById(R.id.tvMine)).getText().toString());
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.rlShouye).isSelected());

        main.findViewById(R.id.rlMall).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MallFragment);
        assertTrue(main.findViewById(R.id.rlMall).isSelected());
        assertFalse(main.findViewById(R.id.rlShouye).isSelected());

        main.findViewById(R.id.rlCloud).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof CloudBuyFragment);
        assertTrue(main.findViewById(R.id.rlCloud).isSelected());

        TestBackend.idleUntil(() -> !TestBackend.store().requests(TestBackend.path(ConstantsUtils.HOMEDATA)).isEmpty()
                && !TestBackend.store().requests(TestBackend.path(ConstantsUtils.BANNER)).isEmpty()
                && !TestBackend.store().requests(TestBackend.path(ConstantsUtils.UPFATE)).isEmpty());
    }

    @Test
    public void mineTabWithoutLoginOpensLoginAndWithLoginShowsMine() {
        SPUtils.putString(app, "userID", "");
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        main.findViewById(R.id.rlMine).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(shown(main) instanceof HomeFragment);

        SPUtils.putString(app, "userID", TestBackend.store().addUser("13900000001", "abc123").get("zid").toString());
        main.findViewById(R.id.rlMine).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MineFragment);
        assertTrue(main.findViewById(R.id.rlMine).isSelected());
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsToTheInstaller() {
        TestBackend.store().setLatestVersion("2.0", "prilavan.apk");
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本号：2.0", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestBackend.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "jiajiankang/jiajiankang.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void installedVersionBringsNoDialog() {
        int before = TestBackend.store().requests(TestBackend.path(ConstantsUtils.UPFATE)).size();
        Robolectric.buildActivity(PrilavanMainActivity.class).setup();
        TestBackend.idleUntil(() -> TestBackend.store().requests(TestBackend.path(ConstantsUtils.UPFATE)).size() > before);
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
