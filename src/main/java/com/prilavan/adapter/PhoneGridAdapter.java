/*
 * Fills a grid of phone products from a list of beans that addData replaces as a whole. The where
 * value set with the data picks one of two display modes for every cell. In mode 1 a cell shows
 * its price in yuan plus a points line, scaled to 万 from 10000 up; any other mode shows unit_price
 * as points. Cell views are looked up once and cached in the view's tag.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.PhoneProductBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PhoneGridAdapter extends BaseAdapter {
    /**
     * Never null, since the constructor creates it and addData only clears and refills it.
     */
    private List<PhoneProductBean.ListBean> list;
    private Context context;
    private int where;

    public PhoneGridAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;


    }

    /**
     * Copies the given items into the adapter's own list; a null argument throws at addAll.
     */
    public void addData(List<PhoneProductBean.ListBean> list, int where) {
        //清空数据
        this.list.clear();
        this.list.addAll(list);
        this.where = where;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {

            // Inflated with a null parent, so layout parameters on the item's root are not
            // applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_phone, null);
            viewHolder = new ViewHolder();
            viewHolder.phone_money_text = (TextView) convertView.findViewById(R.id.phone_money_text);
            viewHolder.phone_money_content = (TextView) convertView.findViewById(R.id.phone_money_content);
            viewHolder.phone_jifen_content = (TextView) convertView.findViewById(R.id.phone_jifen_content);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        if (list != null) {

            viewHolder.phone_money_text.setText(list.get(position).getTitle());

            // When where is 1, the price is shown in yuan with a points line. Any other value
            // shows unit_price as points, and the points line is cleared.
            if (where == 1) {
                viewHolder.phone_money_content.setText(new DecimalFormat("0.00").format(list.get(position).getUnit_price()) + "元");
                // Below 10000 the value is cast to int and so truncated, e.g. 9999.9 shows
                // "9999享积分"; from 10000 up it is divided and shown in 万, e.g. 25000 shows
                // "2.50万享积分".
                if (list.get(position).getUnit_price_money() < 10000) {
                    viewHolder.phone_jifen_content.setText((int) list.get(position).getUnit_price_money() + "享积分");

                } else {
                    double ss = list.get(position).getUnit_price_money() / 10000;
                    viewHolder.phone_jifen_content.setText(new DecimalFormat("0.00").format(ss) + "万享积分");
                }


            } else {
                viewHolder.phone_money_content.setText(list.get(position).getUnit_price() + "享积分");
                // Cleared here because a recycled cell may still hold the points line of a mode 1
                // item.
                viewHolder.phone_jifen_content.setText("");

            }

        }


        return convertView;
    }

    class ViewHolder {


        private TextView phone_money_text;
        private TextView phone_money_content;
        private TextView phone_jifen_content;

        /**
         * Returns the holder stored in the view's tag, or builds a new one without storing it as
         * the tag, so each call on an untagged view builds another holder.
         */
        public ViewHolder getHolder(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.phone_money_text = (TextView) view.findViewById(R.id.phone_money_text);
                holder.phone_money_content = (TextView) view.findViewById(R.id.phone_money_content);
                holder.phone_jifen_content = (TextView) view.findViewById(R.id.phone_jifen_content);
            }
            return holder;
        }
    }


}
