/*
 * Tests HuiYuanQuanYiActivity in both modes chosen by the "where" extra: a member viewing their
 * own rights, and a clerk redeeming the rights of a scanned card. Each test seeds rights in the
 * test backend, opens the screen through open, which waits for the three status tabs, and reads
 * rows through page, row and cell. page switches the ViewPager, then searches the fragment manager
 * for the HuiYuanQuanYiFragment whose "status" argument matches that tab. The clerk tests redeem
 * through the confirm dialog and then check both the tab counts and the right's stored status and
 * operator. The clerk's identity is read from the "server_id" preference.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.fragment.HuiYuanQuanYiFragment;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static com.prilavan.activity.ScreenSteps.latestDialog;
import static com.prilavan.activity.ScreenSteps.signIn;
import static com.prilavan.activity.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Member rights: the member's own (mine tab: where "huiyuan", the stored card number), and a
 * clerk redeeming a scanned member's (where "dianyuan", the scanned text).
 */
@RunWith(RobolectricTestRunner.class)
public class HuiYuanQuanYiActivityTest {

    /**
     * Opens the screen with the given mode and card number, then waits for the tabs, which are
     * only added once the rights have loaded.
     */
    static HuiYuanQuanYiActivity open(String where, String card) {
        HuiYuanQuanYiActivity rights = Robolectric.buildActivity(HuiYuanQuanYiActivity.class,
                new Intent().putExtra("where", where).putExtra("huiyuan_id", card)).setup().get();
        TabLayout tabs = rights.findViewById(R.id.quanyi_tab);
        TestBackend.idleUntil(() -> tabs.getTabCount() == 3);
        return rights;
    }

    /**
     * Tab titles carry the count of rights in that status, e.g. "未使用(1)", so reading them checks
     * the split as well as the labels.
     */
    static String tab(HuiYuanQuanYiActivity rights, int index) {
        return ((TabLayout) rights.findViewById(R.id.quanyi_tab)).getTabAt(index).getText().toString();
    }

    /** The list of the page of this status once it shows count rows. */
    static ListView page(HuiYuanQuanYiActivity rights, int index, int count) {
        ((ViewPager) rights.findViewById(R.id.quanyi_pager)).setCurrentItem(index, false);
        // Lets the pager create and attach the fragment of the newly selected page before its list
        // is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Maps tab index to the fragment's status argument: 0 is "0", 1 is "2" and 2 is "3", so
        // the used tab holds rights whose stored profit_status is "2".
        String status = new String[]{"0", "2", "3"}[index];
        // A one-element array lets the lambda below store the found list, because a local captured
        // by a lambda must be effectively final.
        ListView[] list = new ListView[1];
        TestBackend.idleUntil(() -> {
            for (Fragment f : rights.getSupportFragmentManager().getFragments()) {
                // Several fragments may exist at once, so the one for this tab is found by its
                // status argument and must already have a view.
                if (f instanceof HuiYuanQuanYiFragment && status.equals(f.getArguments().getString("status")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.listView);
                }
            }
            // The wait ends only when the list holds exactly count rows, so a count of 0 checks
            // that the page is empty.
            return list[0] != null && list[0].getAdapter().getCount() == count;
        });
        return list[0];
    }

    static View row(ListView list, int position) {
        // Builds the row view straight from the adapter with no recycled view, so rows can be read
        // even if the list has not laid them out.
        return list.getAdapter().getView(position, null, list);
    }

