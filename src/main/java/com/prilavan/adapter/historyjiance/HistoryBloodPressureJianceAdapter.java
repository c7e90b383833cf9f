/*
 * Lists past blood pressure readings in a RecyclerView, one row per entry in mBean's nested data
 * list. Each row shows the measure time, a device label when the entry has a non-empty machine id
 * and a manual label otherwise, and the systolic and diastolic values as HTML with a bold number
 * colored by each value's return_state. DataChange swaps in a new bean and redraws every row, and
 * getItemCount reads the same nested list, so the bean, its list and data list must be non-null
 * whenever the RecyclerView asks for a count.
 */
package com.prilavan.adapter.historyjiance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.HistoryBloodPressureBean;

public class HistoryBloodPressureJianceAdapter extends RecyclerView.Adapter  <HistoryBloodPressureJianceAdapter.ViewHolder>{
    Context mContext;
    LayoutInflater mInfalter;
    HistoryBloodPressureBean mBean;
    /**
     * Built anew for each bound row; as a shared field it holds only the text of the last row
     * bound.
     */
    String newMessageInfo;
    String newMessageInfos;
    public HistoryBloodPressureJianceAdapter(Context context, HistoryBloodPressureBean bean){
        mContext = context;
        mInfalter =  LayoutInflater.from(context);
        mBean=bean;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建view
        View view =  mInfalter.inflate(R.layout.history_jiance_bp_item, parent, false);
        //创建并返回ViewHolder
        ViewHolder viewHolder =  new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HistoryBloodPressureJianceAdapter.ViewHolder holder, int position) {
        // Set on every bind, so whichever holder is reused the diastolic line is shown.
        holder.celiang_value2.setVisibility(View.VISIBLE);
        holder.jiance_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
        // A null or empty machine id both count as a manual entry.
        if(mBean.getList().getDataList().get(position).getMachineId()!=null&&!mBean.getList().getDataList().get(position).getMachineId().equals("")){
            holder.jiance_type.setText("仪器测量");
        }else{
            holder.jiance_type.setText("手动测量");
        }
        // Color rule: "0" gives #1e9bd7, "-1" or "-2" gives #57a194, and any other state gives
        // #7e76b4. For example state "-2" with value 150 yields the label followed by <font
        // color='#57a194' ...><b>150</b></font>. return_state must be non-null, since equals is
        // called on it.
        if(mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("0")){
            newMessageInfo ="高压(收缩压)"+ "<font color='#1e9bd7' size='13'><b>" + mBean.getList().getDataList().get(position).getHighPressure().getHighPressure() + "</b></font>";
        }else if(mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("-1")||mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("-2")){
            newMessageInfo ="高压(收缩压)"+ "<font color='#57a194' size='13'><b>" + mBean.getList().getDataList().get(position).getHighPressure().getHighPressure() + "</b></font>";
        }else{
            newMessageInfo ="高压(收缩压)"+ "<font color='#7e76b4' size='13'><b>" + mBean.getList().getDataList().get(position).getHighPressure().getHighPressure() + "</b></font>";
        }
        // Same color rule as the systolic value, applied on its own, so the two numbers in one row
        // can differ in color.
        if(mBean.getList().getDataList().get(position).getLowPressure().getReturn_state().equals("0")){
            newMessageInfos ="低压(舒张压)"+ "<font color='#1e9bd7' size='13'><b>" + mBean.getList().getDataList().get(position).getLowPressure().getLowPressure() + "</b></font>";
        }else if(mBean.getList().getDataList().get(position).getLowPressure().getReturn_state().equals("-1")||mBean.getList().getDataList().get(position).getLowPressure().getReturn_state().equals("-2")){
            newMessageInfos ="低压(舒张压)"+ "<font color='#57a194' size='13'><b>" + mBean.getList().getDataList().get(position).getLowPressure().getLowPressure() + "</b></font>";
        }else{
            newMessageInfos ="低压(舒张压)"+ "<font color='#7e76b4' size='13'><b>" + mBean.getList().getDataList().get(position).getLowPressure().getLowPressure() + "</b></font>";
        }
        // Html.fromHtml turns the font and bold tags into styled text; without it the tags would
        // show as plain characters.
        holder.celiang_value.setText(Html.fromHtml(newMessageInfo));
        holder.celiang_value_danwei.setText("mmHg");
        holder.celiang_value2.setText(Html.fromHtml(newMessageInfos));
        holder.celiang_value_danwei2.setText("mmHg");
    }
    /**
     * Replaces the whole bean and redraws every row; no per-item change is reported.
     */
    public void DataChange(HistoryBloodPressureBean bean){
        mBean=bean;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mBean.getList().getDataList().size();
    }
    /**
     * Looks up the row's text views once per inflated row, so binding does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView jiance_time;
        TextView jiance_type;
        TextView celiang_value;
        TextView celiang_value_danwei;
        TextView celiang_value2;
        TextView celiang_value_danwei2;
        public ViewHolder(View itemView) {
            super(itemView);
            jiance_time=itemView.findViewById(R.id.jiance_time);
            jiance_type=itemView.findViewById(R.id.jiance_type);
            celiang_value=itemView.findViewById(R.id.celiang_value);
            celiang_value2=itemView.findViewById(R.id.celiang_value2);
            celiang_value_danwei=itemView.findViewById(R.id.celiang_value_danwei);
            celiang_value_danwei2=itemView.findViewById(R.id.celiang_value_danwei2);
        }
    }


}
