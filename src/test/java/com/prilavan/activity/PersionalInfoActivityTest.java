/*
 * Tests PersionalInfoActivity against TestBackend. The open helper signs a user in, builds the
 * screen and waits for the screen's own MYINFO reply to reach the views. Phone-change cases go
 * through phoneDialog, which puts the screen in edit mode before tapping the phone row. They type
 * into the dialog's fields and press its send and confirm buttons, reading the SMS code back from
 * the backend store. Results are checked in three places: the views, the store's user record and
 * the SPUtils preferences.
 */
package com.prilavan.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.prilavan.TestBackend;
import com.prilavan.activity.facechecked.FaceSetActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.prilavan.activity.Accounts.awaitToast;
import static com.prilavan.activity.Accounts.click;
import static com.prilavan.activity.Accounts.requests;
import static com.prilavan.activity.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal-information screen: my data, a new phone number by SMS code, and the rows to the account screens. */
@RunWith(RobolectricTestRunner.class)
public class PersionalInfoActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The screen for this signed-in user, once MYINFO answered. */
    static PersionalInfoActivity open(Map<String, Object> user) {
        Accounts.signIn(RuntimeEnvironment.getApplication(), user);
        // The count is taken before the screen exists, so only a MYINFO request sent after this
        // point can satisfy the wait below.
        int before = requests(ConstantsUtils.MYINFO);
        PersionalInfoActivity info = Robolectric.buildActivity(PersionalInfoActivity.class).setup().get();
        Accounts.awaitRequests(ConstantsUtils.MYINFO, before + 1);
        // The request arriving is not enough; the wait goes on until the phone field holds text,
        // which shows the reply has reached the views.
        TestBackend.idleUntil(() -> text(info, R.id.tel_bianji).length() > 0);
        return info;
    }

    /**
     * Keeps the first three characters and everything from index 7 on, with four stars between, so
     * "13812345678" becomes "138****5678". Input shorter than seven characters throws
     * StringIndexOutOfBoundsException.
     */
    private static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 编辑, then the phone row: the dialog that asks for the new number and its code. */
    private static AlertDialog phoneDialog(PersionalInfoActivity info) {
        click(info, R.id.personalBianji);
        // The label check proves the screen switched to edit mode before the phone row is tapped.
        assertEquals("保存", text(info, R.id.personalBianji));
        click(info, R.id.rl_tel);
        // Returns the most recently shown android.app.AlertDialog, so this relies on the row click
        // showing its dialog without further idling.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The cast assumes the id names an EditText inside the dialog; an id the dialog lacks gives a
     * NullPointerException.
     */
    private static void type(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void showsMyNameAndMaskedPhone() {
        Map<String, Object> user = Accounts.newUser("pw1234");
        // Gives the user a name and ID number; the name is what username_bianji is expected to
        // show.
        Accounts.setIdNo(user, "赵一", "110101198001010010");
        PersionalInfoActivity info = open(user);
        assertEquals("赵一", text(info, R.id.username_bianji));
        assertEquals(masked(user.get("mobile").toString()), text(info, R.id.tel_bianji));
    }

    @Test
    public void bindANewPhoneNumberWithItsSmsCode() {
        Map<String, Object> user = Accounts.newUser("pw1234");
        String phone = Accounts.newMobile();
        PersionalInfoActivity info = open(user);
        AlertDialog dialog = phoneDialog(info);
        type(dialog, R.id.tel_input, phone);
        dialog.findViewById(R.id.btn_fasong).performClick();
        // The code is read from the backend store, and the wait lasts until the send request has
        // made one for this number.
        TestBackend.idleUntil(() -> TestBackend.store().lastSmsCode(phone) != null);
        type(dialog, R.id.yanzhengma_get, TestBackend.store().lastSmsCode(phone));
        dialog.findViewById(R.id.sure_btn).performClick();

        // The dialog closing marks the end of the confirm round trip. After it, the new number
        // must appear in the store, masked on screen and in preferences, and the button must be
        // back to 编辑.
        TestBackend.idleUntil(() -> !dialog.isShowing());
        assertEquals(phone, TestBackend.store().user(user.get("zid").toString()).get("mobile"));
        assertEquals(masked(phone), text(info, R.id.tel_bianji));
        assertEquals(phone, SPUtils.getString(RuntimeEnvironment.getApplication(), "mobile", ""));
        assertEquals("编辑", text(info, R.id.personalBianji));
    }

    /**
     * Runs three refusals in one dialog: a seven-digit number, a wrong code and a number already
     * owned by another user.
     */
    @Test
    public void theNewPhoneNeedsElevenDigitsTheRightCodeAndMustBeFree() {
        Map<String, Object> user = Accounts.newUser("pw1234");
        PersionalInfoActivity info = open(user);
        AlertDialog dialog = phoneDialog(info);
        int sent = requests(ConstantsUtils.EXCHANGEINFO);
        type(dialog, R.id.tel_input, "1390000");
        dialog.findViewById(R.id.btn_fasong).performClick();
        assertEquals("请输入正确电话号码", ShadowToast.getTextOfLatestToast());
        // An unchanged EXCHANGEINFO count shows the short number was refused on the device,
        // without reaching the backend.
        assertEquals(sent, requests(ConstantsUtils.EXCHANGEINFO));

        String phone = Accounts.newMobile();
        type(dialog, R.id.tel_input, phone);
        dialog.findViewById(R.id.btn_fasong).performClick();
        TestBackend.idleUntil(() -> TestBackend.store().lastSmsCode(phone) != null);
        // Picks whichever of 111111 and 222222 differs from the real code, so the typed code can
        // never match by chance.
        type(dialog, R.id.yanzhengma_get, TestBackend.store().lastSmsCode(phone).equals("111111") ? "222222" : "111111");
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());

        Map<String, Object> other = Accounts.newUser("pw1234");
        type(dialog, R.id.tel_input, other.get("mobile").toString());
        dialog.findViewById(R.id.btn_fasong).performClick();
        // This refusal comes back from the backend, so the toast is awaited rather than read at
        // once. The dialog stays open and the stored number is unchanged.
        awaitToast("该手机号已被使用");
        assertTrue(dialog.isShowing());
        assertEquals(user.get("mobile"), TestBackend.store().user(user.get("zid").toString()).get("mobile"));
    }

    /**
     * Each click records one started intent, and getNextStartedActivity consumes it, so each
     * assertion reads the intent from the click just before it.
     */
    @Test
    public void rowsOpenThePasswordFaceAndForgottenPasswordScreens() {
        PersionalInfoActivity info = open(Accounts.newUser("pw1234"));
        click(info, R.id.rl_xiugai);
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        click(info, R.id.rl_forgetmima);
        assertEquals(ForgetPsdActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        click(info, R.id.rl_renlian);
        assertEquals(FaceSetActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertFalse(info.isFinishing());
    }
}
