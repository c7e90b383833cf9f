/*
 * Walks the add-address screen through its area pickers and its save checks. open stores add_tag
 * "1" and starts the screen with type "11". pick takes the screen a tap started, waits for its
 * list and taps the row whose text matches, so chained calls step through province, city and
 * district. The district picker returns to a new add screen, which the first test builds from that
 * intent before saving. refusal builds a new screen for each case, so taps on one screen never
 * affect the next case.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.prilavan.activity.OrderFixture.click;
import static com.prilavan.activity.OrderFixture.row;
import static com.prilavan.activity.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a delivery address (Address_Add with the province, city and district pickers) as "我的地址 → 新增地址" opens it. */
@RunWith(RobolectricTestRunner.class)
public class Address_AddTest {

    private static Address_Add open() {
        // The preference is written before the screen is built, so it is in place while the screen
        // is created.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "add_tag", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Address_Add.class).putExtra("type", "11");
        return Robolectric.buildActivity(Address_Add.class, intent).setup().get();
    }

    /** Starts the screen the activity started and taps the row with this text in its list. */
    private static <T extends Activity> T pick(Activity from, Class<T> type, int listId, int textId, String name) {
        // The target of the started intent is asserted first, so a wrong screen fails here with a
        // class-name message.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        // Rows are compared by the text of view textId; the first exact match is clicked, and that
        // picker is returned so the next pick can read its started intent.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(list, i), textId))) {
                click(row(list, i));
                return screen;
            }
        }
        // Reached when no row in the list carries the name.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void addAnAddressPickingProvinceCityAndDistrict() {
        String uid = OrderFixture.signedInBuyer();
        Address_Add add = open();
        ((EditText) add.findViewById(R.id.addr_add_edit_c)).setText("周七");
        ((EditText) add.findViewById(R.id.addr_add_edit_m)).setText("13700000005");
        ((EditText) add.findViewById(R.id.addr_add_edit_info)).setText("天河路88号");
        // This tap starts the province picker that the first pick consumes.
        click(add.findViewById(R.id.addr_add_r_addr));

        ProvinceListActivity province = pick(add, ProvinceListActivity.class, R.id.province_list_1, R.id.province_item_txt_1, "广东省");
        CityListActivity city = pick(province, CityListActivity.class, R.id.city_list_1, R.id.city_item_txt_1, "广州市");
        DistrictListActivity district = pick(city, DistrictListActivity.class, R.id.district_list_1, R.id.district_item_txt_1, "天河区");
        Intent back = shadowOf(district).getNextStartedActivity();
        assertEquals(Address_Add.class.getName(), back.getComponent().getClassName());
        // Once the district is chosen, all three pickers and the first add screen are finishing,
        // leaving only the new add screen.
        assertTrue(district.isFinishing() && province.isFinishing() && city.isFinishing() && add.isFinishing());

        // The returned intent carries the typed consignee and the chosen district into the new
        // screen, and the area id later saved is 440106.
        Address_Add again = Robolectric.buildActivity(Address_Add.class, back).setup().get();
        assertEquals("周七", text(again, R.id.addr_add_edit_c));
        assertEquals("天河区", text(again, R.id.addr_add_edit_addr));
        click(again.findViewById(R.id.addr_add_btn_save));
        TestBackend.idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MyAddressActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> saved = TestBackend.store().addresses(uid).get(0);
        assertEquals("周七", saved.get("consignee"));
        assertEquals("13700000005", saved.get("mobile"));
        // The area code 440106 comes from the picked district, and the stored full address joins
        // province, city, district and the typed detail with no separators.
        assertEquals("440106", saved.get("area_code"));
        assertEquals("广东省广州市天河区天河路88号", saved.get("consignee_address"));
    }

    /** The refusal a fresh screen shows on save with these fields (save ignores a second tap within 2 s). */
    private static String refusal(String consignee, String mobile, String areaId, String detail) {
        Address_Add add = open();
        ((EditText) add.findViewById(R.id.addr_add_edit_c)).setText(consignee);
        ((EditText) add.findViewById(R.id.addr_add_edit_m)).setText(mobile);
        ((android.widget.TextView) add.findViewById(R.id.addr_add_edit_addr_id)).setText(areaId);
        ((EditText) add.findViewById(R.id.addr_add_edit_info)).setText(detail);
        click(add.findViewById(R.id.addr_add_btn_save));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void saveChecksEachField() {
        String uid = OrderFixture.signedInBuyer();
        // Each case breaks one field: an empty consignee, an empty mobile, a 7-digit mobile, no
        // area id, an empty detail, and a two-character detail below the three-character minimum
        // in the refusal text.
        assertEquals("请填写收货人", refusal("", "13700000005", "440106", "天河路88号"));
        assertEquals("请填写手机号", refusal("周七", "", "440106", "天河路88号"));
        assertEquals("手机格式不正确", refusal("周七", "1370000", "440106", "天河路88号"));
        assertEquals("请选择所在区域", refusal("周七", "13700000005", "", "天河路88号"));
        assertEquals("请输入收货人详细地址", refusal("周七", "13700000005", "440106", ""));
        assertEquals("地址字数最少3个字，最多50字", refusal("周七", "13700000005", "440106", "1号"));
        // None of the six refusals saved an address.
        assertEquals(0, TestBackend.store().addresses(uid).size());
    }
}
