/*
 * Shows a user's orders in a RecyclerView where each list entry is one product line of an order,
 * and rows that share an order id are drawn as one visual group. onBindViewHolder hides the order
 * header on every row except the first of a group, and hides the totals footer on every row except
 * the last. It then picks the action buttons and the amount text from the order's status code.
 * Clicks go to a per-row listener that branches on the view id and then on the button's current
 * label, so the labels written during binding decide which action runs. Pay, evaluate, details and
 * logistics open other screens, while confirm receipt, cancel and delete post form requests and
 * call the DingdanRefresh callback on success.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.LogisticsDetailsActivity;
import com.prilavan.activity.OrderDetailsActivity;
import com.prilavan.activity.OrderEvaluateActivity;
import com.prilavan.activity.OrderListActivity;
import com.prilavan.activity.PayOrderActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.OrderListItemBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.DingdanRefresh;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows must arrive with the product lines of one order next to each other. Grouping compares only
 * the order ids of neighbouring positions, so two lines of one order separated by another order
 * are shown as two groups, each with its own header and footer.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * Used to inflate rows, start other screens, show toasts and dialogs, and as the context
     * passed to every MyOkHttp post.
     */
    Context mContext;
    LayoutInflater mInfalter;
    /**
     * Holds the list passed to the constructor by reference: addListValue appends to this same
     * object, and shuaxins replaces it with the caller's list.
     */
    List<OrderListItemBean> mList;
    /**
     * Form fields of the most recent request. Each request builds a new map here, and the failure
     * handlers read this field when they report an error, so they send whatever map was stored
     * last.
     */
    Map<String, String> params;
    /**
     * The confirmation dialog currently shown by delete or cancel. Each new dialog replaces the
     * reference, and the nested callbacks dismiss whichever dialog the field holds when they run.
     */
    CustomDialog dialog;

    public OrderListAdapter(Context context, List<OrderListItemBean> list) {
        mContext = context;
        mInfalter = LayoutInflater.from(mContext);
        // Fresco has to be initialized before any SimpleDraweeView in the inflated rows loads an
        // image. This runs on every construction of the adapter, not once per app.
        Fresco.initialize(mContext);

        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page of rows and redraws everything. New rows are grouped with old ones by
     * the same neighbour comparison, so a page whose first row has the same order id as the
     * previous page's last row joins that group.
     */
    public void addListValue(List<OrderListItemBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Every row uses the single layout order_list_item; viewType is never consulted.
     */
    @Override
    public OrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInfalter.inflate(R.layout.order_list_item, parent, false);

        return new OrderListAdapter.ViewHolder(view);
    }

    /**
     * Visibility is set explicitly in every branch of the header and footer checks because holders
     * are recycled. A holder that showed a header for one order may be rebound to a middle row of
     * another order.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        /*
        组标题：同一订单只在第一条显示订单号和状态
         */
        if (position == 0) {
            // Position 0 has no predecessor, so it always starts a group and shows the order id
            // and status text.
            holder.order_list_r_1.setVisibility(View.VISIBLE);
            holder.text_order_oid.setText(mList.get(position).getOrder_id());
            holder.text_order_status.setText(mList.get(position).getOrder_type());
        } else if (mList.get(position).getOrder_id().equals(mList.get(position - 1).getOrder_id())) {
            // The row above has the same order id, so this row continues a group and its header is
            // hidden. Example: ids A, A, B give header shown, hidden, shown.
            holder.order_list_r_1.setVisibility(View.GONE);
        } else {
            holder.order_list_r_1.setVisibility(View.VISIBLE);
            holder.text_order_oid.setText(mList.get(position).getOrder_id());
            holder.text_order_status.setText(mList.get(position).getOrder_type());
        }

        // The footer check mirrors the header check. The last position has no successor and always
        // closes a group; any other row shows the footer and item count only when the next row
        // belongs to another order. For ids A, A, B the footer is hidden, shown, shown.
        if (position == mList.size()-1) {
            holder.order_list_r_3.setVisibility(View.VISIBLE);
            holder.order_list_r_5.setVisibility(View.VISIBLE);
            // The count text is written only on footer rows; on rows with a hidden footer the
            // recycled text stays but is not visible.
            holder.text_order_cnt.setText(mList.get(position).getOrder_cnt());
        } else if (mList.get(position).getOrder_id().equals(mList.get(position+1).getOrder_id())) {
            holder.order_list_r_3.setVisibility(View.GONE);
            holder.order_list_r_5.setVisibility(View.GONE);
        } else {
            holder.order_list_r_3.setVisibility(View.VISIBLE);
            holder.order_list_r_5.setVisibility(View.VISIBLE);
            holder.text_order_cnt.setText(mList.get(position).getOrder_cnt());
        }

        /*
        按订单状态设置按钮和金额：
        0 时显示(去付款, 取消订单)
        40 时显示(确认收货, 查看物流)
        70 时显示(评价)
        80 时显示(删除订单)
        其余状态不显示按钮
        */

        if ("0".equals(mList.get(position).getOrder_type_code())) {

            // Status 0: btn_1 reads 去付款 and btn_2 reads 取消订单. MyOnClickLister matches these exact
            // strings to start payment or cancellation.
            holder.order_list_btn_1.setVisibility(View.VISIBLE);
            holder.order_list_btn_1.setText("去付款");
            holder.order_list_btn_1.setTextColor(Color.parseColor("#FFFFFF"));
            holder.order_list_btn_2.setVisibility(View.VISIBLE);
            holder.order_list_btn_2.setText("取消订单");
            holder.order_list_btn_2.setTextColor(Color.parseColor("#000000"));
            // 总金额（含运费）
            double yungei = Double.valueOf(mList.get(position).getOrder_money())+Double.valueOf(mList.get(position).getYungei());
            // The yungei sum above is computed before this check in every case, and Double.valueOf
            // throws NumberFormatException on non-numeric money or shipping text and
            // NullPointerException on null. This branch tests for exactly 0.0 and prints the
            // points value without a DecimalFormat, so 25.0 points shows as 25.0享积分, where other
            // statuses show 25.00享积分.
            if (mList.get(position).getIntegral_price()==0.0){
                // Example: order_money "12.5" and yungei "6" sum to 18.5, which #0.00 prints as
                // ¥18.50. The leading 0 keeps one digit before the point, so 0.5 prints as 0.50.
                holder.text_order_money.setText("¥"+new DecimalFormat("#0.00").format(yungei));
            }else {
                holder.text_order_money.setText(mList.get(position).getIntegral_price()+"享积分");
            }


        } else if ("10".equals(mList.get(position).getOrder_type_code()) || "30".equals(mList.get(position).getOrder_type_code())) {

            // Statuses 10 and 30 hide btn_1 in both branches and also hide btn_2, so these rows
            // offer no action buttons.
            if( "10".equals(mList.get(position).getOrder_type_code())){
                holder.order_list_btn_1.setVisibility(View.GONE);
            }else {
                holder.order_list_btn_1.setVisibility(View.GONE);
            }
            holder.order_list_btn_2.setVisibility(View.GONE);
            // 总金额（含运费）
            if (mList.get(position).getIntegral_price()>0.0){
                // A positive points price takes precedence over cash. For example, 30 points
                // prints as 30.00享积分, and the money and shipping strings are not parsed at all in
                // this branch.
                holder.text_order_money.setText(new DecimalFormat("0.00").format(mList.get(position).getIntegral_price()) + "享积分");
            }else {
                // The cash total is order money plus shipping, both parsed from strings. For these
                // statuses it is reached only when the points price is zero or negative.
                double yungei = Double.valueOf(mList.get(position).getOrder_money()) + Double.valueOf(mList.get(position).getYungei());
                holder.text_order_money.setText("¥" + new DecimalFormat("#0.00").format(yungei));
            }

        } else if ("40".equals(mList.get(position).getOrder_type_code())) {

            // Status 40: btn_1 confirms receipt and btn_2 opens logistics, matched by label in
            // MyOnClickLister.
            holder.order_list_btn_1.setVisibility(View.VISIBLE);
            holder.order_list_btn_1.setText("确认收货");
            holder.order_list_btn_1.setTextColor(Color.parseColor("#FFFFFF"));
            holder.order_list_btn_2.setVisibility(View.VISIBLE);
            holder.order_list_btn_2.setText("查看物流");
            holder.order_list_btn_2.setTextColor(Color.parseColor("#000000"));
            // btn_3 gets a label and colour but stays hidden. The click switch has no case for
            // btn_3, so its label 申请退单 triggers nothing.
            holder.order_list_btn_3.setVisibility(View.GONE);
            holder.order_list_btn_3.setText("申请退单");
            holder.order_list_btn_3.setTextColor(Color.parseColor("#FFFFFF"));
            holder.order_list_btn_2.setBackgroundResource(R.drawable.button_white);

            // 总金额（含运费）
            if (mList.get(position).getIntegral_price()>0.0){
                holder.text_order_money.setText(new DecimalFormat("0.00").format(mList.get(position).getIntegral_price())+"享积分");
            }else {
                double yungei = Double.valueOf(mList.get(position).getOrder_money())+Double.valueOf(mList.get(position).getYungei());
                holder.text_order_money.setText("¥"+new DecimalFormat("#0.00").format(yungei));
            }


        } else if ("70".equals(mList.get(position).getOrder_type_code())) {
            // Status 70 leaves one visible button, 评价, which opens the evaluation screen.
            holder.order_list_btn_1.setVisibility(View.VISIBLE);
            holder.order_list_btn_1.setText("评价");
            holder.order_list_btn_1.setTextColor(Color.parseColor("#FFFFFF"));
            holder.order_list_btn_2.setVisibility(View.GONE);
            holder.order_list_btn_3.setVisibility(View.GONE);
            holder.order_list_btn_3.setText("申请退单");
            holder.order_list_btn_3.setTextColor(Color.parseColor("#FFFFFF"));
            if (mList.get(position).getIntegral_price()>0.0){
                holder.text_order_money.setText(new DecimalFormat("0.00").format(mList.get(position).getIntegral_price())+"享积分");
            }else {
                double yungei = Double.valueOf(mList.get(position).getOrder_money())+Double.valueOf(mList.get(position).getYungei());
                holder.text_order_money.setText("¥"+new DecimalFormat("#0.00").format(yungei));
            }


        } else if ("80".equals(mList.get(position).getOrder_type_code())) { // 删除订单

            // Status 80 shows only 删除订单; the click handler asks for confirmation before sending
            // any request.
            holder.order_list_btn_1.setVisibility(View.VISIBLE);
            holder.order_list_btn_1.setText("删除订单");
            holder.order_list_btn_1.setTextColor(Color.parseColor("#ffffff"));
            holder.order_list_btn_2.setVisibility(View.GONE);

            if (mList.get(position).getIntegral_price()>0.0){
                holder.text_order_money.setText(new DecimalFormat("0.00").format(mList.get(position).getIntegral_price())+"享积分");
            }else {
                double yungei = Double.valueOf(mList.get(position).getOrder_money())+Double.valueOf(mList.get(position).getYungei());
                holder.text_order_money.setText("¥"+new DecimalFormat("#0.00").format(yungei));
            }


        } else if ("50".equals(mList.get(position).getOrder_type_code())) {

            // Statuses 50, 60 and -1 hide both main buttons and show only the amount, by the same
            // points-or-cash rule as the branches above.
            holder.order_list_btn_1.setVisibility(View.GONE);
            holder.order_list_btn_2.setVisibility(View.GONE);
            if (mList.get(position).getIntegral_price()>0.0){
                holder.text_order_money.setText(new DecimalFormat("0.00").format(mList.get(position).getIntegral_price())+"享积分");
            }else {
                double yungei = Double.valueOf(mList.get(position).getOrder_money())+Double.valueOf(mList.get(position).getYungei());
                holder.text_order_money.setText("¥"+new DecimalFormat("#0.00").format(yungei));
            }


        } else if ("60".equals(mList.get(position).getOrder_type_code())) {

            // Same display as status 50: no buttons, amount only.
            holder.order_list_btn_1.setVisibility(View.GONE);
            holder.order_list_btn_2.setVisibility(View.GONE);
            if (mList.get(position).getIntegral_price()>0.0){
                holder.text_order_money.setText(new DecimalFormat("0.00").format(mList.get(position).getIntegral_price())+"享积分");
            }else {
                double yungei = Double.valueOf(mList.get(position).getOrder_money())+Double.valueOf(mList.get(position).getYungei());
                holder.text_order_money.setText("¥"+new DecimalFormat("#0.00").format(yungei));
            }


        } else if ("-1".equals(mList.get(position).getOrder_type_code())) {

            holder.order_list_btn_1.setVisibility(View.GONE);
            holder.order_list_btn_2.setVisibility(View.GONE);
            if (mList.get(position).getIntegral_price()>0.0){
                holder.text_order_money.setText(new DecimalFormat("0.00").format(mList.get(position).getIntegral_price())+"享积分");
            }else {
                double yungei = Double.valueOf(mList.get(position).getOrder_money())+Double.valueOf(mList.get(position).getYungei());
                holder.text_order_money.setText("¥"+new DecimalFormat("#0.00").format(yungei));
            }

        }


        // 订单商品信息
        holder.product_img.setImageURI(mList.get(position).getProduct_img());
        // Product fields are filled on every row because each row is one product line of its
        // order. The header and footer, by contrast, appear once per group.
        holder.product_title.setText(mList.get(position).getProduct_title());
        holder.product_price.setText(mList.get(position).getProduct_price());
        holder.product_cnt.setText(mList.get(position).getProduct_cnt());

        // A new listener is created on each bind and captures this position and holder. At click
        // time it reads mList at that captured position and the holder's current button text.
        holder.item_click.setOnClickListener(new MyOnClickLister(position, holder));
        holder.order_list_btn_1.setOnClickListener(new MyOnClickLister(position, holder));
        holder.order_list_btn_2.setOnClickListener(new MyOnClickLister(position, holder));
        holder.order_list_btn_3.setOnClickListener(new MyOnClickLister(position, holder));

    }

    /**
     * One item per product line, not per order, so an order with three products counts as three.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Holds the views of one row: the header (order id and status), the product line, the footer
     * (count and amount) and three action buttons. Which of these are visible is decided entirely
     * in onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout order_list_r_1; // 订单标头
        RelativeLayout order_list_r_3; // 全部金额
        RelativeLayout order_list_r_5; // 金额

        Button order_list_btn_1;
        Button order_list_btn_2;
        Button order_list_btn_3;

        /**
         * Header text views, filled only on rows that start a group.
         */
        TextView text_order_oid;
        TextView text_order_status;
        TextView text_order_cnt;
        TextView text_order_money;

        SimpleDraweeView product_img;
        TextView product_title;
        TextView product_price;
        TextView product_cnt;

        /**
         * The row area whose click opens the order details screen.
         */
        RelativeLayout item_click;

        public ViewHolder(View itemView) {
            super(itemView);

            order_list_r_1 = (RelativeLayout) itemView.findViewById(R.id.order_list_r_1);
            order_list_r_3 = (RelativeLayout) itemView.findViewById(R.id.order_list_r_3);
            order_list_r_5 = (RelativeLayout) itemView.findViewById(R.id.order_list_r_5);

            order_list_btn_1 = (Button) itemView.findViewById(R.id.order_list_btn_1);
            order_list_btn_2 = (Button) itemView.findViewById(R.id.order_list_btn_2);
            order_list_btn_3 = (Button) itemView.findViewById(R.id.order_list_btn_3);

            text_order_oid = (TextView) itemView.findViewById(R.id.order_list_item_txt_1);
            // 订单状态，每一个订单都需要
            text_order_status = (TextView) itemView.findViewById(R.id.order_list_item_txt_2);
            // 订单商品总件数、总金额，每一个订单都需要
            text_order_cnt = (TextView) itemView.findViewById(R.id.order_list_item_txt_61);
            text_order_money = (TextView) itemView.findViewById(R.id.order_list_item_txt_7);
            // 订单商品，可能含有多个
            product_img = (SimpleDraweeView) itemView.findViewById(R.id.order_list_img_2);
            product_title = (TextView) itemView.findViewById(R.id.order_list_item_txt_3);
            product_price = (TextView) itemView.findViewById(R.id.order_list_item_txt_4);
            product_cnt = (TextView) itemView.findViewById(R.id.order_list_item_txt_5);


            item_click = (RelativeLayout) itemView.findViewById(R.id.item_click);

        }
    }

    /**
     * Per-row click handler shared by the row body and all three buttons, which onClick tells
     * apart by view id.
     */
    class MyOnClickLister implements View.OnClickListener {

        /**
         * Adapter position at bind time, used to index mList when the click happens.
         */
        int mPosition;
        /**
         * Read for the buttons' current labels, which binding set from the status code.
         */
        ViewHolder mHolder;

        public MyOnClickLister(int position, ViewHolder holder) {
            mPosition = position;
            mHolder = holder;
        }

        @Override
        public void onClick(final View v) {
            // Dispatches by view id. btn_3 has no case, so its clicks pass through the switch with
            // no effect.
            switch (v.getId()) {
                case R.id.item_click:
                    // The details screen gets the order id as zid, the status text as type and the
                    // numeric status code as status.
                    Intent intent=new Intent(mContext,OrderDetailsActivity.class);
                    intent.putExtra("zid",mList.get(mPosition).getOrder_id());
                    intent.putExtra("type",mList.get(mPosition).getOrder_type());
                    intent.putExtra("status",mList.get(mPosition).getOrder_type_code());
                    mContext.startActivity(intent);

                    break;
                case R.id.order_list_btn_1:
                    // btn_1's action is chosen by comparing its label with the exact strings set
                    // in onBindViewHolder. Changing a label there without changing it here leaves
                    // that button with no action.
                    if (mHolder.order_list_btn_1.getText().equals("去付款")) {
                        Intent intent1 = new Intent(mContext, PayOrderActivity.class);
                        Bundle bundle = new Bundle();
                        // address is put as an empty string and the order id as oids, both in a
                        // Bundle attached to the intent.
                        bundle.putSerializable("address", "");
                        bundle.putString("oids", mList.get(mPosition).getOrder_id());
                        intent1.putExtras(bundle);
                        mContext.startActivity(intent1);
                    } else if (mHolder.order_list_btn_1.getText().equals("确认收货")) {
                        // Confirm receipt posts the order id as mh_order_info.zid, together with
                        // the key_id and key_secret entries that every request in this class
                        // sends.
                        params = new HashMap<>();
                        params.put("key_id", "YOUR_KEY_ID");
                        params.put("key_secret", "YOUR_KEY_SECRET");
                        params.put("mh_order_info.zid", mList.get(mPosition).getOrder_id());
                        MyOkHttp.get().post(mContext, ConstantsUtils.BaseURL + "myorder_receive_json.html", params, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                // Any call to onSuccess counts as received. The body is not parsed
                                // here, unlike the delete and cancel flows, which check its key
                                // field.
                                Toast.makeText(mContext, "收货成功！", Toast.LENGTH_SHORT).show();
                                // Opens a fresh order list screen with extras position 0, tag
                                // epures_xiaofei and show 2, then finishes the activity held in
                                // OrderListActivity.instence when one is set.
                                final Intent intent = new Intent(mContext,OrderListActivity.class);
                                intent.putExtra("position", "0");
                                intent.putExtra("tag", "epures_xiaofei");
                                intent.putExtra("show", "2");
                                mContext.startActivity(intent);
                                // 结束原订单列表界面
                                if (OrderListActivity.instence != null) {
                                    OrderListActivity.instence.finish();
                                }
                                // mCallback must have been set through DindanRefresh before this
                                // runs, or the call throws NullPointerException. The same holds
                                // for the delete and cancel success paths.
                                mCallback.shuaxin();
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                Toast.makeText(mContext, "收货失败！", Toast.LENGTH_SHORT).show();
                                // The message is error_msg joined directly to the status code, so
                                // "timeout" with status 500 is reported as timeout500. The report
                                // also carries the endpoint and the params field.
                                SendErrorMessage.sendMessage(mContext,error_msg + statusCode,ConstantsUtils.BaseURL + "myorder_receive_json.html",params);
                                Log.e("TAG",error_msg.toString() );
                            }
                        });
                    } else if (mHolder.order_list_btn_1.getText().equals("评价")) {
                        // The evaluation screen takes the order id as oid and the fixed tag
                        // shangcheng.
                        Intent in = new Intent(mContext, OrderEvaluateActivity.class);
                        in.putExtra("oid",mList.get(mPosition).getOrder_id());
                        in.putExtra("tag","shangcheng");
                        mContext.startActivity(in);
                    } else if (mHolder.order_list_btn_1.getText().equals("删除订单")) {

                        // Delete and cancel build the same styled dialog from custome_dialog; they
                        // differ only in the prompt text and in what ok does. Tapping cancel just
                        // dismisses it.
                        dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.custome_dialog);
                        dialog.show();

                        final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                        final TextView ok = (TextView) dialog.findViewById(R.id.ok);

                        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                        TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
                        ok.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                        ok.setBackgroundColor(Color.parseColor("#ffffff"));
                        cancel.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                        // tv_content1 is made visible and tv_content gets the warning text;
                        // nothing is sent until ok is tapped.
                        tv_content1.setVisibility(View.VISIBLE);
                        tv_content.setText("确定要删除订单?删除订单后不可恢复哦");
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delete is two requests in sequence. return_order_all_json runs
                                // first, and only after it answers with key 0 does
                                // myorder_delete_json run.
                                params = new HashMap<String, String>();
                                params.put("key_id", "YOUR_KEY_ID");
                                params.put("key_secret", "YOUR_KEY_SECRET");
                                params.put("mh_order_info.zid", mList.get(mPosition).getOrder_id());
                                MyOkHttp.get().post(mContext, ConstantsUtils.BaseURL + "return_order_all_json.html", params, new RawResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, final String response) {
                                        // A non-zero key ends the flow here, so the second request
                                        // is never sent and the callback is not invoked.
                                        if (JSON.parseObject(response.toString()).getIntValue("key") != 0) {
                                            Toast.makeText(mContext, "【删除订单】失败！", Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            return;
                                        }
                                        // The params field is rebuilt with the same three entries
                                        // before the second post, so a failure report for the
                                        // delete endpoint carries this new map.
                                        params = new HashMap<String, String>();
                                        params.put("key_id", "YOUR_KEY_ID");
                                        params.put("key_secret", "YOUR_KEY_SECRET");
                                        params.put("mh_order_info.zid", mList.get(mPosition).getOrder_id());
                                        MyOkHttp.get().post(mContext, ConstantsUtils.BaseURL + "myorder_delete_json.html", params, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                // Same key check as the first step. Only key 0 from
                                                // both endpoints reaches the success toast and the
                                                // refresh.
                                                if (JSON.parseObject(response.toString()).getIntValue("key") != 0) {
                                                    dialog.dismiss();
                                                    Toast.makeText(mContext, "【删除订单】失败！", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                dialog.dismiss();
                                                Toast.makeText(mContext, "【删除订单】成功！", Toast.LENGTH_SHORT).show();
                                                // The adapter's own list is not touched here. Rows
                                                // change only when the callback's owner supplies new
                                                // data, for example through shuaxins.
                                                mCallback.shuaxin();
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String error_msg) {
                                                Toast.makeText(mContext, "【删除订单】失败！", Toast.LENGTH_SHORT).show();
                                                dialog.dismiss();
                                                SendErrorMessage.sendMessage(mContext,error_msg + statusCode,ConstantsUtils.BaseURL + "myorder_delete_json.html",params);
                                                Log.e("TAG",error_msg.toString() );
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(int statusCode, String error_msg) {
                                        // A failure of the first step also ends the flow; its
                                        // report names return_order_all_json and the params sent
                                        // to it.
                                        Toast.makeText(mContext, "【删除订单】失败！", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        SendErrorMessage.sendMessage(mContext,error_msg + statusCode,ConstantsUtils.BaseURL + "return_order_all_json.html",params);
                                        Log.e("TAG",error_msg.toString() );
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

                    }
                    break;
                case R.id.order_list_btn_2:
                    // btn_2 is also dispatched by label: 取消订单 comes from status 0 and 查看物流 from
                    // status 40.
                    if (mHolder.order_list_btn_2.getText().equals("取消订单")) {
                        dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.custome_dialog);
                        dialog.show();

                        final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                        final TextView ok = (TextView) dialog.findViewById(R.id.ok);

                        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                        TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
                        ok.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                        ok.setBackgroundColor(Color.parseColor("#ffffff"));
                        cancel.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                        tv_content1.setVisibility(View.VISIBLE);
                        tv_content.setText("确定要取消订单?取消订单后不可恢复哦");
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancellation is a single post to myorder_cancel_json carrying
                                // the order id and the same key entries.
                                params = new HashMap<String, String>();
                                params.put("key_id", "YOUR_KEY_ID");
                                params.put("key_secret", "YOUR_KEY_SECRET");
                                params.put("mh_order_info.zid", mList.get(mPosition).getOrder_id());
                                MyOkHttp.get().post(mContext, ConstantsUtils.BaseURL + "myorder_cancel_json.html", params, new RawResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, String response) {
                                        JSONObject jsonObject = JSON.parseObject(response.toString());
                                        // Only a "key" of 0 counts as success. Any other value
                                        // closes the dialog and shows a failure message. fastjson's
                                        // getIntValue also yields 0 when "key" is missing, so a
                                        // body without it is treated as success.
                                        if (jsonObject.getIntValue("key") == 0) {
                                            Toast.makeText(mContext, "取消订单成功！", Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            mCallback.shuaxin();
                                        } else {
                                            Toast.makeText(mContext, "【取消订单】失败！", Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, String error_msg) {
                                        Toast.makeText(mContext, "【取消订单】失败！", Toast.LENGTH_SHORT).show();
                                        SendErrorMessage.sendMessage(mContext,error_msg + statusCode,ConstantsUtils.BaseURL + "myorder_cancel_json.html",params);
                                        Log.e("TAG",error_msg.toString() );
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
                    } else if (mHolder.order_list_btn_2.getText().equals("查看物流")) {
                        // intent is the local declared in the item_click case. All cases of a
                        // switch share one block scope, so it is reused here and assigned before
                        // use.
                        intent = new Intent(mContext, LogisticsDetailsActivity.class);
                        intent.putExtra("zid",mList.get(mPosition).getOrder_id());
                        // The logistics screen gets the order id as zid and this row's product
                        // image URI as img.
                        intent.putExtra("img",mList.get(mPosition).getProduct_img());

                        mContext.startActivity(intent);
                    }
                    break;
            }
        }


    }

    /**
     * Receives shuaxin() after a confirm, cancel or delete succeeds; it stays null until
     * DindanRefresh is called.
     */
    private DingdanRefresh mCallback;
    /**
     * Replaces the whole list with the caller's list object and rebinds all rows. Later
     * addListValue calls append to this new list.
     */
    public void shuaxins(List<OrderListItemBean> list){
        this.mList = list;
        notifyDataSetChanged();
    }
    /**
     * Registers the refresh listener used by all three server actions; it has to be set before any
     * of those actions can succeed.
     */
    public void DindanRefresh(DingdanRefresh callback){
        this.mCallback = callback;
    }
}
