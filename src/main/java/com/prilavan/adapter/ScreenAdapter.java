/*
 * Binds the products of a ScreenBean into RecyclerView rows, each showing the image, name, comment
 * count, price, a struck-through former price and the praise rate. The bean is fixed at
 * construction, and its list drives both getItemCount and binding. A cart icon adds the product
 * for the stored user or opens the login screen. A tap on the row is passed to the callback
 * registered through setOnItemClickListener.
 */
package com.prilavan.adapter;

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
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.LoginActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.ScreenBean;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.ShopCartUtils;

/**
 * Description：尚品显示的Adapter
 */

public class ScreenAdapter extends RecyclerView.Adapter<ScreenAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    ScreenAdapterCallBack mCallBack;
    private ScreenBean mBean;

    public ScreenAdapter(Context mContext, ScreenBean mBean) {
        this.mContext = mContext;
        this.mBean = mBean;
        mInflater = LayoutInflater.from(this.mContext);
        // Fresco must be initialized before the SimpleDraweeView rows are inflated; this runs each
        // time an adapter is constructed.
        Fresco.initialize(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = mInflater.inflate(R.layout.screen_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            // 商品图片
            if (mBean.getList().get(position).getImg() != null){
                // A null image URL clears the view instead of loading.
                holder.screen_iv.setImageURI(Uri.parse(mBean.getList().get(position).getImg()));
            } else {
                holder.screen_iv.setImageURI((Uri) null);
            }
            // 商品名称
           holder.screen_content.setText(mBean.getList().get(position).getName());
            // 评论数量
            holder.pinglun.setText(mBean.getList().get(position).getNum() + "条评论");
            // 价格
            holder.screen_price.setText("¥" + mBean.getList().get(position).getPrice());
            // 原价
            holder.screen_price_ago.setText("¥" + mBean.getList().get(position).getPrice());
            // OR-ing in the strike-through flag keeps whatever flags the paint already has.
            holder.screen_price_ago.getPaint().setFlags(holder.screen_price_ago.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中间横线
            // 好评率
            holder.haoping_percent.setText("好评率" + mBean.getList().get(position).getPraise() +"%");

        holder.putin_gouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty stored userID counts as logged in: the product's zid is added with
                // quantity "1", and a toast is shown right after the call. Otherwise the login
                // activity starts.
                if (!TextUtils.isEmpty(SPUtils.getString(mContext, "userID", ""))){
                    ShopCartUtils cartUtils = new ShopCartUtils();
                    cartUtils.addToShopCart(mContext,mBean.getList().get(position).getZid(),SPUtils.getString(mContext,"userID",""), "1");
                    Toast.makeText(mContext,"加入购物车成功",Toast.LENGTH_SHORT).show();
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the bean's list directly; no method here swaps the bean after construction.
        return mBean.getList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView putin_gouwuche;
        TextView haoping_percent;
        TextView pinglun;
        TextView screen_price;
        TextView screen_price_ago;
        SimpleDraweeView screen_iv;
        TextView screen_content;


        public ViewHolder(View view){
            super(view);
            screen_iv = (SimpleDraweeView) view.findViewById(R.id.screen_iv);
            screen_content = (TextView) view.findViewById(R.id.screen_content);
            pinglun = (TextView) view.findViewById(R.id.pinglun);
            haoping_percent = (TextView) view.findViewById(R.id.haoping_percent);
            screen_price = (TextView) view.findViewById(R.id.screen_price);
            screen_price_ago = (TextView) view.findViewById(R.id.screen_price_ago);
            putin_gouwuche = (ImageView) view.findViewById(R.id.putin_gouwuche);

            // The row click reports the holder's position at click time, and only when a callback
            // has been set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallBack != null){
                        mCallBack.onItemClickListener(view, getPosition());
                    }
                }
            });
        }
    }

    // View的点击事件接口
    public interface ScreenAdapterCallBack{
        void onItemClickListener(View view, int position);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ScreenAdapter setOnItemClickListener(ScreenAdapterCallBack callBack){
        this.mCallBack = callBack;
        return this;
    }
}
