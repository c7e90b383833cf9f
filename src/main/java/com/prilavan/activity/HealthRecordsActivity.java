/*
 * Loads a user's profile and score from the HEALTHYTESTING endpoint and shows the score, name,
 * level, sex, masked phone number, masked ID number and a round avatar. onCreate reads the intent
 * extras, picks which id to load and sets the page title, then the one-argument getData fills the
 * views. Tapping the avatar fetches a member list into a drop-down popup. Picking a row, or the
 * viewer's own row, reloads through the two-argument getData, which also retitles the page and
 * closes the popup. The fields positions, tag and type hold the current selection and are passed
 * on when the swipe layout opens the details screen.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.adapter.PopupWindowAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.model.TestingBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.utils.StringUtils;
import com.prilavan.view.BottomToTopFinishLayout;
import com.prilavan.view.PicassoRoundTransform;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class HealthRecordsActivity extends AppCompatActivity implements PopupWindowAdapter.PopupWindowAdapterCallBack{
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;

    @Bind(R.id.center_content)
    ImageView center_content;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.user_level)
    TextView user_level;
    @Bind(R.id.tv_user_sex)
    TextView tv_user_sex;
    @Bind(R.id.tv_user_tel)
    TextView tv_user_tel;
    @Bind(R.id.tv_user_IDCard)
    TextView tv_user_IDCard;
    @Bind(R.id.healthCount)
    TextView healthCount;
    @Bind(R.id.user_icon_sv)
    ImageView user_icon_sv;
    @Bind(R.id.user_icon)
    ImageView user_icon;
    @Bind(R.id.xiangxia)
    ImageView xiangxia;
    /**
     * Rebuilt by each request and also read by that request's onFailure, so a failure report sends
     * whatever parameters the latest request stored.
     */
    private Map<String, String> params;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.time_jiance)
    TextView time_jiance;
    /**
     * Last parsed score response; each successful load replaces it.
     */
    private TestingBean bean;
    /**
     * Display name of the person shown. It starts from the intent and is replaced on load or
     * selection, and its current value goes to the details screen.
     */
    private String type;
    private String tag;
    /**
     * Id of the person whose data is shown; passed as "id" to the details screen.
     */
    private String positions;
    @Bind(R.id.frandName)
    TextView frandName;
    /**
     * Replaced each time the member popup is built, and dismissed by the two-argument load and by
     * onDestroy.
     */
    private PopupWindow window;
    /**
     * Member list behind the popup rows; onItemClickListener indexes it by adapter position.
     */
    private ChengyuanBean chengyuanBean;

    @Bind(R.id.scrollView_jiance)
    BottomToTopFinishLayout scrollView_jiance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_records);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The "position" extra carries a user id, not an index, because it is compared with the
        // stored userID and sent as "info".
        positions = intent.getStringExtra("position");
        type = intent.getStringExtra("type");
        tag = intent.getStringExtra("tag");
        // There are three cases. Tag "1" loads the given id and labels the friend field with fixed
        // text. A given id that differs from the stored userID loads that id and uses type as the
        // label. Otherwise the viewer's own id is loaded under a fixed own-record title.
        if(tag.equals("1")){
            getData(positions);
            time_jiance.setText(type + "的健康档案");
            frandName.setText("社区成员");
        }else if(!positions.equals(SPUtils.getString(this, "userID", ""))) {
            getData(positions);
            time_jiance.setText(type + "的健康档案");
            frandName.setText(type);
        }

        else{
            getData(SPUtils.getString(this, "userID",""));
            time_jiance.setText("我的健康档案");
        }
        // Fires when the layout reports a bottom-to-top finish. It opens the details screen with
        // the current positions, tag and type, so a member picked in the popup carries over. It
        // then finishes this screen.
        scrollView_jiance.setOnFinishListener(new BottomToTopFinishLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(HealthRecordsActivity.this,HealthRecordsDetailsActivity.class);
                intent.putExtra("id", positions);
                intent.putExtra("tag", tag);
                intent.putExtra("type", type);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open, R.anim.activity_down);
                finish();

            }
        });
        setListener();




    }
    /**
     * Posts the id as "info" and fills the views when the reply's key is 0. It leaves frandName
     * alone and overwrites type with the returned real name. The ID field is left as it was when
     * the number is too short, unlike the two-argument load.
     */
    public void getData(String userid){
        params = new HashMap<String,String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info",userid);
        MyOkHttp.get().post(HealthRecordsActivity.this, ConstantsUtils.HEALTHYTESTING, params, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                // The reply is parsed twice: once loosely to read "key", then into TestingBean
                // only when key is 0.
                JSONObject response1 = JSON.parseObject(response.toString());
                int key = response1.getIntValue("key");
                if(key==0){
                    bean = JSONObject.parseObject(response, TestingBean.class);
                    if(bean != null){
                        String id_no = bean.getList().getUser().getId_no();
                        // A missing ID number only shows a toast. The rest of the record is still
                        // displayed.
                        if(id_no == null){
                            Toast.makeText(HealthRecordsActivity.this,"身份证信息无效，请重新填写身份证",Toast.LENGTH_SHORT).show();
                        }
                        //健康分
                        double healthCount1 = bean.getList().getGradeAll();
                        // Whole scores drop the decimal (85.0 shows as "85"). Any other score is
                        // formatted to one place, so 85.46 shows as "85.5".
                        if(healthCount1%1.0==0){
                            healthCount.setText((long)healthCount1+"");
                        }else {
                            DecimalFormat df = new DecimalFormat("#0.0");//保留一位小数
                            String score = df.format(healthCount1);
                            healthCount.setText(score);
                        }
                        //用户姓名
                        if(!StringUtils.isEmpty(bean.getList().getUser().getReal_name())&&!bean.getList().getUser().getReal_name().equals("null")){
                            user_name.setText(bean.getList().getUser().getReal_name());
                        }
                        else {
                            user_name.setText("新零售会员");
                        }
                        //用户等级
                        user_level.setText(bean.getList().getUser().getLevel_id());
                        //性别
                        tv_user_sex.setText(bean.getList().getUser().getSex());

                        //代替自己的相关人
                        type = bean.getList().getUser().getReal_name();
                        //用户的手机号码
                        if(!TextUtils.isEmpty(bean.getList().getUser().getMobile())&&bean.getList().getUser().getMobile().length()>6){
                            // Keeps characters 0–2 and from 7 onward and stars indices 3–6. For
                            // example, "12345678901" becomes "123****8901". Numbers of 6
                            // characters or fewer are not shown at all.
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < bean.getList().getUser().getMobile().length(); i++) {
                                char curChr = bean.getList().getUser().getMobile().charAt(i);
                                if(i >= 3 && i <= 6) {
                                    sb.append('*');
                                } else {
                                    sb.append(curChr);
                                }
                            }
                            tv_user_tel.setText(sb.toString());
                        }

                        //用户头像
                        showAvatar(bean.getList().getUser().getFace_img());
                        //用户身份证号码
                        if(!TextUtils.isEmpty(bean.getList().getUser().getId_no())&&bean.getList().getUser().getId_no().length()>13){
                            // Stars indices 3–13. An 18-character number shows its first 3
                            // characters, 11 stars, then its last 4. Numbers of 13 characters or
                            // fewer are not shown.
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < bean.getList().getUser().getId_no().length(); i++) {
                                char curChr = bean.getList().getUser().getId_no().charAt(i);
                                if(i >= 3 && i <= 13) {
                                    sb.append('*');
                                } else {
                                    sb.append(curChr);
                                }
                            }
                            tv_user_IDCard.setText(sb.toString());
                        }
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Reports the message with the status code appended, the endpoint and the current
                // params, then logs the message.
                SendErrorMessage.sendMessage(HealthRecordsActivity.this, error_msg + statusCode, ConstantsUtils.HEALTHYTESTING, params);
                Log.e("TAG", error_msg.toString());
            }
        });

    }

    /**
     * NO_CACHE and NO_STORE bypass the memory cache, so a changed picture at the same URL is
     * fetched again. The image is cropped round at 250dp square into both avatar views, with the
     * placeholder shown on error. A null URL leaves both views untouched.
     */
    private void showAvatar(String faceImg) {
        if (faceImg == null) {
            return;
        }
        Picasso.with(this).load(faceImg).error(R.mipmap.touxiang_zhanwei).transform(new PicassoRoundTransform())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).resize(PrilavanUtils.dip2px(this,250),PrilavanUtils.dip2px(this,250)).into(user_icon_sv);
        Picasso.with(this).load(faceImg).error(R.mipmap.touxiang_zhanwei).transform(new PicassoRoundTransform())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).resize(PrilavanUtils.dip2px(this,250),PrilavanUtils.dip2px(this,250)).into(user_icon);
    }

    /**
     * Both views share one click class, which tells them apart by view id.
     */
    public void setListener(){
        btnBack.setOnClickListener(new MyOnClickListener());
        user_icon.setOnClickListener(new MyOnClickListener());

    }
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBack://返回
                    finish();
                    break;
                case R.id.user_icon:
                    // The member list is fetched again on every avatar tap, keyed by the viewer's
                    // stored userID.
                    params = new HashMap<String, String>();
                    params.put("key_id", "YOUR_KEY_ID");
                    params.put("key_secret", "YOUR_KEY_SECRET");
                    params.put("mh_user_relation_info.s_zid", SPUtils.getString(HealthRecordsActivity.this, "userID", ""));
                    // Requests the first page, at most 10 entries.
                    params.put("page_num","0");
                    params.put("page_count", "10");
                    MyOkHttp.get().post(HealthRecordsActivity.this,ConstantsUtils.FAIMLY,params, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String response) {
                            // The reply is parsed with no key check before the popup is built from
                            // it.
                            chengyuanBean = JSONObject.parseObject(response.toString(), ChengyuanBean.class);
                                View view1 = getLayoutInflater().inflate(R.layout.popupwinsow_layout, null);
                                RecyclerView recyclerView = (RecyclerView) view1.findViewById(R.id.popupwindow);
                                RelativeLayout rl_my = (RelativeLayout) view1.findViewById(R.id.rl_my);
                                SimpleDraweeView sdv_tu = (SimpleDraweeView) view1.findViewById(R.id.popupwindow_icon);
                                // The top row shows the viewer's own stored avatar rather than the
                                // one currently displayed.
                                sdv_tu.setImageURI(Uri.parse(SPUtils.getString(HealthRecordsActivity.this,"userImg","")));
                                rl_my.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The own row resets the selection to the stored userID
                                        // and passes an empty name. The page is labelled as the
                                        // viewer's own only if the returned mobile matches the
                                        // stored "mobile".
                                        positions = SPUtils.getString(HealthRecordsActivity.this,"userID","");
                                        type = "我";
                                        getData(SPUtils.getString(HealthRecordsActivity.this,"userID",""),"");
                                    }
                                });
                                LinearLayoutManager layoutManager = new LinearLayoutManager(HealthRecordsActivity.this);
                                recyclerView.setLayoutManager(layoutManager);
                                PopupWindowAdapter adapter = new PopupWindowAdapter(HealthRecordsActivity.this,chengyuanBean);
                                recyclerView.setAdapter(adapter.setOnItemClickListener(HealthRecordsActivity.this));
                                // 200 is in pixels, so the popup's width changes with screen
                                // density.
                                window = new PopupWindow(view1,200,ViewGroup.LayoutParams.WRAP_CONTENT);
                                // A fully transparent background lets the popup draw only its own
                                // layout. Together with focusable and outside-touchable, this lets
                                // a touch outside or the back key dismiss it.
                                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
                                window.setFocusable(true);
                                window.setOutsideTouchable(true);
                                window.update();
                                // Anchored below the avatar and moved down 20 pixels.
                                window.showAsDropDown(user_icon, 0, 20);



                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            SendErrorMessage.sendMessage(HealthRecordsActivity.this, error_msg + statusCode, ConstantsUtils.FAIMLY, params);
                            Log.e("TAG", error_msg.toString());
                        }
                    });

            }
        }
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // The position indexes the same chengyuanBean list that was given to the adapter. The
        // row's r_zid becomes the shown id, and its relation name becomes the label.
        positions = chengyuanBean.getList().get(position).getR_zid();
        type = chengyuanBean.getList().get(position).getRelation_name();
        getData(chengyuanBean.getList().get(position).getR_zid(),chengyuanBean.getList().get(position).getRelation_name());
    }
    /**
     * Runs only from popup rows, which have set window by the time the reply arrives. It fills the
     * same views as the one-argument load, adds the title and friend label, and clears the ID
     * field when the number is too short.
     */
    public void getData(final String userid, final String name){
        params = new HashMap<String,String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info",userid);
        MyOkHttp.get().post(HealthRecordsActivity.this, ConstantsUtils.HEALTHYTESTING, params, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                // Closes the popup as soon as any successful reply arrives, before the reply is
                // checked.
                window.dismiss();
                JSONObject response1 = JSON.parseObject(response.toString());
                int key = response1.getIntValue("key");
                String success = response1.getString("success");
                // Proceeds when key is 0 or when the "success" text is anything but "none". A
                // reply meeting either test is parsed and displayed.
                if(key==0||!success.equals("none")){
                bean = JSONObject.parseObject(response, TestingBean.class);
                //健康分
                String s = String.valueOf(bean.getList().getGradeAll());
                if(s!=null) {
                    double healthCount1 = bean.getList().getGradeAll();
                    // Same rule as the one-argument load: 85.0 shows as "85", and 85.46 shows as
                    // "85.5".
                    if (healthCount1 % 1.0 == 0) {
                        healthCount.setText((long) healthCount1 + "");
                    } else {
                        DecimalFormat df = new DecimalFormat("#0.0");//保留一位小数
                        String score = df.format(healthCount1);
                        healthCount.setText(score);
                    }
                    healthCount.postInvalidate();
                }
                // The viewer's own record is recognised by the returned mobile matching the stored
                // "mobile" preference, not by id. Any other record gets the passed name.
                if(bean.getList().getUser().getMobile().equals(SPUtils.getString(HealthRecordsActivity.this,"mobile",""))){
                    time_jiance.setText("我的健康档案");
                    time_jiance.postInvalidate();
                    frandName.setText("我");
                    frandName.postInvalidate();
                }else {
                    time_jiance.setText(name + "的健康档案");
                    time_jiance.postInvalidate();
                    frandName.setText(name);
                    frandName.postInvalidate();
                }
                //用户等级
                user_level.setText(bean.getList().getUser().getLevel_id());
                //用户姓名
                if(!StringUtils.isEmpty(bean.getList().getUser().getReal_name())&&!bean.getList().getUser().getReal_name().equals("null")){
                    user_name.setText(bean.getList().getUser().getReal_name());
                }
                else {
                    user_name.setText("新零售会员");
                }
                user_name.postInvalidate();
                //性别
                tv_user_sex.setText(bean.getList().getUser().getSex());
                tv_user_sex.postInvalidate();
                //用户等级
                user_level.postInvalidate();
                //用户的手机号码
                if(!TextUtils.isEmpty(bean.getList().getUser().getMobile())&&bean.getList().getUser().getMobile().length()>6){
                    // Same masking as the one-argument load: indices 3–6 are starred, so
                    // "12345678901" becomes "123****8901".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < bean.getList().getUser().getMobile().length(); i++) {
                        char curChr = bean.getList().getUser().getMobile().charAt(i);
                        if(i >= 3 && i <= 6) {
                            sb.append('*');
                        } else {
                            sb.append(curChr);
                        }
                    }
                    tv_user_tel.setText(sb.toString());
                    tv_user_tel.postInvalidate();
                }

                //用户头像
                // As in the one-argument load.
                showAvatar(bean.getList().getUser().getFace_img());
                user_icon.postInvalidate();
                user_icon_sv.postInvalidate();

                //用户身份证号码
                if(!TextUtils.isEmpty(bean.getList().getUser().getId_no())&&bean.getList().getUser().getId_no().length()>13){
                    // Indices 3–13 are starred. The else branch blanks the field, so a previous
                    // person's number is not left on screen.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < bean.getList().getUser().getId_no().length(); i++) {
                        char curChr = bean.getList().getUser().getId_no().charAt(i);
                        if(i >= 3 && i <= 13) {
                            sb.append('*');
                        } else {
                            sb.append(curChr);
                        }
                    }
                    tv_user_IDCard.setText(sb.toString());
                    tv_user_IDCard.postInvalidate();
                }else {
                    tv_user_IDCard.setText("");
                    tv_user_IDCard.postInvalidate();
                }
            }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(HealthRecordsActivity.this, error_msg + statusCode, ConstantsUtils.HEALTHYTESTING, params);
                Log.e("TAG", error_msg.toString());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed with the activity, so it is not left attached to a destroyed
        // window. It is null if the avatar was never tapped.
        if(window!=null) {
            window.dismiss();
        }
    }
}
