/*
 * Lists past blood oxygen readings in a RecyclerView, one row per entry in mBean's nested data
 * list. Each row shows the measure time, a device or manual label chosen by whether the machine id
 * is non-empty, and the oxygen value as HTML colored by its return_state, with a % unit. The
 * holder saves the text view's starting colors so each bind can restore them before a state may
 * recolor the whole view. DataChange swaps in a new bean and redraws; getItemCount reads the same
 * nested list, so it must be non-null.
 */
package com.prilavan.adapter.historyjiance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.HistoryBoBean;

public class HistoryBoJianceAdapter extends RecyclerView.Adapter<HistoryBoJianceAdapter.ViewHolder> {
    Context mContext;
    LayoutInflater mInfalter;
    HistoryBoBean mBean;
    String newMessageInfo;
    String mType;
    public HistoryBoJianceAdapter(Context context, HistoryBoBean bean){
        mContext = context;
        mInfalter =  LayoutInflater.from(context);
        mBean=bean;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建view
        View view =  mInfalter.inflate(R.layout.history_jiance_item, parent, false);
        //创建并返回ViewHolder
        ViewHolder viewHolder =  new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HistoryBoJianceAdapter.ViewHolder holder, int position) {
        holder.jiance_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
        // A null or empty machine id both select the manual label.
        if(mBean.getList().getDataList().get(position).getMachineId()!=null&&!mBean.getList().getDataList().get(position).getMachineId().equals("")){
            holder.jiance_type.setText("仪器测量");
        }else{
            holder.jiance_type.setText("手动测量");
        }
        // Restores the colors saved when the holder was made; a reused holder whose last row was
        // recolored below would otherwise keep that color for the label.
        holder.celiang_value.setTextColor(holder.celiang_value_colors);
        // "0" colors the number #1e9bd7, "-1" or "-2" #57a194; return_state must be non-null since
        // equals is called on it.
        if(mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("0")){
            newMessageInfo ="血氧"+ "<font color='#1e9bd7' size='13'><b>" + mBean.getList().getDataList().get(position).getBo().getOxygen() + "</b></font>";
        }else if(mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("-1")||mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("-2")){
            newMessageInfo ="血氧"+ "<font color='#57a194' size='13'><b>" + mBean.getList().getDataList().get(position).getBo().getOxygen() + "</b></font>";
        }else{
            // Any other state paints the label #7e76b4 too, not just the number, for example state
            // "1" with value 93.
            holder.celiang_value.setTextColor(Color.parseColor("#7e76b4"));
            newMessageInfo ="血氧"+ "<font color='#7e76b4' size='13'><b>" + mBean.getList().getDataList().get(position).getBo().getOxygen() + "</b></font>";
        }
        holder.celiang_value.setText(Html.fromHtml(newMessageInfo));
        holder.celiang_value_danwei.setText("%");
    }
    /**
     * Swaps the bean and redraws every row.
     */
    public void DataChange(HistoryBoBean bean){
        mBean=bean;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mBean.getList().getDataList().size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView jiance_time;
        TextView jiance_type;
        TextView celiang_value;
        TextView celiang_value_danwei;
        TextView celiang_value_danwei2;
        /**
         * Taken in the constructor, before any bind changes the color, so it holds the layout's
         * own text colors.
         */
        ColorStateList celiang_value_colors;
        public ViewHolder(View itemView) {
            super(itemView);
            jiance_time=itemView.findViewById(R.id.jiance_time);
            jiance_type=itemView.findViewById(R.id.jiance_type);
            celiang_value=itemView.findViewById(R.id.celiang_value);
            celiang_value_colors=celiang_value.getTextColors();
            celiang_value_danwei=itemView.findViewById(R.id.celiang_value_danwei);
            celiang_value_danwei2=itemView.findViewById(R.id.celiang_value_danwei2);
        }
    }


}
