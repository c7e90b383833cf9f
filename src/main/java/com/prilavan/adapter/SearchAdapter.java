/*
 * Shows the bought_list entries of a HotBean as rows, each with a price, a title and an image,
 * reusing the countdown item layout. The former-price field is hidden on every bind. Tapping a row
 * forwards its position to the callback registered through setOnSearchItemClickListener.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;
import com.prilavan.model.HotBean;

/**
 * Description：热搜Adapter
 */

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    Context mContext;
    LayoutInflater mInfalter;
    HotBean mBean;
    SearchAdapterCallBack mCallBack;

    public SearchAdapter(Context mContext, HotBean mBean) {
        this.mContext = mContext;
        this.mBean = mBean;
        mInfalter = LayoutInflater.from(mContext);
        // Initializes Fresco before any SimpleDraweeView row is inflated; this runs on every
        // construction.
        Fresco.initialize(mContext);
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.mall_countdown_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Hidden on every bind, so only the current price shows.
        holder.countdown_recy_item_price_ago.setVisibility(View.GONE);
        holder.countdown_recy_item_price.setText("¥" + mBean.getList().getBought_list().get(position).getPrice());
        holder.countdown_text.setText(mBean.getList().getBought_list().get(position).getTitle());
        // A null URL clears the image instead of loading one.
        if (mBean.getList().getBought_list().get(position).getImg() != null){
            holder.iv_item_countdown.setImageURI(Uri.parse(mBean.getList().getBought_list().get(position).getImg()));
        } else {
            holder.iv_item_countdown.setImageURI((Uri) null);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the nested bought_list; the bean is fixed at construction.
        return mBean.getList().getBought_list().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView countdown_recy_item_price_ago;
        TextView countdown_recy_item_price;
        TextView countdown_text;
        SimpleDraweeView iv_item_countdown;

        public ViewHolder(View view) {
            super(view);

            countdown_recy_item_price_ago = (TextView) view.findViewById(R.id.countdown_recy_item_price_ago);
            countdown_recy_item_price = (TextView) view.findViewById(R.id.countdown_recy_item_prices);
            countdown_text = (TextView) view.findViewById(R.id.countdown_text);
            iv_item_countdown = (SimpleDraweeView) view.findViewById(R.id.iv_item_countdown);

            // Taps report getPosition() to the callback only when one is set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallBack != null){
                        mCallBack.setOnSearchItemClickListener(view, getPosition());
                    }
                }
            });
        }
    }

    // View的点击事件接口
    public interface SearchAdapterCallBack{
        public void setOnSearchItemClickListener(View view, int position);
    }

    /**
     * Returns this for chaining.
     */
    public SearchAdapter setOnSearchItemClickListener(SearchAdapterCallBack callBack){
        this.mCallBack = callBack;
        return this;
    }
}
