/*
 * Tests the linked-accounts list and the two link screens. The list is built with no extras and
 * fills asynchronously, so openList waits until both the adapter count and the number of laid-out
 * children reach the expected row count. Rows are read by child index, and row 0 holds the
 * signed-in account. Linking runs through BindNewUserActivity, which takes a phone number, and
 * then BindNewUserSecActivity, which receives it as "newTel", sends an SMS code and binds. The
 * backend's "_linked" list on each user record shows which accounts are linked.
 */
package com.prilavan.activity.changeUser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.Accounts;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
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

/** Linked accounts: the list, switching to one, linking a new one by SMS code, unlinking one. */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserActivityTest {
    /**
     * Context passed to Accounts.signIn and used to read the preferences that switching writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Same mask the screens display: the first three characters, four stars, then everything from
     * the eighth character on. For example, "13712345678" becomes "137****5678".
     */
    private static String masked(Map<String, Object> user) {
        String phone = user.get("mobile").toString();
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The account list (opened from settings, no extras) once it shows this many rows. */
    private static ChangeUserActivity openList(int rows) {
        ChangeUserActivity list = Robolectric.buildActivity(ChangeUserActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.bind_new_user_recycler);
        // Checking both counts matters: the adapter count shows the data arrived, and the child
        // count shows the rows are laid out, which row() needs because getChildAt indexes laid-out
        // children only.
        TestBackend.idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == rows
                && recycler.getChildCount() == rows);
        return list;
    }

    private static View row(ChangeUserActivity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.bind_new_user_recycler)).getChildAt(position);
    }

    private static String tel(ChangeUserActivity list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.user_tel)).getText().toString();
    }

    /**
     * Asserts the dialog's message and presses ok. It returns the dialog so the caller can wait
     * for it to close.
     */
    private static Dialog confirm(String content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(content, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        return dialog;
    }

    @SuppressWarnings("unchecked")
    private static List<String> linked(Map<String, Object> user) {
        // "_linked" holds the zids linked to this user.
        return (List<String>) TestBackend.store().user(user.get("zid").toString()).get("_linked");
    }

    @Test
    public void switchToALinkedAccount() {
        Map<String, Object> me = Accounts.newUser("pw1234");
        Map<String, Object> other = Accounts.newUser("pw5678");
        Accounts.link(me, other);
        Accounts.signIn(app, me);

        ChangeUserActivity list = openList(2);
        // Only the current account's row shows the user_useing marker and hides the iv_qiehuan
        // switch icon; the other row does the opposite.
        assertEquals(masked(me), tel(list, 0));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.user_useing).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_qiehuan).getVisibility());
        assertEquals(masked(other), tel(list, 1));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.user_useing).getVisibility());

        row(list, 1).findViewById(R.id.iv_qiehuan).performClick();
        // The confirmation names the full mobile, not the masked one shown in the row.
        Dialog dialog = confirm("您要切换" + other.get("mobile") + "账号为当前账号吗？");
        awaitToast("切换成功");
        assertFalse(dialog.isShowing());
        // Switching rewrites userID, mobile and userName (taken from the account's nick) in
        // preferences.
        assertEquals(other.get("zid"), SPUtils.getString(app, "userID", ""));
        assertEquals(other.get("mobile"), SPUtils.getString(app, "mobile", ""));
        assertEquals(other.get("nick"), SPUtils.getString(app, "userName", ""));
        // The list reloads after the switch with the new current account at row 0, so the test
        // waits for that reorder.
        TestBackend.idleUntil(() -> tel(list, 0).equals(masked(other)));
        assertEquals(masked(me), tel(list, 1));
    }

    @Test
    public void linkANewAccountWithTheSmsCodeSentToItsPhone() {
        Map<String, Object> me = Accounts.newUser("pw1234");
        Map<String, Object> other = Accounts.newUser("pw5678");
        String phone = other.get("mobile").toString();
        Accounts.signIn(app, me);
        ChangeUserActivity list = openList(1);
        click(list, R.id.bind_new_user);
        // The second screen is built from the intent the first one started, so the "newTel" extra
        // it checks is the one that was really sent.
        BindNewUserActivity first = Robolectric.buildActivity(BindNewUserActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        type(first, R.id.new_tel, phone);
        click(first, R.id.bind_next);
        Intent second = shadowOf(first).getNextStartedActivity();
        assertEquals(phone, second.getStringExtra("newTel"));

        BindNewUserSecActivity sec = Robolectric.buildActivity(BindNewUserSecActivity.class, second).setup().get();
        assertEquals("请点击获取验证码。（验证码会发送至" + masked(other) + "）", text(sec, R.id.tv_new_tel));
        click(sec, R.id.get_yanzhengma);
        TestBackend.idleUntil(() -> TestBackend.store().lastSmsCode(phone) != null);
        // The second screen reuses the id new_tel for its code field.
        type(sec, R.id.new_tel, TestBackend.store().lastSmsCode(phone));
        click(sec, R.id.bind_new_user_next);

        awaitToast("绑定成功");
        assertTrue(sec.isFinishing());
        // A successful bind finishes both link screens.
        assertTrue(first.isFinishing());
        assertEquals(other.get("zid"), linked(me).get(0));
        ChangeUserActivity again = openList(2);
        assertEquals(masked(other), tel(again, 1));
    }

    @Test
    public void unlinkAnAccountInEditMode() {
        Map<String, Object> me = Accounts.newUser("pw1234");
        Map<String, Object> other = Accounts.newUser("pw5678");
        Accounts.link(me, other);
        Accounts.signIn(app, me);
        ChangeUserActivity list = openList(2);
        click(list, R.id.tv_bianji);
        assertEquals("完成", text(list, R.id.tv_bianji));
        TestBackend.idleUntil(() -> row(list, 1).findViewById(R.id.iv_del).getVisibility() == View.VISIBLE);

        // Taking the request count before the delete lets the wait below return once exactly one
        // more UNBINDUSER request has been made.
        int before = requests(ConstantsUtils.UNBINDUSER);
        row(list, 1).findViewById(R.id.iv_del).performClick();
        Dialog dialog = confirm("您确定要删除" + other.get("mobile") + "账号吗？");
        Accounts.awaitRequests(ConstantsUtils.UNBINDUSER, before + 1);
        TestBackend.idleUntil(() -> !dialog.isShowing());
        // Unlinking clears the link on both accounts, not only on the signed-in one.
        assertTrue(linked(me).isEmpty());
        assertTrue(linked(other).isEmpty());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.bind_new_user_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void linkingChecksThePhoneTheCodeAndRefusesAnUnknownOrLinkedAccount() {
        Map<String, Object> me = Accounts.newUser("pw1234");
        Map<String, Object> other = Accounts.newUser("pw5678");
        Accounts.link(me, other);
        Accounts.signIn(app, me);

        BindNewUserActivity first = Robolectric.buildActivity(BindNewUserActivity.class).setup().get();
        // This number is refused on the first screen, before any second screen opens.
        type(first, R.id.new_tel, "12345678901");
        click(first, R.id.bind_next);
        assertEquals("号码输入有误，请重新输入", ShadowToast.getTextOfLatestToast());

        // The second screen is built directly with an unregistered mobile, and the backend refuses
        // to send it a code.
        Intent unknown = new Intent(app, BindNewUserSecActivity.class).putExtra("newTel", Accounts.newMobile());
        BindNewUserSecActivity sec = Robolectric.buildActivity(BindNewUserSecActivity.class, unknown).setup().get();
        click(sec, R.id.get_yanzhengma);
        awaitToast("该手机号未注册");

        String phone = other.get("mobile").toString();
        Intent linkedOne = new Intent(app, BindNewUserSecActivity.class).putExtra("newTel", phone);
        BindNewUserSecActivity again = Robolectric.buildActivity(BindNewUserSecActivity.class, linkedOne).setup().get();
        click(again, R.id.get_yanzhengma);
        TestBackend.idleUntil(() -> TestBackend.store().lastSmsCode(phone) != null);
        String code = TestBackend.store().lastSmsCode(phone);
        // The BINDNEWUSER count shows that a wrong code is refused on the screen, before any bind
        // request is sent.
        int before = requests(ConstantsUtils.BINDNEWUSER);
        // This always picks a code different from the real one: "222222" when the real code is
        // "111111", otherwise "111111".
        type(again, R.id.new_tel, code.equals("111111") ? "222222" : "111111");
        click(again, R.id.bind_new_user_next);
        assertEquals("验证码输入不正确,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests(ConstantsUtils.BINDNEWUSER));

        type(again, R.id.new_tel, code);
        click(again, R.id.bind_new_user_next);
        // The correct code for an account that is already linked reaches the backend and is
        // refused. The screen stays open and the link count stays at one.
        awaitToast("该账号已绑定");
        assertFalse(again.isFinishing());
        assertEquals(1, linked(me).size());
    }

    @Test
    public void unlinkTwoAccountsOneAfterTheOther() {
        Map<String, Object> me = Accounts.newUser("pw1234");
        Map<String, Object> first = Accounts.newUser("pw5678");
        Map<String, Object> second = Accounts.newUser("pw9012");
        Accounts.link(me, first);
        Accounts.link(me, second);
        Accounts.signIn(app, me);
        // Three rows: the signed-in account, then the two linked ones in the order they were
        // linked.
        ChangeUserActivity list = openList(3);
        click(list, R.id.tv_bianji);
        TestBackend.idleUntil(() -> row(list, 1).findViewById(R.id.iv_del).getVisibility() == View.VISIBLE);

        row(list, 1).findViewById(R.id.iv_del).performClick();
        confirm("您确定要删除" + first.get("mobile") + "账号吗？");
        RecyclerView recycler = list.findViewById(R.id.bind_new_user_recycler);
        // After the first delete, the test waits until only two rows are laid out and the second
        // account has moved into row 1. Otherwise the next click could land on a stale row.
        TestBackend.idleUntil(() -> recycler.getChildCount() == 2 && tel(list, 1).equals(masked(second)));

        row(list, 1).findViewById(R.id.iv_del).performClick();
        Dialog dialog = confirm("您确定要删除" + second.get("mobile") + "账号吗？");
        // The second dialog must close and the backend link list must be empty before the final
        // row checks.
        TestBackend.idleUntil(() -> !dialog.isShowing() && linked(me).isEmpty());
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals(masked(me), tel(list, 0));
    }
}
