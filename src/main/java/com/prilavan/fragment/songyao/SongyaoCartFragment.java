/*
 * Shows a user's pharmacy shopping cart, lets them select products, totals the selection, deletes
 * selected products on the server and starts checkout. getdata fetches the cart for the stored
 * user id, tags every product with its shop's name and type, and flattens all shops into
 * total_list for the adapter. The adapter calls back into upChecked on selection changes and into
 * updateProduct on quantity changes. Those callbacks keep jiesuanlist (the selection) and
 * productList up to date, then refresh the total and the checkout button through setPrise and
 * setpage. onResume clears every list and reloads. The host activity must implement
 * showBianji_songyao.
 */
package com.prilavan.fragment.songyao;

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
import com.prilavan.activity.prilavan_songyao.SongyaoMapActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoPayOrderActivity;
import com.prilavan.adapter.songyao.SongyaoShopCartListAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.SongyaoonCallBackListener;
import com.prilavan.view.SongyaoonRadioButtonCheckedCallBackListener;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SongyaoCartFragment extends Fragment implements SongyaoonCallBackListener, SongyaoonRadioButtonCheckedCallBackListener {
    @Bind(R.id.songyao_amountView)
    TextView songyao_amountView;
    @Bind(R.id.songyao_jiesuan)
    Button songyao_jiesuan;
    @Bind(R.id.songyao_shopProductList)
    RecyclerView songyao_shopProductList;
    @Bind(R.id.selectAll1)
    RadioButton selectAll1;
    @Bind(R.id.shanchu_songyao)
    Button shanchu_songyao;
    @Bind(R.id.shoucang)
    Button shoucang;
    @Bind(R.id.yunfei)
    TextView yunfei;
    @Bind(R.id.rl_content_null)
    RelativeLayout rl_content_null;
    @Bind(R.id.guangguang)
    Button guangguang;
    @Bind(R.id.bottombar1)
    RelativeLayout bottombar1;
    /**
     * True means the next select-all tap selects everything; false means it deselects everything.
     * upChecked sets it to the opposite of the current all-selected state.
     */
    private boolean ischecked = true;
    /**
     * Products whose amount times price setPrise(1) adds up. Selections and quantity changes both
     * add to it.
     */
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> productList;
    private SongyaoCartListBean bean;
    /**
     * The selected products. Checkout sends them, the delete button removes them, and the checkout
     * label counts their amounts.
     */
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> jiesuanlist;
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> mMean;
    private SongyaoShopCartListAdapter adapter;
    /**
     * Every product in the cart, flattened across shops in the order the server returned them. It
     * is the adapter's first backing list.
     */
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> total_list;
    /**
     * Scratch lists used by the checkout tap to split the selection by pharmacy type. They are
     * cleared after each check so they never carry items over between taps.
     */
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> jiameng;//加盟店
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> zhiying;//直营店
    private CustomDialog dialog;
    private StringBuffer buffer;
    /**
     * The host activity, cast in onAttach. getdata and setpageDelete call its show_songyao.
     */
    private showBianji_songyao mCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes of the layout's root are not applied.
        View view = inflater.inflate(R.layout.activity_songyao_shop_cart, null);
        // Binding must happen before any bound field is touched. The list setup and setListener
        // below rely on it.
        ButterKnife.bind(this, view);
        //列表初始化配置
        songyao_shopProductList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a 1 dp #dbdbdb line on the sides chosen by getItemSidesIsHaveOffsets.
        songyao_shopProductList.addItemDecoration(new DividerItemDecoration(getActivity(), 1, Color.parseColor("#dbdbdb")));
        // The lists are created here, before onResume runs in the fragment lifecycle. This matters
        // because onResume clears them straight away.
        productList = new ArrayList<>();
        jiesuanlist = new ArrayList<>();
        total_list = new ArrayList<>();
        jiameng = new ArrayList<>();
        zhiying = new ArrayList<>();
        setListener();
        return view;
    }

    /**
     * 获取数据
     */

    public void getdata() {
        // Without a stored user id no request is made, and the lists stay as onResume cleared
        // them.
        if (SPUtils.getString(getActivity(), "userID", "") == null || "".equals(SPUtils.getString(getActivity(), "userID", ""))) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        // The server identifies the cart by the stored user id, sent as user_info.zid.
        map.put("user_info.zid", SPUtils.getString(getActivity(), "userID", ""));
        Log.e("sun", SPUtils.getString(getActivity(), "userID", ""));
        MyOkHttp.get().post(getActivity(), ConstantsUtils.SONGYAOGOUWUCHE, map, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("TAG", error_msg.toString());
                Toast.makeText(getActivity(), "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                // fastjson maps the raw response body onto SongyaoCartListBean.
                bean = JSONObject.parseObject(response.toString(), SongyaoCartListBean.class);
                // Cleared before refilling so a repeated load does not duplicate products.
                total_list.clear();
                // A null bean or an empty shop list shows the empty-cart view and hides the list
                // and the bottom bar.
                if (bean != null && bean.getShopcart_list().size() > 0) {
                    mCallback.show_songyao();
                    rl_content_null.setVisibility(View.GONE);
                    songyao_shopProductList.setVisibility(View.VISIBLE);
                    selectAll1.setVisibility(View.VISIBLE);
                    bottombar1.setVisibility(View.VISIBLE);
                    // Copies each shop's name and pharmacy type onto its products. This way each
                    // entry of the flat list still knows its shop, which the checkout split by
                    // getPharmacy_type depends on.
                    for (int i = 0; i < bean.getShopcart_list().size(); i++) {
                        for (int j = 0; j < bean.getShopcart_list().get(i).getProduct().size(); j++) {
                            bean.getShopcart_list().get(i).getProduct().get(j).setYaofangName(bean.getShopcart_list().get(i).getPharmacy_name());
                            bean.getShopcart_list().get(i).getProduct().get(j).setPharmacy_type(bean.getShopcart_list().get(i).getPharmacy_type());
                        }
                    }
                    // Flattens the shops in order. Shops with 2 and 3 products give a 5-entry
                    // total_list with the first shop's products first.
                    for (int i = 0; i < bean.getShopcart_list().size(); i++) {
                        for (int j = 0; j < bean.getShopcart_list().get(i).getProduct().size(); j++) {
                            total_list.add(bean.getShopcart_list().get(i).getProduct().get(j));
                        }
                    }
                    // The adapter is created once and registered as both callbacks. Later loads
                    // reuse it and pass the refilled list through DataSetChange.
                    if (adapter == null) {
                        adapter = new SongyaoShopCartListAdapter(getActivity(), total_list);
                        adapter.setCallBackListener(SongyaoCartFragment.this);
                        adapter.setRadioButtonCheckedCallBackListener(SongyaoCartFragment.this);
                        songyao_shopProductList.setAdapter(adapter);
                    } else {
                        adapter.DataSetChange(total_list);
                    }
                } else {
                    rl_content_null.setVisibility(View.VISIBLE);
                    songyao_shopProductList.setVisibility(View.GONE);
                    selectAll1.setVisibility(View.GONE);
                    bottombar1.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 总价格的更新
     */
    public void setPrise(int flag) {
        // Flag 1 sums productList and flag 2 sums jiesuanlist. Any other flag shows 0.00 because
        // sum2 stays 0. Example: amounts 2 at 12.5 and 1 at 3.3 give 25.0 + 3.3 = 28.3, shown as
        // "合计:¥28.30".
        double sum = 0;
        double sum2 = 0;
        if (flag == 1) {
            for (SongyaoCartListBean.ShopcartListBean.ProductBean bean : productList) {
                sum2 = sum(sum2, mul(bean.getAmount(), bean.getPrice()));
            }
        } else if (flag == 2) {
            if (jiesuanlist != null) {
                for (int i = 0; i < jiesuanlist.size(); i++) {
                    sum = sum(sum, mul(jiesuanlist.get(i).getAmount(), jiesuanlist.get(i).getPrice()));
                }
            }
        }
        if (flag==2){
            // DecimalFormat("0.00") always prints two decimals, rounding half-even by default.
            songyao_amountView.setText("合计:¥" + new DecimalFormat("0.00").format(sum));
        }else {
            songyao_amountView.setText("合计:¥" + new DecimalFormat("0.00").format(sum2));
        }
    }

    /**
     * 两个Double数相加
     *
     * @return Double
     */
    public static double sum(double v1, double v2) {
        // Double.toString yields the shortest decimal form, so BigDecimal adds 0.1 and 0.2 exactly
        // and returns 0.3 rather than 0.30000000000000004. The result is converted back to double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 两个Double数相乘
     *
     * @return Double
     */
    public static double mul(double v1, double v2) {
        // The same decimal route for products. Amount 3 times price 1.1 returns 3.3, whereas plain
        // double multiplication gives 3.3000000000000003.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 按钮的各种点击的监听设置
     */
    public void setListener() {
        // Each button gets its own MyOnclickListener, which dispatches on the view id. This runs
        // from onCreateView and again from every onResume, replacing the earlier listeners.
        songyao_jiesuan.setOnClickListener(new MyOnclickListener());
        selectAll1.setOnClickListener(new MyOnclickListener());
        shanchu_songyao.setOnClickListener(new MyOnclickListener());
        guangguang.setOnClickListener(new MyOnclickListener());

    }

    /**
     * 这里根据结算列表的数据不同来设置结算按钮和提示
     */
    public void setpage(List<SongyaoCartListBean.ShopcartListBean.ProductBean> jiesuanlist) {
        // sum counts item quantities, not products. Amounts 2 and 3 give the label "结算(5)".
        int sum = 0;
        // Only the non-empty branch touches visibility (showing the bottom bar and select-all,
        // hiding the empty view). The empty branch leaves visibility as it was.
        if (jiesuanlist != null && jiesuanlist.size() > 0) {
            songyao_jiesuan.setOnClickListener(new MyOnclickListener());
            songyao_jiesuan.setClickable(true);
            bottombar1.setVisibility(View.VISIBLE);
            selectAll1.setVisibility(View.VISIBLE);
            for (int i = 0; i < jiesuanlist.size(); i++) {
                sum += jiesuanlist.get(i).getAmount();
            }
            rl_content_null.setVisibility(View.GONE);
            songyao_jiesuan.setText("结算(" + sum + ")");
        } else {
            // The listener is set before setClickable(false) because setOnClickListener makes a
            // view clickable. Reversing the two lines would leave the button enabled with nothing
            // selected.
            songyao_jiesuan.setOnClickListener(new MyOnclickListener());
            songyao_jiesuan.setClickable(false);
            songyao_jiesuan.setText("结算");
            songyao_amountView.setText("合计：￥0.00");
        }
    }

    /**
     * Selected must hold an entry for position; unboxing a missing entry throws. The total here is
     * taken from the selection (setPrise(2)). updateProduct uses productList instead.
     */
    @Override
    public void upChecked(SongyaoCartListBean.ShopcartListBean.ProductBean bean, int position, Map<Integer, Boolean> Selected) {
        if (Selected.get(position)) {
            // The contains check keeps a product from being added to the selection twice when the
            // same check event repeats.
            if (!jiesuanlist.contains(bean)) {
                productList.add(bean);
                jiesuanlist.add(bean);
            }
            setPrise(2);
        } else if (jiesuanlist.contains(bean)) {
            jiesuanlist.remove(bean);
            productList.remove(bean);
            setPrise(2);
        }
        // Select-all shows as checked only when every product is selected. ischecked is set to the
        // opposite so the next select-all tap does the reverse.
        if (jiesuanlist.size() != total_list.size()) {
            // Example: 3 of 4 products selected leaves the box unchecked and ischecked true, so
            // one select-all tap selects the rest.
            selectAll1.setChecked(false);
            ischecked = true;
        } else {
            selectAll1.setChecked(true);
            ischecked = false;
        }
        // Refreshes the checkout label from the new selection, e.g. "结算(5)".
        setpage(jiesuanlist);
    }

    /**
     * flag "1" puts the bean into both lists. flag "2" with amount 0 drops it from productList
     * only; with a nonzero amount and the bean absent, the products of jiesuanlist not yet in
     * productList are appended. The total
     * is then recomputed from productList. A null flag throws.
     */
    @Override
    public void updateProduct(SongyaoCartListBean.ShopcartListBean.ProductBean bean, String flag, Map<Integer, Boolean> isSelected, int position) {
        //增减时数据的更新
        if (flag.equals("1")) {
            // Both contains checks keep repeated quantity increases from adding the same product
            // more than once.
            if (!productList.contains(bean)) {
                productList.add(bean);
            }
            if (!jiesuanlist.contains(bean)) {
                jiesuanlist.add(bean);
            }
        } else if (flag.equals("2")) {
            if (bean.getAmount() == 0) {
                productList.remove(bean);
            } else {
                if (!productList.contains(bean)) {
                    // Restores into productList every selected product that is missing from it,
                    // not only bean.
                    for (int i = 0; i < jiesuanlist.size(); i++) {
                        if (!productList.contains(jiesuanlist.get(i))) {
                            productList.add(jiesuanlist.get(i));
                        }
                    }
                }
            }
        }
        // Redraws every row because quantities change the rows' contents. The total is then taken
        // from productList, and the label from the selection.
        adapter.notifyDataSetChanged();
        setPrise(1);
        setpage(jiesuanlist);
    }

    /**
     * 根据选中商品的zid删除数据
     */
    public void orderDelete(StringBuffer buffer) {
        // buffer holds the selected products' zids joined by commas, built in the delete
        // confirmation handler. It is sent as the info parameter.
        Map<String, String> map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("info", buffer.toString());
        MyOkHttp.get().post(getActivity(), ConstantsUtils.SONGYAOORDERDELETE, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Only runs after the server reports success, so a failed delete leaves every list
                // and the screen unchanged.
                mMean = new ArrayList<>();
                Log.e("list", total_list.toString());
                // removeAll matches by equals, dropping each selected product from the full list.
                total_list.removeAll(jiesuanlist);
                Log.e("list", total_list.toString());
                for (int i = 0; i < total_list.size(); i++) {
                    mMean.add(total_list.get(i));
                }
                Log.e("list", mMean.toString());
                // The selection is emptied only after the removal from total_list and productList,
                // which both read it.
                productList.removeAll(jiesuanlist);
                jiesuanlist.clear();
                // The adapter is handed mMean, a new list holding the remaining products.
                adapter.DataSetChange(mMean);
                // Receives the remaining products, not a selection. Its button label therefore
                // counts all their amounts: remaining amounts 1 and 4 give "结算(5)".
                setpageDelete(mMean);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("tsh", error_msg.toString());
            }
        });
    }

    /**
     * 改变UI界面
     */

    public void changeUI(boolean flag) {
        // True hides the total, shipping text and checkout button and shows the delete button.
        // False restores the checkout layout.
        if (flag) {
            //正在编辑的状态
            songyao_amountView.setVisibility(View.GONE);
            yunfei.setVisibility(View.GONE);
            songyao_jiesuan.setVisibility(View.GONE);
            shanchu_songyao.setVisibility(View.VISIBLE);
        } else {
            //完成的状态
            songyao_amountView.setVisibility(View.VISIBLE);
            yunfei.setVisibility(View.VISIBLE);
            songyao_jiesuan.setVisibility(View.VISIBLE);
            shanchu_songyao.setVisibility(View.GONE);
        }
    }

    /**
     * 删除后的页面设置
     */
    public void setpageDelete(List<SongyaoCartListBean.ShopcartListBean.ProductBean> jiesuanlist) {
        // Same layout rules as setpage, except that the non-empty branch also calls the host and
        // clears the adapter's selection. The empty branch shows the empty-cart view and hides the
        // bottom bar.
        int sum = 0;
        if (jiesuanlist != null && jiesuanlist.size() > 0) {
            songyao_jiesuan.setOnClickListener(new MyOnclickListener());
            songyao_jiesuan.setClickable(true);
            songyao_jiesuan.setBackgroundColor(Color.parseColor("#ff0000"));
            bottombar1.setVisibility(View.VISIBLE);
            selectAll1.setVisibility(View.VISIBLE);
            for (int i = 0; i < jiesuanlist.size(); i++) {
                sum += jiesuanlist.get(i).getAmount();
            }
            rl_content_null.setVisibility(View.GONE);
            songyao_jiesuan.setText("结算(" + sum + ")");
            mCallback.show_songyao();
            // Clears the row selection in the adapter so no row still shows as selected after a
            // delete.
            adapter.disSelectAll();
        } else {
            songyao_jiesuan.setOnClickListener(new MyOnclickListener());
            songyao_jiesuan.setClickable(false);
            songyao_jiesuan.setText("结算");
            songyao_amountView.setText("合计：￥0.0");
            rl_content_null.setVisibility(View.VISIBLE);
            bottombar1.setVisibility(View.GONE);
            selectAll1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen drops all selections and the total before the cart is fetched
        // again. Nothing selected survives leaving the screen.
        total_list.clear();
        jiesuanlist.clear();
        productList.clear();
        songyao_amountView.setText("合计:0.00");
        selectAll1.setChecked(false);
        songyao_jiesuan.setText("结算");
        jiesuanlist.clear();
        // With an empty selection this disables the checkout button, which must happen after its
        // listener is set.
        setpage(jiesuanlist);
        setListener();
        getdata();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host activity implements showBianji_songyao.
        mCallback = (showBianji_songyao) context;
    }

    class MyOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Dispatches on the tapped view's id, so only views registered in setListener or
            // setpage reach these cases.
            switch (v.getId()) {
                case R.id.cartBack:
                    total_list.clear();
                    jiesuanlist.clear();
                    jiesuanlist = null;
                    System.gc();
                    break;
                case R.id.songyao_jiesuan:
                    // With a non-empty selection, products of type "20" go to zhiying and all
                    // others to jiameng. Having both kinds present blocks checkout with a toast.
                    if (jiesuanlist != null && jiesuanlist.size() > 0) {
                        for (int i = 0; i < jiesuanlist.size(); i++) {
                            if (jiesuanlist.get(i).getPharmacy_type().equals("20")) {
                                zhiying.add(jiesuanlist.get(i));
                            } else {
                                jiameng.add(jiesuanlist.get(i));
                            }
                        }
                        if (zhiying.size() > 0 && jiameng.size() > 0) {
                            Toast.makeText(getActivity(), "单体店与直营店不能同时结算", Toast.LENGTH_SHORT).show();
                            zhiying.clear();
                            jiameng.clear();
                        } else {
                            double prise = 0;
                            Intent i = new Intent(getActivity(), SongyaoPayOrderActivity.class);
                            Bundle data = new Bundle();
                            // The selection list itself goes into the Bundle, so its runtime list
                            // type and its products must be Serializable.
                            data.putSerializable("list", (Serializable) jiesuanlist);
                            for (int z = 0; z < jiesuanlist.size(); z++) {
                                // Recomputes the price the same way as setPrise(2), formatted with
                                // "#0.00": 7.5 becomes "7.50".
                                prise = sum(prise, mul(jiesuanlist.get(z).getAmount(), jiesuanlist.get(z).getPrice()));
                            }
                            data.putString("price", new DecimalFormat("#0.00").format(prise));
                            data.putString("tag", "");
                            i.putExtras(data);
                            startActivity(i);
                            // Empties the stored shouhuoAddress right after the payment screen is
                            // started.
                            SPUtils.putString(getActivity(), "shouhuoAddress", "");
                            // Cleared after a successful split as well. Otherwise products would
                            // pile up across taps and a later checkout could be wrongly refused as
                            // mixed.
                            zhiying.clear();
                            jiameng.clear();
                        }
                    } else {
                        Toast.makeText(getActivity(), "您还没选择商品", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.shanchu_songyao:
                    // Opens a confirmation dialog. Deletion only starts from its confirm button.
                    dialog = new CustomDialog(getActivity(), R.style.customDialog, R.layout.custome_dialog);
                    dialog.show();
                    final TextView cancelbtn = (TextView) dialog.findViewById(R.id.cancel);
                    final TextView confirmbtn = (TextView) dialog.findViewById(R.id.ok);
                    TextView text = (TextView) dialog.findViewById(R.id.tv_content);
                    TextView text1 = (TextView) dialog.findViewById(R.id.tv_content1);
                    confirmbtn.setTextColor(getActivity().getResources().getColor(R.color.app_lan));
                    confirmbtn.setBackgroundColor(Color.parseColor("#ffffff"));
                    cancelbtn.setTextColor(getActivity().getResources().getColor(R.color.app_lan));
                    text1.setVisibility(View.VISIBLE);
                    text.setText("確定要刪除该商品？删除后无法恢复!");
                    confirmbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Joins zids with commas and no trailing comma: zids a, b, c become
                            // "a,b,c". An empty selection sends an empty string.
                            buffer = new StringBuffer();
                            for (int i = 0; i < jiesuanlist.size(); i++) {
                                if (i < jiesuanlist.size() - 1) {
                                    buffer.append(jiesuanlist.get(i).getZid()).append(",");
                                } else {
                                    buffer.append(jiesuanlist.get(i).getZid());
                                }
                            }
                            orderDelete(buffer);
                            // The dialog closes right away; the lists change later, in the
                            // request's success callback.
                            dialog.dismiss();
                        }
                    });
                    cancelbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
                case R.id.selectAll1:
                    // Before the first successful load there is no adapter, so the box is forced
                    // back to unchecked.
                    if (adapter == null) {
                        selectAll1.setChecked(false);
                        break;
                    }
                    // ischecked is not changed here; upChecked updates it.
                    if (ischecked) {
                        adapter.selectAll();
                        selectAll1.setChecked(true);
                    } else {
                        adapter.disSelectAll();
                        selectAll1.setChecked(false);
                    }
                    break;
                case R.id.guangguang:
                    // Opens the map screen with the extra "add" set to "kong".
                    Intent i = new Intent(getActivity(), SongyaoMapActivity.class);
                    i.putExtra("add","kong");
                    startActivity(i);
                    break;
            }
        }
    }
    /**
     * Callbacks the host activity must provide. This fragment calls show_songyao when the cart has
     * products and after a delete that leaves products behind.
     */
    public interface showBianji_songyao {
        void show_songyao();

        void songyao_insert();
    }

    public class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int color) {
            super(context, lineWidthDp, color);
        }

        /**
         * 这里决定了分割线的具体位置
         */
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            // The same offsets apply to every position: the first two sides get none and the last
            // two get the line.
            boolean[] booleen = new boolean[4];
            booleen[0] = false;
            booleen[1] = false;
            booleen[2] = true;
            booleen[3] = true;
            return booleen;
        }
    }
}
