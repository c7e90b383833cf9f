/*
 * Backs a ListView of cart products: getView binds each ProductBean to a recycled row showing a
 * Picasso image, title, amount and a price formatted to two decimals, and gives its three buttons
 * a MyOnClickLister for that position. Checked state lives in two places kept in step, the bean's
 * checked flag and the shared position-to-Boolean map, and every change to one is copied to the
 * other and reported through upChecked on the radio listener if one is set. The plus and minus
 * buttons change the bean's amount, report it through updateProduct, then send a one-unit change
 * to the server with ShopCartUtils. selectAll, disSelectAll and setseclet set many rows at once,
 * then redraw with a single notifyDataSetChanged.
 */
package com.prilavan.adapter.songyao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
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

public class SongyaoCartAdapter extends BaseAdapter {
    Context mContext;//上下文
    List<SongyaoCartListBean.ShopcartListBean.ProductBean> mList;//数据
    LayoutInflater mInfalter;
    /**
     * Written only by the radio branch of onClick and holds the last value it set.
     */
    boolean isChecked = false;
    /**
     * Keyed by list position, not product id; the whole map is passed to both listeners so they
     * can read every row's state.
     */
    Map<Integer,Boolean> map=new HashMap<>();
    private SongyaoonCallBackListener callBackListener;//点击某个radiobutton确定本店购物车总价callback
    private SongyaoonRadioButtonCheckedCallBackListener radiobuttoncallBackListener;//保存当前全选框中选中的item

    public SongyaoCartAdapter(Context mContext, List<SongyaoCartListBean.ShopcartListBean.ProductBean> mList) {
        this.mContext = mContext;
        mInfalter = LayoutInflater.from(mContext);
        // Fresco is set up on each construction, though this adapter's own rows load images with
        // Picasso.
        Fresco.initialize(mContext);
        this.mList = mList;
    }

    /**
     * 总数
     *
     * @return
     */
    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * 获取对象
     *
     * @param position
     * @return
     */
    @Override
    public Object getItem(int position) {
        // Returns the bean at position, or the boxed Integer 0 when the list is null or empty, so
        // callers must not cast blindly.
        return mList != null && mList.size() > 0 ? mList.get(position) : 0;
    }

