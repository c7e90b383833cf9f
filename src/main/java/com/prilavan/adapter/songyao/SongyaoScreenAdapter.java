/*
 * Binds a RecyclerView of products, each row showing an image, a name and the current price; the
 * comment count, rating and old price are filled in but hidden. Tapping the cart icon adds one
 * unit to the cart of the stored yaofang ID when a user ID is saved, then reports success through
 * addSuccessfulCallBack and shows a toast. With no user ID saved, the tap opens the login screen
 * instead. Tapping a row goes to the ScreenAdapterCallBack when one is set, and otherwise opens
 * SongyaoProductMain with the product zid and the address.
 */
package com.prilavan.adapter.songyao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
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
import com.prilavan.activity.prilavan_songyao.SongyaoProductMain;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoQuanbushangpinBean;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.ShopCartUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 说明: 商品列表
 */

public class SongyaoScreenAdapter extends RecyclerView.Adapter<SongyaoScreenAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Rows to show; setData replaces this reference and redraws.
     */
    private List<SongyaoQuanbushangpinBean.ValueBean> mBean;
    private LayoutInflater mInflater;

    public SongyaoScreenAdapter(Context context, List<SongyaoQuanbushangpinBean.ValueBean> beanList, String yaofangID, String mAddress) {
        mContext = context;
        mBean = beanList;
        mYaofangID = yaofangID;
        this.mAddress = mAddress;
        mInflater = LayoutInflater.from(mContext);
        // Fresco is initialized here because each row holds a SimpleDraweeView, which needs it
        // before inflation.
        Fresco.initialize(mContext);
    }

    /**
     * mAddress is passed on to the product page, and mYaofangID picks the shop whose cart receives
     * additions.
     */
    private String mAddress;
    private String mYaofangID;


    @Override
    public SongyaoScreenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.screen_item, parent, false);
        SongyaoScreenAdapter.ViewHolder holder = new SongyaoScreenAdapter.ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(SongyaoScreenAdapter.ViewHolder holder, final int position) {

        /**
         * 不显示局部①
         */
        holder.screen_price_ago.setVisibility(View.GONE);
        // These views are hidden but still receive text below, so showing them again needs only a
        // visibility change.
        holder.pinglun.setVisibility(View.GONE);
        holder.haoping_percent.setVisibility(View.GONE);
//设置商品图片
        if (mBean.get(position).getImg() != null) {
            Picasso.with(mContext)
                    .load(mBean.get(position).getImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).config(Bitmap.Config.ARGB_8888).resize(PrilavanUtils.dip2px(mContext, 250), PrilavanUtils.dip2px(mContext, 250))
                    .into(holder.screen_iv);

        } else {
            // Cancelling a pending load for a recycled holder keeps it from later replacing the
            // launcher icon.
            Picasso.with(mContext).cancelRequest(holder.screen_iv);
            holder.screen_iv.setImageResource(R.mipmap.ic_launcher);
        }


        //设置商品名字
        holder.screen_content.setText(mBean.get(position).getName());


        //设置评论
        holder.pinglun.setText(mBean.get(position).getNum() + "条评论");

        //设置现在的价格
        holder.screen_price.setText("¥" + mBean.get(position).getPrice());


        //设置原来的价格
        holder.screen_price_ago.setText("¥" + mBean.get(position).getDiscount());
        //设置中间横线
        holder.screen_price_ago.getPaint().setFlags(holder.screen_price_ago.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        //设置好评率
        holder.haoping_percent.setText("好评率" + mBean.get(position).getPraise() + "%");

        /**
         * 设置购物车图标点击监听
         */
        holder.putin_gouwuche.setBackgroundResource(R.mipmap.songyao_gwc_icon);
        holder.putin_gouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or missing userID in SPUtils means no one is logged in, so the tap
                // opens LoginActivity and adds nothing.
                if (!TextUtils.isEmpty(SPUtils.getString(mContext, "userID", ""))) {
                    // The add is for one unit. A helper result of "0" means success, and any other
                    // value, null included, takes the out-of-stock branch because the literal is
                    // the receiver of equals.
                    if ("0".equals(new ShopCartUtils().addToSongyaoShopCart(mContext, mYaofangID, mBean.get(position).getZid(), SPUtils.getString(mContext, "userID", ""), "1"))) {
                        // successCallback must be set through setCallBackListener on this adapter
                        // before this tap, or this throws a NullPointerException.
                        successCallback.success();
                        Toast.makeText(mContext, "加入购物车成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "商品数量数量不足", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));

                }
            }
        });

        // A View keeps one click listener, so this replaces the one set in the ViewHolder
        // constructor on each bind. When mCallBack is set, it gets the position captured at bind
        // and the product page is skipped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onItemClickListener(view, position);
                    return;
                }
                Intent intent = new Intent(mContext, SongyaoProductMain.class);
                intent.putExtra("zid", mBean.get(position).getZid());
                intent.putExtra("yaofangZid", SPUtils.getString(mContext, "yaofangZid", ""));
                intent.putExtra("address", mAddress);
                intent.putExtra("back", "songyao_liji");
                intent.putExtra("yaofangZid", "");
                mContext.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return mBean.size();
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<SongyaoQuanbushangpinBean.ValueBean> list) {
        mBean = list;
        notifyDataSetChanged();
    }

//item点击回调接口
    public interface ScreenAdapterCallBack {
        void onItemClickListener(View view, int position);
    }

    //点击监听
    ScreenAdapterCallBack mCallBack;

    /**
     * mCallBack is held per adapter instance, so the listener set here applies to this adapter
     * only. Returns this adapter so calls can be chained.
     */
    public SongyaoScreenAdapter setOnItemClickListener(ScreenAdapterCallBack callBack) {
        mCallBack = callBack;
        return SongyaoScreenAdapter.this;
    }

    //成功添加回调接口
    public interface addSuccessfulCallBack {
        void success();
    }

    //添加成功回调
    addSuccessfulCallBack successCallback;

    public void setCallBackListener(addSuccessfulCallBack callBackListener) {
        successCallback = callBackListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView screen_iv;
        TextView screen_content;
        TextView pinglun;
        TextView haoping_percent;
        TextView screen_price;
        ImageView putin_gouwuche;
        TextView screen_price_ago;


        public ViewHolder(View view) {
            super(view);

            //商品图片
            screen_iv = (SimpleDraweeView) view.findViewById(R.id.screen_iv);

            //name
            screen_content = (TextView) view.findViewById(R.id.screen_content);

            //评论数量
            pinglun = (TextView) view.findViewById(R.id.pinglun);

            //好评率
            haoping_percent = (TextView) view.findViewById(R.id.haoping_percent);

            //价格
            screen_price = (TextView) view.findViewById(R.id.screen_price);

            //购物车图标
            putin_gouwuche = (ImageView) view.findViewById(R.id.putin_gouwuche);
            screen_price_ago = (TextView) view.findViewById(R.id.screen_price_ago);


            // Reads the holder's current position through getPosition(). onBindViewHolder replaces
            // this listener on every bind, so clicks on bound rows are handled there.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.onItemClickListener(v, getPosition());
                    }

                }
            });
        }
    }

}
