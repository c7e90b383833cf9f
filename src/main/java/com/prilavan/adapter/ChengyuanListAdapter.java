/*
 * Binds each member in a ChengyuanBean's list into a shequ row of a RecyclerView. Each row shows a
 * rounded avatar loaded with Picasso, the level name, the real name in parentheses, the integral
 * total with two decimals and the measure time. The bean's list is read on every bind and count
 * call, so it must be non-null and match what the RecyclerView was last told. Tapping a row opens
 * HealthRecordsActivity when the member has an ID number and otherwise shows a short toast.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.activity.HealthRecordsActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.view.PicassoRoundTransform;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

/**
 * 社区
 */
public class ChengyuanListAdapter extends RecyclerView.Adapter<ChengyuanListAdapter.ViewHolder> {

    Context mContext;
    LayoutInflater mInfalter;

    ChengyuanBean mBean;

    /**
     * Pattern "0.00" always prints two decimals and at least one integer digit, so 12.5 becomes
     * "12.50" and 0.456 becomes "0.46".
     */
    DecimalFormat df;

    public ChengyuanListAdapter(Context mContext, ChengyuanBean mBean) {
        this.mContext = mContext;
        this.mBean = mBean;
        mInfalter = LayoutInflater.from(mContext);
        df = new DecimalFormat("0.00");
        // Fresco is initialized again on every construction of this adapter.
        Fresco.initialize(mContext);
    }

    @Override
    public ChengyuanListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter
                .inflate(R.layout.shequ, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The avatar is loaded only when the row has a face image URL. It is resized to a 250dp
        // square, decoded as ARGB_8888, kept out of Picasso's memory cache and rounded. The
        // placeholder shows while loading and on error.
        if (mBean.getList().get(position).getFace_img() != null) {
            Picasso.with(mContext).load(mBean.getList().get(position).getFace_img()).resize(PrilavanUtils.dip2px(mContext, 250),
                    PrilavanUtils.dip2px(mContext, 250)).
                    placeholder(R.mipmap.touxiang_zhanwei).
                            error(R.mipmap.touxiang_zhanwei).
                            config(Bitmap.Config.ARGB_8888).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .transform(new PicassoRoundTransform())
                    .into(holder.chengyuan_icon);
        } else {
            // A recycled holder may still have a Picasso load running for its previous row.
            // Cancelling it stops that late image from landing over this row's placeholder.
            Picasso.with(mContext).cancelRequest(holder.chengyuan_icon);
            holder.chengyuan_icon.setImageResource(R.mipmap.touxiang_zhanwei);
        }

        // The layout's radio button is hidden on every bind, so rows in this list can never be
        // selected.
        holder.chengyuan_radio.setVisibility(View.GONE);
        holder.tv_guanxi.setText(mBean.getList().get(position).getLevel_name());
        holder.guanxi.setText("(" + mBean.getList().get(position).getReal_name() + ")");

        // The integral goes through df, so a value of 30 is shown as "30.00" after the label.
        holder.all_integral.setText("升级享积分:" + df.format(mBean.getList().get(position).getAll_in_integral()));

        // A null time is cleared to empty text, so a recycled row never keeps the previous
        // member's time.
        if (mBean.getList().get(position).getMeasureTime() != null) {
            holder.tv_celiang.setText(mBean.getList().get(position).getMeasureTime());
        } else {
            holder.tv_celiang.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only null is checked here. The extra named "position" carries the member name,
                // and tag "1" is sent where CommunityListAdapter sends "0" for the same key.
                if (mBean.getList().get(position).getId_no() != null) {
                    Intent intent = new Intent(mContext, HealthRecordsActivity.class);
                    intent.putExtra("position", mBean.getList().get(position).getMember_name());
                    intent.putExtra("type", "社区成员");
                    intent.putExtra("tag", "1");
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, "对方信息不完善，暂时不能查看", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the bean's list size, so a null list would throw here.
        return mBean.getList().size();

    }

    /**
     * Caches each row's views, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView chengyuan_icon;
        RadioButton chengyuan_radio;
        TextView state;
        TextView tv_guanxi;
        TextView tv_celiang;
        TextView guanxi;
        TextView all_integral;


        public ViewHolder(View itemView) {
            super(itemView);
            chengyuan_radio = (RadioButton) itemView.findViewById(R.id.chengyuan_radio);
            chengyuan_icon = (ImageView) itemView.findViewById(R.id.chengyuan_icon);
            state = (TextView) itemView.findViewById(R.id.state);
            tv_guanxi = (TextView) itemView.findViewById(R.id.tv_guanxi);
            tv_celiang = (TextView) itemView.findViewById(R.id.tv_celiang);
            guanxi = (TextView) itemView.findViewById(R.id.guanxi);
            all_integral = (TextView) itemView.findViewById(R.id.all_integral);

        }
    }


}
