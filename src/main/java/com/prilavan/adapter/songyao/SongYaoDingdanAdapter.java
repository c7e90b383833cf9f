/*
 * Shows one summary row per entry in the SongyaoPayBean order list: the shop name with a label
 * chosen by mType, the shipping fee, the goods subtotal, their sum, and the first promotion title
 * when the order has one. The order entry does not hold the shop name. Each bind therefore walks
 * the product list to find the first product of the matching run of pharmacy ids. The product list
 * and the order list must agree in run count and order for names to line up.
 */
package com.prilavan.adapter.songyao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.model.SongyaoPayBean;

import java.text.DecimalFormat;
import java.util.List;

public class SongYaoDingdanAdapter extends RecyclerView.Adapter<SongYaoDingdanAdapter.ViewHolder> {
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> mJiesuanlist;
    private Context mContext;
    private LayoutInflater mInflater;
    private SongyaoPayBean mBean;
    private String mType;
    private String yaofangID;

    public SongYaoDingdanAdapter(Context mContext, List<SongyaoCartListBean.ShopcartListBean.ProductBean> mJiesuanlist, SongyaoPayBean songyaoPayBean, String mType) {
        this.mContext = mContext;
        this.mJiesuanlist = mJiesuanlist;
        this.mBean = songyaoPayBean;
        this.mType = mType;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the order list: one order per run of products from the same
        // pharmacy, in the order the checkout sent them.
        return mBean.getOrderList().size();
    }

    @Override
    public SongYaoDingdanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.songyao_dingdan_pay_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SongYaoDingdanAdapter.ViewHolder holder, int position) {
        // The shop name comes from the first product of this order's run, as the checkout groups
        // consecutive products of one pharmacy into one order.
        int first = 0;
        // Counts pharmacy id changes until the position-th run is reached, keeping that run's
        // start index. For ids 7, 7, 9, 9, 9, 4 and position 2, the changes at 2 and 5 give first
        // = 5; position 0 skips the loop and uses index 0.
        for (int i = 1, order = 0; i < mJiesuanlist.size() && order < position; i++) {
            // Pharmacy ids are compared with equals, so none may be null.
            if (!mJiesuanlist.get(i).getPharmacy_id().equals(mJiesuanlist.get(i - 1).getPharmacy_id())) {
                order++;
                first = i;
            }
        }
        // mType is one value for the whole adapter, so every order row gets the same label. Other
        // codes leave the name view unset.
        if(mType.equals("10")){
            holder.songyao_yaofang.setText(mJiesuanlist.get(first).getYaofangName()+"  [仓库]");
        }else if(mType.equals("20")){
            holder.songyao_yaofang.setText(mJiesuanlist.get(first).getYaofangName()+"  [直营店]");
        }else if(mType.equals("30")){
            holder.songyao_yaofang.setText(mJiesuanlist.get(first).getYaofangName()+"  [加盟店]");
        }else if(mType.equals("40")){
            holder.songyao_yaofang.setText(mJiesuanlist.get(first).getYaofangName()+"  [分公司]");
        }


        DecimalFormat df = new DecimalFormat("#0.00");
        holder.item_yunfei.setText("运费：¥"+df.format(mBean.getOrderList().get(position).getTransport_costs()));
        holder.item_shangpinheji.setText("商品合计：¥"+df.format(mBean.getOrderList().get(position).getPay_price()));
        // The total is the double sum of shipping and goods, e.g. 6 + 30.25 gives "¥36.25".
        holder.item_dingdanheji.setText("订单合计：¥"+df.format(mBean.getOrderList().get(position).getTransport_costs() + mBean.getOrderList().get(position).getPay_price()));

        if (mBean != null) {
            // Only the first promotion's title is shown. A null or empty list hides the row, which
            // also clears a VISIBLE state left on a recycled holder.
            if (mBean.getOrderList().get(position).getPromotionList() !=null && mBean.getOrderList().get(position).getPromotionList().size()>0) {
                holder.manmian_context.setText(mBean.getOrderList().get(position).getPromotionList().get(0).getTitle());
                holder.manmian.setVisibility(View.VISIBLE);
            }else {
                holder.manmian.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the same view ids as ContiuneDingdanAdapter's holder, because both inflate
     * songyao_dingdan_pay_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView songyao_yaofang;
        TextView item_yunfei;
        TextView item_shangpinheji;
        TextView item_dingdanheji;
        TextView manmian_context;
        RelativeLayout manmian;

        public ViewHolder(View itemView) {
            super(itemView);
            songyao_yaofang = (TextView) itemView.findViewById(R.id.songyao_yaofang);
            item_dingdanheji = (TextView) itemView.findViewById(R.id.item_dingdanheji);
            manmian_context = (TextView) itemView.findViewById(R.id.manmian_context);
            item_yunfei = (TextView) itemView.findViewById(R.id.item_yunfei);
            item_shangpinheji = (TextView) itemView.findViewById(R.id.item_shangpinheji);
            manmian = (RelativeLayout) itemView.findViewById(R.id.manmian);
        }
    }
}
