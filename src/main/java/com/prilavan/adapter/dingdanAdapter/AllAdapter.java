/*
 * Fills order rows through the BaseQuickAdapter library using the order_list_item layout, writing
 * each order's id into the row's first text view; the library stores the items and recycles row
 * views.
 */
package com.prilavan.adapter.dingdanAdapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilavan.prilavan.R;
import com.prilavan.model.OrderListItemBean;

public class AllAdapter extends BaseQuickAdapter<OrderListItemBean, BaseViewHolder> {

    public AllAdapter() {
        super(R.layout.order_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItemBean item) {
        TextView txt_1 = helper.getView(R.id.order_list_item_txt_1);
        txt_1.setText(item.getOrder_id());
        helper.getOldPosition();
    }

}
