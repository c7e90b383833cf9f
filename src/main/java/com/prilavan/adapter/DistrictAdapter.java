/*
 * Renders each district as a district_item row showing only its name. The constructor initializes
 * Fresco with the given context before any row is built. Each ViewHolder installs its click
 * handler once. That handler passes the row view and its current adapter position to the callback
 * from setOnItemClickListener, and does nothing while no callback is set.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.prilavan.R;
import com.prilavan.model.DistrictBean;

/**
 * Adapter listing the districts in bean.getValue(), one name per row. Taps are reported through
 * this adapter's callback.
 */
public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.ViewHolder >{
    DistrictAdapterCallBack mCallBack;
    LayoutInflater mInfalter;
    Context mContext;
    DistrictBean bean;
    String province_id;
    String city_id;
    public interface DistrictAdapterCallBack{
        void onItemClickListener(View view, int position);//定义一个方法，相应item的点击事件，当将，主Fragment中设置回调事件
    }
    /**
     * Fresco.initialize runs on every construction of this adapter.
     */
    public DistrictAdapter(Context context,DistrictBean bean,String  province_id, String city_id) {

        this.mContext = context;
        this.mInfalter = LayoutInflater.from(mContext);
        Fresco.initialize(mContext);
        this.bean = bean;
        this.province_id = province_id;
        this.city_id = city_id;

    }

    @Override
    public DistrictAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.district_item,parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DistrictAdapter.ViewHolder holder, int position) {

        // The position indexes straight into getValue(), the same list getItemCount sizes, so the
        // two stay in step.
        holder.district_item_txt_1.setText(bean.getValue().get(position).getName());

    }

    @Override
    public int getItemCount() {
        // getValue() must be non-null; an empty list gives no rows.
        return bean.getValue().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView district_item_txt_1;
        RelativeLayout district_item_r_1;
        public ViewHolder(View itemView) {
            super(itemView);

            district_item_txt_1= (TextView) itemView.findViewById(R.id.district_item_txt_1);

            itemView.setOnClickListener(new View.OnClickListener() {//设置点击事件响应
                @Override
                public void onClick(View v) {
                    // Read when tapped, so registering the callback after rows are bound still
                    // works.
                    if (mCallBack!=null) {
                        mCallBack.onItemClickListener(v, getPosition());
                    }
                }
            });
        }
    }
    public DistrictAdapter setOnItemClickListener(DistrictAdapterCallBack callback){
        this.mCallBack = callback;
        // Returns this so the registration can be chained onto the constructor call.
        return this;
    }
}
