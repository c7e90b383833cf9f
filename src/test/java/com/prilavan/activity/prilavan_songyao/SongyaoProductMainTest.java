/*
 * Drives the medicine page in Robolectric against the test backend. openMedicine stores a login
 * and a pharmacy in preferences, starts the page with the pharmacy-list extras, and waits for the
 * product to load. Each test then clicks the quantity, cart and buy buttons and checks labels, the
 * backend cart, toasts and the next started screen. The pharmacy id and type come from
 * preferences, while the shop name comes from the "address" extra, which the checkout test reads
 * back on the ordered item.
 */
package com.prilavan.activity.prilavan_songyao;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavan.activity.LoginActivity;
import com.prilavan.activity.ShopCartsActivity;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.cart;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.inCart;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.started;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.until;
import static org.junit.Assert.assertEquals;

/** A medicine's page, opened from a pharmacy's product list (zid, address, back, yaofangZid ""). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SongyaoProductMainTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private SongyaoProductMain openMedicine(String user, String zid) {
        // An empty user id is how the last test opens the page signed out.
        SPUtils.putString(app, "userID", user);
        SPUtils.putString(app, "yaofangZid", "ph1");
        SPUtils.putString(app, "yaofangtype", "20");
        Intent intent = new Intent(app, SongyaoProductMain.class).putExtra("zid", zid)
                .putExtra("address", "示例大药房(天河店)").putExtra("back", "songyao_liji").putExtra("yaofangZid", "");
        SongyaoProductMain page = Robolectric.buildActivity(SongyaoProductMain.class, intent).setup().get();
        // Waits for both the loaded name and the hidden progress bar, so prices and quantity are
        // in place before any click.
        until(() -> text(page, R.id.headProductName).startsWith("复方感冒颗粒")
                && page.findViewById(R.id.shangpin_pb).getVisibility() == View.GONE);
        return page;
    }

    private static String text(SongyaoProductMain page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMedicineAndPutsTheChosenQuantityInTheCart() {
        String me = newUser(mobile());
        // Three of another medicine are in the cart first, so the badge is shown to count the
        // whole cart and not just this page's medicine.
        inCart(me, "m2", 3);
        SongyaoProductMain page = openMedicine(me, "m1");
        until(() -> text(page, R.id.tv_gouwuche_count).equals("3"));
        assertEquals("复方感冒颗粒 10袋/盒", text(page, R.id.headProductName));
        assertEquals("¥21.00", text(page, R.id.productPrice));
        assertEquals("¥25.00", text(page, R.id.narktprice));

        // One click raises the quantity from 1 to 2, so the total reads 2 × 21.00 = 42.00.
        page.findViewById(R.id.AddBtn).performClick();
        assertEquals("¥42.00", text(page, R.id.moneyCountText));
        page.findViewById(R.id.addProductShopCat).performClick();
        // The badge goes from 3 to 3 + 2 = 5 once the add reply is handled.
        until(() -> text(page, R.id.tv_gouwuche_count).equals("5"));
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        int amount = 0;
        // Sums every line for m1, so the check holds whether the backend keeps one line or several
        // for it.
        for (Map<String, Object> line : cart(me)) {
            amount += "m1".equals(line.get("product_id")) ? ((Number) line.get("amount")).intValue() : 0;
        }
        assertEquals(2, amount);

        page.findViewById(R.id.songyao_gouwuche).performClick();
        Intent cartScreen = started(page);
        assertEquals(ShopCartsActivity.class.getName(), cartScreen.getComponent().getClassName());
        assertEquals("songyao", cartScreen.getStringExtra("tag"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void buyNowChecksOutTheChosenQuantityAtThePagesPrice() {
        SongyaoProductMain page = openMedicine(newUser(mobile()), "m1");
        // Two clicks make the quantity 3, and buy now then passes 3 × 21.00 = "63.00" as the
        // price.
        page.findViewById(R.id.AddBtn).performClick();
        page.findViewById(R.id.AddBtn).performClick();
        page.findViewById(R.id.addShopCartAndGoShopCart).performClick();

        Intent checkout = started(page);
        assertEquals(SongyaoPayOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("63.00", checkout.getStringExtra("price"));
        List<SongyaoCartListBean.ShopcartListBean.ProductBean> items =
                (List<SongyaoCartListBean.ShopcartListBean.ProductBean>) checkout.getSerializableExtra("list");
        assertEquals(1, items.size());
        assertEquals("m1", items.get(0).getProduct_id());
        assertEquals(3, items.get(0).getAmount());
        assertEquals(21.0, items.get(0).getPrice(), 0.001);
        // Pharmacy id and type match what openMedicine put in preferences, not the empty
        // yaofangZid extra.
        assertEquals("ph1", items.get(0).getPharmacy_id());
        assertEquals("20", items.get(0).getPharmacy_type());
        assertEquals("示例大药房(天河店)", items.get(0).getYaofangName());
        // The page records the "back" extra under back_type.
        assertEquals("songyao_liji", SPUtils.getString(app, "back_type", ""));
    }

    @Test
    public void withoutLoginBuyingAndAddingOpenLogin() {
        // With no user, both buttons toast and open login instead of acting; started() takes the
        // next intent, so each click is checked on its own.
        SongyaoProductMain page = openMedicine("", "m1");
        page.findViewById(R.id.addShopCartAndGoShopCart).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(page).getComponent().getClassName());
        page.findViewById(R.id.addProductShopCat).performClick();
        assertEquals(LoginActivity.class.getName(), started(page).getComponent().getClassName());
    }
}
