/*
 * Shows one row per entry of the order-evaluation bean's list, each with a product image, product
 * id text, a comment box and a star rating. Text typed into a row's comment box is written
 * straight into that list entry through setBeizhu. Each rating change is passed to the hosting
 * Context as a SaveEditListener call, together with that row's position, current text and product
 * id. Both listeners are rebuilt on every bind, so they always point at the position the recycled
 * row now shows.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;
import com.prilavan.model.OrderEvaluateBean;

public class OrderEvaluateAdpter extends RecyclerView.Adapter<OrderEvaluateAdpter.ViewHolder> {
    OrderEvaluateBean bean;
    LayoutInflater mInfalter;
    Context mContext;
    /**
     * Fresco is initialized here, before any SimpleDraweeView is bound. The context must implement
     * SaveEditListener, or the cast in RatingBarListener throws ClassCastException on the first
     * rating change.
     */
    public OrderEvaluateAdpter(Context context, OrderEvaluateBean bean){
        this.mContext=context;
        this.mInfalter=LayoutInflater.from(mContext);
        Fresco.initialize(mContext);
        this.bean =bean;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.activity_order_evaluate_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        holder.product_img.setImageURI( String.valueOf(bean.getList().get(position).getUrl()));
        holder.orderevaluate_txt_pid.setText(bean.getList().get(position).getProduct_id());//商品id
        // A recycled holder still carries the watcher for its old position; without removing it,
        // typing would also write into the old list entry.
        if (holder.textSwitcher != null) {
            holder.orderevaluate_edit_1.removeTextChangedListener(holder.textSwitcher);
        }
        holder.textSwitcher = new TextSwitcher(holder,position);
        holder.orderevaluate_edit_1.addTextChangedListener(holder.textSwitcher);//输入
        // RatingBarListener reads the position back from this tag, so the tag has to be set on
        // every bind.
        holder.orderevaluate_edit_1.setTag(position);
        holder.orderevaluate_txt_pid.setTag(position);
        // Replaces any listener from an earlier bind of this recycled view.
        holder.orderevaluate_ratingbar.setOnRatingBarChangeListener(new RatingBarListener(holder));//星星
        // Builds the hint from HTML so the length note shows in red bold.
        Spanned strHint =Html.fromHtml("分享你的购买心得<font color='#cf0a00' size='13'><b>( 评论30个字以内 )</b></font>");//输入加色和放大
        holder.orderevaluate_edit_1.setHint(strHint);


    }

    @Override
    public int getItemCount() {
        // Each entry of the bean's list gives one row; if the list is empty, no rows are shown.
        return bean.getList().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView product_img;
        EditText orderevaluate_edit_1;
        TextView orderevaluate_txt_pid;
        RatingBar orderevaluate_ratingbar;
        TextSwitcher textSwitcher;

        public ViewHolder(View view) {
            super(view);
            product_img = (SimpleDraweeView) view.findViewById(R.id.orderevaluate_img_1);
            orderevaluate_txt_pid= (TextView) view.findViewById(R.id.orderevaluate_txt_pid);
            orderevaluate_edit_1 = (EditText) view.findViewById(R.id.orderevaluate_edit_1);
            orderevaluate_ratingbar=(RatingBar) view.findViewById(R.id.orderevaluate_ratingbar);
        }
    }
    /**
     * Holds the holder rather than a position, so it reports whatever tag, text and product id the
     * row has when the stars change.
     */
    private class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
        private ViewHolder mHolder;

        public RatingBarListener(ViewHolder holder) {
            this.mHolder = holder;
        }

        /**
         * The rating is truncated to an int before it becomes a string, so 3.5 stars is sent as
         * "3" and 0.5 as "0".
         */
        public void onRatingChanged(RatingBar ratingBar, float v, boolean b){
            ((SaveEditListener)mContext).SaveEdit(Integer.parseInt(mHolder.orderevaluate_edit_1.getTag().toString()),
                    mHolder.orderevaluate_edit_1.getText().toString(),
                    String.valueOf((int)mHolder.orderevaluate_ratingbar.getRating()),
                    mHolder.orderevaluate_txt_pid.getText().toString()
            );
        }
    }
    /**
     * TextWatcher 监听
     */
    class TextSwitcher implements TextWatcher {
        private ViewHolder mHolder;
        /**
         * Fixed when the row is bound; a later rebind swaps in a new watcher instead of updating
         * this one.
         */
        private int mPosition;
        public TextSwitcher(ViewHolder holder,int mPosition) {
            this.mHolder = holder;
            this.mPosition=mPosition;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the full text after each edit, so the list entry always holds the latest
            // comment without a separate save step.
            if (s!=null){
                bean.getList().get(mPosition).setBeizhu(s.toString());
            }

        }
    }
    /**
     * The hosting Context implements this to receive a row's comment, truncated rating and product
     * id each time a rating changes.
     */
    public interface SaveEditListener{
        /**
         * star is the truncated rating as a string; orderitem_id is the text shown in the product
         * id view.
         */
        void SaveEdit(int position,String content,String star,String orderitem_id);
    }
}
