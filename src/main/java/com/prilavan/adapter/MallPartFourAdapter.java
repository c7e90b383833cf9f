/*
 * Fills a RecyclerView with MallYouLikeBean entries, each row an image loaded through Picasso, a
 * name and a discount price. The list is held by reference and read on every bind, so setData
 * swaps it and redraws all rows. Row taps reach an optional callback registered through
 * setOnItemClickListener, with the holder's position at tap time.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;
import com.prilavan.model.MallYouLikeBean;
import com.prilavan.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class MallPartFourAdapter extends RecyclerView.Adapter<MallPartFourAdapter.ViewHolder> {

    /**
     * Always prints two decimals, so a discount of 12.5 shows as ¥12.50 and 8 as ¥8.00.
     */
    DecimalFormat df    = new DecimalFormat("0.00");

    Context mContext;
    List<MallYouLikeBean.ValueBean> mBean;
    LayoutInflater mInfalter;

    public MallPartFourAdapter(Context context, List<MallYouLikeBean.ValueBean> bean) {
        mContext = context;
        mBean = bean;
        mInfalter = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.mall_three_item_part4,parent,false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null or empty URL skips loading and clears any image the recycled view held before.
        if(mBean.get(position).getImg() != null && !StringUtils.isEmpty(mBean.get(position).getImg())){
            // A failed load shows the launcher icon; RGB_565 stores pixels without alpha at two
            // bytes each, half the memory of ARGB_8888.
            Picasso.with(mContext).load(mBean.get(position).getImg())
                    .error(R.mipmap.ic_launcher).config(Bitmap.Config.RGB_565).into(holder.iv_pic);
        } else {
            Picasso.with(mContext).cancelRequest(holder.iv_pic);
            holder.iv_pic.setImageDrawable(null);
        }
        holder.bussiess_describe.setText(mBean.get(position).getName());
        holder.bussiess_price.setText("¥"+df.format(mBean.get(position).getDiscount()));
    }

    /**
     * Swapping the reference is enough because every bind reads mBean; notifyDataSetChanged
     * rebinds all visible rows.
     */
    public void setData(List<MallYouLikeBean.ValueBean> bean){
        this.mBean = bean;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list is read without a null check, so the constructor and setData need a non-null
        // list.
        return mBean.size();
    }

    /**
     * Each instance of this adapter keeps its own callback.
     */
    MallPartFourAdapterCallBack mCallBack;
    public MallPartFourAdapter setOnItemClickListener(MallPartFourAdapterCallBack callback) {
        mCallBack = callback;
        return this;
    }

    public interface MallPartFourAdapterCallBack {
        public void onItemClickListener(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView iv_pic;
        TextView bussiess_describe;
        TextView bussiess_price;

        public ViewHolder(View view) {
            super(view);
            iv_pic = (SimpleDraweeView) view.findViewById(R.id.iv_pic);
            bussiess_describe = (TextView) view.findViewById(R.id.bussiess_describe);
            bussiess_price = (TextView) view.findViewById(R.id.bussiess_price);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallBack != null) {
                        // getPosition is read when the tap happens, so it gives the holder's place
                        // at that moment rather than at bind time.
                        mCallBack.onItemClickListener(view, ViewHolder.this.getPosition());
                    }
                }
            });
        }
    }

}
