/*
 * A payment-method picker shown as a PopupWindow. Each constructor inflates
 * finish_project_popupwindow, shows or hides the payment rows for its case and fills the header
 * texts. Clicks from the radio buttons, close icon and pay button all go to the single listener
 * the caller passes, which must tell the views apart itself. The caller then stores amounts with
 * setMoneys, setJiFens, setQuanYi or showQuanyiView before calling setShow, setJiFen or
 * showQuanYi, because those comparisons read the stored values. setChoose repaints the selection,
 * and each helper needs a constructor that assigned the views and fields it touches.
 */
package com.prilavan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.QuanYiBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Constructors differ only in setup: they all use the same layout and view ids, and none of them
 * shows the popup, so the caller must do that with a PopupWindow show method.
 */
public class FinishProjectPopupWindows extends PopupWindow {





    /**
     * Root of the inflated layout; every findViewById runs against it, and it becomes the content
     * view.
     */
    private View mView;

    /**
     * Payment choices. setChoose marks the selected one by swapping background images, and the
     * comparison helpers turn clickability on or off for rb_jifen, rb_jifen2 and rb_quanyi.
     */
    private RadioButton rb_zhifubao,rb_jifen,rb_jifen2,rb_quanyi,rb_weixin,rb_yibao,rb_rongbao;
    /**
     * Rows that wrap the choices; they are hidden with GONE or greyed with a #dbdbdb background.
     * bg is assigned only by the two constructors that use a white backdrop.
     */
    private RelativeLayout quanyiRel,bg,zhifu_zhifubao,zhifu_JF,zhifu_JF2,zhifu_YB,zhifu_RB;
    private Button zhifu_btn;
    /**
     * Pay button background saved by showQuanYi before it swaps in the grey drawable; null until
     * the first grey pass.
     */
    private Drawable mBtnBackground;
    private ImageView iv_close;
    /**
     * Amount string parsed by setShow, so it must hold numeric text by then.
     */
    private String mPrice;
    /**
     * Points price; null unless a points constructor set it. While it is null or empty, setChoose
     * leaves rb_jifen2 alone in most branches.
     */
    private String mPoints;
    /**
     * Required entitlement count as text, parsed in showQuanYi.
     */
    private String mQuanYi;
    /**
     * Entitlement count held. Both setQuanYi and showQuanyiView overwrite it, and setChoose and
     * showQuanYi read it.
     */
    private int mQuanYis = 0;
    private Context context;
    private TextView price,moneys,quanyi_num,tv_points,qian,pay_type;
    private static final String TAG = "FinishProjectPopupWindows";
    private double mMoneys,mJiFen;              //用户余额，积分


