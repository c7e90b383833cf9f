/*
 * Tests WeChat sign-in by calling LoginActivity's authListener directly with a map shaped like the
 * SDK's result. The backend's mapping from unionid to account decides where the login screen goes:
 * to the main screen for a bound unionid, or to WeChatBindActivity with tag "weixin" for an
 * unbound one. On the bind screen a registered phone number links the WeChat ids and avatar to
 * that account and signs it in. The signed-in user is checked through the SPUtils keys userID,
 * mobile, member_card and userImg.
 */
package com.prilavan.activity;

import android.content.Context;
import android.content.Intent;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.prilavan.activity.Accounts.awaitStarted;
import static com.prilavan.activity.Accounts.awaitToast;
import static com.prilavan.activity.Accounts.click;
import static com.prilavan.activity.Accounts.requests;
import static com.prilavan.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat sign-in and binding. No WeChat app is here, so the sign-in SDK never completes on its
 * own (see LoginActivityTest); these tests hand the login screen the SDK's completed sign-in
 * (unionid, iconurl, openid) as the SDK would, and the stand-in answers for the WeChat ids a test set up.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindActivityTest {
    /**
     * Context used to read the preferences that sign-in writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static Map<String, String> weChatUser(String unionid) {
        Map<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("openid", "open-" + unionid);
        map.put("iconurl", "http://127.0.0.1/img/" + unionid + ".png");
        return map;
    }

    /** The login screen after the sign-in SDK reported this WeChat user. */
    private static LoginActivity signedInToWeChat(String unionid) {
        LoginActivity login = LoginActivityTest.openLogin();
        // Passes SHARE_MEDIA.WEIXIN and the action value 2 as given, with the user map, so the
        // login screen goes on to its backend lookup.
        login.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, weChatUser(unionid));
        return login;
    }

    /** The bind screen as the login screen opens it for an unbound WeChat user. */
    private static WeChatBindActivity bindScreenFor(String unionid) {
        // The login screen starts its next activity only after the backend lookup, so awaitStarted
        // waits for it. Asserting the bind screen makes a unionid that is already bound fail here.
        Intent bind = awaitStarted(signedInToWeChat(unionid));
        assertEquals(WeChatBindActivity.class.getName(), bind.getComponent().getClassName());
        return Robolectric.buildActivity(WeChatBindActivity.class, bind).setup().get();
    }

    @Test
    public void boundWeChatUserSignsInAndOpensTheMainScreen() {
        Map<String, Object> user = Accounts.newUser("pw1234");
        // Building the unionid from the test user's mobile keeps it unique to this test.
        String unionid = "wx-" + user.get("mobile");
        // The mapping must exist before the sign-in, because the login screen looks it up right
        // after onComplete.
        TestBackend.store().setWeChatUser(unionid, user.get("zid").toString());

        LoginActivity login = signedInToWeChat(unionid);
        Intent main = awaitStarted(login);
        assertEquals(PrilavanMainActivity.class.getName(), main.getComponent().getClassName());
        // A bound sign-in copies the account's zid, mobile and member_card into preferences.
        assertEquals(user.get("zid"), SPUtils.getString(app, "userID", ""));
        assertEquals(user.get("mobile"), SPUtils.getString(app, "mobile", ""));
        assertEquals(user.get("member_card"), SPUtils.getString(app, "member_card", ""));
    }

    @Test
    public void unboundWeChatUserBindsToAPhoneAccountAndIsSignedIn() {
        Map<String, Object> user = Accounts.newUser("pw1234");
        // The "wx-new-" unionid is never passed to setWeChatUser, so it starts unbound.
        String unionid = "wx-new-" + user.get("mobile");
        WeChatBindActivity bind = bindScreenFor(unionid);
        assertEquals("weixin", bind.getIntent().getStringExtra("tag"));

        // The field with id yanzhengma_input takes the phone number of the account to bind to.
        type(bind, R.id.yanzhengma_input, user.get("mobile").toString());
        click(bind, R.id.neststep);
        Intent main = awaitStarted(bind);
        assertEquals(PrilavanMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(user.get("zid"), SPUtils.getString(app, "userID", ""));
        Map<String, Object> stored = TestBackend.store().user(user.get("zid").toString());
        // Binding writes the unionid, the openid and the icon URL into the account as app_unionid,
        // open_id and face_img, and caches face_img as userImg.
        assertEquals(unionid, stored.get("app_unionid"));
        assertEquals("open-" + unionid, stored.get("open_id"));
        assertEquals("http://127.0.0.1/img/" + unionid + ".png", stored.get("face_img"));
        assertEquals(stored.get("face_img"), SPUtils.getString(app, "userImg", ""));

        // the next WeChat sign-in finds the bound account
        SPUtils.remove(app, "userID");
        awaitStarted(signedInToWeChat(unionid));
        assertEquals(user.get("zid"), SPUtils.getString(app, "userID", ""));
    }

    @Test
    public void bindingChecksThePhoneAndShowsTheRefusalForAnUnknownOne() {
        WeChatBindActivity bind = bindScreenFor("wx-nobody-" + Accounts.newMobile());
        // This eleven-digit number is refused with a format toast on typing alone, before next is
        // clicked.
        type(bind, R.id.yanzhengma_input, "12345678901");
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());

        // A fresh mobile passes the format check but belongs to no account, so the backend refuses
        // it.
        type(bind, R.id.yanzhengma_input, Accounts.newMobile());
        click(bind, R.id.neststep);
        awaitToast("该手机号未注册");
        // After the refusal the screen stays open and no userID is written.
        assertTrue(!bind.isFinishing());
        assertEquals("", SPUtils.getString(app, "userID", ""));
    }

    @Test
    public void cancelGoesBackToLogin() {
        WeChatBindActivity bind = bindScreenFor("wx-cancel-" + Accounts.newMobile());
        int before = requests(ConstantsUtils.WEIXINPANDUAN);
        click(bind, R.id.regeist_tv_quxiaos);
        // Cancel starts LoginActivity and finishes the bind screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bind.isFinishing());
        assertEquals(before, requests(ConstantsUtils.WEIXINPANDUAN));
    }
}
