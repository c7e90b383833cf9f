/*
 * Binds a list of evaluation records held in a MyEvaluateBean to RecyclerView rows, one row per
 * entry of the bean's value list. Each row shows an image loaded with Picasso, a star rating, the
 * content text and the creation time. setData swaps in a whole new bean and redraws every row.
 * getItemCount and onBindViewHolder both read the current bean, so it and its value list must be
 * non-null before the RecyclerView asks for rows.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.prilavan.R;
import com.prilavan.model.MyEvaluateBean;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.view.PicassoRoundTransform;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class AllEvaluateAdapter extends RecyclerView.Adapter<AllEvaluateAdapter.ViewHolder> {
    LayoutInflater mInfalter;
    MyEvaluateBean mBean;
    Context mContext;


    public AllEvaluateAdapter(Context context, MyEvaluateBean msgListBean) {
        mContext = context;
        mBean = msgListBean;
        mInfalter = LayoutInflater.from(mContext);
        // Fresco is initialised with the same context each time an adapter is constructed,
        // although rows load their images through Picasso.
        Fresco.initialize(mContext);
    }



    @Override
    public AllEvaluateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =mInfalter.inflate(R.layout.history_evaluate_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    public void setData(MyEvaluateBean myEvaluateBean) {
        mBean = myEvaluateBean;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(AllEvaluateAdapter.ViewHolder holder, int position) {

        // Only rows with a non-null image start a load; otherwise the ImageView is cleared.
        if(mBean.getValue().get(position).getImg()!=null){

            // The request skips Picasso's memory cache for both reading and storing, so every bind
            // reloads the image. The image is rounded by PicassoRoundTransform and resized to a
            // 250 dp square converted to pixels by dip2px, and the launcher icon shows while
            // loading and on error.
            Picasso.with(mContext)
                    .load(mBean.getValue().get(position).getImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .transform(new PicassoRoundTransform())
                    .config(Bitmap.Config.ARGB_8888)
                    .resize(PrilavanUtils.dip2px(mContext, 250f), PrilavanUtils.dip2px(mContext, 250f))
                    .into(holder.shangpin_name);
        } else {
            // The cancel is needed because this holder may be recycled from a row whose load is
            // still running, and that load would otherwise finish into this row's ImageView.
            Picasso.with(mContext).cancelRequest(holder.shangpin_name);
            holder.shangpin_name.setImageDrawable(null);
        }
        holder.shangpin_pinglun.setRating(mBean.getValue().get(position).getStar());
        holder.user_pinglun.setText(mBean.getValue().get(position).getContent());
        holder.pingjia_time.setText(mBean.getValue().get(position).getCreate_time());
    }

    @Override
    public int getItemCount() {
        return mBean.getValue().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView shangpin_name;
        RatingBar shangpin_pinglun;
        /**
         * username is looked up here, but onBindViewHolder never sets it, so it keeps the text
         * from the layout.
         */
        TextView username;
        TextView user_pinglun;
        TextView pingjia_time;

        public ViewHolder(View itemView) {
            super(itemView);
            shangpin_name = (ImageView) itemView.findViewById(R.id.shangpin_name);
            shangpin_pinglun = (RatingBar) itemView.findViewById(R.id.shangpin_pinglun);
            user_pinglun = (TextView) itemView.findViewById(R.id.user_pinglun);
            pingjia_time = (TextView) itemView.findViewById(R.id.pingjia_time);
            username = (TextView) itemView.findViewById(R.id.username);
        }
    }

}
