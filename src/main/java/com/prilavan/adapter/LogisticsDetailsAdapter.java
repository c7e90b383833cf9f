/*
 * Draws a vertical timeline of logistics_state entries from a LogisticsDetailsBean, each row
 * showing a station and a time beside a dot and two connecting lines. getItemViewType labels the
 * first row TYPE_TOP and the last TYPE_BOTTOM, and onBindViewHolder uses that label to hide the
 * line that would stick out past either end and to choose the dot and text colors. All rows share
 * one layout; the view type only changes how a row is bound.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.prilavan.R;
import com.prilavan.model.LogisticsDetailsBean;

public class LogisticsDetailsAdapter extends RecyclerView.Adapter<LogisticsDetailsAdapter.ViewHolder> {


    /**
     * Labels returned by getItemViewType; only onBindViewHolder branches on them, since every type
     * inflates the same layout.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_BOTTOM = 2;

    Context mContext;
    LayoutInflater mInfalter;

    LogisticsDetailsBean bean;

    public LogisticsDetailsAdapter(Context context,LogisticsDetailsBean bean) {
        mContext = context;
        mInfalter = LayoutInflater.from(mContext);
        Fresco.initialize(mContext);
        this.bean = bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.logisticsdetails_fragment_itm, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // One of the three branches below always runs and sets the text colors again, so the
        // colors set here are replaced on every row.
        if (position == 0) {
            holder.text_accept_station.setTextColor(Color.rgb(78,191,237));
            holder.text_accept_time.setTextColor(Color.rgb(78,191,237));
        } else {
            holder.text_accept_station.setTextColor(Color.rgb(0,0,0));
            holder.text_accept_time.setTextColor(Color.rgb(0,0,0));
        }
        holder.text_accept_station.setText(bean.getLogistics().getLogistics_state().get(position).getAcceptStation());
        holder.text_accept_time.setText(bean.getLogistics().getLogistics_state().get(position).getAcceptTime());
        // Each branch sets both lines and the dot, so a recycled row never keeps what it showed
        // for an earlier position.
        if (getItemViewType(position) == TYPE_TOP) {
            holder.tvTopLine.setVisibility(View.INVISIBLE);//第一个条目的顶部竖线不显示
            holder.tvBottomLine.setVisibility(View.VISIBLE);
            holder.text_accept_station.setTextColor(Color.rgb(78,191,237));
            holder.text_accept_time.setTextColor(Color.rgb(78,191,237));
            holder.tvDot.setBackgroundResource(R.mipmap.dangqian);

        } else if (getItemViewType(position) == TYPE_BOTTOM) {
            holder.tvBottomLine.setVisibility(View.INVISIBLE);//最后一个条目的底部竖线不显示
            holder.tvTopLine.setVisibility(View.VISIBLE);
            holder.text_accept_station.setTextColor(0xFF999999);
            holder.text_accept_time.setTextColor(0xFF999999);
            holder.tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);

        } else if (getItemViewType(position) == TYPE_NORMAL) {
            holder.tvTopLine.setVisibility(View.VISIBLE);//中间的竖线全显示出来
            holder.tvBottomLine.setVisibility(View.VISIBLE);
            holder.text_accept_station.setTextColor(0xFF999999);
            holder.text_accept_time.setTextColor(0xFF999999);
            holder.tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        }
        // Checked after position 0, so a one-entry list gives TYPE_TOP for its only row and keeps
        // its bottom line visible. With four entries, positions 0 to 3 give TOP, NORMAL, NORMAL
        // and BOTTOM.
        if (position == bean.getLogistics().getLogistics_state().size() - 1) {
            return TYPE_BOTTOM;
        }
        return TYPE_NORMAL;

    }

    @Override
    public int getItemCount() {
        // The logistics object and its state list are read without null checks on every call.
        return bean.getLogistics().getLogistics_state().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView text_accept_station;//站点
        TextView text_accept_time;//时间
        RelativeLayout rlTimeline;
        TextView tvTopLine;
        TextView tvDot;
        TextView tvBottomLine;

        public ViewHolder(View view) {
            super(view);
            text_accept_station = (TextView) view.findViewById(R.id.LogisticsDetails_txtList_1);
            text_accept_time = (TextView) view.findViewById(R.id.LogisticsDetails_txtList_2);
            rlTimeline = (RelativeLayout) view.findViewById(R.id.rlTimeline);
            tvTopLine = (TextView) view.findViewById(R.id.tvTopLine);
            tvDot = (TextView) view.findViewById(R.id.tvDot);
            tvBottomLine = (TextView) view.findViewById(R.id.tvBottomLine);

        }
    }

}
