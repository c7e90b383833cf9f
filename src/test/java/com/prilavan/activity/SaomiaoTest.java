/*
 * Tests the QR scanner activity the home and mine tabs start for a result, under Robolectric's
 * native graphics so real bitmaps are encoded, compressed and decoded. Each case clicks a tab
 * button, builds the scanner from the intent the main screen started, picks a picture through the
 * album button, and hands the scanner's result back to the main screen. Pictures are PNG bytes
 * registered with the shadow content resolver under numbered content URIs. Permission answers are
 * delivered through Activity's own dispatch method, so the screen handles them as it would from
 * the system.
 */
package com.prilavan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static com.prilavan.activity.ScreenSteps.mineTab;
import static com.prilavan.activity.ScreenSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR scanner the home and mine tabs open, and what they do with its result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaomiaoTest {
    /**
     * Numbers the picture URIs so each one is distinct; the counter is static, so it keeps rising
     * across all tests in the class.
     */
    private static int pictures;

    /** A picture the gallery hands out (a QR code of text, or a blank one for null). */
    private static Uri picture(String text) {
        // For null, it makes a plain 300x300 ARGB bitmap; otherwise CodeUtils encodes the text as
        // a 300x300 QR image with no logo.
        Bitmap bitmap = text == null ? Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888) : CodeUtils.createImage(text, 300, 300, null);
        if (text == null) {
            // A new bitmap starts out transparent, so it is filled white to make a blank picture
            // that holds no code.
            bitmap.eraseColor(Color.WHITE);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + (++pictures));
        // After this, opening the URI through the app's content resolver yields these PNG bytes,
        // just as a gallery pick would.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** The user's answer in the system's permission dialog, delivered as the system does. */
    private static void answer(Activity activity, ShadowActivity.PermissionsRequest asked, int result) {
        // Builds the same extras the system returns from its permission dialog: the requested
        // names, plus one result for the single permission asked.
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // This Activity method turns the intent into the screen's onRequestPermissionsResult call
        // with the original request code.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    /** Runs the scanner the tab opened on a picture and hands its result back to the tab. */
    private static void scan(PrilavanMainActivity main, Uri picked) {
        // Consumes the tab's start-for-result; its intent carries the request code the main screen
        // will match when the result comes back.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Saomiao.class.getName(), opened.intent.getComponent().getClassName());
        Saomiao scanner = Robolectric.buildActivity(Saomiao.class, opened.intent).setup().get();
        scanner.findViewById(R.id.saomiao_album).performClick();
        // The album button must open a GET_CONTENT picker; the assertion below checks that action.
        Intent gallery = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Plays the gallery's answer: OK plus the picked URI, which the scanner then decodes.
        shadowOf(scanner).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // The scanner closes itself once it has read the picture.
        assertTrue(scanner.isFinishing());
        // Passing the original intent lets Robolectric match the request code, so the main screen
        // gets the scanner's result code and data.
        shadowOf(main).receiveResult(opened.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Runs whatever the main screen posted in response, such as a toast or a new activity
        // start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aClerkScansAMembersCodeOnTheMineTabAndGetsTheirRights() {
        String member = signIn();
        String card = TestBackend.store().user(member).get("member_card").toString();
        // A second sign-in replaces the stored userID, so the scan is done by a different account
        // than the member whose card is read.
        signIn();
        SPUtils.putString(RuntimeEnvironment.getApplication(), "server_id", "s01");
        // With the camera already granted, the tab opens the scanner straight away and no
        // permission request comes first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PrilavanMainActivity main = mineTab();
        main.findViewById(R.id.rlduihuanquanyi).performClick();
        scan(main, picture(card));
        Intent rights = shadowOf(main).getNextStartedActivity();
        assertEquals(HuiYuanQuanYiActivity.class.getName(), rights.getComponent().getClassName());
        // The rights screen is told it was opened from the clerk path and gets the scanned card
        // number as the member id.
        assertEquals("dianyuan", rights.getStringExtra("where"));
        assertEquals(card, rights.getStringExtra("huiyuan_id"));
    }

    @Test
    public void theHomeTabAsksForTheCameraThenShowsTheScannedText() {
        signIn();
        // Denying the camera makes the first click request the permission instead of opening the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        main.findViewById(R.id.rl_saoyisao).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Robolectric records the permission request as a start-for-result; consuming it here
        // keeps it from being taken for the scanner later.
        shadowOf(main).getNextStartedActivityForResult(); // the system's permission dialog
        answer(main, asked, PackageManager.PERMISSION_DENIED);
        assertEquals("请在应用管理中打开“相机”访问权限！", ShadowToast.getTextOfLatestToast());
        // A denial shows only a toast; no scanner is started.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        main.findViewById(R.id.rl_saoyisao).performClick();
        asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main).getNextStartedActivityForResult();
        answer(main, asked, PackageManager.PERMISSION_GRANTED);
        scan(main, picture("http://home.shop.example/invite?u=7"));
        // On the home tab, the scanned text is shown as a toast as it is.
        assertEquals("http://home.shop.example/invite?u=7", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureWithoutACodeIsReportedAndBackingOutDoesNothing() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        main.findViewById(R.id.rl_saoyisao).performClick();
        scan(main, picture(null));
        // A white picture holds no code, so the scan fails and the main screen shows the failure
        // toast.
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.rl_saoyisao).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        Saomiao scanner = Robolectric.buildActivity(Saomiao.class, opened.intent).setup().get();
        // The back button finishes the scanner without picking a picture.
        scanner.findViewById(R.id.saomiao_back).performClick();
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(opened.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        // A count of one means the only toast so far is the earlier failure: backing out added
        // nothing.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
