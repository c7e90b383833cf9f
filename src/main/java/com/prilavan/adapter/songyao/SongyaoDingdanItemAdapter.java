/*
 * Backs a RecyclerView of the products in one order's detail: each row shows the product image
 * through a Fresco SimpleDraweeView, the title, the pay price after "¥" and the quantity after
 * "×". A click anywhere on a row is passed, with the view and the row's current position, to the
 * callback set by setOnItemClickListener, and ignored while none is set.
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
import com.prilavan.model.SongyaoDingdanxiangqingBean;

import java.util.List;

public class SongyaoDingdanItemAdapter extends RecyclerView.Adapter<SongyaoDingdanItemAdapter.ViewHolder> {
    /**
     * Held per adapter instance. The last call to setOnItemClickListener on this adapter wins.
     */
    ScreenAdapterCallBack mCallBack;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SongyaoDingdanxiangqingBean.ValueBean.ProductListBean> mList;
    private String mYaofangID;
    private String mAddress;

    public SongyaoDingdanItemAdapter(Context mContext,List<SongyaoDingdanxiangqingBean.ValueBean.ProductListBean> list,String address,String mYaofangID) {
        this.mContext = mContext;
        this.mList = list;
        this.mAddress=address;
        this.mYaofangID=mYaofangID;
        this.mInflater = LayoutInflater.from(this.mContext);
        // Fresco must be set up before a SimpleDraweeView is inflated, and onCreateViewHolder
        // inflates one only after the constructor has run.
        Fresco.initialize(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself.
        View view = mInflater.inflate(R.layout.songyao_dingdanxiangqing_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With no image URL the image view is cleared.
        if (mList.get(position).getImg() != null) {
            holder.songyao_xiangqing_iv.setImageURI(Uri.parse(mList.get(position).getImg()));
        } else {
            holder.songyao_xiangqing_iv.setImageURI((Uri) null);
        }
        holder.songyao_xiangqing_content.setText(mList.get(position).getProduct_title());
        // The pay price is appended as returned, with no number formatting.
        holder.songyao_xiangqing_price.setText("¥"+mList.get(position).getPay_price());
        holder.songyao_xiangqing_count.setText("×"+mList.get(position).getQuantity());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView songyao_xiangqing_iv;
        TextView songyao_xiangqing_content;
        TextView songyao_xiangqing_price;
        TextView songyao_xiangqing_count;

        public ViewHolder(View view) {
            super(view);
            songyao_xiangqing_iv = (SimpleDraweeView) view.findViewById(R.id.songyao_xiangqing_iv);
            songyao_xiangqing_content = (TextView) view.findViewById(R.id.songyao_xiangqing_content);
            songyao_xiangqing_price = (TextView) view.findViewById(R.id.songyao_xiangqing_price);
            songyao_xiangqing_count = (TextView) view.findViewById(R.id.songyao_xiangqing_count);
            // Set once per holder at creation; getPosition is read at click time, so a recycled
            // holder reports the row it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用接口中的方法，这样当点击事件发生时，就会调用文件中实现方法
                    if(mCallBack!=null){
                        // The null check leaves clicks without effect until setOnItemClickListener
                        // has been called.
                        mCallBack.onItemClickListener(v,getPosition());
                    }
                }
            });
        }


    }

    /**
     * Sets this adapter's callback and returns this so calls can be chained.
     */
    public SongyaoDingdanItemAdapter setOnItemClickListener(ScreenAdapterCallBack listener) {
        this.mCallBack = listener;
        return this;
    }

    /**
     * Implemented by the screen that reacts to a tapped order product row.
     */
    public interface ScreenAdapterCallBack {
        void onItemClickListener(View view, int position);
    }

}
