/*
 * Lists saved body-temperature readings in a RecyclerView, one row for each entry of the bean's
 * data list. All rows share one layout. onBindViewHolder pulls the entry at the row position to
 * set its time, the instrument-or-manual label, the temperature in a colour chosen by return
 * state, and the °C unit. getItemCount reads the same list, and DataChange replaces the bean and
 * refreshes every row so the count and the bound rows stay in step.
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
import com.prilavan.model.HistoryTemperatureBean;

public class HistoryTemperatureJianceAdapter extends RecyclerView.Adapter<HistoryTemperatureJianceAdapter.ViewHolder> {

    Context mContext;
    LayoutInflater mInfalter;
    /**
     * The bean and its nested list are read unguarded by both onBindViewHolder and getItemCount,
     * so neither may be null.
     */
    HistoryTemperatureBean mBean;
    String newMessageInfo;


    public HistoryTemperatureJianceAdapter(Context context, HistoryTemperatureBean mBean) {
        mContext = context;
        mInfalter = LayoutInflater.from(context);
        this.mBean = mBean;
    }

    @NonNull
    @Override
    public HistoryTemperatureJianceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The false flag leaves attaching to the RecyclerView, which requires it, while the parent
        // still supplies layout params.
        View view = mInfalter.inflate(R.layout.history_jiance_item, parent, false);
        return new HistoryTemperatureJianceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryTemperatureJianceAdapter.ViewHolder holder, int position) {
        holder.jiance_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
        // Only a non-null, non-empty machine ID shows the instrument label; for an ID of "" the
        // first test fails and the last branch sets the manual label.
        if (mBean.getList().getDataList().get(position).getMachineId() != null && !mBean.getList().getDataList().get(position).getMachineId().equals("")) {
            holder.jiance_type.setText("仪器测量");
        } else if ((mBean.getList().getDataList().get(position).getMachineId() == null)) {
            holder.jiance_type.setText("手动测量");
        } else if (mBean.getList().getDataList().get(position).getMachineId().equals("")) {
            holder.jiance_type.setText("手动测量");
        }
        // The temperature's return state must be non-null: "0" picks the first colour, "-1" and
        // "-2" share the second, and every other value falls to the third.
        if (mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("0")) {
            newMessageInfo = "体温<font color='#1e9bd7' size='13'><b>" + mBean.getList().getDataList().get(position).getTemperature().getTemperature() + "</b></font>";
        } else if (mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("-1") || mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("-2")) {
            newMessageInfo = "体温<font color='#57a194' size='13'><b>" + mBean.getList().getDataList().get(position).getTemperature().getTemperature() + "</b></font>";
        } else {
            newMessageInfo = "体温<font color='#7e76b4' size='13'><b>" + mBean.getList().getDataList().get(position).getTemperature().getTemperature() + "</b></font>";
        }
        // Html.fromHtml renders the tags so the reading stands out bold and coloured after the
        // plain label.
        holder.celiang_value.setText(Html.fromHtml(newMessageInfo));
        holder.celiang_value_danwei.setText("°C");
    }

    /**
     * Full replacement: notifyDataSetChanged rebinds all visible rows from the new bean.
     */
    public void DataChange(HistoryTemperatureBean mBean) {
        this.mBean = mBean;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Zero entries means an empty list with no rows.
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
