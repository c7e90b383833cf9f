/*
 * Tests the member screen, which is opened with only userID stored. It shows a top card for the
 * user's recommender, a community tab listing users who registered with this user as recommender,
 * and a family tab of followed relatives. Users and relations are created through backend posts,
 * then the screen is built and polled with TestBackend.idleUntil until its lists hold the expected
 * rows. Tapping a row opens HealthRecordsActivity with the member's zid. On the family tab, edit
 * mode lets checked members be removed through DELETECHENGYUAN after a confirm dialog. Empty lists
 * show their placeholders, and deleting with nothing checked only shows a toast.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.post;
import static com.prilavan.activity.FamilyTesting.settle;
import static com.prilavan.activity.FamilyTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member management (opened from the mine tab without extras): my recommender, community and family members. */
@RunWith(RobolectricTestRunner.class)
public class ChengyuanActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Counts backend requests to the path of a full URL constant, so tests can compare counts
     * before and after an action.
     */
    private static int requests(String url) {
        return TestBackend.store().requests(TestBackend.path(url)).size();
    }

    /**
     * Adds the user with this phone as a family member of me under the given relation code. It
     * then finds the new relation row by its r_zid and returns that row's own zid, the id a delete
     * sends as info. It throws if no such row exists.
     */
    private static String addFamily(String me, String phone, String relation) {
        post("addfamily.html", "info", phone, "mh_user_relation_info.s_zid", me, "mh_user_relation_info.relation", relation);
        for (Map<String, Object> r : TestBackend.store().family(me)) {
            if (TestBackend.store().user(phone).get("zid").equals(r.get("r_zid"))) {
                return r.get("zid").toString();
            }
        }
        throw new AssertionError("not added");
    }

    private static RecyclerView familyList(ChengyuanActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.community_recycler);
    }

    /**
     * Stores userID, builds the screen and switches the pager to page 1, the family tab. It then
     * waits until that list has an adapter and exactly rows children.
     */
    private static ActivityController<ChengyuanActivity> openFamilyTab(String me, int rows) {
        SPUtils.putString(RuntimeEnvironment.getApplication(), "userID", me);
        ActivityController<ChengyuanActivity> controller = Robolectric.buildActivity(ChengyuanActivity.class).setup();
        ChengyuanActivity screen = controller.get();
        ((ViewPager) screen.findViewById(R.id.chengyuan_viewpager)).setCurrentItem(1);
        TestBackend.idleUntil(() -> familyList(screen).getAdapter() != null && familyList(screen).getChildCount() == rows);
        return controller;
    }

    @Test
    public void showsMyRecommenderCommunityMembersAndFamilyMembers() {
        String parentPhone = mobile();
        String parent = newUser(parentPhone);
        post("persioninfo.html", "mh_user_info.zid", parent, "mh_user_info.real_name", "张健康");
        String myPhone = mobile();
        post("regeist.html", "mobile", myPhone, "password", "abc123", "recommend_parent", parentPhone);
        String me = TestBackend.store().user(myPhone).get("zid").toString();
        String neighbourPhone = mobile();
        post("regeist.html", "mobile", neighbourPhone, "password", "abc123", "recommend_parent", myPhone);
        String neighbour = TestBackend.store().user(neighbourPhone).get("zid").toString();
        post("persioninfo.html", "mh_user_info.zid", neighbour, "mh_user_info.real_name", "李邻居", "mh_user_info.id_no", "110101198001010011");
        String motherPhone = mobile();
        String mother = newUser(motherPhone);
        // Relation code "2" is shown as "(母亲)" in the family row and sent as type "母亲" when that
        // row is tapped.
        addFamily(me, motherPhone, "2");

        SPUtils.putString(app, "userID", me);
        ChengyuanActivity screen = Robolectric.buildActivity(ChengyuanActivity.class).setup().get();
        RecyclerView community = (RecyclerView) screen.findViewById(R.id.chengyuan_recycler);
        // The top card and the community list load asynchronously, so the wait covers both before
        // anything is read.
        TestBackend.idleUntil(() -> ((TextView) screen.findViewById(R.id.mobile)).getText().toString().equals(parentPhone)
                && community.getChildCount() == 1);
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.chengyuan_tablayout);
        assertEquals("社区成员", tabs.getTabAt(0).getText().toString());
        assertEquals("家庭成员", tabs.getTabAt(1).getText().toString());
        assertEquals("张健康", ((TextView) screen.findViewById(R.id.real_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chengyuan_top).getVisibility());
        // The edit button is hidden on the community tab and appears once the family tab is
        // current.
        assertEquals(View.GONE, screen.findViewById(R.id.bianji).getVisibility());
        assertTrue(texts(community).contains("(李邻居)"));
        community.getChildAt(0).performClick();
        Intent records = shadowOf(screen).getNextStartedActivity();
        assertEquals(HealthRecordsActivity.class.getName(), records.getComponent().getClassName());
        // A community row passes the member's zid as position and "1" as tag.
        assertEquals(neighbour, records.getStringExtra("position"));
        assertEquals("1", records.getStringExtra("tag"));

        ((ViewPager) screen.findViewById(R.id.chengyuan_viewpager)).setCurrentItem(1);
        TestBackend.idleUntil(() -> familyList(screen).getChildCount() == 1);
        assertTrue(texts(familyList(screen)).contains("(母亲)"));
        assertTrue(texts(familyList(screen)).contains(motherPhone));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bianji).getVisibility());
        familyList(screen).getChildAt(0).performClick();
        records = shadowOf(screen).getNextStartedActivity();
        assertEquals(mother, records.getStringExtra("position"));
        assertEquals("母亲", records.getStringExtra("type"));
    }

    @Test
    public void removingACheckedFamilyMemberStopsFollowingHim() {
        String me = newUser(mobile());
        String fatherPhone = mobile();
        newUser(fatherPhone);
        addFamily(me, fatherPhone, "1");
        String childPhone = mobile();
        newUser(childPhone);
        String childRelation = addFamily(me, childPhone, "4");
        ChengyuanActivity screen = openFamilyTab(me, 2).get();

        // Edit mode renames the button to "完成" and hides the add button.
        screen.findViewById(R.id.bianji).performClick();
        assertEquals("完成", ((TextView) screen.findViewById(R.id.bianji)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.add_chengyuan).getVisibility());
        // Row order is not fixed, so the child's row is picked by its phone number.
        View childRow = texts(familyList(screen).getChildAt(0)).contains(childPhone)
                ? familyList(screen).getChildAt(0) : familyList(screen).getChildAt(1);
        // Checks the child's box; the delete action then asks for confirmation before anything is
        // sent.
        childRow.findViewById(R.id.chengyuan_radio).performClick();
        screen.findViewById(R.id.community_text).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定不在关注该成员？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.ok).performClick();

        // Waits for the dialog to close and the list to shrink to one row. The request carries the
        // relation row's id, not the child's user zid, and only the father's relation remains.
        TestBackend.idleUntil(() -> !confirm.isShowing() && familyList(screen).getChildCount() == 1);
        assertEquals(childRelation, FamilyTesting.lastParams(ConstantsUtils.DELETECHENGYUAN).get("info"));
        assertEquals(1, TestBackend.store().family(me).size());
        assertTrue(texts(familyList(screen)).contains(fatherPhone));
    }

    @Test
    public void withoutMembersListsSayEmptyAndDeleteAsksForAChoice() {
        String me = newUser(mobile());
        SPUtils.putString(app, "userID", me);
        ChengyuanActivity screen = Robolectric.buildActivity(ChengyuanActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.chengyuan_viewpager)).setCurrentItem(1);
        // With no relatives and no recommended users both placeholders show, and with no
        // recommender the top card is gone.
        TestBackend.idleUntil(() -> screen.findViewById(R.id.tv_jiating).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.tv_shequ).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.chengyuan_top).getVisibility());

        int before = requests(ConstantsUtils.DELETECHENGYUAN);
        screen.findViewById(R.id.community_text).performClick();
        assertEquals("您还没有任何选择", ShadowToast.getTextOfLatestToast());
        // Settles pending work so any delayed request would be counted before the counts are
        // compared.
        settle();
        assertEquals(before, requests(ConstantsUtils.DELETECHENGYUAN));
    }

    @Test
    public void selectAllWithoutFamilyMembersSelectsNothing() {
        String me = newUser(mobile());
        SPUtils.putString(app, "userID", me);
        ChengyuanActivity screen = Robolectric.buildActivity(ChengyuanActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.chengyuan_viewpager)).setCurrentItem(1);
        TestBackend.idleUntil(() -> screen.findViewById(R.id.tv_jiating).getVisibility() == View.VISIBLE);

        CheckBox all = (CheckBox) screen.findViewById(R.id.community_check);
        // With no family rows, select-all does not stay checked, and delete still reports that
        // nothing is chosen.
        all.performClick();
        assertFalse(all.isChecked());
        screen.findViewById(R.id.community_text).performClick();
        assertEquals("您还没有任何选择", ShadowToast.getTextOfLatestToast());
    }
}
