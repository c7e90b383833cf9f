/*
 * Shows a user's bank cards in a RecyclerView, each as a colored card with the bank name, a logo
 * and a masked card number, plus an optional footer view after the cards. The list passed to
 * addData drives getItemCount. When a footer is set it takes one extra slot after the data, which
 * getItemViewType reports as TYPE_FOOTER and onCreateViewHolder serves with the footer view
 * itself. Binding fills only normal rows, and a click on a card row reaches the registered
 * callback with that row's position.
 */
package com.prilavan.adapter.wollet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.MyBankCardBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

//银行卡列表适配器
public class BandCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;
    /**
     * Starts empty so getItemCount works before addData; addData may later set it to null, which
     * getItemCount counts as zero rows.
     */
    private List<MyBankCardBean.ListBean> mDatas = new ArrayList<>();
    private Context context;
    BandCardAdapterCallBack mCallBack;
    private View mFooterView;
    private View mHeaderView;

    public BandCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * 列表数据源
     */
    public void addData(List<MyBankCardBean.ListBean> datas) {
        // Keeps the caller's list object itself rather than a copy, then redraws every row.
        this.mDatas = datas;
        this.notifyDataSetChanged();
    }

    /**
     * 获取尾布局
     */
    public View getFooterView() {
        return mFooterView;
    }

    /**
     * 设置尾布局
     */
    public void setFooterView(View footerView) {
        this.mFooterView = footerView;
        // getItemCount already includes the new footer at this point, so the inserted index is the
        // footer's slot; with 3 cards that is index 3.
        notifyItemInserted(getItemCount() - 1);
    }


    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        // With a footer present, data rows fill positions 0 to size-1 and the last position is the
        // footer.
        if (position == getItemCount() - 1) {
            //最后一项
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer view is handed out as it is rather than inflated, so only one holder can wrap
        // it.
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new ListHolder(mFooterView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bandcard_item, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder myholder, int position) {

        if (getItemViewType(position) == TYPE_NORMAL) {
            if (myholder instanceof ListHolder) {
                ListHolder holder = (ListHolder) myholder;
                // Raises the xian view above its siblings so its background color stays visible
                // over the card.
                holder.xian.bringToFront();
                holder.bank_name.setText(mDatas.get(position).getBank_name());//银行名称
                holder.bank_idNum.setText(mDatas.get(position).getCard_no());//银行卡号
                Picasso.with(context).load(mDatas.get(position).getLogo()).config(Bitmap.Config.RGB_565).placeholder(R.mipmap.bank_placeholder).error(R.mipmap.bank_placeholder).into(holder.bank_biaozhi);//银行logo
                // Color.parseColor throws on text it cannot parse, so only non-empty values reach
                // it; a null or empty value leaves whatever color the view already has, which a
                // recycled view may carry over from an earlier row.
                if (mDatas.get(position).getColor1() != null && !mDatas.get(position).getColor1().equals("")) {
                    holder.cardView.setCardBackgroundColor(Color.parseColor(mDatas.get(position).getColor1()));
                }
                if (mDatas.get(position).getColor2() != null && !mDatas.get(position).getColor2().equals("")) {
                    holder.xian.setBackgroundColor(Color.parseColor(mDatas.get(position).getColor2()));
                }
                // The number is read back from the TextView set just above, and last keeps its
                // final four characters, or the whole text when it is shorter; the stars built
                // here stand for everything before them.
                StringBuilder stringBuilder = new StringBuilder();
                //截取后四位银行账号
                String last = holder.bank_idNum.getText().toString().substring(Math.max(0, holder.bank_idNum.getText().toString().length() - 4), holder.bank_idNum.getText().toString().length());
                // Only numbers longer than 13 characters are masked, with one star for each
                // character except the last four; a 19-digit number gives 15 stars.
                if (!TextUtils.isEmpty(holder.bank_idNum.getText().toString()) && holder.bank_idNum.getText().toString().length() > 13) {
                    for (int i = 0; i < holder.bank_idNum.getText().toString().length() - 4; i++) {
                        if (i >= 0 && i <= holder.bank_idNum.getText().toString().length() - 4) {
                            if (holder.bank_idNum.getText().toString().length() - 4 > 0) {
                                stringBuilder.append("*");
                            }
                        }
                    }

                }
                //前面*号
                int num = stringBuilder.toString().length() / 4;
                // Splits the stars into groups of four: num counts full groups and yus the
                // leftover, and with no leftover the last group needs no space after it, so num
                // drops by one. For 16 digits there are 12 stars, num is 3 and yus is 0, so num
                // becomes 2 and spaces go in at index 8 and then 4, giving "**** **** ****".
                int yus = stringBuilder.length() % 4;
                StringBuilder newstring1 = new StringBuilder(stringBuilder.toString().replace(" ", ""));
                if (yus == 0) {
                    num = num - 1;
                }
                // Inserting from the highest offset down keeps the lower offsets valid. With 13 or
                // fewer characters there are no stars, num becomes -1 and the loop is skipped, so
                // the text becomes a space followed by the last four characters.
                for (int ii = num; ii > 0; ii--) {
                    newstring1 = newstring1.insert(4 * ii, " ");
                }
                //给银行卡号中*号加空格
                holder.bank_idNum.setText(newstring1.toString() + " " + last);
            }
        }

    }


    @Override
    public int getItemCount() {
        // Counts the data rows, plus one for the footer when it is set; a null list counts as zero
        // rows.
        return mFooterView == null ? (mDatas != null ? mDatas.size() : 0) : (mFooterView != null ? (mDatas != null ? mDatas.size() + 1 : 1) : (mDatas != null ? mDatas.size() + 1 : 1));
    }

    /**
     * For the footer view the constructor returns before any lookup, so all these fields stay null
     * and the footer gets no click listener.
     */
    class ListHolder extends RecyclerView.ViewHolder {
        TextView bank_name;
        TextView bank_type;
        TextView bank_idNum;
        TextView xian;
        ImageView bank_biaozhi;
        CardView cardView;

        public ListHolder(View itemView) {
            super(itemView);
            if (itemView == mFooterView) {
                return;
            }
            bank_name = (TextView) itemView.findViewById(R.id.bank_name);
            bank_type = (TextView) itemView.findViewById(R.id.bank_type);
            bank_idNum = (TextView) itemView.findViewById(R.id.bank_idNum);
            bank_biaozhi = (ImageView) itemView.findViewById(R.id.bank_biaozhi);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            xian = (TextView) itemView.findViewById(R.id.xian);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallBack != null) {
                        // getPosition gives the holder's current position in the adapter, which
                        // the callback receives as the card's index.
                        mCallBack.onItemClickListener(view, getPosition());
                    }
                }
            });

        }
    }

    //回调事件
    public BandCardAdapter setOnItemClickListener(BandCardAdapterCallBack callBack) {
        // mCallBack is held per adapter instance, so the listener set here applies to this adapter
        // only. Returning this allows chaining.
        mCallBack = callBack;
        return this;
    }

    /**
     * position indexes the list passed to addData, because data rows come before the footer.
     */
    public interface BandCardAdapterCallBack {
        void onItemClickListener(View view, int position);

    }
}
