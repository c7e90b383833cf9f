/*
 * Tests adding a family member. openFrom moves the member screen's pager to page 1, waits for that
 * tab, taps add and builds the add screen from the started intent. It then waits for a new
 * relations request and settles, so the relation wheel is filled. The first test adds a registered
 * number and checks the stored link. It also checks the family list after the member screen
 * resumes and the user picker of the blood pressure screen. The second test checks the toasts for
 * a missing relation and for an unregistered number, and that nothing is stored.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.jianceactivity.XueYaJianceActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.weigan.loopview.LoopView;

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
import static com.prilavan.activity.FamilyTesting.settle;
import static com.prilavan.activity.FamilyTesting.tapWheel;
import static com.prilavan.activity.FamilyTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a family member, opened from the family tab of the member screen. */
@RunWith(RobolectricTestRunner.class)
public class AddChengyuanActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The add screen as the family tab opens it, with the relations loaded. */
    private AddChengyuanActivity openFrom(ChengyuanActivity members) {
        ((ViewPager) members.findViewById(R.id.chengyuan_viewpager)).setCurrentItem(1);
        // The family tab's view becoming visible shows that the page switch and its reply were
        // handled.
        TestBackend.idleUntil(() -> members.findViewById(R.id.tv_jiating).getVisibility() == View.VISIBLE);
        // A baseline, so the wait below needs a relations request from this add screen.
        int before = TestBackend.store().requests(TestBackend.path(ConstantsUtils.GETGUANXI)).size();
        members.findViewById(R.id.add_chengyuan).performClick();
        Intent add = shadowOf(members).getNextStartedActivity();
        assertEquals(AddChengyuanActivity.class.getName(), add.getComponent().getClassName());
        AddChengyuanActivity screen = Robolectric.buildActivity(AddChengyuanActivity.class, add).setup().get();
        // The wheel's choices come from the relations reply, so it must be handled before
        // pickRelation runs.
        TestBackend.idleUntil(() -> TestBackend.store().requests(TestBackend.path(ConstantsUtils.GETGUANXI)).size() > before);
        settle();
        return screen;
    }

    /**
     * Opens the relation picker, moves its wheel down rowsDown rows and confirms it.
     */
    private static void pickRelation(AddChengyuanActivity screen, int rowsDown) {
        screen.findViewById(R.id.ed_jiaren_guanxi).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        tapWheel((LoopView) picker.findViewById(R.id.dialog_count_loop1), rowsDown);
        picker.findViewById(R.id.dialog_count_sure).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void memberAddedByPhoneAndRelationShowsInFamilyListAndMeasurementPicker() {
        String myPhone = mobile();
        String me = newUser(myPhone);
        String motherPhone = mobile();
        String mother = newUser(motherPhone);
        SPUtils.putString(app, "userID", me);
        SPUtils.putString(app, "mobile", myPhone);
        ActivityController<ChengyuanActivity> members = Robolectric.buildActivity(ChengyuanActivity.class).setup();
        AddChengyuanActivity screen = openFrom(members.get());

        // Moving the relation wheel down one row gives the relation shown next, which is stored as
        // relation "2".
        pickRelation(screen, 1);
        assertEquals("母亲", ((TextView) screen.findViewById(R.id.ed_jiaren_guanxi)).getText().toString());
        ((EditText) screen.findViewById(R.id.ed_jiaren_tel)).setText(motherPhone);
        screen.findViewById(R.id.tijiao).performClick();
        TestBackend.idleUntil(screen::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The user is new, so the first family link is the one just added.
        Map<String, Object> relation = TestBackend.store().family(me).get(0);
        assertEquals(mother, relation.get("r_zid"));
        assertEquals("2", relation.get("relation"));

        // Pausing and resuming the member screen makes it load the family list again.
        members.pause().resume();
        RecyclerView family = (RecyclerView) members.get().findViewById(R.id.community_recycler);
        TestBackend.idleUntil(() -> family.getChildCount() == 1);
        assertTrue(texts(family).contains("(母亲)"));
        assertTrue(texts(family).contains(motherPhone));

        // A newly built measuring screen; its user icon opens a popup that lists family members by
        // their relation.
        XueYaJianceActivity measure = Robolectric.buildActivity(XueYaJianceActivity.class).setup().get();
        measure.findViewById(R.id.user_icon).performClick();
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's rows fill from a reply, so it is settled before its texts are read.
        settle();
        assertTrue(texts(picker.getContentView()).contains("母亲"));
    }

    @Test
    public void refusedAdditionsShowTheReasonAndKeepTheScreen() {
        String me = newUser(mobile());
        String brotherPhone = mobile();
        // The number is registered, so the only thing missing on the first submit is the relation.
        newUser(brotherPhone);
        SPUtils.putString(app, "userID", me);
        AddChengyuanActivity screen = openFrom(Robolectric.buildActivity(ChengyuanActivity.class).setup().get());

        ((EditText) screen.findViewById(R.id.ed_jiaren_tel)).setText(brotherPhone);
        screen.findViewById(R.id.tijiao).performClick();
        // The toast is awaited through the looper rather than read at once.
        TestBackend.idleUntil(() -> "请选择关系".equals(ShadowToast.getTextOfLatestToast()));

        pickRelation(screen, 4);
        assertEquals("兄弟姐妹", ((TextView) screen.findViewById(R.id.ed_jiaren_guanxi)).getText().toString());
        ((EditText) screen.findViewById(R.id.ed_jiaren_tel)).setText(mobile());
        screen.findViewById(R.id.tijiao).performClick();
        TestBackend.idleUntil(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(screen.isFinishing());
        // Neither refused submit stored a family link.
        assertTrue(TestBackend.store().family(me).isEmpty());
    }
}
