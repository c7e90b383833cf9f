/*
 * Drives PhoneActivity under Robolectric against TestBackend in two modes. With the extra where=1,
 * a product is bought with money through a confirm dialog, a pay popup and WebViewActivity.
 * Without that extra, it is exchanged for points through WolletPassWordActivity. The open helper
 * waits for the product grid to load before typing the number. Each test then checks the orders,
 * payments and points held by the shared backend store. Contacts is a fake contacts provider,
 * registered by one test so the phone-book pick result can be resolved into a number.
 */
package com.prilavan.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.mywollet.WolletPassWordActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.view.PhoneEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.prilavan.activity.ScreenSteps.clickItem;
import static com.prilavan.activity.ScreenSteps.follow;
import static com.prilavan.activity.ScreenSteps.lastOrder;
import static com.prilavan.activity.ScreenSteps.latestDialog;
import static com.prilavan.activity.ScreenSteps.latestPopup;
import static com.prilavan.activity.ScreenSteps.newMobile;
import static com.prilavan.activity.ScreenSteps.signIn;
import static com.prilavan.activity.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone top-up: bought with money from the life-services hub (where 1), or exchanged for points
 * from the points mall (no extra).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneActivityTest {
    /**
     * Fed to the pay page as if the web payment returned to it. The app's reaction then depends
     * only on whether the store marked the order paid.
     */
    private static final String PAID_CALLBACK = "http://pay.shop.example/yeepayOfOrderfcallbackurl.html?r=1";

    private static PhoneActivity open(Intent intent, String number) {
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, intent).setup().get();
        GridView grid = phone.findViewById(R.id.phone_grid);
        // The number is typed only after the grid has products, so the screen's loading cannot
        // leave the field in an earlier state.
        TestBackend.idleUntil(() -> grid.getAdapter().getCount() > 0);
        ((EditText) phone.findViewById(R.id.phone_edit)).setText(number);
        return phone;
    }

    private static String cell(PhoneActivity phone, int position, int id) {
        GridView grid = phone.findViewById(R.id.phone_grid);
        // Builds a fresh cell from the adapter, with no view to reuse, so a text can be read even
        // for a position not laid out on screen.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
    }

    /** Buys the 50 yuan top-up for number and pays with the preselected web method; returns the pay page. */
    private static WebViewActivity orderAndOpenPayPage(PhoneActivity phone) {
        // Position 1 is the 50-yuan product. In these fixtures the points figure is the price
        // times 100, for example 49.80 becomes 4980.00.
        clickItem(phone.findViewById(R.id.phone_grid), 1);
        Dialog confirm = latestDialog();
        assertEquals("确定要购买该商品吗？", text(confirm, R.id.tv_content));
        confirm.findViewById(R.id.ok).performClick();
        // The pay sheet appears only after the order is created, so the step waits for a showing
        // popup.
        TestBackend.idleUntil(() -> latestPopup() != null && latestPopup().isShowing());
        PopupWindow sheet = latestPopup();
        assertEquals("49.80/4980.00享积分", ((TextView) sheet.getContentView().findViewById(R.id.price)).getText().toString());
        sheet.getContentView().findViewById(R.id.zhifu_btn).performClick();
        return follow(phone, WebViewActivity.class);
    }

    private static void payPageReturns(WebViewActivity page, String url) {
        WebView web = page.findViewById(R.id.webciew);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Both WebViewClient hooks get the URL, shouldOverrideUrlLoading first and then
        // onPageStarted, as a WebView would do on navigation. The page therefore reacts whichever
        // hook it watches.
        client.shouldOverrideUrlLoading(web, url);
        client.onPageStarted(web, url, null);
    }

    /** The phone's contacts: contact 1 has the number 13812345678, contact 2 has no number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DATA1});
                // The selection is matched as an exact string, so a query that passes the id
                // through selectionArgs gets no number.
                if ((ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=1").equals(selection)) {
                    phones.addRow(new Object[]{"13812345678"});
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[]{uri.getLastPathSegment(), "Contact " + uri.getLastPathSegment()});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Taps the phone-book button and asserts it started ACTION_PICK. It then answers that intent
     * with RESULT_OK and a contact URI ending in the given id, for example /contacts/2.
     */
    private static void pickContact(PhoneActivity phone, long id) {
        phone.findViewById(R.id.phone_book).performClick();
        Intent pick = shadowOf(phone).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(phone).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)));
    }

    @Test
    public void aPickedContactWithoutANumberLeavesTheNumberAndOneWithANumberFillsIt() {
        signIn();
        // The provider and the contact permissions are set up before the screen opens, so its
        // contact query can reach the fake.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        String number = newMobile();
        PhoneActivity phone = open(new Intent().putExtra("where", 1), number);
        PhoneEditText edit = phone.findViewById(R.id.phone_edit);

        pickContact(phone, 2);
        // Contact 2 has no number, so the number typed earlier must survive the pick.
        assertEquals(number, edit.getPhoneText());
        pickContact(phone, 1);
        assertEquals("13812345678", edit.getPhoneText());
        assertFalse(phone.isFinishing());
    }

    @Test
    public void topUpWithMoneyOrdersPaysOnThePayPageAndIsDelivered() {
        String zid = signIn();
        String number = newMobile();
        PhoneActivity phone = open(new Intent().putExtra("where", 1), number);
        assertEquals("话费充值30元", cell(phone, 0, R.id.phone_money_text));
        assertEquals("29.90元", cell(phone, 0, R.id.phone_money_content));
        assertEquals("2990享积分", cell(phone, 0, R.id.phone_jifen_content));
        assertEquals("话费充值50元", cell(phone, 1, R.id.phone_money_text));

        WebViewActivity page = orderAndOpenPayPage(phone);
        Map<String, Object> order = lastOrder(zid, "life");
        assertEquals(number, order.get("game_userid"));
        assertEquals(49.8, (Double) order.get("pay_money"), 1e-9);
        assertEquals("0", order.get("order_status"));
        assertEquals(order.get("zid"), page.getIntent().getStringExtra("orderID"));
        String payUrl = page.getIntent().getStringExtra("url");
        Map<String, Object> payment = null;
        // Finds the stored payment whose payId ends the pay page's URL. If several match, the last
        // one wins.
        for (Map<String, Object> p : TestBackend.store().payments()) {
            if (payUrl.endsWith("payId=" + p.get("payId"))) {
                payment = p;
            }
        }
        assertEquals(order.get("zid"), payment.get("oids"));
        assertEquals(49.8, (Double) payment.get("amount"), 1e-9);
        assertEquals(payUrl, shadowOf((WebView) page.findViewById(R.id.webciew)).getLastLoadedUrl());

        // The order is marked paid before the callback, so the app's check finds it paid and
        // delivery can set order_status to "3".
        TestBackend.store().markOrderPaid(order.get("zid").toString());
        payPageReturns(page, PAID_CALLBACK);
        TestBackend.idleUntil(() -> "3".equals(TestBackend.store().order(order.get("zid").toString()).get("order_status")));
        TestBackend.idleUntil(phone::isFinishing);
        assertEquals("充值成功", TestBackend.store().order(order.get("zid").toString()).get("game_state_msg"));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PointsOrderActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // After delivery the user's points are expected to be 49.0.
        assertEquals(49.0, TestBackend.store().points(zid), 1e-9);
    }

    @Test
    public void unpaidTopUpIsNotDelivered() {
        String zid = signIn();
        PhoneActivity phone = open(new Intent().putExtra("where", 1), newMobile());
        WebViewActivity page = orderAndOpenPayPage(phone);
        // No markOrderPaid here, so the same callback must close the pay page with a toast and
        // leave the order at "0" and the phone screen open.
        payPageReturns(page, PAID_CALLBACK);
        TestBackend.idleUntil(page::isFinishing);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals("0", lastOrder(zid, "life").get("order_status"));
        assertFalse(phone.isFinishing());
    }

    @Test
    public void wrongNumberIsRefusedBeforeAnyOrder() {
        signIn();
        int before = TestBackend.store().requests(TestBackend.path(ConstantsUtils.BaseURL + "ofpayCreateOrder.html")).size();
        // "1234567" has only seven digits. The same dialog before and after the click, plus an
        // unchanged ofpayCreateOrder count, prove nothing was confirmed or ordered.
        PhoneActivity phone = open(new Intent().putExtra("where", 1), "1234567");
        Dialog shown = latestDialog();
        clickItem(phone.findViewById(R.id.phone_grid), 0);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, latestDialog());
        assertEquals(before, TestBackend.store().requests(TestBackend.path(ConstantsUtils.BaseURL + "ofpayCreateOrder.html")).size());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void aProductTappedInTheScrolledGridIsTheOneHighlighted() throws Exception {
        List<Map<String, Object>> products = TestBackend.storeRows("life_products");
        Map<String, Object> topUp = products.stream().filter(p -> "1".equals(p.get("type"))).findFirst().get();
        List<Map<String, Object>> added = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Map<String, Object> copy = new HashMap<>(topUp);
            copy.put("zid", "grid" + i);
            added.add(copy);
        }
        // storeRows is changed in place, so the backend serves the seven copies. The finally block
        // removes them so later tests see the original rows.
        products.addAll(added);
        try {
            GridView grid = open(new Intent().putExtra("where", 1), "1234567").findViewById(R.id.phone_grid);
            TestBackend.idleUntil(() -> grid.getAdapter().getCount() == 10);
            grid.setSelection(9);
            // Idling the main looper lets the grid lay out the scrolled position. A first visible
            // position above 0 proves a scroll took place.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertTrue(grid.getFirstVisiblePosition() > 0);
            // Child index equals adapter position minus the first visible position; if position 4
            // is first, position 9 is child 5.
            View cell = grid.getChildAt(9 - grid.getFirstVisiblePosition());
            grid.performItemClick(cell, 9, grid.getItemIdAtPosition(9));
            // The highlight must land on the tapped scrolled cell, whose background must be built
            // from R.mipmap.moneyy.
            assertEquals(R.mipmap.moneyy, shadowOf(cell.getBackground()).getCreatedFromResId());
        } finally {
            products.removeAll(added);
        }
    }

    @Test
    public void exchangeForPointsTopsUpTheNumberForThePointsShown() {
        String zid = signIn();
        TestBackend.store().setWallet(zid, 0, 1000, "135790");
        String number = newMobile();
        PhoneActivity phone = open(new Intent(), number);
        // Without where=1 the cell shows points only: 29.9 for the first product.
        assertEquals("29.9享积分", cell(phone, 0, R.id.phone_money_content));
        clickItem(phone.findViewById(R.id.phone_grid), 0);
        AlertDialog ask = (AlertDialog) latestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WolletPassWordActivity password = follow(phone, WolletPassWordActivity.class);
        assertEquals("手机充值", ((TextView) password.findViewById(R.id.center_content)).getText().toString());

        ((EditText) password.findViewById(R.id.pswView)).setText("135790");
        TestBackend.idleUntil(phone::isFinishing);
        Map<String, Object> order = lastOrder(zid, "life");
        assertEquals(number, order.get("game_userid"));
        assertEquals("3", order.get("order_status"));
        // 970.1 equals 1000 minus the 29.9 shown on the cell.
        assertEquals(970.1, TestBackend.store().points(zid), 1e-9);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(password.isFinishing());
    }

    @Test
    public void exchangeNeedsAPayPasswordTheRightOneAndEnoughPoints() {
        String zid = signIn();
        PhoneActivity phone = open(new Intent(), newMobile());
        clickItem(phone.findViewById(R.id.phone_grid), 0);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The missing password is found only after a backend round trip, so the step waits for any
        // started intent before reading it.
        TestBackend.idleUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Intent setPassword = shadowOf(phone).getNextStartedActivity();
        assertEquals(ChangePayPSDActivity.class.getName(), setPassword.getComponent().getClassName());
        assertEquals("无", setPassword.getStringExtra("type"));
        assertEquals("请设置支付密码", ShadowToast.getTextOfLatestToast());

        TestBackend.store().setWallet(zid, 0, 10, "135790");
        clickItem(phone.findViewById(R.id.phone_grid), 0);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WolletPassWordActivity password = follow(phone, WolletPassWordActivity.class);
        ((EditText) password.findViewById(R.id.pswView)).setText("000000");
        TestBackend.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) password.findViewById(R.id.pswView)).setText("135790");
        // The correct password passes but 10 points cannot cover 29.9. The points stay at 10, no
        // life order is created and the screen stays open.
        TestBackend.idleUntil(() -> "享积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10.0, TestBackend.store().points(zid), 1e-9);
        assertNull(lastOrder(zid, "life"));
        assertFalse(phone.isFinishing());
    }
}
