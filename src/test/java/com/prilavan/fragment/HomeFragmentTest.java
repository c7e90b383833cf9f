package com.prilavan.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prilavan.TestBackend;
import com.prilavan.activity.AlarmActivity;
import com.prilavan.activity.FamilyTesting;
import com.prilavan.application.PrilavanApplication;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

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
        PrilavanApplication.isFirst = true;
        PrilavanApplication.isFirsts = true;
        SPUtils.putString(app, "exit", "0");
    }

    private static AlertDialog prompt() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tixing_recycler) != null ? dialog : null;
    }

    private PrilavanMainActivity startWithBought(String me, String... products) {
        for (String product : products) {
            paidOrder(me, product);
        }
        SPUtils.putString(app, "userID", me);
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        TestBackend.idleUntil(() -> prompt() != null
                && ((RecyclerView) prompt().findViewById(R.id.tixing_recycler)).getChildCount() == products.length);
        return main;
    }

    @Test
    public void promptListsBoughtMedicinesAndOpensTheReminders() {
        PrilavanMainActivity main = startWithBought(newUser(mobile()), "201", "204");
        AlertDialog dialog = prompt();
        assertTrue(texts(dialog.findViewById(R.id.tixing_recycler)).containsAll(java.util.Arrays.asList("维生素C片", "碳酸钙D3片")));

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
        int before = TestBackend.store().requests(TestBackend.path(ConstantsUtils.GETTIXING)).size();
        SPUtils.putString(app, "userID", me);
        Robolectric.buildActivity(PrilavanMainActivity.class).setup();
        TestBackend.idleUntil(() -> !PrilavanApplication.isFirst);
        assertEquals(me, TestBackend.store().requests(TestBackend.path(ConstantsUtils.GETTIXING)).get(before).params.get("user_id"));
        assertNull(prompt());
    }
}
