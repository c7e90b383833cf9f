/*
 * Checks the top-up screen. An entered amount opens a pay sheet, and confirming it creates a
 * payment record and opens that record's pay page in WebViewActivity. The balance only changes
 * after the backend marks the payment paid, which a freshly built wallet screen then shows. An
 * empty or zero amount must be refused before any sheet opens.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.FamilyTesting;
import com.prilavan.activity.WebViewActivity;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Topping the wallet up: the amount, the pay sheet, the outside pay page; money arrives once paid. */
@RunWith(RobolectricTestRunner.class)
public class WolletRechargeActivityTest {

    /**
     * The most recent popup the application has shown, which may be one from before this screen
     * opened.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Scans every payment in the store and keeps the last one whose uid matches, so it returns
     * null if the user has none.
     */
    private static Map<String, Object> lastPayment(String zid) {
        Map<String, Object> last = null;
        for (Map<String, Object> p : TestBackend.store().payments()) {
            if (zid.equals(String.valueOf(p.get("uid")))) {
                last = p;
            }
        }
        return last;
    }

    @Test
    public void rechargeOpensThePayPageAndTheBalanceGrowsOnceItIsPaid() {
        String zid = WalletFixture.signIn();
        WolletRechargeActivity recharge = Robolectric.buildActivity(WolletRechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.recharge_edit)).setText("88.5");
        recharge.findViewById(R.id.next).performClick();
        PopupWindow sheet = popup();
        // 88.5 is shown with two decimals.
        assertEquals("88.50", ((TextView) sheet.getContentView().findViewById(R.id.price)).getText().toString());
        List<String> choices = new ArrayList<>();
        for (RadioButton choice : FamilyTesting.views(sheet.getContentView(), RadioButton.class)) {
            // Only radio buttons that are shown count, so choices hidden in the sheet's layout
            // stay out of the list.
            if (choice.isShown()) {
                choices.add(choice.getText().toString());
            }
        }
        assertEquals(Arrays.asList("权益支付", "微信支付", "易宝支付", "融宝支付"), choices);
        // The sheet is confirmed with whatever choice it starts on.
        sheet.getContentView().findViewById(R.id.zhifu_btn).performClick();

        TestBackend.idleUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        Intent page = shadowOf(recharge).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("wollect_charge"));
        Map<String, Object> payment = lastPayment(zid);
        // The page opened is the payurl the backend stored on the new payment record.
        assertEquals(payment.get("payurl"), page.getStringExtra("url"));
        assertEquals(88.5, ((Number) payment.get("amount")).doubleValue(), 1e-9);
        assertEquals("0", payment.get("pay_status"));
        // A record with pay_status 0 has not yet moved the balance.
        assertEquals(0, TestBackend.store().balance(zid), 1e-9);

        // Marking the payment paid completes it in the store; a fresh wallet screen must then show
        // 88.50.
        TestBackend.store().markOrderPaid((String) payment.get("payId"));
        WolletActivity wallet = Robolectric.buildActivity(WolletActivity.class).setup().get();
        TestBackend.idleUntil(() -> "￥88.50".equals(((TextView) wallet.findViewById(R.id.wollet_balance)).getText().toString()));
    }

    @Test
    public void emptyOrZeroAmountOpensNoPaySheet() {
        WalletFixture.signIn();
        // Taken before the screen opens, so the assertSame below proves that no newer popup
        // appeared.
        PopupWindow before = popup();
        WolletRechargeActivity recharge = Robolectric.buildActivity(WolletRechargeActivity.class).setup().get();
        recharge.findViewById(R.id.next).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.recharge_edit)).setText("0.00");
        recharge.findViewById(R.id.next).performClick();
        // A zero amount gets its own message, separate from the empty one.
        assertEquals("充值金额需大于0元", ShadowToast.getTextOfLatestToast());
        assertSame(before, popup());
    }
}
