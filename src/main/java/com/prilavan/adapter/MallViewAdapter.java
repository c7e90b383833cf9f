/*
 * Shows a flat list of products, each with an image, title and price, and opens the product screen
 * when one is tapped. The constructor sets up Fresco before any row is inflated, since the image
 * view is a Fresco SimpleDraweeView. refresh swaps in a new list and redraws every row. Each bound
 * row's click handler reads its item's zid and passes it to ProductMain as an extra.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.ProductMain;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiThreeBean;

import java.util.List;

public class MallViewAdapter extends RecyclerView.Adapter<MallViewAdapter.ViewHolder> {
    Context mContext;

    String mPo;

    List<FenLeiThreeBean.ValueBean> list;

    LayoutInflater mInfalter;

    public MallViewAdapter(Context mContext, String mPo, List<FenLeiThreeBean.ValueBean> list) {
        this.mContext = mContext;
        this.list = list;
        this.mPo = mPo;
        mInfalter = LayoutInflater.from(mContext);
        // Runs on each construction with the default Fresco configuration, before
        // onCreateViewHolder inflates any SimpleDraweeView.
        Fresco.initialize(mContext);
    }

    /**
     * Replaces the list reference rather than copying into it, then rebinds all rows.
     */
    public void refresh(List<FenLeiThreeBean.ValueBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent (without attaching) applies the layout_ attributes on the root of mallitem.
        View view = mInfalter.inflate(R.layout.mallitem, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // SimpleDraweeView loads the image asynchronously from the item's image string.
        viewHolder.img.setImageURI(list.get(position).getImg());
        viewHolder.title.setText(list.get(position).getTitle());
        viewHolder.price.setText(list.get(position).getPrice());

        // A new listener is set on every bind, so a reused row always opens the product for its
        // current position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ProductMain.class);
                intent.putExtra("zid", list.get(position).getZid());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView img;
        TextView title;
        TextView price;

        RelativeLayout re1;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (SimpleDraweeView) itemView.findViewById(R.id.img);
            title = (TextView) itemView.findViewById(R.id.title);
            price = (TextView) itemView.findViewById(R.id.price);
            re1= (RelativeLayout) itemView.findViewById(R.id.re1);
        }

    }
}
