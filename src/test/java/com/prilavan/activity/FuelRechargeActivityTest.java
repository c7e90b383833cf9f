/*
 * Tests topping up a fuel card with points. The screen is opened with the Intent that
 * AddFuelCardActivityTest.addCard returns. The test picks an amount in the grid, accepts the
 * confirm dialog and enters the wallet password on the screen that follows. open() runs the looper
 * until the grid adapter holds amounts, because the grid is empty right after set-up. The tests
 * check the resulting life order and the points balance, and that nothing goes ahead before an
 * amount is chosen.
 */
package com.prilavan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.mywollet.WolletPassWordActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.prilavan.activity.AddFuelCardActivityTest.ZSH;
import static com.prilavan.activity.AddFuelCardActivityTest.addCard;
import static com.prilavan.activity.ScreenSteps.clickItem;
import static com.prilavan.activity.ScreenSteps.follow;
import static com.prilavan.activity.ScreenSteps.lastOrder;
import static com.prilavan.activity.ScreenSteps.latestDialog;
import static com.prilavan.activity.ScreenSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Topping up a fuel card for points (the top-up screen as the add-card and fuel screens open it). */
@RunWith(RobolectricTestRunner.class)
public class FuelRechargeActivityTest {

    private static FuelRechargeActivity open(Intent intent) {
        FuelRechargeActivity topUp = Robolectric.buildActivity(FuelRechargeActivity.class, intent).setup().get();
        GridView grid = topUp.findViewById(R.id.recharge_grid);
        TestBackend.idleUntil(() -> grid.getAdapter().getCount() > 0);
        return topUp;
    }

    @Test
    public void topUpForPointsChargesTheCardWithTheChosenAmount() {
        String zid = signIn();
        // The third argument of setWallet is the points balance, which the top-up below lowers by
        // 99: 1000 - 99 = 901.
        TestBackend.store().setWallet(zid, 0, 1000, "246810");
        FuelRechargeActivity topUp = open(addCard("zsh", "李四", ZSH));
        assertEquals("中国石化", ((TextView) topUp.findViewById(R.id.center_content)).getText().toString());
        GridView grid = topUp.findViewById(R.id.recharge_grid);
        // getView(0, null, grid) builds a new cell from the adapter, so its texts can be read
        // without waiting for the grid to lay out.
        assertEquals("加油卡充值100元", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.phone_money_text)).getText().toString());
        assertEquals("99.0享积分", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.phone_money_content)).getText().toString());

        // Cell 0 is the 100-yuan top-up priced at 99.0; choosing it puts 99.00元 in the amount
        // field.
        clickItem(grid, 0);
        assertEquals("99.00元", ((TextView) topUp.findViewById(R.id.recharge_money)).getText().toString());
        topUp.findViewById(R.id.next_btn).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WolletPassWordActivity password = follow(topUp, WolletPassWordActivity.class);
        assertEquals("油卡充值", ((TextView) password.findViewById(R.id.center_content)).getText().toString());
        ((EditText) password.findViewById(R.id.pswView)).setText("246810");

        // Setting the six-digit password text is enough to submit it; the top-up screen finishes
        // once the payment reply is handled.
        TestBackend.idleUntil(topUp::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // The life order stores the card number as game_userid, product lp6 for this amount and
        // order_status "3".
        Map<String, Object> order = lastOrder(zid, "life");
        assertEquals(ZSH, order.get("game_userid"));
        assertEquals("lp6", order.get("product_id"));
        assertEquals("3", order.get("order_status"));
        assertEquals(901.0, TestBackend.store().points(zid), 1e-9);
    }

    @Test
    public void anAmountMustBeChosenFirst() {
        signIn();
        int before = TestBackend.store().requests(TestBackend.path(ConstantsUtils.BaseURL + "userInfoSelectJson.html")).size();
        FuelRechargeActivity topUp = open(addCard("zsh", "李四", ZSH));
        // With no cell selected, the next button only shows a toast and opens no confirm dialog.
        topUp.findViewById(R.id.next_btn).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        assertTrue(latestDialog() == null || !latestDialog().isShowing());
    }
}
