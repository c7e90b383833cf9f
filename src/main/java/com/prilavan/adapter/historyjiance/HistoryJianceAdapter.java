/*
 * Fills RecyclerView rows with heart-rate history entries, one row for each entry in the bean's
 * data list. getItemCount sizes the list from the bean, and onBindViewHolder reads the entry at
 * the row's position. For each row it sets the time, an instrument-or-manual label, the value
 * coloured by return state, and the bpm unit. DataChange swaps the bean, which is the only state
 * that binding and counting share.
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
import com.prilavan.model.HistoryXindianBean;

public class HistoryJianceAdapter extends RecyclerView.Adapter<HistoryJianceAdapter.ViewHolder> {

    Context mContext;
    LayoutInflater mInfalter;
    /**
     * Every bind and count goes through getList and getDataList with no null check, so the bean
     * and its list must both be non-null.
     */
    HistoryXindianBean mBean;
    String newMessageInfo;
    String mType;

    public HistoryJianceAdapter(Context context,HistoryXindianBean mBean){
        mContext=context;
        mInfalter=LayoutInflater.from(context);
        this.mBean=mBean;
    }
    @NonNull
    @Override
    public HistoryJianceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while still giving it the
        // parent's layout params.
        View view=mInfalter.inflate(R.layout.history_jiance_item,parent,false);
        return new HistoryJianceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryJianceAdapter.ViewHolder holder, int position) {
        holder.jiance_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
        // A non-empty machine ID gets the instrument label; null or "" reaches one of the two
        // later branches, and both set the manual label.
        if (mBean.getList().getDataList().get(position).getMachineId()!=null&&!mBean.getList().getDataList().get(position).getMachineId().equals("")){
            holder.jiance_type.setText("仪器测量");
        }else if ((mBean.getList().getDataList().get(position).getMachineId()==null)){
            holder.jiance_type.setText("手动测量");
        }else if (mBean.getList().getDataList().get(position).getMachineId().equals("")){
            holder.jiance_type.setText("手动测量");
        }
        // Return state must be non-null because equals is called on it: "0" gets the first colour,
        // "-1" or "-2" the second, and anything else, e.g. "1", the third.
        if (mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("0")){
            newMessageInfo  = "心电<font color='#1e9bd7' size='13'><b>"+mBean.getList().getDataList().get(position).getEcg().getHr()+"</b></font>";
        }else if (mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("-1")||mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("-2")){
            newMessageInfo  = "心电<font color='#57a194' size='13'><b>"+mBean.getList().getDataList().get(position).getEcg().getHr()+"</b></font>";
        }else {
            newMessageInfo  = "心电<font color='#7e76b4' size='13'><b>"+mBean.getList().getDataList().get(position).getEcg().getHr()+"</b></font>";
        }
        // Html.fromHtml turns the font and b tags into styled text, so only the heart-rate number
        // is coloured and bold.
        holder.celiang_value.setText(Html.fromHtml(newMessageInfo));
        holder.celiang_value_danwei.setText("bpm");
    }


    /**
     * Replaces the whole data set and redraws every row, so callers pass the full new bean rather
     * than a change.
     */
    public void DataChange(HistoryXindianBean mBean){
        this.mBean=mBean;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // An empty data list yields zero rows.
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
            jiance_time=itemView.findViewById(R.id.jiance_time);
            jiance_type=itemView.findViewById(R.id.jiance_type);
            celiang_value=itemView.findViewById(R.id.celiang_value);
            celiang_value_danwei=itemView.findViewById(R.id.celiang_value_danwei);
            celiang_value_danwei2=itemView.findViewById(R.id.celiang_value_danwei2);
        }
    }
}
