package com.prilavan;

import com.facebook.soloader.SoLoader;
import com.prilavan.application.PrilavanApplication;

/** The application under Robolectric: Fresco's native loader in test mode, the backend stand-in running. */
public class RoboApp extends PrilavanApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        TestBackend.ensure();
        super.onCreate();
    }
}
