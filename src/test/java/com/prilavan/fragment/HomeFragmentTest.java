/*
 * Tests the home tab of the main screen. It covers the reminder prompt for paid medicines shown at
 * a first start, the banners and news columns with their article screen, the measurement cards
 * with their level backgrounds and the dashboards they open, and the health-record tile. Each test
 * prepares the backend and preferences, builds a fresh main screen, waits for it to settle, then
 * checks views, dialogs and the next started activity.
 */
package com.prilavan.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.prilavan.TestBackend;
import com.prilavan.activity.AddJiancexiangActivity;
import com.prilavan.activity.AlarmActivity;
import com.prilavan.activity.FamilyTesting;
import com.prilavan.activity.HealthRecordsActivity;
import com.prilavan.activity.HomeDataActivity;
import com.prilavan.activity.jianceactivity.DanguchunJianceActivity;
import com.prilavan.activity.jianceactivity.XueYaJianceActivity;
import com.prilavan.application.PrilavanApplication;
import com.prilavan.fragment.childfragment.PageFragment;
import com.prilavan.health.Fixture;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.paidOrder;
import static com.prilavan.activity.FamilyTesting.post;
import static com.prilavan.activity.FamilyTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's prompt, at a start with a stored login, for bought medicines that have no reminder yet. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void firstStartOfTheProcess() {
        // These static flags outlive a test, so they are reset before each one; exit "0" is also
        // the value the cancel path changes to "1".
        PrilavanApplication.isFirst = true;
        PrilavanApplication.isFirsts = true;
        SPUtils.putString(app, "exit", "0");
    }

    private static AlertDialog prompt() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null unless the latest alert dialog is showing and holds the reminder list, so other
        // dialogs never count as the prompt.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tixing_recycler) != null ? dialog : null;
    }

    private PrilavanMainActivity startWithBought(String me, String... products) {
        for (String product : products) {
            // One paid order per product id, made before the main screen starts so its reminder
            // query finds them.
            paidOrder(me, product);
        }
        SPUtils.putString(app, "userID", me);
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        // Waits until the prompt lists exactly one row per product bought.
        TestBackend.idleUntil(() -> prompt() != null
                && ((RecyclerView) prompt().findViewById(R.id.tixing_recycler)).getChildCount() == products.length);
        return main;
    }

    @Test
    public void promptListsBoughtMedicinesAndOpensTheReminders() {
        PrilavanMainActivity main = startWithBought(newUser(mobile()), "201", "204");
        AlertDialog dialog = prompt();
        assertTrue(texts(dialog.findViewById(R.id.tixing_recycler)).containsAll(java.util.Arrays.asList("维生素C片", "碳酸钙D3片")));

        // The sure button opens AlarmActivity with tixing "0" and closes the prompt.
        dialog.findViewById(R.id.btn_sure).performClick();
        Intent alarms = shadowOf(main).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), alarms.getComponent().getClassName());
        assertEquals("0", alarms.getStringExtra("tixing"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dontRemindThenCancelForgetsTheMedicines() {
        String me = newUser(mobile());
        startWithBought(me, "202");
        AlertDialog dialog = prompt();
        // With ra_button ticked, cancel sends DELETETIXING for this user, sets exit to "1" and
        // leaves no reminders on the backend.
        dialog.findViewById(R.id.ra_button).performClick();
        dialog.findViewById(R.id.btn_quxiao).performClick();

        TestBackend.idleUntil(() -> !dialog.isShowing());
        assertEquals(me, FamilyTesting.lastParams(ConstantsUtils.DELETETIXING).get("user_id"));
        assertEquals("1", SPUtils.getString(app, "exit", ""));
        assertTrue(post("gettixing.html", "user_id", me).getJSONArray("list").isEmpty());
    }

    @Test
    public void nothingBoughtBringsNoPrompt() {
        String me = newUser(mobile());
        // Counts earlier reminder queries, so get(before) below is the one this start made.
        int before = TestBackend.store().requests(TestBackend.path(ConstantsUtils.GETTIXING)).size();
        SPUtils.putString(app, "userID", me);
        Robolectric.buildActivity(PrilavanMainActivity.class).setup();
        // Waits for isFirst to be cleared before checking that the query went out for this user
        // and that no prompt showed.
        TestBackend.idleUntil(() -> !PrilavanApplication.isFirst);
        assertEquals(me, TestBackend.store().requests(TestBackend.path(ConstantsUtils.GETTIXING)).get(before).params.get("user_id"));
        assertNull(prompt());
    }

    private static PrilavanMainActivity home() {
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        // Settles the backend replies, so the tab is loaded before a test reads it.
        Fixture.settle();
        return main;
    }

    private static HomeFragment homeFragment(PrilavanMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static String title(Intent article) {
        assertEquals(HomeDataActivity.class.getName(), article.getComponent().getClassName());
        return article.getStringExtra("title");
    }

    @Test
    public void bannersNewsColumnsAndTheirArticlesShowAndAnArticleOpens() throws Exception {
        // Signed out; banners and columns still load.
        SPUtils.put(app, "userID", "");
        PrilavanMainActivity main = home();
        // Three banner indicators and three column tabs are expected.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.banner_indicator_group)).getChildCount());
        TabLayout tabs = main.findViewById(R.id.tab_content);
        assertEquals(3, tabs.getTabCount());
        assertEquals("健康资讯", tabs.getTabAt(0).getText().toString());
        assertEquals("用药常识", tabs.getTabAt(2).getText().toString());

        RecyclerView first = null;
        for (Fragment f : homeFragment(main).getChildFragmentManager().getFragments()) {
            // The first column's page is found by its INT_POSITION argument 0.
            if (f instanceof PageFragment && f.getArguments().getInt(PageFragment.INT_POSITION) == 0) {
                first = f.getView().findViewById(R.id.id_recyclerview);
            }
        }
        List<String> rows = Fixture.rows(first);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("冬季如何预防感冒"));
        // The second row opens HomeDataActivity titled with that article.
        first.getChildAt(1).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals("合理膳食的五个要点", title(article));

        // The article screen is built from the very intent the click produced, and shows the body
        // through its WebView's loaded data.
        HomeDataActivity reading = Robolectric.buildActivity(HomeDataActivity.class, article).setup().get();
        assertEquals("合理膳食的五个要点", ((TextView) reading.findViewById(R.id.center_content)).getText().toString());
        WebView web = reading.findViewById(R.id.homedata_web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("少盐少油，多吃蔬果。"));
    }

    @Test
    public void aColumnBannerOpensTheColumnsFirstArticle() throws Exception {
        PrilavanMainActivity main = home();
        // bannerPics is private, so it is reached by reflection; banner 1 opens the article the
        // column test saw at row 0.
        Field pics = HomeFragment.class.getDeclaredField("bannerPics");
        pics.setAccessible(true);
        ((List<View>) pics.get(homeFragment(main))).get(1).performClick();
        Fixture.settle();
        assertEquals("冬季如何预防感冒", title(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void anInterruptedCameraRequestOpensNoScanner() {
        PrilavanMainActivity main = home();
        // Empty permission and result arrays, as an interrupted request delivers, must start no
        // scanner.
        homeFragment(main).onRequestPermissionsResult(HomeFragment.REQUEST_CODE, new String[0], new int[0]);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void myMeasurementCardsShowTheLatestOfEachKindAndOpenTheirDashboards() {
        Fixture me = Fixture.signIn(app);
        // Two blood-pressure readings on different days. The card is expected to show the day(1)
        // one, 142/86, labelled 偏高. Cholesterol on day(0) comes first.
        me.measure("BloodPressure", Fixture.day(2, "08:00:00"), "HighPressure", "120", "LowPressure", "80");
        me.measure("BloodPressure", Fixture.day(1, "08:00:00"), "HighPressure", "142", "LowPressure", "86");
        me.measure("Chol", Fixture.day(0, "08:00:00"), "Chol", "4.60");
        PrilavanMainActivity main = home();
        RecyclerView cards = main.findViewById(R.id.home_part_two_recycler);
        List<String> shown = Fixture.rows(cards);
        assertEquals(2, shown.size());
        // Each card holds its value and its measure time.
        assertTrue(shown.get(0), shown.get(0).contains("4.60") && shown.get(0).contains(Fixture.day(0, "08:00:00")));
        assertTrue(shown.get(1), shown.get(1).contains("142") && shown.get(1).contains("86") && shown.get(1).contains("偏高"));

        cards.getChildAt(1).performClick();
        assertEquals(XueYaJianceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        cards.getChildAt(0).performClick();
        Intent chol = shadowOf(main).getNextStartedActivity();
        assertEquals(DanguchunJianceActivity.class.getName(), chol.getComponent().getClassName());
        // The cholesterol card passes its type in MeasureType.
        assertEquals("Chol", chol.getStringExtra("MeasureType"));
        main.findViewById(R.id.add_jiance).performClick();
        assertEquals(AddJiancexiangActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static int bloodPressureBackground(PrilavanMainActivity main) {
        RecyclerView cards = main.findViewById(R.id.home_part_two_recycler);
        assertEquals(1, Fixture.rows(cards).size());
        // Checks there is just one card, then returns the resource id its background drawable was
        // made from.
        return shadowOf(cards.getChildAt(0).findViewById(R.id.rl_bloodpressure_bg).getBackground()).getCreatedFromResId();
    }

    @Test
    public void lowBloodPressureCardShowsTheLowOrSlightlyLowBackground() {
        Fixture me = Fixture.signIn(app);
        // 65/45 is expected to read 低 with mipmap.di.
        me.measure("BloodPressure", Fixture.day(1, "08:00:00"), "HighPressure", "65", "LowPressure", "45");
        PrilavanMainActivity main = home();
        assertTrue(Fixture.rows((RecyclerView) main.findViewById(R.id.home_part_two_recycler)).get(0).contains("低"));
        assertEquals(R.mipmap.di, bloodPressureBackground(main));

        // A later reading of 85/55 replaces it and should read 偏低 with mipmap.piandi; home() is
        // built again so the cards reload.
        me.measure("BloodPressure", Fixture.day(0, "08:00:00"), "HighPressure", "85", "LowPressure", "55");
        main = home();
        assertTrue(Fixture.rows((RecyclerView) main.findViewById(R.id.home_part_two_recycler)).get(0).contains("偏低"));
        assertEquals(R.mipmap.piandi, bloodPressureBackground(main));
    }

    @Test
    public void healthRecordTileOpensMyRecordOrAsksForMyIdNumber() {
        Fixture me = Fixture.signIn(app);
        PrilavanMainActivity main = home();
        main.findViewById(R.id.rl_jiankangdangan).performClick();
        Intent record = shadowOf(main).getNextStartedActivity();
        assertEquals(HealthRecordsActivity.class.getName(), record.getComponent().getClassName());
        // The tile passes the user's zid as position, 我 as type and "0" as tag.
        assertEquals(Arrays.asList(me.zid, "我", "0"),
                Arrays.asList(record.getStringExtra("position"), record.getStringExtra("type"), record.getStringExtra("tag")));

        // The same screen checks the ID number at click time: with it blank, a dialog asks to
        // complete the profile instead.
        SPUtils.put(app, "IDcode", "");
        main.findViewById(R.id.rl_jiankangdangan).performClick();
        assertEquals("请完善个人信息", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void withoutAnIdNumberOrAKnownAccountNoMeasurementsShow() {
        Fixture me = Fixture.signIn(app);
        me.measure("Bo", Fixture.day(0, "08:00:00"), "Oxygen", "97");
        // With no ID number, the cards, the add button and the section title all stay hidden even
        // though a reading exists.
        SPUtils.put(app, "IDcode", "");
        PrilavanMainActivity main = home();
        assertEquals(View.GONE, main.findViewById(R.id.home_part_two_recycler).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.add_jiance).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.dongtai_title).getVisibility());

        SPUtils.put(app, "IDcode", "110101199001011234");
        // With the ID number back but another mobile stored, the title stays hidden and the list
        // has no rows.
        SPUtils.put(app, "mobile", "13699999999");
        main = home();
        assertEquals(View.GONE, main.findViewById(R.id.dongtai_title).getVisibility());
        assertEquals(0, Fixture.rows((RecyclerView) main.findViewById(R.id.home_part_two_recycler)).size());
    }
}
