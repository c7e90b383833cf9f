/*
 * Robolectric tests for the points mall screen and the mine-tab entry that leads to it, run
 * against the in-process TestBackend store. Each test seeds a signed-in user's wallet or orders
 * through ScreenSteps and TestBackend.store(), builds the activity and hands TestBackend.idleUntil
 * a condition on the shown data. It then checks texts and the intents that taps start.
 * Robolectric's getNextStartedActivity removes the intent it returns from the shadow's queue, so
 * each click's intent is read right after that click.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.prilavan.activity.ScreenSteps.cashOrder;
import static com.prilavan.activity.ScreenSteps.exchange;
import static com.prilavan.activity.ScreenSteps.mineTab;
import static com.prilavan.activity.ScreenSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The points mall home, opened from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class PointsActivityTest {

    /**
     * Taps the view with the given id and returns the intent it started, or null when it started
     * none; that intent leaves the queue, so a following call only sees later starts.
     */
    private static Intent click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theMineTabShowsThePointsBalanceAndOpensThePointsMall() {
        String zid = signIn();
        // Seeds 1234 points before the tab opens, so the balance the tab fetches can be matched as
        // exact text.
        TestBackend.store().setWallet(zid, 0, 1234, "");
        PrilavanMainActivity main = mineTab();
        TextView points = main.findViewById(R.id.jifen);
        // The balance comes from the backend, so the expected jifen text is itself the idle
        // condition; jifenxianshi is then read once that reply has been applied.
        TestBackend.idleUntil(() -> "1234 享积分".equals(points.getText().toString()));
        assertEquals("1234 享积分", ((TextView) main.findViewById(R.id.jifenxianshi)).getText().toString());
        assertEquals(PointsActivity.class.getName(), click(main, R.id.rlPoints).getComponent().getClassName());
    }

    @Test
    public void recentExchangesAreShownAndReopenTheirScreens() {
        String zid = signIn();
        TestBackend.store().setWallet(zid, 0, 1000, "");
        // Three orders are seeded, and the grid is expected to list only two: the first reopens
        // the category with key 9, the second the phone screen.
        exchange(zid, "lp3", "13812345678");
        cashOrder(zid, "lp8", "13812345678", true, true);
        cashOrder(zid, "lp9", "13812345678", false, false);
        PointsActivity mall = Robolectric.buildActivity(PointsActivity.class).setup().get();
        GridView recent = mall.findViewById(R.id.points_gridview);
        // The condition is an exact count of 2, so a list still filling, or one that also listed
        // the third order, does not satisfy it.
        TestBackend.idleUntil(() -> recent.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, mall.findViewById(R.id.points_lately).getVisibility());
        // Advances the main looper 50 ms so posted layout work runs; getChildAt below needs
        // laid-out children to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // performItemClick goes through the grid's item click listener, and the intent must carry
        // the same name and key 9 as the didi tile sends.
        recent.performItemClick(recent.getChildAt(0), 0, 0);
        Intent voucher = shadowOf(mall).getNextStartedActivity();
        assertEquals(PointsAllActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals("滴滴出行", voucher.getStringExtra("name"));
        assertEquals("9", voucher.getStringExtra("key"));
        // The second row belongs to the phone kind of order, so it reopens PhoneActivity instead
        // of a category list.
        recent.performItemClick(recent.getChildAt(1), 1, 1);
        assertEquals(PhoneActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecentExchangeTappedWhileTheListReloadsOnReturnStillOpensItsScreen() {
        String zid = signIn();
        cashOrder(zid, "lp8", "13812345678", true, true);
        ActivityController<PointsActivity> controller = Robolectric.buildActivity(PointsActivity.class).setup();
        PointsActivity mall = controller.get();
        GridView recent = mall.findViewById(R.id.points_gridview);
        TestBackend.idleUntil(() -> recent.getAdapter().getCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // With replies held, whatever the screen asks for on returning stays unanswered, so the
        // row is tapped while that reload is still pending.
        TestBackend.store().holdReplies(true);
        try {
            // Runs the full pause-to-resume cycle of leaving and coming back, which is what starts
            // the reload.
            controller.pause().stop().restart().start().resume();
            recent.performItemClick(recent.getChildAt(0), 0, 0);
        } finally {
            // Released in finally so a failed click cannot leave the shared store holding replies.
            TestBackend.store().holdReplies(false);
        }
        // The row shown before the restart must still open its category even though the reload has
        // not answered.
        assertEquals(PointsAllActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        // Lets the released replies complete before the test ends.
        TestBackend.settle();
    }

    @Test
    public void tilesOpenTheirCategoriesAndANewMemberHasNoRecentExchanges() {
        signIn();
        PointsActivity mall = Robolectric.buildActivity(PointsActivity.class).setup().get();
        // A new member has no exchanges, so once the list has loaded the recent strip is expected
        // to be GONE.
        TestBackend.idleUntil(() -> mall.findViewById(R.id.points_lately).getVisibility() == View.GONE);

        Intent didi = click(mall, R.id.didi);
        assertEquals(PointsAllActivity.class.getName(), didi.getComponent().getClassName());
        assertEquals("滴滴出行", didi.getStringExtra("name"));
        assertEquals("9", didi.getStringExtra("key"));
        // Tile intents carry no where extra; the category screen itself decides what where the
        // detail gets.
        assertFalse(didi.hasExtra("where"));
        Intent phone = click(mall, R.id.phone);
        assertEquals(PhoneActivity.class.getName(), phone.getComponent().getClassName());
        assertFalse(phone.hasExtra("where"));
        assertEquals(FuelActivity.class.getName(), click(mall, R.id.fuel).getComponent().getClassName());
        assertEquals(PointsDetailActivity.class.getName(), click(mall, R.id.detail).getComponent().getClassName());
        assertEquals(PointsOrderActivity.class.getName(), click(mall, R.id.recharge_order).getComponent().getClassName());
    }
}
