/*
 * Shows products in a RecyclerView, each row with an image, a title and a price block chosen by
 * the type string given to the constructor. Tapping a row calls the registered callback and then
 * opens ProductMain with the product's zid. setDataChange replaces the list while setDataChanges
 * appends to the current one, and both redraw every row.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.ProductMain;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiThreeBean;
import com.prilavan.utils.PrilavanUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 类功能描述：专区商品列表适配器
 */
public class TheZoneViewAdapter extends RecyclerView.Adapter<TheZoneViewAdapter.ViewHolder> {

    Context mContext;
    LayoutInflater mInfalter;
    /**
     * setDataChanges adds into this same object, so when a caller's list was passed in, that
     * caller's list grows too.
     */
    List<FenLeiThreeBean.ValueBean> mBean;
    /**
     * Held per adapter instance. The last call to setOnItemClickListener on this adapter wins.
     */
    HomeViewAdapterCallBack mCallBack;
    /**
     * Picks the price layout in onBindViewHolder and must be non-null because equals is called on
     * it.
     */
    String mType;

    public TheZoneViewAdapter(Context context, List<FenLeiThreeBean.ValueBean> bean, String type) {
        mContext = context;
        mBean = bean;
        mInfalter = LayoutInflater.from(context);
        mType = type;
        // 初始化Fresco
        Fresco.initialize(mContext);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.thezong_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Memory caching is left at Picasso's default here; RGB_565 takes 2 bytes per pixel
        // instead of 4, and the image is resized to a 250 dp square.
        if (mBean.get(position).getImg() != null) {
            Picasso.with(mContext)
                    .load(mBean.get(position).getImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .config(Bitmap.Config.RGB_565)
                    .resize(PrilavanUtils.dip2px(mContext, 250), PrilavanUtils.dip2px(mContext, 250))
                    .into(holder.icon);
        } else {
            // Any request still tied to a recycled holder is cancelled before the placeholder is
            // set, so an earlier row's image cannot land here.
            Picasso.with(mContext).cancelRequest(holder.icon);
            holder.icon.setImageResource(R.mipmap.ic_launcher);
        }
        holder.text_top.setText(mBean.get(position).getTitle());
        // "16" and "15" both show the second price block and hide the first; "16" puts the
        // integral text first and the discount second, while "15" swaps them and uses a shorter
        // integral label.
        if (mType.equals("16")) {
            holder.jifenshangpin.setVisibility(View.VISIBLE);
            holder.putongshangpin.setVisibility(View.GONE);
            //兑换所需积分
            holder.item_bottom_jifen.setText("兑换享积分:" + mBean.get(position).getIntegral_price());
            holder.item_bottom_text2.setText("¥"+mBean.get(position).getDiscount());
        } else if (mType.equals("15")) {
            holder.jifenshangpin.setVisibility(View.VISIBLE);
            holder.putongshangpin.setVisibility(View.GONE);
            holder.item_bottom_jifen.setText("¥"+mBean.get(position).getDiscount());
            holder.item_bottom_text2.setText("享积分:" + mBean.get(position).getIntegral_price());
        } else {
            // Any other type shows the first block with the discount and the struck-through
            // original price.
            holder.jifenshangpin.setVisibility(View.GONE);
            holder.putongshangpin.setVisibility(View.VISIBLE);
            holder.text_bottom.setText("¥"+ mBean.get(position).getDiscount());
            holder.item_bottom_text1.setText("¥" + mBean.get(position).getPrice());
            holder.item_bottom_text1.getPaint().setFlags(holder.item_bottom_text1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // A view holds one click listener, so this one takes the place of the listener set in the
        // ViewHolder constructor and calls the registered callback itself. The position is fixed
        // at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback runs before the activity starts, and the zid is read from the list
                // at click time using the bound position.
                if (mCallBack != null)
                    mCallBack.onItemClickListener(v, position);
                Intent intent = new Intent(mContext, ProductMain.class);
                intent.putExtra("zid", mBean.get(position).getZid());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param bean
     */
    public void setDataChange(List<FenLeiThreeBean.ValueBean> bean) {
        // A null list is accepted here; getItemCount then returns 0.
        mBean = bean;
        // 刷新数据
        notifyDataSetChanged();
    }

    public void setDataChanges(List<FenLeiThreeBean.ValueBean> bean) {
        // Appends to the current list, so mBean must be non-null; 10 shown items plus 5 new ones
        // give 15 rows after the redraw.
        mBean.addAll(bean);
        // 刷新数据
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null and an empty list both give zero rows.
        if (mBean != null && mBean.size() > 0) {
            return mBean.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView icon;
        TextView text_top, text_bottom;
        TextView item_bottom_text1;// 非限定商品部分
        RelativeLayout putongshangpin, jifenshangpin;
        TextView item_bottom_jifen, item_bottom_text2;//限定商品部分

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.Icon);
            text_top = (TextView) itemView.findViewById(R.id.item_top_text);
            text_bottom = (TextView) itemView.findViewById(R.id.item_bottom_text);
            item_bottom_text1 = (TextView) itemView.findViewById(R.id.item_bottom_text1);
            putongshangpin = (RelativeLayout) itemView.findViewById(R.id.putongshangpin);
            jifenshangpin = (RelativeLayout) itemView.findViewById(R.id.jifenshangpin);
            item_bottom_jifen = (TextView) itemView.findViewById(R.id.item_bottom_jifen);
            item_bottom_text2 = (TextView) itemView.findViewById(R.id.item_bottom_text2);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mCallBack != null)
                        mCallBack.onItemClickListener(v, getPosition());
                }
            });
        }
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public TheZoneViewAdapter setOnItemClickListener(HomeViewAdapterCallBack callback) {
        mCallBack = callback;
        return this;
    }

    /**
     * Receives the clicked view and its position in the list.
     */
    public interface HomeViewAdapterCallBack {
        void onItemClickListener(View v, int position);
    }
}
