/*
 * Runs a phone top-up screen: the user types or picks a number, and a grid lists products loaded
 * from the server once at creation. A grid tap with a valid number takes one of two paths chosen
 * by the "where" extra. With where 1 it creates an order and opens a payment popup; otherwise
 * JiFenPay checks for a pay password and hands over to WolletPassWordActivity. The popup's clicks
 * come back to MyOnClickLister, which posts orderID to the endpoint for the option held in zhifu.
 * Steps pass state through fields such as oids, orderID, zhifu and the shared request maps, so
 * each step depends on the one before having set them.
 */
package com.prilavan.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.mywollet.WolletPassWordActivity;
import com.prilavan.adapter.PhoneGridAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.AliBean;
import com.prilavan.model.CreateOrderBean;
import com.prilavan.model.PaidWordBean;
import com.prilavan.model.PayBean;
import com.prilavan.model.PhoneChargeBean;
import com.prilavan.model.PhoneProductBean;
import com.prilavan.model.UserHuiyuanBean;
import com.prilavan.model.WXZhiFuBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.FinishProjectPopupWindows;
import com.prilavan.view.PhoneEditText;
import com.prilavan.view.songyao.CustomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class PhoneActivity extends AppCompatActivity {
    private static final int SDK_PERMISSION_REQUEST = 127;
    //防止按钮多次点击，设置时间间隔最少每两秒点击一次
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Points at the most recently created instance; onDestroy sets it back to null, whichever
     * instance is the one destroyed.
     */
    public static PhoneActivity instence;
    @Bind(R.id.phone_Back)
    ImageView phone_Back;
    @Bind(R.id.phone_book)
    ImageView phone_book;
    @Bind(R.id.phone_edit)
    PhoneEditText phone_edit;
    @Bind(R.id.phone_where)
    TextView phone_where;
    @Bind(R.id.phone_trade)
    TextView phone_trade;
    @Bind(R.id.phone_grid)
    GridView phone_grid;
    @Bind(R.id.phone_order)
    TextView phone_order;
    /**
     * mobile starts empty, is filled from the "mobile" preference and is refreshed from phone_edit
     * after trimming or a contact pick; oids holds the product zid of the last tapped grid cell;
     * name takes the picked contact's display name.
     */
    private String mobile = "", name, oids;
    private PhoneGridAdapter adapter;
    /**
     * Position of the highlighted grid cell; it starts at 0, so the first tap clears the
     * background of the cell at position 0 if that cell is on screen.
     */
    private int garyNum = 0;
    private PhoneProductBean bean;
    private PhoneChargeBean chargeBean;
    private CreateOrderBean createOrderBean;
    private String phoneNumber;
    /**
     * Read from the "where" extra, default 0; the value 1 hides phone_trade and sends a product
     * tap through order creation and the payment popup, any other value through JiFenPay.
     */
    private int where;
    private CustomDialog dialog;
    /**
     * Products in grid order: the position from a grid tap indexes this list for the product zid
     * and its prices.
     */
    private List<PhoneProductBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * These maps are fields, not locals, and each failure handler reads its field when it runs, so
     * a failure report carries whichever map was stored there last. params serves getData,
     * getMoney and the weixin payment; paramss the order creation, yibao and zhifubao payments;
     * parmaas the user info lookups.
     */
    private Map<String, String> params, paramss, parmaas;
    private IWXAPI mWxApi;
    /**
     * zhifu names the chosen payment option and is reset to "yibao" whenever the popup opens;
     * orderID is the order id from the last successful order creation and is what each payment
     * request sends.
     */
    private String zid = "", zhifu, orderID;
    private FinishProjectPopupWindows mFinishProjectPopupWindow;
    /**
     * Refreshed from the package info on each selfPermissionGranted call; it stays 0 until a
     * lookup succeeds.
     */
    private int targetSdkVersion;
    private String type;
    private PaidWordBean padiBean;
    /**
     * Time of the last pay button click that went through, in milliseconds; starting at 0 lets the
     * first click pass.
     */
    private long lastClickTime = 0;
    /**
     * Copy of oids taken when JiFenPay opens its dialog; this copy, not oids, goes out as
     * productId once the password check succeeds.
     */
    private String tag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_phone);
        // Binding must come before initView, which writes to phone_edit and phone_trade; those
        // fields are null until ButterKnife fills them.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        instence = this;
        initView();
        // initView runs first so where is already set when the product response passes it to the
        // adapter; the listeners are attached after the product request has been sent.
        initData();
        setListener();
    }


    /**
     * Creates and registers the WeChat API object that the weixin payment uses later, prefills the
     * number field and reads the "where" extra that chooses the purchase path.
     */
    private void initView() {
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");
        mobile = PreferencesUtils.getString(this, "mobile");
        phone_edit.setText(mobile);
        // Concatenating "" turns whatever SPUtils.get returns into a String; with no stored userID
        // the default gives "".
        zid = SPUtils.get(this, "userID", "") + "";
        where = getIntent().getIntExtra("where", 0);
        if (where == 1) {
            phone_trade.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The adapter has to exist before getData, because the response handler calls
        // adapter.addData on it.
        adapter = new PhoneGridAdapter(this);
        phone_grid.setAdapter(adapter);
        getData();
    }

    /**
     * Loads the product list; it is called once from initData, and the grid stays empty until this
     * response arrives.
     */
    private void getData() {
        String url = ConstantsUtils.CESHI + "of_product_select_json.html";
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // Asks for page 1 with 10 items of product type 1, sorted by unit_price; no other page is
        // requested, so the grid shows only what the server returns for this one.
        params.put("page_num", "1");
        params.put("page_count", "10");
        params.put("of_product_info.type", "1");
        params.put("of_product_info.order_by", "unit_price");
        MyOkHttp.get().post(PhoneActivity.this, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), PhoneProductBean.class);
                // A missing list leaves the grid empty. Each success appends to listBeanList and
                // passes the whole list with where to the adapter; for example 10 returned
                // products become list positions 0 to 9, matching grid positions.
                if (bean.getList() != null) {
                    for (int i = 0; i < bean.getList().size(); i++) {
                        listBeanList.add(bean.getList().get(i));
                    }
                    adapter.addData(listBeanList, where);
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                // The error text is the response followed by the status code, e.g. "Not Found"
                // with 404 gives "Not Found404", sent along with the URL and the params map.
                SendErrorMessage.sendMessage(PhoneActivity.this, response + statusCode, ConstantsUtils.CESHI + "of_product_select_json.html", params);
                Log.e("TAG", response.toString());
            }
        });
    }

    /**
     * Attaches every handler; the grid handler is where a purchase or redemption starts.
     */
    private void setListener() {
        phone_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phone_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The product id is taken at tap time from the list position; the order request
                // and JiFenPay both send it.
                oids = listBeanList.get(position).getZid();
                // The selection and highlight change before the number is validated, so an invalid
                // number still moves the highlight and oids. The grid's children are the visible
                // cells only, so the old cell is found from the first visible position; a cell
                // scrolled out of sight has no child to clear.
                View old = phone_grid.getChildAt(garyNum - phone_grid.getFirstVisiblePosition());
                if (old != null) {
                    old.setBackgroundResource(R.mipmap.moneyb);
                }
                // The tapped cell gets the selected background and its position becomes garyNum,
                // so the next tap knows which cell to clear.
                view.setBackgroundResource(R.mipmap.moneyy);
                garyNum = position;
                Log.d("PhoneActivity", phone_edit.getText().toString());
                // Spaces are removed before the check, so a formatted entry such as "123 4567
                // 8901" is tested as "12345678901"; an invalid number stops here with a toast.
                if (!PrilavanUtils.isMobileNO(phone_edit.getText().toString().trim().replace(" ", ""))) {
                    Toast.makeText(PhoneActivity.this, "请填写正确手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With where 1 a confirm dialog comes first, and the order is created only when
                // the user presses ok.
                if (where == 1) {
                    dialog = new CustomDialog(PhoneActivity.this, R.style.customDialog, R.layout.custome_dialog);
                    dialog.show();
                    TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                    TextView ok = (TextView) dialog.findViewById(R.id.ok);
                    TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                    TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
                    ok.setTextColor(getResources().getColor(R.color.shouyeText));
                    ok.setBackgroundColor(Color.parseColor("#ffffff"));
                    cancel.setTextColor(getResources().getColor(R.color.shouyeText));
                    tv_content1.setVisibility(View.VISIBLE);
                    tv_content1.setText("提示");
                    tv_content.setText("确定要购买该商品吗？");
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The request carries the credentials and an info field holding a JSON
                            // string: the number without spaces as game_userid, oids as
                            // product_id, the stored userID as zid and a card count of "1".
                            paramss = new HashMap<>();
                            String url = ConstantsUtils.BaseURL + "ofpayCreateOrder.html";
                            JSONObject object = new JSONObject();
                            paramss.put("key_id", "YOUR_KEY_ID");
                            paramss.put("key_secret", "YOUR_KEY_SECRET");
                            object.put("game_userid", phone_edit.getText().toString().trim().replace(" ", ""));
                            object.put("product_id", oids);
                            object.put("zid", SPUtils.getString(PhoneActivity.this, "userID", ""));
                            object.put("cardnum", "1");
                            paramss.put("info", object.toString());
                            Log.d("PhoneActivity", paramss.get("info"));
                            MyOkHttp.get().post(PhoneActivity.this, url, paramss, new RawResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    Log.d("PhoneActivity", response.toString().toString());
                                    createOrderBean = JSONObject.parseObject(response.toString(), CreateOrderBean.class);
                                    // Key "0" means the order exists: the popup opens with the
                                    // product's unit_price and unit_price_money formatted to two
                                    // decimals, e.g. 30 becomes "30.00", using the position
                                    // captured from the grid tap.
                                    if (createOrderBean.getKey().equals("0")) {
                                        mFinishProjectPopupWindow = new FinishProjectPopupWindows(PhoneActivity.this, new DecimalFormat("0.00").format(listBeanList.get(position).getUnit_price()), new MyOnClickLister(), new DecimalFormat("0.00").format(listBeanList.get(position).getUnit_price_money()));
                                        mFinishProjectPopupWindow.showAtLocation((View) PhoneActivity.this.findViewById(R.id.gen), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                        // getMoney must run after the popup is assigned, since its
                                        // response handler writes the balances into
                                        // mFinishProjectPopupWindow.
                                        getMoney();
                                        // yibao is preselected both in zhifu and in the popup, so
                                        // pressing pay without choosing an option takes the yibao
                                        // branch.
                                        zhifu = "yibao";
                                        mFinishProjectPopupWindow.setChoose("yibao");
                                        orderID = createOrderBean.getOrderid();
                                        dialog.dismiss();
                                    } else {
                                        // Any other key shows the response's value as a toast and
                                        // closes the dialog without opening the popup.
                                        Toast.makeText(PhoneActivity.this, createOrderBean.getValue().toString(), Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    }


                                }

                                @Override
                                public void onFailure(int statusCode, String response) {

                                    // A failed request only reports and logs the error; the
                                    // confirm dialog stays open.
                                    SendErrorMessage.sendMessage(PhoneActivity.this, response + statusCode, ConstantsUtils.BaseURL + "ofpayCreateOrder.html", paramss);
                                    Log.e("TAG", response.toString());
                                }
                            });

                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Any where other than 1 sends the tap to the pay password check instead of an
                    // order.
                    JiFenPay(position);
                }


            }
        });
        // Checks READ_CONTACTS, WRITE_CONTACTS and GET_ACCOUNTS in that order and requests only
        // the first one missing, all under request code 1; the picker opens directly only when all
        // three are granted.
        phone_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = {
                        Manifest.permission.READ_CONTACTS
                };
                String[] permissions1 = {
                        Manifest.permission.WRITE_CONTACTS
                };
                String[] permissions2 = {
                        Manifest.permission.GET_ACCOUNTS
                };
                if (selfPermissionGranted(permissions[0])) {
                    if (selfPermissionGranted(permissions1[0])) {
                        if (selfPermissionGranted(permissions2[0])) {
                            // obtionContacts opens the contact picker, whose result arrives in
                            // onActivityResult.
                            obtionContacts();
                        } else {
                            ActivityCompat.requestPermissions(PhoneActivity.this, permissions2, 1);
                        }
                    } else {
                        ActivityCompat.requestPermissions(PhoneActivity.this, permissions1, 1);
                    }
                } else {
                    ActivityCompat.requestPermissions(PhoneActivity.this, permissions, 1); // 自定义的code
                }
            }
        });
        phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input above 13 characters loses its last character, e.g. 14 becomes the first
                // 13; the setText call runs this watcher again with 13 characters, which passes,
                // so it does not repeat. mobile is then refreshed from getPhoneText.
                if (s.length() > 13) {
                    phone_edit.setText(s.toString().substring(0, s.length() - 1));
                    mobile = phone_edit.getPhoneText();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens PointsDetailActivity; this link is hidden when where is 1.
        phone_trade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhoneActivity.this, PointsDetailActivity.class);
                startActivity(intent);
            }
        });
        phone_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhoneActivity.this, PointsOrderActivity.class);
                intent.putExtra("where",1);
                startActivity(intent);
            }
        });

    }

    /**
     * Asks for confirmation, then looks up the user by the stored userID to see whether a pay
     * password (password2) exists. A null or empty one shows a toast and opens
     * ChangePayPSDActivity with type "无"; otherwise WolletPassWordActivity opens with type "手机",
     * the product id from tag and the number without spaces. A key other than "0" shows nothing.
     */
    private void JiFenPay(int position) {
        tag = oids;
        AlertDialog.Builder builder = new AlertDialog.Builder(PhoneActivity.this,R.style.AlertDialogCustom);
        builder.setMessage("确定要兑换该商品吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                parmaas = new HashMap<>();
                parmaas.put("key_id", "YOUR_KEY_ID");
                parmaas.put("key_secret", "YOUR_KEY_SECRET");
                parmaas.put("mh_user.zid", SPUtils.getString(PhoneActivity.this, "userID", ""));
                String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                MyOkHttp.get().post(PhoneActivity.this, url, parmaas, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        Log.d("PhoneActivity", response.toString());
                        padiBean = JSONObject.parseObject(response.toString(), PaidWordBean.class);
                        if (padiBean.getKey().equals("0")) {
                            if (padiBean.getUser().getPassword2() == null || padiBean.getUser().getPassword2().equals("")) {
                                type = "无";
                                Toast.makeText(PhoneActivity.this, "请设置支付密码", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(PhoneActivity.this, ChangePayPSDActivity.class);
                                intent.putExtra("type",type);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(PhoneActivity.this, WolletPassWordActivity.class);
                                intent.putExtra("type", "手机");
                                intent.putExtra("content", "请输入支付密码，以验证身份");
                                intent.putExtra("productId",tag);
                                intent.putExtra("title", "手机充值");
                                intent.putExtra("phone",phone_edit.getText().toString().trim().replace(" ", ""));
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String response) {
                        SendErrorMessage.sendMessage(PhoneActivity.this, response + statusCode, ConstantsUtils.BaseURL + "userInfoSelectJson.html", parmaas);
                        Log.e("TAG", response.toString());
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is shared by all three contact permission requests and only the first
        // result is checked; a grant opens the picker at once without checking the other two
        // permissions again.
        if (requestCode == 1) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                obtionContacts();
            } else {
                Toast.makeText(this, "获取联系人的权限申请失败", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 判断单个权限是否已授权
     */
    public boolean selfPermissionGranted(String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = false;
        // If the package lookup fails, targetSdkVersion keeps its earlier value (0 before any
        // success), which on M and above leads to the PermissionChecker branch.
        try {
            targetSdkVersion = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result = true;
        } else if (targetSdkVersion >= Build.VERSION_CODES.M) {
            // targetSdkVersion >= Android M, we can
            // use Context#checkSelfPermission
            result = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            // targetSdkVersion < Android M, we have to use PermissionChecker
            result = PermissionChecker.checkSelfPermission(this, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }

    /**
     * Request code 0 is the one onActivityResult matches to read the chosen contact.
     */
    private void obtionContacts() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker returns no data when the user leaves it without choosing, and then nothing
        // changes; nor does anything when no number is found for the picked contact.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            String[] contracts;
            contracts = getPhoneContacts(uri);
            if (contracts == null || contracts[1] == null) {
                return;
            }
            Log.d("PhoneActivity", contracts[0].toString());
            Log.d("PhoneActivity", contracts[1].toString());
            // Slot 0 holds the display name and slot 1 the number; setting the text runs the
            // 13-character watcher before mobile is read back with getPhoneText.
            name = contracts[0].toString();
            phone_edit.setText(contracts[1].toString());
            mobile = phone_edit.getPhoneText();
        }

        // The early returns above skip this call for request code 0; every other code reaches it
        // directly.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Returns {display name, first phone number} for the picked contact, or null when the query
     * returns no cursor. If the cursor has no row, both entries stay null and a toast asks for the
     * contacts permission; the number stays null when the contact has none.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver resolver = getContentResolver();
        //得到联系人数据
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                //取得联系人的ID
                String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Phone rows are filtered by CONTACT_ID equal to the picked contact's _ID, and
                // only the first row is read, so a contact with several numbers yields whichever
                // one the query returns first.
                Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactID,
                        null, null);
                if (phoneCursor != null && phoneCursor.moveToFirst()) {
                    contact[1] = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                }
                phoneCursor.close();
                cursor.close();
            } else {
                Toast.makeText(this, "请手动设置允许读取联系人权限", Toast.LENGTH_SHORT).show();
            }
            return contact;
        }
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        instence = null;
    }

    /**
     * Loads the member's balances into the open payment popup, dianzi as money and jifen as
     * points, then shows those options. It needs mFinishProjectPopupWindow to be set first. Any
     * key other than 0 shows the response's "value" field.
     */
    public void getMoney() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The member lookup sends the stored userID as info, and the same params field is replaced
        // here.
        params.put("info", SPUtils.getString(this, "userID", ""));
        MyOkHttp.get().post(PhoneActivity.this, ConstantsUtils.GETHUIYUAN, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject object = JSON.parseObject(response.toString());
                if (object.getIntValue("key") == 0) {
                    UserHuiyuanBean bean = JSONObject.parseObject(response.toString(), UserHuiyuanBean.class);
                    mFinishProjectPopupWindow.setMoneys(bean.getCenter().getDianzi());
                    mFinishProjectPopupWindow.setJiFens(bean.getCenter().getJifen());
                    // setShow and setJiFen run only after both balances have been written into the
                    // popup.
                    mFinishProjectPopupWindow.setShow();
                    mFinishProjectPopupWindow.setJiFen();
                } else {
                    Toast.makeText(PhoneActivity.this, object.getString("value"), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(int statusCode, String response) {
                SendErrorMessage.sendMessage(PhoneActivity.this, response + statusCode, ConstantsUtils.GETHUIYUAN, params);
                Log.e("TAG", response.toString());
            }
        });
    }

    /**
     * Click handler handed to the payment popup: the option cases keep zhifu and the popup's
     * selection in step, iv_close only closes the popup, and zhifu_btn sends the payment request
     * for the option held in zhifu.
     */
    class MyOnClickLister implements View.OnClickListener {
        public MyOnClickLister() {
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //关闭Pop
                case R.id.iv_close:
                    mFinishProjectPopupWindow.dismiss();
                    break;
                // 易宝
                case R.id.rb_yibao:
                    zhifu = "yibao";
                    mFinishProjectPopupWindow.setChoose("yibao");
                    break;
                //微信
                case R.id.rb_weixin:
                    zhifu = "weixin";
                    mFinishProjectPopupWindow.setChoose("weixin");

                    break;
                //支付宝
                case R.id.rb_zhifubao:
                    zhifu = "zhifubao";
                    mFinishProjectPopupWindow.setChoose("zhifubao");
                    break;
                // 积分
                case R.id.rb_jifen:
                    zhifu = "jifen";
                    mFinishProjectPopupWindow.setChoose("jifen");
                    break;
                case R.id.rb_jifen2:
                    zhifu = "jifen2";
                    mFinishProjectPopupWindow.setChoose("jifen2");
                    break;
                //确定支付
                case R.id.zhifu_btn:
                    // Clicks within 2000 ms of the last accepted one are dropped before anything
                    // else: with lastClickTime at 10000, a click at 11500 differs by 1500 and
                    // returns with the popup still open, while one at 12001 passes and becomes the
                    // new lastClickTime.
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime <= MIN_CLICK_DELAY_TIME) {
                        return;
                    }
                    lastClickTime = currentTime;
                    if (zhifu.equals("weixin")) {
                        // weixin: the server prepares the payment for orderID; a key other than 0
                        // shows its value as a toast, otherwise the response's fields fill a
                        // PayReq for the WeChat app.
                        params = new HashMap<>();
                        params.put("key_id", "YOUR_KEY_ID");
                        params.put("key_secret", "YOUR_KEY_SECRET");
                        params.put("info", orderID);

                        MyOkHttp.get().post(PhoneActivity.this, ConstantsUtils.BaseURL + "WxPayOfOrder.html", params, new RawResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, String response) {
                                SendErrorMessage.sendMessage(PhoneActivity.this, response + statusCode, ConstantsUtils.BaseURL + "WxPayOfOrder.html", params);
                                Log.e("TAG", response.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                Log.d("MyOnClickLister", response.toString() + "1111");
                                JSONObject jsonObject = JSON.parseObject(response.toString());
                                if (jsonObject.getIntValue("key") != 0) {
                                    Toast.makeText(PhoneActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                WXZhiFuBean bean = JSONObject.parseObject(response.toString(), WXZhiFuBean.class);
                                // The pay id, count and order id are stored and the "prilavan"
                                // broadcast is sent before sendReq, so they exist before the
                                // WeChat app returns.
                                SPUtils.putString(PhoneActivity.this, "payZid", bean.getValue().getPayzid());
                                SPUtils.putString(PhoneActivity.this, "num", "1");
                                SPUtils.putString(PhoneActivity.this, "orderID", orderID);
                                Intent intent = new Intent();
                                intent.setAction("prilavan");
                                intent.putExtra("type", "shenghuo");
                                sendBroadcast(intent);
                                // appId, partnerId and packageValue are fixed values; the prepay
                                // id, nonce, timestamp and sign come from the response.
                                PayReq req = new PayReq();
                                req.appId = "YOUR_WX_PAY_APP_ID";
                                try {
                                    req.partnerId = "YOUR_WX_PARTNER_ID";
                                    req.prepayId = bean.getValue().getPrepayid();
                                    req.nonceStr = bean.getValue().getNoncestr();
                                    req.timeStamp = bean.getValue().getTimestamp();
                                    req.packageValue = "Sign=WXPay";
                                    req.sign = bean.getValue().getSign();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mWxApi.sendReq(req);

                            }
                        });
                    } else if (zhifu.equals("yibao")) {
                        // yibao: the response is parsed straight into PayBean, and its payurl
                        // opens in WebViewActivity together with the order id and a count of 1.
                        paramss = new HashMap<>();
                        paramss.put("key_id", "YOUR_KEY_ID");
                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                        paramss.put("yeepayOrder_info.oids", orderID);
                        MyOkHttp.get().post(PhoneActivity.this, ConstantsUtils.BaseURL + "payOfOrderByYee.html", paramss, new RawResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, String response) {
                                SendErrorMessage.sendMessage(PhoneActivity.this, response + statusCode, ConstantsUtils.BaseURL + "payOfOrderByYee.html", paramss);
                                Log.e("TAG", response.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                PayBean payBean = JSONObject.parseObject(response.toString(), PayBean.class);

                                Intent intent = new Intent(PhoneActivity.this, WebViewActivity.class);
                                intent.putExtra("url", payBean.getValue().getPayurl());
                                intent.putExtra("shenghuo_charge", "1");
                                intent.putExtra("orderID", orderID);
                                intent.putExtra("num", 1);
                                startActivity(intent);

                            }
                        });
                    } else if (zhifu.equals("jifen")) {

                        // jifen: the same pay password check as JiFenPay, except that a set
                        // password opens WolletPassWordActivity with type "生活手机" and orderID in
                        // place of the product id and number.
                        parmaas = new HashMap<>();
                        parmaas.put("key_id", "YOUR_KEY_ID");
                        parmaas.put("key_secret", "YOUR_KEY_SECRET");
                        parmaas.put("mh_user.zid", SPUtils.getString(PhoneActivity.this, "userID", ""));
                        String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                        MyOkHttp.get().post(PhoneActivity.this, url, parmaas, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                Log.d("PhoneActivity", response.toString());
                                padiBean = JSONObject.parseObject(response.toString(), PaidWordBean.class);
                                if (padiBean.getKey().equals("0")) {
                                    if (padiBean.getUser().getPassword2() == null || padiBean.getUser().getPassword2().equals("")) {
                                        type = "无";
                                        Toast.makeText(PhoneActivity.this, "请设置支付密码", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(PhoneActivity.this, ChangePayPSDActivity.class);
                                        intent.putExtra("type", type);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(PhoneActivity.this, WolletPassWordActivity.class);
                                        intent.putExtra("type", "生活手机");
                                        intent.putExtra("content", "请输入支付密码，以验证身份");
                                        intent.putExtra("orderID", orderID);
                                        intent.putExtra("title", "手机充值");
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String response) {
                                SendErrorMessage.sendMessage(PhoneActivity.this, response + statusCode, ConstantsUtils.BaseURL + "userInfoSelectJson.html", parmaas);
                                Log.e("TAG", response.toString());
                            }
                        });
                    } else if (zhifu.equals("jifen2")) {
                        // jifen2: the same as jifen except for the type "享积分手机" sent to
                        // WolletPassWordActivity.
                        parmaas = new HashMap<>();
                        parmaas.put("key_id", "YOUR_KEY_ID");
                        parmaas.put("key_secret", "YOUR_KEY_SECRET");
                        parmaas.put("mh_user.zid", SPUtils.getString(PhoneActivity.this, "userID", ""));
                        String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                        MyOkHttp.get().post(PhoneActivity.this, url, parmaas, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                Log.d("PhoneActivity", response.toString());
                                padiBean = JSONObject.parseObject(response.toString(), PaidWordBean.class);
                                if (padiBean.getKey().equals("0")) {
                                    if (padiBean.getUser().getPassword2() == null || padiBean.getUser().getPassword2().equals("")) {
                                        type = "无";
                                        Toast.makeText(PhoneActivity.this, "请设置支付密码", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(PhoneActivity.this, ChangePayPSDActivity.class);
                                        intent.putExtra("type", type);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(PhoneActivity.this, WolletPassWordActivity.class);
                                        intent.putExtra("type", "享积分手机");
                                        intent.putExtra("content", "请输入支付密码，以验证身份");
                                        intent.putExtra("orderID", orderID);
                                        intent.putExtra("title", "手机充值");
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String response) {
                                SendErrorMessage.sendMessage(PhoneActivity.this, response + statusCode, ConstantsUtils.BaseURL + "userInfoSelectJson.html", parmaas);
                                Log.e("TAG", response.toString());
                            }
                        });
                    } else if (zhifu.equals("zhifubao")) {
                        // zhifubao: orderID goes out with an empty moneycard; key "0" opens
                        // AliWebActivity with the returned src and payId, where "bianmin" and a
                        // count of 1, and any other key shows a failure toast.
                        paramss = new HashMap<>();
                        paramss.put("key_id", "YOUR_KEY_ID");
                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                        paramss.put("yeepayOrder_info.oids", orderID);
                        paramss.put("joinPayOrder_info.moneycard", "");

                        MyOkHttp.get().post(PhoneActivity.this, ConstantsUtils.BaseURL + "payOfOrderByJoin.html", paramss, new RawResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, String response) {
                                SendErrorMessage.sendMessage(PhoneActivity.this, response + statusCode, ConstantsUtils.BaseURL + "payOfOrderByJoin.html", paramss);
                                Log.e("TAG", response.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                Log.d("MyOnClickLister", response.toString());
                                AliBean aliBean = JSONObject.parseObject(response.toString(), AliBean.class);
                                if (aliBean.getKey().equals("0")) {
                                    Intent intent = new Intent(PhoneActivity.this, AliWebActivity.class);
                                    intent.putExtra("url", aliBean.getSrc());
                                    intent.putExtra("payId", aliBean.getPayId());
                                    intent.putExtra("where","bianmin");
                                    intent.putExtra("num",1);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(PhoneActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                    // For each option the popup closes and the keyboard hides as soon as the
                    // request is sent, before any response arrives; the callbacks then work only
                    // from orderID and the activity.
                    mFinishProjectPopupWindow.dismiss();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //强制隐藏键盘
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    break;
                default:
                    break;
            }
        }
    }
}
