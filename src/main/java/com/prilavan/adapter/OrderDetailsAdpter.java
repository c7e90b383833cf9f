/*
 * Lists the products of one order, showing each one's image, title, pay price and quantity. Each
 * value is read from bean.getValue().getProduct_list() at the row's position, and the row count
 * equals that list's size. The bean, its value and the product list therefore have to be non-null
 * before the adapter is attached.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;
import com.prilavan.model.OrderDetailsItemBean;

public class OrderDetailsAdpter extends RecyclerView.Adapter<OrderDetailsAdpter.ViewHolder> {
    Context mContext;
    LayoutInflater mInfalter;
    OrderDetailsItemBean bean;

    public OrderDetailsAdpter(Context mContext, OrderDetailsItemBean bean) {
        this.mContext = mContext;
        mInfalter = LayoutInflater.from(mContext);
        // Fresco is initialized before any row is inflated, because each row contains a
        // SimpleDraweeView, which needs Fresco to be set up first.
        Fresco.initialize(mContext);
        this.bean = bean;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = mInfalter.inflate(R.layout.orderdetails_fragment_item, parent, false);

        ViewHolder holder=  new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The image string is passed to the drawee view, which loads it asynchronously and
        // replaces whatever the recycled view showed.
        holder.product_img.setImageURI(bean.getValue().getProduct_list().get(position).getImg());
        holder.product_title.setText(bean.getValue().getProduct_list().get(position).getProduct_title());
        holder.product_price.setText(bean.getValue().getProduct_list().get(position).getPay_price());
        holder.product_cnt.setText(bean.getValue().getProduct_list().get(position).getQuantity());
    }

    @Override
    public int getItemCount() {
        // The product list is read again on each call, so replacing the list inside the same bean
        // changes the count once the adapter is notified.
        return bean.getValue().getProduct_list().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView product_img;
        TextView product_title,product_price,product_cnt;

        public ViewHolder(View itemView) {
            super(itemView);
            product_img=((SimpleDraweeView) itemView.findViewById(R.id.orderdetails_img_1));
            product_title=(TextView)itemView.findViewById(R.id.orderdetails_txt_p_title);
            product_price=(TextView)itemView.findViewById(R.id.orderdetails_txt_p_price);
            product_cnt=(TextView)itemView.findViewById(R.id.orderdetails_txt_p_cnt);
        }
    }

}
