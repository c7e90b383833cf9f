/*
 * Shows each cart entry as a RecyclerView row with image, title, amount, discounted price,
 * struck-through original price and a radio button, and turns taps into changes to the shared
 * entry list. The entry list and the position-to-checked map are shared state: binding,
 * select-all, deselect-all and the click handler all write both, and the checked-state listener
 * receives that same map after each change. Amount taps change the entry in place, redraw only
 * that row's count, report to the product listener, and send the one-step change to the server
 * through ShopCartUtils.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.prilavan.R;
import com.prilavan.model.ShopCartItemBean;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.ShopCartUtils;
import com.prilavan.view.onCallBackListener;
import com.prilavan.view.onRadioButtonCheckedCallBackListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartListAdapter extends RecyclerView.Adapter<ShopCartListAdapter.ViewHolder> {

    Context mContext;
    LayoutInflater mInfalter;
    ShopCartItemBean shopCartBean;
    /**
     * Maps a row position to its checked flag; onBindViewHolder puts the key for every bound
     * position, so the unboxing map.get calls in the click handler find a value for any row
     * already shown.
     */
    Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Scratch value for the radio toggle in onClick, shared by every row's listener.
     */
    boolean isChecked = false;
    List<ShopCartItemBean.ShopcartListBean> list;
    private onCallBackListener callBackListener;
    private onRadioButtonCheckedCallBackListener radiobuttoncallBackListener;

    /**
     * Takes the entry list straight from the bean, which must hold a non-null list before
     * getItemCount runs; Fresco is initialized with this context on each construction.
     */
    public ShopCartListAdapter(Context context, ShopCartItemBean shopCartBean) {
        this.shopCartBean = shopCartBean;
        this.mContext = context;
        this.mInfalter = LayoutInflater.from(mContext);
        Fresco.initialize(mContext);
        list = this.shopCartBean.getShopcart_list();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.shop_cart_product, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 2. 创建商品展示图片
        if (list.get(position).getImg() != null) {
            // Both read and write of Picasso's memory cache are skipped, so each bind loads the
            // picture again; it is decoded as ARGB_8888 and resized to a 250 dp square converted
            // to pixels.
            Picasso.with(mContext)
                    .load(list.get(position).getImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .config(Bitmap.Config.ARGB_8888)
                    .resize(PrilavanUtils.dip2px(mContext, 250), PrilavanUtils.dip2px(mContext, 250))
                    .into(holder.imagePage);
        } else {
            // A recycled holder may still have a request running for an earlier row, so it is
            // cancelled before the placeholder is set.
            Picasso.with(mContext).cancelRequest(holder.imagePage);
            holder.imagePage.setImageResource(R.mipmap.ic_launcher);
        }
        // 3. 创建商品展示文字
        holder.productText.setText(list.get(position).getTitle());
        // 4. 创建商品展示数量
        holder.productCount.setText(list.get(position).getAmount() + "");
        // 5. 创建商品实际价格
        // DecimalFormat,DecimalFormat是NumberFormat的一个具体的子类，用于格式化十进制数字。
        DecimalFormat df = new DecimalFormat("#0.00");
        // The "#0.00" pattern always gives two decimals and at least one integer digit: 12.5 shows
        // as "¥12.50", 0.5 as "¥0.50".
        holder.productPrice.setText("¥" + df.format(list.get(position).getDiscount()));
        // 6. 创建商品展示原价
        holder.price.getPaint().setFlags(holder.price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        // The strike-through flag is OR'd onto the paint's existing flags, so other flags are kept
        // and the line stays on every row this view shows.
        holder.price.setText("¥" + df.format(list.get(position).getPrice()));
        // 7. 使用单选按钮控制点击选取和取消
        holder.productRadio.setChecked(list.get(position).getChecked());
        // 8. 触发上中下三个事件
        holder.productRadio.setOnClickListener(new MyOnClickLister(position, holder));
        holder.shopCartadd.setOnClickListener(new MyOnClickLister(position, holder));
        holder.shopCartsub.setOnClickListener(new MyOnClickLister(position, holder));
        // 记录当前位置的选中状态
        map.put(position, list.get(position).getChecked());
    }

    // 创建全局数据修改
    public void DataSetChange(List<ShopCartItemBean.ShopcartListBean> list) {
        // The adapter keeps this list reference, not a copy.
        this.list = list;
        // 默认初始化为未被选中
        for (int i = 0; i < this.list.size(); i++) {
            // Only map is reset here, not the entries' checked flags; each row bound after
            // notifyDataSetChanged writes its entry's own flag back into map.
            map.put(i, false);
        }
        // 当前数据集更改
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sets every entry checked in both map and the entry, calling the checked listener once per
     * entry with the shared map, then redraws all rows; with three entries the listener runs three
     * times and sees map filled one index further each call.
     */
    public void selectAll() {
        for (int i = 0; i < list.size(); i++) {
            map.put(i, true);
            list.get(i).setChecked(map.get(i));
            if (radiobuttoncallBackListener != null) {
                radiobuttoncallBackListener.upChecked(list.get(i), i, map);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same walk as selectAll but clearing every flag.
     */
    public void disSelectAll() {
        for (int i = 0; i < list.size(); i++) {
            map.put(i, false);
            list.get(i).setChecked(map.get(i));
            if (radiobuttoncallBackListener != null) {
                radiobuttoncallBackListener.upChecked(list.get(i), i, map);
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton productRadio;
        ImageView imagePage;
        TextView productText;
        Button shopCartsub, shopCartadd;
        TextView productCount, productPrice, price;

        public ViewHolder(View itemView) {
            super(itemView);
            productRadio = (RadioButton) itemView.findViewById(R.id.productRadio);
            imagePage = (ImageView) itemView.findViewById(R.id.imagePage);
            productText = (TextView) itemView.findViewById(R.id.productText);
            shopCartsub = (Button) itemView.findViewById(R.id.shopCartsub);
            productCount = (TextView) itemView.findViewById(R.id.productCount);
            shopCartadd = (Button) itemView.findViewById(R.id.shopCartadd);
            productPrice = (TextView) itemView.findViewById(R.id.productPrice);
            price = (TextView) itemView.findViewById(R.id.price);
        }
    }

    /**
     * Holds the position and holder given at bind time; every case below reads and writes list and
     * map at that position.
     */
    class MyOnClickLister implements View.OnClickListener {
        int mPosition;
        ViewHolder mHolder;

        public MyOnClickLister(int position, ViewHolder holder) {
            this.mPosition = position;
            this.mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.productRadio:
                    // Flips the entry's flag, then copies the new value to map, the radio button
                    // and the checked listener, in that order.
                    if (list.get(mPosition).getChecked()) {
                        isChecked = false;
                        list.get(mPosition).setChecked(isChecked);
                    } else {
                        isChecked = true;
                        list.get(mPosition).setChecked(isChecked);
                    }
                    map.put(mPosition, isChecked);
                    mHolder.productRadio.setChecked(map.get(mPosition));
                    if (radiobuttoncallBackListener != null) {
                        radiobuttoncallBackListener.upChecked(list.get(mPosition), mPosition, map);

                    }
                    break;
                // The amount never drops below 1 here: at 3 a tap gives 2, while at 1 the tap
                // changes nothing, fires no listener and sends nothing to the server.
                case R.id.shopCartsub:
                    // 1. 获取当前位置的购买数量
                    int count = list.get(mPosition).getAmount();
                    // 2. 购买数量不能小于1
                    if (count > 1) {
                        list.get(mPosition).setAmount(--count);
                        // 控制被选中状态
                        if (!map.get(mPosition)) {//未选中的
                            // Changing the amount of an unchecked row checks it first, so the
                            // checked listener hears of it before the product listener gets the
                            // new amount.
                            map.put(mPosition, true);
                            list.get(mPosition).setChecked(map.get(mPosition));
                            mHolder.productRadio.setChecked(map.get(mPosition));
                            if (radiobuttoncallBackListener != null) {
                                radiobuttoncallBackListener.upChecked(list.get(mPosition), mPosition, map);
                            }
                        }
                        // 3. 添加给上层接口的显示产品价格
                        mHolder.productCount.setText(list.get(mPosition).getAmount() + "");
                        if (callBackListener != null) {
                            // "2" marks a decrease to the product listener; the add case passes
                            // "1".
                            callBackListener.updateProduct(list.get(mPosition), "2", map, mPosition);
                        }
                        // 4. 对服务器端进行设置
                        if (SPUtils.getString(mContext, "userID", "") != null) {
                            ShopCartUtils.subOneShopCart(mContext, SPUtils.getString(mContext, "userID", ""), list.get(mPosition).getProduct_id());

                        }
                    }
                    break;
                case R.id.shopCartadd:

                    int count1 = list.get(mPosition).getAmount();
                    // No upper bound: each tap adds one, e.g. 1 becomes 2, and the server call
                    // below runs on every tap.
                    list.get(mPosition).setAmount(++count1);
                    mHolder.productCount.setText(list.get(mPosition).getAmount() + "");
                    // 控制被选中状态
                    if (!map.get(mPosition)) {//未选中的
                        map.put(mPosition, true);
                        list.get(mPosition).setChecked(map.get(mPosition));
                        mHolder.productRadio.setChecked(map.get(mPosition));
                        if (radiobuttoncallBackListener != null) {
                            radiobuttoncallBackListener.upChecked(list.get(mPosition), mPosition, map);
                        }
                    }
                    if (callBackListener != null) {
                        callBackListener.updateProduct(list.get(mPosition), "1", map, mPosition);
                    }
                    // 对服务器端进行设置
                    ShopCartUtils.addOneShopCart(mContext, SPUtils.getString(mContext, "userID", ""), list.get(mPosition).getProduct_id());
                    break;
            }
        }
    }

    /**
     * One listener of each kind is kept; a later call replaces the earlier one, and null turns
     * those callbacks off since every call site checks for null.
     */
    public void setCallBackListener(onCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setRadioButtonCheckedCallBackListener(onRadioButtonCheckedCallBackListener radiobuttoncallBackListener) {
        this.radiobuttoncallBackListener = radiobuttoncallBackListener;
    }
}
