/*
 * Shows the signed-in user's membership card and its points. onCreate binds the views, draws a
 * default card image with a blurred shadow, then sends two POST requests whose callbacks fill in
 * the screen. getJifen stores the member record in bean, picks the card art by level and shows the
 * card number with a barcode; getGuoqiJifen shows the expiring points total next to the last day
 * of the current month. Taps on the card do nothing until bean has arrived; after that they open a
 * full-screen dialog with a barcode and a QR code of the card number. Other taps open separate
 * screens, some carrying name and key extras.
 */
package com.prilavan.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.PaidWordBean;
import com.prilavan.model.UserHuiyuanBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.PicassoRoundTransform;
import com.prilavan.view.QRCodeUtil;
import com.prilavan.view.songyao.CustomDialog;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself as the single click listener for every tappable view and dispatches on the view
 * id in onClick.
 */
public class HuiYuanCardActivity extends AppCompatActivity implements View.OnClickListener {
    //    标题栏背景
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    //    主标题
    @Bind(R.id.center_content)
    TextView center_content;
    //    返回按钮
    @Bind(R.id.btnBack)
    ImageView btnBack;
    //    用户头像
    @Bind(R.id.huiyuan_icon)
    SimpleDraweeView huiyuan_icon;
    //    人名
    @Bind(R.id.userName)
    TextView userName;
    //过期日期
    @Bind(R.id.jifen_riqi)
    TextView jifen_riqi;
    //等级名称
    @Bind(R.id.huiyuan_level_num)
    TextView huiyuan_level_num;
    //积分数量
    @Bind(R.id.jifen_num)
    TextView jifen_num;
    /**
     * Receives sum_integral from the expiring-points request in getGuoqiJifen.
     */
    @Bind(R.id.jifen_count)
    TextView jifen_count;
    //    会员卡号
    @Bind(R.id.user_IDCard_num)
    TextView user_IDCard_num;
    //    会员卡图片
    @Bind(R.id.iv_shadow)
    ImageView iv_shadow;
    //    客服
    @Bind(R.id.rl_kefu)
    RelativeLayout rl_kefu;
    //会员特权
    @Bind(R.id.rl_tequan)
    RelativeLayout rl_tequan;
    //    积分明细
    @Bind(R.id.rl_mingxi)
    RelativeLayout rl_mingxi;
    //    转积分
    @Bind(R.id.rl_zhuanjifen)
    RelativeLayout rl_zhuanjifen;
    //    升等级
    @Bind(R.id.rl_shengdengji)
    RelativeLayout rl_shengdengji;
    //    星巴克
    @Bind(R.id.rl_xiaofei_starbucks)
    RelativeLayout rl_xiaofei_starbucks;
    /**
     * Tap target over the card; it shares one case with huiyuan_erweima and opens the code dialog.
     */
    @Bind(R.id.shadow)
    RelativeLayout shadow;
    //    猫眼
    @Bind(R.id.rl_xiaofei_maoyan)
    RelativeLayout rl_xiaofei_maoyan;
    //   滴滴出行
    @Bind(R.id.rl_xiaofei_didi)
    RelativeLayout rl_xiaofei_didi;
    //    京东E卡
    @Bind(R.id.rl_xiaofei_jingdong)
    RelativeLayout rl_xiaofei_jingdong;
    //    油卡
    @Bind(R.id.rl_xiaofei_youka)
    RelativeLayout rl_xiaofei_youka;
    //    话费
    @Bind(R.id.rl_xiaofei_huafei)
    RelativeLayout rl_xiaofei_huafei;
    //    积分即将到期
    @Bind(R.id.jifen_daoqi)
    RelativeLayout jifen_daoqi;
    //积分消费广告
    @Bind(R.id.jifen_xiaofei_top)
    RelativeLayout jifen_xiaofei_top;
    /**
     * Second tap target for the code dialog, handled exactly like shadow.
     */
    @Bind(R.id.huiyuan_erweima)
    RelativeLayout huiyuan_erweima;
    /**
     * Filled with a barcode of the member card number once getJifen succeeds.
     */
    @Bind(R.id.img_tiaocode_top)
    ImageView img_tiaocode_top;
    //    转企分
    @Bind(R.id.zhuanqifen)
    ImageView zhuanqifen;
    //    设置密码
    @Bind(R.id.setmima)
    RelativeLayout setmima;
    /**
     * Opens FenxiangActivity when tapped.
     */
    @Bind(R.id.fenxiang)
    RelativeLayout fenxiang;


