/*
 * Shows a flat list of order-detail rows grouped into orders by oid: the first row of each run of
 * equal oids shows a header with the oid, and the last row shows a footer with freight, total,
 * points, promotions and a remark field. Footer data comes from the row itself plus the entry of
 * mBean whose order_info zid equals the row's oid, and typed remarks are written back into that
 * entry. A tap on a quantity button changes the row's p_cnt, posts the new count, then rewrites
 * the tapped holder's footer and reports the new totals through callBackListener. When the server
 * reports zero points, a second request fetches the order's points and passes them on through
 * getJF. Rows with the same oid must be adjacent, or one order gets more than one header and
 * footer.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.prilavan.R;
import com.prilavan.model.ManjianBean;
import com.prilavan.model.PayOrderDetailBean;
import com.prilavan.model.PayOrderGetBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.AddCallBackListener;
import com.prilavan.view.onEdittextCallBackListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单页适配器
 */

public class PayOrderAdapter extends RecyclerView.Adapter<PayOrderAdapter.ViewHolder> {
    Context mContext;
    LayoutInflater mInfalter;
    /**
     * Per-order data; an entry is matched to a row when its order_info zid equals the row's oid,
     * both at bind time and in the remark watcher.
     */
    PayOrderGetBean mBean;
    List<PayOrderDetailBean> list;
    /**
     * Last remark typed into any footer, shared by all rows; it is not kept per order.
     */
    String beizhu;
    private onEdittextCallBackListener editTextCallBackListener;
    Map<String, String> params;
    public AddCallBackListener callBackListener;
    BigDecimal money_card_money;
    String oo;
    /**
     * Points from the most recent quantity response of any row; it starts at 0 and keeps its old
     * value when a response has no integral_price.
     */
    private double jifen = 0.00;

