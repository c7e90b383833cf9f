/*
 * Shows shopping-cart products in a RecyclerView, groups consecutive products under a pharmacy
 * header, and lets the user tick items and change quantities. onBindViewHolder fills each row from
 * the bean list and records the row's checked state in a map keyed by position. Per-row
 * MyOnClickLister instances then change the bean, the row's views and that map together, and
 * report through two optional listeners. Quantity changes are also sent through ShopCartUtils with
 * the user ID read from SPUtils. selectAll, disSelectAll and DataSetChange rewrite the map for
 * every position and then ask the list to rebind.
 */
package com.prilavan.adapter.songyao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.activity.prilavan_songyao.SongyaoMapActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.ShopCartUtils;
import com.prilavan.view.SongyaoonCallBackListener;
import com.prilavan.view.SongyaoonRadioButtonCheckedCallBackListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车列表
 *
 */

public class SongyaoShopCartListAdapter extends RecyclerView.Adapter<SongyaoShopCartListAdapter.ViewHolder>{

    Context mContext;
    List<SongyaoCartListBean.ShopcartListBean.ProductBean> mList;
    LayoutInflater mInfalter;
    /**
     * Checked state per adapter position. onBindViewHolder copies each bean's flag into it, clicks
     * and the bulk methods update it, and the same map object is handed to both callbacks.
     */
    Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Written only by a radio-button toggle; the quantity paths and the bulk methods write the map
     * and the bean directly instead.
     */
    boolean isChecked = false;
    private SongyaoonCallBackListener callBackListener;
    private SongyaoonRadioButtonCheckedCallBackListener radiobuttoncallBackListener;

    /**
     * Keeps a reference to the caller's list, so amount and checked changes made here are visible
     * to whoever holds that list; Fresco is initialized with the context each time an adapter is
     * constructed.
     */
    public SongyaoShopCartListAdapter(Context context,List<SongyaoCartListBean.ShopcartListBean.ProductBean> list) {
        mContext = context;
        mInfalter = LayoutInflater.from(mContext);
        Fresco.initialize(mContext);
        mList=list;
    }

