/*
 * Builds a mixed RecyclerView from three section layouts, choosing the layout by position:
 * position 0 uses part 1, position 1 part 2 and every later position part 3. Each holder records
 * the view type it was created for, so binding can branch on the holder without asking the adapter
 * again.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavan.prilavan.R;

import java.util.List;

public class MallRecyclerViewAdapter extends RecyclerView.Adapter<MallRecyclerViewAdapter.MyViewHolder> {
    private Context mContext;
    private List<Integer> datas;

    private static final int PART1 = 0;
    private static final int PART2 = 1;
    private static final int PART3 = 2;

    public MallRecyclerViewAdapter(Context context, List<Integer> datas) {
        mContext = context;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // The viewType comes from getItemViewType for the position being created, and the same
        // value is stored in the holder.
        if (viewType == PART1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mall_three_item_part1, parent,false);
            MyViewHolder holder = new MyViewHolder(view,PART1);
            return holder;
        }else if (viewType == PART2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mall_three_item_part2, parent,false);
            MyViewHolder holder = new MyViewHolder(view,PART2);
            return holder;
        }else if(viewType == PART3){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mall_three_item_part3, parent,false);
            MyViewHolder holder = new MyViewHolder(view,PART3);
            return holder;
        }
        // Reached only for a view type other than the three constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        if (holder.viewType == PART1) {

        }else if (holder.viewType == PART2) {

        }else if(holder.viewType == PART3){

        }
    }

    @Override
    public int getItemCount() {
        // With a count of 1 only position 0 exists, so only the PART1 layout is inflated and
        // bound.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past 1 all map to PART3, so position 5 gives PART3.
        if (position == 0) {
            return PART1;
        }else if (position == 1) {
            return PART2;
        }else{
            return PART3;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public int viewType;

        public MyViewHolder(View view,int viewType) {
            super(view);
            this.viewType = viewType;
        }
    }
}
