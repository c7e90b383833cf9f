/*
 * Binds the order-confirmation rows of a RecyclerView from a list of cart products. Consecutive
 * products that share a yaofang name form one block: the block's first row shows the header, and
 * its last row shows a footer with the block's total and a note field. A TextWatcher writes the
 * note typed into a footer back into that row's product, and the add and subtract buttons change
 * the product's amount in the same list. After each amount change, setdata reports the new amount
 * and a total through the AddCallBackListener and every row is redrawn, so footer totals are
 * recomputed on the next bind.
 */
package com.prilavan.adapter.songyao;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.view.AddCallBackListener;
import com.prilavan.view.SubCallBackListener;
import com.prilavan.view.onEdittextCallBackListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单适配器
 */

public class SongyaoPayOrderAdapter extends RecyclerView.Adapter<SongyaoPayOrderAdapter.ViewHolder> {


    /**
     * Shared with the caller by reference. Binding writes marks and amounts straight into these
     * product objects, and setData swaps in a new list.
     */
    List<SongyaoCartListBean.ShopcartListBean.ProductBean> list;
    LayoutInflater mInfalter;

    Context mContext;
    //存储订单对象list
    List<SongyaoCartListBean.ShopcartListBean.ProductBean> newList;
    private onEdittextCallBackListener editTextCallBackListener;
    public AddCallBackListener callBackListener;
    public SubCallBackListener subcallBackListener;
    /**
     * Text of the last note edited in any footer row; each edit also stores it on the product at
     * that row.
     */
    String beizhu;

    public SongyaoPayOrderAdapter(Context context, List<SongyaoCartListBean.ShopcartListBean.ProductBean> tempList) {

        mContext = context;
        mInfalter = LayoutInflater.from(context);
        // Fresco must be initialized before inflating layouts that contain a SimpleDraweeView, and
        // every row holds one.
        Fresco.initialize(mContext);
        newList = new ArrayList<>();
        list = tempList;
    }

