/*
 * Shows the details of one points-mall order, filled from Intent extras and, for some order types,
 * from a server reply. onCreate binds the views through ButterKnife, then initView reads the
 * extras and picks the price caption by where. For any non-null orderType other than 1, 3 and 8,
 * it starts initData before a switch on orderType fills the views. initData posts the order id,
 * and its success handler turns the JSON reply into bean and passes the bean's embedded XML to
 * parseXMLWithPull. That parser writes the card number and card secret into the views when it
 * meets an expiretime end tag. The fields cardno and cardpws are shared between the parser and the
 * switch in initView.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.PointsOrderContentBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.io.StringReader;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/*
* 积分商城 订单内容 页面
*
*/
public class PointsOrderContentActivity extends AppCompatActivity {

    @Bind(R.id.points_order_Back)
    ImageView points_order_Back;
    @Bind(R.id.order_content_img)
    ImageView order_content_img;
    @Bind(R.id.order_content_name)
    TextView order_content_name;
    @Bind(R.id.order_content_card)
    TextView order_content_card;
    @Bind(R.id.order_content_kami)
    TextView order_content_kami;
    @Bind(R.id.order_content_money)
    TextView order_content_money;
    @Bind(R.id.order_content_points)
    TextView order_content_points;
    @Bind(R.id.order_content_time)
    TextView order_content_time;
    @Bind(R.id.kahao)
    TextView kahao;
    @Bind(R.id.kami)
    TextView kami;
    @Bind(R.id.d)
    TextView priceLabel; //价格： 或 消耗享积分：
    /**
     * Holds the masked phone or card number for types 1, 3 and 8 only; the other branches leave it
     * unset.
     */
    private String id;
    /**
     * Display name used by branches 9 to 18; each of those branches also writes it to
     * order_content_name.
     */
    private String name;
    /**
     * Card number taken from the server XML. It is null until parseXMLWithPull runs; after that it
     * holds the parsed value or an empty string, with the literal text "null" mapped to empty.
     */
    private String cardno;
    /**
     * Card secret, handled exactly like cardno; the parser resets both to empty before it reads
     * anything.
     */
    private String cardpws;
    /**
     * Keeps the last JSON reply so that its embedded XML can be handed to the parser.
     */
    private PointsOrderContentBean bean;
    /**
     * Replaced by a new map on each initData call; onFailure reads it back to report which
     * parameters were sent.
     */
    private Map<String, String> params = new HashMap<>();
    // 为 1 时显示价格，否则显示消耗的享积分
    private int where;
    /**
     * Order id from the zid extra, sent to the server as the info parameter.
     */
    private String zid;
    /**
     * Decides both whether initData runs and which switch branch fills the views. It is compared
     * as a string, so an unmatched value such as "2" still triggers initData but fills no views in
     * the switch.
     */
    private String orderType;
    /**
     * Read only when where is 1. A value of "1" shows payMoney in 元, and any other value shows
     * pay_points in 享积分. The extra must be present in that case, because equals is called on it.
     */
    private String etype;

