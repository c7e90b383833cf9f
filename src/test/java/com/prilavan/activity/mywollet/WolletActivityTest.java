/*
 * Checks the wallet screen against the test backend: a signed-in user's balance and points after
 * an order paid from the balance, where each row of the screen leads, and what the screen shows
 * for an unknown user. Each test seeds the backend through WalletFixture before the activity is
 * built. It then waits with TestBackend.idleUntil, because the screen fills its fields from server
 * replies after setup returns.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.PointsDetailActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My wallet: balance, points and the rows that lead to the wallet's other screens. */
@RunWith(RobolectricTestRunner.class)
public class WolletActivityTest {

    /**
     * Reads a view's current text; the cast assumes the id belongs to a TextView.
     */
    private static String text(WolletActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBalanceAndThePointsOfTheSignedInUser() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 300);
        WalletFixture.payPassword(zid, "135790");
        // two of 201 (29.90, earns 30 points each) paid from the balance
        WalletFixture.post(com.prilavan.utils.ConstantsUtils.EPURESXIAOFEI, "yeepayOrder_info.oids",
                WalletFixture.mallOrder(zid, "201", 2), "password", "135790");

        WolletActivity wallet = Robolectric.buildActivity(WolletActivity.class).setup().get();
        // Both fields start empty and are filled from server replies, so the wait needs both to be
        // non-empty before asserting.
        TestBackend.idleUntil(() -> !text(wallet, R.id.wollet_balance).isEmpty() && !text(wallet, R.id.jifenCount).isEmpty());
        // 300 minus two items at 29.90 is 240.20, formatted as ￥240.20.
        assertEquals(String.format("￥%.2f", 300 - 2 * 29.9), text(wallet, R.id.wollet_balance));
        // Two items earning 30 points each give 60.
        assertEquals("60 享积分", text(wallet, R.id.jifenCount));
    }

    @Test
    public void rowsOpenRechargeWithdrawCardsAndBothStatements() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 150.5);
        WolletActivity wallet = Robolectric.buildActivity(WolletActivity.class).setup().get();
        TestBackend.idleUntil(() -> !text(wallet, R.id.wollet_balance).isEmpty());

        wallet.findViewById(R.id.wollet_recherge).performClick();
        // getNextStartedActivity removes the intent it returns, so each click below is checked
        // against its own intent in turn.
        assertEquals(WolletRechargeActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.wollet_withdraw).performClick();
        Intent withdraw = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WolletWithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The balance of 150.5 is handed on as the two-decimal string 150.50.
        assertEquals("150.50", withdraw.getStringExtra("money"));
        wallet.findViewById(R.id.rlPoints).performClick();
        assertEquals(BandCardActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.rlqianbao).performClick();
        assertEquals(WolletDetailsActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.rljifen).performClick();
        assertEquals(PointsDetailActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownUserIsToldWhatTheServerSays() {
        // A userID the backend does not know; this test does no sign-in.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "userID", "no-such-user");
        WolletActivity wallet = Robolectric.buildActivity(WolletActivity.class).setup().get();
        TestBackend.idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The balance stays empty when the server answers with an error.
        assertEquals("", text(wallet, R.id.wollet_balance));
    }
}
