/*
 * Shows a list of product suggestions. setData hands over the list, onBindViewHolder loads each
 * product image with Picasso and writes the name and a yen-prefixed price, and getItemCount
 * returns the list size. The list starts null, so setData has to run before the RecyclerView asks
 * for a count. setData does not notify, so the caller triggers the refresh. Clicks reach the
 * callback stored by setOnItemClickListener, together with the holder's position.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.GuessYouLikeBean;
import com.prilavan.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class ProductLikeAdapter extends RecyclerView.Adapter<ProductLikeAdapter.ViewHolder> {
    List<GuessYouLikeBean.ValueBean> list;
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View view;
    Context mContext;
    LayoutInflater mInfalter;
    public ProductLikeAdapter(Context context) {

        mContext = context;
        mInfalter = LayoutInflater.from(mContext);
    }

    public void setData(List<GuessYouLikeBean.ValueBean> list) {
        this.list = list;
    }
    /**
     * @see RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = mInfalter.inflate(R.layout.activity_product_like,parent,false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * @see RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder,
     * int)
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Rows whose img is empty skip the Picasso request entirely.
        if (!StringUtils.isEmpty(list.get(position).getImg())) {
            // On a failed load Picasso shows ic_launcher; RGB_565 decodes at two bytes per pixel
            // with no alpha, half the memory of ARGB_8888.
            Picasso.with(mContext).load(list.get(position).getImg())
                    .error(R.mipmap.ic_launcher)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.imageView);
        }
        holder.content.setText(list.get(position).getName());
        // #0.00 keeps at least one integer digit and exactly two decimals: a price of 12.5 shows
        // as ¥12.50, and 0.456 as ¥0.46.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        holder.discount.setText("¥"+decimalFormat.format(list.get(position).getPrice())+"");

    }

    @Override
    public int getItemCount() {
        // Needs setData to have supplied a non-null list first.
        return list.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView content;
        TextView discount;
        TextView price;
        RelativeLayout guessyoulike;



        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_item_guesslike);
            content = (TextView) view.findViewById(R.id.guesslike_text);
            discount = (TextView) view.findViewById(R.id.guessLikeDiscount);
            price = (TextView) view.findViewById(R.id.guesslikePrice);
            guessyoulike = (RelativeLayout) view.findViewById(R.id.guessyoulike);
            // Reads mCallBack at click time, so clicks made before a callback is set do nothing.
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

    /**
     * Held per adapter instance. The last call to setOnItemClickListener on this adapter wins.
     */
    CountDownRecyclerViewAdapterCallback mCallBack;

    public interface CountDownRecyclerViewAdapterCallback {
        void onItemClickListener(View view, int position);
    }

    /**
     * Returns this so the listener can be attached in the same expression that builds the adapter.
     */
    public ProductLikeAdapter setOnItemClickListener(CountDownRecyclerViewAdapterCallback callBack) {

        mCallBack = callBack;

        return this;
    }
}
