/*
 * Backs the left-hand category list: each row shows a category name, and one flag per category in
 * isClicks decides which row is drawn as selected, white with the app_lan text colour, while the
 * rest are grey with black text. Tapping a row while a callback is set moves the selection to it,
 * redraws every row, then passes the view and position to onTitleClickListener.
 * setSelectedPosition moves the selection from outside without redrawing, so the caller must
 * notify the adapter afterwards. isClicks is sized from the category list at construction, so the
 * list is expected to keep that size.
 */
package com.prilavan.adapter.songyao;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoFenleiBean;

import java.util.ArrayList;
import java.util.List;

public class SongyaoFenLeiLeftAdapter extends RecyclerView.Adapter<SongyaoFenLeiLeftAdapter.ViewHolder> {
    /**
     * Held per adapter instance. The last call to setOnTitleClickListener on this adapter wins.
     */
    SongyaoFenLeiLeftAdapterCallBack mCallBack;
    Context mContext;
    LayoutInflater mInfalter;
    List<SongyaoFenleiBean.ValueBean> value;
    private int selectedPosition = -1;
    /**
     * One flag per category; exactly one is true after construction (if any categories exist) and
     * after each click.
     */
    private List<Boolean> isClicks;


    public SongyaoFenLeiLeftAdapter(Context context, List<SongyaoFenleiBean.ValueBean> value) {
        this.mContext = context;
        mInfalter = LayoutInflater.from(context);
        Fresco.initialize(mContext);
        this.value = value;

        // Selects the first category: three categories give [true, false, false]; an empty list
        // gives an empty flag list.
        isClicks = new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            if(i==0){
                isClicks.add(true);
            }else {
                isClicks.add(false);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.fragment_fenlei_left, parent, false);
        SongyaoFenLeiLeftAdapter.ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The tag holds the row's background layout for code that reads it from itemView.
        holder.itemView.setTag(holder.fenlei_item_left_bg);
        holder.fenlei.setText(value.get(position).getName());

        // The flag, not the bound holder, decides the colours, so a recycled row always shows its
        // current item's state.
        if (isClicks.get(position)) {
            holder.fenlei_item_left_bg.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.fenlei.setTextColor(mContext.getResources().getColor(R.color.app_lan));
        } else {
            holder.fenlei_item_left_bg.setBackgroundColor(Color.parseColor("#eeeeee"));
            holder.fenlei.setTextColor(Color.parseColor("#000000"));
        }

        // Replaces the listener set in the ViewHolder constructor, so taps on a bound row run this
        // one and use the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback a tap neither moves the highlight nor reports anything.
                if (mCallBack != null) {
                    // All flags are cleared before the tapped one is set, so only one row stays
                    // highlighted.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(position, true);
                    // The redraw is requested before the callback, so the highlight moves even if
                    // the callback switches the right-hand content.
                    notifyDataSetChanged();//通知数据变化
                    mCallBack.onTitleClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout fenlei_item_left_bg;
        TextView fenlei;

        public ViewHolder(View itemView) {
            super(itemView);
            fenlei_item_left_bg = (RelativeLayout) itemView.findViewById(R.id.fenlei_item_left_bg);
            fenlei = (TextView) itemView.findViewById(R.id.fenlei);
            // Replaced by the listener onBindViewHolder sets on each bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用接口中的方法，这样当点击事件发生时，就会调用文件中实现方法
                    mCallBack.onTitleClickListener(v, getPosition());
                }
            });
        }

    }

    public SongyaoFenLeiLeftAdapter setOnTitleClickListener(SongyaoFenLeiLeftAdapterCallBack listener) {
        this.mCallBack = listener;
        return this;
    }

    /**
     * Position must be within the flag list. Only flags change here, with no redraw, so
     * notifyDataSetChanged is needed to show it.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        for (int i = 0; i < isClicks.size(); i++) {
            isClicks.set(i, false);
        }
        isClicks.set(position, true);
    }

    /**
     * Implemented by the screen that loads the tapped category's content.
     */
    public interface SongyaoFenLeiLeftAdapterCallBack {
        void onTitleClickListener(View v, int position);
    }
}
