package com.prilavan.application;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The app's Application (manifest android:name). Holds the process-wide flags the screens share
 * and starts Fresco, whose SimpleDraweeViews are used by screens that do not start it
 * themselves.
 */
public class PrilavanApplication extends Application {

    /** First-run flags of this process: the home screen asks for medicine reminders while both are true. */
    public static boolean isFirst = true;
    public static boolean isFirsts = true;
    /** When true, LoginActivity shows on resume that face login needs an uploaded face photo. */
    public static boolean DIALOGSHOW = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
