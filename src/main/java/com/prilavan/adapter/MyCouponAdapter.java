/*
 * Shows one row per coupon from the list given to the constructor: the amount, the validity range
 * and a status flag. The list reference is kept as given, so the row count and contents follow
 * that list, and the owner must notify the adapter after changing it.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.MyCouponBean;
import com.prilavan.view.CustomCouponFlagView;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {

    Context mContext;
    List<MyCouponBean.ListBean> mList;
    LayoutInflater mLayoutInflater;

    public MyCouponAdapter(Context context, List<MyCouponBean.ListBean> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public MyCouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = mLayoutInflater.inflate(R.layout.activity_my_coupon_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyCouponAdapter.ViewHolder holder, int position) {
        // A null entry returns early without touching the views, so a recycled holder keeps
        // whatever the previous row showed.
        MyCouponBean.ListBean bean = mList.get(position);
        if(bean == null) return;

        String textFlag;
        // An is_open of "0" shows the used label and "1" shows the unused label. Any other value,
        // including an unexpected code, shows the expired label.
        if (bean.getIs_open().equals("0")) {
            textFlag = "已使用";
        } else if (bean.getIs_open().equals("1")) {
            textFlag = "未使用";
        } else {
            textFlag = "已过期";
        }
        // The amount is rounded up to a whole number before display, so 9.2 shows "10" and 10.0
        // shows "10".
        String charge = String.valueOf((int) Math.ceil(bean.getUsed_money()));
        holder.textCharge.setText(charge);
        // The open and valid dates are joined with " - " into a single range.
        holder.textTime.setText(bean.getOpen_date() + " - " + bean.getVaild_date());
        holder.textFlag.setFlagText(textFlag);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textCharge;
        TextView textTime;
        CustomCouponFlagView textFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            textCharge = (TextView) itemView.findViewById(R.id.coupon_item_charge);
            textTime = (TextView) itemView.findViewById(R.id.coupon_item_time);
            textFlag = (CustomCouponFlagView) itemView.findViewById(R.id.coupon_flag);
        }
    }
}
