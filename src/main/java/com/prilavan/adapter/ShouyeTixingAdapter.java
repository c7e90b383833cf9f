/*
 * Lists product titles from the bean in a RecyclerView, one text row per entry, capped at ten
 * rows.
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
import com.prilavan.model.ShouyeTixingBean;

public class ShouyeTixingAdapter extends RecyclerView.Adapter<ShouyeTixingAdapter.ViewHolder> {

    Context mContext;
    LayoutInflater mInfalter;
    ShouyeTixingBean mBean;
    int size = 20;


    /**
     * Keeps the bean by reference and initializes Fresco with this context on each construction;
     * rows read the bean's list at bind time.
     */
    public ShouyeTixingAdapter(Context context, ShouyeTixingBean bean) {
        mContext = context;
        mInfalter = LayoutInflater.from(context);
        mBean = bean;
        // 初始化Fresco
        Fresco.initialize(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.activity_shouye_tixing_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.medicine_name.setText(mBean.getList().get(position).getProduct_title());
    }

    /**
     * Returns the list size when it is at most 10 and 10 otherwise, e.g. 4 entries give 4 rows and
     * 25 give 10, so entries after index 9 are never bound.
     */
    @Override
    public int getItemCount() {
        // 最多显示10条
        if (mBean.getList().size() <= 10) {
            return mBean.getList().size();
        } else {
            return 10;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView medicine_name;

        public ViewHolder(View itemView) {
            super(itemView);
            medicine_name = (TextView) itemView.findViewById(R.id.medicine_name);

        }
    }


}
