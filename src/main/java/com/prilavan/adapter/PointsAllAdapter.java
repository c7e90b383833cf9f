/*
 * Binds a list of product records to list rows, reusing each inflated row through a ViewHolder
 * stored as the row's tag. Callers pass a new list and a mode flag to addData, which replaces the
 * held list and triggers a redraw. getView then reads the flag to pick the label suffix, and reads
 * each record to fill the logo, seller, description and a price line. Logos load asynchronously
 * with Picasso into the reused image view, so each bind either starts a new load or cancels the
 * old one.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.PhoneProductBean;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PointsAllAdapter extends BaseAdapter{
    /**
     * Held by the adapter. addData copies into it, so the adapter does not see later changes to
     * the caller's list until addData is called again.
     */
    private List<PhoneProductBean.ListBean> list = new ArrayList<>();
    private Context context;
    /**
     * Display mode set by addData. A value of 1 labels rows with 元, and any other value labels
     * them with 享积分.
     */
    private int where;

    public PointsAllAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces rather than appends: old rows are cleared first, then data is copied in and the
     * view is told to redraw. Passing a null data throws NullPointerException from addAll.
     */
    public void addData(List<PhoneProductBean.ListBean> data, int where) {
        this.list.clear();
        list.addAll(data);
        this.where = where;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_points_all, null);
            holder = new ViewHolder();
            holder.all_img = (ImageView) convertView.findViewById(R.id.all_img);
            holder.all_name = (TextView) convertView.findViewById(R.id.all_name);
            holder.all_content = (TextView) convertView.findViewById(R.id.all_content);
            holder.all_count = (TextView) convertView.findViewById(R.id.all_count);
            holder.textView2 = (TextView) convertView.findViewById(R.id.textView2);
            // Storing the holder on the row lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The label is set on every bind, not just on inflation, because a recycled row may still
        // carry the label from the other mode.
        if(where == 1){
            holder.textView2.setText("元");
        }else {
            holder.textView2.setText("享积分");
        }
        // A load starts only for a non-null, non-empty logo. Otherwise any pending load for the
        // image view is cancelled and the default icon is shown.
        if(list.get(position).getLogo()!=null && !list.get(position).getLogo().equals("")){
            Picasso.with(context)
                    .load(list.get(position).getLogo())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.all_img);
        }else {
            // Cancelling matters for recycled rows, because a load started for an earlier position
            // could otherwise finish later and put the wrong logo here.
            Picasso.with(context).cancelRequest(holder.all_img);
            holder.all_img.setImageResource(R.mipmap.ic_launcher);
        }

        holder.all_name.setText(list.get(position).getSeller());
        holder.all_content.setText(list.get(position).getDescription());
        // The int cast truncates the price to a whole number, so 12.9 shows as 12.
        double unit_price = list.get(position).getUnit_price();
        // Point amounts below 10000 show as whole numbers, so 9999.7 shows as 9999. From 10000 up
        // they are divided by 10000 and shown with two decimals plus 万, so 25000 becomes 2.50万享积分.
        if(list.get(position).getUnit_price_money()<10000){
            holder.all_count.setText((int)unit_price+"元/"+(int)list.get(position).getUnit_price_money()+"享积分");
        }else {
            double unit_price_money = list.get(position).getUnit_price_money();
            // The pattern always gives two decimals, so 123456 divided by 10000 is 12.3456 and
            // prints as 12.35.
            DecimalFormat df = new DecimalFormat("0.00");
            String format = df.format(unit_price_money / 10000);
            holder.all_count.setText((int)unit_price+"元/"+format+"万享积分");
        }


        return convertView;
    }

    /**
     * Caches a row's views. getView fills it directly, and getHolder returns the tag's holder or
     * builds a new one without setting it as the tag.
     */
    class ViewHolder {
        private ImageView all_img;
        private TextView all_name;
        private TextView all_content;
        private TextView all_count;
        private TextView textView2;

        public ViewHolder getHolder(View v) {
            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.all_img = (ImageView) v.findViewById(R.id.all_img);
                holder.all_name = (TextView) v.findViewById(R.id.all_name);
                holder.all_content = (TextView) v.findViewById(R.id.all_content);
                holder.all_count = (TextView) v.findViewById(R.id.all_count);
                holder.textView2 = (TextView) v.findViewById(R.id.textView2);
            }
            return holder;
        }
    }
}
