/*
 * Shows the second-level groups of a FenLeiRightBean, each right_item row holding a title and a
 * nested three-column grid of that group's entries. Binding a row builds a fresh
 * FenLeiRightGridAdapter from the group's list and title. It attaches that adapter to the row's
 * inner RecyclerView with a new GridLayoutManager, so a recycled row always shows the grid of its
 * current group.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiRightBean;

public class FenLeiRightAdapter extends RecyclerView.Adapter<FenLeiRightAdapter.ViewHolder> {
    private Context mContext;
    private FenLeiRightBean mItemBean;
    private LayoutInflater mInflater;
    public FenLeiRightAdapter(Context context, FenLeiRightBean bean){
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mItemBean = bean;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) mInflater.inflate(R.layout.right_item,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.right_title.setText(mItemBean.getValue().get(position).getTitle());

        // A new three-column manager and grid adapter are made on every bind, and the grid
        // adapter's constructor calls Fresco.initialize each time.
        holder.item_recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        FenLeiRightGridAdapter rightAdapter = new FenLeiRightGridAdapter(mContext, mItemBean.getValue().get(position).getList(), mItemBean.getValue().get(position).getTitle());
        holder.item_recycler.setAdapter(rightAdapter);
    }

    @Override
    public int getItemCount() {
        // One row per group; getValue() must be non-null, and an empty list gives no rows.
        return mItemBean.getValue().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView right_title;
        RecyclerView item_recycler;
        public ViewHolder(View itemView) {
            super(itemView);

            right_title = (TextView) itemView.findViewById(R.id.right_title);
            item_recycler = (RecyclerView) itemView.findViewById(R.id.item_recycler);
        }
    }
}
