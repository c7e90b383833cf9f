/*
 * Builds one text row per province entry and, in its constructor, initializes the Fresco pipeline
 * with the given context before any row exists. The bean is held for the adapter's lifetime.
 * getItemCount and onBindViewHolder read bean.getValue() on every call, so that list must be
 * non-null. Each holder installs one click listener that looks up mCallBack only when its row is
 * tapped.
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
import com.prilavan.model.ProvinceBean;

/**
 * Lists province names from bean.getValue() and reports clicks through this adapter's callback.
 */
public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {

    ProvinceBean bean;
    Context mContext;
    LayoutInflater mInfalter;

    public ProvinceAdapter(Context context, ProvinceBean bean) {
        mContext = context;
        mInfalter = LayoutInflater.from(mContext);
        // Runs each time one of these adapters is constructed, before any row is inflated.
        Fresco.initialize(mContext);
        this.bean = bean;
    }

    @Override
    public ProvinceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View myView = mInfalter.inflate(R.layout.province_item,parent,false);

        ViewHolder vh = new ViewHolder(myView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ProvinceAdapter.ViewHolder holder, int position) {

       // Only the entry's name is shown, and the position indexes straight into getValue().
       holder.province_item_txt_1.setText(bean.getValue().get(position).getName());
    }

    @Override
    public int getItemCount() {
        return bean.getValue().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView province_item_txt_1;

        public ViewHolder(View myView) {
            super(myView);
            province_item_txt_1 = (TextView)myView.findViewById(R.id.province_item_txt_1);
            myView.setOnClickListener(new View.OnClickListener() {
                // Passes the holder's current position; with no callback set, the tap is ignored.
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.onItemClickListener(v, getPosition());
                    }
                }
            });
        }
    }

    /**
     * Held per adapter instance. The last call to setOnItemClickListener on this adapter wins.
     */
    ProvinceAdapterCallBack mCallBack;

    public interface ProvinceAdapterCallBack {
        void onItemClickListener(View view, int position);
    }

    /**
     * Returns this so the listener can be attached inline.
     */
    public ProvinceAdapter setOnItemClickListener(ProvinceAdapterCallBack callBack) {

        mCallBack = callBack;

        return this;
    }
}