    /**
     * 获取该对象的ID
     *
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获得视图对象
     *
     * @param position    位置
     * @param convertView 复用视图
     * @param parent      父容器
     * @return
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Holder pattern: views are inflated and looked up only for a new row; a recycled row gets
        // its holder back from the tag.
        if (convertView == null) {
            vh = new ViewHolder();
            //加载视图

            convertView = LayoutInflater.from(mContext).inflate(R.layout.songyao_shop_cart_product, parent, false);
            vh.songyao_item_top= (RelativeLayout) convertView.findViewById(R.id.songyao_item_top);
            vh.productRadio = (RadioButton) convertView.findViewById(R.id.productRadio);
            vh.imagePageaa = (ImageView) convertView.findViewById(R.id.imagePageaa);
            vh.productText = (TextView) convertView.findViewById(R.id.productText);
            vh.productCount = (TextView) convertView.findViewById(R.id.productCount);
            vh.productPrice = (TextView) convertView.findViewById(R.id.productPrice);
            vh.price = (TextView) convertView.findViewById(R.id.price);
            vh.shopCartsub = (Button) convertView.findViewById(R.id.shopCartsub);
            vh.shopCartadd = (Button) convertView.findViewById(R.id.shopCartadd);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        //数据控制
        vh.songyao_item_top.setVisibility(View.GONE);
        // With a URL, Picasso loads it at 250dp square and skips both reading and writing its
        // memory cache; without one, any pending request on this recycled ImageView is cancelled
        // so an older load can't land on it, and the launcher icon is shown.
        if (mList.get(position).getImg()!=null) {
            Picasso.with(mContext)
                    .load(mList.get(position).getImg())
                    .placeholder(R.mipmap.ic_launcher)//正在加载中
                    .error(R.mipmap.ic_launcher)//加载失败
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .config(Bitmap.Config.ARGB_8888)
                    .resize(PrilavanUtils.dip2px(mContext,250),PrilavanUtils.dip2px(mContext,250))
                    .into(vh.imagePageaa);
        } else {
            Picasso.with(mContext).cancelRequest(vh.imagePageaa);
            vh.imagePageaa.setImageResource(R.mipmap.ic_launcher);
        }
        vh.productText.setText(mList.get(position).getTitle());
        // Prefixing "" turns the int into text, so setText does not read it as a string resource
        // id.
        vh.productCount.setText(""+mList.get(position).getAmount());
        // "#0.00" always gives two decimals: 3 shows as "3.00", 12.5 as "12.50".
        DecimalFormat decimalFormat=new DecimalFormat("#0.00");
        vh.productPrice.setText("¥"+decimalFormat.format(mList.get(position).getPrice()));
        // Strike-through is added to the paint's flags. Both price fields show the
        // same getPrice() value.
        vh.price.getPaint().setFlags(vh.price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //中划线
        vh.price.setText("¥"+decimalFormat.format(mList.get(position).getPrice()));
        vh.productRadio.setChecked(mList.get(position).getChecked());
        // Fresh listeners on every bind capture the current position and holder, so a recycled
        // row's buttons act on the item it now shows.
        vh.productRadio.setOnClickListener(new MyOnClickLister(position,vh));
        vh.shopCartadd.setOnClickListener(new MyOnClickLister(position,vh));
        vh.shopCartsub.setOnClickListener(new MyOnClickLister(position,vh));
        // Writes this item's own checked flag for this position, overwriting any earlier entry.
        // Because a row is always bound
        // before it can be clicked, map.get in onClick finds an entry.
        map.put(position,mList.get(position).getChecked());

        return convertView;
    }

    /**
     * One listener class serves the radio, plus and minus buttons and picks its branch by the
     * clicked view's id.
     */
    class MyOnClickLister implements View.OnClickListener {
        int mPosition;//数据位置
        int mChildPosition;
        ViewHolder mHolder;//视图

