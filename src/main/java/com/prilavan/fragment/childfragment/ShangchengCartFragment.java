/*
 * Shows the signed-in user's shopping cart, keeps track of the selected items and their total, and
 * turns a selection into either an order or a delete request. onResume clears the selection and,
 * when a user id is stored, getdata fetches the cart into bean and hands it to
 * ShopCartListAdapter. The adapter calls back into updateProduct and upChecked, which keep
 * productList and jiesuanlist in step and refresh the total and the checkout button through
 * setPrise and setpage. MyOnclickListener handles the buttons. Checkout checks the selection,
 * fills map, list and shanchubuffer, and calls sendOrderId, whose success path runs orderDelete
 * and opens the payment screen. The delete button calls orderDelete directly.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.PayOrderActivity;
import com.prilavan.activity.UserInfoMoreActivity;
import com.prilavan.adapter.ShopCartListAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.PayOrderBean;
import com.prilavan.model.ShopCartItemBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.ChoosePopupWindows;
import com.prilavan.view.onCallBackListener;
import com.prilavan.view.onRadioButtonCheckedCallBackListener;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
public class ShangchengCartFragment extends Fragment implements
        onCallBackListener, onRadioButtonCheckedCallBackListener {
    @Bind(R.id.shopProductList)
    RecyclerView mRecyclerView;
    @Bind(R.id.amountView)
    TextView amountView;
    @Bind(R.id.jiesuan)
    Button jiesuan;
    @Bind(R.id.contiune)
    RelativeLayout contiune;
    @Bind(R.id.selectAll)
    RadioButton selectAll;
    /**
     * When true, a tap on select-all selects every row. The click handler does not flip it;
     * upChecked sets it to false once every cart row is selected, so the next tap deselects
     * everything.
     */
    private boolean ischecked = true;
    @Bind(R.id.tv_bianji)
    TextView tv_bianji;
    // 是否是编辑按钮状态
    private boolean isBianji = true;
    @Bind(R.id.shanchu)
    Button shanchu;
    @Bind(R.id.yunfei)
    TextView yunfei;
    @Bind(R.id.yaofang)
    RelativeLayout yaofang;
    /**
     * Rebuilt by a successful orderDelete from the cart rows that remain, then passed to the
     * adapter and to setpageDelete.
     */
    private List<ShopCartItemBean.ShopcartListBean> mMean;
    @Bind(R.id.guangguang)
    Button guangguang;
    @Bind(R.id.rl_content_null)
    RelativeLayout rl_content_null;
    @Bind(R.id.bottombar)
    RelativeLayout bottombar;
    @Bind(R.id.contiunee)
    RelativeLayout contiunee;
    /**
     * Comma-separated zids of the items sent to checkout. After CreateOrder succeeds they go to
     * orderDelete. It is reset in onResume and on each checkout tap.
     */
    private StringBuffer shanchubuffer = new StringBuffer();

    // 防止点击事件连续响应最小间隔
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    // 前一次点击事件的响应时间
    private long lastClickTime = 0;
    private showBianji mCallback;
    /**
     * Created on checkout only when the selected items have class_code43 "1". Its yes and no
     * buttons come back through MyOnclickListener as R.id.yes and R.id.no.
     */
    private ChoosePopupWindows choosepopupwindows;
    private ShopCartListAdapter adapter;
    // 商品的数据
    private List<ShopCartItemBean.ShopcartListBean> productList;
    // 结算的数据
    private List<ShopCartItemBean.ShopcartListBean> jiesuanlist;
    /**
     * Order payload built by a checkout tap with buyer_uid. sendOrderId adds product_list and
     * sends it as JSON, so it is only filled after a checkout tap.
     */
    Map<String, Object> map;
    /**
     * One map per selected item, holding product_id and amount as strings, in jiesuanlist order.
     */
    List<Map<String, String>> list;
    /**
     * Each request replaces this map and also passes it to SendErrorMessage on failure. A later
     * request overwrites it before an earlier callback runs.
     */
    private Map<String, String> params;
    /**
     * Last cart fetched by getdata. orderDelete removes deleted rows from its list in place, and
     * upChecked compares the selection size with that list's size.
     */
    private ShopCartItemBean bean;
    private CustomDialog dialog;
    /**
     * Comma-separated zids built by the delete dialog's confirm button for orderDelete.
     */
    private StringBuffer buffer;
    Activity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must happen right after inflation, because every later line uses the bound
        // fields.
        View view = inflater.inflate(R.layout.activity_shop_cart, null);
        ButterKnife.bind(this, view);
        // Checkout stays disabled until setpage finds at least one selected item.
        jiesuan.setClickable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passes 1 as the divider width (the constructor calls it lineWidthDp), drawn in light
        // grey.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                1, Color.parseColor("#dbdbdb")));

        // The lists are created here so that callbacks and onResume's clear() calls have non-null
        // lists before any data arrives.
        productList = new ArrayList<>();
        jiesuanlist = new ArrayList<ShopCartItemBean.ShopcartListBean>();
        setListener();

        return view;
    }

    /**
     * Posts the stored user id to the cart-list endpoint. The response then switches the screen
     * between the empty-cart view and the list with its bottom bar.
     */
    public void getdata() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("user_info.zid", SPUtils.getString(getActivity(), "userID", ""));

        MyOkHttp.get().post(getActivity(), ConstantsUtils.GOUWUCHELIEIAO, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), ShopCartItemBean.class);//解析内部类的写法
                // An empty cart hides the list, both action rows, select-all and the bottom bar,
                // and shows only the empty view.
                if (bean == null || bean.getShopcart_list().size() == 0) {
                    rl_content_null.setVisibility(View.VISIBLE);
                    contiunee.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    contiune.setVisibility(View.GONE);
                    yaofang.setVisibility(View.GONE);
                    selectAll.setVisibility(View.GONE);
                    bottombar.setVisibility(View.GONE);

                } else {
                    rl_content_null.setVisibility(View.GONE);
                    contiunee.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    contiune.setVisibility(View.VISIBLE);
                    yaofang.setVisibility(View.VISIBLE);
                    selectAll.setVisibility(View.VISIBLE);
                    bottombar.setVisibility(View.VISIBLE);

                    // The first successful response creates the adapter and registers this
                    // fragment for both of its callbacks. Later responses, such as after each
                    // onResume, only swap the adapter's data, so the same adapter and listeners
                    // stay in place.
                    if(adapter==null){
                        adapter = new ShopCartListAdapter(getActivity(), bean);
                        adapter.setCallBackListener(ShangchengCartFragment.this);
                        adapter.setRadioButtonCheckedCallBackListener(ShangchengCartFragment.this);
                        mRecyclerView.setAdapter(adapter);
                    }else {
                        adapter.DataSetChange(bean.getShopcart_list());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Failures report the message with the status code appended, along with the
                // endpoint and the params that were sent.
                SendErrorMessage.sendMessage(getActivity(), error_msg + statusCode,
                        ConstantsUtils.GOUWUCHELIEIAO, params);
                Log.e("TAG", error_msg.toString());
            }

        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Type "1" adds the product to both selection lists if it is not already there. Type "2" with
     * an amount of 0 drops it from both. For example, lowering a selected row's amount from 1 to 0
     * removes it, and the total is recomputed.
     */
    @Override
    public void updateProduct(ShopCartItemBean.ShopcartListBean product, String type, Map<Integer, Boolean> checkedMap, int position) {
        if (type.equals("1")) {
            if (!productList.contains(product)) {
                productList.add(product);
                jiesuanlist.add(product);
            }
        } else if (type.equals("2")) {
            // 剩余的数量为0，则从已选中的商品列表中移除
            if (product.getAmount() == 0) {
                productList.remove(product);
                jiesuanlist.remove(product);
            } else {
                if (!productList.contains(product)) {
                    jiesuanlist.remove(product);
                    productList.remove(product);
                }
            }
        }
        setPrise(1);
    }
    // 给选中的商品的计算数量
    public void setPrise(int flag) {
        // flag 1 and flag 2 both add up amount × discount over productList; only the accumulator
        // differs. Any other flag shows 0.00. For example, rows 2 × 9.9 and 1 × 5.5 display "合计:
        // ¥25.30".
        double amount = 0;
        double amounts = 0;
        if (flag == 1) {
            // 购物车的计算
            for (ShopCartItemBean.ShopcartListBean product : productList) {
                amounts = sum(amounts, mul(product.getAmount(), product.getDiscount()));
            }
        } else if (flag == 2) {
            // 结算的计算
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    amount = sum(amount, mul(productList.get(i).getAmount(), productList.get(i).getDiscount()));
                }
            }
        }
        if (flag == 2) {
            amountView.setText("合计: ¥" + new DecimalFormat("0.00").format(amount));
        } else {
            amountView.setText("合计: ¥" + new DecimalFormat("0.00").format(amounts));
        }
        // Always ends by refreshing the checkout button from jiesuanlist, so the item count
        // matches the total just shown.
        setpage(jiesuanlist);
    }
    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double sum(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so BigDecimal adds the digits as
        // written. 0.1 + 0.2 returns 0.3 instead of 0.30000000000000004. NaN or infinite input
        // makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        // Same string route as sum. 3 × 1.1 returns 3.3 instead of 3.3000000000000003, and the
        // product is turned back into a double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
    public void setListener() {
        // Each view gets its own MyOnclickListener. onResume calls this again, which replaces the
        // earlier listeners; being inner instances, they all act on this fragment's fields.
        jiesuan.setOnClickListener(new MyOnclickListener());
        contiune.setOnClickListener(new MyOnclickListener());
        selectAll.setOnClickListener(new MyOnclickListener());
        tv_bianji.setOnClickListener(new MyOnclickListener());
        shanchu.setOnClickListener(new MyOnclickListener());
        guangguang.setOnClickListener(new MyOnclickListener());
    }

    @Override
    public void upChecked(ShopCartItemBean.ShopcartListBean product,
                          int position, Map<Integer, Boolean> checkedMap) {
        // A checked row is added to both lists if absent and the total is recomputed. An unchecked
        // row is removed and the total recomputed only if it was selected.
        if (checkedMap.get(position)) {
            if (!jiesuanlist.contains(product)) {
                jiesuanlist.add(product);
                productList.add(product);
            }
            setPrise(2);
        } else {
            if (jiesuanlist.contains(product)) {
                jiesuanlist.remove(product);
                productList.remove(product);
                setPrise(2);
            }
        }
        // Keeps select-all in step with the rows. For example, in a 3-row cart, selecting the
        // third row makes 3 == 3, which checks the radio and sets ischecked to false so the next
        // tap deselects.
        if (jiesuanlist.size() != bean.getShopcart_list().size()) {
            selectAll.setChecked(false);
            ischecked = true;
        } else {
            selectAll.setChecked(true);
            ischecked = false;
        }
        setpage(jiesuanlist);
    }
    // 判断结算按钮是否可以点击
    public void setpage(List<ShopCartItemBean.ShopcartListBean> datas) {
        // The listener is attached again here because setClickable alone does not restore a click
        // handler.
        if (datas != null && datas.size() > 0) {
            jiesuan.setOnClickListener(new MyOnclickListener());
            jiesuan.setClickable(true);
            bottombar.setVisibility(View.VISIBLE);
            selectAll.setVisibility(View.VISIBLE);
            int jiesuannumber = 0;
            for (int i = 0; i < datas.size(); i++) {
                // The label counts units, not rows: selected amounts 2 and 3 give "结算(5)".
                jiesuannumber += datas.get(i).getAmount();
            }
            rl_content_null.setVisibility(View.GONE);
            jiesuan.setText("结算(" + jiesuannumber + ")");
        } else {
            // With nothing selected, checkout is disabled and the label and total go back to zero.
            jiesuan.setClickable(false);
            jiesuan.setText("结算");
            amountView.setText("合计：¥0.00");
        }
    }


    /**
     * One handler serves every button in the fragment plus the popup's yes and no buttons, and
     * picks the action from the clicked view's id.
     */
    class MyOnclickListener implements View.OnClickListener, Serializable {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.shanchu:
                    // Delete opens a confirmation dialog; only its confirm button sends the
                    // request.
                    dialog = new CustomDialog(getActivity(), R.style.customDialog, R.layout.custome_dialog);
                    dialog.show();
                    TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                    TextView ok = (TextView) dialog.findViewById(R.id.ok);
                    TextView tv = (TextView) dialog.findViewById(R.id.tv_content);
                    TextView tvt = (TextView) dialog.findViewById(R.id.tv_content1);
                    ok.setTextColor(getActivity().getResources().getColor(R.color.app_lan));
                    ok.setBackgroundColor(Color.parseColor("#ffffff"));
                    cancel.setTextColor(getActivity().getResources().getColor(R.color.app_lan));
                    tvt.setVisibility(View.VISIBLE);
                    tv.setText("確定要刪除该商品？删除后无法恢复!");
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buffer = new StringBuffer();
                            // Joins the selected zids with commas and no trailing comma: ids 11
                            // and 12 give "11,12".
                            for (int i = 0; i < jiesuanlist.size(); i++) {
                                if (i < jiesuanlist.size() - 1) {
                                    buffer.append(jiesuanlist.get(i).getZid()).append(",");
                                } else {
                                    buffer.append(jiesuanlist.get(i).getZid());
                                }
                            }
                            // jiesuanlist must still hold these items when the response arrives,
                            // because orderDelete's success handler uses it to remove them from
                            // the cart. The broadcast with del "1" tells other receivers that
                            // items were deleted.
                            orderDelete(buffer);
                            Intent intent = new Intent("com.example.dllo.broadcast.delete");
                            intent.putExtra("del", "1");
                            getActivity().sendBroadcast(intent);
                            dialog.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
                // Both buttons return to the main activity with tag "2".
                case R.id.guangguang:
                case R.id.contiune:
                    Intent intent = new Intent(getActivity(), PrilavanMainActivity.class);
                    intent.putExtra("tag", "2");
                    startActivity(intent);
                    break;
                // The popup's answer becomes is_up_level: yes sends "1" and no sends "0".
                case R.id.yes:
                    sendOrderId("1");
                    choosepopupwindows.dismiss();
                    break;
                case R.id.no:
                    sendOrderId("0");
                    choosepopupwindows.dismiss();
                    break;
                case R.id.selectAll:
                    // Before the cart has loaded there is no adapter, so the radio is just kept
                    // unchecked.
                    if (adapter == null) {
                        selectAll.setChecked(false);
                        break;
                    }
                    if (ischecked) {
                        adapter.selectAll();
                        selectAll.setChecked(true);
                    } else {
                        adapter.disSelectAll();
                        selectAll.setChecked(false);
                    }
                    break;
                case R.id.tv_bianji:
                    // Each tap flips between edit mode, which hides the total, freight and
                    // checkout and shows delete, and normal mode. The label text follows the mode.
                    if (isBianji) {
                        amountView.setVisibility(View.GONE);
                        yunfei.setVisibility(View.GONE);
                        jiesuan.setVisibility(View.GONE);
                        shanchu.setVisibility(View.VISIBLE);
                        tv_bianji.setText("完成");
                        isBianji = !isBianji;

                    } else {
                        amountView.setVisibility(View.VISIBLE);
                        yunfei.setVisibility(View.VISIBLE);
                        jiesuan.setVisibility(View.VISIBLE);
                        shanchu.setVisibility(View.GONE);
                        tv_bianji.setText("编辑");
                        isBianji = !isBianji;
                    }
                    break;
                // 结算按钮
                case R.id.jiesuan:
                    // Taps that come within 2000 ms of the last accepted tap are ignored.
                    // lastClickTime starts at 0, so the first tap always passes. Taps at 10000,
                    // 11500 and 12100 ms: the first is accepted, the second is dropped, and the
                    // third is accepted because 12100 − 10000 > 2000.
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                    } else {
                        break;
                    }
                    // With no stored IDcode, the user is sent to the user-info screen instead of
                    // placing an order.
                    if ("".equals(SPUtils.get(getActivity(), "IDcode", ""))) {
                        Toast.makeText(getActivity(), "请实名认证", Toast.LENGTH_SHORT).show();
                        intent = new Intent();
                        intent.setClass(getActivity(), UserInfoMoreActivity.class);
                        intent.putExtra("IDcode", "");
                        startActivity(intent);
                    } else {
                        if (jiesuanlist != null && jiesuanlist.size() > 0) {
                            map = new HashMap<>();
                            map.put("buyer_uid", SPUtils.getString(getActivity(), "userID", ""));
                            list = new ArrayList();
                            // Reset on each tap so the ids sent for deletion match only this
                            // checkout.
                            shanchubuffer = new StringBuffer();
                            for (int i = 0; i < jiesuanlist.size(); i++) {
                                if (jiesuanlist.size() >= 2 && i < jiesuanlist.size() - 1) {
                                    // Only neighbouring items are compared. One with
                                    // integral_price above zero next to one at exactly zero stops
                                    // checkout. An early return leaves map, list and shanchubuffer
                                    // partly filled; the next tap rebuilds them.
                                    if (jiesuanlist.get(i).getIntegral_price() > 0 && jiesuanlist.get(i + 1).getIntegral_price() == 0 || jiesuanlist.get(i).getIntegral_price() == 0 && jiesuanlist.get(i + 1).getIntegral_price() > 0) {
                                        Toast.makeText(getActivity(), "享积分兑换商品和其他商品不能同时结算！", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                // 當購物車中既有新零售產品，又有非新零售產品時，彈出Toast
                                if (jiesuanlist.size() >= 2 && i < jiesuanlist.size() - 1) {
                                    // Every neighbouring pair must have an equal class_code43, so
                                    // by the time the loop finishes all selected items share one
                                    // code.
                                    if (!jiesuanlist.get(i).getClass_code43().equals(jiesuanlist.get(i + 1).getClass_code43())) {

                                        Toast.makeText(getActivity(), "新零售产品和非新零售产品不能同时购买!", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                Map<String, String> map2 = new HashMap<>();
                                map2.put("product_id", jiesuanlist.get(i).getProduct_id());
                                map2.put("amount", String.valueOf(jiesuanlist.get(i).getAmount()));
                                if (i < jiesuanlist.size() - 1) {
                                    shanchubuffer.append(jiesuanlist.get(i).getZid()).append(",");
                                } else {
                                    shanchubuffer.append(jiesuanlist.get(i).getZid());
                                }
                                list.add(map2);
                            }
                            // Since the loop required one shared class_code43, the first item
                            // stands for all of them. Code "1" asks the user through the popup
                            // first; any other code orders right away with an empty is_up_level.
                            if ("1".equals(jiesuanlist.get(0).getClass_code43())) {
                                choosepopupwindows = new ChoosePopupWindows(getActivity(), new MyOnclickListener());
                                choosepopupwindows.showAtLocation((View) getActivity().findViewById(R.id.genlayout),
                                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            } else {
                                sendOrderId("");
                            }
                        } else {
                            Toast.makeText(getActivity(), "您还没选择商品", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.cartBack:
                    jiesuanlist.clear();
                    jiesuanlist = null;
                    System.gc();
                    break;
                default:
                    break;
            }
        }
    }

    public void sendOrderId(String s) {
        // Depends on map and list from the last checkout tap; called before any such tap, map is
        // still null.
        map.put("product_list", list);

        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("is_up_level", s);
        params.put("info", JSONObject.toJSON(map).toString());

        MyOkHttp.get().post(getActivity(), ConstantsUtils.BaseURL + "CreateOrder.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                PayOrderBean bean = JSONObject.parseObject(response.toString(), PayOrderBean.class);
                // Only key "0" counts as success. It deletes the ordered items from the cart and
                // opens the payment screen; any other key does nothing visible.
                if (bean != null && "0".equals(bean.getKey())) {
                    //删除订单
                    orderDelete(shanchubuffer);
                    StringBuilder builder = new StringBuilder();
                    for (PayOrderBean.ListBean order : bean.getList()) {
                        // A comma is written only between ids, so orders 7 and 8 become "7,8" in
                        // oids.
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(order.getOrder_info().getZid());
                    }
                    Intent intent = new Intent(getActivity(), PayOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("address", "");
                    bundle.putString("oids", builder.toString());
                    intent.putExtras(bundle);
                    Log.d("MyOnclickListener", builder.toString());
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(getActivity(), error_msg + statusCode,
                        ConstantsUtils.BaseURL + "CreateOrder.html", params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    public class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int dividerColor) {
            super(context, lineWidthDp, dividerColor);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int cp) {
            // The same flags are returned for every position cp, so each row gets identical
            // divider sides.
            return new boolean[]{false, false, true, true};
        }
    }

    public void changeUI(boolean b) {
        // Same visibility switch as the edit-mode toggle, but the label and isBianji are left
        // unchanged; true shows delete mode.
        if (b) {
            amountView.setVisibility(View.GONE);
            yunfei.setVisibility(View.GONE);
            jiesuan.setVisibility(View.GONE);
            shanchu.setVisibility(View.VISIBLE);
        } else {
            amountView.setVisibility(View.VISIBLE);
            yunfei.setVisibility(View.VISIBLE);
            jiesuan.setVisibility(View.VISIBLE);
            shanchu.setVisibility(View.GONE);
        }
    }

    //接口回调
    public interface showBianji {
        void show();

        void insert();
    }

    /**
     * Sends the comma-separated zids as info. It is used both by the delete dialog and after an
     * order is created.
     */
    public void orderDelete(StringBuffer buffer) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", buffer.toString());

        MyOkHttp.get().post(getActivity(), ConstantsUtils.ORDERDELETE, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {

                mMean = new ArrayList<>();
                rl_content_null.setVisibility(View.GONE);
                contiunee.setVisibility(View.GONE);

                // Removes the selected items from bean's cart list, going from the last selected
                // to the first. remove(Object) matches with equals, so a selected item not in the
                // list is left alone.
                int n = jiesuanlist.size();
                for (int i = n; i > 0; i--) {
                    bean.getShopcart_list().remove(jiesuanlist.get(i - 1));
                }
                for (int j = 0; j < bean.getShopcart_list().size(); j++) {
                    mMean.add(bean.getShopcart_list().get(j));
                }
                // Clearing must come after the removal loop, which reads jiesuanlist.
                jiesuanlist.clear();
                productList.clear();

                adapter.DataSetChange(mMean);

                // mMean now holds only the rows that remain, so the empty view appears when
                // nothing is left.
                setpageDelete(mMean);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(getActivity(), error_msg + statusCode,
                        ConstantsUtils.ORDERDELETE, params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch only runs when a non-empty user id is stored. The fetch is asynchronous, so
        // the resets below take effect before the response arrives, and the selection never
        // survives leaving the screen.
        if (SPUtils.getString(getActivity(), "userID", "") != null && !"".equals(SPUtils.getString(getActivity(), "userID", ""))) {
            getdata();
        }
        amountView.setText("合计:0.00");
        selectAll.setChecked(false);
        jiesuan.setText("结算");
        shanchubuffer = new StringBuffer();
        jiesuanlist.clear();
        productList.clear();
        setListener();
    }
    /**
     * Works like setpage, but after a delete. The label counts the units of every remaining row,
     * for example rows with amounts 1 and 4 give "结算(5)", and the adapter then deselects all rows.
     * An empty result shows the empty-cart view and hides the bottom bar and select-all.
     */
    public void setpageDelete(List<ShopCartItemBean.ShopcartListBean> datas) {
        if (datas != null && datas.size() > 0) {
            jiesuan.setOnClickListener(new MyOnclickListener());
            jiesuan.setClickable(true);
            bottombar.setVisibility(View.VISIBLE);
            selectAll.setVisibility(View.VISIBLE);
            int jiesuannumber = 0;
            for (int i = 0; i < datas.size(); i++) {
                jiesuannumber += datas.get(i).getAmount();
            }
            rl_content_null.setVisibility(View.GONE);
            jiesuan.setText("结算(" + jiesuannumber + ")");
            adapter.disSelectAll();
        } else {
            jiesuan.setClickable(false);
            jiesuan.setText("结算");
            amountView.setText("合计：¥0.00");
            jiesuan.setText("结算");
            rl_content_null.setVisibility(View.VISIBLE);
            bottombar.setVisibility(View.GONE);
            selectAll.setVisibility(View.GONE);
        }

    }
}
