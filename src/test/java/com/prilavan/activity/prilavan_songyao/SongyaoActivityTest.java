/*
 * Drives the pharmacy screen under Robolectric in the state the pharmacy list leaves it.
 * openPharmacy writes the user and the chosen pharmacy into shared preferences, builds
 * SongyaoActivity with the same extras and waits for its four products. Tests then follow clicks
 * into the search screen, the cart and the my-orders tab. They check the widgets, the requests the
 * app sent (read back through last) and the cart or orders kept for the user. An empty user id
 * stands for a visitor who is not logged in, and the cart buttons must then start LoginActivity
 * instead of adding anything.
 */
package com.prilavan.activity.prilavan_songyao;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavan.activity.LoginActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.texts;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.cart;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.last;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.order;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.row;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.rows;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.started;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chosen pharmacy's screen (opened by the pharmacy list): search, putting medicines in the cart, my orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SongyaoActivityTest {
    /**
     * Application context whose shared preferences SPUtils writes and the activities read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The screen as the pharmacy list opens it for the self-run pharmacy ph1. */
    private SongyaoActivity openPharmacy(String user) {
        // These are written before the activity is built, since the screen reads them during
        // setup; the three pharmacy keys are the ones the map screen's item click stores.
        SPUtils.putString(app, "userID", user);
        SPUtils.putString(app, "yaofangZid", "ph1");
        SPUtils.putString(app, "yaofangID", "1001");
        SPUtils.putString(app, "yaofangtype", "20");
        SPUtils.putString(app, "dizhi", "广东省广州市天河区收货路2号");
        // The extras repeat the ones the pharmacy list puts on its intent, so the screen behaves
        // as if it was opened from there.
        Intent intent = new Intent(app, SongyaoActivity.class).putExtra("yaofang", "示例大药房(天河店)")
                .putExtra("test1", "23.13").putExtra("test2", "113.33").putExtra("test3", "广州市")
                .putExtra("test4", "").putExtra("test5", "");
        SongyaoActivity pharmacy = Robolectric.buildActivity(SongyaoActivity.class, intent).setup().get();
        RecyclerView products = (RecyclerView) pharmacy.findViewById(R.id.list_right);
        // Returning only once the product list shows four rows lets tests click rows straight
        // away.
        until(() -> rows(products) == 4);
        return pharmacy;
    }

    /**
     * Finds the first cart line for a medicine and returns its amount, or 0 when the cart has no
     * such line; going through Number accepts whatever numeric type the cart map holds.
     */
    private static int amount(List<Map<String, Object>> cart, String medicine) {
        for (Map<String, Object> line : cart) {
            if (medicine.equals(line.get("product_id"))) {
                return ((Number) line.get("amount")).intValue();
            }
        }
        return 0;
    }

    @Test
    public void searchesThePharmacysMedicinesPutsOneInTheCartAndOpensIt() {
        // A new user id per test keeps the carts and orders of other tests out of the counts.
        String me = newUser(mobile());
        SongyaoActivity pharmacy = openPharmacy(me);
        pharmacy.findViewById(R.id.sousuo).performClick();
        Intent intent = started(pharmacy);
        assertEquals(SongyaoSerachActivity.class.getName(), intent.getComponent().getClassName());
        SongyaoSerachActivity search = Robolectric.buildActivity(SongyaoSerachActivity.class, intent).setup().get();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.condion_recycler_songyao);
        // Before a keyword is entered, the search screen lists all four medicines of the pharmacy.
        until(() -> rows(results) == 4);

        ((EditText) search.findViewById(R.id.ed_songyao_serach)).setText("维生素");
        search.findViewById(R.id.songyao_sousuo).performClick();
        until(() -> rows(results) == 1);
        // The search request carries the pharmacy's numeric id from the yaofangID preference and
        // the typed keyword, which leaves one match.
        assertEquals("1001", last(ConstantsUtils.YAOFANGSOUSUO).get("pharmacy_id"));
        assertEquals("维生素", last(ConstantsUtils.YAOFANGSOUSUO).get("info"));
        assertTrue(texts(results).containsAll(Arrays.asList("维生素C片", "¥39.0")));

        // The only result is m3, so its cart button puts exactly one m3 in the user's cart.
        results.getChildAt(0).findViewById(R.id.putin_gouwuche).performClick();
        assertEquals(1, amount(cart(me), "m3"));

        // The extra named address carries the pharmacy's name, the same value as the yaofang
        // extra.
        results.getChildAt(0).performClick();
        Intent product = started(search);
        assertEquals(SongyaoProductMain.class.getName(), product.getComponent().getClassName());
        assertEquals("m3", product.getStringExtra("zid"));
        assertEquals("示例大药房(天河店)", product.getStringExtra("address"));
    }

    @Test
    public void putsListedMedicinesInTheCartAndCountsThem() {
        String me = newUser(mobile());
        SongyaoActivity pharmacy = openPharmacy(me);
        RecyclerView products = (RecyclerView) pharmacy.findViewById(R.id.list_right);
        // Two taps on the same medicine add to one cart line instead of making two, so m2 ends
        // with amount 2.
        row(products, "健胃消食片").findViewById(R.id.putin_gouwuche).performClick();
        row(products, "健胃消食片").findViewById(R.id.putin_gouwuche).performClick();
        row(products, "医用口罩").findViewById(R.id.putin_gouwuche).performClick();

        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The counter sums amounts over the lines: 2 of m2 plus 1 of m4 gives 3, not the 2
        // distinct medicines.
        assertEquals("3", ((TextView) pharmacy.findViewById(R.id.songyao_gwc_count)).getText().toString());
        assertEquals(2, amount(cart(me), "m2"));
        assertEquals(1, amount(cart(me), "m4"));
    }

    @Test
    public void withoutLoginPuttingInTheCartOpensLogin() {
        // With an empty user id, the cart button must not add anything.
        SongyaoActivity pharmacy = openPharmacy("");
        RecyclerView products = (RecyclerView) pharmacy.findViewById(R.id.list_right);
        row(products, "健胃消食片").findViewById(R.id.putin_gouwuche).performClick();
        assertEquals(LoginActivity.class.getName(), started(pharmacy).getComponent().getClassName());
        // The counter still reads 0 because nothing reached the cart.
        assertEquals("0", ((TextView) pharmacy.findViewById(R.id.songyao_gwc_count)).getText().toString());
    }

    @Test
    public void withoutLoginPuttingASearchResultInTheCartOpensLogin() {
        SongyaoActivity pharmacy = openPharmacy("");
        pharmacy.findViewById(R.id.sousuo).performClick();
        // The same check runs on the search screen's list, which has its own cart button.
        SongyaoSerachActivity search = Robolectric.buildActivity(SongyaoSerachActivity.class, started(pharmacy)).setup().get();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.condion_recycler_songyao);
        until(() -> rows(results) == 4);
        results.getChildAt(0).findViewById(R.id.putin_gouwuche).performClick();
        assertEquals(LoginActivity.class.getName(), started(search).getComponent().getClassName());
    }

    @Test
    public void myOrdersTabListsMyDeliveryOrders() {
        String me = newUser(mobile());
        // Orders are placed through the backend before the screen opens, so the tab only has to
        // load them.
        String first = order(me, "ph1", "m1", 2);
        String second = order(me, "ph1", "m3", 1);
        SongyaoActivity pharmacy = openPharmacy(me);
        pharmacy.findViewById(R.id.rlDindan).performClick();
        // The orders list is looked up anew each time and may be null until the tab has shown it,
        // hence the null check inside the condition.
        until(() -> pharmacy.findViewById(R.id.songyao_dingdan_recycler) != null
                && rows((RecyclerView) pharmacy.findViewById(R.id.songyao_dingdan_recycler)) == 2);
        RecyclerView orders = (RecyclerView) pharmacy.findViewById(R.id.songyao_dingdan_recycler);
        // The orders request sends the user id as its info.
        assertEquals(me, last(ConstantsUtils.SONGYAODINGDAN).get("info"));
        assertTrue(texts(orders).containsAll(Arrays.asList("订单号：" + first, "订单号：" + second, "复方感冒颗粒", "维生素C片",
                "待付款", "47.00", "37.00")));

        // Going back to the products tab must bring the four products back before the orders tab
        // is tried again.
        pharmacy.findViewById(R.id.rlAll).performClick();
        until(() -> pharmacy.findViewById(R.id.list_right) != null && rows((RecyclerView) pharmacy.findViewById(R.id.list_right)) == 4);

        // opened a second time, the tab lists the orders again
        pharmacy.findViewById(R.id.rlDindan).performClick();
        until(() -> pharmacy.findViewById(R.id.songyao_dingdan_recycler) != null
                && rows((RecyclerView) pharmacy.findViewById(R.id.songyao_dingdan_recycler)) == 2);
        assertTrue(texts(pharmacy.findViewById(R.id.songyao_dingdan_recycler)).containsAll(Arrays.asList("订单号：" + first, "订单号：" + second)));
    }
}