    /**
     * Plain money layout: zhifu_JF, zhifu_zhifubao, zhifu_JF2 and the count label are hidden, and
     * the header shows mPrice exactly as passed. rb_jifen2 gets no listener here.
     */
    public FinishProjectPopupWindows(final Activity context, String mPrice,
                                     View.OnClickListener itemsOnClick) {
        super(context);
        this.mPrice = mPrice;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the width and height set on the popup below decide its
        // size.
        mView = inflater.inflate(R.layout.finish_project_popupwindow, null);
        zhifu_JF = (RelativeLayout) mView.findViewById(R.id.zhifu_JF);
        zhifu_JF.setVisibility(View.GONE);
        zhifu_zhifubao= (RelativeLayout) mView.findViewById(R.id.zhifu_zhifubao);
        rb_zhifubao= (RadioButton) mView.findViewById(R.id.rb_zhifubao);
        // rb_zhifubao gets its listener even though its row is hidden just below, so it only fires
        // if that row is shown later.
        rb_zhifubao.setOnClickListener(itemsOnClick);
        zhifu_zhifubao.setVisibility(View.GONE);
        zhifu_JF2 = (RelativeLayout) mView.findViewById(R.id.zhifu_JF2);
        quanyiRel = (RelativeLayout) mView.findViewById(R.id.quanyiRel);
        rb_jifen = (RadioButton) mView.findViewById(R.id.rb_jifen);
        rb_weixin = (RadioButton) mView.findViewById(R.id.rb_weixin);
        rb_yibao = (RadioButton) mView.findViewById(R.id.rb_yibao);
        rb_quanyi = (RadioButton) mView.findViewById(R.id.rb_quanyi);
        rb_jifen2 = (RadioButton) mView.findViewById(R.id.rb_jifen2);
        rb_rongbao = (RadioButton) mView.findViewById(R.id.rb_rongbao);
        iv_close = (ImageView) mView.findViewById(R.id.iv_close);
        zhifu_btn = (Button) mView.findViewById(R.id.zhifu_btn);
        price = (TextView) mView.findViewById(R.id.price);
        moneys = (TextView) mView.findViewById(R.id.moneys);
        quanyi_num = mView.findViewById(R.id.quanyi_num);

        quanyi_num.setVisibility(View.GONE);
        price.setText(mPrice);

        rb_weixin.setOnClickListener(itemsOnClick);
        rb_yibao.setOnClickListener(itemsOnClick);
        rb_rongbao.setOnClickListener(itemsOnClick);
        rb_jifen.setOnClickListener(itemsOnClick);
        rb_quanyi.setOnClickListener(itemsOnClick);
        iv_close.setOnClickListener(itemsOnClick);
        zhifu_btn.setOnClickListener(itemsOnClick);

        zhifu_JF2.setVisibility(View.GONE);
        if (mPoints == null) {
            zhifu_JF2.setVisibility(View.GONE);
        }

        // Full-width sheet as tall as its content, focusable so that it takes input while it is
        // open.
        this.setContentView(mView);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.take_photo_anim);
        // A translucent black drawable fills the window behind the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Points-price layout. Among the rows it looks up, only zhifu_JF2 is made visible, and
     * rb_quanyi gets no listener. quanyiRel and bg are not looked up, so showQuanyiView cannot
     * follow this constructor.
     */
    public FinishProjectPopupWindows(final Activity context, String mPrice,
                                     View.OnClickListener itemsOnClick, String points, boolean state) {
        super(context);
        this.mPrice = mPrice;
        this.mPoints = points;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.finish_project_popupwindow, null);
        zhifu_JF = (RelativeLayout) mView.findViewById(R.id.zhifu_JF);
        zhifu_JF.setVisibility(View.GONE);
        zhifu_JF2 = (RelativeLayout) mView.findViewById(R.id.zhifu_JF2);
        zhifu_JF2.setVisibility(View.VISIBLE);
        zhifu_YB = (RelativeLayout) mView.findViewById(R.id.zhifu_YB);
        zhifu_YB.setVisibility(View.GONE);
        zhifu_RB = (RelativeLayout) mView.findViewById(R.id.zhifu_RB);
        zhifu_RB.setVisibility(View.GONE);
        zhifu_zhifubao= (RelativeLayout) mView.findViewById(R.id.zhifu_zhifubao);
        rb_zhifubao= (RadioButton) mView.findViewById(R.id.rb_zhifubao);
        rb_zhifubao.setOnClickListener(itemsOnClick);
        zhifu_zhifubao.setVisibility(View.GONE);
        rb_jifen = (RadioButton) mView.findViewById(R.id.rb_jifen);
        rb_jifen2 = (RadioButton) mView.findViewById(R.id.rb_jifen2);
        rb_weixin = (RadioButton) mView.findViewById(R.id.rb_weixin);
        rb_yibao = (RadioButton) mView.findViewById(R.id.rb_yibao);
        rb_quanyi = (RadioButton) mView.findViewById(R.id.rb_quanyi);
        rb_rongbao = (RadioButton) mView.findViewById(R.id.rb_rongbao);
        iv_close = (ImageView) mView.findViewById(R.id.iv_close);
        zhifu_btn = (Button) mView.findViewById(R.id.zhifu_btn);
        price = (TextView) mView.findViewById(R.id.price);
        moneys = (TextView) mView.findViewById(R.id.moneys);
        tv_points = mView.findViewById(R.id.points);

