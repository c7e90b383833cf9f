/*
 * Tests the mall cart page as ShopCartsActivity shows it with tag "shangcheng": each test seeds
 * cart lines for a signed-in buyer through OrderFixture, opens the screen with open(), and reads
 * rows, totals and the checkout label from the shangcheng fragment's view. Selection drives the
 * sums: the amountView total and the count on jiesuan follow the checked rows and their
 * quantities, and select-all toggles every row. Checkout and delete are checked against the
 * TestBackend store, through the created order's details and through cartProducts, which reads the
 * store's cart lines. The debounce, a missing id number, mixed lines and held-back replies are
 * covered too.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.prilavan.activity.OrderFixture.click;
import static com.prilavan.activity.OrderFixture.row;
import static com.prilavan.activity.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall cart (ShopCartsActivity, page ShangchengCartFragment) as "我的 → 购物车" opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartsActivityTest {

    private ShopCartsActivity open() {
        // The tag extra selects the mall cart page; its views are found under the view of
        // cart.shangcheng.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCartsActivity.class).putExtra("tag", "shangcheng");
        ShopCartsActivity cart = Robolectric.buildActivity(ShopCartsActivity.class, intent).setup().get();
        // The wait ends on either outcome, an adapter for a filled cart or the empty placeholder,
        // so open() also serves the empty-cart test.
        TestBackend.idleUntil(() -> list(cart).getAdapter() != null || cart.shangcheng.getView().findViewById(R.id.rl_content_null).getVisibility() == View.VISIBLE);
        return cart;
    }

    private static RecyclerView list(ShopCartsActivity cart) {
        return (RecyclerView) cart.shangcheng.getView().findViewById(R.id.shopProductList);
    }

    private static View page(ShopCartsActivity cart) {
        return cart.shangcheng.getView();
    }

    /** The checkout button ignores a second tap within 2 s of wall time. */
    private static void afterDebounce() {
        try {
            // 2100 ms leaves a 100 ms margin over the window, and it has to be a real sleep
            // because advancing the Robolectric clock would not move wall time.
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting the next tap land inside the window.
            throw new AssertionError(e);
        }
    }

    private static List<String> cartProducts(String uid) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> line : TestBackend.store().cart(uid)) {
            // A line for product 201 with amount 3 becomes "201x3"; the list keeps the store's
            // order of lines.
            out.add(line.get("product_id") + "x" + line.get("amount"));
        }
        return out;
    }

    @Test
    public void cartListsWhatWasAddedAndTotalsTheSelectedLines() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.addToCart(uid, "201", 2);
        OrderFixture.addToCart(uid, "202", 1);
        ShopCartsActivity cart = open();
        RecyclerView list = list(cart);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("维生素C片", text(first, R.id.productText));
        assertEquals("2", text(first, R.id.productCount));
        // Row 0 is product 201 with quantity 2, and the price shown is per unit, ¥29.90, as the
        // total after the "+" below confirms.
        assertEquals("¥29.90", text(first, R.id.productPrice));

        // Rows start unchecked, so checking only 202 x1 gives ¥19.80 and a count of 1.
        click(row(list, 1).findViewById(R.id.productRadio));
        assertEquals("合计: ¥19.80", text(page(cart), R.id.amountView));
        assertEquals("结算(1)", text(page(cart), R.id.jiesuan));

        // "+" on an unchecked row raises it to 3 and checks it, so the total becomes 19.80 + 3 ×
        // 29.90 = 109.50 and the count 1 + 3 = 4; the count sums quantities, not lines.
        click(row(list, 0).findViewById(R.id.shopCartadd));
        assertEquals("3", text(row(list, 0), R.id.productCount));
        assertTrue(((RadioButton) row(list, 0).findViewById(R.id.productRadio)).isChecked());
        assertEquals("合计: ¥109.50", text(page(cart), R.id.amountView));
        assertEquals("结算(4)", text(page(cart), R.id.jiesuan));
        // The new quantity is also written to the backend cart asynchronously, hence the wait.
        TestBackend.idleUntil(() -> cartProducts(uid).contains("201x3"));

        // With every row checked, select-all clears them all and jiesuan loses its count; a second
        // tap checks all rows again and restores ¥109.50.
        click(page(cart).findViewById(R.id.selectAll));
        assertEquals("结算", text(page(cart), R.id.jiesuan));
        assertFalse(((RadioButton) row(list, 1).findViewById(R.id.productRadio)).isChecked());
        click(page(cart).findViewById(R.id.selectAll));
        assertTrue(((RadioButton) row(list, 1).findViewById(R.id.productRadio)).isChecked());
        assertEquals("合计: ¥109.50", text(page(cart), R.id.amountView));
    }

    @Test
    public void oneToggleDoesNotMarkTheOtherRows() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.addToCart(uid, "201", 1);
        OrderFixture.addToCart(uid, "203", 1);
        ShopCartsActivity cart = open();
        RecyclerView list = list(cart);
        // Checking row 0 and then tapping select-all twice, all on and then all off, leaves no row
        // checked.
        click(row(list, 0).findViewById(R.id.productRadio));
        click(page(cart).findViewById(R.id.selectAll));
        click(page(cart).findViewById(R.id.selectAll));

        // a row that is not selected gets selected by its own "+"
        click(row(list, 1).findViewById(R.id.shopCartadd));
        assertTrue(((RadioButton) row(list, 1).findViewById(R.id.productRadio)).isChecked());
        assertFalse(((RadioButton) row(list, 0).findViewById(R.id.productRadio)).isChecked());
        // Only the 203 line, now 2 units, counts: ¥30.00 means 15.00 each, and row 0 stays
        // unchecked.
        assertEquals("合计: ¥30.00", text(page(cart), R.id.amountView));
    }

    @Test
    public void deleteRemovesTheSelectedLinesOnly() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.addToCart(uid, "201", 1);
        OrderFixture.addToCart(uid, "202", 2);
        OrderFixture.addToCart(uid, "203", 3);
        ShopCartsActivity cart = open();
        RecyclerView list = list(cart);
        // Rows 2 and 1 (203 x3 and 202 x2) are marked; tv_bianji is tapped before shanchu, which
        // asks for confirmation in a dialog.
        click(row(list, 2).findViewById(R.id.productRadio));
        click(row(list, 1).findViewById(R.id.productRadio));

        click(page(cart).findViewById(R.id.tv_bianji));
        click(page(cart).findViewById(R.id.shanchu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("確定要刪除该商品？删除后无法恢复!", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        click(dialog.findViewById(R.id.ok));

        // The deletion reaches the store as well: only 201 x1 is left, both there and in the list.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(java.util.Collections.singletonList("201x1"), cartProducts(uid));
        assertEquals("维生素C片", text(row(list, 0), R.id.productText));
        // the total counts only the line left
        click(page(cart).findViewById(R.id.selectAll));
        // Select-all with one line left gives 1 × 29.90.
        assertEquals("合计: ¥29.90", text(page(cart), R.id.amountView));
    }

    @Test
    public void checkoutOrdersTheSelectedLinesAndOpensPayOrder() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.addToCart(uid, "201", 1);
        OrderFixture.addToCart(uid, "202", 2);
        OrderFixture.addToCart(uid, "203", 3);
        ShopCartsActivity cart = open();
        RecyclerView list = list(cart);
        click(row(list, 1).findViewById(R.id.productRadio));
        click(row(list, 2).findViewById(R.id.productRadio));

        // Checking out 202 x2 and 203 x3 creates one order, whose id reaches PayOrderActivity as
        // the oids extra.
        click(page(cart).findViewById(R.id.jiesuan));
        TestBackend.idleUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        Map<String, Object> order = TestBackend.store().order(pay.getStringExtra("oids"));
        assertEquals(uid, order.get("buyer_uid"));
        List<String> lines = new ArrayList<>();
        for (Object d : (List<?>) order.get("_details")) {
            lines.add(((Map<?, ?>) d).get("product_id") + "x" + ((Map<?, ?>) d).get("quantity"));
        }
        // Order details keep the row order and carry quantity where the cart carries amount.
        assertEquals(java.util.Arrays.asList("202x2", "203x3"), lines);
        // 84.6 is 2 × 19.80 + 3 × 15.00 = 39.60 + 45.00.
        assertEquals(84.6, ((Number) order.get("pay_price")).doubleValue(), 0.001);
        // After ordering, the ordered lines leave the backend cart and then the list, leaving 201
        // x1.
        TestBackend.idleUntil(() -> cartProducts(uid).equals(java.util.Collections.singletonList("201x1")));
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("维生素C片", text(row(list, 0), R.id.productText));
    }

    @Test
    public void newRetailCheckoutAsksAboutTheMembershipUpgrade() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.addToCart(uid, "205", 1);
        ShopCartsActivity cart = open();
        click(row(list(cart), 0).findViewById(R.id.productRadio));
        click(page(cart).findViewById(R.id.jiesuan));

        // Checkout of product 205 shows a popup before ordering; tapping yes accepts the upgrade,
        // which the order records as is_up_level "1" with a pay price of 199.0.
        View choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(choose.findViewById(R.id.yes));
        TestBackend.idleUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Map<String, Object> order = TestBackend.store().order(shadowOf(cart).getNextStartedActivity().getStringExtra("oids"));
        assertEquals("1", order.get("is_up_level"));
        assertEquals(199.0, ((Number) order.get("pay_price")).doubleValue(), 0.001);
    }

    @Test
    public void checkoutChecksIdentitySelectionAndMixedLines() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.addToCart(uid, "201", 1);
        OrderFixture.addToCart(uid, "207", 1);
        ShopCartsActivity cart = open();
        RecyclerView list = list(cart);
        // Taking the CreateOrder request count before any tap lets the last assertion show that
        // none of the three refused checkouts reached the backend.
        int orders = TestBackend.store().requests(TestBackend.path(ConstantsUtils.BaseURL + "CreateOrder.html")).size();

        // With nothing checked the tap only shows a toast; as the first checkout tap it needs no
        // wait.
        click(page(cart).findViewById(R.id.jiesuan));
        assertEquals("您还没选择商品", ShadowToast.getTextOfLatestToast());

        click(page(cart).findViewById(R.id.selectAll));
        // Each later tap waits out the debounce; otherwise it would be ignored and the toast read
        // would still be the one from the tap before.
        afterDebounce();
        click(page(cart).findViewById(R.id.jiesuan));
        // With both lines checked, the checkout is refused with the mixed-lines toast.
        assertEquals("享积分兑换商品和其他商品不能同时结算！", ShadowToast.getTextOfLatestToast());

        // Clearing the stored id number makes the next checkout show a toast and start
        // UserInfoMoreActivity instead of ordering.
        SPUtils.putString(cart, "IDcode", "");
        afterDebounce();
        click(page(cart).findViewById(R.id.jiesuan));
        assertEquals("请实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(UserInfoMoreActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        assertEquals(orders, TestBackend.store().requests(TestBackend.path(ConstantsUtils.BaseURL + "CreateOrder.html")).size());
    }

    @Test
    public void emptyCartShowsGoShopping() {
        OrderFixture.signedInBuyer();
        ShopCartsActivity cart = open();
        // open() may return on the placeholder; this wait makes sure the empty state is reached
        // before the list is checked to be gone and without an adapter.
        TestBackend.idleUntil(() -> page(cart).findViewById(R.id.rl_content_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(cart).getVisibility());
        assertNull(list(cart).getAdapter());
    }

    @Test
    public void checkoutAfterARefusedMixRemovesOnlyTheOrderedLine() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.addToCart(uid, "201", 1);
        OrderFixture.addToCart(uid, "202", 1);
        OrderFixture.addToCart(uid, "207", 1);
        ShopCartsActivity cart = open();
        RecyclerView list = list(cart);
        click(page(cart).findViewById(R.id.selectAll));
        // The first checkout of all three lines is refused, and the retry needs afterDebounce
        // because it follows this tap.
        click(page(cart).findViewById(R.id.jiesuan));
        assertEquals("享积分兑换商品和其他商品不能同时结算！", ShadowToast.getTextOfLatestToast());

        // Unchecking rows 0 and 2 (201 and 207) leaves only 202 x1 for the order.
        click(row(list, 0).findViewById(R.id.productRadio));
        click(row(list, 2).findViewById(R.id.productRadio));
        afterDebounce();
        click(page(cart).findViewById(R.id.jiesuan));
        // Waiting for both the started pay screen and the list shrinking to two rows covers the
        // cart refresh that follows the order.
        TestBackend.idleUntil(() -> shadowOf(cart).peekNextStartedActivity() != null
                && list.getAdapter().getItemCount() == 2);
        // Only 202 left the store's cart; the lines of the refused attempt stay.
        assertEquals(java.util.Arrays.asList("201x1", "207x1"), cartProducts(uid));
    }

    @Test
    public void selectAllTappedBeforeTheCartArrivesSelectsNothing() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.addToCart(uid, "201", 1);
        // holdReplies(true) keeps the cart reply back, so select-all is tapped on an empty list;
        // the finally block releases replies even if an assertion fails, or the wait below could
        // never end.
        TestBackend.store().holdReplies(true);
        ShopCartsActivity cart;
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCartsActivity.class).putExtra("tag", "shangcheng");
            cart = Robolectric.buildActivity(ShopCartsActivity.class, intent).setup().get();
            click(page(cart).findViewById(R.id.selectAll));
            // With no rows loaded, select-all stays unchecked.
            assertFalse(((RadioButton) page(cart).findViewById(R.id.selectAll)).isChecked());
        } finally {
            TestBackend.store().holdReplies(false);
        }
        TestBackend.idleUntil(() -> list(cart).getAdapter() != null);
        // Once the single line arrives, select-all works as usual and totals 1 × 29.90.
        click(page(cart).findViewById(R.id.selectAll));
        assertEquals("合计: ¥29.90", text(page(cart), R.id.amountView));
    }
}
