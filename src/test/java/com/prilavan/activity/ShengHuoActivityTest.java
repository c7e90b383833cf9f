/*
 * Checks the life-services hub built with no extras: once an id number is stored, each service
 * tile starts its own screen with the extras that screen reads, and with an empty id number the
 * tiles start nothing and a toast asks for one. clickAndNext taps a view and pops the next
 * recorded intent, so each assertion sees only what that one tap started.
 */
package com.prilavan.activity;

import android.content.Context;
import android.content.Intent;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The life-services hub (opened from the mine tab without extras). */
@RunWith(RobolectricTestRunner.class)
public class ShengHuoActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static Intent clickAndNext(ShengHuoActivity hub, int id) {
        hub.findViewById(id).performClick();
        // getNextStartedActivity consumes the recorded intent and returns null when the tap
        // started nothing, which the second test relies on.
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void servicesOpenTheirScreensOnceTheIdNumberIsStored() {
        SPUtils.putString(app, "IDcode", "110101199001011234");
        // Counting page-configuration requests before building the hub lets the wait below end on
        // the request this hub sends.
        int before = TestBackend.store().requests(TestBackend.path(ConstantsUtils.BaseURL + "mh_pageconfigure_select_json.html")).size();
        ShengHuoActivity hub = Robolectric.buildActivity(ShengHuoActivity.class).setup().get();
        TestBackend.idleUntil(() -> TestBackend.store().requests(
                TestBackend.path(ConstantsUtils.BaseURL + "mh_pageconfigure_select_json.html")).size() > before);

        Intent phone = clickAndNext(hub, R.id.shouji);
        assertEquals(PhoneActivity.class.getName(), phone.getComponent().getClassName());
        // where is 1 for shouji and 2 for fuel; the default 0 would mean the extra was missing.
        assertEquals(1, phone.getIntExtra("where", 0));
        Intent fuel = clickAndNext(hub, R.id.fuel);
        assertEquals(FuelActivity.class.getName(), fuel.getComponent().getClassName());
        assertEquals(2, fuel.getIntExtra("where", 0));
        Intent voucher = clickAndNext(hub, R.id.maoyan);
        assertEquals(PointsAllActivity.class.getName(), voucher.getComponent().getClassName());
        // The maoyan tile opens the points list with a name and the key "10" instead of a where
        // extra.
        assertEquals("猫眼", voucher.getStringExtra("name"));
        assertEquals("10", voucher.getStringExtra("key"));
        Intent orders = clickAndNext(hub, R.id.detail);
        assertEquals(PointsOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("where", 0));

        // points_Back finishes the hub.
        hub.findViewById(R.id.points_Back).performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void withoutIdNumberTheServicesAskForIt() {
        SPUtils.putString(app, "IDcode", "");
        ShengHuoActivity hub = Robolectric.buildActivity(ShengHuoActivity.class).setup().get();
        // Null means the tap started no activity; the toast text is checked once, and kugou must
        // start nothing either.
        assertNull(clickAndNext(hub, R.id.shouji));
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(clickAndNext(hub, R.id.kugou));
    }
}