    /**
     * Holds the last parsed reply of the password lookup started by setmima.
     */
    private PaidWordBean padiBean;
    CustomDialog dialogs;
    /**
     * Shared by getJifen and getGuoqiJifen; the second call replaces the map before the first
     * one's failure callback may read it, which works because both maps hold the same entries.
     */
    private Map<String, String> params;
    /**
     * Stays null until getJifen gets a reply whose key is 0; onClick checks it before building
     * codes from the card number.
     */
    private UserHuiyuanBean bean;
    /**
     * Request body for the password lookup, kept in a field so the failure callback can report it.
     */
    private Map<String, String> parmaas;
    //    转账密码是否为空
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view steps below depend on this order: the layout must be set before
        // ButterKnife.bind, and bind must run before any bound field is used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_yuan_card);
        ButterKnife.bind(this);
        //        设置主标题背景
        center_content.setText("会员卡");
        // Title text is drawn white over the R.mipmap.daohang background set on the next line.
        center_content.setTextColor(Color.parseColor("#ffffff"));
        rl_bg.setBackgroundResource(R.mipmap.daohang);
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        // Must be set before setListener runs, because the code dialog in onClick inflates with
        // this inflater.
        inflater = LayoutInflater.from(this);
        // Shows the normal card art as a default while the member request is pending; getJifen may
        // replace it by level.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.huiyuancard_nor);//获取原图
        Drawable drawable = new BitmapDrawable(getShadowBitmap(bitmap));
        iv_shadow.setBackground(drawable);
        // Shows the locally stored name at once; getJifen overwrites it with the server's
        // real_name on success.
        userName.setText(SPUtils.getString(this, "real_name", ""));
        // Both requests run at the same time and their callbacks may arrive in either order; each
        // one updates different views.
        getJifen();
        getGuoqiJifen();
        setListener();
    }

    /**
     * Every view attached here must have a case in onClick, or its taps fall through to the
     * default branch and do nothing.
     */
    public void setListener() {
        rl_kefu.setOnClickListener(this);
        rl_tequan.setOnClickListener(this);
        rl_mingxi.setOnClickListener(this);
        rl_zhuanjifen.setOnClickListener(this);
        rl_shengdengji.setOnClickListener(this);
        rl_xiaofei_starbucks.setOnClickListener(this);
        rl_xiaofei_maoyan.setOnClickListener(this);
        rl_xiaofei_didi.setOnClickListener(this);
        rl_xiaofei_jingdong.setOnClickListener(this);
        rl_xiaofei_youka.setOnClickListener(this);
        rl_xiaofei_huafei.setOnClickListener(this);
        shadow.setOnClickListener(this);
        jifen_daoqi.setOnClickListener(this);
        huiyuan_erweima.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        jifen_xiaofei_top.setOnClickListener(this);
        zhuanqifen.setOnClickListener(this);
        setmima.setOnClickListener(this);
        fenxiang.setOnClickListener(this);
    }

    private LayoutInflater inflater;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fenxiang:
                startActivity(new Intent(this, FenxiangActivity.class));
                break;
//            返回按钮
            case R.id.btnBack:
                finish();
                break;
//            会员卡点击事件
            case R.id.shadow:
            case R.id.huiyuan_erweima:
//                会员信息尚未加载
                if (bean == null) {
                    break;
                }
