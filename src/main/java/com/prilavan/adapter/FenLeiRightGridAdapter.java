/*
 * Fills one three-column grid of category entries; each fenlei_right_grid_item cell shows a title
 * and a picture loaded with Picasso. getBiaozhi() picks the picture source: "z" takes getUrl(),
 * and any other value takes getLogo(). Tapping a cell opens FenLeiContentActivity with the entry's
 * zid and title. getTag() picks the request type sent: "spec" gives "1", and anything else gives
 * "2".
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.prilavan.activity.FenLeiContentActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiRightBean;
import com.prilavan.utils.PrilavanUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FenLeiRightGridAdapter extends RecyclerView.Adapter<FenLeiRightGridAdapter.ViewHolder> {
    private List<FenLeiRightBean.ValueBean.ListBean> mDataSource;
    private LayoutInflater mInflater;
    private Context mContext;
    private String mTitle;
    /**
     * mDataSource is kept by reference and must be non-null. Fresco.initialize runs with
     * downsampling enabled each time an instance is built, and FenLeiRightAdapter builds one on
     * every bind.
     */
    public FenLeiRightGridAdapter(Context context, List<FenLeiRightBean.ValueBean.ListBean> mDataSource, String title){
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDataSource = mDataSource;
        this.mTitle = title;
        ImagePipelineConfig config = ImagePipelineConfig
                .newBuilder(mContext)
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(mContext,config);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) mInflater.inflate(R.layout.fenlei_right_grid_item,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.text_right_grid.setText(mDataSource.get(position).getTitle());

        // getBiaozhi() must be non-null, since equals is called on it; the match against "z" is
        // exact and case-sensitive.
        if (mDataSource.get(position).getBiaozhi().equals("z")){
            // A null or empty address clears the holder's image so a recycled row's picture is not
            // shown.
            if(mDataSource.get(position).getUrl() != null && !mDataSource.get(position).getUrl().isEmpty()){
                // The load skips Picasso's memory cache for both reading and storing and decodes
                // at ARGB_8888. Width and height are both the pixel count PrilavanUtils.dip2px
                // gives for 250. The launcher icon shows while loading and on error.
                Picasso.with(mContext)
                        .load(mDataSource.get(position).getUrl())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .config(Bitmap.Config.ARGB_8888)
                        .resize(PrilavanUtils.dip2px(mContext, 250), PrilavanUtils.dip2px(mContext, 250))
                        .into(holder.right_grid_item);
            } else {
                // Cancelling first keeps an earlier load aimed at this recycled view from arriving
                // after the image is cleared.
                Picasso.with(mContext).cancelRequest(holder.right_grid_item);
                holder.right_grid_item.setImageDrawable(null);
            }
        }else {
            // Same loading path as above, but using getLogo() for entries not marked "z".
            if(mDataSource.get(position).getLogo() != null && !mDataSource.get(position).getLogo().isEmpty()) {
                Picasso.with(mContext)
                        .load(mDataSource.get(position).getLogo())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .config(Bitmap.Config.ARGB_8888)
                        .resize(PrilavanUtils.dip2px(mContext, 250), PrilavanUtils.dip2px(mContext, 250))
                        .into(holder.right_grid_item);
            } else {
                Picasso.with(mContext).cancelRequest(holder.right_grid_item);
                holder.right_grid_item.setImageDrawable(null);
            }
        }
        // Uses the position captured at bind; the listener is replaced on each bind, so it always
        // follows the entry now in the cell.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: an entry tagged "spec" with zid 10 starts FenLeiContentActivity with
                // pruductID 10, qingqiu "1" and its own title; any other tag sends qingqiu "2".
                String qingqiub = "";

                // getTag() must be non-null, as equals is called on it.
                if (mDataSource.get(position).getTag().equals("spec")){
                    qingqiub = "1";
                    Intent intent = new Intent(mContext, FenLeiContentActivity.class);
                    intent.putExtra("pruductID", mDataSource.get(position).getZid());
                    intent.putExtra("qingqiu", qingqiub);//请求方式标识，请求1或2级列表
                    intent.putExtra("title", mDataSource.get(position).getTitle());
                    mContext.startActivity(intent);

                }else {
                    qingqiub = "2";

                    Intent intent = new Intent(mContext, FenLeiContentActivity.class);
                    intent.putExtra("pruductID", mDataSource.get(position).getZid());
                    intent.putExtra("qingqiu", qingqiub);//请求方式标识，请求1或2级列表
                    intent.putExtra("title", mDataSource.get(position).getTitle());
                    mContext.startActivity(intent);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list gives an empty grid; a null one cannot be sized.
        return mDataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        com.facebook.drawee.view.SimpleDraweeView right_grid_item;
        TextView text_right_grid;
        public ViewHolder(View itemView) {
            super(itemView);
            right_grid_item = (SimpleDraweeView) itemView.findViewById(R.id.right_grid_item);
            text_right_grid = (TextView) itemView.findViewById(R.id.text_right_grid);
        }
    }
}
