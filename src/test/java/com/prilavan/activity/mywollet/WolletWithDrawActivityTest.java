/*
 * Checks withdrawing to a bank card. The screen is opened from the wallet each time, so it
 * receives the balance that the wallet passes on. The tests cover picking a card in the dialog,
 * the fee hint that follows the amount, and the refusals for the minimum, the balance and a
 * missing card. They also cover the fill-all button and the hand-off to the pay-password screen
 * and then the success screen. Balances are read back from the backend store to show what a
 * withdrawal took, or that nothing was taken.
 */
package com.prilavan.activity.mywollet;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawing from the wallet to a bank card: the card, the amount and its fee, the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WolletWithDrawActivityTest {

    /**
     * Takes any Activity, since it reads the wallet, withdraw, password and success screens.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the screen from the wallet, as a user does once the balance is shown. */
    private static WolletWithDrawActivity openFromTheWallet() {
        // The wallet must show its balance before the click, since the withdraw intent carries
        // that balance.
        WolletActivity wallet = Robolectric.buildActivity(WolletActivity.class).setup().get();
        TestBackend.idleUntil(() -> !text(wallet, R.id.wollet_balance).isEmpty());
        wallet.findViewById(R.id.wollet_withdraw).performClick();
        // The intent started by the click is used as it is to build the withdraw screen.
        return Robolectric.buildActivity(WolletWithDrawActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
    }

    @Test
    public void amountGoesToTheChosenCardAndLeavesTheBalanceWithTheFee() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 500);
        WalletFixture.payPassword(zid, "908172");
        WalletFixture.card(zid, "bk1", "6222020200001234567");
        String second = WalletFixture.card(zid, "bk2", "6217000010002345");
        WolletWithDrawActivity withdraw = openFromTheWallet();
        // Before any amount is entered, the hint shows the balance passed from the wallet.
        assertEquals("当前钱包余额500.00元，", text(withdraw, R.id.withdraw_money_hint));
        // The first card is chosen by default and shown as its bank with the last four digits.
        TestBackend.idleUntil(() -> "工商银行(4567)".equals(text(withdraw, R.id.withdraw_card)));

        withdraw.findViewById(R.id.withdraw_card_btn).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView rows = picker.findViewById(R.id.recharge_dialog_listview);
        // A fresh view of the second row; its box is found by the id the adapter gave it.
        View row = rows.getAdapter().getView(1, null, rows);
        ((android.widget.CheckBox) row.findViewById(1)).setChecked(true);
        picker.findViewById(R.id.sure).performClick();
        // Confirming copies the checked row's card onto the screen.
        assertEquals("建设银行(2345)", text(withdraw, R.id.withdraw_card));

        ((EditText) withdraw.findViewById(R.id.withdraw_edit)).setText("200");
        // An amount of 200 brings a 2.00 fee into the hint.
        assertEquals("额外扣除￥2.00手续费", text(withdraw, R.id.withdraw_money_hint));
        withdraw.findViewById(R.id.next).performClick();
        Intent ask = shadowOf(withdraw).getNextStartedActivity();
        assertEquals("提现", ask.getStringExtra("type"));
        // The password screen receives the picked card's id, the second card here.
        assertEquals(second, ask.getStringExtra("cardZid"));
        WolletPassWordActivity password = Robolectric.buildActivity(WolletPassWordActivity.class, ask).setup().get();
        // The type 提现 sets the password screen's title.
        assertEquals("钱包提现", text(password, R.id.center_content));
        ((EditText) password.findViewById(R.id.pswView)).setText("908172");
        TestBackend.idleUntil(password::isFinishing);

        // The amount and its fee both leave the balance: 500 − 200 − 2 = 298.
        assertEquals(500 - 200 - 2, TestBackend.store().balance(zid), 1e-9);
        // Success finishes the withdraw screen beneath and opens the success screen.
        assertTrue(withdraw.isFinishing());
        WolletRechargeSucessActivity done = Robolectric.buildActivity(WolletRechargeSucessActivity.class,
                shadowOf(password).getNextStartedActivity()).setup().get();
        assertEquals("钱包提现", text(done, R.id.center_content));
        assertEquals("提现申请已提交", text(done, R.id.success_content));
    }

    @Test
    public void cardPickedInTheDialogStaysPickedWhenTheFirstRowIsDrawnAgain() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 500);
        WalletFixture.card(zid, "bk1", "6222020200001234567");
        WalletFixture.card(zid, "bk2", "6217000010002345");
        WolletWithDrawActivity withdraw = openFromTheWallet();
        TestBackend.idleUntil(() -> "工商银行(4567)".equals(text(withdraw, R.id.withdraw_card)));

        withdraw.findViewById(R.id.withdraw_card_btn).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView rows = picker.findViewById(R.id.recharge_dialog_listview);
        ((CheckBox) rows.getAdapter().getView(1, null, rows).findViewById(1)).setChecked(true); // the adapter ids each box by its row
        // the first card's row is drawn again, as a scroll or a refresh does
        rows.getAdapter().getView(0, null, rows);
        picker.findViewById(R.id.sure).performClick();
        assertEquals("建设银行(2345)", text(withdraw, R.id.withdraw_card));
    }

    @Test
    public void amountChecksKeepTheUserOnTheScreenAndAllFillsBalanceLessFee() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 150);
        WalletFixture.card(zid, "bk1", "6222020200001234567");
        WolletWithDrawActivity withdraw = openFromTheWallet();
        TestBackend.idleUntil(() -> !text(withdraw, R.id.withdraw_card).isEmpty());
        EditText amount = withdraw.findViewById(R.id.withdraw_edit);

        withdraw.findViewById(R.id.next).performClick();
        // An empty amount is refused first.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("99");
        withdraw.findViewById(R.id.next).performClick();
        // 99 is below the 100 minimum.
        assertEquals("最小提现金额100元", ShadowToast.getTextOfLatestToast());
        amount.setText("149");
        // 149 plus its fee is more than the 150 balance, which the hint flags as soon as the text
        // changes.
        assertEquals("输入金额超过钱包余额", text(withdraw, R.id.withdraw_money_hint));
        withdraw.findViewById(R.id.next).performClick();
        assertEquals("超出本次可提现金额", ShadowToast.getTextOfLatestToast());
        // None of the three refusals started another screen.
        assertNull(shadowOf(withdraw).getNextStartedActivity());

        amount.setText("");
        // The fill-all button picks the amount whose fee brings the total to the balance: 148.50
        // plus 1.50 is 150.
        withdraw.findViewById(R.id.withdraw_allmoney).performClick();
        assertEquals("148.50", amount.getText().toString());
        assertEquals("额外扣除￥1.50手续费", text(withdraw, R.id.withdraw_money_hint));
        withdraw.findViewById(R.id.next).performClick();
        // Here the money extra is a double, unlike the string money that the wallet hands to this
        // screen.
        assertEquals(148.5, shadowOf(withdraw).getNextStartedActivity().getDoubleExtra("money", 0), 1e-9);
    }

    @Test
    public void withoutACardNothingCanBeWithdrawn() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 300);
        WolletWithDrawActivity withdraw = openFromTheWallet();
        // With no card there is no text to wait for, so the wait is on the store's record of a
        // card request for this user.
        TestBackend.idleUntil(() -> TestBackend.store().requests("getUserBankCard.html").stream()
                .anyMatch(r -> r.params.get("info").contains(zid)));
        ((EditText) withdraw.findViewById(R.id.withdraw_edit)).setText("120");
        withdraw.findViewById(R.id.next).performClick();
        // Without a card, the amount is refused before any password screen opens, and the 300
        // stays.
        assertEquals("请先添加银行卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());
        assertEquals(300, TestBackend.store().balance(zid), 1e-9);
    }

    @Test
    public void aLoneDotIsTakenAsNoAmount() {
        String zid = WalletFixture.signIn();
        WalletFixture.fund(zid, 300);
        WalletFixture.card(zid, "bk1", "6222020200001234567");
        WolletWithDrawActivity withdraw = openFromTheWallet();
        TestBackend.idleUntil(() -> !text(withdraw, R.id.withdraw_card).isEmpty());
        EditText amount = withdraw.findViewById(R.id.withdraw_edit);

        // Typing a dot into the empty field gives 0., so the screen puts a zero in front of it.
        amount.getText().append(".");
        assertEquals("0.", amount.getText().toString());
        // Deleting that zero leaves a lone dot, which the hint reads as zero with a 0.00 fee and
        // the next press refuses as under the minimum.
        amount.getText().delete(0, 1);
        assertEquals(".", amount.getText().toString());
        assertEquals("额外扣除￥0.00手续费", text(withdraw, R.id.withdraw_money_hint));
        withdraw.findViewById(R.id.next).performClick();
        assertEquals("最小提现金额100元", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }
}
