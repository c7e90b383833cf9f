/*
 * Tests the About screen: the installed version text, the three rows that open pages with their
 * own back button, and the update offered from the version row. updateTo sets a newer version on
 * the test backend, deletes any earlier download and opens About. It waits for the update request
 * and the dialog, accepts the dialog, and waits for the progress dialog to close before checking
 * the file. The two signature helpers set what the package manager reports for the installed app
 * and for the downloaded file. The tests then check that an install intent is started only when
 * both are signed alike.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.prilavan.activity.FamilyTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About: the installed version, the function, help and feedback pages, the update from the version row. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    private static final String PACKAGE = "com.prilavan.prilavan";
    /**
     * The download lands here; updateTo deletes it first so that an earlier file cannot satisfy
     * the content check.
     */
    private final File apk = new File(Environment.getExternalStorageDirectory(), "jiajiankang/jiajiankang.apk");

    /**
     * Runs after each test because updateTo raises the backend's latest version.
     */
    @After
    public void installedVersionAgain() {
        TestBackend.store().setLatestVersion("1.0", "prilavan.apk");
    }

    @Test
    public void showsInstalledVersionAndOpensFunctionHelpAndFeedbackPages() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.banben)).getText().toString());

        // The three arrays are read together by index: tapping rows[i] must open pages[i], titled
        // titles[i].
        int[] rows = {R.id.function, R.id.help, R.id.feedback};
        Class<?>[] pages = {FunctionActivity.class, HelpActivity.class, FeedbackActivity.class};
        String[] titles = {"功能介绍", "帮助", "反馈"};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            Intent started = shadowOf(about).getNextStartedActivity();
            assertEquals(pages[i].getName(), started.getComponent().getClassName());
            // The cast is needed because pages holds Class<?>, while buildActivity needs an
            // Activity class.
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<Activity>) pages[i], started).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.center_content)).getText().toString());
            // The title plus at least one more text shows that the page has content.
            assertTrue(texts(page.getWindow().getDecorView()).size() >= 2);
            page.findViewById(R.id.rl_btnBack).performClick();
            assertTrue(page.isFinishing());
        }
        about.findViewById(R.id.aboutUsBack).performClick();
        assertTrue(about.isFinishing());
    }

    /** Taps the version row once the update reply is in, accepts "更新" and waits for the download. */
    private AboutUsActivity updateTo(String version) {
        TestBackend.store().setLatestVersion(version, "prilavan-" + version + ".apk");
        apk.delete();
        // A baseline count, so the wait below needs a new update request from this screen rather
        // than one from an earlier test.
        int before = TestBackend.store().requests(TestBackend.path(ConstantsUtils.UPFATE)).size();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TestBackend.idleUntil(() -> TestBackend.store().requests(TestBackend.path(ConstantsUtils.UPFATE)).size() > before);
        // The row is tapped on every pass until an alert is showing, so a tap that comes before
        // the update reply is handled is simply repeated.
        TestBackend.idleUntil(() -> {
            about.findViewById(R.id.verson).performClick();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing();
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本号：" + version, shadowOf(dialog).getMessage().toString());
        // BUTTON_NEGATIVE is the button that starts the download, as the progress dialog checked
        // next shows.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the click's posted work, so the latest dialog is the one the click opened.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // The progress dialog closing marks the end of the download.
        TestBackend.idleUntil(() -> !progress.isShowing());
        // The file must name this version, so a leftover or wrong download fails.
        assertTrue(contains(apk, "stand-in package " + version));
        return about;
    }

    /**
     * A missing or unreadable file gives false, so the assertion reports it instead of an
     * exception.
     */
    private static boolean contains(File f, String text) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).contains(text);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** What the package manager reads from the downloaded archive: this app's name, signed with sign. */
    private void archiveSignedWith(String sign) {
        PackageInfo archive = new PackageInfo();
        archive.packageName = PACKAGE;
        archive.signatures = new Signature[]{new Signature(sign)};
        // Registers what the package manager returns when the file at this path is read as an
        // archive.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
    }

    private void installedSignedWith(String sign) throws PackageManager.NameNotFoundException {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Replaces the signatures on the package manager's own record of the installed app.
        shadowOf(pm).getInternalMutablePackageInfo(PACKAGE).signatures = new Signature[]{new Signature(sign)};
    }

    @Test
    public void versionRowOffersTheNewerVersionAndInstallsItsSameSignedPackage() throws Exception {
        // The same key on both sides is the case in which an install intent is expected.
        installedSignedWith("a1b2c3");
        archiveSignedWith("a1b2c3");
        AboutUsActivity about = updateTo("2.1");
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent points at the downloaded file by name.
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
    }

    @Test
    public void downloadThatIsNoPackageOrSignedOtherwiseIsNotInstalled() throws Exception {
        installedSignedWith("a1b2c3");
        // No archive info is registered for the path, so the file does not read as a package and
        // nothing is started.
        AboutUsActivity notAPackage = updateTo("2.2");
        assertNull(shadowOf(notAPackage).getNextStartedActivity());

        // The path now reads as this app's package, but signed with a different key than the
        // installed one.
        archiveSignedWith("ffee00");
        AboutUsActivity otherKey = updateTo("2.3");
        assertNull(shadowOf(otherKey).getNextStartedActivity());
    }
}