        // Header is the points followed by 享积分; for example, "200" gives "200享积分".
        price.setText(mPoints + "享积分");
        // tv_points starts with the raw points string; setJiFens later replaces it with the user's
        // own points.
        tv_points.setText(points);

        rb_weixin.setOnClickListener(itemsOnClick);
        rb_yibao.setOnClickListener(itemsOnClick);
        rb_jifen.setOnClickListener(itemsOnClick);
        rb_jifen2.setOnClickListener(itemsOnClick);
        iv_close.setOnClickListener(itemsOnClick);
        rb_rongbao.setOnClickListener(itemsOnClick);
        zhifu_btn.setOnClickListener(itemsOnClick);

        this.setContentView(mView);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.take_photo_anim);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Money layout on a white backdrop, with zhifu_zhifubao shown and quanyiRel and zhifu_JF2
     * hidden. This constructor and the two-price one are the only ones that assign bg, which
     * showQuanyiView paints.
     */
    public FinishProjectPopupWindows(final Activity context, String mPrice, String s,
                                     View.OnClickListener itemsOnClick) {
        super(context);
        this.mPrice = mPrice;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.finish_project_popupwindow, null);
        zhifu_JF = (RelativeLayout) mView.findViewById(R.id.zhifu_JF);
        zhifu_JF.setVisibility(View.GONE);
        zhifu_JF2 = (RelativeLayout) mView.findViewById(R.id.zhifu_JF2);
        quanyiRel = (RelativeLayout) mView.findViewById(R.id.quanyiRel);
        bg= (RelativeLayout) mView.findViewById(R.id.bg);
        zhifu_zhifubao= (RelativeLayout) mView.findViewById(R.id.zhifu_zhifubao);
        rb_zhifubao= (RadioButton) mView.findViewById(R.id.rb_zhifubao);
        rb_zhifubao.setOnClickListener(itemsOnClick);
        zhifu_zhifubao.setVisibility(View.VISIBLE);
        rb_jifen = (RadioButton) mView.findViewById(R.id.rb_jifen);
        rb_weixin = (RadioButton) mView.findViewById(R.id.rb_weixin);
        rb_yibao = (RadioButton) mView.findViewById(R.id.rb_yibao);
        rb_quanyi = (RadioButton) mView.findViewById(R.id.rb_quanyi);
        rb_jifen2 = (RadioButton) mView.findViewById(R.id.rb_jifen2);
        rb_rongbao = (RadioButton) mView.findViewById(R.id.rb_rongbao);
        iv_close = (ImageView) mView.findViewById(R.id.iv_close);
        zhifu_btn = (Button) mView.findViewById(R.id.zhifu_btn);
        price = (TextView) mView.findViewById(R.id.price);
        moneys = (TextView) mView.findViewById(R.id.moneys);
        quanyi_num = mView.findViewById(R.id.quanyi_num);

        // Hidden here; showQuanyiView makes it visible again and decides whether it can be chosen.
        quanyiRel.setVisibility(View.GONE);
        price.setText(mPrice);

        rb_weixin.setOnClickListener(itemsOnClick);
        rb_yibao.setOnClickListener(itemsOnClick);
        rb_jifen.setOnClickListener(itemsOnClick);
        rb_quanyi.setOnClickListener(itemsOnClick);
        rb_rongbao.setOnClickListener(itemsOnClick);
        iv_close.setOnClickListener(itemsOnClick);
        zhifu_btn.setOnClickListener(itemsOnClick);

        zhifu_JF2.setVisibility(View.GONE);
        if (mPoints == null) {
            zhifu_JF2.setVisibility(View.GONE);
        }

        this.setContentView(mView);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.take_photo_anim);
        // Opaque white instead of the translucent black used by the dark-backdrop layouts.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#ffffff"));
        this.setBackgroundDrawable(dw);
    }

    /**
     * Entitlement redemption layout: zhifu_JF, zhifu_JF2, zhifu_YB and zhifu_zhifubao are hidden,
     * quanyiRel is shown and the qian prefix goes away. The pay button, the type label and the
     * header get fixed redemption texts. mPrice and mPoints stay null, so setShow and setJiFen
     * need one of the other constructors.
     */
    public FinishProjectPopupWindows(final Context context, boolean state,
                                     View.OnClickListener itemsOnClick, String MQ) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.finish_project_popupwindow, null);
        this.mQuanYi = MQ;
        this.context = context;
        zhifu_JF = (RelativeLayout) mView.findViewById(R.id.zhifu_JF);
        zhifu_JF.setVisibility(View.GONE);
        zhifu_JF2 = (RelativeLayout) mView.findViewById(R.id.zhifu_JF2);
        zhifu_JF2.setVisibility(View.GONE);
        zhifu_YB = (RelativeLayout) mView.findViewById(R.id.zhifu_YB);
        zhifu_YB.setVisibility(View.GONE);
        quanyiRel = (RelativeLayout) mView.findViewById(R.id.quanyiRel);
        quanyiRel.setVisibility(View.VISIBLE);
        zhifu_zhifubao= (RelativeLayout) mView.findViewById(R.id.zhifu_zhifubao);
        rb_zhifubao= (RadioButton) mView.findViewById(R.id.rb_zhifubao);
        rb_zhifubao.setOnClickListener(itemsOnClick);
        zhifu_zhifubao.setVisibility(View.GONE);
        rb_jifen = (RadioButton) mView.findViewById(R.id.rb_jifen);
        rb_jifen2 = (RadioButton) mView.findViewById(R.id.rb_jifen2);
        rb_weixin = (RadioButton) mView.findViewById(R.id.rb_weixin);
        rb_yibao = (RadioButton) mView.findViewById(R.id.rb_yibao);
        rb_quanyi = (RadioButton) mView.findViewById(R.id.rb_quanyi);
        iv_close = (ImageView) mView.findViewById(R.id.iv_close);
        zhifu_btn = (Button) mView.findViewById(R.id.zhifu_btn);
        rb_rongbao = (RadioButton) mView.findViewById(R.id.rb_rongbao);
        zhifu_btn.setText("立即兑换");
        price = (TextView) mView.findViewById(R.id.price);
        moneys = (TextView) mView.findViewById(R.id.moneys);
        quanyi_num = mView.findViewById(R.id.quanyi_num);
        tv_points = mView.findViewById(R.id.points);
        qian = (TextView) mView.findViewById(R.id.qian);
        pay_type = (TextView) mView.findViewById(R.id.pay_type);

        qian.setVisibility(View.GONE);
        pay_type.setText("权益兑换");
        price.setText("健康咨询");

        rb_weixin.setOnClickListener(itemsOnClick);
        rb_yibao.setOnClickListener(itemsOnClick);
        rb_jifen.setOnClickListener(itemsOnClick);
        rb_jifen2.setOnClickListener(itemsOnClick);
        iv_close.setOnClickListener(itemsOnClick);
        rb_rongbao.setOnClickListener(itemsOnClick);
        rb_quanyi.setOnClickListener(itemsOnClick);

        zhifu_btn.setOnClickListener(itemsOnClick);

        this.setContentView(mView);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.take_photo_anim);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Two-price layout on a white backdrop that keeps both mPrice and mPoints. zhifu_zhifubao and
     * zhifu_JF2 are shown, while zhifu_JF, zhifu_YB and quanyiRel are hidden. tv_points is looked
     * up but keeps its layout text until setJiFens is called.
     */
    public FinishProjectPopupWindows(final Activity context, boolean state,String MPrice,String MJiFen,
                                     View.OnClickListener itemsOnClick) {
        super(context);
        this.mPrice = MPrice;
        this.mPoints = MJiFen;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.finish_project_popupwindow, null);
        zhifu_JF = (RelativeLayout) mView.findViewById(R.id.zhifu_JF);
        zhifu_RB = (RelativeLayout) mView.findViewById(R.id.zhifu_RB);
        zhifu_JF2 = (RelativeLayout) mView.findViewById(R.id.zhifu_JF2);
        quanyiRel = (RelativeLayout) mView.findViewById(R.id.quanyiRel);
        zhifu_YB = (RelativeLayout) mView.findViewById(R.id.zhifu_YB);
        bg= (RelativeLayout) mView.findViewById(R.id.bg);
        zhifu_zhifubao= (RelativeLayout) mView.findViewById(R.id.zhifu_zhifubao);
        rb_zhifubao= (RadioButton) mView.findViewById(R.id.rb_zhifubao);
        rb_zhifubao.setOnClickListener(itemsOnClick);
        tv_points = mView.findViewById(R.id.points);
        zhifu_zhifubao.setVisibility(View.VISIBLE);
        rb_jifen = (RadioButton) mView.findViewById(R.id.rb_jifen);
        rb_weixin = (RadioButton) mView.findViewById(R.id.rb_weixin);
        rb_yibao = (RadioButton) mView.findViewById(R.id.rb_yibao);
        rb_quanyi = (RadioButton) mView.findViewById(R.id.rb_quanyi);
        rb_jifen2 = (RadioButton) mView.findViewById(R.id.rb_jifen2);
        rb_rongbao = (RadioButton) mView.findViewById(R.id.rb_rongbao);
        iv_close = (ImageView) mView.findViewById(R.id.iv_close);
        zhifu_btn = (Button) mView.findViewById(R.id.zhifu_btn);
        price = (TextView) mView.findViewById(R.id.price);
        moneys = (TextView) mView.findViewById(R.id.moneys);
        quanyi_num = mView.findViewById(R.id.quanyi_num);

        quanyiRel.setVisibility(View.GONE);
        // The header shows the points string here, not mPrice.
        price.setText(mPoints);

        rb_weixin.setOnClickListener(itemsOnClick);
        rb_yibao.setOnClickListener(itemsOnClick);
        rb_jifen.setOnClickListener(itemsOnClick);
        rb_jifen2.setOnClickListener(itemsOnClick);
        rb_rongbao.setOnClickListener(itemsOnClick);
        rb_quanyi.setOnClickListener(itemsOnClick);
        iv_close.setOnClickListener(itemsOnClick);
        zhifu_btn.setOnClickListener(itemsOnClick);

        zhifu_YB.setVisibility(View.GONE);
        zhifu_JF.setVisibility(View.GONE);
        zhifu_JF2.setVisibility(View.VISIBLE);

        this.setContentView(mView);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.take_photo_anim);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#ffffff"));
        this.setBackgroundDrawable(dw);

    }

    /**
     * Combined price layout: the header reads price, slash, points and 享积分, so "99" and "200" give
     * "99/200享积分". rb_quanyi gets no listener.
     */
    public FinishProjectPopupWindows(final Activity context, String mPrice,
                                     View.OnClickListener itemsOnClick, String points) {
        super(context);
        this.mPrice = mPrice;
        this.mPoints = points;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.finish_project_popupwindow, null);
        zhifu_JF = (RelativeLayout) mView.findViewById(R.id.zhifu_JF);
        zhifu_JF.setVisibility(View.GONE);
        zhifu_JF2 = (RelativeLayout) mView.findViewById(R.id.zhifu_JF2);
        zhifu_zhifubao= (RelativeLayout) mView.findViewById(R.id.zhifu_zhifubao);
        rb_zhifubao= (RadioButton) mView.findViewById(R.id.rb_zhifubao);
        rb_zhifubao.setOnClickListener(itemsOnClick);
        zhifu_zhifubao.setVisibility(View.VISIBLE);
        zhifu_YB = (RelativeLayout) mView.findViewById(R.id.zhifu_YB);
        zhifu_YB.setVisibility(View.GONE);
        zhifu_RB = (RelativeLayout) mView.findViewById(R.id.zhifu_RB);
        zhifu_RB.setVisibility(View.GONE);
        rb_jifen = (RadioButton) mView.findViewById(R.id.rb_jifen);
        rb_jifen2 = (RadioButton) mView.findViewById(R.id.rb_jifen2);
        rb_weixin = (RadioButton) mView.findViewById(R.id.rb_weixin);
        rb_yibao = (RadioButton) mView.findViewById(R.id.rb_yibao);
        rb_quanyi = (RadioButton) mView.findViewById(R.id.rb_quanyi);
        rb_rongbao = (RadioButton) mView.findViewById(R.id.rb_rongbao);
        iv_close = (ImageView) mView.findViewById(R.id.iv_close);
        zhifu_btn = (Button) mView.findViewById(R.id.zhifu_btn);
        price = (TextView) mView.findViewById(R.id.price);
        moneys = (TextView) mView.findViewById(R.id.moneys);
        tv_points = mView.findViewById(R.id.points);

        price.setText(mPrice + "/" + mPoints + "享积分");
        tv_points.setText(points);

        rb_weixin.setOnClickListener(itemsOnClick);
        rb_yibao.setOnClickListener(itemsOnClick);
        rb_jifen.setOnClickListener(itemsOnClick);
        rb_jifen2.setOnClickListener(itemsOnClick);
        iv_close.setOnClickListener(itemsOnClick);
        rb_rongbao.setOnClickListener(itemsOnClick);
        zhifu_btn.setOnClickListener(itemsOnClick);

        // These final calls win over the earlier ones, so zhifu_zhifubao ends up hidden even
        // though it was made visible during wiring.
        zhifu_JF2.setVisibility(View.VISIBLE);
        zhifu_JF.setVisibility(View.GONE);
        zhifu_zhifubao.setVisibility(View.GONE);

        this.setContentView(mView);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.take_photo_anim);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }
    /**
     * Stores the balance that setShow reads and shows it after a ¥ sign using Java's double text,
     * so 12 prints as ¥12.0.
     */
    public void setMoneys(double moneys){
        this.mMoneys = moneys;
        this.moneys.setText("¥"+mMoneys);
    }
    /**
     * Stores the points that setJiFen reads; 300 shows as 300.0享积分. tv_points is assigned only by
     * the points, redemption, two-price and combined constructors.
     */
    public void setJiFens(double ji_fens){
        this.mJiFen = ji_fens;
        tv_points.setText(mJiFen +"享积分");
    }

    /**
     * Shows the count followed by 次, so 3 gives 3次. quanyi_num is looked up by the plain, white
     * money, redemption and two-price constructors, and the plain one hides it.
     */
    public void setQuanYi(int quanyis){
        this.mQuanYis = quanyis;
        quanyi_num.setText(mQuanYis+"次");
    }
    /**
     * Hides the balance row. setShow still repaints the row and toggles rb_jifen while it is
     * hidden.
     */
    public void goneMoney(){
        zhifu_JF.setVisibility(View.GONE);
    }
    /**
     * Lets the balance row be chosen only when the balance covers the price. Both values pass
     * through their decimal strings into BigDecimal, so price "10.5" and balance 8.0 give exactly
     * -2.5: rb_jifen stops taking clicks and the row turns grey. A balance of 10.5 gives 0, and
     * the row stays choosable. Call setMoneys first, otherwise mMoneys is 0.0.
     */
    public void setShow(){
        Double aDouble = Double.parseDouble(mPrice);
        Double aDouble1 = mMoneys;
        BigDecimal decimal = new BigDecimal(aDouble.toString());
        BigDecimal decimal1 = new BigDecimal(aDouble1.toString());
        // Only the sign is used, and zero counts as enough.
        double rest = decimal1.subtract(decimal).doubleValue();
        if (rest<0) {
            rb_jifen.setClickable(false);
            zhifu_JF.setBackgroundColor(Color.parseColor("#dbdbdb"));
        } else if (rest>=0) {
            rb_jifen.setClickable(true);
            zhifu_JF.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
    /**
     * Same check for the points row against mPoints: a points price of "200" with 150 held gives
     * -50, which greys zhifu_JF2 and disables rb_jifen2. Double.parseDouble throws on null or
     * non-numeric text, so this needs the points, two-price or combined constructor.
     */
    public void setJiFen(){
        Double aDouble = Double.parseDouble(mPoints);
        Double aDouble1 = mJiFen;
        BigDecimal decimal = new BigDecimal(aDouble.toString());
        BigDecimal decimal1 = new BigDecimal(aDouble1.toString());
        double rest = decimal1.subtract(decimal).doubleValue();
        if (rest<0) {
            rb_jifen2.setClickable(false);
            zhifu_JF2.setBackgroundColor(Color.parseColor("#dbdbdb"));
        } else if (rest>=0) {
            rb_jifen2.setClickable(true);
            zhifu_JF2.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
    /**
     * Shows the entitlement row and makes it choosable only when the list is non-empty; an empty
     * list greys it. The list size replaces any count from setQuanYi, but the quanyi_num text is
     * not updated. bg is painted white either way, so a constructor that assigned bg is required.
     */
    public void showQuanyiView(List<QuanYiBean.ProfitListBean> list){
        quanyiRel.setVisibility(View.VISIBLE);
        mQuanYis = list.size();
        if (mQuanYis>0) {
            rb_quanyi.setClickable(true);
            quanyiRel.setBackgroundColor(Color.parseColor("#ffffff"));
            bg.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            rb_quanyi.setClickable(false);
            quanyiRel.setBackgroundColor(Color.parseColor("#dbdbdb"));
            bg.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
    /**
     * Works only after the redemption constructor, which sets mQuanYi and context. Required "2"
     * with 1 held gives -1, so the row turns grey and both rb_quanyi and the pay button stop
     * taking clicks. The other branch makes the pay button take clicks again and restores its
     * background.
     */
    public void showQuanYi(){
        Double aDouble = Double.parseDouble(mQuanYi);
        // The count becomes a double so that both sides go through BigDecimal the same way; for
        // example, a count of 3 against "1" leaves 2 and keeps everything enabled.
        Double aDouble1 = (double)mQuanYis;
        BigDecimal decimal = new BigDecimal(aDouble.toString());
        BigDecimal decimal1 = new BigDecimal(aDouble1.toString());
        double rest = decimal1.subtract(decimal).doubleValue();
        if (rest<0) {
            rb_quanyi.setClickable(false);
            quanyiRel.setBackgroundColor(Color.parseColor("#dbdbdb"));
            // Saved only once, so that a second grey pass does not replace the original with the
            // grey drawable.
            if (mBtnBackground == null) {
                mBtnBackground = zhifu_btn.getBackground();
            }
            zhifu_btn.setBackground(context.getResources().getDrawable(R.drawable.btn_gray));
            zhifu_btn.setClickable(false);
        } else if (rest>=0) {
            rb_quanyi.setClickable(true);
            quanyiRel.setBackgroundColor(Color.parseColor("#ffffff"));
            if (mBtnBackground != null) {
                zhifu_btn.setBackground(mBtnBackground);
            }
            zhifu_btn.setClickable(true);
        }
    }
    /**
     * Only showQuanYi makes the pay button clickable again after this.
     */
    public void noClick(){
        // Greys only the balance row and leaves rb_jifen clickable as it was. A later setShow can
        // repaint the row white without re-enabling the pay button.
        zhifu_JF.setBackgroundColor(Color.parseColor("#dbdbdb"));
        zhifu_btn.setClickable(false);
    }

    /**
     * Marks one option by its background image and unmarks the others. The keys are yibao,
     * rongbao, weixin, jifen, jifen2, quanyi and zhifubao, and any other key changes nothing.
     * types must not be null, because equals is called on it.
     */
    public void setChoose(String types){
        if(types.equals("yibao")){
            rb_yibao.setBackgroundResource(R.mipmap.zhifu_choose);
            rb_weixin.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_rongbao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_jifen.setBackgroundResource(R.mipmap.zhifu_unchoose);

            rb_quanyi.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_zhifubao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            // rb_jifen2 is repainted only when a points price exists, so on money-only layouts it
            // keeps its layout image.
            if (mPoints != null&&!mPoints.isEmpty()) {
                rb_jifen2.setBackgroundResource(R.mipmap.zhifu_unchoose);
            }
        }else if (types.equals("rongbao")){
            rb_yibao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_rongbao.setBackgroundResource(R.mipmap.zhifu_choose);
            rb_weixin.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_jifen.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_quanyi.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_zhifubao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            if (mPoints != null&&!mPoints.isEmpty()) {
                rb_jifen2.setBackgroundResource(R.mipmap.zhifu_unchoose);
            }
        }else if (types.equals("weixin")){
            rb_weixin.setBackgroundResource(R.mipmap.zhifu_choose);
            rb_yibao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_jifen.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_rongbao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_quanyi.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_zhifubao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            if (mPoints != null&&!mPoints.isEmpty()) {
                rb_jifen2.setBackgroundResource(R.mipmap.zhifu_unchoose);
            }
        }else if (types.equals("jifen")){
            rb_weixin.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_yibao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_jifen.setBackgroundResource(R.mipmap.zhifu_choose);
            rb_rongbao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_quanyi.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_zhifubao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            if (mPoints != null&&!mPoints.isEmpty()) {
                rb_jifen2.setBackgroundResource(R.mipmap.zhifu_unchoose);
            }
        }else if (types.equals("jifen2")){
            rb_weixin.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_yibao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_quanyi.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_jifen.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_rongbao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_zhifubao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            if (mPoints != null&&!mPoints.isEmpty()) {
                // Without a points price, nothing ends up marked when jifen2 is chosen.
                rb_jifen2.setBackgroundResource(R.mipmap.zhifu_choose);
            }
        }else if (types.equals("quanyi")){
            rb_weixin.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_yibao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_jifen.setBackgroundResource(R.mipmap.zhifu_unchoose);
            // Unlike the other branches, this one repaints rb_jifen2 even when there is no points
            // price.
            rb_jifen2.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_rongbao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_zhifubao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            // With no entitlements held, for example after showQuanyiView with an empty list,
            // every option ends up unmarked.
            if (mQuanYis>0) {
                rb_quanyi.setBackgroundResource(R.mipmap.zhifu_choose);
            }else {
                rb_quanyi.setBackgroundResource(R.mipmap.zhifu_unchoose);
            }
        }else if (types.equals("zhifubao")){
            rb_yibao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_zhifubao.setBackgroundResource(R.mipmap.zhifu_choose);
            rb_weixin.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_jifen.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_rongbao.setBackgroundResource(R.mipmap.zhifu_unchoose);
            rb_quanyi.setBackgroundResource(R.mipmap.zhifu_unchoose);
            if (mPoints != null&&!mPoints.isEmpty()) {
                rb_jifen2.setBackgroundResource(R.mipmap.zhifu_unchoose);
            }
        }
    }

}
