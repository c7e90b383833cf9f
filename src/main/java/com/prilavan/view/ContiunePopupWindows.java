package com.prilavan.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavan.adapter.songyao.ContiuneDingdanAdapter;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.model.SongyaoDingdanxiangqingBean;
import com.prilavan.prilavan.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * Bottom payment popup for paying an existing pharmacy order: SongyaoPayPopupWindows showing the
 * order total (goods plus freight) and this order's summary. Every clickable view shares the one
 * listener passed in, which tells them apart by view id.
 */
public class ContiunePopupWindows extends SongyaoPayPopupWindows {

    private final Activity mContext;

    public ContiunePopupWindows(Activity context, double price, double transport, View.OnClickListener itemOnClick) {
        super(context, new BigDecimal(String.valueOf(price)).add(new BigDecimal(String.valueOf(transport))).doubleValue(), itemOnClick);
        this.mContext = context;
    }

    public void setRecycler(List<SongyaoCartListBean.ShopcartListBean.ProductBean> productList, SongyaoDingdanxiangqingBean bean, String type) {
        RecyclerView recycler = (RecyclerView) getContentView().findViewById(R.id.recycler_songyao_dingdan);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(new ContiuneDingdanAdapter(mContext, productList, bean, type));
    }
}
