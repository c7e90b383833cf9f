package com.prilavan.activity.mywollet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.ChangePayPSDActivity;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My bank cards: the list, adding one (pay password, card, bank and phone, SMS code), one card's page and unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class BandCardActivityTest {

    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Starts the screen the activity started last, with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static BandCardActivity openWithCards(int count) {
        BandCardActivity cards = Robolectric.buildActivity(BandCardActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.bank_recycler);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == count + 1);
        return cards;
    }

    @Test
    public void listsTheBoundCardsMaskedWithTheCountInTheFooter() {
        String zid = WalletFixture.signIn();
        WalletFixture.card(zid, "bk1", "6222020200001234567");
        WalletFixture.card(zid, "bk2", "6217000010002345");
        RecyclerView list = openWithCards(2).findViewById(R.id.bank_recycler);

        assertEquals("工商银行", text(item(list, 0), R.id.bank_name));
        assertEquals("**** **** **** *** 4567", text(item(list, 0), R.id.bank_idNum));
        assertEquals("建设银行", text(item(list, 1), R.id.bank_name));
        assertEquals("**** **** **** 2345", text(item(list, 1), R.id.bank_idNum));
        assertEquals("添加银行卡(已绑定 2/10)", text(item(list, 2), R.id.count));
    }

    @Test
    public void addingACardAsksThePayPasswordThenTheCardBankPhoneAndSmsCode() {
        String zid = WalletFixture.signIn();
        WalletFixture.payPassword(zid, "362514");
        BandCardActivity cards = openWithCards(0);
        item(cards.findViewById(R.id.bank_recycler), 0).findViewById(R.id.rl_tianjia_bank).performClick();
        TestBackend.idleUntil(() -> shadowOf(cards).peekNextStartedActivity() != null);
        WolletPassWordActivity password = next(cards, WolletPassWordActivity.class);
        assertEquals("添加银行卡", text(password.getWindow().getDecorView(), R.id.center_content));
        ((EditText) password.findViewById(R.id.pswView)).setText("362514");
        TestBackend.idleUntil(password::isFinishing);

        WollectAddBankCardActivity add = next(password, WollectAddBankCardActivity.class);
        ((EditText) add.findViewById(R.id.edit_name)).setText("李明");
        ((EditText) add.findViewById(R.id.edit_card)).setText("6222020200007654321");
        add.findViewById(R.id.next).performClick();

        BandCardXinXiActivity bank = next(add, BandCardXinXiActivity.class);
        TestBackend.idleUntil(() -> !TestBackend.store().requests("mh_acc_bank_info_select_json.html").isEmpty());
        TestBackend.idleUntil(() -> {
            bank.findViewById(R.id.card).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog wheel = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.dialog_date_start_sure).performClick();
        assertEquals("工商银行", text(bank.getWindow().getDecorView(), R.id.card));
        ((EditText) bank.findViewById(R.id.edit_phone)).setText("13812345678");
        bank.findViewById(R.id.next).performClick();

        BandCardYanzhengActivity sms = next(bank, BandCardYanzhengActivity.class);
        sms.findViewById(R.id.code_btn).performClick();
        TestBackend.idleUntil(() -> TestBackend.store().lastSmsCode("13812345678") != null);
        ((EditText) sms.findViewById(R.id.edit_code)).setText(TestBackend.store().lastSmsCode("13812345678"));
        sms.findViewById(R.id.next).performClick();
        TestBackend.idleUntil(sms::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing() && bank.isFinishing());

        List<Map<String, Object>> stored = WalletFixture.cards(zid);
        assertEquals(1, stored.size());
        assertEquals("6222020200007654321", stored.get(0).get("card_no"));
        assertEquals("工商银行", stored.get(0).get("bank_name"));
        assertEquals("13812345678", stored.get(0).get("bindmobile"));
    }

    @Test
    public void withoutAPayPasswordAddingACardOpensSettingOne() {
        WalletFixture.signIn();
        BandCardActivity cards = openWithCards(0);
        item(cards.findViewById(R.id.bank_recycler), 0).findViewById(R.id.rl_tianjia_bank).performClick();
        TestBackend.idleUntil(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Intent set = shadowOf(cards).getNextStartedActivity();
        assertEquals(ChangePayPSDActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("无", set.getStringExtra("type"));
    }

    @Test
    public void tenCardsAreTheLimit() {
        String zid = WalletFixture.signIn();
        for (int i = 0; i < 10; i++) {
            WalletFixture.card(zid, "bk1", "62220202000012340" + i);
        }
        BandCardActivity cards = openWithCards(10);
        View footer = item(cards.findViewById(R.id.bank_recycler), 10);
        assertEquals("最多只能添加10张银行卡", text(footer, R.id.count));
        footer.findViewById(R.id.rl_tianjia_bank).performClick();
        assertEquals("最多可绑定10张银行卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneCardIsShownAndUnboundWithThePayPassword() {
        String zid = WalletFixture.signIn();
        WalletFixture.payPassword(zid, "777333");
        String cardZid = WalletFixture.card(zid, "bk2", "6217000010002345");
        BandCardActivity cards = openWithCards(1);
        item(cards.findViewById(R.id.bank_recycler), 0).performClick();

        BankCardDetailsActivity details = next(cards, BankCardDetailsActivity.class);
        assertEquals("建设银行", text(details.getWindow().getDecorView(), R.id.bank_names));
        assertEquals("**** **** **** 2345", text(details.getWindow().getDecorView(), R.id.bank_idNums));
        details.findViewById(R.id.tv_jiebang).performClick();

        WolletPassWordActivity password = next(details, WolletPassWordActivity.class);
        assertEquals(cardZid, password.getIntent().getStringExtra("zid"));
        ((EditText) password.findViewById(R.id.pswView)).setText("777333");
        TestBackend.idleUntil(password::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        assertTrue(WalletFixture.cards(zid).isEmpty());
    }
}