    static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myRightsAreSplitIntoUnusedUsedAndExpired() {
        String zid = signIn();
        TestBackend.store().addRight(zid, "免费测血压", "2099-12-31");
        // A right whose end date has passed lands in the expired tab, while the far-future one
        // stays unused.
        TestBackend.store().addRight(zid, "药师用药咨询", "2020-01-31");
        String card = TestBackend.store().user(zid).get("member_card").toString();
        HuiYuanQuanYiActivity rights = open("huiyuan", card);
        assertEquals("会员权益", ((TextView) rights.findViewById(R.id.center_content)).getText().toString());
        // The member's own view hides the member-info header that the clerk view shows.
        assertEquals(View.GONE, rights.findViewById(R.id.huiyuanInfo_rel).getVisibility());
        assertEquals("未使用(1)", tab(rights, 0));
        assertEquals("使用记录(0)", tab(rights, 1));
        assertEquals("已过期(1)", tab(rights, 2));

        View unused = row(page(rights, 0, 1), 0);
        assertEquals("权益类型：免费测血压", cell(unused, R.id.qianyi_name));
        // An unused right is valid from today until its end date, so the expected start is the
        // date the test runs.
        assertEquals("有效日期：" + java.time.LocalDate.now() + "至2099-12-31", cell(unused, R.id.qianyi_time));
        // Members cannot redeem their own rights, so the redeem button is hidden in this mode.
        assertEquals(View.GONE, unused.findViewById(R.id.quanyi_btn).getVisibility());
        assertEquals("结束日期：2020-01-31", cell(row(page(rights, 2, 1), 0), R.id.qianyi_time));
        // Waits for the used page to show no rows, as nothing has been redeemed yet.
        page(rights, 1, 0);
    }

    @Test
    public void aClerkRedeemsAScannedMembersRight() {
        String member = signIn();
        String right = TestBackend.store().addRight(member, "免费测血压", "2099-12-31");
        String card = TestBackend.store().user(member).get("member_card").toString();
        // Switches the stored identity to a clerk after the member account was created; the member
        // is now reached only through the card number.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "userID", "901");
        SPUtils.putString(RuntimeEnvironment.getApplication(), "server_id", "s01");
        HuiYuanQuanYiActivity rights = open("dianyuan", card);
        assertEquals("兑换会员权益", ((TextView) rights.findViewById(R.id.center_content)).getText().toString());
        assertEquals("会员卡号：" + card, ((TextView) rights.findViewById(R.id.huiyuan_id)).getText().toString());

        View unused = row(page(rights, 0, 1), 0);
        unused.findViewById(R.id.quanyi_btn).performClick();
        Dialog ask = latestDialog();
        assertEquals("您是否确定立即使用此项会员权益？", text(ask, R.id.tv_content));
        ask.findViewById(R.id.ok).performClick();
        // The tab count changes only after the redeem reply is handled, so this wait ends once the
        // right has moved to the used tab.
        TestBackend.idleUntil(() -> "使用记录(1)".equals(tab(rights, 1)));
        assertEquals("未使用(0)", tab(rights, 0));
        Map<String, Object> used = TestBackend.store().right(right);
        assertEquals("2", used.get("profit_status"));
        // The stored operator is the "server_id" preference, not the "userID" set above.
        assertEquals("s01", used.get("operator_uid"));
        View record = row(page(rights, 1, 1), 0);
        assertEquals("操作店员：李店员", cell(record, R.id.qianyi_dianyuan));
        // The unused page must now be empty, because the one right moved to the used tab.
        page(rights, 0, 0);
    }

    @Test
    public void anUnknownClerkCannotRedeemAndAnUnknownCardShowsNothing() {
        String member = signIn();
        String right = TestBackend.store().addRight(member, "免费测血压", "2099-12-31");
        String card = TestBackend.store().user(member).get("member_card").toString();
        // "nobody" is a server_id that the backend does not know, so the redeem is refused.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "server_id", "nobody");
        HuiYuanQuanYiActivity rights = open("dianyuan", card);
        row(page(rights, 0, 1), 0).findViewById(R.id.quanyi_btn).performClick();
        latestDialog().findViewById(R.id.ok).performClick();
        TestBackend.idleUntil(() -> "店员信息无效".equals(ShadowToast.getTextOfLatestToast()));
        // The refused redeem leaves the right at status "0", still unused.
        assertEquals("0", TestBackend.store().right(right).get("profit_status"));

        HuiYuanQuanYiActivity unknown = Robolectric.buildActivity(HuiYuanQuanYiActivity.class,
                new Intent().putExtra("where", "dianyuan").putExtra("huiyuan_id", "not-a-card")).setup().get();
        TestBackend.idleUntil(() -> "网络错误，请稍候尝试".equals(ShadowToast.getTextOfLatestToast()));
        // With an unknown card the rights never load, so no tabs are ever added.
        assertEquals(0, ((TabLayout) unknown.findViewById(R.id.quanyi_tab)).getTabCount());
    }
}
