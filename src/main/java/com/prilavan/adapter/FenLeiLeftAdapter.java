/*
 * Shows first-level category titles as a vertical selector with at most one highlighted row.
 * isClicks holds one flag per title, and only the first flag starts true. onBindViewHolder paints
 * a flagged row blue with white text, and any other row white with grey text. A tap clears every
 * flag, sets the tapped one, redraws all rows, then tells the callback. setSelectedPosition
 * changes the flags without redrawing.
 */
package com.prilavan.adapter;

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
import com.prilavan.model.FenLeiOneBean;

import java.util.ArrayList;
import java.util.List;

public class FenLeiLeftAdapter extends RecyclerView.Adapter<FenLeiLeftAdapter.ViewHolder> {
    LayoutInflater mInfalter;
    Context mContext;
    List<FenLeiOneBean.ValueBeans> value;
    private int selectedPosition = -1;
    /**
     * Parallel to value by index and sized once in the constructor, so value must keep that length
     * for isClicks.get(position) to stay in range.
     */
    private List<Boolean> isClicks;

    FenLeiLeftAdapterCallBack mCallBack;

    public FenLeiLeftAdapter(Context context, List<FenLeiOneBean.ValueBeans> value){

        this.mContext = context;
        this.mInfalter = LayoutInflater.from(mContext);
        Fresco.initialize(mContext);
        this.value = value;

        isClicks = new ArrayList<>();
        // Example with three titles: the flags become [true, false, false], so the first row
        // starts selected.
        for (int i = 0; i < value.size(); i++) {
            if (i == 0){
                isClicks.add(true);
            }else {
                isClicks.add(false);
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.fragment_fenlei_left,parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(holder.fenlei_item_left_bg);

        holder.fenlei.setText(value.get(position).getTitle());
        // The colour is set in both branches so a recycled row never keeps another row's
        // highlight.
        if (isClicks.get(position)) {
            holder.fenlei_item_left_bg.setBackgroundColor(Color.parseColor("#00A8DC"));
            holder.fenlei.setTextColor(Color.parseColor("#ffffff"));

        }else {
            holder.fenlei_item_left_bg.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.fenlei.setTextColor(Color.parseColor("#b8b8b8"));
        }


        // This replaces the listener set in the ViewHolder constructor. A tap changes the
        // selection only while a callback is registered. Example: tapping row 2 of [true, false,
        // false] gives [false, false, true]. notifyDataSetChanged runs before the callback, so the
        // new highlight is already queued when the host reacts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack!=null) {
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i,false);
                    }

                    isClicks.set(position,true);
                    notifyDataSetChanged();
                    mCallBack.onItemClickListener(v, position);



                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout fenlei_item_left_bg;
        TextView fenlei;


        public ViewHolder(View itemView) {
            super(itemView);
            fenlei_item_left_bg = (RelativeLayout)itemView.findViewById(R.id.fenlei_item_left_bg);
            fenlei = (TextView)itemView.findViewById(R.id.fenlei);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Active only until the row is bound, because onBindViewHolder then sets its
                    // own listener on the same view.
                    mCallBack.onItemClickListener(v, getPosition());
                }
            });

        }
    }
    public interface FenLeiLeftAdapterCallBack{
        void onItemClickListener(View view, int position);//定义一个方法，相应item的点击事件，当将，fragment中设置回调事件
    }
        /**
         * Returns this so the registration can be chained.
         */
        public FenLeiLeftAdapter setOnItemClickListener (FenLeiLeftAdapterCallBack callback)
        {
            this.mCallBack = callback;
            return this;
        }

    /**
     * pos must lie within 0 to size minus one, or ArrayList.set throws IndexOutOfBoundsException.
     * Rows show the new highlight only after the caller notifies the adapter or they are rebound.
     */
    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        for (int i = 0; i < isClicks.size(); i++) {
            isClicks.set(i,false);
        }
        isClicks.set(pos,true);
    }
}
