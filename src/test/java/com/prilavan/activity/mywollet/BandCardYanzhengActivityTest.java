package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Adding a card, last step: the SMS code; a wrong code and a card the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class BandCardYanzhengActivityTest {

    @Test
    public void wrongCodeIsRefusedAndACardAlreadyBoundIsRefusedByTheServer() {
        String zid = WalletFixture.signIn();
        WalletFixture.card(zid, "bk1", "6222020200007654321");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BandCardYanzhengActivity.class)
                .putExtra("name", "李明").putExtra("card", "6222020200007654321").putExtra("cardType", "工商银行")
                .putExtra("phone", "13987654321").putExtra("bankId", "bk1");
        BandCardYanzhengActivity sms = Robolectric.buildActivity(BandCardYanzhengActivity.class, intent).setup().get();
        assertEquals("绑定银行卡需要短信确认，验证码已发送至手机：139****4321，请按提示操作。",
                ((TextView) sms.findViewById(R.id.tishi)).getText().toString());

        sms.findViewById(R.id.code_btn).performClick();
        TestBackend.idleUntil(() -> TestBackend.store().lastSmsCode("13987654321") != null);
        String code = TestBackend.store().lastSmsCode("13987654321");
        ((EditText) sms.findViewById(R.id.edit_code)).setText(code.equals("123456") ? "654321" : "123456");
        sms.findViewById(R.id.next).performClick();
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());

        ((EditText) sms.findViewById(R.id.edit_code)).setText(code);
        sms.findViewById(R.id.next).performClick();
        TestBackend.idleUntil(() -> "该银行卡已绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sms.isFinishing());
        assertEquals(1, WalletFixture.cards(zid).size());
    }

    @Test
    public void aZeroCodeWithoutAskingForACodeBindsNoCard() {
        String zid = WalletFixture.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BandCardYanzhengActivity.class)
                .putExtra("name", "李明").putExtra("card", "6222020200001234567").putExtra("cardType", "工商银行")
                .putExtra("phone", "13987654321").putExtra("bankId", "bk1");
        BandCardYanzhengActivity sms = Robolectric.buildActivity(BandCardYanzhengActivity.class, intent).setup().get();
        ((EditText) sms.findViewById(R.id.edit_code)).setText("0");
        sms.findViewById(R.id.next).performClick();
        TestBackend.settle();
        assertEquals(0, WalletFixture.cards(zid).size());
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(sms.isFinishing());
    }
}
