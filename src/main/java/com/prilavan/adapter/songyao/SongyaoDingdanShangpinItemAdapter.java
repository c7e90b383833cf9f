/*
 * Backs a RecyclerView of the products inside one order in an order list: each row shows the image
 * through a Fresco SimpleDraweeView, the product title, the unit price and the quantity. Row
 * clicks go to the callback set by setOnItemClickListener, along with the holder's current
 * position, and are ignored while none is set.
 */
package com.prilavan.adapter.songyao;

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
import com.prilavan.model.SongyaoDingdanBean;

import java.util.List;

public class SongyaoDingdanShangpinItemAdapter extends RecyclerView.Adapter<SongyaoDingdanShangpinItemAdapter.ViewHolder> {
    /**
     * Held per adapter instance. The last call to setOnItemClickListener on this adapter wins.
     */
    SongyaoDingdanShangpinItemAdapterCallBack mCallBack;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SongyaoDingdanBean.ListBean.ProListBean> mList;


    public SongyaoDingdanShangpinItemAdapter(Context mContext,List<SongyaoDingdanBean.ListBean.ProListBean> list) {
        this.mContext = mContext;
        this.mList=list;
        this.mInflater = LayoutInflater.from(this.mContext);
        // Fresco must be set up before a SimpleDraweeView is inflated in onCreateViewHolder.
        Fresco.initialize(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself.
        View view = mInflater.inflate(R.layout.songyao_dingdan_item_dingdan, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With no image URL the image view is cleared.
        if (mList.get(position).getImg() != null) {
            holder.order_list_img_2.setImageURI(Uri.parse(mList.get(position).getImg()));
        } else {
            holder.order_list_img_2.setImageURI((Uri) null);
        }
        holder.order_list_item_txt_4.setText(mList.get(position).getUnit_price());
        // Prefixing "" turns the quantity into text, so setText does not read an int as a string
        // resource id.
        holder.order_list_item_txt_5.setText(""+mList.get(position).getQuantity());
        holder.order_list_item_txt_3.setText(mList.get(position).getProduct_title());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView order_list_img_2;
        TextView order_list_item_txt_4;
        TextView order_list_item_txt_5;
        TextView order_list_item_txt_3;
        public ViewHolder(View view) {
            super(view);
            // setOnClickListener below makes the view clickable again, so rows still receive taps.
            view.setClickable(false);
            order_list_img_2 = (SimpleDraweeView) view.findViewById(R.id.order_list_img_2);
            order_list_item_txt_4 = (TextView) view.findViewById(R.id.order_list_item_txt_4);
            order_list_item_txt_5 = (TextView) view.findViewById(R.id.order_list_item_txt_5);
            order_list_item_txt_3 = (TextView) view.findViewById(R.id.order_list_item_txt_3);

            // getPosition is read at click time, so a recycled holder reports the row it now
            // shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用接口中的方法，这样当点击事件发生时，就会调用文件中实现方法
                    if(mCallBack!=null){
                        // With no callback set, a tap does nothing.
                        mCallBack.onItemClickListener(v,getPosition());
                    }
                }
            });
        }

    }

    public SongyaoDingdanShangpinItemAdapter setOnItemClickListener(SongyaoDingdanShangpinItemAdapterCallBack listener) {
        this.mCallBack = listener;
        return this;
    }

    /**
     * Implemented by the screen that reacts to a tapped product inside an order.
     */
    public interface SongyaoDingdanShangpinItemAdapterCallBack {
        void onItemClickListener(View view, int position);

    }

}
