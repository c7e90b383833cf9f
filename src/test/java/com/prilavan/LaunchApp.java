/*
 * Finds the app's launcher activity through the package manager, starts it under Robolectric and
 * prints its class and visible texts. It then advances the main looper's clock by 3 s so that
 * delayed work, such as a splash moving on, can run. If that activity started another, the second
 * one is built from the same intent and idled for 2 s of real time before being printed. print
 * walks the window's view tree through collect.
 */
package com.prilavan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as the README runs it: the manifest's LAUNCHER activity, the splash let pass,
 * then the screen shown (activity and visible texts) printed, against the running stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match only; if no activity matched, get(0) throws instead of returning
        // null.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, main).setup().get();
        print(splash);
        // idleFor moves the looper's fake clock forward, so messages posted with a delay of up to
        // 3 s run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Nothing was started, so only the first screen is printed.
        if (next == null) {
            return;
        }
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Replies come from network threads in real time, so the looper is idled about every 50 ms
        // for 2 s instead of once.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        print(shown);
    }

    private static void print(Activity activity) {
        // A LinkedHashSet keeps texts in tree order and lists a repeated text once.
        Set<String> texts = new LinkedHashSet<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + texts);
    }

    private static void collect(View view, Set<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Empty text views add nothing to the set.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
