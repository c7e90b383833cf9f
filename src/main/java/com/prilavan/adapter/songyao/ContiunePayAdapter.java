/*
 * Lists the products of a checkout, grouping consecutive products that share a pharmacy name: the
 * first row of each run shows a header with the name, and the last row shows a footer with the
 * run's subtotal and remark. The plus and minus buttons change the amount on the shared product
 * list in place and rebind every row. They then report the change through setdata to the listener
 * set with AddCallBackListener, which must be set before either button is pressed. Grouping only
 * compares neighbours, so products of one pharmacy must already sit together in the list.
 */
package com.prilavan.adapter.songyao;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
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
import com.prilavan.view.onEdittextCallBackListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class ContiunePayAdapter extends RecyclerView.Adapter<ContiunePayAdapter.ViewHolder>{
    LayoutInflater mInfalter;
    Context mContext;
    private onEdittextCallBackListener editTextCallBackListener;
    List<SongyaoCartListBean.ShopcartListBean.ProductBean> list;
    public AddCallBackListener callBackListener;
    String beizhu;
    public ContiunePayAdapter(Context mContext,List<SongyaoCartListBean.ShopcartListBean.ProductBean> list){
        this.mContext = mContext;
        mInfalter = LayoutInflater.from(this.mContext);
        // Fresco must be initialized before a SimpleDraweeView is inflated, which happens in
        // onCreateViewHolder for the product image.
        Fresco.initialize(this.mContext);

        this.list = list ;
    }
    @Override
    public ContiunePayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.songyao_pay_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContiunePayAdapter.ViewHolder holder, final int position) {
        holder.rl_count.setVisibility(View.GONE);
        holder.pay_order_item_edit_1.setFocusable(false);
        // The header shows on row 0 and wherever the name differs from the previous row; for names
        // A, A, B, rows 0 and 2 get a header. Names must not be null.
        if (position != 0&&list.get(position).getYaofangName().equals(list.get(position-1).getYaofangName())) {
            holder.pay_order_item_r_head.setVisibility(View.GONE);
        } else {
            holder.pay_order_item_r_head.setVisibility(View.VISIBLE);
        }
        // The footer shows on the last row of each run. The size check comes first so that the
        // last position never reads past the end. For names A, A, B, rows 1 and 2 get a footer.
        if(position == list.size() -1 || (!list.get(position).getYaofangName().equals(list.get(position+1).getYaofangName()))){
            holder.pay_order_item_r_footer.setVisibility(View.VISIBLE);
            double heji = 0;
            // Adds price times amount for every item of this run up to this one. For example,
            // 12.5 × 2 plus 3 × 1 gives "¥28.00".
            for (int i = position; i >= 0 && list.get(i).getYaofangName().equals(list.get(position).getYaofangName()); i--) {
                 double danjia = list.get(i).getPrice();
                double shuliang = list.get(i).getAmount();
                heji = heji + danjia*shuliang;
            }
            DecimalFormat df = new DecimalFormat("#0.00");
            holder.tv_heji.setText(""+"¥"+df.format(heji));
            holder.pay_order_item_edit_1.setFocusable(false);
            holder.pay_order_item_edit_1.setClickable(false);
            // Shows the remark of the run's last product in a field kept unfocusable and
            // unclickable, so it is display only here.
            holder.pay_order_item_edit_1.setText(list.get(position).getMark());
        }else {
            holder.pay_order_item_r_footer.setVisibility(View.GONE);
        }
        // The amount is written to both songyao_dingdan_count and text_order_cnt.
        holder.songyao_dingdan_count.setText(""+list.get(position).getAmount());
        holder.pay_order_item_txt_11.setText(list.get(position).getYaofangName());
        holder.pay_order_item_edit_1.setFocusable(false);
        if (list.get(position).getImg()!= null) {
            // Skips Picasso's memory cache for both reading and writing, decodes to ARGB_8888, and
            // scales to a 250dp square.
            Picasso.with(mContext).load(list.get(position).getImg()).placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).config(Bitmap.Config.ARGB_8888)
                    .resize(PrilavanUtils.dip2px(mContext, 250), PrilavanUtils.dip2px(mContext, 250))
                    .into(holder. pay_order_item_img_1);
        } else {
            // Cancelling any pending load stops a request started for the holder's earlier product
            // from replacing the placeholder later.
            Picasso.with(mContext).cancelRequest(holder.pay_order_item_img_1);
            holder.pay_order_item_img_1.setImageResource(R.mipmap.ic_launcher);
        }
        holder.pay_order_item_txt_p_name.setText(list.get(position).getTitle());
        holder.text_order_cnt.setText(""+list.get(position).getAmount());
        DecimalFormat df = new DecimalFormat("#0.00");
        // On bind, product_price shows the unit price; the click handlers below write price times
        // amount into the same view.
        holder.product_price.setText(df.format(list.get(position).getPrice()));
        // The listeners are reattached on every bind and capture this bind's position, so they act
        // on the product the row showed when last bound.
        holder.songyao_dingdanAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = list.get(position).getAmount()+1;
                list.get(position).setAmount(count);
                holder.songyao_dingdan_count.setText(String.valueOf(list.get(position).getAmount()));

                // BigDecimal keeps the double's exact value for the multiplication, and the format
                // then rounds to two decimals, e.g. 12.5 × 3 gives "37.50".
                BigDecimal b1 = new BigDecimal(list.get(position).getPrice()  );
                BigDecimal b2 = new BigDecimal(list.get(position).getAmount()  );
                holder.product_price.setText( new DecimalFormat("#0.00").format( b1.multiply(b2)));
                // Rebinding every row recomputes each run's footer subtotal from the changed
                // amount.
                ContiunePayAdapter.this.notifyDataSetChanged();
                // Reports the new amount, the row position and the line total, with a null remark.
                setdata(list.get(position).getAmount(),position,new DecimalFormat("#0.00").format( b1.multiply(b2)),null);

            }
        });
        holder.songyao_dingdanSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = list.get(position).getAmount();
                // At zero the click does nothing, so this button never takes an amount below zero;
                // an amount of 1 goes to 0.
                if (count > 0) {
                    count--;
                    list.get(position).setAmount(count);
                    holder.songyao_dingdan_count.setText(String.valueOf(list.get(position).getAmount()));

                    BigDecimal b1 = new BigDecimal(list.get(position).getPrice()  );
                    BigDecimal b2 = new BigDecimal(list.get(position).getAmount()  );
                    holder.product_price.setText( new DecimalFormat("#0.00").format( b1.multiply(b2)));
                    ContiunePayAdapter.this.notifyDataSetChanged();
                    setdata(list.get(position).getAmount(),position,new DecimalFormat("#0.00").format( b1.multiply(b2)),null);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per product; headers and footers live inside product rows, not as separate rows.
        return list.size();
    }
    // 监听回调
    public void onEditTextCallBackListener(onEdittextCallBackListener callback) {
        this.editTextCallBackListener = callback;
    }
    public void AddCallBackListener(AddCallBackListener callBackListener){
        this.callBackListener = callBackListener;
    }
    /**
     * Sends updateProduct with the amount and position as strings, the remark and a fixed 0, then
     * sends refresh with the formatted price. The parameter beizhu shadows the field of the same
     * name. callBackListener must already be set, or this throws NullPointerException.
     */
    public void setdata(int count, int position, String price,String beizhu) {
        callBackListener.updateProduct(String.valueOf(count), String.valueOf(position), beizhu ,0);
        callBackListener.refresh(price);
    }
    class ViewHolder extends RecyclerView.ViewHolder{

         LinearLayout pay_order_item_r_head;
         TextView pay_order_item_txt_11;
         SimpleDraweeView pay_order_item_img_1;
         TextView pay_order_item_txt_p_name;
         TextView text_order_cnt;
         TextView product_price;

         EditText pay_order_item_edit_1;

         RelativeLayout pay_order_item_r_footer;

         TextView tv_heji;
        TextView songyao_dingdan_count;//数量
        RelativeLayout rl_count;
        Button songyao_dingdanAdd;
        Button songyao_dingdanSub;

        public ViewHolder(View itemView) {
            super(itemView);
            pay_order_item_r_head = (LinearLayout) itemView.findViewById(R.id.pay_order_item_r_head);
            pay_order_item_r_footer = (RelativeLayout) itemView.findViewById(R.id.pay_order_item_r_footer);
            pay_order_item_txt_p_name = (TextView) itemView.findViewById(R.id.pay_order_item_txt_p_name);
            pay_order_item_img_1 = (SimpleDraweeView) itemView.findViewById(R.id.pay_order_item_img_1);
            pay_order_item_txt_11 = (TextView) itemView.findViewById(R.id.pay_order_item_txt_11);
            // The view ids for count and price are pay_order_item_txt_p_cnt and
            // pay_order_item_txt_p_price, whose names differ from these fields.
            text_order_cnt = (TextView) itemView.findViewById(R.id.pay_order_item_txt_p_cnt);
            product_price = (TextView) itemView.findViewById(R.id.pay_order_item_txt_p_price);
            pay_order_item_edit_1 = (EditText) itemView.findViewById(R.id.pay_order_item_edit_1);
            pay_order_item_edit_1.setFocusable(false);

            songyao_dingdan_count = (TextView) itemView.findViewById(R.id.songyao_dingdan_count);
            songyao_dingdanAdd = (Button) itemView.findViewById(R.id.songyao_dingdanAdd);
            songyao_dingdanSub = (Button) itemView.findViewById(R.id.songyao_dingdanSub);

            tv_heji = (TextView) itemView.findViewById(R.id.tv_heji);
            rl_count = (RelativeLayout) itemView.findViewById(R.id.rl_count);
        }
    }
}
