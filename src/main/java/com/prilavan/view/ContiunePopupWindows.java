package com.prilavan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavan.adapter.songyao.ContiuneDingdanAdapter;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.model.SongyaoDingdanxiangqingBean;
import com.prilavan.prilavan.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Bottom payment popup for paying an existing pharmacy order: the order total (goods plus
 * freight), the order summary and three payment options. It uses the layout of
 * SongyaoPayPopupWindows. Every clickable view shares the one listener passed in, which tells them
 * apart by view id.
 */
public class ContiunePopupWindows extends PopupWindow {

    private Context mContext;
    private View mView;
    /** Goods total plus freight. */
    private double mPrice;

    private RecyclerView recycler_songyao_dingdan;
    private RelativeLayout zhifu_JF;
    private RadioButton rb_jifen;
    private RadioButton rb_weixin;
    private RadioButton rb_yibao;
    private ImageView iv_close;
    private TextView tv_hejijine;

    private double mMoneys;
    private Button zhifu_btn;
    private ContiuneDingdanAdapter adapter;
    private TextView moneys;

    public ContiunePopupWindows(Activity context, double price, double transport, View.OnClickListener itemOnClick) {
        super(context);
        this.mPrice = new BigDecimal(String.valueOf(price)).add(new BigDecimal(String.valueOf(transport))).doubleValue();
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.songyao_pay_popupwindow, null);

        zhifu_JF = (RelativeLayout) mView.findViewById(R.id.zhifu_JF);
        rb_jifen = (RadioButton) mView.findViewById(R.id.rb_jifen);
        rb_weixin = (RadioButton) mView.findViewById(R.id.rb_weixin);
        rb_yibao = (RadioButton) mView.findViewById(R.id.rb_yibao);
        iv_close = (ImageView) mView.findViewById(R.id.iv_close);
        zhifu_btn = (Button) mView.findViewById(R.id.zhifu_btn);
        tv_hejijine = (TextView) mView.findViewById(R.id.tv_hejijine);

        recycler_songyao_dingdan = (RecyclerView) mView.findViewById(R.id.recycler_songyao_dingdan);
        moneys = (TextView) mView.findViewById(R.id.moneys);

        tv_hejijine.setText("订单合计：¥" + new DecimalFormat("#0.00").format(mPrice));

        rb_weixin.setOnClickListener(itemOnClick);
        rb_yibao.setOnClickListener(itemOnClick);
        rb_jifen.setOnClickListener(itemOnClick);
        iv_close.setOnClickListener(itemOnClick);
        zhifu_btn.setOnClickListener(itemOnClick);

        this.setContentView(this.mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.take_photo_anim);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /**
     * Shows the member balance that setShow compares with the total.
     */
    public void setMoneys(double moneys) {
        this.mMoneys = moneys;
        this.moneys.setText("¥" + new DecimalFormat("#0.00").format(moneys));
    }

    public void setRecycler(List<SongyaoCartListBean.ShopcartListBean.ProductBean> productList, SongyaoDingdanxiangqingBean bean, String type) {
        recycler_songyao_dingdan.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ContiuneDingdanAdapter(mContext, productList, bean, type);
        recycler_songyao_dingdan.setAdapter(adapter);
    }

    /**
     * Enables the balance (points) option only when the balance covers the total; otherwise it is
     * unclickable and its row turns grey.
     */
    public void setShow() {
        BigDecimal balance = new BigDecimal(String.valueOf(mMoneys));
        BigDecimal total = new BigDecimal(String.valueOf(mPrice));
        if (balance.compareTo(total) < 0) {
            rb_jifen.setClickable(false);
            zhifu_JF.setBackgroundColor(Color.parseColor("#dbdbdb"));
        } else {
            rb_jifen.setClickable(true);
            zhifu_JF.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Highlights the chosen option ("yibao", "weixin" or "jifen") by background image.
     */
    public void setChoose(String chooseType) {
        if (chooseType.equals("yibao")) {
            rb_yibao.setBackgroundResource(R.mipmap.zhifu_choose);
            rb_weixin.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_jifen.setBackgroundResource(R.mipmap.zhifu_unchoose);
        } else if (chooseType.equals("weixin")) {
            rb_weixin.setBackgroundResource(R.mipmap.zhifu_choose);
            rb_yibao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_jifen.setBackgroundResource(R.mipmap.zhifu_unchoose);
        } else if (chooseType.equals("jifen")) {
            rb_weixin.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_yibao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_jifen.setBackgroundResource(R.mipmap.zhifu_choose);
        }
    }
}
