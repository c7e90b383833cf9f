/*
 * Opens the address editor from the edit control on the first row of my addresses. It checks that
 * saving writes the edits and returns to my addresses. It also checks that an empty consignee or a
 * malformed mobile is refused and the stored row keeps its values.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.widget.EditText;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.prilavan.activity.OrderFixture.click;
import static com.prilavan.activity.OrderFixture.row;
import static com.prilavan.activity.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Editing a delivery address (Adress_Edit) as "编辑" on a row of my addresses opens it. */
@RunWith(RobolectricTestRunner.class)
public class Adress_EditTest {

    private static Adress_Edit openFromMyAddresses() {
        // MyAddressActivityTest.open(1) builds the list, and the intent started by the row's edit
        // control is taken off the queue to build the editor.
        MyAddressActivity mine = MyAddressActivityTest.open(1);
        click(row((android.support.v7.widget.RecyclerView) mine.findViewById(R.id.address_list_1), 0).findViewById(R.id.rl_bianji));
        return Robolectric.buildActivity(Adress_Edit.class, shadowOf(mine).getNextStartedActivity()).setup().get();
    }

    @Test
    public void editConsigneeAndDetailAndSave() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        Adress_Edit edit = openFromMyAddresses();
        // The editor opens prefilled from the stored address.
        assertEquals("张三", text(edit, R.id.addr_edit_edit_c));
        assertEquals("体育西路1号", text(edit, R.id.addr_edit_edit_info));

        ((EditText) edit.findViewById(R.id.addr_edit_edit_c)).setText("张三丰");
        ((EditText) edit.findViewById(R.id.addr_edit_edit_info)).setText("体育东路20号");
        click(edit.findViewById(R.id.addr_edit_btn_save));
        TestBackend.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent mine = shadowOf(edit).getNextStartedActivity();
        assertEquals(MyAddressActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = TestBackend.store().addresses(uid).get(0);
        assertEquals("张三丰", saved.get("consignee"));
        // Only the detail changed, so the stored full address keeps the province, city and
        // district of area 440106 and ends with the new detail.
        assertEquals("广东省广州市天河区体育东路20号", saved.get("consignee_address"));
        // The saved row is marked with is_default "1".
        assertEquals("1", saved.get("is_default"));
    }

    @Test
    public void saveRefusesAnEmptyConsigneeOrABadMobile() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        Adress_Edit edit = openFromMyAddresses();
        ((EditText) edit.findViewById(R.id.addr_edit_edit_c)).setText("");
        click(edit.findViewById(R.id.addr_edit_btn_save));
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.addr_edit_edit_c)).setText("张三");
        ((EditText) edit.findViewById(R.id.addr_edit_edit_m)).setText("123");
        click(edit.findViewById(R.id.addr_edit_btn_save));
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        // The stored mobile is still the original, so neither refused save changed the row.
        assertEquals("13700000001", TestBackend.store().addresses(uid).get(0).get("mobile"));
    }
}
