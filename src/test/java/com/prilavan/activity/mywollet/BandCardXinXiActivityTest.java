package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.widget.EditText;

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
import static org.robolectric.Shadows.shadowOf;

/** Adding a card, second step: the bank and the phone reserved at the bank, with their checks. */
@RunWith(RobolectricTestRunner.class)
public class BandCardXinXiActivityTest {

    @Test
    public void noBankOrAWrongPhoneStaysOnTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BandCardXinXiActivity.class)
                .putExtra("name", "李明").putExtra("card", "6222020200007654321");
        int before = TestBackend.store().requests("mh_acc_bank_info_select_json.html").size();
        BandCardXinXiActivity bank = Robolectric.buildActivity(BandCardXinXiActivity.class, intent).setup().get();
        ((EditText) bank.findViewById(R.id.edit_phone)).setText("13812345678");
        bank.findViewById(R.id.next).performClick();
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());

        TestBackend.idleUntil(() -> TestBackend.store().requests("mh_acc_bank_info_select_json.html").size() > before);
        TestBackend.idleUntil(() -> {
            bank.findViewById(R.id.card).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_date_start_sure).performClick();
        ((EditText) bank.findViewById(R.id.edit_phone)).setText("1381234567");
        bank.findViewById(R.id.next).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bank).getNextStartedActivity());
    }
}
