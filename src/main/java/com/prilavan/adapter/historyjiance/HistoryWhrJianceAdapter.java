/*
 * Lists waist-to-hip ratio history in a RecyclerView, one row for each entry in the bean's data
 * list. onBindViewHolder fetches the entry at the row's position and sets its time and an
 * instrument-or-manual label. It also sets the ratio, coloured by the entry's return state. No
 * unit text is set here; the unit views keep whatever the layout inflates. DataChange replaces the
 * bean that both binding and getItemCount read, then refreshes all rows.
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
import com.prilavan.model.HistoryWhrBean;

public class HistoryWhrJianceAdapter extends RecyclerView.Adapter<HistoryWhrJianceAdapter.ViewHolder> {

    Context mContext;
    LayoutInflater mInfalter;
    /**
     * Read on every bind and count with no null check, so the bean and its data list must be
     * non-null.
     */
    HistoryWhrBean mBean;
    String newMessageInfo;
    String mType;

    public HistoryWhrJianceAdapter(Context context, HistoryWhrBean mBean) {
        mContext = context;
        mInfalter = LayoutInflater.from(context);
        this.mBean = mBean;
    }

    @NonNull
    @Override
    public HistoryWhrJianceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows share the item layout used by the other history adapters; false defers attaching to
        // the RecyclerView.
        View view = mInfalter.inflate(R.layout.history_jiance_item, parent, false);
        return new HistoryWhrJianceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryWhrJianceAdapter.ViewHolder holder, int position) {
        holder.jiance_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
        // The instrument label needs a non-null, non-empty machine ID; null and "" each reach a
        // branch that sets the manual label.
        if (mBean.getList().getDataList().get(position).getMachineId() != null && !mBean.getList().getDataList().get(position).getMachineId().equals("")) {
            holder.jiance_type.setText("仪器测量");
        } else if ((mBean.getList().getDataList().get(position).getMachineId() == null)) {
            holder.jiance_type.setText("手动测量");
        } else if (mBean.getList().getDataList().get(position).getMachineId().equals("")) {
            holder.jiance_type.setText("手动测量");
        }
        // The ratio's return state must be non-null: "0" selects the first colour, "-1" or "-2"
        // the second, and any other string, e.g. "2", the third.
        if (mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("0")) {
            newMessageInfo = "腰臀比<font color='#1e9bd7' size='13'><b>" + mBean.getList().getDataList().get(position).getWhr().getWhr() + "</b></font>";
        } else if (mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("-1") || mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("-2")) {
            newMessageInfo = "腰臀比<font color='#57a194' size='13'><b>" + mBean.getList().getDataList().get(position).getWhr().getWhr() + "</b></font>";
        } else {
            newMessageInfo = "腰臀比<font color='#7e76b4' size='13'><b>" + mBean.getList().getDataList().get(position).getWhr().getWhr() + "</b></font>";
        }
        // Html.fromHtml turns the markup into styled text, colouring and bolding just the ratio.
        holder.celiang_value.setText(Html.fromHtml(newMessageInfo));
    }


    /**
     * Whole-set replacement followed by a full rebind of visible rows.
     */
    public void DataChange(HistoryWhrBean mBean) {
        this.mBean = mBean;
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
            jiance_time = itemView.findViewById(R.id.jiance_time);
            jiance_type = itemView.findViewById(R.id.jiance_type);
            celiang_value = itemView.findViewById(R.id.celiang_value);
            celiang_value_danwei = itemView.findViewById(R.id.celiang_value_danwei);
            celiang_value_danwei2 = itemView.findViewById(R.id.celiang_value_danwei2);
        }
    }

}