    /**
     * setContentView must come before ButterKnife.bind, and bind must come before initView and
     * setListener, because both of those use the bound fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.points_order_content);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * Reads the extras and fills the views synchronously. The server lookup started here finishes
     * later and overwrites the card fields through parseXMLWithPull.
     */
    private void initView() {
        Intent intent = getIntent();
        zid = intent.getStringExtra("zid");
        orderType = intent.getStringExtra("orderType");
        where = intent.getIntExtra("where", 0);
        etype = intent.getStringExtra("etype");
        // where defaults to 0 when the extra is missing, and 0 selects the points caption.
        if (where == 1) {
            priceLabel.setText("价格：");
        } else {
            priceLabel.setText("消耗享积分：");
        }
        // Types 1, 3 and 8 carry their number in the num extra, so only the other types query the
        // server. Because this call runs before the early return below, an empty orderType still
        // sends a request.
        if (orderType != null && !orderType.equals("1") && !orderType.equals("3") && !orderType.equals("8")) { //调用接口
            initData();
        }
        // For a null or empty type nothing below runs, so apart from priceLabel the views keep
        // what the layout gives them.
        if (orderType == null || orderType.equals("")) { //当获取是订单状态不正确的时候直接退出
            return;
        }
        // Every branch fills the face value, the paid amount and the time from the same extras.
        // The branches differ in icon, name and where the card field comes from. An orderType
        // outside these cases leaves the views untouched.
        switch (orderType) {
            case "1": //手机充值
                String phone = intent.getStringExtra("num");
                kahao.setText("手机号：");
                order_content_img.setImageResource(R.mipmap.shoujichongzhi);
                // Keeps the first three and last four digits of an eleven-digit run, so
                // 13800001234 becomes 138****1234. A num without such a run does not match and is
                // shown unchanged.
                id = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                order_content_card.setText(id);
                order_content_name.setText("手机充值");
                // DecimalFormat 0.00 always prints two decimals, so a faceMoney of 50 shows as
                // ￥50.00, and a missing extra shows ￥0.00.
                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));
                // With where set to 1, etype decides between payMoney in 元 and pay_points in 享积分,
                // and both are formatted to two decimals.
                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    // This is plain double concatenation, so a payMoney of 30 shows as 30.0分
                    // instead of the two-decimal form used above.
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                // The time extra is required here. Each T is replaced by a space, so a value
                // shaped like yyyy-MM-ddTHH:mm:ss displays as yyyy-MM-dd HH:mm:ss.
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));
                break;
            case "3": //加油
                String oil = intent.getStringExtra("num");
                // Masks the middle eight digits of a sixteen-digit run, so 1234567890123456
                // becomes 1234********3456.
                id = oil.replaceAll("(\\d{4})\\d{8}(\\d{4})", "$1********$2");
                order_content_card.setText("" + id);
                order_content_name.setText("加油服务");
                order_content_img.setImageResource(R.mipmap.indent_zsy);
                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));

                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));
                break;
            case "8": //中石化
                String petroCard = intent.getStringExtra("num");
                // Masks the middle eleven digits of a nineteen-digit run, so 1234567890123456789
                // becomes 1234***********6789.
                id = petroCard.replaceAll("(\\d{4})\\d{11}(\\d{4})", "$1***********$2");
                order_content_card.setText("" + id);
                order_content_img.setImageResource(R.mipmap.indentzsh);
                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));

                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));
                break;
            // Branches 9 to 18 share one shape. Each reveals the card-secret caption and value,
            // sets the icon and name, fills the amounts and time, and then shows any card data
            // already held in cardno and cardpws.
            case "9": //滴滴
                name = "滴滴出行";
                // Only branches 9 to 18 make the secret caption and its value visible; types 1, 3
                // and 8 leave their visibility as the layout sets it.
                order_content_kami.setVisibility(View.VISIBLE);
                kami.setVisibility(View.VISIBLE);
                order_content_img.setImageResource(R.mipmap.didichuxing);
                order_content_name.setText(name);

                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));

                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));


                // initData has only just started its request, so unless parseXMLWithPull has
                // already run, cardno is still null here and the field is cleared. The parser
                // fills the field when the reply arrives.
                if (cardno == null || cardno.equals("null")) { //判断卡号字符串是否为空或者返回的是不是null（有这种现象）
                    order_content_card.setText("");
                } else {
                    order_content_card.setText("" + cardno);
                }

                // Applies the same null and "null" check to cardpws before anything is written to
                // the secret field.
                if (cardpws == null || cardpws.equals("null")) {
                    order_content_kami.setText("");
                } else {
                    order_content_kami.setText("" + cardno);
                }
                break;
            // Identical steps to the 滴滴 branch; only the icon resource and the displayed name
            // change.
            case "10": //猫眼
                name = "猫眼";
                kami.setVisibility(View.VISIBLE);
                order_content_kami.setVisibility(View.VISIBLE);
                order_content_img.setImageResource(R.mipmap.maoyan);
                order_content_name.setText(name);
                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));

                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));

                if (cardno == null || cardno.equals("null")) {
                    order_content_card.setText("");
                } else {
                    order_content_card.setText("" + cardno);
                }

                if (cardpws == null || cardpws.equals("null")) {
                    order_content_kami.setText("");
                } else {
                    order_content_kami.setText("" + cardno);
                }
                break;
            // The steps match the neighbouring branches; only the 天猫 icon and name differ.
            case "11": //天猫
                name = "天猫";
                kami.setVisibility(View.VISIBLE);
                order_content_kami.setVisibility(View.VISIBLE);
                order_content_img.setImageResource(R.mipmap.tianmao);
                order_content_name.setText(name);
                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));

                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));

                if (cardno == null || cardno.equals("null")) {
                    order_content_card.setText("");
                } else {
                    order_content_card.setText("" + cardno);
                }

                if (cardpws == null || cardpws.equals("null")) {
                    order_content_kami.setText("");
                } else {
                    order_content_kami.setText("" + cardno);
                }
                break;
            case "12": //星巴克
                name = "星巴克";
                kami.setVisibility(View.VISIBLE);
                order_content_kami.setVisibility(View.VISIBLE);
                order_content_img.setImageResource(R.mipmap.xingbake);
                order_content_name.setText(name);
                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));

                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));

                if (cardno == null || cardno.equals("null")) {
                    order_content_card.setText("");
                } else {
                    order_content_card.setText("" + cardno);
                }

                if (cardpws == null || cardpws.equals("null")) {
                    order_content_kami.setText("");
                } else {
                    order_content_kami.setText("" + cardno);
                }
                break;
            case "13": //苏宁易购
                name = "苏宁易购";
                kami.setVisibility(View.VISIBLE);
                order_content_kami.setVisibility(View.VISIBLE);
                order_content_img.setImageResource(R.mipmap.suning);
                order_content_name.setText(name);
                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));

                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));

                if (cardno == null || cardno.equals("null")) {
                    order_content_card.setText("");
                } else {
                    order_content_card.setText("" + cardno);
                }

                if (cardpws == null || cardpws.equals("null")) {
                    order_content_kami.setText("");
                } else {
                    order_content_kami.setText("" + cardno);
                }
                break;
            // The displayed name here is 京东E卡, while the other steps match the branches around it.
            case "14": //京东
                name = "京东E卡";
                kami.setVisibility(View.VISIBLE);
                order_content_kami.setVisibility(View.VISIBLE);
                order_content_img.setImageResource(R.mipmap.jingdong);
                order_content_name.setText(name);
                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));

                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));

                if (cardno == null || cardno.equals("null")) {
                    order_content_card.setText("");
                } else {
                    order_content_card.setText("" + cardno);
                }

                if (cardpws == null || cardpws.equals("null")) {
                    order_content_kami.setText("");
                } else {
                    order_content_kami.setText("" + cardno);
                }
                break;
            case "15": //爱奇艺视频
                name = "爱奇艺";
                kami.setVisibility(View.VISIBLE);
                order_content_kami.setVisibility(View.VISIBLE);
                order_content_img.setImageResource(R.mipmap.aiqiyi);
                order_content_name.setText(name);
                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));

                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));

                if (cardno == null || cardno.equals("null")) {
                    order_content_card.setText("");
                } else {
                    order_content_card.setText("" + cardno);
                }

                if (cardpws == null || cardpws.equals("null")) {
                    order_content_kami.setText("");
                } else {
                    order_content_kami.setText("" + cardno);
                }
                break;
            case "16": //腾讯视频
                name = "腾讯视频";
                kami.setVisibility(View.VISIBLE);
                order_content_kami.setVisibility(View.VISIBLE);
                order_content_img.setImageResource(R.mipmap.tengxun);
                order_content_name.setText(name);
                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));

                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));

                if (cardno == null || cardno.equals("null")) {
                    order_content_card.setText("");
                } else {
                    order_content_card.setText("" + cardno);
                }

                if (cardpws == null || cardpws.equals("null")) {
                    order_content_kami.setText("");
                } else {
                    order_content_kami.setText("" + cardno);
                }
                break;
            case "17": //优酷
                name = "优酷";
                kami.setVisibility(View.VISIBLE);
                order_content_kami.setVisibility(View.VISIBLE);
                order_content_img.setImageResource(R.mipmap.youku);
                order_content_name.setText(name);
                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));

                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));

                if (cardno == null || cardno.equals("null")) {
                    order_content_card.setText("");
                } else {
                    order_content_card.setText("" + cardno);
                }

                if (cardpws == null || cardpws.equals("null")) {
                    order_content_kami.setText("");
                } else {
                    order_content_kami.setText("" + cardno);
                }
                break;
            // This is the last handled type; values above 18 reach no branch.
            case "18": //酷狗音乐
                name = "酷狗音乐";
                kami.setVisibility(View.VISIBLE);
                order_content_kami.setVisibility(View.VISIBLE);
                order_content_img.setImageResource(R.mipmap.kugou);
                order_content_name.setText(name);
                order_content_money.setText("￥" + (new DecimalFormat("0.00")).format(intent.getDoubleExtra("faceMoney", 0.00)));

                if (where == 1) {
                    if (etype.equals("1")) {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("payMoney", 0.00))) + "元");
                    } else {
                        order_content_points.setText((new DecimalFormat("0.00").format(intent.getDoubleExtra("pay_points", 0.00))) + "享积分");
                    }
                } else {
                    order_content_points.setText(intent.getDoubleExtra("payMoney", 0.00) + "分");
                }
                order_content_time.setText("" + intent.getStringExtra("time").replace("T", " "));

                if (cardno == null || cardno.equals("null")) {
                    order_content_card.setText("");
                } else {
                    order_content_card.setText("" + cardno);
                }

                if (cardpws == null || cardpws.equals("null")) {
                    order_content_kami.setText("");
                } else {
                    order_content_kami.setText("" + cardno);
                }
                break;
        }
    }

    // 查询订单详情（卡号、卡密）
    private void initData() {
        // The base address from ConstantsUtils.CESHI gets queryOrderInfo.html appended. onFailure
        // builds the same address again for its report.
        String url = ConstantsUtils.CESHI + "queryOrderInfo.html";
        // A fresh map is created per call, so values from an earlier request never carry over.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The order id goes under info; a missing zid extra puts null into the map.
        params.put("info", zid);
        // The response arrives later through the handler below, after initView has already filled
        // the views from the extras.
        MyOkHttp.get().post(this, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("PointsOrderContentActiv", "onSuccess: " + statusCode);
                // The body is JSON. fastjson maps it onto PointsOrderContentBean, whose httpBack
                // value carries the XML holding the card data.
                bean = JSONObject.parseObject(response.toString(), PointsOrderContentBean.class);
                try {
                    // Any parse exception is printed and swallowed, so the card fields keep
                    // whatever initView put there.
                    parseXMLWithPull(bean.getHttpBack());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // Reports the error text with the status code appended, for example "Not Found"
                // with 404 gives "Not Found404", together with the address and the params that
                // were sent.
                SendErrorMessage.sendMessage(PointsOrderContentActivity.this,error + statusCode,
                        ConstantsUtils.CESHI + "queryOrderInfo.html",params);
                Log.e("TAG", error.toString());
            }
        });
    }

    /**
     * A tap on the back image finishes the activity.
     */
    private void setListener() {
        points_order_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    //解析PullXml数据
    public void parseXMLWithPull(String result) throws Exception {
        // Takes the XML as a string and lets parser exceptions propagate to the caller; initData
        // catches and prints them.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser xmlPullParser = factory.newPullParser();
        xmlPullParser.setInput(new StringReader(result));
        int eventType = xmlPullParser.getEventType();
        // Both values are reset before reading, so a reply without these tags leaves them empty
        // instead of null.
        cardno = "";
        cardpws = "";
        // Walks the XML one event at a time until END_DOCUMENT. getName returns null for text
        // events, so each comparison puts the literal first.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String nodeName = xmlPullParser.getName();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if ("cardno".equals(nodeName)) {

                        // nextText reads the element's text and leaves the parser on that
                        // element's end tag. The next() call at the bottom of the loop then steps
                        // past it.
                        cardno = xmlPullParser.nextText();

                        // Both an empty element and the literal text "null" become an empty
                        // string.
                        if (cardno.isEmpty() || cardno.equals("null")) {
                            cardno = "";
                        }
                    } else if ("cardpws".equals(nodeName)) {
                        cardpws = xmlPullParser.nextText();
                        if (cardpws.isEmpty() || cardpws.equals("null")) {
                            cardpws = "";
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    //读到 expiretime 结束标签时显示卡号和卡密
                    if ("expiretime".equals(nodeName)) {
                        // Each expiretime end tag writes the current values to the views. With
                        // several records, the last one seen stays on screen; without this tag,
                        // nothing is shown. The secret itself is not logged, only whether it is
                        // empty.
                        Log.d("PointsOrderContent", "cardno is " + cardno);
                        Log.d("PointsOrderContent", "cardpws is " + (cardpws.isEmpty() ? "empty" : "set"));
                        // These writes replace whatever initView placed in the card number and
                        // secret fields.
                        order_content_card.setText("" + cardno);
                        order_content_kami.setText("" + cardpws);
                    }
                    break;
                default:
                    break;
            }
            // Advances on every pass, including after nextText, so the loop always moves toward
            // END_DOCUMENT.
            eventType = xmlPullParser.next();
        }
    }
}
