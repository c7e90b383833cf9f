/*
 * Draws a tracking timeline in which each Trace becomes a row showing its time and station, with a
 * dot between a top and a bottom connector line. getItemViewType classes each row as first, last
 * or middle purely by its position. onBindViewHolder uses that class to hide the outer line at
 * either end and to highlight the first row.
 */
package com.prilavan.adapter.songyao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.Trace;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流轨迹
 *
 */

public class TraceListAdapter extends RecyclerView.Adapter<TraceListAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's list, which the adapter then reads directly.
     */
    private List<Trace> traceList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;

    // 设置TimelineView的样式,要绘制的是开始的线条
    private static final int TYPE_TOP = 0;
    // 普通的TimelineView样式,线条都绘制
    private static final int TYPE_NORMAL = 1;
    // 设置TimelineView的样式，要绘制的是末尾的线条
    private static final int TYPE_BOTTOM = 2;

    public TraceListAdapter(Context context, List<Trace> list) {
        this.inflater = LayoutInflater.from(context);
        this.traceList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all three view types; the type only changes styling during binding.
        View view = inflater.inflate(R.layout.songyao_dingdan_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each branch sets both lines, both text colours and the dot, so no styling carries over
        // from a row this holder showed before.
        if (getItemViewType(position) == TYPE_TOP) {
            // The first row hides the line above its dot and highlights its station text and dot.
            holder.tvTopLine.setVisibility(View.INVISIBLE);
            holder.tvBottomLine.setVisibility(View.VISIBLE);
            holder.tvAcceptTime.setTextColor(0xff555555);
            holder.tvAcceptStation.setTextColor(mContext.getResources().getColor(R.color.app_lan));
            holder.tvDot.setBackgroundResource(R.mipmap.dangqian);
        } else if (getItemViewType(position) == TYPE_BOTTOM) {
            // The last row hides the line below its dot and uses the plain grey styling.
            holder.tvBottomLine.setVisibility(View.INVISIBLE);
            holder.tvTopLine.setVisibility(View.VISIBLE);
            holder.tvAcceptTime.setTextColor(0xff999999);
            holder.tvAcceptStation.setTextColor(0xff999999);
            holder.tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            holder.tvTopLine.setVisibility(View.VISIBLE);
            holder.tvBottomLine.setVisibility(View.VISIBLE);
            holder.tvAcceptTime.setTextColor(0xff999999);
            holder.tvAcceptStation.setTextColor(0xff999999);
            holder.tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);
        }
        holder.bindHolder(traceList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so a one-item list gets TYPE_TOP and keeps its bottom line;
        // a three-item list gets TOP, NORMAL, BOTTOM.
        if (position == 0)
            return TYPE_TOP;
        else if (position == traceList.size() - 1)
            return TYPE_BOTTOM;
        else
            return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return traceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAcceptTime, tvAcceptStation, tvTopLine, tvDot, tvBottomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAcceptTime = (TextView) itemView.findViewById(R.id.tvAcceptTime);
            tvAcceptStation = (TextView) itemView.findViewById(R.id.tvAcceptStation);
            tvTopLine = (TextView) itemView.findViewById(R.id.tvTopLine);
            tvDot = (TextView) itemView.findViewById(R.id.tvDot);
            tvBottomLine = (TextView) itemView.findViewById(R.id.tvBottomLine);

        }

        /**
         * Sets only the text; onBindViewHolder has already applied the styling before calling
         * this.
         */
        public void bindHolder(Trace t) {
            tvAcceptTime.setText(t.getAcceptTime());
            tvAcceptStation.setText(t.getAcceptStation());
        }
    }
}