//                生成条形码
                Bitmap bitmap = QRCodeUtil.creatBarcode(getApplicationContext(), bean.getCenter().getMember_card(), 400, 200, false);
//                生成二维码
                Bitmap qr_bitmap = CodeUtils.createImage(bean.getCenter().getMember_card(), 600, 600,null);
                Drawable drawable = new BitmapDrawable(bitmap);
                Drawable drawable1 = new BitmapDrawable(qr_bitmap);

                final AlertDialog dialog = new AlertDialog.Builder(HuiYuanCardActivity.this).create();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // show() runs before the window is configured so the window exists; setContentView
                // then replaces the dialog's own layout with dialog_layout.
                dialog.show();
                Window window = dialog.getWindow();
                // Zero padding together with the MATCH_PARENT size set below makes the dialog fill
                // the screen.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setGravity(Gravity.CENTER);
                View view = inflater.inflate(R.layout.dialog_layout, null);
                window.setContentView(view);
//              背景
                RelativeLayout rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
//                二维码
                ImageView img_qrcode = (ImageView) view.findViewById(R.id.img_qrcode);
//               条形码
                ImageView img_tiaocode = (ImageView) view.findViewById(R.id.img_tiaocode);
                img_qrcode.setBackground(drawable1);
                img_tiaocode.setBackground(drawable);
                rl_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                break;
//          积分明细
            case R.id.rl_mingxi:
                startActivity(new Intent(HuiYuanCardActivity.this, PointsDetailActivity.class));
                break;
//            转积分
            case R.id.zhuanqifen:
                // Opens the main screen with tag "mall", then closes both this screen and the main
                // screen held in PrilavanMainActivity.instence.
                Intent intent = new Intent(HuiYuanCardActivity.this, PrilavanMainActivity.class);
                intent.putExtra("tag", "mall");
                startActivity(intent);
                finish();
                // This needs PrilavanMainActivity.instence to be set. If it is null, this throws
                // after this screen has already been finished.
                PrilavanMainActivity.instence.finish();
                break;
//          设置密码
            case R.id.setmima:
                // A new map is built on each tap, so a late failure callback reports the map of
                // the latest request.
                parmaas = new HashMap<>();
                parmaas.put("key_id", "YOUR_KEY_ID");
                parmaas.put("key_secret", "YOUR_KEY_SECRET");
                parmaas.put("mh_user.zid", SPUtils.getString(this, "userID", ""));
                String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                MyOkHttp.get().post(this, url, parmaas, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int i, String s) {
                        Log.d("PersionalInfoActivity", s.toString());
                        padiBean = JSONObject.parseObject(s.toString(), PaidWordBean.class);
                        // type is only updated when key is "0": an empty or null password2 gives
                        // "无", any other value gives "有". The password screen opens for any
                        // successful reply, whatever its key.
                        if (padiBean.getKey().equals("0")) {
                            if (padiBean.getUser().getPassword2() == null || padiBean.getUser().getPassword2().equals("")) {
                                type = "无";
                            } else {
                                type = "有";
                            }
                        }
                        Intent intent = new Intent(HuiYuanCardActivity.this, WolletForgetPassWordActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        SendErrorMessage.sendMessage(HuiYuanCardActivity.this, s + i, ConstantsUtils.BaseURL + "userInfoSelectJson.html", parmaas);
                Log.e("TAG", s.toString());
                    }
                });
                break;
//            积分消费
            case R.id.jifen_xiaofei_top:
                startActivity(new Intent(this, ShengHuoActivity.class));
                break;
