package com.prilavan;

import com.facebook.soloader.SoLoader;
import com.prilavan.application.PrilavanApplication;

/**
 * The application under Robolectric: Fresco's native loader in test mode, the backend stand-in
 * running, no reply of an earlier test left to arrive.
 */
public class RoboApp extends PrilavanApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        TestBackend.ensure();
        TestBackend.dropEarlierReplies();
        super.onCreate();
    }
}
