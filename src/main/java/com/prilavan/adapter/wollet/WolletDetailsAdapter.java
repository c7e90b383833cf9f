/*
 * Lists wallet ledger entries in a ListView, one row per entry with a direction label, a date and
 * a signed amount. addData replaces the whole list, and getView recycles rows through a holder
 * kept in each row's tag.
 */
package com.prilavan.adapter.wollet;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.PointsDetailBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WolletDetailsAdapter extends BaseAdapter {
    private Context context;
    private List<PointsDetailBean.ListBean> list = new ArrayList<>();

    public WolletDetailsAdapter(Context context) {
        this.context = context;
    }


    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show here; a null argument makes addAll throw.
     */
    public void addData(List<PointsDetailBean.ListBean> datas) {
        list.clear();
        list.addAll(datas);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if (list != null && list.size() > 0) {
            count = list.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry at that position.
        return position;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row has its child views looked up once and stored in its tag, and a recycled row
        // reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wollet_mingxi_item, null);
            holder = new ViewHolder();
            holder.mingxi_type = (TextView) convertView.findViewById(R.id.mingxi_type);
            holder.mingxi_date = (TextView) convertView.findViewById(R.id.mingxi_date);
            holder.mingxi_money = (TextView) convertView.findViewById(R.id.mingxi_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            // The label is set only when exactly one amount is nonzero. Otherwise the label is
            // cleared.
            if (list.get(position).getAdd_money() == 0.0 && list.get(position).getReduce_money() > 0.0) {
                holder.mingxi_type.setText("减少");
            } else if (list.get(position).getAdd_money() > 0.0 && list.get(position).getReduce_money() == 0.0) {
                holder.mingxi_type.setText("增加");
            } else {
                holder.mingxi_type.setText("");
            }
            // Shows the first ten characters of create_time, so the string must be at least that
            // long or substring throws.
            holder.mingxi_date.setText(list.get(position).getCreate_time().substring(0, 10));
            // A zero reduce amount is shown as income: an add of 12.5 displays "+￥12.50" in blue.
            // Any other reduce amount, such as 3, displays "-￥3.00" in black, even when add is
            // also nonzero.
            if (list.get(position).getReduce_money() == 0.0) {
                holder.mingxi_money.setText("+￥" + new DecimalFormat("0.00").format(list.get(position).getAdd_money()));
                holder.mingxi_money.setTextColor(Color.parseColor("#00aced"));
            } else {
                holder.mingxi_money.setText("-￥" + new DecimalFormat("0.00").format(list.get(position).getReduce_money()));
                holder.mingxi_money.setTextColor(Color.parseColor("#000000"));
            }
        }
        return convertView;
    }

    class ViewHolder {
        private TextView mingxi_type;
        private TextView mingxi_date;
        private TextView mingxi_money;

        /**
         * Reads the holder from the view's tag, or builds one from the view's children when the
         * tag is empty; a newly built holder is not stored back on the view.
         */
        public ViewHolder getHolder(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.mingxi_type = (TextView) view.findViewById(R.id.mingxi_type);
                holder.mingxi_date = (TextView) view.findViewById(R.id.mingxi_date);
                holder.mingxi_money = (TextView) view.findViewById(R.id.mingxi_money);
            }
            return holder;
        }
    }
}
