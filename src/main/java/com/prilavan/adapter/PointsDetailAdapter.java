/*
 * Shows a point-account history as list rows, one per record passed to addData, which replaces the
 * list and triggers a redraw. getView reuses rows through a ViewHolder kept in the view tag. From
 * each record's add, reduce, create time, remarks and valid amount fields, it derives the row's
 * type label, short time, changed amount and balance.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.PointsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PointsDetailAdapter extends BaseAdapter {
    private List<PointsDetailBean.ListBean> list = new ArrayList<>();
    private Context context;

    public PointsDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before copying, so each call replaces the history rather than appending to it.
     */
    public void addData(List<PointsDetailBean.ListBean> data) {
        this.list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {


        // Returns 0 for an empty list and the list size otherwise.
        return list != null && list.size()>0? list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated only when no recycled view is offered; otherwise the holder
            // comes from the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_points_detail, null);
            holder = new ViewHolder();
            holder.points_detail_type = (TextView) convertView.findViewById(R.id.points_detail_type);
            holder.points_detail_time = (TextView) convertView.findViewById(R.id.points_detail_time);
            holder.points_detail_counts = (TextView) convertView.findViewById(R.id.points_detail_counts);
            holder.points_detail_content = (TextView) convertView.findViewById(R.id.points_detail_content);
            holder.points_detail_all = (TextView) convertView.findViewById(R.id.points_detail_all);
            // The tag keeps the five looked-up views with the row, so later binds avoid
            // findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(list!=null){
            // The type label is set only when exactly one of add or reduce is positive. If both
            // are zero or both positive, the label is cleared.
            if(list.get(position).getAdd_money()==0 && list.get(position).getReduce_money()>0){
                holder.points_detail_type.setText("消费");
            }else if(list.get(position).getAdd_money()>0 && list.get(position).getReduce_money()==0){
                holder.points_detail_type.setText("增加");
            }else {
                holder.points_detail_type.setText("");
            }
            // Keeps only the characters at indexes 5 to 9 of the create time. A value shorter than
            // 10 characters throws StringIndexOutOfBoundsException.
            holder.points_detail_time.setText(list.get(position).getCreate_time().substring(5,10));
            // Shows the add amount when nothing was reduced, and the reduce amount otherwise. If
            // both are positive the reduce amount wins, so add 5 and reduce 3 shows 3分 while the
            // type label stays empty.
            if(list.get(position).getReduce_money()==0){
                holder.points_detail_counts.setText(list.get(position).getAdd_money()+"分");
            }else {
                holder.points_detail_counts.setText(list.get(position).getReduce_money()+"分");
            }
            holder.points_detail_content.setText(list.get(position).getRemarks());
            // The balance comes from the record's valid amount field and carries the same 分 suffix
            // as the changed amount.
            holder.points_detail_all.setText(list.get(position).getVaild_money()+"分");
        }

        return convertView;
    }

    /**
     * Caches a row's five text views. getHolder returns the tag's holder, or builds a new one from
     * v's children without storing it.
     */
    class ViewHolder {
        private TextView points_detail_type;
        private TextView points_detail_time;
        private TextView points_detail_counts;
        private TextView points_detail_content;
        private TextView points_detail_all;

        public ViewHolder getHolder(View v) {
            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.points_detail_type = (TextView) v.findViewById(R.id.points_detail_type);
                holder.points_detail_time = (TextView) v.findViewById(R.id.points_detail_time);
                holder.points_detail_counts = (TextView) v.findViewById(R.id.points_detail_counts);
                holder.points_detail_content = (TextView) v.findViewById(R.id.points_detail_content);
                holder.points_detail_all = (TextView) v.findViewById(R.id.points_detail_all);
            }
            return holder;
        }
    }

}
