/*
 * Feeds RecyclerView rows from a ChengyuanBean's list: each row shows the entry's face_img as an
 * avatar in a Fresco SimpleDraweeView and its relation_name as text. The bean is fixed at
 * construction, and getItemCount and onBindViewHolder both read its list on every call. Row clicks
 * go through the holder's listener to whatever callback setOnItemClickListener last stored,
 * together with the holder's position at click time.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;
import com.prilavan.model.ChengyuanBean;

public class PopupWindowAdapter extends RecyclerView.Adapter<PopupWindowAdapter.ViewHolder> {
    Context mContext;
    /**
     * No setter replaces it, so showing a different bean takes a new adapter.
     */
    ChengyuanBean mBean;
    LayoutInflater mInfalter;
    public PopupWindowAdapter(Context context, ChengyuanBean bean) {
        mContext = context;
        mBean = bean;
        mInfalter = LayoutInflater.from(mContext);
    }

    @Override
    public PopupWindowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View myView = mInfalter.inflate(R.layout.popupwindow_item,parent,false);

        ViewHolder vh = new ViewHolder(myView);
        return vh;
    }

    @Override
    public void onBindViewHolder(PopupWindowAdapter.ViewHolder holder, int position) {

        // A null face_img clears the avatar.
        if (mBean.getList().get(position).getFace_img() != null) {

            holder.popupwindow_icon.setImageURI(Uri.parse(mBean.getList().get(position).getFace_img()));

        } else {
            // The cast tells the compiler which setImageURI overload receives the null.
            holder.popupwindow_icon.setImageURI((Uri) null);
        }
        holder.popupwindow_name.setText(mBean.getList().get(position).getRelation_name());
    }

    @Override
    public int getItemCount() {
        // getList() must be non-null, since its size is read directly.
        return mBean.getList().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView popupwindow_icon;
        TextView popupwindow_name;

        public ViewHolder(View myView) {
            super(myView);
            popupwindow_icon = (SimpleDraweeView) myView.findViewById(R.id.popupwindow_icon);
            popupwindow_name = (TextView) myView.findViewById(R.id.popupwindow_name);
            // One listener per holder, created once here; it reads mCallBack at click time, so a
            // callback set after rows exist still gets clicks, and clicks made before any callback
            // is set are dropped.
            myView.setOnClickListener(new View.OnClickListener() {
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
    PopupWindowAdapterCallBack mCallBack;


    public interface PopupWindowAdapterCallBack {
        void onItemClickListener(View view, int position);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public PopupWindowAdapter setOnItemClickListener(PopupWindowAdapterCallBack callBack) {

        mCallBack = callBack;

        return this;
    }
}
