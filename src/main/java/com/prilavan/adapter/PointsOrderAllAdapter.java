/*
 * Fills list rows for points orders: getView inflates item_order_all for each position, then reads
 * one ListBean and fills in the icon, the masked account or order number, the face value, the
 * price, the creation time and the status text. order_type picks the icon and how the account is
 * shown. The where flag given to the constructor picks how the price line reads, and order_status
 * picks the status wording and colour. setData swaps the whole list and asks the attached list
 * view to redraw. The id field is scratch space that every getView call reuses.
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
import com.prilavan.model.PointsOrderBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PointsOrderAllAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list, but the constructor and setData overwrite it with the caller's
     * list, which may be null; getCount and getItem check for null before using it.
     */
    private List<PointsOrderBean.ListBean> data=new ArrayList<>();
    /**
     * Price display mode: 1 shows the price in points or yuan depending on etype, and any other
     * value shows pay_money as points spent.
     */
    private int where;
    /**
     * Holds the masked account string from the last masked row; only the three masking cases write
     * it, and it is read only right after being written.
     */
    private String id;

    /**
     * Keeps the caller's list object itself, so later changes to that list show up once the
     * adapter is notified.
     */
    public PointsOrderAllAdapter(Context context, List<PointsOrderBean.ListBean> data,int where) {
        this.data = data;
        this.context = context;
        this.where=where;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the list view asks getCount
     * and getView again.
     */
    public void setData(List<PointsOrderBean.ListBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both yield zero rows, so the list view makes no getView
        // calls for them.
        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // With a null or empty list the result is the boxed Integer 0, not a ListBean.
        if (data != null && data.size() > 0) {
            return data.get(position);
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow positions when the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and the passed convertView is not reused, so each
        // row starts from the layout's defaults; any field the cases below do not set keeps its
        // layout text.
        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.item_order_all, parent, false);
        viewholder viewholder = new viewholder(convertView);
        convertView.setTag(viewholder);
        // A null order_type skips the switch, and a type with no matching case sets nothing;
        // either way the icon, id and amount lines keep their layout text.
        if(data.get(position).getOrder_type()!=null){
            switch (data.get(position).getOrder_type()){
                case "1"://手机直冲
                    // Masks the middle four of eleven digits: 12345678901 becomes 123****8901.
                    // replaceAll leaves the text unchanged when there is no run of eleven digits.
                    id = data.get(position).getGame_userid().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
                    viewholder.order_id.setText("手机号 ："+id);
                    viewholder.order_img.setImageResource(R.mipmap.shoujichongzhi);
                    // The pattern 0.00 always prints two decimals: a face value of 50 shows as
                    // 50.00, and 0.5 as 0.50.
                    viewholder.order_money.setText("充值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    break;
                case "3"://中石油加油卡
                    // Keeps the first and last four digits of a sixteen-digit run:
                    // 1234567890123456 becomes 1234********3456.
                    id = data.get(position).getGame_userid().replaceAll("(\\d{4})\\d{8}(\\d{4})","$1********$2");
                    viewholder.order_id.setText("加油卡 ："+id);
                    viewholder.order_img.setImageResource(R.mipmap.indent_zsy);
                    viewholder.order_money.setText("充值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    break;
                case "8"://中石化加油卡
                    // Same masking over nineteen digits (4 + 11 + 4): 1234567890123456789 becomes
                    // 1234***********6789.
                    id = data.get(position).getGame_userid().replaceAll("(\\d{4})\\d{11}(\\d{4})","$1***********$2");
                    viewholder.order_id.setText("加油卡 ："+id);
                    viewholder.order_img.setImageResource(R.mipmap.indentzsh);
                    viewholder.order_money.setText("充值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    break;
                // Types 9 through 19 share one layout: the order's zid is shown in place of a
                // masked account, and the amount is labelled as face value rather than as a
                // top-up.
                case "9"://滴滴出行
                    viewholder.order_img.setImageResource(R.mipmap.didichuxing);
                    viewholder.order_money.setText("面值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    viewholder.order_id.setText("订单号 ："+data.get(position).getZid());
                    break;
                case "10"://猫眼电影
                    viewholder.order_img.setImageResource(R.mipmap.maoyan);
                    viewholder.order_money.setText("面值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    viewholder.order_id.setText("订单号 ："+data.get(position).getZid());
                    break;
                case "11"://天猫
                    viewholder.order_img.setImageResource(R.mipmap.tianmao);
                    viewholder.order_money.setText("面值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    viewholder.order_id.setText("订单号 ："+data.get(position).getZid());
                    break;
                case "12"://星巴克
                    viewholder.order_img.setImageResource(R.mipmap.xingbake);
                    viewholder.order_money.setText("面值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    viewholder.order_id.setText("订单号 ："+data.get(position).getZid());
                    break;
                case "13"://苏宁
                    viewholder.order_img.setImageResource(R.mipmap.suning);
                    viewholder.order_money.setText("面值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    viewholder.order_id.setText("订单号 ："+data.get(position).getZid());
                    break;
                case "14"://京东
                    viewholder.order_img.setImageResource(R.mipmap.jingdong);
                    viewholder.order_money.setText("面值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    viewholder.order_id.setText("订单号 ："+data.get(position).getZid());
                    break;
                case "15"://爱奇艺
                    viewholder.order_img.setImageResource(R.mipmap.aiqiyi);
                    viewholder.order_money.setText("面值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    viewholder.order_id.setText("订单号 ："+data.get(position).getZid());
                    break;
                case "16"://腾讯视频
                    viewholder.order_img.setImageResource(R.mipmap.tengxun);
                    viewholder.order_money.setText("面值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    viewholder.order_id.setText("订单号 ："+data.get(position).getZid());
                    break;
                case "17"://优酷视频
                    viewholder.order_img.setImageResource(R.mipmap.youku);
                    viewholder.order_money.setText("面值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    viewholder.order_id.setText("订单号 ："+data.get(position).getZid());
                    break;
                case "18"://酷狗音乐
                    viewholder.order_img.setImageResource(R.mipmap.kugou);
                    viewholder.order_money.setText("面值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    viewholder.order_id.setText("订单号 ："+data.get(position).getZid());
                    break;
                case "19"://携程
                    viewholder.order_img.setImageResource(R.mipmap.xiecheng);
                    viewholder.order_money.setText("面值 ："+new DecimalFormat("0.00").format(data.get(position).getFace_value())+"元");
                    viewholder.order_id.setText("订单号 ："+data.get(position).getZid());
                    break;
            }
        }
        // In mode 1, etype chooses between points and money and must be non-null: etype 2 formats
        // pay_integral with two decimals and a points suffix, and anything else formats pay_money
        // in yuan.
        if(where==1){
            if(data.get(position).getEtype().equals("2")){
                viewholder.order_use.setText("价格 ："+new DecimalFormat("0.00").format(data.get(position).getPay_integral())+"享积分");
            }else{
                viewholder.order_use.setText("价格 ："+new DecimalFormat("0.00").format(data.get(position).getPay_money())+"元");
            }
        }else {
            // Other where values print pay_money through plain string concatenation, so it appears
            // in Java's default number form, not in the two-decimal pattern.
            viewholder.order_use.setText("使用享积分 ："+data.get(position).getPay_money()+"分");
        }

        // Turns the T separator of an ISO-style timestamp into a space, replacing every T in the
        // string; create_time must be non-null.
        viewholder.order_time.setText(data.get(position).getCreate_time().replace("T"," "));
        // order_status picks the text and an opaque ARGB colour; the status must be non-null, and
        // an unlisted status leaves the layout's text and colour.
        switch (data.get(position).getOrder_status()){
            case "2"://处理中
                viewholder.order_state.setText("订单处理中");
                viewholder.order_state.setTextColor(0xff1fa0fb);
                break;
            case "3"://成功
                viewholder.order_state.setText("交易已成功");
                viewholder.order_state.setTextColor(0xffbcbcbc);
                break;
            case "-3"://失败
                viewholder.order_state.setText("交易失败");
                viewholder.order_state.setTextColor(0xfff4103b);
                break;
            case "-4"://退款
                viewholder.order_state.setText("退款成功");
                viewholder.order_state.setTextColor(0xffbcbcbc);
                break;
        }
        return convertView;
    }

    private void getName(String gameUserid) {

    }

    /**
     * Looks up the row's views once for each inflated row and is stored as that row's tag.
     */
    public class viewholder {

        public viewholder(View convertView) {
            this.order_name = (TextView) convertView.findViewById(R.id.order_name);
            this.order_id = (TextView) convertView.findViewById(R.id.order_id);
            this.order_money = (TextView) convertView.findViewById(R.id.order_money);
            this.order_use = (TextView) convertView.findViewById(R.id.order_use);
            this.order_state = (TextView) convertView.findViewById(R.id.order_state);
            this.order_time = (TextView) convertView.findViewById(R.id.order_time);
            this.order_img = (ImageView) convertView.findViewById(R.id.order_img);
        }

        TextView order_name;//订单名称
        TextView order_id;//订单ID
        TextView order_money;//支付金额
        TextView order_use;//使用积分
        TextView order_state;//订单状态
        TextView order_time;//支付时间
        ImageView order_img;//图标
    }
}
