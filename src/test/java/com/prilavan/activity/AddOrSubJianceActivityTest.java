/*
 * Signs in through Fixture, records a blood-pressure reading and a blood-oxygen reading, then
 * switches the oxygen item off on the chooser screen. It checks that three places agree: the
 * stored switch values, a newly opened chooser, and the home's list of measurement cards.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import com.prilavan.TestBackend;
import com.prilavan.health.Fixture;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.stub.HealthHooks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Choosing which measurement items the home shows. */
@RunWith(RobolectricTestRunner.class)
public class AddOrSubJianceActivityTest {
    /**
     * Fixture.signIn is given this application context.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Reads the checked state of a switch by id; every id passed here must be a CompoundButton or
     * the cast fails.
     */
    private static boolean on(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void switchingAnItemOffIsStoredAndHidesItsCardAtHome() {
        Fixture me = Fixture.signIn(app);
        me.measure("BloodPressure", Fixture.day(1, "08:00:00"), "HighPressure", "120", "LowPressure", "80");
        me.measure("Bo", Fixture.day(0, "08:00:00"), "Oxygen", "97");
        Activity a = Robolectric.buildActivity(AddOrSubJianceActivity.class).setup().get();
        Fixture.settle();
        // The three switches checked here all start on.
        assertTrue(on(a, R.id.swh_bo) && on(a, R.id.swh_bloodpressure) && on(a, R.id.swh_Temperature));

        a.findViewById(R.id.swh_bo).performClick();
        Fixture.settle();
        // After the tap, the stored bo value is 1 while bloodPressure stays 0, so in this store 1
        // marks a switched-off item and 0 one that is on.
        assertEquals(1, ((Number) HealthHooks.switches(TestBackend.store(), me.zid).get("bo")).intValue());
        assertEquals(0, ((Number) HealthHooks.switches(TestBackend.store(), me.zid).get("bloodPressure")).intValue());

        // A new chooser reads the stored values back rather than the first screen's state.
        Activity again = Robolectric.buildActivity(AddOrSubJianceActivity.class).setup().get();
        Fixture.settle();
        assertFalse(on(again, R.id.swh_bo));
        assertTrue(on(again, R.id.swh_bloodpressure));

        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        Fixture.settle();
        List<String> cards = Fixture.rows((RecyclerView) main.findViewById(R.id.home_part_two_recycler));
        // Only the blood-pressure card is left on the home list, and its text contains the 120
        // reading.
        assertEquals(1, cards.size());
        assertTrue(cards.get(0), cards.get(0).contains("120"));
    }
}
