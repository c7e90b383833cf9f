/*
 * Drives the main screen into the mall tab, taps the mall page's news icon, and checks that the
 * captured intent targets NewsActivity. It then builds NewsActivity from that same intent, checks
 * its five labels, and checks that the back button finishes it.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.prilavan.fragment.MallFragment;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.prilavan.activity.FamilyTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, as the mall tab's news icon opens it. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void mallNewsIconOpensTheMessageCentreAndBackCloses() {
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        main.findViewById(R.id.rlMall).performClick();
        // Runs the main looper's queued work so the tab switch's fragment is attached before the
        // fragment list is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment mall = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MallFragment) {
                mall = f;
            }
        }
        // Drops activities started while the main screen was set up, so the next started activity
        // is the one the news tap opened.
        shadowOf(main).clearNextStartedActivities();
        mall.getView().findViewById(R.id.news).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), started.getComponent().getClassName());

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, started).setup().get();
        assertTrue(texts(news.getWindow().getDecorView()).containsAll(Arrays.asList("消息中心", "系统消息", "订单消息", "活动消息", "健康资讯")));
        news.findViewById(R.id.newsBack).performClick();
        assertTrue(news.isFinishing());
    }
}