    @Override
    public SongyaoPayOrderAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.songyao_pay_order_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SongyaoPayOrderAdapter.ViewHolder holder, final int position) {

        //默认EditText不显示添加前文
        holder.pay_order_item_edit_1.setFocusable(false);
        //不显示用户添加商品的数量
        holder.text_order_cnt.setVisibility(View.GONE);

        holder.pay_order_item_txt_51.setVisibility(View.GONE);


        // The header shows only on the first row of a run of equal yaofang names. For example,
        // names A, A, B give headers on rows 0 and 2 and none on row 1. Position 0 is tested
        // first, so position - 1 is never -1.
        if ((position != 0) && (((list)
                .get(position).getYaofangName())
                .equals((list).get(position - 1).getYaofangName()))) {
            holder.pay_order_item_r_head.setVisibility(View.GONE);

        } else {
            holder.pay_order_item_r_head.setVisibility(View.VISIBLE);

        }
        // Detach the watcher left by this holder's previous bind before setText. Otherwise loading
        // this row's mark would fire the old watcher and write the text onto the product of the
        // row the holder showed before.
        if (holder.markWatcher != null) {
            holder.pay_order_item_edit_1.removeTextChangedListener(holder.markWatcher);
        }
        holder.pay_order_item_edit_1.setText(list.get(position).getMark());
        // The last row always closes a block, and the position + 1 lookup below is only safe for
        // earlier rows.
        if (position != list.size() - 1) {

            if ((((list).get(position).getYaofangName())
                    .equals((list).get(position + 1).getYaofangName()))) {
                // A row followed by one of the same name gets no footer and no note watcher.
                holder.pay_order_item_r_footer.setVisibility(View.GONE);
            } else {
                holder.pay_order_item_r_footer.setVisibility(View.VISIBLE);
                holder.pay_order_item_edit_1.requestFocus();
                //订单总金额
                double tmpTotal = 0;
                // The total sums every product in the whole list whose name equals this row's, not
                // only the adjacent run. Each line's price times amount is rounded to two decimals
                // before adding: price 12.5 and amount 3 give 37.50, added as 37.5.
                for (int i = 0; i < list.size(); i++) {
                    if ((list).get(i).getYaofangName().equals((list)
                            .get(position).getYaofangName())) {
                        BigDecimal price = new BigDecimal(list.get(i).getPrice());
                        BigDecimal quantity = new BigDecimal(list.get(i).getAmount());
                        tmpTotal += Double.valueOf(new DecimalFormat("#0.00").format(price.multiply(quantity)));
                    }
                }
                holder.tv_heji.setText("¥" + new DecimalFormat("#0.00").format(tmpTotal));
                // The watcher stores the note on the footer row's product, so each block keeps one
                // note, on its last item.
                holder.pay_order_item_edit_1.addTextChangedListener(holder.markWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                         beizhu = s.toString();
                        list.get(position).setMark(beizhu);

                    }
                });


            }
        } else {
            // The final row has no next row to compare with, so it always takes the footer path
            // with the same total and watcher as above.
            holder.pay_order_item_r_footer.setVisibility(View.VISIBLE);
            holder.pay_order_item_edit_1.requestFocus();
            //订单总金额
            double tmpTotal = 0;
            for (int i = 0; i < list.size(); i++) {
                if ((list).get(i).getYaofangName().equals((list)
                        .get(position).getYaofangName())) {
                    BigDecimal price = new BigDecimal(list.get(i).getPrice());
                    BigDecimal quantity = new BigDecimal(list.get(i).getAmount());
                    tmpTotal += Double.valueOf(new DecimalFormat("#0.00").format(price.multiply(quantity)));
                }
            }
            holder.tv_heji.setText("¥" + new DecimalFormat("#0.00").format(tmpTotal));
            holder.pay_order_item_edit_1.addTextChangedListener(holder.markWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    beizhu = s.toString();
                    list.get(position).setMark(beizhu);

                }
            });
        }
        holder.songyao_dingdan_count.setText(list.get(position).getAmount() + "");
        holder.pay_order_item_edit_1.setFocusable(false);
        holder.pay_order_item_txt_11.setText(list.get(position).getYaofangName());
        //加载商品图片
        if (list.get(position).getImg() != null) {
            // Images bypass Picasso's memory cache for both reading and storing, use ARGB_8888, and
            // are resized to a 250dp square. When img is null, the launcher icon is shown.
            Picasso.with(mContext)
                    .load(list.get(position).getImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).config(Bitmap.Config.ARGB_8888).resize(PrilavanUtils.dip2px(mContext, 250), PrilavanUtils.dip2px(mContext, 250))
                    .into(holder.pay_order_item_img_1);


        } else {
            // Cancelling drops any load still running for a recycled holder, so it cannot later
            // replace the launcher icon set next.
            Picasso.with(mContext).cancelRequest(holder.pay_order_item_img_1);
            holder.pay_order_item_img_1.setImageResource(R.mipmap.ic_launcher);
        }
        holder.pay_order_item_txt_p_name.setText(list.get(position).getTitle());

        DecimalFormat df = new DecimalFormat("#0.00");
        // The price shows with two decimals and no currency sign, e.g. 8 becomes 8.00.
        holder.product_price.setText(df.format(list.get(position).getPrice()));

        // The note field is bound non-focusable; a tap makes it focusable and gives it focus so
        // the user can type.
        holder.pay_order_item_edit_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.pay_order_item_edit_1.setFocusable(true);
                holder.pay_order_item_edit_1.setFocusableInTouchMode(true);
                holder.pay_order_item_edit_1.requestFocus();


            }
        });
        // Adds one to the product's amount in the shared list, then reports the new amount and a
        // total to the listener.
        holder.songyao_dingdanAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amount = list.get(position).getAmount();
                amount++;
                list.get(position).setAmount(amount);
                holder.songyao_dingdan_count.setText(String.valueOf(list.get(position).getAmount()));

                BigDecimal price = new BigDecimal(list.get(position).getPrice());
                BigDecimal quantity = new BigDecimal(list.get(position).getAmount());
                // The reported total is the transport cost plus the rounded line price. Example:
                // price 10, amount 3 and transports 5 give 30.00, so tmpTotal is 35.0 and the
                // string sent is 35.00.
                double tmpTotal = list.get(position).getTransports() + Double.valueOf(new DecimalFormat("#0.00").format(price.multiply(quantity)));
                setdata(list.get(position).getAmount(), position, new DecimalFormat("#0.00").format(tmpTotal), list);
                //更改添加减少后，扔到方法中改变数字和总价
                //单个商品的总价格
                holder.tv_heji.setText(new DecimalFormat("#0.00").format(price.multiply(quantity)));

                // Redrawing all rows rebinds the footer, which recomputes the block total from the
                // updated amounts and replaces the line price written just above.
                notifyDataSetChanged();
            }
        });
        holder.songyao_dingdanSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int amount = list.get(position).getAmount();
                // The amount never goes below 1: a tap at 1 changes nothing and calls no listener.
                if (amount > 1) {
                    amount--;
                    list.get(position).setAmount(amount);
                    holder.songyao_dingdan_count.setText(String.valueOf(list.get(position).getAmount()));
                    BigDecimal price = new BigDecimal(list.get(position).getPrice());
                    BigDecimal quantity = new BigDecimal(list.get(position).getAmount());
                    double tmpTotal = list.get(position).getTransports() + Double.valueOf(new DecimalFormat("#0.00").format(price.multiply(quantity)));
                    setdata(list.get(position).getAmount(), position, new DecimalFormat("#0.00").format(tmpTotal), list);
                    //更改添加减少后，扔到方法中改变数字和总价
                    //单个商品的总价格
                    holder.tv_heji.setText(new DecimalFormat("#0.00").format(price.multiply(quantity)));

                    notifyDataSetChanged();
                }

            }
        });

    }


    /**
     * Replaces the list reference and redraws every row; later edits write into the new list.
     */
    public void setData(List<SongyaoCartListBean.ShopcartListBean.ProductBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the views of one row plus the note watcher attached to it during the last bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout pay_order_item_r_head;
        RelativeLayout pay_order_item_r_footer;
        TextView pay_order_item_txt_p_name;
        SimpleDraweeView pay_order_item_img_1;
        TextView pay_order_item_txt_11;
        TextView text_order_cnt;
        TextView product_price;
        EditText pay_order_item_edit_1;
        TextView songyao_dingdan_count;
        Button songyao_dingdanAdd;
        Button songyao_dingdanSub;
        TextView pay_order_item_txt_51;
        //小计
        TextView tv_heji;
        /**
         * Kept so the next bind can detach this watcher before reusing the EditText. It stays set
         * even when a later bind adds no watcher.
         */
        TextWatcher markWatcher;

        public ViewHolder(View view) {
            super(view);

            pay_order_item_r_head = (LinearLayout) view.findViewById(R.id.pay_order_item_r_head);

            pay_order_item_r_footer = (RelativeLayout) view.findViewById(R.id.pay_order_item_r_footer);

            pay_order_item_txt_p_name = (TextView) view.findViewById(R.id.pay_order_item_txt_p_name);
            pay_order_item_img_1 = (SimpleDraweeView) view.findViewById(R.id.pay_order_item_img_1);
            pay_order_item_txt_11 = (TextView) view.findViewById(R.id.pay_order_item_txt_11);
            // This view is bound to the pay_order_item_txt_p_cnt id and hidden on every bind; the
            // amount shows in songyao_dingdan_count instead.
            text_order_cnt = (TextView) view.findViewById(R.id.pay_order_item_txt_p_cnt);

            product_price = (TextView) view.findViewById(R.id.pay_order_item_txt_p_price);
            pay_order_item_edit_1 = (EditText) view.findViewById(R.id.pay_order_item_edit_1);
            pay_order_item_edit_1.setFocusable(false);
            songyao_dingdan_count = (TextView) view.findViewById(R.id.songyao_dingdan_count);
            songyao_dingdanAdd = (Button) view.findViewById(R.id.songyao_dingdanAdd);
            songyao_dingdanSub = (Button) view.findViewById(R.id.songyao_dingdanSub);
            pay_order_item_txt_51 = (TextView) view.findViewById(R.id.pay_order_item_txt_51);
            tv_heji = (TextView) view.findViewById(R.id.tv_heji);

        }

    }

    //接口设置
    public void onEditTextCallBackListener(onEdittextCallBackListener listener) {
        this.editTextCallBackListener = listener;
    }

    /**
     * callBackListener must be set through this method before any + or - tap, since setdata calls
     * it without a null check.
     */
    public void AddCallBackListener(AddCallBackListener listener) {
        this.callBackListener = listener;
    }
    public void setSubCallBackListener(SubCallBackListener listener) {
        this.subcallBackListener = listener;
    }
//回值给接口
    public void setdata(int i, int position, String tmpTotal,List<SongyaoCartListBean.ShopcartListBean.ProductBean> list) {
        // Sends the amount and position as strings with a 0 flag to updateProduct, then the
        // formatted total to refresh, then the whole product list to setdata, in that order.
        callBackListener.updateProduct(String.valueOf(i), String.valueOf(position), String.valueOf(tmpTotal),0);
        callBackListener.refresh(String.valueOf(tmpTotal));
        callBackListener.setdata(list);
    }



}