    public PayOrderAdapter(Context context, List<PayOrderDetailBean> zilist, PayOrderGetBean bean) {

        this.mContext = context;
        this.mBean = bean;
        mInfalter = LayoutInflater.from(mContext);
        Fresco.initialize(mContext);
        list = zilist;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.pay_order_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * Keeps the caller's list objects, so later quantity taps write p_cnt into them.
     */
    public void setData(List<PayOrderDetailBean> zilist, PayOrderGetBean bean) {
        this.mBean = bean;
        this.list = zilist;
        money_card_money = BigDecimal.ZERO;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //判断oid是不是和上面一个一样
        if (position != 0 && list.get(position).getOid().equals(list.get(position - 1).getOid())) {
            holder.pay_order_item_r_head.setVisibility(View.GONE);
        } else {
            holder.pay_order_item_r_head.setVisibility(View.VISIBLE);
            holder.pay_order_item_txt_oid.setText(list.get(position).getOid());
        }
        //判断oid是不是和下面一个一样
        if (position != list.size() - 1 && list.get(position).getOid().equals(list.get(position + 1).getOid())) {
            holder.pay_order_item_r_footer.setVisibility(View.GONE);
        } else {

            // Only the entry of this row's order is used. All four promotion rows are hidden
            // first, and that entry's promotions show the rows of their types.
            holder.cuxiao.setVisibility(View.GONE);
            holder.rl_manjian.setVisibility(View.GONE);
            holder.manmian.setVisibility(View.GONE);
            holder.manzeng.setVisibility(View.GONE);
            // Every matching entry is applied in turn, so when several entries share the oid, the
            // later ones overwrite the earlier ones.
            for (int i = 0; i < mBean.getList().size(); i++) {
                if (!mBean.getList().get(i).getOrder_info().getZid().equals(list.get(position).getOid())) {
                    continue;
                }
                if (mBean.getList().get(i).getPromotionList() != null && mBean.getList().get(i).getPromotionList().size() > 0) {
                    for (int m = 0; m < mBean.getList().get(i).getPromotionList().size(); m++) {
                        // Type "1" shows both the promotion row and the discount row with its
                        // title and amount, "2" and "3" show their single rows, and any other type
                        // is ignored; if one type appears twice, the last one's text stays.
                        if (mBean.getList().get(i).getPromotionList().get(m).getPromotion_type().equals("1")) {
                            holder.cuxiao.setVisibility(View.VISIBLE);
                            holder.rl_manjian.setVisibility(View.VISIBLE);
                            holder.cuxiao_context.setText(mBean.getList().get(i).getPromotionList().get(m).getTitle());
                            holder.pay_order_txt_lijian_money.setText(mBean.getList().get(i).getPromotionList().get(m).getDiscout_money());
                        } else if (mBean.getList().get(i).getPromotionList().get(m).getPromotion_type().equals("2")) {
                            holder.manmian.setVisibility(View.VISIBLE);

                            holder.manmian_context.setText(mBean.getList().get(i).getPromotionList().get(m).getTitle());
                        } else if (mBean.getList().get(i).getPromotionList().get(m).getPromotion_type().equals("3")) {
                            holder.manzeng.setVisibility(View.VISIBLE);
                            holder.manzeng_context.setText(mBean.getList().get(i).getPromotionList().get(m).getTitle());
                        }
                    }
                } else {
                    holder.cuxiao.setVisibility(View.GONE);
                    holder.rl_manjian.setVisibility(View.GONE);
                    holder.manmian.setVisibility(View.GONE);
                    holder.manzeng.setVisibility(View.GONE);

                }
            }
            holder.pay_order_item_r_footer.setVisibility(View.VISIBLE);
            //订单运费
            //订单费用
            BigDecimal dd = new BigDecimal(list.get(position).getTransport_costs());
            BigDecimal dd1 = new BigDecimal(list.get(position).getO_money());
            // p_panduan goes through String.valueOf so BigDecimal takes its decimal text, e.g. 1.5
            // becomes "1.5" and is shown as "1.50".
            BigDecimal dd2 = new BigDecimal(String.valueOf(list.get(position).getP_panduan()));

            // "#0.00" always gives at least one integer digit and exactly two decimals, e.g. 0.5
            // shows "0.50" and 12 shows "12.00".
            holder.pay_order_txt_yf_money.setText(new DecimalFormat("#0.00").format(dd));
            holder.pay_order_txt_hj_money.setText(new DecimalFormat("#0.00").format(dd1));
            holder.pay_order_txt_hj_jifen.setText(new DecimalFormat("#0.00").format(dd2));
            // With p_panduan 0 the coupon and freight rows show and the points total is hidden,
            // with p_jifen shown as points earned; any other value hides coupon and freight, shows
            // the points total and shows 0.00 earned.
            if (list.get(position).getP_panduan() == 0) {
                holder.youhuiquan.setVisibility(View.VISIBLE);
                holder.yunfei.setVisibility(View.VISIBLE);
                //不使用积分时候积分合计为0.00即隐藏
                holder.heji_jifen.setVisibility(View.GONE);
                holder.pay_order_txt_jifen_count.setText(list.get(position).getP_jifen() + "享积分");
            } else {
                holder.youhuiquan.setVisibility(View.GONE);
                holder.yunfei.setVisibility(View.GONE);
                holder.heji_jifen.setVisibility(View.VISIBLE);
                holder.pay_order_txt_jifen_count.setText("0.00享积分");
            }
            if (list.get(position).isIsjifen()) {
                holder.heji.setVisibility(View.GONE);
            } else {
                holder.heji.setVisibility(View.VISIBLE);
            }


            // The remark typed in this footer goes into the shared beizhu field and into the
            // order_info of this row's order, which the screen sends as that order's remarks.
            holder.pay_order_item_edit_1.requestFocus();
            // A recycled holder still carries the watcher from its previous bind; removing it
            // keeps edits from writing into that older position's order.
            if (holder.remarkWatcher != null) {
                holder.pay_order_item_edit_1.removeTextChangedListener(holder.remarkWatcher);
            }
            holder.remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Runs after each change, using the position captured when this watcher was
                    // made.
                    beizhu = s.toString();

                    for (int i = 0; i < mBean.getList().size(); i++) {

                        if (mBean.getList().get(i).getOrder_info().getZid().equals(list.get(position).getOid()))
                            mBean.getList().get(i).getOrder_info().setRemarks(beizhu);

                    }


                }
            };
            holder.pay_order_item_edit_1.addTextChangedListener(holder.remarkWatcher);
        }


