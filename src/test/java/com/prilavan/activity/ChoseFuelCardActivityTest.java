/*
 * Tests the fuel-card picker opened from the top-up screen. Cards are added through
 * AddFuelCardActivityTest.addCard, the top-up screen is built from the first card's intent, and
 * the picker lists only the saved cards of that card's company. Choosing a row closes the picker
 * and puts the card's masked number and holder name on the top-up screen. In edit mode, a
 * confirmed delete removes the card from the list and from the backend.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.prilavan.activity.AddFuelCardActivityTest.ZSH;
import static com.prilavan.activity.AddFuelCardActivityTest.ZSY;
import static com.prilavan.activity.AddFuelCardActivityTest.addCard;
import static com.prilavan.activity.ScreenSteps.follow;
import static com.prilavan.activity.ScreenSteps.latestDialog;
import static com.prilavan.activity.ScreenSteps.signIn;
import static com.prilavan.activity.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing and deleting saved fuel cards, opened from the top-up screen. */
@RunWith(RobolectricTestRunner.class)
public class ChoseFuelCardActivityTest {
    /**
     * A second card of the same company as ZSH, so the picker has two rows.
     */
    private static final String ZSH2 = "1000119876543210987";

    /**
     * Taps the card row on the top-up screen and follows the started picker. It waits for at least
     * one listed card, then idles the main looper another 50 ms before rows are read through
     * getChildAt.
     */
    private static ChoseFuelCardActivity openPicker(FuelRechargeActivity topUp) {
        topUp.findViewById(R.id.recharge_detail).performClick();
        ChoseFuelCardActivity picker = follow(topUp, ChoseFuelCardActivity.class);
        ListView list = picker.findViewById(R.id.chose_list);
        TestBackend.idleUntil(() -> list.getAdapter().getCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return picker;
    }

    /**
     * position is a child index, which matches the adapter position only while the list is
     * unscrolled.
     */
    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCardsOfTheCompanyAndTheChosenOneBecomesTheTopUpCard() {
        signIn();
        Intent first = addCard("zsh", "李四", ZSH);
        addCard("zsh", "王五", ZSH2);
        addCard("zsy", "赵六", ZSY);
        FuelRechargeActivity topUp = Robolectric.buildActivity(FuelRechargeActivity.class, first).setup().get();
        assertEquals("1000***********0123", ((TextView) topUp.findViewById(R.id.card_edit)).getText().toString());

        ChoseFuelCardActivity picker = openPicker(topUp);
        ListView list = picker.findViewById(R.id.chose_list);
        // The zsy card is left out: only the two zsh cards are listed, in the order they were
        // added.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("李四", rowText(list, 0, R.id.chose_item_name));
        assertEquals("1000***********0123", rowText(list, 0, R.id.chose_item_card));
        assertEquals("王五", rowText(list, 1, R.id.chose_item_name));
        // The 19-digit number 1000119876543210987 keeps its first four and last four digits, with
        // eleven stars between: 1000***********0987.
        assertEquals("1000***********0987", rowText(list, 1, R.id.chose_item_card));

        list.getChildAt(1).findViewById(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        assertEquals("1000***********0987", ((TextView) topUp.findViewById(R.id.card_edit)).getText().toString());
        // The holder name is followed by two spaces and the label "卡号：".
        assertEquals("王五  卡号：", ((TextView) topUp.findViewById(R.id.fuel_name)).getText().toString());
    }

    @Test
    public void aDeletedCardLeavesTheListAndTheAccount() {
        signIn();
        Intent first = addCard("zsh", "李四", ZSH);
        addCard("zsh", "王五", ZSH2);
        FuelRechargeActivity topUp = Robolectric.buildActivity(FuelRechargeActivity.class, first).setup().get();
        ChoseFuelCardActivity picker = openPicker(topUp);
        ListView list = picker.findViewById(R.id.chose_list);
        picker.findViewById(R.id.chose_bianji).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Edit mode hides the add-card button.
        assertEquals(View.GONE, picker.findViewById(R.id.add_card_btn).getVisibility());
        list.getChildAt(0).findViewById(R.id.chose_item_delImg).performClick();
        Dialog confirm = latestDialog();
        assertEquals("删除后无法恢复，确认删除？", text(confirm, R.id.tv_content));
        confirm.findViewById(R.id.ok).performClick();
        TestBackend.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // Reopening the picker from the same top-up screen reloads the list, so a single remaining
        // row shows the card was deleted on the backend too.
        ChoseFuelCardActivity again = openPicker(topUp);
        ListView left = again.findViewById(R.id.chose_list);
        assertEquals(1, left.getAdapter().getCount());
        assertEquals("王五", rowText(left, 0, R.id.chose_item_name));
    }
}
