/*
 * Feeds a grid of text cells from a list of strings in one of two modes chosen by open. With open
 * equal to 2 the grid has 12 cells: the first 11 entries, then a label cell at index 11. Otherwise
 * it shows every entry, pads the grid to whole rows of four and puts a label in the last cell.
 * getCount stores its result in the count field, and getView reads that field to find the last
 * cell, so getView depends on getCount having run for the current data.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavan.prilavan.R;

import java.util.ArrayList;
import java.util.List;

public class AskDoctorGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * The default of 2 means that, before addData runs, the grid reports 12 cells while the list
     * is still empty.
     */
    private int open = 2;

    private int count;
    private int num;

    public AskDoctorGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the contents instead of appending. With open equal to 2 the input must hold at
     * least 11 strings, because entries 0 to 10 are read by index, and any entries after those are
     * dropped.
     */
    public void addData(List<String> list, int open) {
        this.list.clear();
        this.open = open;
        if (open == 2) {
            for(int i = 0; i < 11; i++) {
                this.list.add(list.get(i));
            }
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        if (open == 2) {
            count = 12;
        } else {
            // Pads up to the next multiple of 4. For example, 9 entries give 9 % 4 = 1, so 9 - 1 +
            // 4 = 12 cells, while 8 entries get a further row of 4 so the label has its own cell.
            num = list.size() % 4;
            if(num == 0) {
                count = list.size() + 4;
            } else {
                count = list.size() - num + 4;
            }
        }
        return count;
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ask_doctor_grid, null) ;
            holder = new ViewHolder();
            holder.ask_doctor_grid_text = (TextView) convertView.findViewById(R.id.ask_doctor_grid_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The default colour is reset on every call because a recycled view may still carry the
        // label colour.
        holder.ask_doctor_grid_text.setTextColor(context.getResources().getColor(R.color.ask_doctor));

        if (open == 2) {
            if (position == 11) {
                holder.ask_doctor_grid_text.setText("更多");
                holder.ask_doctor_grid_text.setTextColor(context.getResources().getColor(R.color.tabtext));
            } else {
                holder.ask_doctor_grid_text.setText(list.get(position));
            }
        } else if (open == 1) {
            // For example, 9 entries give a count of 12, so cell 11 holds the label and cells 9
            // and 10 stay blank.
            if (position == count - 1) {
                holder.ask_doctor_grid_text.setText("收起");
                holder.ask_doctor_grid_text.setTextColor(context.getResources().getColor(R.color.tabtext));
            } else if (position < list.size()) {
                holder.ask_doctor_grid_text.setText(list.get(position));
            } else {
                holder.ask_doctor_grid_text.setText("");
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView ask_doctor_grid_text;
        /**
         * 获取holder
         */
        public AskDoctorGridAdapter.ViewHolder getHolder(View view) {
            AskDoctorGridAdapter.ViewHolder holder = (AskDoctorGridAdapter.ViewHolder) view.getTag();
            if (holder == null) {
                holder = new AskDoctorGridAdapter.ViewHolder();
                holder.ask_doctor_grid_text = (TextView) view.findViewById(R.id.ask_doctor_grid_text);
            }
            return holder;
        }
    }
}
