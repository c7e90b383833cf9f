/*
 * Shows a one-row summary of an existing order: the shop name from mBean tagged with a label
 * picked by the mType code, then the shipping fee, the goods subtotal and their sum, each
 * formatted to two decimals. The promotion row of the shared layout is hidden on every bind. Every
 * shown value is read from mBean.getValue(), so that must not be null when the row binds.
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
import com.prilavan.model.SongyaoDingdanxiangqingBean;

import java.text.DecimalFormat;
import java.util.List;

public class ContiuneDingdanAdapter extends RecyclerView.Adapter<ContiuneDingdanAdapter.ViewHolder> {
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> mJiesuanlist;
    private Context mContext;
    private LayoutInflater mInflater;
    private SongyaoDingdanxiangqingBean mBean;
    /**
     * Shop type code. "10", "20", "30" and "40" pick the bracketed label, and any other value
     * leaves the shop name view unset by this adapter. It must not be null, since onBindViewHolder
     * calls equals on it.
     */
    private String mType;
    private String yaofangID;

    public ContiuneDingdanAdapter(Context mContext, List<SongyaoCartListBean.ShopcartListBean.ProductBean> mJiesuanlist, SongyaoDingdanxiangqingBean mBean, String mType) {
        this.mContext = mContext;
        this.mJiesuanlist = mJiesuanlist;
        this.mBean = mBean;
        this.mType = mType;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // There is exactly one summary row, whatever the size of the product list.
        return 1;
    }

    @Override
    public ContiuneDingdanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.songyao_dingdan_pay_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContiuneDingdanAdapter.ViewHolder holder, int position) {
        if(mType.equals("10")){
            holder.songyao_yaofang.setText(mBean.getValue().getShop_name()+"  [仓库]");
        }else if(mType.equals("20")){
            holder.songyao_yaofang.setText(mBean.getValue().getShop_name()+"  [直营店]");
        }else if(mType.equals("30")){
            holder.songyao_yaofang.setText(mBean.getValue().getShop_name()+"  [加盟店]");
        }else if(mType.equals("40")){
            holder.songyao_yaofang.setText(mBean.getValue().getShop_name()+"  [分公司]");
        }
        // The pattern keeps at least one integer digit and exactly two decimals, so 5 prints as
        // "5.00" and 0.5 as "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        holder.item_yunfei.setText("运费：¥"+df.format(mBean.getValue().getTransport_costs()));
        holder.item_shangpinheji.setText("商品合计：¥"+df.format(mBean.getValue().getPay_price()));
        // The total is summed as doubles before formatting, e.g. shipping 8 and goods 45.5 give
        // "订单合计：¥53.50".
        holder.item_dingdanheji.setText("订单合计：¥"+df.format(mBean.getValue().getTransport_costs() + mBean.getValue().getPay_price()));
        // This adapter shows no promotion for the order, so the row is hidden on every bind.
        holder.manmian.setVisibility(View.GONE);
    }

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
