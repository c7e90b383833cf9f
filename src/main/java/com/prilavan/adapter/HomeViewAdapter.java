/*
 * Shows a RecyclerView list of HomeDataListBean entries, each row with a logo, a title and an
 * author, and opens HomeDataActivity when a row is tapped. Every bind reads mBean afresh, so
 * setDataChange only swaps the reference and redraws all rows. An optional callback set through
 * setOnItemClickListener hears of a tap before the activity starts.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.HomeDataActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.HomeDataListBean;

public class HomeViewAdapter extends RecyclerView.Adapter<HomeViewAdapter.ViewHolder> {

    HomeDataListBean mBean;
    Context mContext;
    LayoutInflater mInfalter;

    public HomeViewAdapter(Context context,HomeDataListBean mBean) {
        mContext = context;
        this.mBean = mBean;
        mInfalter = LayoutInflater.from(mContext);
        // Fresco has to be initialized before any SimpleDraweeView row is inflated, so it runs
        // here, ahead of onCreateViewHolder; it runs again for each adapter constructed.
        Fresco.initialize(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.shouyerecycleitem, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 绑定数据
        if(mBean.getList().get(position).getLogo() != null){
            // A null logo clears the view's current image.
            holder.icon.setImageURI(Uri.parse(mBean.getList().get(position).getLogo()));
        } else {
            holder.icon.setImageURI((Uri) null);
        }
        holder.text_top.setText(mBean.getList().get(position).getTitle_1());
        holder.text_bottom.setText(mBean.getList().get(position).getAuthor());
        // This replaces the listener the ViewHolder constructor put on the same itemView, so for
        // bound rows this one fires; position is the value captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onItemClickListener(view, position);
                }
                // The entry's info goes under the key "url" and its title_1 under "title", both
                // read from the index of the row shown.
                Intent intent = new Intent(mContext,HomeDataActivity.class);
                intent.putExtra("url",mBean.getList().get(position).getInfo());
                intent.putExtra("title",mBean.getList().get(position).getTitle_1());
                mContext.startActivity(intent);
            }
        });
    }


    public void setDataChange(HomeDataListBean bean){
        this.mBean = bean;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows; mBean itself is read without a null check, so it
        // has to be set.
        if(mBean.getList() != null && mBean.getList().size() > 0){
            return mBean.getList().size();
        }
        return 0;
    }

    /**
     * Held per adapter instance. The last call to setOnItemClickListener on this adapter wins.
     */
    HomeViewAdapterCallBack mCallBack;

    public HomeViewAdapter setOnItemClickListener(HomeViewAdapterCallBack callback) {
        mCallBack = callback;
        return this;
    }

    public interface HomeViewAdapterCallBack {
        public void onItemClickListener(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView icon;
        TextView text_top;
        TextView text_bottom;

        public ViewHolder(View view) {
            super(view);
            icon = (SimpleDraweeView)view.findViewById(R.id.Icon);
            text_top = (TextView)view.findViewById(R.id.item_top_text);
            text_bottom = (TextView)view.findViewById(R.id.item_bottom_text);
            // Reports the holder's position at tap time; onBindViewHolder later replaces this
            // listener on the same view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallBack != null) {
                        mCallBack.onItemClickListener(view, ViewHolder.this.getPosition());
                    }
                }
            });
        }
    }

}
