/*
 * Tests binding a CN account from the personal-information screen, whose row opens the bind screen
 * only once an ID number is stored under IDcode. A successful bind saves the account in the user's
 * zx_nick and closes the screen. Afterwards the row shows the account masked and refuses to open
 * again. Empty fields are caught on the screen without a BINDCN request. An ID number the backend
 * does not know is refused while the screen stays open.
 */
package com.prilavan.activity;

import android.content.Context;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a CN account from the personal-information screen (needs the ID number of the archive). */
@RunWith(RobolectricTestRunner.class)
public class BindCNActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** A signed-in user whose archive holds an ID number (stored as IDcode, as at login). */
    private Map<String, Object> userWithIdNo() {
        Map<String, Object> user = Accounts.newUser("pw1234");
        // The ID number is derived from the user's mobile, so each test user gets a distinct one.
        // The same value goes into the archive and into IDcode; the last test shows that a value
        // matching no archive is refused.
        String idNo = "ID" + user.get("mobile");
        Accounts.setIdNo(user, "钱二", idNo);
        SPUtils.put(app, "IDcode", idNo);
        return user;
    }

    /** The bind screen as the personal-information screen opens it. */
    private static BindCNActivity openBind(Map<String, Object> user) {
        // Opens the personal-information screen for the user, taps the bind row and builds the
        // bind screen from the intent that tap started.
        PersionalInfoActivity info = PersionalInfoActivityTest.open(user);
        click(info, R.id.rl_bind_cn);
        return Robolectric.buildActivity(BindCNActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    @Test
    public void bindACnAccountAndSeeItMasked() {
        Map<String, Object> user = userWithIdNo();
        BindCNActivity bind = openBind(user);
        type(bind, R.id.CN_zhanghao_input, "CN20240001");
        type(bind, R.id.CN_mima_input, "cnpass");
        click(bind, R.id.rl_CN);
        awaitToast("保存成功");
        assertTrue(bind.isFinishing());
        assertEquals("CN20240001", TestBackend.store().user(user.get("zid").toString()).get("zx_nick"));

        PersionalInfoActivity info = PersionalInfoActivityTest.open(user);
        // The 10-character account "CN20240001" is shown with its first two and last two
        // characters kept and the six between starred: "CN******01".
        TestBackend.idleUntil(() -> text(info, R.id.CN_content).equals("CN******01"));
        click(info, R.id.rl_bind_cn);
        assertEquals("已绑定不能更改", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void accountAndPasswordMustBeGiven() {
        BindCNActivity bind = openBind(userWithIdNo());
        // Comparing the BINDCN request count before and after proves both empty-field checks stop
        // the bind on the screen. The account is checked before the password.
        int before = requests(ConstantsUtils.BINDCN);
        click(bind, R.id.rl_CN);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.CN_zhanghao_input, "CN20240002");
        click(bind, R.id.rl_CN);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests(ConstantsUtils.BINDCN));
    }

    @Test
    public void withoutAnIdNumberTheRowAsksForItAndAnUnknownOneIsRefused() {
        Map<String, Object> user = Accounts.newUser("pw1234");
        PersionalInfoActivity info = PersionalInfoActivityTest.open(user);
        click(info, R.id.rl_bind_cn);
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());

        // An IDcode that matches no archive still lets the row open the bind screen. The backend's
        // refusal then keeps the screen open and leaves zx_nick unset.
        SPUtils.put(app, "IDcode", "ID-nobody-" + user.get("mobile"));
        BindCNActivity bind = openBind(user);
        type(bind, R.id.CN_zhanghao_input, "CN20240003");
        type(bind, R.id.CN_mima_input, "cnpass");
        click(bind, R.id.rl_CN);
        awaitToast("请先完善个人档案");
        assertFalse(bind.isFinishing());
        assertNull(TestBackend.store().user(user.get("zid").toString()).get("zx_nick"));
    }
}
