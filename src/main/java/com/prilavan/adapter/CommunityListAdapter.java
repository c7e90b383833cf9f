/*
 * A RecyclerView adapter for community member rows in chengyuan_item_layout. Each row shows a
 * rounded avatar, the relation name, the mobile number, the last measure time and a radio button.
 * Checked state lives on each ListBean and is mirrored in map, keyed by position. Row taps,
 * selectAll and disSelectAll update both and pass each change, with the whole map, to the
 * registered listener. mBean.isShow() decides whether the radio buttons appear. DataSetChanged
 * swaps in a new list and bean and redraws.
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

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.activity.HealthRecordsActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.CommunityBean;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.view.PicassoRoundTransform;
import com.prilavan.view.onCheckBoxnCheckedCallBackListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区
 */
public class CommunityListAdapter extends RecyclerView.Adapter<CommunityListAdapter.ViewHolder> {

    Context mContext;
    LayoutInflater mInfalter;
    CommunityBean mBean;
    String id = "";
    /**
     * Maps position to checked state. Entries are added by taps and by selectAll/disSelectAll, and
     * DataSetChanged does not clear them, so keys are positions in whatever list is current.
     */
    Map<Integer, Boolean> map = new HashMap<>();
    List<CommunityBean.ListBean> list;
    /**
     * A single value shared by all rows. It holds the state of the last tap.
     */
    boolean isChecked = false;
    private onCheckBoxnCheckedCallBackListener onCheckBoxnCheckedCallBackListener;

    public CommunityListAdapter(Context mContext, List<CommunityBean.ListBean> list, CommunityBean mBean) {
        this.mContext = mContext;
        mInfalter = LayoutInflater.from(mContext);
        Fresco.initialize(mContext);
        this.mBean = mBean;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter
                .inflate(R.layout.chengyuan_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Visibility is set both ways on every bind, so a recycled holder follows the current
        // isShow value.
        if (mBean.isShow()) {
            holder.chengyuan_radio.setVisibility(View.VISIBLE);
        } else {
            holder.chengyuan_radio.setVisibility(View.GONE);
        }
        // Both branches use the same placeholder, rounding, ARGB_8888, no memory cache and 250dp
        // resize. Without a URL, the placeholder resource itself is loaded through the round
        // transform, so it is rounded too.
        if (list.get(position).getFace_img() != null) {
            Picasso.with(mContext).load(list.get(position).getFace_img()).
                    placeholder(R.mipmap.touxiang_zhanwei).
                            error(R.mipmap.touxiang_zhanwei).
                            transform(new PicassoRoundTransform())
                    .config(Bitmap.Config.ARGB_8888).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .resize(PrilavanUtils.dip2px(mContext, 250),
                            PrilavanUtils.dip2px(mContext, 250))
                    .into(holder.chengyuan_icon);
        } else {
            Picasso.with(mContext).load(R.mipmap.touxiang_zhanwei).
                    placeholder(R.mipmap.touxiang_zhanwei).
                            error(R.mipmap.touxiang_zhanwei).
                            transform(new PicassoRoundTransform())
                    .config(Bitmap.Config.ARGB_8888).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .resize(PrilavanUtils.dip2px(mContext, 250),
                            PrilavanUtils.dip2px(mContext, 250))
                    .into(holder.chengyuan_icon);
        }

        // guanxi shows the relation name in parentheses, and tv_guanxi shows the mobile number.
        holder.guanxi.setText("(" + list.get(position).getRelation_name() + ")");
        holder.tv_guanxi.setText(list.get(position).getMobile());


        // A null or empty time shows only the label. Otherwise the label, a space and the time are
        // shown.
        if (list.get(position).getMeasureTime() == null || list.get(position).getMeasureTime().equals("")) {
            holder.tv_celiang.setText("最后一次测量时间为:");
        } else {
            holder.tv_celiang.setText("最后一次测量时间为: " + list.get(position).getMeasureTime().toString());

        }
        // Checked state is set from the bean on every bind, so a recycled row never carries the
        // previous row's check.
        holder.chengyuan_radio.setChecked(list.get(position).isChecked());
        holder.chengyuan_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips the bean's flag: an unchecked row becomes true and a checked row becomes
                // false. A user tap on a RadioButton never unchecks it, so the state is applied
                // explicitly from map below.
                if (list.get(position).isChecked()) {
                    isChecked = false;
                    list.get(position).setChecked(isChecked);
                } else {
                    isChecked = true;
                    list.get(position).setChecked(isChecked);
                }
                map.put(position, isChecked);
                holder.chengyuan_radio.setChecked(map.get(position));
                if (onCheckBoxnCheckedCallBackListener != null) {
                    onCheckBoxnCheckedCallBackListener.setChecked(list.get(position), position, map);
                }
            }
        });

        // The "position" extra carries r_zid, "type" carries the relation name, and tag "0" marks
        // this list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HealthRecordsActivity.class);
                intent.putExtra("position", list.get(position).getR_zid());
                intent.putExtra("type", list.get(position).getRelation_name());
                intent.putExtra("tag", "0");
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * The adapter keeps the caller's list reference rather than a copy, so later in-place edits by
     * the caller show on the next redraw.
     */
    public void DataSetChanged(List<CommunityBean.ListBean> list, CommunityBean mBean) {
        this.list = list;
        this.mBean = mBean;
        notifyDataSetChanged();
    }

    /**
     * Redraws after the caller has changed the current list in place.
     */
    public void DataSetChanged() {

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Follows the current list, which must be non-null.
        return list.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView chengyuan_icon;
        RadioButton chengyuan_radio;
        TextView state;
        TextView tv_guanxi;
        TextView tv_celiang;
        TextView guanxi;


        public ViewHolder(View itemView) {
            super(itemView);
            chengyuan_radio = (RadioButton) itemView.findViewById(R.id.chengyuan_radio);
            chengyuan_icon = (ImageView) itemView.findViewById(R.id.chengyuan_icon);
            state = (TextView) itemView.findViewById(R.id.state);
            tv_guanxi = (TextView) itemView.findViewById(R.id.tv_guanxi);
            tv_celiang = (TextView) itemView.findViewById(R.id.tv_celiang);
            guanxi = (TextView) itemView.findViewById(R.id.guanxi);

        }
    }

    /**
     * Every row is set to true in both map and bean. The listener is called once per row, so five
     * rows give five calls, followed by one redraw.
     */
    public void selectAll() {
        for (int i = 0; i < list.size(); i++) {
            map.put(i, true);
            list.get(i).setChecked(map.get(i));
            if (onCheckBoxnCheckedCallBackListener != null) {
                onCheckBoxnCheckedCallBackListener.setChecked(list.get(i), i, map);
            }

        }

        notifyDataSetChanged();


    }

    /**
     * Mirrors selectAll with false. Each row is cleared in map and bean, and the listener is
     * called once per row before one redraw.
     */
    public void disSelectAll() {


        for (int i = 0; i < list.size(); i++) {
            map.put(i, false);
            list.get(i).setChecked(map.get(i));
            if (onCheckBoxnCheckedCallBackListener != null) {
                onCheckBoxnCheckedCallBackListener.setChecked(list.get(i), i, map);
            }

        }

        notifyDataSetChanged();


    }

    /**
     * Only one listener is held. Passing null stops the callbacks.
     */
    public void setOnCheckBoxnCheckedCallBackListener(onCheckBoxnCheckedCallBackListener onCheckBoxnCheckedCallBackListener) {
        this.onCheckBoxnCheckedCallBackListener = onCheckBoxnCheckedCallBackListener;
    }
}
