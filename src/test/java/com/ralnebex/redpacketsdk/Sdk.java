package com.ralnebex.redpacketsdk;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.android.volley.RequestQueue;
import com.prilavan.stub.RedPacketStub;
import com.ralnebex.redpacketsdk.utils.FileUtil;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * The red-packet stand-in, started before the presenters read its address, and the SDK started
 * afresh for each test on a phone with a device id and mounted storage.
 */
final class Sdk {
    static final RedPacketStub server = start();
    static final String DEVICE_ID = "860000000000001";

    private Sdk() {
    }

    private static RedPacketStub start() {
        RedPacketStub stub = RedPacketStub.start(0);
        System.setProperty("redpacket.baseurl", stub.baseUrl());
        return stub;
    }

    /** Initialises the SDK for IM users (its default sign-in). */
    static Context init() throws Exception {
        return init(null);
    }

    /** Initialises the SDK as an app does; the singletons of an earlier test are dropped first. */
    static Context init(String authMethod) throws Exception {
        RedPacket old = (RedPacket) field(RedPacket.class, "instance").get(null);
        if (old != null && field(RedPacket.class, "requestQueue").get(old) != null) {
            ((RequestQueue) field(RedPacket.class, "requestQueue").get(old)).stop();
        }
        for (Class<?> singleton : new Class<?>[]{RedPacket.class, RPPreferenceManager.class, FileUtil.class}) {
            field(singleton, "instance").set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (authMethod == null) {
            RedPacket.getInstance().initContext(app);
        } else {
            RedPacket.getInstance().initContext(app, authMethod);
        }
        return app;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
