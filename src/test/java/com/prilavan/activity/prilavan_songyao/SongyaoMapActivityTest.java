/*
 * Tests the pharmacy finder as the home tile and the cart open it, with the extra add set to kong.
 * The screen turns the delivery address in the user_addr_detail preference into an area-code
 * request and lists the pharmacies for it. Tapping a pharmacy stores its key, numeric id and type
 * in preferences and starts SongyaoActivity, which then loads categories, products and shop
 * details. Two ways of changing the address are checked. The written-address form saves contact
 * preferences and the finder reloads when resumed, while choosing a saved address starts a new
 * finder. Each test sets userID and the address before building the screen, because the screen
 * reads them during setup.
 */
package com.prilavan.activity.prilavan_songyao;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavan.activity.MyAddressActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.post;
import static com.prilavan.activity.FamilyTesting.texts;
import static com.prilavan.activity.FamilyTesting.views;
import static com.prilavan.activity.FamilyTesting.withText;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.last;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.row;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.rows;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.started;
import static com.prilavan.activity.prilavan_songyao.SongyaoTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Finding a pharmacy (opened from the home tile and the cart with add "kong") and opening it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SongyaoMapActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds the finder and runs it through setup, returning the controller so a test can pause
     * and resume it later.
     */
    private static ActivityController<SongyaoMapActivity> openMap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongyaoMapActivity.class).putExtra("add", "kong");
        return Robolectric.buildActivity(SongyaoMapActivity.class, intent).setup();
    }

    /**
     * Takes the first ListView in the finder's window; any ListView placed before the pharmacy
     * list would make this pick the wrong one.
     */
    private static ListView pharmacies(SongyaoMapActivity map) {
        return views(map.getWindow().getDecorView(), ListView.class).get(0);
    }

    @Test
    public void listsThePharmaciesOfMyAddressAndOpensOneWithItsCategoriesProductsAndShopInfo() {
        SPUtils.putString(app, "userID", newUser(mobile()));
        SPUtils.putString(app, "user_addr_detail", "广东省广州市越秀区示例街8号501");
        SongyaoMapActivity map = openMap().get();
        ListView list = pharmacies(map);
        // Waiting on the child count as well as the adapter count makes sure both rows are laid
        // out before their text is read and the first one is clicked.
        until(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
        // The area-code request is sent with the full delivery address as its info.
        assertEquals("广东省广州市越秀区示例街8号501", last(ConstantsUtils.GETAREACODE).get("info"));
        // Each row shows the pharmacy's name and address as two lines of one text.
        assertTrue(texts(list).containsAll(Arrays.asList("示例大药房(天河店)\n广东省广州市天河区示例路1号",
                "示例社区药房(越秀店)\n广东省广州市越秀区示例街8号")));

        // Position 0 is the self-run pharmacy ph1; the numeric id and type 20 it stores are what
        // SongyaoActivity reads later.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("ph1", SPUtils.getString(app, "yaofangZid", ""));
        assertEquals("1001", SPUtils.getString(app, "yaofangID", ""));
        assertEquals("20", SPUtils.getString(app, "yaofangtype", ""));
        Intent opened = started(map);
        assertEquals(SongyaoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("示例大药房(天河店)", opened.getStringExtra("yaofang"));
        assertEquals("广州市", opened.getStringExtra("test3"));
        assertEquals("23.13", opened.getStringExtra("test1"));

        // The started intent is passed on unchanged, so the pharmacy screen is tested with exactly
        // the extras the finder chose.
        SongyaoActivity pharmacy = Robolectric.buildActivity(SongyaoActivity.class, opened).setup().get();
        RecyclerView products = (RecyclerView) pharmacy.findViewById(R.id.list_right);
        RecyclerView categories = (RecyclerView) pharmacy.findViewById(R.id.list_left);
        TextView shopAddress = (TextView) pharmacy.findViewById(R.id.id_peisongdizhi);
        // Products, categories and shop details arrive separately, so the wait covers all three
        // before anything is asserted.
        until(() -> rows(products) == 4 && rows(categories) == 4 && shopAddress.getText().length() > 0);
        assertEquals(Arrays.asList("全部商品", "中西药品", "营养保健", "医疗器械"), texts(categories));
        assertEquals("示例大药房(天河店)", ((TextView) pharmacy.findViewById(R.id.tv_address)).getText().toString());
        // The delivery address shown comes from the user's preference, while id_peisongdizhi shows
        // the shop's own address.
        assertEquals("广东省广州市越秀区示例街8号501", ((TextView) pharmacy.findViewById(R.id.tv_dihzi)).getText().toString());
        assertEquals("广东省广州市天河区示例路1号", shopAddress.getText().toString());
        assertEquals("02000001001", ((TextView) pharmacy.findViewById(R.id.id_peisongdianhua)).getText().toString());
        // The all-products request is made with the numeric id 1001, not the ph1 key.
        assertEquals("1001", last(ConstantsUtils.YAOFANGQUANBUSHAHNGPIN).get("pharmacy_id"));
        assertTrue(texts(products).containsAll(Arrays.asList("复方感冒颗粒", "健胃消食片", "维生素C片", "医用口罩")));
        // The syrup is sold by the other pharmacy, so its absence shows that the list is limited
        // to the chosen one.
        assertFalse(texts(products).contains("止咳糖浆"));

        // Picking a category replaces the product list with that category's result: one medicine,
        // requested with info 12.
        row(categories, "营养保健").performClick();
        until(() -> rows(products) == 1);
        assertEquals("12", last(ConstantsUtils.YAOFANGSHUJU).get("info"));
        assertTrue(texts(products).containsAll(Arrays.asList("维生素C片", "¥39.0")));

        // Tapping the product row opens the product page with the medicine's key and the
        // pharmacy's name as address.
        row(products, "维生素C片").performClick();
        Intent product = started(pharmacy);
        assertEquals(SongyaoProductMain.class.getName(), product.getComponent().getClassName());
        assertEquals("m3", product.getStringExtra("zid"));
        assertEquals("示例大药房(天河店)", product.getStringExtra("address"));
    }

    @Test
    public void anAddressInACityWithoutPharmaciesListsNone() {
        SPUtils.putString(app, "userID", newUser(mobile()));
        // An address in a city with no pharmacies leaves the adapter empty and shows the
        // empty-list text instead of rows.
        SPUtils.putString(app, "user_addr_detail", "北京市海淀区示例路1号");
        SongyaoMapActivity map = openMap().get();
        until(() -> texts(map.getWindow().getDecorView()).contains("附近暂无药房"));
        assertEquals(0, pharmacies(map).getAdapter().getCount());
    }

    @Test
    public void aWrittenDeliveryAddressBecomesTheContactAndChoosesThePharmacies() {
        SPUtils.putString(app, "userID", newUser(mobile()));
        SPUtils.putString(app, "user_addr_detail", "广东省广州市天河区示例路9号");
        ActivityController<SongyaoMapActivity> controller = openMap();
        SongyaoMapActivity map = controller.get();
        ListView list = pharmacies(map);
        // The finder must already list the two pharmacies for the first address before the form is
        // opened.
        until(() -> list.getAdapter().getCount() == 2);

        withText(map.getWindow().getDecorView(), "填写配送地址").performClick();
        Intent form = started(map);
        assertEquals(SongyaoAddressActivity.class.getName(), form.getComponent().getClassName());
        SongyaoAddressActivity address = Robolectric.buildActivity(SongyaoAddressActivity.class, form).setup().get();
        assertEquals("广东省广州市天河区示例路9号", ((TextView) address.findViewById(R.id.morendizhi)).getText().toString());
        ((EditText) address.findViewById(R.id.ed_shouhuoren)).setText("赵配送");
        ((EditText) address.findViewById(R.id.ed_telNum)).setText("13700001111");
        ((EditText) address.findViewById(R.id.ed_xiangxidizhi)).setText("广东省深圳市福田区示例大道100号");
        // Saving finishes the form at once; the new contact exists only in preferences until the
        // finder runs again.
        address.findViewById(R.id.title_baocun).performClick();
        assertTrue(address.isFinishing());

        // Pausing and resuming makes the finder reread the address, send a new area-code request
        // and list the single pharmacy of the new city.
        controller.pause().resume();
        until(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertEquals("广东省深圳市福田区示例大道100号", last(ConstantsUtils.GETAREACODE).get("info"));
        assertTrue(texts(list).contains("示例便民药房(福田店)\n广东省深圳市福田区示例大道9号"));
        assertTrue(texts(map.getWindow().getDecorView()).contains("配送至：广东省深圳市福田区示例大道100号"));
        // The form has written the consignee, mobile and address into the same preference keys
        // that the checkout and the finder read.
        assertEquals("赵配送", SPUtils.getString(app, "user_consignee", ""));
        assertEquals("13700001111", SPUtils.getString(app, "user_mobile", ""));
        assertEquals("广东省深圳市福田区示例大道100号", SPUtils.getString(app, "user_addr_detail", ""));
    }

    @Test
    public void choosingOneOfMyAddressesListsThePharmaciesNearIt() {
        String me = newUser(mobile());
        SPUtils.putString(app, "userID", me);
        // With an empty address preference, the finder lists three pharmacies before any address
        // is chosen.
        SPUtils.putString(app, "user_addr_detail", "");
        // A default saved address in another area gives the address list exactly one row to pick.
        post("user_address_insert_json.html", "info", "{\"uid\":\"" + me + "\",\"consignee\":\"钱地址\",\"mobile\":\"13800003333\","
                + "\"area_code\":\"440304\",\"address\":\"示例大道200号\",\"is_default\":\"1\"}");
        SongyaoMapActivity map = openMap().get();
        until(() -> pharmacies(map).getAdapter().getCount() == 3);
        withText(map.getWindow().getDecorView(), "请选择配送地址").performClick();
        Intent choose = started(map);
        assertEquals(MyAddressActivity.class.getName(), choose.getComponent().getClassName());
        // The tag songyao makes the address list start the finder again after a pick.
        assertEquals("songyao", choose.getStringExtra("tag"));

        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, choose).setup().get();
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.address_list_1);
        until(() -> rows(list) == 1);
        list.getChildAt(0).performClick();
        Intent again = started(addresses);
        assertEquals(SongyaoMapActivity.class.getName(), again.getComponent().getClassName());
        // Picking the saved address copies its consignee into preferences before the new finder is
        // built.
        assertEquals("钱地址", SPUtils.getString(app, "user_consignee", ""));

        // A fresh finder is built from the restart intent, so it reads the preferences just
        // written during its setup.
        SongyaoMapActivity near = Robolectric.buildActivity(SongyaoMapActivity.class, again).setup().get();
        ListView pharmacies = pharmacies(near);
        until(() -> pharmacies.getAdapter().getCount() == 1 && pharmacies.getChildCount() == 1);
        // Only the ending is compared, so the check holds whatever the app puts before the saved
        // street part it sends.
        assertTrue(last(ConstantsUtils.GETAREACODE).get("info").endsWith("示例大道200号"));
        assertTrue(texts(pharmacies).contains("示例便民药房(福田店)\n广东省深圳市福田区示例大道9号"));
    }
}
