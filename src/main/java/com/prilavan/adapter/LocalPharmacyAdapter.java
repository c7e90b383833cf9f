/*
 * Lists pharmacies from a getYaoFangBean in a RecyclerView, numbering rows from 1 and showing each
 * one's title, address and distance. Distances under 1 are multiplied by 1000 and shown as whole
 * metres, larger ones as the raw km value. upData swaps the bean and redraws every row, and taps
 * go to an optional callback set through setOnItemClickListener.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.getYaoFangBean;

import java.text.DecimalFormat;

public class LocalPharmacyAdapter extends RecyclerView.Adapter<LocalPharmacyAdapter.ViewHolder> {

    private Context mContext;
    private getYaoFangBean mBean;

    LayoutInflater mInfalter;

    public LocalPharmacyAdapter(Context context,getYaoFangBean bean) {
        this.mContext = context;
        this.mBean = bean;
        mInfalter = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mInfalter.inflate(R.layout.localpharmacy_item,parent,false);
        ViewHolder vh=new ViewHolder(view);
        return vh;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            // Row numbers are 1-based: position 0 shows "1", position 9 shows "10".
            holder.tv_number.setText(String.valueOf(position+1));
            holder.pharmacy_name.setText(mBean.getValue().get(position).getTitle());
            holder.pharmacy_location.setText(mBean.getValue().get(position).getAddress());
            if(mBean.getValue().get(position).getDistance() < 1){
                DecimalFormat df = new DecimalFormat("#0");
                // The pattern "#0" keeps no decimals and rounds, so a distance of 0.3456 becomes
                // 345.6 and shows as 346 metres.
                holder.pharmacy_distance.setText("距您"+df.format((mBean.getValue().get(position).getDistance())*1000)+"米");
            }else {
                // String concatenation prints the double as it is, so 2.5 shows as 2.5km and 3.0
                // as 3.0km.
                holder.pharmacy_distance.setText("距您" + mBean.getValue().get(position).getDistance() + "km");
            }
    }

    @Override
    public int getItemCount() {
        // Both the bean and its value list are read without null checks, so they have to be set
        // before the list is laid out.
        return mBean.getValue().size();
    }


    public void upData(getYaoFangBean bean){
        this.mBean = bean;
        notifyDataSetChanged();
    }
    /**
     * Each instance of this adapter holds its own callback.
     */
    LocalPharmacyAdapterCallBack mCallBack;



    public LocalPharmacyAdapter setOnItemClickListener(LocalPharmacyAdapterCallBack callback) {
        mCallBack = callback;
        return this;
    }

    public interface LocalPharmacyAdapterCallBack {
        public void onItemClickListener(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_number;
        TextView pharmacy_name;
        TextView pharmacy_location;
        TextView pharmacy_distance;

        public ViewHolder(View view){
            super(view);
            tv_number=(TextView)view.findViewById(R.id.tv_number);
            pharmacy_name=(TextView)view.findViewById(R.id.pharmacy_name);
            pharmacy_location=(TextView)view.findViewById(R.id.pharmacy_location);
            pharmacy_distance=(TextView)view.findViewById(R.id.pharmacy_distance);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        // The position is read when the tap happens, not captured at bind time, so
                        // it follows the holder if rows move.
                        mCallBack.onItemClickListener(v, ViewHolder.this.getPosition());
                    }
                }
            });
        }
    }

}
