/*
 * Shows discounted products from a MallQiangGouBean, one mall_countdown_item row per entry of the
 * bean's list. onCreateViewHolder inflates a row, and its ViewHolder wires the click handler once.
 * onBindViewHolder fills the picture, the name, the discounted price and the struck-through
 * original price for a position. Row taps reach the host only through the callback registered with
 * setOnItemClickListener. That callback is read at click time, so it may be set before or after
 * rows exist.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;
import com.prilavan.model.MallQiangGouBean;

import java.text.DecimalFormat;

public class CountDownRecyclerViewAdapter extends RecyclerView.Adapter<CountDownRecyclerViewAdapter.ViewHolder>{
    /**
     * Held per adapter instance. The last call to setOnItemClickListener on this adapter wins.
     */
    CountDownRecyclerViewAdapterCallback mCallBack;
    LayoutInflater mInfalter;
    Context mContext;
    MallQiangGouBean Mbean;
    /**
     * Always two decimals: 12.5 becomes "12.50" and 8 becomes "8.00", so both price lines have the
     * same shape.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Implemented by the hosting screen, which receives the tapped row view and its adapter
     * position.
     */
    public interface CountDownRecyclerViewAdapterCallback{
        void onItemClickListener(View view, int position);//定义一个方法，响应item点击事件，当降该方法写入主Fragment中，设置回调
    }

    /**
     * Keeps the bean by reference; getList() is read again on every bind and count, so edits to
     * that list show once the adapter is notified.
     */
    public CountDownRecyclerViewAdapter(Context context, MallQiangGouBean bean) {
        this.mContext = context;
        this.Mbean = bean;
        this.mInfalter = LayoutInflater.from(context);
    }


    @Override
    public CountDownRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.mall_countdown_item,parent,false);
        CountDownRecyclerViewAdapter.ViewHolder holder = new CountDownRecyclerViewAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CountDownRecyclerViewAdapter.ViewHolder holder, int position) {
        // The logo string is parsed into a Uri and handed to the Fresco view, which loads it.
        holder.iv_item_countdown.setImageURI(Uri.parse(Mbean.getList().get(position).getLogo()));
        holder.countdown_text.setText( Mbean.getList().get(position).getName());
        holder.countdown_recy_item_price.setText("￥:" + df.format( Mbean.getList().get(position).getDiscount()));
        holder.countdown_recy_item_price_ago.setText("￥:" + df.format(Mbean.getList().get(position).getPrice()) );
        // 插入删除线
        holder.countdown_recy_item_price_ago.getPaint().setFlags(holder.countdown_recy_item_price_ago.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    @Override
    public int getItemCount() {
        // The bean's list must be non-null; its size is the row count, and an empty list yields no
        // rows.
        return Mbean.getList().size();
    }




    class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView iv_item_countdown;
        TextView countdown_text;
        TextView countdown_recy_item_price;
        TextView countdown_recy_item_price_ago;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_item_countdown = (SimpleDraweeView) itemView.findViewById(R.id.iv_item_countdown);
            countdown_text = (TextView) itemView.findViewById(R.id.countdown_text);
            countdown_recy_item_price = (TextView) itemView.findViewById(R.id.countdown_recy_item_prices);
            countdown_recy_item_price_ago = (TextView) itemView.findViewById(R.id.countdown_recy_item_price_ago);

            itemView.setOnClickListener(new View.OnClickListener() {//设置点击事件响应
                @Override
                public void onClick(View v) {
                    // Checked when tapped, so a callback registered after the holder was built
                    // still applies, and taps made while none is set are dropped.
                    if (mCallBack!=null) {
                        mCallBack.onItemClickListener(v, getPosition());//使item的点击事件可以引用在主Fragment中，实现监听机制
                    }
                }
            });

        }
    }
    //初始化监听器，并将当前对象返回，实现链式结构
    public CountDownRecyclerViewAdapter setOnItemClickListener(CountDownRecyclerViewAdapterCallback callback) {
        // This sets this adapter's listener. Returning this allows chained calls.
        this.mCallBack = callback;
        return this;
    }

}
