/*
 * Builds a full-width bottom popup for paying an order. It shows the order total and the balance,
 * lists the order's products, and offers three payment options plus close and pay controls. All of
 * these report to one click listener supplied by the caller. The caller keeps the selection state
 * and calls setChoose to redraw the option images. It must call setMoneys before setShow, so that
 * the points option is enabled or greyed against the stored balance.
 */
package com.prilavan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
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

import com.prilavan.adapter.songyao.SongYaoDingdanAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.model.SongyaoPayBean;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class SongyaoPayPopupWindows extends PopupWindow {

    private static final String TAG = "FinishProjectPopupWindows";
    private Context mContext;
    private View mView;
    /**
     * Order total fixed at construction; it is shown in tv_hejijine and compared with mMoneys in
     * setShow.
     */
    private double mPrice;

    private RecyclerView recycler_songyao_dingdan;
    private RelativeLayout zhifu_JF;
    private RadioButton rb_jifen;
    private RadioButton rb_weixin;
    private RadioButton rb_yibao;
    private ImageView iv_close;
    private TextView tv_hejijine;

    /**
     * Balance stored by setMoneys; it stays 0.0 until then, so calling setShow first greys the
     * points option for any positive total.
     */
    private double mMoneys;
    private Button zhifu_btn;
    private SongYaoDingdanAdapter adapter;
    private TextView moneys;

    /**
     * Every clickable child gets the same itemOnClick, so that listener has to tell them apart by
     * view id.
     */
    public SongyaoPayPopupWindows(Activity context, double price, View.OnClickListener itemOnClick) {
        super(context);
        this.mPrice = price;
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


        // Always two decimals: a price of 12.5 reads ¥12.50 after the label.
        tv_hejijine.setText("订单合计：¥" + new DecimalFormat("#0.00").format(mPrice));

        // 设置按钮监听
        rb_weixin.setOnClickListener(itemOnClick);
        rb_yibao.setOnClickListener(itemOnClick);
        rb_jifen.setOnClickListener(itemOnClick);
        iv_close.setOnClickListener(itemOnClick);
        zhifu_btn.setOnClickListener(itemOnClick);

        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(this.mView);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full screen width, but only as tall as the inflated content.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果

        this.setAnimationStyle(R.style.take_photo_anim);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }

    /**
     * Stores the balance for setShow and prints it with two decimals, so 8 becomes ¥8.00.
     */
    public void setMoneys(double moneys) {
        this.mMoneys = moneys;

        DecimalFormat df = new DecimalFormat("#0.00");
        this.moneys.setText("¥" + df.format(moneys));
    }

    /**
     * The layout manager is replaced on every call, but the adapter is built only on the first
     * call; later calls just notify that first adapter and do not hand it their arguments.
     */
    public void setRecycler(List<SongyaoCartListBean.ShopcartListBean.ProductBean> productList, SongyaoPayBean sp, String ziyong) {
        recycler_songyao_dingdan.setLayoutManager(new LinearLayoutManager(mContext));

        if (adapter == null) {
            adapter = new SongYaoDingdanAdapter(mContext, productList, sp, ziyong);
            recycler_songyao_dingdan.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public class DividerItemDecoration extends Y_DividerItemDecoration {
        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int dividerColor) {
            super(context, lineWidthDp, dividerColor);
        }

        /**
         * Array order is left, top, right, bottom, so each item gets divider offsets only on its
         * right and bottom sides.
         */
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            //你需要实现此方法 来控制 分割线展示 与样式 是否四边都展示 还是两边或单边 灵活控制.
            //这里TRUE=展示 FALSE=不展示
            boolean left = false;
            boolean top = false;
            boolean right = true;
            boolean bottom = true;
            boolean isHaveOffsets[] = {left, top, right, bottom};
            return isHaveOffsets;
        }
    }

    /**
     * Both amounts go through their decimal strings, so the subtraction avoids binary rounding. A
     * total of 30.5 against a balance of 20 gives -10.5, which disables and greys the points row;
     * an equal balance gives 0 and enables it.
     */
    public void setShow() {
        Double money = this.mMoneys;
        // A NaN or infinite total or balance makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(mPrice));
        BigDecimal b2 = new BigDecimal(money.toString());//余额
        double rest = b2.subtract(b1).doubleValue();//余额减去总金额

        if (rest < 0) {
            rb_jifen.setClickable(false);
            zhifu_JF.setBackgroundColor(Color.parseColor("#dbdbdb"));
        } else if (rest >= 0) {
            rb_jifen.setClickable(true);
            zhifu_JF.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Only background images change, marking one option chosen and the other two not; an unknown
     * type leaves them as they are, and a null type throws NullPointerException.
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
