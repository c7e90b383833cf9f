/*
 * Lists a pharmacy's search results from the list inside a SerachYaoFangBean, one product per row.
 * Each row shows an image, name, review count, praise rate and the price twice, the second time
 * struck through. The cart icon adds one unit of the product to the cart of the pharmacy given at
 * construction when a user id is stored, and opens the login screen otherwise. A tap on the row
 * goes to the callback set with setOnItemClickListener, and ChangeData replaces the whole result
 * set.
 */
package com.prilavan.adapter.songyao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.LoginActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.SerachYaoFangBean;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.ShopCartUtils;

public class SongYaoSerachAdapter extends RecyclerView.Adapter<SongYaoSerachAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private SerachYaoFangBean mBean;
    private String yaofangID;

    public SongYaoSerachAdapter(Context mContext, SerachYaoFangBean bean, String yaofangID) {
        this.mContext = mContext;
        this.mBean = bean;
        this.yaofangID = yaofangID;
        mInflater = LayoutInflater.from(this.mContext);
        // Fresco must be initialized before the row layout, which holds a SimpleDraweeView, is
        // inflated.
        Fresco.initialize(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.screen_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Swaps the whole bean and rebinds every row. bean.getList() must not be null, as getItemCount
     * reads it.
     */
    public void ChangeData(SerachYaoFangBean bean) {
        this.mBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With no image URL the view is cleared, so a recycled row does not show an earlier
        // image.
        if (mBean.getList().get(position).getImg() != null) {
            holder.screen_iv.setImageURI(Uri.parse(mBean.getList().get(position).getImg()));
        } else {
            holder.screen_iv.setImageURI((Uri) null);
        }
        holder.screen_content.setText(mBean.getList().get(position).getName());
        holder.pinglun.setText(mBean.getList().get(position).getNum() + "条评论");
        holder.screen_price.setText("¥" + mBean.getList().get(position).getPrice());
        // Both price views get the same getPrice value; only this one is struck through.
        holder.screen_price_ago.setText("¥" + mBean.getList().get(position).getPrice());
        // OR-ing the flag keeps the paint's other flags, and setting it again on a recycled row
        // changes nothing.
        holder.screen_price_ago.getPaint().setFlags(holder.screen_price_ago.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.haoping_percent.setText("好评率" + mBean.getList().get(position).getPraise() + "%");
        holder.putin_gouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing userID in SPUtils counts as logged out.
                if (!TextUtils.isEmpty(SPUtils.getString(mContext, "userID", ""))) {
                    // Adds quantity "1", passed as a string, of the product's zid to the cart of
                    // yaofangID for the stored user.
                    new ShopCartUtils().addToSongyaoShopCart(mContext, yaofangID, mBean.getList().get(position).getZid(), SPUtils.getString(mContext, "userID", ""),"1");
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mBean and its list must not be null by the first layout.
        return mBean.getList().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView screen_iv;
        TextView screen_content;
        TextView screen_price;
        TextView screen_price_ago;
        TextView pinglun;
        TextView haoping_percent;
        ImageView putin_gouwuche;

        public ViewHolder(View itemView) {
            super(itemView);
            screen_iv = (SimpleDraweeView) itemView.findViewById(R.id.screen_iv);
            screen_content = (TextView) itemView.findViewById(R.id.screen_content);
            pinglun = (TextView) itemView.findViewById(R.id.pinglun);
            haoping_percent = (TextView) itemView.findViewById(R.id.haoping_percent);
            screen_price = (TextView) itemView.findViewById(R.id.screen_price);
            screen_price_ago = (TextView) itemView.findViewById(R.id.screen_price_ago);
            putin_gouwuche = (ImageView) itemView.findViewById(R.id.putin_gouwuche);
            // The listener is set once per holder and reads mCallBack at click time, so a callback
            // set after rows exist still takes effect. getPosition gives the row's position at the
            // moment of the click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallBack != null) {
                        mCallBack.onItemClickListener(view, getPosition());
                    }
                }
            });
        }
    }

    /**
     * Held per adapter instance. The last call to setOnItemClickListener on this adapter wins.
     */
    ScreenAdapterCallBack mCallBack;

    public interface ScreenAdapterCallBack {
        void onItemClickListener(View view, int position);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public SongYaoSerachAdapter setOnItemClickListener(ScreenAdapterCallBack screenAdapterCallBack) {
        this.mCallBack = screenAdapterCallBack;
        return this;
    }
}
