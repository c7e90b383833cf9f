/*
 * Taps each of the eight rows of the manual-entry menu in turn and checks that each tap starts the
 * matching manual-entry screen.
 */
package com.prilavan.activity;

import android.app.Activity;

import com.prilavan.activity.shoudongceliang.ShoudongBloodPressureActivity;
import com.prilavan.activity.shoudongceliang.ShoudongBloodSugarActivity;
import com.prilavan.activity.shoudongceliang.ShoudongBoActivity;
import com.prilavan.activity.shoudongceliang.ShoudongCholActivity;
import com.prilavan.activity.shoudongceliang.ShoudongPEEcgActivity;
import com.prilavan.activity.shoudongceliang.ShoudongTemperatureActivity;
import com.prilavan.activity.shoudongceliang.ShoudongUaActivity;
import com.prilavan.activity.shoudongceliang.ShoudongWhrActivity;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing which measurement to enter by hand (from the home's add button). */
@RunWith(RobolectricTestRunner.class)
public class AddJiancexiangActivityTest {
    @Test
    public void eachRowOpensItsManualEntry() {
        Activity a = Robolectric.buildActivity(AddJiancexiangActivity.class).setup().get();
        // rows and screens are parallel arrays: index i in one pairs with index i in the other, so
        // a new row needs its screen added at the same position.
        int[] rows = {R.id.rl_bloodpressyre, R.id.rl_bloodsugar, R.id.rl_bo, R.id.rl_peecg, R.id.rl_ua, R.id.rl_whr,
                R.id.rl_chol, R.id.rl_temperature};
        Class<?>[] screens = {ShoudongBloodPressureActivity.class, ShoudongBloodSugarActivity.class, ShoudongBoActivity.class,
                ShoudongPEEcgActivity.class, ShoudongUaActivity.class, ShoudongWhrActivity.class, ShoudongCholActivity.class,
                ShoudongTemperatureActivity.class};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
