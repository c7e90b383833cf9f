/*
 * Drives the fuel-card add flow through the fuel screen and the add screen. It checks what the add
 * screen passes on after a successful add, what it refuses before sending, and what the backend
 * refuses. fuelScreen and addCard build each screen with the extras its callers give it. fill
 * types the three fields and taps next, and inserts counts the requests recorded at the
 * card-insert path, so a test can show that a refusal sent nothing. Every test signs in first, and
 * the first test depends on the card it adds changing what the fuel screen does on its next tap.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.widget.EditText;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.prilavan.activity.ScreenSteps.follow;
import static com.prilavan.activity.ScreenSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Adding a fuel card, from the fuel screen the life-services hub opens (where 2). */
@RunWith(RobolectricTestRunner.class)
public class AddFuelCardActivityTest {
    /**
     * A zsy card number that meets the rule in the second test's refusal text: it starts with 90
     * and has 16 digits.
     */
    static final String ZSY = "9012345678901234";
    /**
     * A zsh number with the prefix 100011 and 19 digits; the third test adds it twice.
     */
    static final String ZSH = "1000111234567890123";

    /** Opens the fuel screen as the hub does and taps a company (R.id.rlFuelA PetroChina, rlFuelB Sinopec). */
    static FuelActivity fuelScreen() {
        return Robolectric.buildActivity(FuelActivity.class, new Intent().putExtra("where", 2)).setup().get();
    }

    /**
     * Each call sets all three fields and then taps next, so the screen validates whatever the
     * fields now hold and one screen can be reused for several refusals.
     */
    static void fill(AddFuelCardActivity add, String name, String phone, String card) {
        ((EditText) add.findViewById(R.id.edit_name)).setText(name);
        ((EditText) add.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.edit_card)).setText(card);
        add.findViewById(R.id.next_btn).performClick();
    }

    /** Adds a card through the add screen (opened with fuel as its callers give it); returns the top-up intent. */
    static Intent addCard(String fuel, String name, String card) {
        AddFuelCardActivity add = Robolectric.buildActivity(AddFuelCardActivity.class,
                new Intent().putExtra("fuel", fuel).putExtra("shenghuo", 2)).setup().get();
        // The mobile is a fixed 11-digit number, so callers vary only the name and the card.
        fill(add, name, "13800138000", card);
        // peek leaves the intent queued until one has been started, and the following
        // getNextStartedActivity then takes it off the queue.
        TestBackend.idleUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        return shadowOf(add).getNextStartedActivity();
    }

    private static int inserts() {
        // The path joins ConstantsUtils.CESHI with the insert page, and the count is of the
        // requests the store recorded there.
        return TestBackend.store().requests(TestBackend.path(ConstantsUtils.CESHI + "of_gasCard_insert_json.html")).size();
    }

    @Test
    public void firstCardIsAddedThenTheFuelScreenGoesStraightToItsTopUp() {
        signIn();
        FuelActivity fuel = fuelScreen();
        // No card is stored yet, so this tap is expected to lead to the add screen.
        fuel.findViewById(R.id.rlFuelA).performClick();
        AddFuelCardActivity add = follow(fuel, AddFuelCardActivity.class);
        fill(add, "张三", "13800138000", ZSY);
        // The add screen finishes after the insert succeeds, and waiting on isFinishing keeps the
        // toast and intent checks from running before the reply.
        TestBackend.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Intent topUp = shadowOf(add).getNextStartedActivity();
        assertEquals(FuelRechargeActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals(ZSY, topUp.getStringExtra("card"));
        assertEquals("张三", topUp.getStringExtra("name"));
        assertEquals("zsy", topUp.getStringExtra("fuel"));
        // The where value of 2 given to the fuel screen reaches the top-up screen as shenghuo 2,
        // after passing through the add screen.
        assertEquals(2, topUp.getIntExtra("shenghuo", 0));

        // A second tap on the same company now skips the add screen and opens top-up with the
        // stored card and name.
        fuel.findViewById(R.id.rlFuelA).performClick();
        TestBackend.idleUntil(() -> shadowOf(fuel).peekNextStartedActivity() != null);
        Intent direct = shadowOf(fuel).getNextStartedActivity();
        assertEquals(FuelRechargeActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals(ZSY, direct.getStringExtra("card"));
        assertEquals("张三", direct.getStringExtra("name"));
        // The other company still has no card, so its tap leads to the add screen with fuel zsh.
        fuel.findViewById(R.id.rlFuelB).performClick();
        TestBackend.idleUntil(() -> shadowOf(fuel).peekNextStartedActivity() != null);
        Intent sinopec = shadowOf(fuel).getNextStartedActivity();
        assertEquals(AddFuelCardActivity.class.getName(), sinopec.getComponent().getClassName());
        assertEquals("zsh", sinopec.getStringExtra("fuel"));
    }

    @Test
    public void nameMobileAndCardNumberAreCheckedBeforeSending() {
        signIn();
        // Comparing this count with the one at the end shows that none of the four refused
        // attempts reached the backend.
        int before = inserts();
        AddFuelCardActivity zsy = Robolectric.buildActivity(AddFuelCardActivity.class,
                new Intent().putExtra("fuel", "zsy").putExtra("shenghuo", 2)).setup().get();
        // Each fill breaks one field in turn: an empty name, a 7-digit mobile, a 16-digit card
        // starting 80 instead of 90, and then an 18-digit zsh card one digit short of 19.
        fill(zsy, "", "13800138000", ZSY);
        assertEquals("请填写持卡人姓名", ShadowToast.getTextOfLatestToast());
        fill(zsy, "张三", "1380013", ZSY);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        fill(zsy, "张三", "13800138000", "8012345678901234");
        assertEquals("请输入正确的中石油卡号（以90开头共16位）", ShadowToast.getTextOfLatestToast());
        // This screen is built without shenghuo, and the card check still runs.
        AddFuelCardActivity zsh = Robolectric.buildActivity(AddFuelCardActivity.class,
                new Intent().putExtra("fuel", "zsh")).setup().get();
        fill(zsh, "张三", "13800138000", "100011123456789012");
        assertEquals("请输入正确的中石化卡号（以100011开头共19位）", ShadowToast.getTextOfLatestToast());
        assertEquals(before, inserts());
        // A refused form leaves the screen open.
        assertFalse(zsy.isFinishing());
    }

    @Test
    public void aCardAddedTwiceIsRefused() {
        signIn();
        addCard("zsh", "李四", ZSH);
        AddFuelCardActivity again = Robolectric.buildActivity(AddFuelCardActivity.class,
                new Intent().putExtra("fuel", "zsh")).setup().get();
        fill(again, "李四", "13800138000", ZSH);
        // The duplicate refusal arrives after a reply, so the test waits for the toast text
        // instead of reading it straight after the tap.
        TestBackend.idleUntil(() -> "该加油卡已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }
}
