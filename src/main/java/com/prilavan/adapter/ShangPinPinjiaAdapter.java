/*
 * Lists product comments from a ShangpinBean, each with the reviewer's nickname partly masked, the
 * time, the text and a star rating. Row count and binding both read the bean's comment_list, which
 * is fixed at construction.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.ShangpinBean;

/**
 * Description：商品界面评论的Adapter
 */

public class ShangPinPinjiaAdapter extends RecyclerView.Adapter<ShangPinPinjiaAdapter.ViewHolder> {
    Context mContext;
    LayoutInflater mInfalter;
    ShangpinBean mBean;

    public ShangPinPinjiaAdapter(Context mContext,ShangpinBean mBean) {
        this.mContext = mContext;
        mInfalter = LayoutInflater.from(mContext);
        this.mBean = mBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View v = mInfalter.inflate(R.layout.shangpinpingjiaitem, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 昵称超过6个字符时，第4到第7个字符用*代替
        if (!TextUtils.isEmpty(mBean.getComment_list().get(position).getUser_nick())&&
                mBean.getComment_list().get(position).getUser_nick().length() >6){
            // Characters at indices 3 to 6 become '*' and the rest are kept, so the 8-character
            // nickname "abcdefgh" shows as "abc****h"; names of 6 or fewer characters appear
            // unchanged.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mBean.getComment_list().get(position).getUser_nick().length(); i++) {
                char c = mBean.getComment_list().get(position).getUser_nick().charAt(i);
                if (i >= 3 && i <= 6) {
                    builder.append('*');
                } else {
                    builder.append(c);
                }


            }
            holder.username.setText(builder.toString());
        } else {
            holder.username.setText(mBean.getComment_list().get(position).getUser_nick());
        }


        // A time containing T is shown with a space instead: "12T30" splits into "12" and "30" and
        // displays as "12 30"; only the first two pieces are used.
        if (mBean.getComment_list().get(position).getCreate_time().contains("T")){
            String[] ss = mBean.getComment_list().get(position).getCreate_time().split("T");
            holder.pingjia_time.setText(ss[0] + " " + ss[1]);
        }

        holder.user_pinglun.setText(mBean.getComment_list().get(position).getContent());
        holder.shangpin_pinglun_item.setRating(mBean.getComment_list().get(position).getStar());
    }

    @Override
    public int getItemCount() {
        return mBean.getComment_list().size();
    }

    /**
     * Looks up the four row views once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView username;
        TextView pingjia_time;
        TextView user_pinglun;
        RatingBar shangpin_pinglun_item;

        public ViewHolder(View itemView) {
            super(itemView);
            username = (TextView) itemView.findViewById(R.id.username);
            pingjia_time = (TextView) itemView.findViewById(R.id.pingjia_time);
            user_pinglun = (TextView) itemView.findViewById(R.id.user_pinglun);
            shangpin_pinglun_item = (RatingBar) itemView.findViewById(R.id.shangpin_pinglun_item);

        }
    }
}