        //设置传值监听
        if (editTextCallBackListener != null) {
            // Runs on every bind, footer or not, passing the shared beizhu rather than text from
            // this row.
            editTextCallBackListener.hasContent(beizhu, list.get(position).getOid(), position);
        }

        if (list.get(position).getP_img() != null) {
            // NO_CACHE and NO_STORE make Picasso skip reading and writing its memory cache, so
            // each bind loads the image again, resized to 250dp square.
            Picasso.with(mContext)
                    .load(list.get(position).getP_img())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .config(Bitmap.Config.ARGB_8888)
                    .resize(PrilavanUtils.dip2px(mContext, 250), PrilavanUtils.dip2px(mContext, 250))
                    .into(holder.pay_order_item_img_1);

        }


        holder.pay_order_item_txt_p_name.setText(list.get(position).getP_name());
        holder.dingdan_count.setText(list.get(position).getP_cnt());

        //产品价格
        BigDecimal d = new BigDecimal(list.get(position).getP_price());

        holder.product_price.setText(new DecimalFormat("#0.00").format(d));

        Log.e("TRTART", list.get(position).getP_price());
        // Only the exact text "0.00" disables the buttons; "0" or "0.0" leaves them clickable.
        if (list.get(position).getP_price().equals("0.00")) {

            holder.dingdanAdd.setClickable(false);
            holder.dingdanSub.setClickable(false);
        } else {
            holder.dingdanAdd.setClickable(true);
            holder.dingdanSub.setClickable(true);


            holder.dingdanAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The model's count changes before the request, so it keeps the new value even
                    // if the request fails.
                    int addition = Integer.valueOf(list.get(position).getP_cnt()) + 1;


                    list.get(position).setP_cnt(String.valueOf(addition));
                    holder.dingdan_count.setText(list.get(position).getP_cnt());
                    getdata(holder, position);
                }
            });
            holder.dingdanSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int subtraction = Integer.valueOf(list.get(position).getP_cnt());

                    // The count never drops below 1; a tap at 1 sends no request.
                    if (subtraction > 1) {
                        int a = subtraction - 1;
                        list.get(position).setP_cnt(String.valueOf(a));
                        holder.dingdan_count.setText(list.get(position).getP_cnt());
                        getdata(holder, position);
                    }
                }
            });
        }
    }


    /*   提交商品数量变更，并刷新订单金额和促销信息   */
    public void getdata(final ViewHolder holder, final int position) {
        // Serialized into info, e.g. {"orderDetail_id":"<zid>","quantity":"3"}.
        Map<String, String> mapObj = new HashMap<String, String>();
        mapObj.put("orderDetail_id", list.get(position).getZid());
        mapObj.put("quantity", list.get(position).getP_cnt());


        // The params field is shared with getOrderJiFen, and the failure handlers read it when
        // they run, so they report whichever map was built last.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", JSONObject.toJSON(mapObj).toString());

        MyOkHttp.get().post(mContext, ConstantsUtils.DINGDANJIAJIAN, params, new RawResponseHandler() {

            @Override
            public void onFailure(int raw, String error) {
                SendErrorMessage.sendMessage(mContext, error + raw, ConstantsUtils.DINGDANJIAJIAN, params);
                Log.e("TAG", error.toString());
            }

            @Override
            public void onSuccess(int raw, String response) {
                Log.d("PayOrderAdapter", response.toString());

                JSONObject gg = JSON.parseObject(response.toString());
                // Only key 0 is handled; any other key leaves the row unchanged, with no message.
                if (gg.getIntValue("key") == 0) {
                    ManjianBean bean = JSONObject.parseObject(response.toString(), ManjianBean.class);
                    String dd = new DecimalFormat("#0.00").format(gg.getDouble("order_price"));
                    // With no integral_price, the shown points fall back to the shared jifen,
                    // which may come from another row's response.
                    if (gg.getDouble("integral_price") != null) {

                        jifen = gg.getDouble("integral_price");

                    }
                    String ss = new DecimalFormat("#0.00").format(jifen);


                    holder.pay_order_txt_hj_jifen.setText(ss);
                    holder.pay_order_txt_hj_money.setText(dd);

                    // Transport cost is shown as sent, without the two-decimal formatting used at
                    // bind.
                    holder.pay_order_txt_yf_money.setText(bean.getOrder_transport_costs());
                    // Rows are only shown here, not hidden first; with a non-empty list, a
                    // promotion type missing from the response leaves its row as it was before.
                    if (bean.getPromotionList() != null && bean.getPromotionList().size() > 0) {
                        for (int i = 0; i < bean.getPromotionList().size(); i++) {
                            if (bean.getPromotionList().get(i).getPromotion_type().equals("1")) {

                                holder.cuxiao.setVisibility(View.VISIBLE);
                                holder.rl_manjian.setVisibility(View.VISIBLE);
                                holder.cuxiao_context.setText(bean.getPromotionList().get(i).getTitle());
                                holder.pay_order_txt_lijian_money.setText(bean.getPromotionList().get(i).getDiscout_money());
                            } else if (bean.getPromotionList().get(i).getPromotion_type().equals("2")) {
                                holder.manmian.setVisibility(View.VISIBLE);
                                holder.manmian_context.setText(bean.getPromotionList().get(i).getTitle());
                            } else if (bean.getPromotionList().get(i).getPromotion_type().equals("3")) {
                                holder.manzeng.setVisibility(View.VISIBLE);
                                holder.manzeng_context.setText(bean.getPromotionList().get(i).getTitle());

                            }
                        }
                    } else {
                        holder.cuxiao.setVisibility(View.GONE);
                        holder.rl_manjian.setVisibility(View.GONE);
                        holder.manmian.setVisibility(View.GONE);
                        holder.manzeng.setVisibility(View.GONE);

                    }


                    // Receives the raw server strings for price and transport, the row, and the last
                    // known points. AddCallBackListener must have been called before any quantity
                    // tap.
                    callBackListener.updateProduct(gg.getString("order_price"), gg.getString("order_transport_costs"), String.valueOf(position), jifen);
                    // The points query runs only when integral_price is present and exactly 0; a
                    // missing value does not trigger it.
                    if (gg.getDouble("integral_price") != null && gg.getDouble("integral_price") == 0) {
                        getOrderJiFen(holder, position);
                    }


                }
            }
        });


    }

    /**
     * Queries with the oid of the row that asked. The result is shown in that row and passed to
     * getJF.
     */
    public void getOrderJiFen(final ViewHolder holder, final int position) {

        // Unlike getdata, info here is the bare oid, not JSON.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", list.get(position).getOid());

        MyOkHttp.get().post(mContext, ConstantsUtils.ORDERJIFEN, params, new RawResponseHandler() {

            @Override
            public void onSuccess(int raw, String response) {

                JSONObject gg = JSON.parseObject(response.toString());
                // This local jifen hides the field of the same name, so the shared points value is
                // not changed.
                String jifen = new DecimalFormat("#0.00").format(gg.getDouble("value"));
                // Replaces the footer's "享积分" label text with the bare two-decimal number.
                holder.pay_order_txt_jifen_count.setText(jifen);
                callBackListener.getJF(jifen);
            }

            @Override
            public void onFailure(int raw, String error) {
                SendErrorMessage.sendMessage(mContext, error + raw, ConstantsUtils.ORDERJIFEN, params);
                Log.e("TAG", error.toString());
            }


        });

    }


    @Override
    public int getItemCount() {

        return list.size();
    }


    /**
     * Holds the views of one item; the footer views are used only on rows that end an order.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView text_order_cnt;
        RelativeLayout cuxiao;
        TextView cuxiao_context;
        RelativeLayout manzeng;
        TextView manzeng_context;
        RelativeLayout manmian;
        RelativeLayout youhuiquan;
        RelativeLayout yunfei;
        RelativeLayout heji_jifen;
        RelativeLayout heji;
        TextView manmian_context;
        RelativeLayout rl_manjian;
        //优惠金额
        TextView pay_order_txt_lijian_money;
        //总积分
        TextView pay_order_txt_hj_jifen;
        //confirm order item head
        LinearLayout pay_order_item_r_head;

        //confirm order item footer
        RelativeLayout pay_order_item_r_footer;
        //confirm order item
        TextView pay_order_item_txt_oid;
        TextView pay_order_item_txt_p_name;
        ImageView pay_order_item_img_1;
        TextView product_price;


        //底部item_footer
        TextView pay_order_txt_yf_money;//运费
        TextView pay_order_txt_hj_money;//合计
        EditText pay_order_item_edit_1;//留言
        TextView pay_order_txt_jifen_count;//积分


        TextView dingdan_count;
        Button dingdanSub;
        Button dingdanAdd;
        /**
         * Watcher currently attached to the remark field, kept so the next bind can detach it.
         */
        TextWatcher remarkWatcher;

        public ViewHolder(View view) {
            super(view);

            cuxiao = (RelativeLayout) view.findViewById(R.id.cuxiao);
            cuxiao_context = (TextView) view.findViewById(R.id.cuxiao_context);
            manzeng = (RelativeLayout) view.findViewById(R.id.manzeng);
            manzeng_context = (TextView) view.findViewById(R.id.manzeng_context);
            manmian = (RelativeLayout) view.findViewById(R.id.manmian);
            youhuiquan = (RelativeLayout) view.findViewById(R.id.youhuiquan);
            yunfei = (RelativeLayout) view.findViewById(R.id.yunfei);
            heji_jifen = (RelativeLayout) view.findViewById(R.id.heji_jifen);
            heji = (RelativeLayout) view.findViewById(R.id.heji);
            manmian_context = (TextView) view.findViewById(R.id.manmian_context);
            rl_manjian = (RelativeLayout) view.findViewById(R.id.rl_manjian);
            pay_order_txt_lijian_money = (TextView) view.findViewById(R.id.pay_order_txt_lijian_money);
            pay_order_txt_hj_jifen = (TextView) view.findViewById(R.id.pay_order_txt_hj_jifen);

            pay_order_item_r_head = (LinearLayout) view.findViewById(R.id.pay_order_item_r_head);
            pay_order_item_r_footer = (RelativeLayout) view.findViewById(R.id.pay_order_item_r_footer);

            pay_order_item_txt_oid = (TextView) view.findViewById(R.id.pay_order_item_txt_oid);
            pay_order_item_txt_p_name = (TextView) view.findViewById(R.id.pay_order_item_txt_p_name);
            pay_order_item_img_1 = (ImageView) view.findViewById(R.id.pay_order_item_img_1);
            product_price = (TextView) view.findViewById(R.id.pay_order_item_txt_p_price);

            pay_order_txt_yf_money = (TextView) view.findViewById(R.id.pay_order_txt_yf_money);
            pay_order_txt_hj_money = (TextView) view.findViewById(R.id.pay_order_txt_hj_money);
            pay_order_item_edit_1 = (EditText) view.findViewById(R.id.pay_order_item_edit_1);
            pay_order_txt_jifen_count = (TextView) view.findViewById(R.id.pay_order_txt_jifen_count);
            dingdan_count = (TextView) view.findViewById(R.id.dingdan_count);
            dingdanSub = (Button) view.findViewById(R.id.dingdanSub);
            dingdanAdd = (Button) view.findViewById(R.id.dingdanAdd);
        }
    }

    //传值实现
    public void onEditTextCallBackListener(onEdittextCallBackListener listener) {
        // Listener told on every bind of the shared remark, the row's oid and its position.
        this.editTextCallBackListener = listener;
    }

    /**
     * Receives totals after each successful quantity change and the points from getOrderJiFen.
     */
    public void AddCallBackListener(AddCallBackListener listener) {
        this.callBackListener = listener;

    }


}
