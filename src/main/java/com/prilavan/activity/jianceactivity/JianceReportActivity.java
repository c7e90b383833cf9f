/*
 * Shows the most recent reading of one kind of health measurement and lets the user switch to a
 * family member's reading. onCreate reads the "type" extra, and switchType maps it to a
 * MeasureType string kept in type_into. getdata then posts that type with a mobile number, and the
 * success callback parses the body into a TestingBean. setData fills the labels through a branch
 * chosen by type_into. Tapping the avatar fetches the family list into a popup, and picking a row
 * repeats the request with that person's mobile. The hardware back key opens the measuring screen
 * that matches type_into before closing this one.
 */
package com.prilavan.activity.jianceactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.adapter.PopupWindowAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.model.TestingBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the adapter's callback, so taps on family rows in the popup land in
 * onItemClickListener.
 */
public class JianceReportActivity extends AppCompatActivity implements PopupWindowAdapter.PopupWindowAdapterCallBack {
    /**
     * The annotated fields are written by JianceReportActivity$$ViewBinder when ButterKnife.bind
     * runs. They must stay non-private for it to reach them.
     */
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.user_icons)
    SimpleDraweeView user_icons;
    @Bind(R.id.tv_baogao)
    TextView tv_baogao;
    @Bind(R.id.tv_time_set)
    TextView tv_time_set;
    @Bind(R.id.tv_result_set)
    TextView tv_result_set;
    @Bind(R.id.tv_numerical_set)
    TextView tv_numerical_set;
    @Bind(R.id.tv_numerical_set1)
    TextView tv_numerical_set1;
    @Bind(R.id.tv_normalArea_set)
    TextView tv_normalArea_set;
    @Bind(R.id.tv_normalArea_set1)
    TextView tv_normalArea_set1;
    @Bind(R.id.tv_advice_set)
    TextView tv_advice_set;
    @Bind(R.id.jiance_numerical1)
    RelativeLayout jiance_numerical1;
    @Bind(R.id.jiance_normalArea1)
    RelativeLayout jiance_normalArea1;
    @Bind(R.id.jiance_numerical2)
    RelativeLayout jiance_numerical2;
    @Bind(R.id.tv_numerical_set2)
    TextView tv_numerical_set2;
    @Bind(R.id.jiance_result1)
    RelativeLayout jiance_result1;
    @Bind(R.id.jiance_result2)
    RelativeLayout jiance_result2;
    @Bind(R.id.tv_result_set1)
    TextView tv_result_set1;
    @Bind(R.id.tv_result_set2)
    TextView tv_result_set2;
    @Bind(R.id.jiance_normalArea2)
    RelativeLayout jiance_normalArea2;
    @Bind(R.id.tv_normalArea_set2)
    TextView tv_normalArea_set2;
    /**
     * Raw "type" extra, expected to be one of the digits "0" to "8".
     */
    private String type;

    /**
     * MeasureType chosen by switchType. It is sent to the server, picks the setData branch and
     * picks the screen onKeyDown returns to, so all three must agree on the same TYPE_ constants.
     */
    private String type_into;
    /**
     * Each request builds a fresh map and stores it here. The failure handlers pass this field to
     * SendErrorMessage along with the endpoint.
     */
    private Map<String, String> params;
    /**
     * Family list from the latest avatar tap. onItemClickListener indexes it by adapter position,
     * so it must be the same object the adapter was built from.
     */
    private ChengyuanBean chengyuanBean;
    /**
     * Latest parsed report. The success callbacks assign it before calling setData(Onebean), so
     * inside setData it is the same object as the parameter.
     */
    private TestingBean Onebean;
    /**
     * Each value is sent as the MeasureType parameter and compared with equals against type_into,
     * so the strings must match what the server expects exactly.
     */
    public static final String TYPE_MINFAT = "MinFat";//人体成分
    public static final String TYPE_BO = "Bo";//血氧
    public static final String TYPE_BLOODPRESSURE = "BloodPressure";//血压
    public static final String TYPE_CHOL = "Chol";//胆固醇
    public static final String TYPE_PEECG = "PEEcg";//心电
    public static final String TYPE_TEMPERATURE = "Temperature";//体温
    public static final String TYPE_BLOODSUGAR = "BloodSugar";//血糖
    public static final String TYPE_UA = "Ua";//尿酸
    public static final String TYPE_WHR = "Whr";//腰臀比
    /**
     * Family popup from the most recent avatar tap. It is null until the first family request
     * succeeds, and it is dismissed by a row click.
     */
    private PopupWindow window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here. setContentView comes before bind so the views exist. switchType
        // comes before getdata because the request carries type_into. setListener comes after bind
        // because it uses the bound views. The report itself appears later, when the asynchronous
        // response arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiance_report);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        switchType();
        getdata();
        setListener();
    }

    /**
     * Precondition: the intent carries a "type" extra, because type is dereferenced at once.
     * Example: "5" gives "BloodPressure". Any value outside "0" to "8" leaves type_into as it was,
     * which is null on the first call. The result is also stored in the field, and onCreate
     * ignores the return value.
     */
    public String switchType() {
        if (type.equals("0")) {
            type_into = TYPE_MINFAT;
        } else if (type.equals("1")) {
            type_into = TYPE_TEMPERATURE;
        } else if (type.equals("2")) {
            type_into = TYPE_WHR;
        } else if (type.equals("3")) {
            type_into = TYPE_BO;
        } else if (type.equals("4")) {
            type_into = TYPE_PEECG;
        } else if (type.equals("5")) {
            type_into = TYPE_BLOODPRESSURE;
        } else if (type.equals("6")) {
            type_into = TYPE_UA;
        } else if (type.equals("7")) {
            type_into = TYPE_CHOL;
        } else if (type.equals("8")) {
            type_into = TYPE_BLOODSUGAR;
        }
        return type_into;
    }

    /**
     * 请求数据
     */
    public void getdata() {
        // Builds the request from the stored mobile and the current type_into, then posts it to
        // SINGLETESTINGRECENT. The answer comes back through the handler below rather than as a
        // return value.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The mobile comes from shared preferences and falls back to "" when none is stored, so
        // the logged-in user's own report loads first.
        params.put("mobile", SPUtils.getString(this, "mobile", ""));
        params.put("MeasureType", type_into);
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTINGRECENT, params, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                // The status code is not checked here, and the whole body is parsed into a
                // TestingBean with fastjson. Onebean is assigned first because setData reads some
                // values through the field.
                Onebean = JSONObject.parseObject(response.toString(), TestingBean.class);
                setData(Onebean);
            }

            @Override
            public void onFailure(int statusCode, String response) {
                // The error text is the body followed directly by the status code. For example, a
                // body of "error" with status 500 is sent as "error500", together with the
                // endpoint and the params field.
                SendErrorMessage.sendMessage(JianceReportActivity.this, response + statusCode, ConstantsUtils.SINGLETESTINGRECENT, params);

            }
        });

    }

    /**
     * 请求数据
     */
    public void getdata(String mobile) {
        // Sends the same request as getdata(), but the mobile parameter takes the given value:
        // the chosen member's mobile, or the stored one for the "self" row.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", type_into);
        // Uses the same handlers as getdata(), so a successful answer goes through setData and
        // overwrites the labels with the new person's reading.
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTINGRECENT, params, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                Onebean = JSONObject.parseObject(response.toString(), TestingBean.class);
                setData(Onebean);
            }

            @Override
            public void onFailure(int statusCode, String response) {
                SendErrorMessage.sendMessage(JianceReportActivity.this, response + statusCode, ConstantsUtils.SINGLETESTINGRECENT, params);

            }
        });

    }

    /**
     * 获取数据，设置数据
     */
    public void setData(TestingBean testingBean) {
        // Only the first entry of dataList is shown in every branch. With no reading of this
        // type the screen keeps what it shows and says so. Rows are only ever set to VISIBLE
        // here, never hidden.
        if (testingBean.getList().getDataList() == null || testingBean.getList().getDataList().size() == 0) {
            Toast.makeText(this, "暂无检测数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // The branch is picked by type_into alone, not by which objects the response happens to
        // contain. Each branch reads only its own measurement object from the first entry.
        if (type_into.equals(TYPE_MINFAT)) {
            // Body composition is the only type that shows three metrics. It opens result, value
            // and range rows 1 and 2 for fat rate and basic metabolism, while row 0 holds BMI.
            jiance_result1.setVisibility(View.VISIBLE);
            jiance_result2.setVisibility(View.VISIBLE);
            jiance_numerical1.setVisibility(View.VISIBLE);
            jiance_numerical2.setVisibility(View.VISIBLE);
            jiance_normalArea1.setVisibility(View.VISIBLE);
            jiance_normalArea2.setVisibility(View.VISIBLE);
            // A null face image leaves the avatar as it was. Every branch repeats this check
            // before reading its own data.
            if (testingBean.getList().getUser().getFace_img() != null) {
                Uri uri = Uri.parse(testingBean.getList().getUser().getFace_img());
                user_icons.setImageURI(uri);
            }
            user_icons.invalidate();
            tv_baogao.setText("您的人体成分检测报告");
            tv_baogao.invalidate();
            tv_time_set.setText(testingBean.getList().getDataList().get(0).getMeasureTime());
            tv_time_set.invalidate();
            // A return_state of exactly "0" colours the BMI row with app_lan. Any other string,
            // such as "1" or "-1", turns all three labels of that row red.
            if (testingBean.getList().getDataList().get(0).getBMI().getReturn_state().equals("0")) {
                tv_result_set.setTextColor(getResources().getColor(R.color.app_lan));
                tv_numerical_set.setTextColor(getResources().getColor(R.color.app_lan));
                tv_normalArea_set.setTextColor(getResources().getColor(R.color.app_lan));
            } else {
                tv_result_set.setTextColor(Color.parseColor("#ff0000"));
                tv_numerical_set.setTextColor(Color.parseColor("#ff0000"));
                tv_normalArea_set.setTextColor(Color.parseColor("#ff0000"));
            }
            // Reads through Onebean instead of the testingBean parameter. The two are the same
            // object in both callers, so the fat rate row is judged on the same reading.
            if (Onebean.getList().getDataList().get(0).getFatRate().getReturn_state().equals("0")) {
                tv_result_set1.setTextColor(getResources().getColor(R.color.app_lan));
                tv_numerical_set1.setTextColor(getResources().getColor(R.color.app_lan));
                tv_normalArea_set1.setTextColor(getResources().getColor(R.color.app_lan));
            } else {
                tv_result_set1.setTextColor(Color.parseColor("#ff0000"));
                tv_numerical_set1.setTextColor(Color.parseColor("#ff0000"));
                tv_normalArea_set1.setTextColor(Color.parseColor("#ff0000"));
            }
            if (Onebean.getList().getDataList().get(0).getBasicMetabolism().getReturn_state().equals("0")) {
                tv_result_set2.setTextColor(getResources().getColor(R.color.app_lan));
                tv_numerical_set2.setTextColor(getResources().getColor(R.color.app_lan));
                tv_normalArea_set2.setTextColor(getResources().getColor(R.color.app_lan));
            } else {
                tv_result_set2.setTextColor(Color.parseColor("#ff0000"));
                tv_numerical_set2.setTextColor(Color.parseColor("#ff0000"));
                tv_normalArea_set2.setTextColor(Color.parseColor("#ff0000"));
            }
            tv_result_set.setText(testingBean.getList().getDataList().get(0).getBMI().getReturn_name());
            tv_result_set.invalidate();
            tv_result_set1.setText(testingBean.getList().getDataList().get(0).getFatRate().getReturn_name());
            tv_result_set1.invalidate();
            tv_result_set2.setText(testingBean.getList().getDataList().get(0).getBasicMetabolism().getReturn_name());
            tv_result_set2.invalidate();
            // Labels are joined to values with no separator. A BMI of "22.5" shows as "BMI22.5",
            // and the normal ranges on the following lines are built the same way.
            tv_numerical_set.setText("BMI" + testingBean.getList().getDataList().get(0).getBMI().getBMI());
            tv_numerical_set.invalidate();
            tv_numerical_set1.setText("脂肪率" + testingBean.getList().getDataList().get(0).getFatRate().getFatRate());
            tv_numerical_set1.invalidate();
            tv_numerical_set2.setText("基础代谢" + testingBean.getList().getDataList().get(0).getBasicMetabolism().getBasicMetabolism());
            tv_numerical_set2.invalidate();
            tv_normalArea_set.setText("BMI" + testingBean.getList().getDataList().get(0).getBMI().getNormal_range());
            tv_normalArea_set.invalidate();
            tv_normalArea_set1.setText("脂肪率" + testingBean.getList().getDataList().get(0).getFatRate().getNormal_range());
            tv_normalArea_set1.invalidate();
            tv_normalArea_set2.setText("基础代谢" + testingBean.getList().getDataList().get(0).getBasicMetabolism().getNormal_range());
            tv_normalArea_set2.invalidate();
            // The advice text joins the three descriptions back to back, in the order BMI, fat
            // rate, basic metabolism.
            tv_advice_set.setText(testingBean.getList().getDataList().get(0).getBMI().getDetail_bewrite() + testingBean.getList().getDataList().get(0).getFatRate().getDetail_bewrite() + testingBean.getList().getDataList().get(0).getBasicMetabolism().getDetail_bewrite());
            tv_advice_set.invalidate();
        } else if (type_into.equals(TYPE_TEMPERATURE)) {
            // Temperature uses only row 0. The value gets "℃" with no space, while the range gets
            // " ℃" with a leading space; the other single-row types below follow the same pattern.
            if (testingBean.getList().getUser().getFace_img() != null) {
                Uri uri = Uri.parse(testingBean.getList().getUser().getFace_img());
                user_icons.setImageURI(uri);
            }
            user_icons.invalidate();
            tv_baogao.setText("您的体温检测报告");
            tv_baogao.invalidate();
            tv_time_set.setText(testingBean.getList().getDataList().get(0).getMeasureTime());
            tv_time_set.invalidate();
            tv_result_set.setText(testingBean.getList().getDataList().get(0).getTemperature().getReturn_name());
            tv_result_set.invalidate();
            tv_numerical_set.setText(testingBean.getList().getDataList().get(0).getTemperature().getTemperature() + "℃");
            tv_numerical_set.invalidate();
            tv_normalArea_set.setText(testingBean.getList().getDataList().get(0).getTemperature().getNormal_range() + " ℃");
            tv_normalArea_set.invalidate();
            tv_advice_set.setText(testingBean.getList().getDataList().get(0).getTemperature().getDetail_bewrite());
            tv_advice_set.invalidate();
        } else if (type_into.equals(TYPE_WHR)) {
            if (testingBean.getList().getUser().getFace_img() != null) {
                Uri uri = Uri.parse(testingBean.getList().getUser().getFace_img());
                user_icons.setImageURI(uri);
            }
            tv_baogao.setText("您的腰臀比检测报告");
            tv_baogao.invalidate();
            tv_time_set.setText(testingBean.getList().getDataList().get(0).getMeasureTime());
            tv_time_set.invalidate();
            tv_result_set.setText(testingBean.getList().getDataList().get(0).getWhr().getReturn_name());
            tv_result_set.invalidate();
            // Adding "" turns the ratio into a String, so the CharSequence overload of setText is
            // used whatever type getWhr returns. No unit is appended for this type.
            tv_numerical_set.setText(testingBean.getList().getDataList().get(0).getWhr().getWhr() + "");
            tv_numerical_set.invalidate();
            tv_normalArea_set.setText(testingBean.getList().getDataList().get(0).getWhr().getNormal_range());
            tv_normalArea_set.invalidate();
            tv_advice_set.setText(testingBean.getList().getDataList().get(0).getWhr().getDetail_bewrite());
            tv_advice_set.invalidate();
        } else if (type_into.equals(TYPE_BO)) {
            if (testingBean.getList().getUser().getFace_img() != null) {
                Uri uri = Uri.parse(testingBean.getList().getUser().getFace_img());
                user_icons.setImageURI(uri);
            }
            tv_baogao.setText("您的血氧检测报告");
            tv_baogao.invalidate();
            tv_time_set.setText(testingBean.getList().getDataList().get(0).getMeasureTime());
            tv_time_set.invalidate();
            tv_result_set.setText(testingBean.getList().getDataList().get(0).getBo().getReturn_name());
            tv_result_set.invalidate();
            // Blood oxygen is shown as a percentage, from getOxygen.
            tv_numerical_set.setText(testingBean.getList().getDataList().get(0).getBo().getOxygen() + "%");
            tv_numerical_set.invalidate();
            tv_normalArea_set.setText(testingBean.getList().getDataList().get(0).getBo().getNormal_range() + " %");
            tv_normalArea_set.invalidate();
            tv_advice_set.setText(testingBean.getList().getDataList().get(0).getBo().getDetail_bewrite());
            tv_advice_set.invalidate();
        } else if (type_into.equals(TYPE_PEECG)) {
            if (testingBean.getList().getUser().getFace_img() != null) {
                Uri uri = Uri.parse(testingBean.getList().getUser().getFace_img());
                user_icons.setImageURI(uri);
            }
            tv_baogao.setText("您的心电检测报告");
            tv_baogao.invalidate();
            tv_time_set.setText(testingBean.getList().getDataList().get(0).getMeasureTime());
            tv_time_set.invalidate();
            tv_result_set.setText(testingBean.getList().getDataList().get(0).getEcg().getReturn_name());
            tv_result_set.invalidate();
            // For ECG, the value shown is the heart rate in bpm, not the ECG trace itself.
            tv_numerical_set.setText(testingBean.getList().getDataList().get(0).getEcg().getHr() + "bpm");
            tv_numerical_set.invalidate();
            tv_normalArea_set.setText(testingBean.getList().getDataList().get(0).getEcg().getNormal_range() + " bpm");
            tv_normalArea_set.invalidate();
            tv_advice_set.setText(testingBean.getList().getDataList().get(0).getEcg().getDetail_bewrite());
            tv_advice_set.invalidate();
        } else if (type_into.equals(TYPE_BLOODPRESSURE)) {
            if (testingBean.getList().getUser().getFace_img() != null) {
                Uri uri = Uri.parse(testingBean.getList().getUser().getFace_img());
                user_icons.setImageURI(uri);
            }
            // Blood pressure opens row 1 for the diastolic reading, while systolic stays in row 0.
            // The row 2 views are not touched in this branch.
            jiance_numerical1.setVisibility(View.VISIBLE);
            jiance_normalArea1.setVisibility(View.VISIBLE);
            tv_baogao.setText("您的血压检测报告");
            tv_baogao.invalidate();

            tv_time_set.setText(testingBean.getList().getDataList().get(0).getMeasureTime());
            tv_time_set.invalidate();
            // Each return_state must be integer text, or Integer.valueOf throws. Math.abs ranks
            // states by size, ignoring sign, so "-2" outranks "1".
            int high_state = Math.abs(Integer.valueOf(testingBean.getList()
                    .getDataList().get(0).getHighPressure().getReturn_state()));
            int low_state = Math.abs(Integer.valueOf(testingBean.getList()
                    .getDataList().get(0).getLowPressure().getReturn_state()));

            // The pressure with the larger state names the result. With high "0" and low "-1", 0 <
            // 1 and the low pressure's name is shown. With high "2" and low "-1", or with equal
            // states, the high pressure's name is shown.
            if (high_state > low_state) {
                tv_result_set.setText(testingBean.getList().getDataList().get(0).getHighPressure().getReturn_name());
                tv_result_set.invalidate();
            } else if (high_state < low_state) {
                tv_result_set.setText(testingBean.getList().getDataList().get(0).getLowPressure().getReturn_name());
                tv_result_set.invalidate();
            } else {
                tv_result_set.setText(testingBean.getList().getDataList().get(0).getHighPressure().getReturn_name());
                tv_result_set.invalidate();
            }

            tv_numerical_set.setText("收缩压(高压)：" + testingBean.getList().getDataList().get(0).getHighPressure().getHighPressure() + "mmHg");
            tv_numerical_set.invalidate();
            tv_numerical_set1.setText("舒张压(低压)：" + testingBean.getList().getDataList().get(0).getLowPressure().getLowPressure() + "mmHg");
            tv_numerical_set1.invalidate();
            tv_normalArea_set.setText("收缩压(高压) " + testingBean.getList().getDataList().get(0).getHighPressure().getNormal_range() + " mmHg");
            tv_normalArea_set.invalidate();
            tv_normalArea_set1.setText("舒张压(低压) " + testingBean.getList().getDataList().get(0).getLowPressure().getNormal_range() + " mmHg");
            tv_normalArea_set1.invalidate();
            // The systolic description comes first, followed directly by the diastolic one.
            tv_advice_set.setText(testingBean.getList().getDataList().get(0).getHighPressure().getDetail_bewrite() + testingBean.getList().getDataList().get(0).getLowPressure().getDetail_bewrite());
            tv_advice_set.invalidate();
        } else if (type_into.equals(TYPE_UA)) {
            if (testingBean.getList().getUser().getFace_img() != null) {
                Uri uri = Uri.parse(testingBean.getList().getUser().getFace_img());
                user_icons.setImageURI(uri);
            }

            tv_baogao.setText("您的尿酸检测报告");
            tv_baogao.invalidate();
            tv_time_set.setText(testingBean.getList().getDataList().get(0).getMeasureTime());
            tv_time_set.invalidate();
            tv_result_set.setText(testingBean.getList().getDataList().get(0).getUa().getReturn_name());
            tv_result_set.invalidate();
            tv_numerical_set.setText(testingBean.getList().getDataList().get(0).getUa().getUa() + "mmol/L");
            tv_numerical_set.invalidate();
            tv_normalArea_set.setText(testingBean.getList().getDataList().get(0).getUa().getNormal_range() + " mmol/L");
            tv_normalArea_set.invalidate();
            tv_advice_set.setText(testingBean.getList().getDataList().get(0).getUa().getDetail_bewrite());
            tv_advice_set.invalidate();
        } else if (type_into.equals(TYPE_CHOL)) {
            if (testingBean.getList().getUser().getFace_img() != null) {
                Uri uri = Uri.parse(testingBean.getList().getUser().getFace_img());
                user_icons.setImageURI(uri);
            }
            tv_baogao.setText("您的胆固醇检测报告");
            tv_baogao.invalidate();
            tv_time_set.setText(testingBean.getList().getDataList().get(0).getMeasureTime());
            tv_time_set.invalidate();
            tv_result_set.setText(testingBean.getList().getDataList().get(0).getChol().getReturn_name());
            tv_result_set.invalidate();
            tv_numerical_set.setText(testingBean.getList().getDataList().get(0).getChol().getChol() + "mmol/L");
            tv_numerical_set.invalidate();
            tv_normalArea_set.setText(testingBean.getList().getDataList().get(0).getChol().getNormal_range() + " mmol/L");
            tv_normalArea_set.invalidate();
            tv_advice_set.setText(testingBean.getList().getDataList().get(0).getChol().getDetail_bewrite());
            tv_advice_set.invalidate();
        } else if (type_into.equals(TYPE_BLOODSUGAR)) {
            if (testingBean.getList().getUser().getFace_img() != null) {
                Uri uri = Uri.parse(testingBean.getList().getUser().getFace_img());
                user_icons.setImageURI(uri);
            }
            tv_baogao.setText("您的血糖检测报告");
            tv_baogao.invalidate();
            tv_time_set.setText(testingBean.getList().getDataList().get(0).getMeasureTime());
            tv_time_set.invalidate();
            tv_result_set.setText(testingBean.getList().getDataList().get(0).getBloodSugar().getReturn_name());
            tv_result_set.invalidate();
            tv_numerical_set.setText(testingBean.getList().getDataList().get(0).getBloodSugar().getBloodSugar() + "mmol/L");
            tv_numerical_set.invalidate();
            tv_normalArea_set.setText(testingBean.getList().getDataList().get(0).getBloodSugar().getNormal_range() + " mmol/L");
            tv_normalArea_set.invalidate();
            tv_advice_set.setText(testingBean.getList().getDataList().get(0).getBloodSugar().getDetail_bewrite());
            tv_advice_set.invalidate();
        }
    }

    /**
     * 设置点击监听
     */
    public void setListener() {
        // Both views get their own MyClickListener instance, which then decides what to do from
        // the view's id.
        btnBack.setOnClickListener(new MyClickListener());
        user_icons.setOnClickListener(new MyClickListener());
    }

    /**
     * Callback from PopupWindowAdapter rows: reloads with the chosen member's mobile, then closes
     * the popup.
     */
    @Override
    public void onItemClickListener(View v, int position) {
        // The position indexes chengyuanBean's list. This lines up because the adapter was built
        // from that same bean, so the position taken from the adapter picks the matching member.
        getdata(chengyuanBean.getList().get(position).getMobile());
        window.dismiss();
    }

    /**
     * The on-screen back button only finishes this activity. The matching measuring screen is
     * opened only by the hardware back key in onKeyDown.
     */
    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBack:
                    JianceReportActivity.this.finish();
                    break;
                case R.id.user_icons:
                    // The family request uses the stored "userID" and asks for page 0 with 10
                    // entries per page.
                    params = new HashMap<>();
                    params.put("key_id", "YOUR_KEY_ID");
                    params.put("key_secret", "YOUR_KEY_SECRET");
                    params.put("mh_user_relation_info.s_zid", SPUtils.getString(JianceReportActivity.this, "userID", ""));
                    params.put("page_num", "0");
                    params.put("page_count", "10");
                    MyOkHttp.get().post(JianceReportActivity.this, ConstantsUtils.FAIMLY, params, new RawResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, String response) {
                            SendErrorMessage.sendMessage(JianceReportActivity.this, response + statusCode, ConstantsUtils.FAIMLY, params);
                        }

                        @Override
                        public void onSuccess(int statusCode, String response) {

                            // Each successful answer inflates a new popup and replaces window.
                            // After a second tap, window refers to the newest popup only.
                            chengyuanBean = JSONObject.parseObject(response.toString(), ChengyuanBean.class);
                            View view = getLayoutInflater().inflate(R.layout.popupwinsow_layout, null);

                            RecyclerView popupwindow_rv = (RecyclerView) view.findViewById(R.id.popupwindow);
                            //自己
                            RelativeLayout popupwindow_my = (RelativeLayout) view.findViewById(R.id.rl_my);
                            ImageView popupwindow_icon = (ImageView) view.findViewById(R.id.popupwindow_icon);
                            TextView popupwindow_name = (TextView) view.findViewById(R.id.popupwindow_name);
                            // The "self" row is filled from stored preferences rather than from
                            // the family list, so it appears even when the list is empty.
                            Uri iconuri = Uri.parse(SPUtils.getString(JianceReportActivity.this, "userImg", ""));
                            popupwindow_icon.setImageURI(iconuri);
                            popupwindow_name.setText(SPUtils.getString(JianceReportActivity.this, "userName", ""));

                            // Choosing yourself reloads with the stored mobile, then closes this
                            // popup through the window field.
                            popupwindow_my.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getdata(SPUtils.getString(JianceReportActivity.this, "mobile", ""));
                                    window.dismiss();
                                }
                            });

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(JianceReportActivity.this);
                            popupwindow_rv.setLayoutManager(linearLayoutManager);
                            //创建适配器
                            PopupWindowAdapter popupWindowAdapter = new PopupWindowAdapter(JianceReportActivity.this, chengyuanBean);
                            //设置条目点击监听
                            popupWindowAdapter.setOnItemClickListener(JianceReportActivity.this);
                            popupwindow_rv.setAdapter(popupWindowAdapter);

                            // 创建一个窗口, 参数分别为View, 宽, 高
                            window = new PopupWindow(view, 200, WindowManager.LayoutParams.WRAP_CONTENT);
                            //设置背景颜色
                            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                            // 设置具有获取焦点的能力
                            window.setFocusable(true);
                            // 设置点击窗口外边窗口消失
                            window.setOutsideTouchable(true);
                            // The popup opens just under the avatar, moved 20 pixels down.
                            window.update();
                            window.showAsDropDown(user_icons, 0, 20);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 makes a held-down back key act only on its first event, so the
        // measuring screen is started once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // No branch matches a type_into outside the nine constants. In that case the method
            // falls straight through to the default handling.
            if (type_into.equals(TYPE_MINFAT)) {
                startActivity(new Intent(this, MinFatJianceActivity.class));
                finish();
            } else if (type_into.equals(TYPE_TEMPERATURE)) {
                startActivity(new Intent(this, TiwenJianceActivity.class));
                finish();
            } else if (type_into.equals(TYPE_WHR)) {
                startActivity(new Intent(this, YaotunbiJianceActivity.class));
                finish();
            } else if (type_into.equals(TYPE_BO)) {
                startActivity(new Intent(this, XueYangJianceActivity.class));
                finish();
            } else if (type_into.equals(TYPE_PEECG)) {
                startActivity(new Intent(this, XindianJianceActivity.class));
                finish();
            } else if (type_into.equals(TYPE_UA)) {
                startActivity(new Intent(this, UaJianceActivity.class));
                finish();
            } else if (type_into.equals(TYPE_CHOL)) {
                startActivity(new Intent(this, DanguchunJianceActivity.class));
                finish();
            } else if (type_into.equals(TYPE_BLOODSUGAR)) {
                startActivity(new Intent(this, XueTangJianceActivity.class));
                finish();
            } else if (type_into.equals(TYPE_BLOODPRESSURE)) {
                startActivity(new Intent(this, XueYaJianceActivity.class));
                finish();
            }
        }
        // Super is called in every case, so the default back handling still runs after the
        // branches above.
        return super.onKeyDown(keyCode, event);
    }
}
