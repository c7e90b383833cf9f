/*
 * Lists the products of a SongyaoQuanbushangpinBean in a RecyclerView and opens SongyaoProductMain
 * when a row is tapped. onBindViewHolder fills each row's image, name and two prices from the
 * bean's value list. The click handler forwards the row's zid together with the pharmacy ID,
 * address and pharmacy zid given to the constructor. setDataChange swaps in a new bean and rebinds
 * every row.
 */
package com.prilavan.adapter.songyao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.activity.prilavan_songyao.SongyaoProductMain;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoQuanbushangpinBean;
import com.prilavan.utils.PrilavanUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class SongyaoViewAdapter extends RecyclerView.Adapter<SongyaoViewAdapter.ViewHolder>{

    Context mContext;
    SongyaoQuanbushangpinBean mBean;
    LayoutInflater mInfalter;
    String myaofangID;
    String mAddress;
    String myaofangZid;

    /**
     * The pharmacy ID, address and pharmacy zid are stored only to be passed on as intent extras
     * when a product is opened.
     */
    public SongyaoViewAdapter(Context context, SongyaoQuanbushangpinBean bean, String yaofangID, String address,String yaofangZid) {
        mContext = context;
        mBean=bean;
        myaofangID=yaofangID;
        mAddress=address;
        myaofangZid=yaofangZid;
        mInfalter = LayoutInflater.from(mContext);
        Fresco.initialize(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mInfalter.inflate(R.layout.songyao_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null image URL skips the load and shows the launcher icon instead.
        if ((mBean.getValue().get(position).getImg()!= null)) {
            // Loads a 250dp square image with no memory caching, showing the launcher icon as the
            // placeholder and as the error image.
            Picasso.with(mContext).load(mBean.getValue().get(position).getImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .config(Bitmap.Config.ARGB_8888)
                    .resize(PrilavanUtils.dip2px(mContext, 250),
                            PrilavanUtils.dip2px(mContext, 250))
                    .into(holder.iv_pic1);
        } else {
            // Cancelling first stops a pending load for this recycled view from replacing the
            // icon.
            Picasso.with(mContext).cancelRequest(holder.iv_pic1);
            holder.iv_pic1.setImageResource(R.mipmap.ic_launcher);
        }
        holder.bussiess_describe1.setText(mBean.getValue().get(position).getName());
        // bussiess_price1 shows getPrice and bussiess_price shows getDiscount, which is then drawn
        // struck through; both print the raw value after ¥ with no number formatting.
        holder.bussiess_price1.setText("¥"+mBean.getValue().get(position).getPrice());
        holder.bussiess_price.setText("¥"+mBean.getValue().get(position).getDiscount());
        //添加横线
        holder.bussiess_price.getPaint().setFlags(holder.bussiess_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Log.e("zid",mBean.getValue().get(position).getZid());
        // The bean is read at tap time, so after setDataChange a tap uses the new bean's entry at
        // this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, SongyaoProductMain.class);
                intent.putExtra("zid",mBean.getValue().get(position).getZid());
                intent.putExtra("yaofangID",myaofangID);
                intent.putExtra("address",mAddress);
                // The back extra carries a fixed marker string for the product screen.
                intent.putExtra("back","songyao_liji");
                intent.putExtra("yaofangZid",myaofangZid);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Replaces the whole bean; the item count then follows the new bean's value list.
     */
    public void setDataChange(SongyaoQuanbushangpinBean bean ){
        mBean=bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the bean's value list, so that list must not be null.
        return mBean.getValue().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_pic1;
        TextView bussiess_describe1;
        TextView bussiess_price1;
        TextView bussiess_price;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic1 = (ImageView) itemView.findViewById(R.id.iv_pic1);
            bussiess_describe1 = (TextView) itemView.findViewById(R.id.bussiess_describe1);
            bussiess_price1 = (TextView) itemView.findViewById(R.id.bussiess_price1);
            bussiess_price = (TextView) itemView.findViewById(R.id.bussiess_price);
        }
    }
}