        public MyOnClickLister( int mPosition,ViewHolder holder) {
            this.mPosition = mPosition;
            this.mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.shopCartsub://减
                    // Only an amount above 1 is lowered, so this button never takes it below 1; at
                    // 1 a click changes nothing and sends nothing.
                    int reduceAmount = mList.get(mPosition).getAmount();
                    if (reduceAmount > 1) {
                        reduceAmount--;
                        mList.get(mPosition).setAmount(reduceAmount);
                        // Changing the quantity of an unchecked item checks it, updating map, bean
                        // and radio and calling upChecked before updateProduct, so the listener
                        // computing the total already sees the item as checked.
                        if (!map.get(mPosition)) {
                            map.put(mPosition, true);
                            mList.get(mPosition).setChecked(map.get(mPosition));
                            mHolder.productRadio.setChecked(map.get(mPosition));
                            if (radiobuttoncallBackListener != null) {
                                radiobuttoncallBackListener.upChecked(mList.get(mPosition), mPosition, map);
                            }
                        }
                        mHolder.productCount.setText(""+mList.get(mPosition).getAmount());
                        if (callBackListener != null) {
                            // "2" tells the listener the amount went down; the add branch passes
                            // "1".
                            callBackListener.updateProduct(mList.get(mPosition), "2", map, mPosition);
                        }

                        //向服务器提交购物车减少一件
                        ShopCartUtils.songyaoSubOneShopCart(mContext, SPUtils.getString(mContext, "userID", ""), mList.get(mPosition).getProduct_id());
                    }
                    break;
                case R.id.shopCartadd://添加
                    // Adding has no upper limit here: amount 4 becomes 5 on each click.
                    int addAmount=mList.get(mPosition).getAmount();
                    addAmount++;
                    mList.get(mPosition).setAmount(addAmount);
                    mHolder.productCount.setText(""+mList.get(mPosition).getAmount());
                    if (!map.get(mPosition)) {
                        map.put(mPosition, true);
                        mList.get(mPosition).setChecked(map.get(mPosition));
                        mHolder.productRadio.setChecked(map.get(mPosition));
                        if (radiobuttoncallBackListener != null) {
                            radiobuttoncallBackListener.upChecked(mList.get(mPosition), mPosition, map);
                        }
                    }
                    if (callBackListener != null) {
                        callBackListener.updateProduct(mList.get(mPosition), "1", map, mPosition);
                    }

                    //向服务器提交购物车增加一件
                    ShopCartUtils.songyaoAddOneShopCart(mContext, SPUtils.getString(mContext, "userID", ""), mList.get(mPosition).getProduct_id());
                    break;
                case R.id.productRadio://复选框
                    // Flips the bean's flag and also sets the shared isChecked field.
                    if (mList.get(mPosition).getChecked()) {
                        isChecked = false;
                        mList.get(mPosition).setChecked(isChecked);
                    }else{
                        isChecked = true;
                        mList.get(mPosition).setChecked(isChecked);
                    }
                    // Storing the new value keeps map and bean in agreement before the radio is
                    // redrawn and the listener is told.
                    map.put(mPosition, isChecked);
                    mHolder.productRadio.setChecked(map.get(mPosition));
                    if (radiobuttoncallBackListener != null) {
                        radiobuttoncallBackListener.upChecked(mList.get(mPosition), mPosition, map);
                    }
                    break;
            }
        }
    }

    /**
     * Replaces the list and redraws; map entries from the old list stay until getView overwrites
     * them for the positions it binds.
     */
    public void DataSetChange(List<SongyaoCartListBean.ShopcartListBean.ProductBean> mList) {

        this.mList = mList;
        notifyDataSetChanged();
    }

    //保存当前全选框中选中的item的布尔值
    public void selectAll() {
        for (int i = 0; i < mList.size(); i++) {
            map.put(i, true);
            mList.get(i).setChecked(map.get(i));
            if (radiobuttoncallBackListener != null) {
                radiobuttoncallBackListener.upChecked(mList.get(i), i, map);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies entries for keys 0 up to map.size() - 1 into this adapter's map and beans, so the
     * given map is expected to hold exactly those keys, each a valid list position.
     */
    public void setseclet(Map<Integer, Boolean> map) {
        for (int i = 0; i < map.size(); i++) {
            this.map.put(i, map.get(i));
            mList.get(i).setChecked(this.map.get(i));
            if (radiobuttoncallBackListener != null) {
                radiobuttoncallBackListener.upChecked(mList.get(i), i, this.map);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Mirror of selectAll: clears every row, reports each one, redraws once.
     */
    public void disSelectAll() {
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
     * Receives updateProduct after each plus or minus; with none set only the server is updated.
     */
    public void setCallBackListener(SongyaoonCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Receives upChecked whenever a row's checked flag changes, singly or in bulk.
     */
    public void setRadioButtonCheckedCallBackListener(SongyaoonRadioButtonCheckedCallBackListener radiobuttoncallBackListener) {
        this.radiobuttoncallBackListener = radiobuttoncallBackListener;
    }

    /**
     * Caches the row's views so getView looks them up only once per inflated row.
     */
    public class ViewHolder {
        //店铺
        RelativeLayout songyao_item_top;

        //商品
        RadioButton productRadio;//复选框按钮
        ImageView imagePageaa;//商品图片
        TextView productText;//商品说明
        TextView productCount;//商品数量
        TextView productPrice;//商品价格
        TextView price;
        Button shopCartsub;
        Button shopCartadd;

    }
}