//      各种积分消费
            case R.id.rl_xiaofei_huafei:
                startActivity(new Intent(HuiYuanCardActivity.this, PhoneActivity.class));
                break;
            case R.id.rl_xiaofei_youka:
                startActivity(new Intent(HuiYuanCardActivity.this, FuelActivity.class));
                break;
            // These four tiles all open PointsAllActivity, each with its own title in name and its
            // own key string.
            case R.id.rl_xiaofei_jingdong:
                Intent intent1 = new Intent(HuiYuanCardActivity.this, PointsAllActivity.class);
                intent1.putExtra("name", "京东E卡");
                intent1.putExtra("key", "14");
                startActivity(intent1);
                break;
            case R.id.rl_xiaofei_didi:
                Intent intent2 = new Intent(HuiYuanCardActivity.this, PointsAllActivity.class);
                intent2.putExtra("name", "滴滴出行");
                intent2.putExtra("key", "9");
                startActivity(intent2);
                break;
            case R.id.rl_xiaofei_maoyan:
                Intent intent3 = new Intent(HuiYuanCardActivity.this, PointsAllActivity.class);
                intent3.putExtra("name", "猫眼");
                intent3.putExtra("key", "10");
                startActivity(intent3);
                break;
            case R.id.rl_xiaofei_starbucks:
                Intent intent4 = new Intent(HuiYuanCardActivity.this, PointsAllActivity.class);
                intent4.putExtra("name", "星巴克");
                intent4.putExtra("key", "12");
                startActivity(intent4);
                break;

            default:
                break;
        }
    }

    //    方便阅读，在卡号中插入空格
    public static String spaceAt4(String str) {
        // Needs at least 12 characters or substring throws; characters after the twelfth are
        // dropped and a trailing space is added. Example: "123456789012" becomes "12 345678 9012
        // ".
        return str.substring(0, 2) + " " + str.substring(2, 8) + " " + str.substring(8, 12) + " ";
    }

    public void getJifen() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", SPUtils.getString(this, "userID", ""));
        // The reply is handled only when its key is 0; any other key leaves the screen as onCreate
        // set it.
        MyOkHttp.get().post(this, ConstantsUtils.GETHUIYUAN, params, new RawResponseHandler() {
            @Override
            public void onFailure(int i, String s) {
                SendErrorMessage.sendMessage(HuiYuanCardActivity.this, s + i, ConstantsUtils.GETHUIYUAN, params);
                Log.e("TAG", s.toString());
            }

            @Override
            public void onSuccess(int i, String s) {
                // fastjson's getIntValue gives 0 when "key" is missing, so such a reply is handled
                // like a success.
                int keys1 = JSON.parseObject(s.toString()).getIntValue("key");
                if (keys1 == 0) {
                    bean = JSONObject.parseObject(s.toString(), UserHuiyuanBean.class);
                    if (bean.getCenter().getFace_img() != null && !bean.getCenter().getFace_img().equals("")) {
                        // The avatar is loaded without reading or writing Picasso's memory cache,
                        // rounded by PicassoRoundTransform and resized to 250 dp square converted
                        // to pixels; the launcher icon is shown while loading and on error.
                        Picasso.with(HuiYuanCardActivity.this).load(bean.getCenter().getFace_img()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).transform(new PicassoRoundTransform()).resize(PrilavanUtils.dip2px(HuiYuanCardActivity.this, 250), PrilavanUtils.dip2px(HuiYuanCardActivity.this, 250)).into(huiyuan_icon);
                    }
                    if (bean.getCenter().getMember_card() != null && !bean.getCenter().getMember_card().equals("")) {
                        user_IDCard_num.setText(spaceAt4(bean.getCenter().getMember_card()));
                    }
                    // Level "1" shows the normal card, "2" the silver card and "3" the gold card
                    // with yellowish number text; any other level keeps the default card drawn in
                    // onCreate.
                    if (bean.getCenter().getLevel_id().equals("1")) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.huiyuancard_nor);//获取原图
                        Drawable drawable = new BitmapDrawable(getShadowBitmap(bitmap));
                        iv_shadow.setBackground(drawable);
                        user_IDCard_num.setTextColor(Color.parseColor("#ffffff"));
                    } else if (bean.getCenter().getLevel_id().equals("2")) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.huiyuancard_silver);//获取原图
                        Drawable drawable = new BitmapDrawable(getShadowBitmap(bitmap));
                        iv_shadow.setBackground(drawable);
                        user_IDCard_num.setTextColor(Color.parseColor("#ffffff"));
                    } else if (bean.getCenter().getLevel_id().equals("3")) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.huiyuancard_gold);//获取原图
                        Drawable drawable = new BitmapDrawable(getShadowBitmap(bitmap));
                        iv_shadow.setBackground(drawable);
                        user_IDCard_num.setTextColor(Color.parseColor("#D6E061"));
                    }
                    //会员姓名
                    userName.setText(bean.getCenter().getReal_name());
                    //等级名称
                    huiyuan_level_num.setText(bean.getCenter().getLevel_name());
                    //积分
                    jifen_num.setText(bean.getCenter().getJifen() + "");

