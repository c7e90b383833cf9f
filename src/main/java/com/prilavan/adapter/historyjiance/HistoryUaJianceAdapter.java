/*
 * Shows uric-acid history readings as RecyclerView rows, one row for each data-list entry of the
 * held bean. getItemCount takes the row count from that list, and onBindViewHolder binds the entry
 * at each position. Each row gets the time, an instrument-or-manual label, the value coloured by
 * return state, and the mmol/L unit. DataChange is how new results arrive: it swaps the bean and
 * asks for a full redraw.
 */
package com.prilavan.adapter.historyjiance;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.HistoryUaBean;

public class HistoryUaJianceAdapter extends RecyclerView.Adapter<HistoryUaJianceAdapter.ViewHolder> {

    Context mContext;
    LayoutInflater mInfalter;
    /**
     * The shared source for binding and counting; it and getList().getDataList() must be non-null.
     */
    HistoryUaBean mBean;
    String newMessageInfo;
    String mType;

    public HistoryUaJianceAdapter(Context context, HistoryUaBean mBean) {
        mContext = context;
        mInfalter = LayoutInflater.from(context);
        this.mBean = mBean;
    }

    @NonNull
    @Override
    public HistoryUaJianceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the same item layout as the other history adapters, attached by the
        // RecyclerView rather than here.
        View view = mInfalter.inflate(R.layout.history_jiance_item, parent, false);
        return new HistoryUaJianceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryUaJianceAdapter.ViewHolder holder, int position) {
        holder.jiance_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
        // Instrument label for a non-empty machine ID; a null ID hits the second branch and "" the
        // third, both giving the manual label.
        if (mBean.getList().getDataList().get(position).getMachineId() != null && !mBean.getList().getDataList().get(position).getMachineId().equals("")) {
            holder.jiance_type.setText("仪器测量");
        } else if ((mBean.getList().getDataList().get(position).getMachineId() == null)) {
            holder.jiance_type.setText("手动测量");
        } else if (mBean.getList().getDataList().get(position).getMachineId().equals("")) {
            holder.jiance_type.setText("手动测量");
        }
        // equals is called on the return state, so it must be non-null; "0" → first colour,
        // "-1"/"-2" → second, any other → third.
        if (mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("0")) {
            newMessageInfo = "尿酸<font color='#1e9bd7' size='13'><b>" + mBean.getList().getDataList().get(position).getUa().getUa() + "</b></font>";
        } else if (mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("-1") || mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("-2")) {
            newMessageInfo = "尿酸<font color='#57a194' size='13'><b>" + mBean.getList().getDataList().get(position).getUa().getUa() + "</b></font>";
        } else {
            newMessageInfo = "尿酸<font color='#7e76b4' size='13'><b>" + mBean.getList().getDataList().get(position).getUa().getUa() + "</b></font>";
        }
        // Html.fromHtml applies the font and b tags, so the uric-acid value alone is coloured and
        // bold.
        holder.celiang_value.setText(Html.fromHtml(newMessageInfo));
        holder.celiang_value_danwei.setText("mmol/L");
    }


    /**
     * Swaps in a whole new bean and redraws every row.
     */
    public void DataChange(HistoryUaBean mBean) {
        this.mBean = mBean;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Zero entries produce an empty list.
        return mBean.getList().getDataList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView jiance_time;
        TextView jiance_type;
        TextView celiang_value;
        TextView celiang_value_danwei;
        TextView celiang_value_danwei2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            jiance_time = itemView.findViewById(R.id.jiance_time);
            jiance_type = itemView.findViewById(R.id.jiance_type);
            celiang_value = itemView.findViewById(R.id.celiang_value);
            celiang_value_danwei = itemView.findViewById(R.id.celiang_value_danwei);
            celiang_value_danwei2 = itemView.findViewById(R.id.celiang_value_danwei2);
        }
    }

}
