/*
 * Opens the payment success page under Robolectric and clicks its pay_success view. It then checks
 * that the page starts OrderListActivity with the string extras position "3" and show "2", and
 * that the page finishes itself.
 */
package com.prilavan.activity;

import android.content.Intent;

import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payment success page (no screen of the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

    @Test
    public void successPageOpensTheOrdersToReceive() {
        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
        page.findViewById(R.id.pay_success).performClick();
        // getNextStartedActivity removes the intent it returns from Robolectric's record, so it
        // must be read once, after the click.
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("3", list.getStringExtra("position"));
        assertEquals("2", list.getStringExtra("show"));
        assertTrue(page.isFinishing());
    }
}
