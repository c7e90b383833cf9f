package com.prilavan.fragment.songyao;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prilavan.activity.ShopCartsActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoPayOrderActivity;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.settle;
import static com.prilavan.activity.FamilyTesting.texts;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.cart;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.inCart;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.last;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.row;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.rows;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.started;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pharmacy cart: the cart screen opened with tag "songyao" (from a medicine's page). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SongyaoCartFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private ShopCartsActivity openCart(String user, int lines) {
        SPUtils.putString(app, "userID", user);
        Intent intent = new Intent(app, ShopCartsActivity.class).putExtra("tag", "songyao");
        ShopCartsActivity screen = Robolectric.buildActivity(ShopCartsActivity.class, intent).setup().get();
        until(() -> rows(list(screen)) == lines);
        return screen;
    }

    private static RecyclerView list(ShopCartsActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.songyao_shopProductList);
    }

    private static String text(ShopCartsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int amount(String user, String medicine) {
        for (Map<String, Object> line : cart(user)) {
            if (medicine.equals(line.get("product_id"))) {
                return ((Number) line.get("amount")).intValue();
            }
        }
        return 0;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void selectsChangesQuantitiesTotalsAndChecksOut() {
        String me = newUser(mobile());
        inCart(me, "m1", 1);
        inCart(me, "m3", 2);
        ShopCartsActivity screen = openCart(me, 2);
        assertEquals(me, last(ConstantsUtils.SONGYAOGOUWUCHE).get("user_info.zid"));
        assertTrue(texts(list(screen)).contains("示例大药房(天河店)  [直营店]"));
        assertEquals("2", ((TextView) row(list(screen), "维生素C片").findViewById(R.id.productCount)).getText().toString());

        row(list(screen), "复方感冒颗粒").findViewById(R.id.productRadio).performClick();
        assertEquals("合计:¥21.00", text(screen, R.id.songyao_amountView));
        assertEquals("结算(1)", text(screen, R.id.songyao_jiesuan));
        row(list(screen), "复方感冒颗粒").findViewById(R.id.shopCartadd).performClick();
        assertEquals("合计:¥42.00", text(screen, R.id.songyao_amountView));
        assertEquals("结算(2)", text(screen, R.id.songyao_jiesuan));
        until(() -> amount(me, "m1") == 2);

        screen.findViewById(R.id.selectAll1).performClick();
        assertEquals("合计:¥106.00", text(screen, R.id.songyao_amountView));
        assertEquals("结算(4)", text(screen, R.id.songyao_jiesuan));
        assertTrue(((RadioButton) screen.findViewById(R.id.selectAll1)).isChecked());

        screen.findViewById(R.id.songyao_jiesuan).performClick();
        Intent checkout = started(screen);
        assertEquals(SongyaoPayOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("106.00", checkout.getStringExtra("price"));
        List<SongyaoCartListBean.ShopcartListBean.ProductBean> items =
                (List<SongyaoCartListBean.ShopcartListBean.ProductBean>) checkout.getSerializableExtra("list");
        assertEquals(2, items.size());
        assertEquals("ph1", items.get(0).getPharmacy_id());
    }

    @Test
    public void deletesTheSelectedMedicines() {
        String me = newUser(mobile());
        inCart(me, "m1", 1);
        inCart(me, "m2", 4);
        ShopCartsActivity screen = openCart(me, 2);
        screen.findViewById(R.id.bianji).performClick();
        row(list(screen), "复方感冒颗粒").findViewById(R.id.productRadio).performClick();
        screen.findViewById(R.id.shanchu_songyao).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ok).performClick();

        until(() -> rows(list(screen)) == 1);
        assertEquals(1, cart(me).size());
        assertEquals(4, amount(me, "m2"));
        assertTrue(texts(list(screen)).contains("健胃消食片"));

        // the deleted medicine no longer counts in the total
        row(list(screen), "健胃消食片").findViewById(R.id.shopCartadd).performClick();
        assertEquals("合计:¥80.00", text(screen, R.id.songyao_amountView));
    }

    @Test
    public void checkoutNeedsASelectionFromOneKindOfPharmacy() {
        String me = newUser(mobile());
        inCart(me, "m1", 1);
        inCart(me, "m5", 1);
        ShopCartsActivity screen = openCart(me, 2);
        screen.findViewById(R.id.songyao_jiesuan).performClick();
        assertEquals("您还没选择商品", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.selectAll1).performClick();
        screen.findViewById(R.id.songyao_jiesuan).performClick();
        assertEquals("单体店与直营店不能同时结算", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anEmptyCartSaysSo() {
        SPUtils.putString(app, "userID", newUser(mobile()));
        ShopCartsActivity screen = Robolectric.buildActivity(ShopCartsActivity.class,
                new Intent(app, ShopCartsActivity.class).putExtra("tag", "songyao")).setup().get();
        until(() -> screen.findViewById(R.id.rl_content_null).isShown());
        settle();
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.bottombar1).getVisibility());
    }
}
