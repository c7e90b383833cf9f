/*
 * Lists a category's products from a list of FenLeiThreeBean.ValueBean, one fenleibussiessitem row
 * each. A row shows the picture, title, current and struck-through original price, review count
 * and praise rate. Binding attaches two tap handlers. The cart icon adds the product by its zid
 * for the stored user, or opens LoginActivity when no user is stored. The row itself opens
 * ProductMain for that zid. setDate swaps in a new list and redraws all rows.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.LoginActivity;
import com.prilavan.activity.ProductMain;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiThreeBean;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.ShopCartUtils;

import java.util.List;

public class FenLeiContentAdapter extends RecyclerView.Adapter<FenLeiContentAdapter.ViewHolder>{
    LayoutInflater mInfalter;
    Context mContext;
    List<FenLeiThreeBean.ValueBean> mBean;
    FenLeiContentAdapterCallBack mCallBack;
    /**
     * Fresco.initialize is called on every construction, before any SimpleDraweeView row is
     * inflated.
     */
    public FenLeiContentAdapter(Context context, List<FenLeiThreeBean.ValueBean> bean)
    {
        this.mContext = context;
        this.mBean = bean;
        this.mInfalter = LayoutInflater.from(mContext);
        Fresco.initialize(mContext);//引入fresco，加载网络图片
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.fenleibussiessitem ,parent, false);
        FenLeiContentAdapter.ViewHolder holder = new FenLeiContentAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FenLeiContentAdapter.ViewHolder holder, final  int position) {
        if(mBean != null ) {
            // A missing image is set to a null Uri so a recycled row does not keep the previous
            // product's picture.
            if (mBean.get(position).getImg() != null) {//缩略图
                holder.fenlei_iv_content.setImageURI(Uri.parse(mBean.get(position).getImg()));
            } else {
                holder.fenlei_iv_content.setImageURI((Uri) null);
            }
            holder.content_tv_title.setText(mBean.get(position).getTitle()); //标题
            // Prices are appended as returned, with no formatting, unlike the fixed two decimals
            // used in the countdown list.
            holder.content_tv_price.setText("¥" + mBean.get(position).getDiscount());//现价
            holder.content_tv_yuanjia.setText("¥" + mBean.get(position).getPrice());//原价
            holder.content_tv_yuanjia.getPaint().setFlags(holder.content_tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//讲原价设置为中线
            // Example: a getNum() of 12 shows "12条评论", and a getPraise() of 98 below shows
            // "好评率98%".
            holder.content_tv_pinglun.setText(mBean.get(position).getNum() + "条评论");//评论数
            holder.content_tv_haopinglv.setText("好评率" + mBean.get(position).getPraise() + "%");//好评率

            holder.addGouwuche.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stored userID other than the empty default counts as a logged-in user;
                    // otherwise the tap opens LoginActivity instead of adding.
                    if (!SPUtils.getString(mContext,"userID","").equals("")) {
                        ShopCartUtils shopCartUtils = new ShopCartUtils();
                        // Adds one unit of this row's zid for that user; the toast below is shown
                        // as soon as this call returns.
                        shopCartUtils.addToShopCart(mContext,mBean.get(position).getZid(),SPUtils.getString(mContext,"userID",""),"1");
                        Toast.makeText(mContext,"添加购物车成功",Toast.LENGTH_SHORT).show();

                    }else {
                        Intent i = new Intent();
                        i.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(i);
                    }
                }
            });
            // A view keeps one OnClickListener, so this replaces the one set in the ViewHolder
            // constructor. It uses the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {//设置点击事件响应
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,ProductMain.class);
                    intent.putExtra("zid",mBean.get(position).getZid());
                    mContext.startActivity(intent);

                }
            });
        }



    }

    /**
     * Replaces the list reference and redraws every row; the new list must be non-null because
     * getItemCount calls size() on it.
     */
    public void setDate(List<FenLeiThreeBean.ValueBean> bean)
    {
        this.mBean = bean;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mBean.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        com.facebook.drawee.view.SimpleDraweeView fenlei_iv_content;
        TextView content_tv_title,content_tv_price,content_tv_yuanjia,content_tv_pinglun,content_tv_haopinglv;
        ImageView addGouwuche;
        public ViewHolder(View itemView) {
            super(itemView);
            fenlei_iv_content= (com.facebook.drawee.view.SimpleDraweeView) itemView.findViewById(R.id.fenlei_iv_content);//商品图片
            content_tv_title = (TextView) itemView.findViewById(R.id.content_tv_title);
            content_tv_price = (TextView) itemView.findViewById(R.id.content_tv_price);
            content_tv_yuanjia = (TextView) itemView.findViewById(R.id.content_tv_yuanjia);
            content_tv_pinglun = (TextView) itemView.findViewById(R.id.content_tv_pinglun);
            content_tv_haopinglv = (TextView) itemView.findViewById(R.id.content_tv_haopinglv);
            addGouwuche = (ImageView) itemView.findViewById(R.id.addGouwuche);

            itemView.setOnClickListener(new View.OnClickListener() {//设置点击事件响应
                @Override
                public void onClick(View v) {
                    // In effect only until the row is first bound, when onBindViewHolder installs
                    // its own itemView listener.
                    if (mCallBack!=null) {
                        mCallBack.onItemClickListener(v, getPosition());
                    }
                }
            });
        }
    }
    public interface FenLeiContentAdapterCallBack{
        void onItemClickListener(View view, int position);//定义一个方法，相应item的点击事件，当将，fragment中设置回调事件
    }
    public FenLeiContentAdapter setOnItemClickListener(FenLeiContentAdapterCallBack callback){
        this.mCallBack = callback;
        return this;
    }
}