    @Override
    public SongyaoShopCartListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mInfalter.inflate(R.layout.songyao_shop_cart_product,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(SongyaoShopCartListAdapter.ViewHolder holder, final int position) {
        // A row shows the pharmacy header at position 0 or when its pharmacy name differs from the
        // previous row's, so rows of one pharmacy must be adjacent to share a header; names A, A,
        // B give headers at positions 0 and 2 only.
        if(position!=0){

            //比较当前position数组的pharmacy_name和上一个position数组的pharmacy_name
            if (mList.get(position).getYaofangName().equals(mList.get(position-1).getYaofangName())){
                //如果相同 隐藏分组布局
                holder.songyao_item_top.setVisibility(View.GONE);
            }else {
                //否则显示分组布局
                holder.songyao_item_top.setVisibility(View.VISIBLE);
                // The pharmacy_type code chooses the bracketed label appended to the name; codes
                // other than "20", "30" and "40" set no header text at all.
                if (mList.get(position).getPharmacy_type().equals("20")) {
                holder.songyao_yaofang.setText(mList.get(position).getYaofangName()+"  [直营店]");
                } else if (mList.get(position).getPharmacy_type().equals("30")) {
                    holder.songyao_yaofang.setText(mList.get(position).getYaofangName()+"  [单体店]");
                } else if (mList.get(position).getPharmacy_type().equals("40")) {
                    holder.songyao_yaofang.setText(mList.get(position).getYaofangName()+"  [分公司]");
                }
            }
        }else {
            //否则显示分组布局
            holder.songyao_item_top.setVisibility(View.VISIBLE);
            if (mList.get(position).getPharmacy_type().equals("20")) {
                holder.songyao_yaofang.setText(mList.get(position).getYaofangName()+"  [直营店]");
            } else if (mList.get(position).getPharmacy_type().equals("30")) {
                holder.songyao_yaofang.setText(mList.get(position).getYaofangName()+"  [单体店]");
            } else if (mList.get(position).getPharmacy_type().equals("40")) {
                holder.songyao_yaofang.setText(mList.get(position).getYaofangName()+"  [分公司]");
            }
        }
        // A null image URL skips the load and shows the placeholder instead.
        if ((mList.get(position).getImg() != null)) {
            // Loads a 250dp square image without Picasso's memory cache, showing the launcher icon
            // while loading and on error.
            Picasso.with(mContext).load(mList.get(position).getImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .config(Bitmap.Config.ARGB_8888)
                    .resize(PrilavanUtils.dip2px(mContext, 250),
                            PrilavanUtils.dip2px(mContext, 250))
                    .into(holder.imagePageaa);
        } else {
            // Cancelling first stops a pending load for this recycled view from later replacing
            // the icon.
            Picasso.with(mContext).cancelRequest(holder.imagePageaa);
            holder.imagePageaa.setImageResource(R.mipmap.ic_launcher);
        }
        holder.productText.setText(mList.get(position).getTitle());
        holder.productCount.setText(mList.get(position).getAmount()+"");
        // Always two decimals: a price of 3.5 prints as ¥3.50 and 12 as ¥12.00.
        DecimalFormat df = new DecimalFormat("#0.00");
        holder.productPrice.setText("¥"+df.format(mList.get(position).getPrice()));
        //添加横线
        holder.price.getPaint().setFlags(holder.price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.price.setText("¥"+df.format(mList.get(position).getPrice()));
        holder.productRadio.setChecked(mList.get(position).getChecked());
        // Listeners are rebuilt on every bind so that each one carries this row's current position
        // and holder.
        holder.productRadio.setOnClickListener(new MyOnClickLister(position, holder));
        holder.shopCartadd.setOnClickListener(new MyOnClickLister(position, holder));
        holder.shopCartsub.setOnClickListener(new MyOnClickLister(position, holder));
        // Tapping this area opens SongyaoMapActivity with the "add" extra set.
        holder.contiune.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,
                        SongyaoMapActivity.class);
                intent.putExtra("add", "kong");
                mContext.startActivity(intent);
            }
        });
        // Recording the flag here gives the map an entry for this position before any of the row's
        // click listeners can unbox it.
        map.put(position, mList.get(position).getChecked());
    }

    /**
     * Replaces the list and marks every position unchecked in the map, without touching the beans'
     * own checked flags; each row bound afterwards copies its bean's flag back into the map.
     */
    public void DataSetChange(List<SongyaoCartListBean.ShopcartListBean.ProductBean> mList){
        this.mList=mList;
        for (int i = 0; i < this.mList.size(); i++) {
            map.put(i, false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        RadioButton productRadio;  //选择
        ImageView imagePageaa;  //图片
        TextView  productText;  //描述
        Button shopCartsub;  //减
        TextView  productCount; //数量
        Button shopCartadd; //加
        TextView  productPrice; //折后价
        TextView  price;    //原价
        RelativeLayout contiune;
        RelativeLayout songyao_item_top;
        TextView songyao_yaofang;  //药房名称

        public ViewHolder(View itemView) {
            super(itemView);
            productRadio= (RadioButton) itemView.findViewById(R.id.productRadio);
            imagePageaa= (ImageView) itemView.findViewById(R.id.imagePageaa);
            productText= (TextView) itemView.findViewById(R.id.productText);
            shopCartsub= (Button) itemView.findViewById(R.id.shopCartsub);
            productCount= (TextView) itemView.findViewById(R.id.productCount);
            shopCartadd= (Button) itemView.findViewById(R.id.shopCartadd);
            productPrice= (TextView) itemView.findViewById(R.id.productPrice);
            price= (TextView) itemView.findViewById(R.id.price);
            contiune = (RelativeLayout) itemView.findViewById(R.id.contiune);
            songyao_item_top = (RelativeLayout) itemView.findViewById(R.id.songyao_item_top);
            songyao_yaofang = (TextView) itemView.findViewById(R.id.songyao_yaofang);
        }
    }

    //ck选择及点击增加减少
    class MyOnClickLister implements View.OnClickListener {

        int mPosition;
        ViewHolder mHolder;
        int mChildPosition;


        public MyOnClickLister(int mPosition, SongyaoShopCartListAdapter.ViewHolder mHolder) {
            this.mPosition = mPosition;
            this.mHolder = mHolder;
        }

        @Override
        public void onClick(View v) {
            // The clicked view's id selects the action, so one listener class serves the radio
            // button and both quantity buttons.
            switch (v.getId()) {
                case R.id.productRadio:
                    // Toggles the bean's flag, mirrors it into the map and the radio button, then
                    // reports the change with the position and the shared map.
                    if (mList.get(mPosition).getChecked() == false) {

                        isChecked = true;
                        mList.get(mPosition).setChecked(isChecked);
                    } else {

                        isChecked = false;
                        mList.get(mPosition).setChecked(isChecked);
                    }

                    map.put(mPosition, isChecked);
                    mHolder.productRadio.setChecked(map.get(mPosition));
                    if (radiobuttoncallBackListener != null) {
                        radiobuttoncallBackListener.upChecked(mList.get(mPosition), mPosition, map);
                    }
                    break;
                case R.id.shopCartadd:
                    // Adds one to the bean's amount and shows it (2 becomes 3) before any callback
                    // runs.
                    int count = mList.get(mPosition).getAmount() + 1;
                    mList.get(mPosition).setAmount(count);
                    mHolder.productCount.setText(""+mList.get(mPosition).getAmount());
                    //如果没有选中，就选中
                    if (!map.get(mPosition)) {

                        // Changing a quantity also selects the row; the radio callback fires only
                        // when the row was previously unchecked.
                        map.put(mPosition, true);
                        mList.get(mPosition).setChecked(map.get(mPosition));

                        mHolder.productRadio.setChecked(map.get(mPosition));
                        if (radiobuttoncallBackListener != null) {
                            radiobuttoncallBackListener.upChecked(mList.get(mPosition), mPosition, map);
                        }
                    }
                    // "1" marks an increase for the quantity callback. The cart call that follows
                    // uses the stored "userID", or an empty string if none is saved.
                    if (callBackListener != null) {
                        callBackListener.updateProduct(mList.get(mPosition), "1", map,mPosition);
                    }
                    //加加
                    ShopCartUtils.songyaoAddOneShopCart(mContext,SPUtils.getString(mContext,"userID",""),mList.get(mPosition).getProduct_id()
                            );
                    break;
                case R.id.shopCartsub:
                    int currentCount = mList.get(mPosition).getAmount();
                    // Decreasing stops at 1: an amount of 3 becomes 2, but at 1 nothing changes,
                    // no callback fires and no cart call is made.
                    if (currentCount > 1) {

                        currentCount--;
                        mList.get(mPosition).setAmount(currentCount);
                        //如果没有选中，就选中
                        if (!map.get(mPosition)) {

                            map.put(mPosition, true);
                            mList.get(mPosition).setChecked(map.get(mPosition));

                            mHolder.productRadio.setChecked(map.get(mPosition));
                            if (radiobuttoncallBackListener != null) {
                                radiobuttoncallBackListener.upChecked(mList.get(mPosition), mPosition, map);
                            }
                        }
                        //更新当前Item
                        mHolder.productCount.setText(""+mList.get(mPosition).getAmount());
                        // The callback and the cart call run only after the row is updated, with
                        // "2" marking a decrease.
                        if (callBackListener != null) {
                            callBackListener.updateProduct(mList.get(mPosition), "2", map, mPosition);
                        }
                        //减少
                        ShopCartUtils.songyaoSubOneShopCart(mContext,SPUtils.getString(mContext,"userID",""),mList.get(mPosition).getProduct_id());
                    }

                    break;
                default:
                    break;

            }


        }
    }

    //全选
    public void selectAll() {


        // Each row is set in the map and in its bean and reported on its own, and each report
        // receives the shared map as filled so far; the final notifyDataSetChanged rebinds the
        // rows from the beans.
        for (int i = 0; i < mList.size(); i++) {
            map.put(i, true);
            mList.get(i).setChecked(map.get(i));
            if (radiobuttoncallBackListener != null) {
                radiobuttoncallBackListener.upChecked(mList.get(i), i, map);
            }
        }
        notifyDataSetChanged();
    }

//全不选
    public void disSelectAll() {

        // Mirrors selectAll with false, so every row is reported once as unchecked before the
        // rebind.
        for (int i = 0; i < mList.size(); i++) {
            map.put(i, false);
            mList.get(i).setChecked(map.get(i));
            if (radiobuttoncallBackListener != null) {
                radiobuttoncallBackListener.upChecked(mList.get(i), i, map);
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Optional; when unset, quantity changes still update the row and still call the cart service.
     */
    public void setCallBackListener(SongyaoonCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Optional; when unset, selection changes appear only in the views, the beans and the map.
     */
    public void setRadioButtonCheckedCallBackListener(SongyaoonRadioButtonCheckedCallBackListener radiobuttoncallBackListener) {
        this.radiobuttoncallBackListener = radiobuttoncallBackListener;
    }

}
