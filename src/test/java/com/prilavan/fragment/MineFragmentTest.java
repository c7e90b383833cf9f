/*
 * Checks the Mine tab of the main activity against accounts created in TestBackend's store through
 * FamilyTesting helpers. mineTab writes the sign-in preferences the login screen would leave,
 * builds the activity, switches to Mine and waits for a new GETHUIYUAN request; each test then
 * idles further for the fields it reads. view() searches only the MineFragment's own view because
 * other tabs reuse some ids. tap and opens clear pending started intents first, so each row check
 * reads only what its own click started, and opens also requires the extras to be exactly the ones
 * listed.
 */
package com.prilavan.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.AboutUsActivity;
import com.prilavan.activity.ChengyuanActivity;
import com.prilavan.activity.FenxiangActivity;
import com.prilavan.activity.HealthRecordsActivity;
import com.prilavan.activity.HistoryEvaluateActivity;
import com.prilavan.activity.HuiYuanCardActivity;
import com.prilavan.activity.HuiYuanQuanYiActivity;
import com.prilavan.activity.LoginActivity;
import com.prilavan.activity.MyAddressActivity;
import com.prilavan.activity.MyCouponActivity;
import com.prilavan.activity.OrderListActivity;
import com.prilavan.activity.PersionalInfoActivity;
import com.prilavan.activity.PointsActivity;
import com.prilavan.activity.SetActivity;
import com.prilavan.activity.ShengHuoActivity;
import com.prilavan.activity.ShopCartsActivity;
import com.prilavan.activity.mywollet.WolletActivity;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.paidOrder;
import static com.prilavan.activity.FamilyTesting.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: the member header and counts from the stand-in, its rows, the log-out of a gone account. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Application context whose SPUtils and PreferencesUtils values the activity reads for the
     * signed-in state.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The main screen signed in as the user (as the login screen leaves it), on the Mine tab once it asked for the header. */
    private PrilavanMainActivity mineTab(String zid) {
        SPUtils.putString(app, "userID", zid);
        PreferencesUtils.putBoolean(app, "isLogin", true);
        // A zid missing from the store gives a null row, and the nick is then stored as an empty
        // string; the gone-account test relies on this.
        Map<String, Object> user = TestBackend.store().user(zid);
        PreferencesUtils.putString(app, "nick", user == null ? "" : (String) user.get("nick"));
        // Counting first means the wait below needs a request made by this activity, not one
        // recorded earlier in the store.
        int before = TestBackend.store().requests(TestBackend.path(ConstantsUtils.GETHUIYUAN)).size();
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        main.findViewById(R.id.rlMine).performClick();
        TestBackend.idleUntil(() -> TestBackend.store().requests(TestBackend.path(ConstantsUtils.GETHUIYUAN)).size() > before);
        return main;
    }

    /** A view of the Mine tab (some ids are used by the other tabs too). */
    private static View view(PrilavanMainActivity main, int id) {
        // Returns the view from the first MineFragment found, and fails the test with an
        // AssertionError when the activity holds none.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private static String text(PrilavanMainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    @Test
    public void headerShowsNamePicturePointsMembersAndCartOfTheAccount() {
        String me = newUser(mobile());
        // The picture URL includes the user's zid, so the userImg check below cannot match a value
        // left by another account.
        String face = ConstantsUtils.BaseURL + "img/face-" + me + ".png";
        // Sets up the account through posted requests: a real name, a face image, two paid orders,
        // one family relation and cart lines of 2 and 1, which the badge later shows as 3.
        post("persioninfo.html", "mh_user_info.zid", me, "mh_user_info.real_name", "王小" + me);
        post("exchangemoreinfo.html", "mh_user.zid", me, "mh_user.face_img", face);
        paidOrder(me, "201");
        paidOrder(me, "204");
        post("addfamily.html", "mh_user_relation_info.s_zid", me, "info", otherAccountPhone(), "mh_user_relation_info.relation", "2");
        post("ShopcartAdd.html", "mh_order_shopcart_info.buyer_uid", me, "mh_order_shopcart_info.product_id", "202",
                "mh_order_shopcart_info.amount", "2");
        post("ShopcartAdd.html", "mh_order_shopcart_info.buyer_uid", me, "mh_order_shopcart_info.product_id", "203",
                "mh_order_shopcart_info.amount", "1");

        PrilavanMainActivity main = mineTab(me);
        // The wait also requires the userImg preference to equal the posted face URL before any
        // field is read.
        TestBackend.idleUntil(() -> !text(main, R.id.userName).isEmpty() && !text(main, R.id.jifen).isEmpty()
                && face.equals(SPUtils.getString(app, "userImg", "")));
        assertEquals("会员中心", text(main, R.id.center_content));
        assertEquals("王小" + me, text(main, R.id.userName));
        assertEquals("V", text(main, R.id.tv_dengji));
        assertEquals(TestBackend.store().user(me).get("nick"), text(main, R.id.userCardLevel));
        // The store's points are rounded and expected to be 75 after the two paid orders. Both
        // point labels must show that same number.
        long points = Math.round(TestBackend.store().points(me));
        assertEquals(75, points);
        assertEquals(points + " 享积分", text(main, R.id.jifen));
        assertEquals(points + " 享积分", text(main, R.id.jifenxianshi));
        // The single relation posted above is shown as one member.
        assertEquals("1 人", text(main, R.id.chengyuan_count));
        assertEquals("3", text(main, R.id.tv_gouwuche_count));
        assertEquals(View.VISIBLE, view(main, R.id.tv_gouwuche_count).getVisibility());
        assertEquals(TestBackend.store().user(me).get("member_card"), SPUtils.getString(app, "member_card", ""));

        ImageView icon = (ImageView) view(main, R.id.simp_icon);
        // Picasso hands its results over in batches 200 ms apart on the (paused) clock
        TestBackend.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            return shadowOf(icon.getDrawable()).getCreatedFromResId() != R.mipmap.touxiang_zhanwei;
        });
        // Proves the image was fetched from the test backend: a recorded request path is the tail
        // of the face URL.
        assertTrue(TestBackend.store().requests().stream().anyMatch(r -> face.endsWith(r.path)));
    }

    /**
     * Creates a second account and returns its phone number, which the family request above sends
     * as info.
     */
    private static String otherAccountPhone() {
        String other = mobile();
        newUser(other);
        return other;
    }

    @Test
    public void newAccountShowsPlaceholderOrdinaryMemberAndNoCartBadge() {
        // A fresh account with no name, orders, family or cart.
        String me = newUser(mobile());
        PrilavanMainActivity main = mineTab(me);
        TestBackend.idleUntil(() -> !text(main, R.id.userName).isEmpty() && !text(main, R.id.jifen).isEmpty());
        assertEquals("普通会员", text(main, R.id.userName));
        ImageView icon = (ImageView) view(main, R.id.simp_icon);
        assertEquals(R.mipmap.touxiang_zhanwei, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("0 享积分", text(main, R.id.jifen));
        assertEquals("0 人", text(main, R.id.chengyuan_count));
        assertEquals(View.GONE, view(main, R.id.tv_gouwuche_count).getVisibility());
    }

    @Test
    public void goneAccountIsLoggedOutAndTheTabAsksForLoginAgain() {
        // A zid built from nanoTime with a 9 prefix is not in the store, so mineTab stores an
        // empty nick for it.
        String gone = "9" + System.nanoTime();
        // These preferences are seeded so the test can see the log-out clear them.
        SPUtils.putString(app, "real_name", "张三");
        SPUtils.putString(app, "mobile", "13700000000");
        PrilavanMainActivity main = mineTab(gone);
        // Waits until the tab has cleared the user id; the login flag, name and phone must be
        // cleared as well.
        TestBackend.idleUntil(() -> SPUtils.getString(app, "userID", "").isEmpty());
        assertFalse(PreferencesUtils.getBoolean(app, "isLogin"));
        assertEquals("", SPUtils.getString(app, "real_name", ""));
        assertEquals("", SPUtils.getString(app, "mobile", ""));
        assertEquals("", text(main, R.id.userName));

        // After the log-out, leaving for the home tab and coming back to Mine starts the login
        // screen.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rlShouye).performClick();
        main.findViewById(R.id.rlMine).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static Intent tap(PrilavanMainActivity main, int row) {
        // Clearing first means an intent left over from an earlier tap cannot be mistaken for this
        // row's.
        shadowOf(main).clearNextStartedActivities();
        view(main, row).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    private static void opens(PrilavanMainActivity main, int row, Class<?> screen, String... extras) {
        Intent started = tap(main, row);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Extras are given as key and value pairs; a trailing key without a value is ignored by
        // the i + 1 bound.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], started.getStringExtra(extras[i]));
        }
        // Null extras count as zero. Equality with the pair count, for example 3 for three pairs,
        // means the intent carries no unlisted extra.
        int given = started.getExtras() == null ? 0 : started.getExtras().size();
        assertEquals(extras.length / 2, given);
    }

    @Test
    public void eachRowOpensItsScreen() {
        String me = newUser(mobile());
        PrilavanMainActivity main = mineTab(me);
        // Waits for the member_card preference, since the member rights row passes it on as
        // huiyuan_id.
        TestBackend.idleUntil(() -> !SPUtils.getString(app, "member_card", "").isEmpty());
        String card = (String) TestBackend.store().user(me).get("member_card");
        assertEquals(card, SPUtils.getString(app, "member_card", ""));

        opens(main, R.id.user_info, PersionalInfoActivity.class);
        opens(main, R.id.mine_jiankangdangan, HealthRecordsActivity.class, "type", "我", "position", me, "tag", "0");
        // Both order rows open the order list with the same two extras.
        opens(main, R.id.rlMyOrders, OrderListActivity.class, "tag", "", "show", "2");
        opens(main, R.id.rlMyOrder, OrderListActivity.class, "tag", "", "show", "2");
        opens(main, R.id.mine_gouwuche, ShopCartsActivity.class, "tag", "shangcheng");
        // The cart row also writes back_type to SPUtils before opening the cart.
        assertEquals("gouwuche", SPUtils.getString(app, "back_type", ""));
        opens(main, R.id.rlHuiyuan, HuiYuanCardActivity.class);
        opens(main, R.id.rlPoints, PointsActivity.class);
        opens(main, R.id.rlShenghuo, ShengHuoActivity.class);
        opens(main, R.id.rlqianbao, WolletActivity.class);
        opens(main, R.id.rlMyYouhuiquan, MyCouponActivity.class);
        opens(main, R.id.rlhuiyuanquanyi, HuiYuanQuanYiActivity.class, "huiyuan_id", card, "where", "huiyuan");
        opens(main, R.id.rlChengyuan, ChengyuanActivity.class);
        opens(main, R.id.rlFenXiang, FenxiangActivity.class);
        opens(main, R.id.rlMyAddress, MyAddressActivity.class, "tag", "");
        opens(main, R.id.rlHistoryEvaluate, HistoryEvaluateActivity.class);
        opens(main, R.id.rlAboutUs, AboutUsActivity.class);
        opens(main, R.id.rl_tv_set, SetActivity.class);
        // The exchange rights row is hidden, so it is checked for visibility rather than tapped.
        assertEquals(View.GONE, view(main, R.id.rlduihuanquanyi).getVisibility());
    }
}
