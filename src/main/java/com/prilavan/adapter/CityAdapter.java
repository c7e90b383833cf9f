/*
 * A RecyclerView adapter that lists the city names from a CityBean's value list in city_item rows.
 * Row clicks go to the CityAdapterCallBack set through setOnItemClickListener, which returns the
 * adapter so calls can be chained. The callback receives the clicked view and the row position.
 * province_id is kept from the constructor, and Fresco is initialized on each construction.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.prilavan.R;
import com.prilavan.model.CityBean;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    Context mContext;
    LayoutInflater mInfalter;
    CityBean bean;
    String province_id;


    public CityAdapter(Context mContext, CityBean bean, String province_id) {
        this.mContext = mContext;
        mInfalter = LayoutInflater.from(mContext);
        Fresco.initialize(mContext);
        this.bean = bean;
        this.province_id = province_id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter
                .inflate(R.layout.city_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.city_item_txt_1.setText(bean.getValue().get(position).getName());

    }

    @Override
    public int getItemCount() {
        // The count follows bean.getValue().size(), so bean and its value list must be non-null.
        return bean.getValue().size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView city_item_txt_1;

        public ViewHolder(View itemView) {
            super(itemView);
            city_item_txt_1 = (TextView) itemView.findViewById(R.id.city_item_txt_1);
            // The listener is set once per holder. It asks for getPosition() at click time, so it
            // reports the row the holder shows now, even after recycling.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks made before a callback is set are dropped.
                    if (mCallBack != null) {
                        mCallBack.onItemClickListener(view, getPosition());
                    }

                }
            });
        }
    }

    /**
     * Held per adapter instance. The last call to setOnItemClickListener on this adapter wins.
     */
    CityAdapterCallBack mCallBack;

    public CityAdapter setOnItemClickListener(CityAdapterCallBack mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }

    /**
     * Receives the clicked row view and its position in the city list.
     */
    public interface CityAdapterCallBack {

        void onItemClickListener(View view, int position);

    }
}
