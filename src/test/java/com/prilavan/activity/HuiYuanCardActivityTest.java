/*
 * Tests the membership card screen for two users: a signed-in member whose wallet is seeded in the
 * test backend, and an unknown member id. The first test waits until the points fields are filled,
 * then checks the member number, level, points and period date. It then taps each shortcut and
 * checks which dialog or screen opens. The second test waits for the card request to be answered,
 * then checks that the fields stay empty and the QR tap opens nothing.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.prilavan.activity.ScreenSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The membership card (opened from the mine tab, no extras). */
@RunWith(RobolectricTestRunner.class)
public class HuiYuanCardActivityTest {

    /**
     * Reads a TextView's current text as a String, so an empty field compares equal to "".
     */
    private static String text(HuiYuanCardActivity card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void theCardShowsTheMembersNumberLevelAndPoints() {
        String zid = signIn();
        TestBackend.store().setWallet(zid, 12.5, 321, "");
        // The member number comes from the backend record, so the expected card text follows
        // whatever number the store gave this account.
        String number = TestBackend.store().user(zid).get("member_card").toString();
        HuiYuanCardActivity card = Robolectric.buildActivity(HuiYuanCardActivity.class).setup().get();
        // Both fields start empty and are filled only after the backend answers, so waiting on
        // both keeps the assertions from racing the request.
        TestBackend.idleUntil(() -> !text(card, R.id.jifen_num).isEmpty() && !text(card, R.id.jifen_count).isEmpty());
        // The 321 set on the wallet is shown as a decimal, "321.0".
        assertEquals("321.0", text(card, R.id.jifen_num));
        assertEquals("普通会员", text(card, R.id.huiyuan_level_num));
        assertEquals(12, number.length());
        // The 12-digit number is shown in groups of 2, 6 and 4 with a trailing space, e.g.
        // "123456789012" becomes "12 345678 9012 ".
        assertEquals(number.substring(0, 2) + " " + number.substring(2, 8) + " " + number.substring(8) + " ",
                text(card, R.id.user_IDCard_num));
        // The expected period date is the last day of the current month, e.g. any day in a 30-day
        // month gives that month's 30th, formatted yyyy-MM-dd.
        Calendar end = Calendar.getInstance();
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals("0", text(card, R.id.jifen_count));
        assertEquals("享积分/" + new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()), text(card, R.id.jifen_riqi));

        card.findViewById(R.id.huiyuan_erweima).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        card.findViewById(R.id.rl_xiaofei_didi).performClick();
        Intent didi = shadowOf(card).getNextStartedActivity();
        assertEquals(PointsAllActivity.class.getName(), didi.getComponent().getClassName());
        // The points screen opened from this shortcut is told which list to show by the key extra
        // "9".
        assertEquals("9", didi.getStringExtra("key"));
        card.findViewById(R.id.rl_mingxi).performClick();
        assertEquals(PointsDetailActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        card.findViewById(R.id.fenxiang).performClick();
        assertEquals(FenxiangActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownMemberLeavesTheCardBlank() {
        SPUtils.putString(RuntimeEnvironment.getApplication(), "userID", "no-such-member");
        // Counts earlier card requests so the wait below can tell when this screen's own request
        // has been sent.
        int before = TestBackend.store().requests(TestBackend.path(ConstantsUtils.GETHUIYUAN)).size();
        HuiYuanCardActivity card = Robolectric.buildActivity(HuiYuanCardActivity.class).setup().get();
        TestBackend.idleUntil(() -> TestBackend.store().requests(TestBackend.path(ConstantsUtils.GETHUIYUAN)).size() > before);
        // An always-true condition runs the pending tasks once more, so the reply to the request
        // is handled before the fields are read.
        TestBackend.idleUntil(() -> true);
        assertEquals("", text(card, R.id.jifen_num));
        card.findViewById(R.id.huiyuan_erweima).performClick();
        // No dialog at all shows that the QR tap does nothing while the member is unknown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
