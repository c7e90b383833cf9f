/*
 * Shows at most the first four recent orders as icon-and-label tiles. addData replaces the held
 * list and triggers a redraw. getCount caps the row count at four, so the list asks getView only
 * for positions 0 to 3, and later records are held but never shown. Each row maps the record's
 * order type string to a fixed label and mipmap icon, and rows are reused through a ViewHolder
 * kept in the view tag.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.PointsLatestBean;

import java.util.ArrayList;
import java.util.List;

public class PointsLatelyAdapter extends BaseAdapter {
    private List<PointsLatestBean.ListBean> list = new ArrayList<>();
    private Context context;

    public PointsLatelyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears first, so each call replaces the list, and the four-row cap applies to the new
     * contents in the order given.
     */
    public void addData(List<PointsLatestBean.ListBean> data) {
        this.list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // Caps the count at four, so a list of 7 records yields 4 rows and a list of 2 yields 2.
        if(list.size()>4){
            return 4;
        }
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
            // The row is inflated only when no recycled view is offered; otherwise the holder
            // comes from the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_points_lately, null);
            holder = new ViewHolder();
            holder.points_lately_img = (ImageView) convertView.findViewById(R.id.points_lately_img);
            holder.points_lately_text = (TextView) convertView.findViewById(R.id.points_lately_text);
            // The tag keeps the image and text views with the row, so later binds avoid
            // findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A String switch compares with equals, so a null order type throws NullPointerException.
        // A type that matches no case clears the text and icon.
        switch (list.get(position).getOrder_type()){
            // Each matching case sets both the text and the icon, so a recycled row never keeps
            // the previous order's icon next to a new label.
            case "1":
                holder.points_lately_text.setText("手机充值");
                holder.points_lately_img.setImageResource(R.mipmap.shoujichongzhi);
                break;
            case "3":
                holder.points_lately_text.setText("加油服务");
                holder.points_lately_img.setImageResource(R.mipmap.jiayou);
                break;
            // Type 8 maps to the same label and icon as type 3, so the two cannot be told apart in
            // the tile.
            case "8":
                holder.points_lately_text.setText("加油服务");
                holder.points_lately_img.setImageResource(R.mipmap.jiayou);
                break;
            case "9":
                holder.points_lately_text.setText("滴滴出行");
                holder.points_lately_img.setImageResource(R.mipmap.didichuxing);
                break;
            case "10":
                holder.points_lately_text.setText("猫眼");
                holder.points_lately_img.setImageResource(R.mipmap.maoyan);
                break;
            case "11":
                holder.points_lately_text.setText("中影票务通");
                holder.points_lately_img.setImageResource(R.mipmap.zhongying);
                break;
            case "12":
                holder.points_lately_text.setText("星巴克");
                holder.points_lately_img.setImageResource(R.mipmap.xingbake);
                break;
            case "13":
                holder.points_lately_text.setText("苏宁易购");
                holder.points_lately_img.setImageResource(R.mipmap.suning);
                break;
            case "14":
                holder.points_lately_text.setText("京东");
                holder.points_lately_img.setImageResource(R.mipmap.jingdong);
                break;
            case "15":
                holder.points_lately_text.setText("亚马逊");
                holder.points_lately_img.setImageResource(R.mipmap.yamaxun);
                break;
            case "16":
                holder.points_lately_text.setText("1号店");
                holder.points_lately_img.setImageResource(R.mipmap.yihaodian);
                break;
            case "17":
                holder.points_lately_text.setText("携程");
                holder.points_lately_img.setImageResource(R.mipmap.xiecheng);
                break;
            default:
                holder.points_lately_text.setText("");
                // A null drawable removes any icon left on a recycled row.
                holder.points_lately_img.setImageDrawable(null);
                break;

        }


        return convertView;
    }

    /**
     * Caches a row's icon and label views. getHolder returns the tag's holder, or builds a new one
     * from v's children without storing it as the tag.
     */
    class ViewHolder {
        private ImageView points_lately_img;
        private TextView points_lately_text;

        public ViewHolder getHolder(View v) {
            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.points_lately_img = (ImageView) v.findViewById(R.id.points_lately_img);
                holder.points_lately_text = (TextView) v.findViewById(R.id.points_lately_text);
            }
            return holder;
        }
    }

}
