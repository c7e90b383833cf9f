/*
 * Shows the member-centre screen: it binds its layout views, wires every row to open another
 * screen, and fills the header and counters from server responses. onAttach stores the host
 * activity first, and onCreateView binds views, refreshes stored profile data through getUserInfo
 * when logged in, and hides the scan row when no server_id is stored. Each onResume then calls
 * getJifen, which fills the counters and retries once on failure, and getInfo, which draws the
 * avatar and name or, on key 2, erases the stored login. The scan row goes through a camera
 * permission check, then the Saomiao activity, and onActivityResult passes a decoded code on to
 * HuiYuanQuanYiActivity. Results are shared with other screens through the SPUtils and
 * PreferencesUtils stores.
 */
package com.prilavan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.AboutUsActivity;
import com.prilavan.activity.ChengyuanActivity;
import com.prilavan.activity.FenxiangActivity;
import com.prilavan.activity.HealthRecordsActivity;
import com.prilavan.activity.HistoryEvaluateActivity;
import com.prilavan.activity.HuiYuanCardActivity;
import com.prilavan.activity.HuiYuanQuanYiActivity;
import com.prilavan.activity.MyAddressActivity;
import com.prilavan.activity.MyCouponActivity;
import com.prilavan.activity.OrderListActivity;
import com.prilavan.activity.PersionalInfoActivity;
import com.prilavan.activity.PointsActivity;
import com.prilavan.activity.Saomiao;
import com.prilavan.activity.SetActivity;
import com.prilavan.activity.ShengHuoActivity;
import com.prilavan.activity.ShopCartsActivity;
import com.prilavan.activity.mywollet.WolletActivity;
import com.prilavan.application.PrilavanApplication;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.PaidWordBean;
import com.prilavan.model.UserHuiyuanBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.utils.WeiXinConstants;
import com.prilavan.view.PicassoRoundTransform;
import com.prilavan.view.RequestCallBackListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends Fragment implements RequestCallBackListener {
    @Bind(R.id.rlMyOrders)
    RelativeLayout rlMyOrders;
    @Bind(R.id.rlMyYouhuiquan)
    RelativeLayout rlMyYouhuiquan;
    @Bind(R.id.rlqianbao)
    RelativeLayout rlqianbao;
    @Bind(R.id.rlChengyuan)
    RelativeLayout rlChengyuan;
    @Bind(R.id.rlFenXiang)
    RelativeLayout rlFenXiang;
    @Bind(R.id.rlHistoryEvaluate)
    RelativeLayout rlHistoryEvaluate;
    @Bind(R.id.rlMyAddress)
    RelativeLayout rlMyAddress;
    @Bind(R.id.rlMyOrder)
    RelativeLayout rlMyOrder;
    @Bind(R.id.rlAboutUs)
    RelativeLayout rlAboutUs;
    @Bind(R.id.user_info)
    RelativeLayout user_info;
    @Bind(R.id.mine_jiankangdangan)
    RelativeLayout mine_jiankangdangan;
    @Bind(R.id.rlHuiyuan)
    RelativeLayout rlHuiyuan;
    @Bind(R.id.mine_gouwuche)
    RelativeLayout mine_gouwuche;
    @Bind(R.id.tv_dengji)
    TextView tv_dengji;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    @Bind(R.id.simp_icon)
    ImageView simp_icon;
    @Bind(R.id.rlMyDoctor)
    RelativeLayout rlMyDoctor;
    @Bind(R.id.rlPoints)
    RelativeLayout rlPoints;
    @Bind(R.id.jifen)
    TextView jifen;
    @Bind(R.id.chengyuan_count)
    TextView chengyuan_count;
    @Bind(R.id.tv_gouwuche_count)
    TextView tv_gouwuche_count;
    @Bind(R.id.tv_set)
    TextView tv_set;
    @Bind(R.id.rl_tv_set)
    RelativeLayout rl_tv_set;
    @Bind(R.id.rlShenghuo)
    RelativeLayout rlShenghuo;
    @Bind(R.id.rlhuiyuanquanyi)
    RelativeLayout rlhuiyuanquanyi;
    @Bind(R.id.rlduihuanquanyi)
    RelativeLayout rlduihuanquanyi;
    @Bind(R.id.jifenxianshi)
    TextView jifenxianshi;
    @Bind(R.id.userCardLevel)
    TextView userCardLevel;
    /**
     * Request map for getUserInfo. It is kept in a field so that onFailure can report exactly what
     * was sent.
     */
    private Map<String, String> parmaas;
    /**
     * Holds the last parsed userInfoSelectJson response; a later call replaces it.
     */
    private PaidWordBean padiBean;

    Activity mActivity;
    /**
     * Read once per onCreateView from SPUtils. It only decides whether rlduihuanquanyi is visible.
     */
    private String server_id = "";
    /**
     * Retry flag for getJifen. It is true when a load may still retry, false during the single
     * retry, and reset to true when the load ends either way.
     */
    private boolean request = true;
    /**
     * Shared by getInfo and getJifen. getInfo replaces it with a new map on each call, and
     * getJifen adds its keys to whichever map is current; both calls put the same three keys.
     */
    Map<String, String> params = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Must come before every use of the bound fields below; otherwise rl_tv_set and the others
        // are still null.
        ButterKnife.bind(this, view);
        // When isLogin is false, the stored profile values are not refreshed here, and the screen
        // relies on the onResume calls alone.
        if (PreferencesUtils.getBoolean(mActivity,"isLogin",false)){
            getUserInfo();
        }

        rl_tv_set.setVisibility(View.VISIBLE);
        tv_set.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.GONE);
        center_content.setText("会员中心");
        center_content.setTextColor(Color.parseColor("#ffffff"));
        // Runs after binding, because it attaches a listener to each bound row.
        setListener();
        // Resets this static flag on PrilavanApplication every time the view is created, not only
        // the first time.
        PrilavanApplication.isFirst = false;
        server_id = SPUtils.getString(mActivity, "server_id", "");
        // Covers both a null result and the "" default, e.g. after getInfo removed server_id on
        // key 2; in either case the scan row is hidden until the next onCreateView reads a value.
        if (server_id == null || server_id.equals("")) {
            rlduihuanquanyi.setVisibility(View.GONE);

        } else {
            rlduihuanquanyi.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Posts the stored userID as mh_user.zid and, when the response key is the string "0", copies
     * the user's fields into SPUtils for other screens. Nothing on this screen is redrawn from the
     * result. Any other key leaves the stored values as they were.
     */
    private void getUserInfo() {
        parmaas = new HashMap<>();
        parmaas.put("key_id", "YOUR_KEY_ID");
        parmaas.put("key_secret", "YOUR_KEY_SECRET");
        parmaas.put("mh_user.zid", SPUtils.getString(mActivity, "userID", ""));
        String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
        MyOkHttp.get().post(mActivity, url, parmaas, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("MineFragment", response.toString());
                //json解析
                padiBean = JSONObject.parseObject(response.toString(), PaidWordBean.class);

                if (padiBean.getKey().equals("0")) {
                    //保存电话号码
                    SPUtils.put(mActivity, "mobile", padiBean.getUser().getMobile());

                    //将头像url保存到pref
                    if (padiBean.getUser().getFace_img() != null && !padiBean.getUser().getFace_img().equals("")) {
                        SPUtils.put(mActivity, "userImg", padiBean.getUser().getFace_img());

                    } else {
                        SPUtils.put(mActivity, "userImg", "");
                    }
                    //将昵称保存到pref
                    if (padiBean.getUser().getNick() != null && !padiBean.getUser().getNick().equals("")) {
                        SPUtils.put(mActivity, "userName", padiBean.getUser().getNick());
                    }
                    //用户level级别保存到pref
                    if (padiBean.getUser().getLevel_id() != null && !padiBean.getUser().getLevel_id().equals("")) {
                        SPUtils.put(mActivity, "userLevel", padiBean.getUser().getLevel_id());
                    }
                    //用户real_name保存到pref
                    if (padiBean.getUser().getReal_name() != null && !padiBean.getUser().getReal_name().equals("")) {
                        SPUtils.putString(mActivity, "real_name", padiBean.getUser().getReal_name());
                    }
                    //用户zid保存到pref
                    if (padiBean.getUser().getZid() != null && !padiBean.getUser().getZid().equals("")) {
                        SPUtils.put(mActivity, "userID", padiBean.getUser().getZid());
                    }
                    //用户会员卡号保存到pref
                    if (padiBean.getUser().getMember_card() != null && !padiBean.getUser().getMember_card().equals("")) {
                        SPUtils.put(mActivity, "member_card", padiBean.getUser().getMember_card());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // The report joins the error text and status code with no separator; for example,
                // "timeout" and 500 become "timeout500".
                SendErrorMessage.sendMessage(getContext(), error + statusCode, ConstantsUtils.BaseURL + "userInfoSelectJson.html", parmaas);
                Log.e("TAG", error.toString());
            }
        });

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be PrilavanMainActivity, or this cast throws ClassCastException. onAttach
        // runs before onCreateView, so mActivity is already set when the preference reads and
        // intents use it.
        mActivity = (PrilavanMainActivity) context;
    }

    /**
     * 获取会员中心信息（头像、姓名），登录失效时清除本地用户数据
     */
    public void getInfo() {
        // A new map each call, so keys from an earlier getJifen call are dropped before this
        // request is built.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", SPUtils.getString(mActivity, "userID", ""));
        MyOkHttp.get().post(mActivity, ConstantsUtils.GETHUIYUAN, params, new RawResponseHandler() {

            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(getContext(), error + statusCode, ConstantsUtils.GETHUIYUAN, params);
                Log.e("TAG", error.toString());
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                // fastjson's getIntValue returns 0 when "key" is absent, so a response without
                // that field takes the success branch.
                int key = JSON.parseObject(response.toString()).getIntValue("key");
                if (key == 0) {
                    UserHuiyuanBean bean = JSONObject.parseObject(response.toString(), UserHuiyuanBean.class);
                    // The level text is always the fixed "V"; it is not taken from the response.
                    tv_dengji.setText("V");
                    // Treats null, the literal text "null" in any letter case, and "" alike,
                    // showing the local placeholder without a network load.
                    if (bean.getCenter().getFace_img() == null || bean.getCenter().getFace_img().equalsIgnoreCase("null") || bean.getCenter().getFace_img().equals("")) {
                        simp_icon.setImageResource(R.mipmap.touxiang_zhanwei);
                    } else {
                        // Loads the avatar with a placeholder while it downloads, ic_launcher if
                        // the load fails, a round transform and a 250 dp square size. NO_CACHE
                        // skips Picasso's memory cache, so each resume reloads the image.
                        Picasso.with(mActivity).load(bean.getCenter().getFace_img()).placeholder(R.mipmap.touxiang_zhanwei)
                                .error(R.mipmap.ic_launcher)
                                .transform(new PicassoRoundTransform())
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .resize(PrilavanUtils.dip2px(mActivity, 250), PrilavanUtils.dip2px(mActivity, 250))
                                .into(simp_icon);
                    }

                    // An empty or null real_name falls back to the fixed label; otherwise the
                    // server's name is shown.
                    if (bean.getCenter().getReal_name() == null || bean.getCenter().getReal_name().equals("")) {
                        userName.setText("普通会员");
                    } else {
                        userName.setText(bean.getCenter().getReal_name());
                    }
                        // This text comes from the PreferencesUtils "nick" entry, not from this
                        // response.
                        userCardLevel.setText(PreferencesUtils.getString(mActivity, "nick"));
                } else if (key == 2) {
                    // Key 2 erases the stored login: each user entry is removed, "mobile" from
                    // both stores, and isLogin becomes false. The views already on screen are not
                    // cleared, and the next onCreateView skips getUserInfo and hides the scan row.
                    SPUtils.remove(mActivity, "userID");
                    SPUtils.remove(mActivity, "real_name");
                    SPUtils.remove(mActivity, "userLevel");
                    SPUtils.remove(mActivity, "yue");
                    SPUtils.remove(mActivity, "jifen");
                    SPUtils.remove(mActivity, "userName");
                    SPUtils.remove(mActivity, "IDcode");
                    SPUtils.remove(mActivity, "open_id");
                    SPUtils.remove(mActivity, "userImg");
                    PreferencesUtils.clear(mActivity, "mobile");
                    SPUtils.remove(mActivity, "mobile");
                    SPUtils.remove(mActivity, "server_id");
                    PreferencesUtils.putBoolean(mActivity, "isLogin", false);
                }
            }
        });
    }
    /**
     * Adds its keys to the shared params map; url is only used for the first attempt and the
     * failure report.
     */
    public void getJifen(final String url) {
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", SPUtils.getString(mActivity, "userID", ""));

        MyOkHttp.get().post(mActivity, url, params, new RawResponseHandler() {

            @Override
            public void onFailure(int statusCode, String error) {
                // Each load gets one retry; request is set back once the load has ended.
                if (request) {
                    // The retry always posts to WeiXinConstants.GETJIFEN, whatever url the first
                    // attempt used. Trace: first failure, request true becomes false and retries;
                    // second failure, request false becomes true and the error is reported.
                    request = !request;
                    getJifen(WeiXinConstants.GETJIFEN);

                } else {
                    request = true;
                    SendErrorMessage.sendMessage(mActivity, error + statusCode, url, params);
                }
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                // The reset here gives the next onResume load its own retry.
                request = true;
                JSONObject object = JSON.parseObject(response.toString());
                if (object.getIntValue("key") == 0) {
                    // The same jifen value is written to both views with the same suffix.
                    jifenxianshi.setText(object.getString("jifen") + " 享积分");
                    jifen.setText(object.getString("jifen") + " 享积分");
                    chengyuan_count.setText(object.getString("PersonNum") + " 人");
                    // The cart badge is hidden for "" or "0"; any other value, e.g. "3", shows the
                    // badge with that text.
                    if (object.getString("ShopCartNum").equals("") || object.getString("ShopCartNum").equals("0")) {
                        tv_gouwuche_count.setVisibility(View.GONE);
                    } else {
                        tv_gouwuche_count.setVisibility(View.VISIBLE);
                        tv_gouwuche_count.setText(object.getString("ShopCartNum"));
                    }

                }

            }
        });
    }

    /**
     * Each row gets its own listener instance, but they all share one switch on the clicked view's
     * id.
     */
    public void setListener() {
        rlMyOrders.setOnClickListener(new MyOnClickListener());
        rlMyOrder.setOnClickListener(new MyOnClickListener());
        rl_tv_set.setOnClickListener(new MyOnClickListener());
        rlMyYouhuiquan.setOnClickListener(new MyOnClickListener());
        rlChengyuan.setOnClickListener(new MyOnClickListener());
        rlFenXiang.setOnClickListener(new MyOnClickListener());
        rlHistoryEvaluate.setOnClickListener(new MyOnClickListener());
        rlMyAddress.setOnClickListener(new MyOnClickListener());
        user_info.setOnClickListener(new MyOnClickListener());
        rlAboutUs.setOnClickListener(new MyOnClickListener());
        mine_jiankangdangan.setOnClickListener(new MyOnClickListener());
        mine_gouwuche.setOnClickListener(new MyOnClickListener());
        rlMyDoctor.setOnClickListener(new MyOnClickListener());
        rlPoints.setOnClickListener(new MyOnClickListener());
        rlHuiyuan.setOnClickListener(new MyOnClickListener());
        rlqianbao.setOnClickListener(new MyOnClickListener());
        rlShenghuo.setOnClickListener(new MyOnClickListener());
        rlhuiyuanquanyi.setOnClickListener(new MyOnClickListener());
        rlduihuanquanyi.setOnClickListener(new MyOnClickListener());
    }

    @Override
    public void success(String success) {

    }

    @Override
    public void failure(String failure) {

    }

    /**
     * One code serves both the camera permission request and the Saomiao result, so doNext and
     * onActivityResult each check it.
     */
    public static final int REQUEST_CODE = 0x01;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // An interrupted request can return an empty array, so the length is checked first.
            // Only index 0 matters, because only CAMERA is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(mActivity, Saomiao.class);
                // Started from the fragment, so the scan result arrives in this fragment's
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                Toast.makeText(mActivity, "请在应用管理中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // With no data intent, e.g. when the scan screen closes without a result, nothing
            // happens.
            if (data == null) return;
            /**处理扫描结果*/
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // RESULT_SUCCESS is a decoded code and RESULT_FAILED is a decode failure. Any other
            // value is ignored.
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                // The decoded text is passed as huiyuan_id with where "dianyuan"; the
                // rlhuiyuanquanyi row uses the same extra names with the stored member_card and
                // "huiyuan".
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                Intent intent = new Intent(mActivity, HuiYuanQuanYiActivity.class);
                intent.putExtra("where", "dianyuan");
                intent.putExtra("huiyuan_id", result);
                startActivity(intent);
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                Toast.makeText(mActivity, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen. Both requests are asynchronous, so their responses
        // may arrive in either order.
        getJifen(ConstantsUtils.GETJIFEN);
        getInfo();
    }

    /**
     * Inner class, so it can use mActivity and start activities from the fragment.
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.user_info:
                    Intent intent = new Intent(mActivity, PersionalInfoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.mine_jiankangdangan:
                    Intent mine_jiankangdangan = new Intent(mActivity, HealthRecordsActivity.class);
                    // HealthRecordsActivity gets the stored userID as position and tag "0"; it is
                    // "" if no userID is stored.
                    mine_jiankangdangan.putExtra("type", "我");
                    mine_jiankangdangan.putExtra("position", SPUtils.getString(mActivity, "userID", ""));
                    mine_jiankangdangan.putExtra("tag", "0");
                    startActivity(mine_jiankangdangan);
                    break;
                // Both order rows open the same list with the same extras.
                case R.id.rlMyOrders:
                case R.id.rlMyOrder:
                    Intent mOrderList = new Intent(mActivity, OrderListActivity.class);
                    mOrderList.putExtra("tag", "");
                    mOrderList.putExtra("show", "2");
                    startActivity(mOrderList);
                    break;
                case R.id.mine_gouwuche:
                    Intent gouwuche = new Intent(mActivity, ShopCartsActivity.class);
                    gouwuche.putExtra("tag", "shangcheng");
                    // back_type is stored before the cart opens, so it is already set when
                    // ShopCartsActivity starts.
                    SPUtils.putString(mActivity, "back_type", "gouwuche");
                    startActivity(gouwuche);
                    break;
                case R.id.rlHuiyuan:
                    Intent huiYuanIntent = new Intent(mActivity, HuiYuanCardActivity.class);
                    startActivity(huiYuanIntent);
                    break;
                case R.id.rlPoints:
                    Intent pointIntent = new Intent(mActivity, PointsActivity.class);
                    startActivity(pointIntent);
                    break;
                case R.id.rlShenghuo:
                    Intent shenghuoIntent = new Intent(mActivity, ShengHuoActivity.class);
                    startActivity(shenghuoIntent);
                    break;
                case R.id.rlqianbao:
                    Intent walletIntent = new Intent(mActivity, WolletActivity.class);
                    startActivity(walletIntent);
                    break;
                case R.id.rlMyYouhuiquan:
                    Intent youhuiIntent = new Intent(mActivity, MyCouponActivity.class);
                    startActivity(youhuiIntent);
                    break;
                case R.id.rlhuiyuanquanyi:
                    Intent quanyiIntent = new Intent(mActivity, HuiYuanQuanYiActivity.class);
                    // member_card is the value getUserInfo saved; it is "" if it was never stored.
                    quanyiIntent.putExtra("huiyuan_id", SPUtils.getString(mActivity, "member_card", ""));
                    quanyiIntent.putExtra("where", "huiyuan");
                    startActivity(quanyiIntent);
                    break;
                case R.id.rlduihuanquanyi:
                    // With camera permission the scanner opens at once; otherwise the request is
                    // made and doNext opens it after the grant.
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
                    } else {
                        Intent duihunquanyi = new Intent(mActivity, Saomiao.class);
                        startActivityForResult(duihunquanyi, REQUEST_CODE);
                    }
                    break;
                case R.id.rlChengyuan:
                    Intent chengyuan = new Intent(mActivity, ChengyuanActivity.class);
                    startActivity(chengyuan);
                    break;
                case R.id.rlFenXiang:
                    startActivity(new Intent(mActivity, FenxiangActivity.class));
                    break;
                case R.id.rlMyAddress:
                    Intent myAddressintent = new Intent(mActivity, MyAddressActivity.class);
                    myAddressintent.putExtra("tag", "");
                    startActivity(myAddressintent);
                    break;
                case R.id.rlHistoryEvaluate:
                    Intent HistoryEvaluateintent = new Intent(mActivity, HistoryEvaluateActivity.class);
                    startActivity(HistoryEvaluateintent);
                    break;
                case R.id.rlAboutUs:
                    Intent aboutUsIntent = new Intent(mActivity, AboutUsActivity.class);
                    startActivity(aboutUsIntent);
                    break;
                case R.id.rl_tv_set:
                    Intent setIntent = new Intent(mActivity, SetActivity.class);
                    startActivity(setIntent);
                    break;
            }
        }
    }
}
