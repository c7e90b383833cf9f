package com.prilavan.activity.mywollet;

import android.app.Dialog;
import android.widget.EditText;

import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.WolletCardDialog;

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

/** Adding a card, first step: the cardholder (prefilled) and the card number, with its checks and help. */
@RunWith(RobolectricTestRunner.class)
public class WollectAddBankCardActivityTest {

    @Test
    public void shortNumberOrMissingNameStaysOnTheScreen() {
        SPUtils.putString(RuntimeEnvironment.getApplication(), "real_name", "王芳");
        WollectAddBankCardActivity add = Robolectric.buildActivity(WollectAddBankCardActivity.class).setup().get();
        EditText name = add.findViewById(R.id.edit_name);
        assertEquals("王芳", name.getText().toString());

        ((EditText) add.findViewById(R.id.edit_card)).setText("622202020000123");
        add.findViewById(R.id.next).performClick();
        assertEquals("银行卡位数不对", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edit_card)).setText("6222020200001234");
        name.setText("");
        add.findViewById(R.id.next).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void helpExplainsWhoseCardCanBeBound() {
        WollectAddBankCardActivity add = Robolectric.buildActivity(WollectAddBankCardActivity.class).setup().get();
        add.findViewById(R.id.shuoming).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof WolletCardDialog);
        assertTrue(help.isShowing());
    }
}