//                    会员卡号
                    //生成条形码
                    Bitmap bitmap = QRCodeUtil.creatBarcode(getApplicationContext(), bean.getCenter().getMember_card(), 400, 200, false);
                    // Same 400 by 200 barcode as the dialog uses, shown directly on the card.
                    Drawable drawable = new BitmapDrawable(bitmap);
                    img_tiaocode_top.setBackground(drawable);
                }
            }
        });
    }

    public void getGuoqiJifen() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", SPUtils.getString(this, "userID", ""));
        MyOkHttp.get().post(this, ConstantsUtils.GETGUOQIJIFEN, params, new RawResponseHandler() {
            @Override
            public void onFailure(int i, String s) {
                SendErrorMessage.sendMessage(HuiYuanCardActivity.this, s + i, ConstantsUtils.GETGUOQIJIFEN, params);
                Log.e("TAG", s.toString());
            }

            @Override
            public void onSuccess(int i, String s) {
                // Only key 0 updates the two views; other keys and the failure path leave them
                // unchanged.
                JSONObject object = JSON.parseObject(s.toString());
                int key = object.getIntValue("key");
                if (key == 0) {
                    jifen_count.setText(object.getString("sum_integral"));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar ca = Calendar.getInstance();
                    // Moves the date to the last day of the current month. In a 30-day month, a
                    // call on the 15th gives day 30; in February of a non-leap year it gives day
                    // 28.
                    ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
                    Date time = ca.getTime();
                    // The label joins the text "享积分/" with the date in yyyy-MM-dd form.
                    jifen_riqi.setText("享积分/" + sdf.format(time));
                }
            }
        });
    }

    //    给图片加阴影
    private Bitmap getShadowBitmap(Bitmap bitmap) {
        // The blur radius of 10 makes the extracted mask larger than the source on each side, so
        // the returned bitmap is bigger than the input.
        Paint ptShadow = new Paint();
        ptShadow.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        int[] offsetXY = new int[2];
        // Builds an alpha-only copy of the source, blurred by the paint; offsetXY receives where
        // that mask sits relative to the source's top-left corner.
        Bitmap shadowBitmap = bitmap.extractAlpha(ptShadow, offsetXY);
        Bitmap shadowImage32 = Bitmap.createBitmap(shadowBitmap.getWidth(), shadowBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas();
        c.setBitmap(shadowImage32);
        // The mask is drawn first so it sits behind the source; the paint's default colour is
        // black, which gives a dark shadow.
        c.drawBitmap(shadowBitmap, 0, 0, ptShadow);
        // Negating the offsets places the source at its own position inside the larger blurred
        // area, so the shadow spreads evenly around it.
        c.drawBitmap(bitmap, -offsetXY[0], -offsetXY[1], null);
        // The mask is only needed for drawing and is freed at once; the input bitmap is not
        // recycled, and the returned bitmap goes to the caller's drawable.
        shadowBitmap.recycle();
        return shadowImage32;
    }
}
