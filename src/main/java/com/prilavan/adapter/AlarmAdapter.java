/*
 * Backs a ListView with a list of AlarmDataBean entries. addData swaps in a new list by reference
 * and refreshes. getView inflates item_alarm only when no recycled view is given and caches its
 * five TextViews in a ViewHolder stored as the view's tag.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.AlarmDataBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmAdapter extends BaseAdapter {


    private Context context;
    /**
     * Starts empty, so getCount returns 0 before addData is called.
     */
    private List<AlarmDataBean> list = new ArrayList<>();

    public AlarmAdapter(Context context) {
        this.context = context;
    }


    /**
     * Replaces the context as well as the list. The list reference is kept, so later changes the
     * caller makes to it show on the next refresh. A null list makes getCount return 0 and getItem
     * return null.
     */
    public void addData(Context context, List<AlarmDataBean> dataList) {


        this.context = context;
        list = dataList;
        notifyDataSetChanged();


    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (list != null) {
            return list.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A recycled view already carries its holder as its tag, so only a new view is inflated
        // and searched.
        if (convertView == null) {
            holder = new ViewHolder();
            //填充布局
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm, null);
            holder.item_alarm_time = (TextView) convertView.findViewById(R.id.item_alarm_time);
            holder.item_alarm_name = (TextView) convertView.findViewById(R.id.item_alarm_name);
            holder.item_alarm_count = (TextView) convertView.findViewById(R.id.item_alarm_count);
            holder.item_alarm_who = (TextView) convertView.findViewById(R.id.item_alarm_who);
            holder.item_alarm_food = (TextView) convertView.findViewById(R.id.item_alarm_food);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        return convertView;
    }

    class ViewHolder {
        private TextView item_alarm_time;
        private TextView item_alarm_name;
        private TextView item_alarm_count;
        private TextView item_alarm_who;
        private TextView item_alarm_food;

        /**
         * Returns the holder from the view's tag, or builds one from the view's children when the
         * tag is null; a holder built here is not stored back as the tag.
         */
        public ViewHolder getHolder(View convertView) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder();

                    holder.item_alarm_time = (TextView) convertView.findViewById(R.id.item_alarm_time);
                    holder.item_alarm_name = (TextView) convertView.findViewById(R.id.item_alarm_name);
                    holder.item_alarm_count = (TextView) convertView.findViewById(R.id.item_alarm_count);
                    holder.item_alarm_who = (TextView) convertView.findViewById(R.id.item_alarm_who);
                    holder.item_alarm_food = (TextView) convertView.findViewById(R.id.item_alarm_food);
            }

            return holder;
        }
    }
}
