/*
 * Backs a ListView of medicine reminders, filling one item_alarm row per entry with reminder time,
 * medicine name, dose, person and time type. Data arrives through setListData, which swaps the
 * list and redraws; until then the empty starting list yields no rows. getView reuses convertView
 * and keeps the looked-up TextViews in its tag, so a recycled row skips the findViewById calls.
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

/**
 * 列表视图适配器
 */
public class SwipeAdapter extends BaseAdapter {

    private Context mContext;
    private final LayoutInflater mInflater;
    private List<AlarmDataBean.ValueBean> list = new ArrayList<AlarmDataBean.ValueBean>();

    public SwipeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置list的数据
     *
     * @param list
     */
    public void setListData(List<AlarmDataBean.ValueBean> list) {
        // The list is kept by reference and must not be null, since getCount calls size on it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AlarmDataBean.ValueBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id follows the slot rather than the entry when
        // data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder viewHolder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm, null);
            viewHolder = new ViewHolder();
            viewHolder.item_alarm_time = (TextView) view.findViewById(R.id.item_alarm_time);
            viewHolder.item_alarm_name = (TextView) view.findViewById(R.id.item_alarm_name);
            viewHolder.item_alarm_count = (TextView) view.findViewById(R.id.item_alarm_count);
            viewHolder.item_alarm_who = (TextView) view.findViewById(R.id.item_alarm_who);
            viewHolder.item_alarm_food = (TextView) view.findViewById(R.id.item_alarm_food);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //1. 只需要放置提醒时间
        String time = list.get(position).getTake_time().replace("时", ":");
        time = time.substring(0, list.get(position).getTake_time().length() - 1);
        viewHolder.item_alarm_time.setText(time);
        //2. 需要放置服药名称
        viewHolder.item_alarm_name.setText(list.get(position).getDrugs_name());
        //3. 需要放置服药剂量
        viewHolder.item_alarm_count.setText(list.get(position).getTake_amount());
        //4. 需要放置服药人
        viewHolder.item_alarm_who.setText(list.get(position).getTake_name());
        viewHolder.item_alarm_food.setText(list.get(position).getTime_type());
        return view;

    }

    class ViewHolder {
        private TextView item_alarm_time;
        private TextView item_alarm_name;
        private TextView item_alarm_count;
        private TextView item_alarm_who;
        private TextView item_alarm_food;

        /**
         * Returns the holder stored as the view's tag, or builds a new one from findViewById
         * lookups without setting it as the tag.
         */
        public ViewHolder getHolder(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.item_alarm_time = (TextView) view.findViewById(R.id.item_alarm_time);
                holder.item_alarm_name = (TextView) view.findViewById(R.id.item_alarm_name);
                holder.item_alarm_count = (TextView) view.findViewById(R.id.item_alarm_count);
                holder.item_alarm_who = (TextView) view.findViewById(R.id.item_alarm_who);
                holder.item_alarm_food = (TextView) view.findViewById(R.id.item_alarm_food);
            }
            return holder;
        }
    }

}
