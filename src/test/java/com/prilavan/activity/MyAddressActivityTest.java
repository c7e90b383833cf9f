/*
 * Tests the delivery address list: showing addresses with the default marked, the empty state,
 * making another address the default, deleting one, and opening the add and edit screens.
 * Addresses are seeded in the test backend through OrderFixture, and open waits until the list
 * shows the expected number of rows. Changes are checked both on screen and in the store through
 * defaults, which lists each address as "consignee=is_default" in store order.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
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
import static org.robolectric.Shadows.shadowOf;

/** My delivery addresses (MyAddressActivity) as "我的 → 收货地址" opens them. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {

    /**
     * An empty "tag" extra opens the list as plain address management.
     */
    static MyAddressActivity open(int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("tag", "");
        MyAddressActivity screen = Robolectric.buildActivity(MyAddressActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.address_list_1);
        // With no rows the wait is for the empty text; otherwise the adapter must exist first,
        // since it is set only once the addresses load.
        TestBackend.idleUntil(() -> rows == 0 ? screen.findViewById(R.id.kong_show).getVisibility() == View.VISIBLE
                : list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return screen;
    }

    private static RecyclerView list(MyAddressActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.address_list_1);
    }

    /**
     * E.g. two addresses with the second as default give ["name1=0", "name2=1"], so one assertion
     * checks every flag and the order.
     */
    private static List<String> defaults(String uid) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> a : TestBackend.store().addresses(uid)) {
            out.add(a.get("consignee") + "=" + a.get("is_default"));
        }
        return out;
    }

    @Test
    public void listShowsMyAddressesWithTheDefaultMarked() {
        String uid = OrderFixture.signedInBuyer();
        // The first address added becomes the default, as the first row below shows.
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        OrderFixture.address(uid, "李四", "13700000002", "110108", "中关村2号");
        MyAddressActivity screen = open(2);

        View first = row(list(screen), 0);
        assertEquals("张三", text(first, R.id.pay_order_txt_c_user));
        assertEquals("13700000001", text(first, R.id.pay_order_txt_c_mobile));
        // The region code is shown as province, city and district ahead of the street; 440106 and
        // 110108 give the two prefixes checked here.
        assertEquals("广东省广州市天河区体育西路1号", text(first, R.id.pay_order_txt_c_add));
        assertEquals("默认地址", text(first, R.id.tv_moren));
        assertEquals("北京市北京市海淀区中关村2号", text(row(list(screen), 1), R.id.pay_order_txt_c_add));
        assertEquals("设为默认地址", text(row(list(screen), 1), R.id.tv_moren));
    }

    @Test
    public void noAddressShowsTheEmptyText() {
        OrderFixture.signedInBuyer();
        MyAddressActivity screen = open(0);
        // With no addresses the list itself is hidden while the empty text shows.
        assertEquals(View.GONE, list(screen).getVisibility());
    }

    @Test
    public void setAnotherAddressAsDefault() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        OrderFixture.address(uid, "李四", "13700000002", "110108", "中关村2号");
        MyAddressActivity screen = open(2);

        click(row(list(screen), 1).findViewById(R.id.rb_moren));
        // The success toast marks that the reply has been handled, so the store and the list are
        // checked only after it.
        TestBackend.idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one address is the default afterwards, and it is the one tapped.
        assertEquals(java.util.Arrays.asList("张三=0", "李四=1"), defaults(uid));
        assertEquals("默认地址", text(row(list(screen), 1), R.id.tv_moren));
        assertEquals("设为默认地址", text(row(list(screen), 0), R.id.tv_moren));
    }

    @Test
    public void deleteAnAddress() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        OrderFixture.address(uid, "李四", "13700000002", "110108", "中关村2号");
        MyAddressActivity screen = open(2);

        click(row(list(screen), 0).findViewById(R.id.rl_shanchu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm text is read from the dialog's window decor view, where its content view
        // sits.
        assertEquals("确定要删除收货地址吗?", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        click(dialog.findViewById(R.id.ok));
        TestBackend.idleUntil(() -> list(screen).getAdapter().getItemCount() == 1);
        // The remaining address is not made the default; its flag stays "0".
        assertEquals(java.util.Collections.singletonList("李四=0"), defaults(uid));
        assertEquals("李四", text(row(list(screen), 0), R.id.pay_order_txt_c_user));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addAndEditOpenTheirScreens() {
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "张三", "13700000001", "440106", "体育西路1号");
        MyAddressActivity screen = open(1);

        click(screen.findViewById(R.id.address_btn_1));
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(Address_Add.class.getName(), add.getComponent().getClassName());
        // The add screen is opened with type "11" and leaves "1" in the "add_tag" preference.
        assertEquals("11", add.getStringExtra("type"));
        assertEquals("1", SPUtils.getString(screen, "add_tag", ""));

        click(row(list(screen), 0).findViewById(R.id.rl_bianji));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(Adress_Edit.class.getName(), edit.getComponent().getClassName());
        // The edit screen is told the address is the default through the "default" extra, as the
        // only address is.
        assertEquals("1", edit.getStringExtra("default"));
        assertEquals("1", SPUtils.getString(screen, "bianji_tag", ""));
    }
}
