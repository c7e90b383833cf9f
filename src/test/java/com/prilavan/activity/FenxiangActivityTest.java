/*
 * Renders the invitation screen with native graphics so the QR image has real pixels. The test
 * decodes that image with ZXing and checks the encoded link, the masked phone number, the member
 * level and the back button for the signed-in user.
 */
package com.prilavan.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static com.prilavan.activity.ScreenSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sharing the app: the invitation screen opened from the mine tab and the member card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FenxiangActivityTest {

    /**
     * Copies the ARGB pixels row by row, with stride w, into an RGBLuminanceSource. decode throws
     * a ZXing exception when it finds no QR code, which fails the test.
     */
    static String readQr(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void theInvitationQrCodeCarriesTheUsersId() throws Exception {
        String zid = signIn();
        String mobile = TestBackend.store().user(zid).get("mobile").toString();
        FenxiangActivity share = Robolectric.buildActivity(FenxiangActivity.class).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.erweima)).getDrawable()).getBitmap();
        String link = readQr(qr);
        // The state carries wxuser_ followed by the zid, and the redirect URI is URL-encoded
        // inside the link, so both checks match text fragments rather than a parsed URL.
        assertTrue(link, link.contains("state=wxuser_" + zid + "#wechat_redirect"));
        assertTrue(link, link.contains("redirect_uri=http%3A%2F%2Fhome.shop.example%2Fwxlogin.html"));
        // Mask example: 13612345678 becomes 136 + **** + 5678, the first three and the last four
        // digits.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), ((TextView) share.findViewById(R.id.tv_user_tel)).getText().toString());
        assertEquals("会员", ((TextView) share.findViewById(R.id.tv_user_level)).getText().toString());
        share.findViewById(R.id.shareBack).performClick();
        assertTrue(share.isFinishing());
    }
}
