/*
 * Shows one person's health-check summary: a score, name, level, avatar, a list of measurement
 * results and a text naming each reading flagged as abnormal. onCreate reads the id, type and tag
 * extras, sets the label and calls getData. getData posts the id to the testing endpoint, parses
 * the reply into a TestingBean, drops Height and Weight entries and hands the rest to
 * HealthRecordsAdapter in the RecyclerView. Tapping the avatar posts to the family endpoint and
 * shows a PopupWindow of members; picking one, or the 我 row, opens HealthRecordsActivity and
 * finishes this screen, as the back button does. The window field is shared by the popup code,
 * getData(info, relationName) and onDestroy.
 */
package com.prilavan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.HealthRecordsAdapter;
import com.prilavan.adapter.PopupWindowAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.model.TestingBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.PicassoRoundTransform;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 体检记录详情
 */
public class HealthRecordsDetailsActivity extends AppCompatActivity implements PopupWindowAdapter.PopupWindowAdapterCallBack {

    /**
     * Holds the map of the latest member or family request. The onFailure handlers report this
     * field rather than a local copy, so each new request replaces what a later failure report
     * sends.
     */
    private Map<String, String> params;
    /**
     * Holds the member popup built in the family response. It stays null until the first
     * successful avatar tap and is set to null again in onDestroy.
     */
    private PopupWindow window;
    /**
     * Holds the family list from the last family response. onItemClickListener indexes into it by
     * adapter position, which works because the popup rows are only created after this field is
     * set.
     */
    private ChengyuanBean chengyuanBean;
    /**
     * Holds the id extra. It is sent as info by getData() and passed back as the position extra by
     * the back button.
     */
    private String positions;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    ImageView center_content;
    @Bind(R.id.user_icons)
    ImageView user_icons;
    @Bind(R.id.user_icon_svs)
    ImageView user_icon_svs;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.user_level)
    TextView user_level;
    @Bind(R.id.healthCount)
    TextView healthCount;
    @Bind(R.id.details_jiance)
    RecyclerView details_jiance;
    @Bind(R.id.xiahua)
    RelativeLayout xiahua;
    /**
     * Holds the latest parsed testing response. Its data list is edited in place, with Height and
     * Weight removed, before any adapter sees it.
     */
    private TestingBean bean;
    /**
     * Created on the first load that has entries. getData(info, relationName) reuses it through
     * setData after that, instead of replacing the RecyclerView adapter.
     */
    private HealthRecordsAdapter adatper;
    @Bind(R.id.healthy_question)
    TextView healthy_question;
    @Bind(R.id.healthy_question_title)
    TextView healthy_question_title;
    /**
     * Holds the type extra, shown as the label for another person and passed back by the back
     * button. A member load replaces it with that member's real name.
     */
    private String type;
    @Bind(R.id.frandName)
    TextView frandName;
    /**
     * Holds the tag extra. The value "1" selects the community label; any other value falls
     * through to the own-or-other check.
     */
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_records_details);
        ButterKnife.bind(this);
        // The extras are read before getData runs because the request sends positions as its info
        // parameter.
        positions = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        tag = getIntent().getStringExtra("tag");
        // tag is dereferenced directly, so the extra must be present. When positions equals the
        // stored userID, frandName keeps whatever text the layout gave it. When it differs, the
        // type extra is shown instead.
        if (tag.equals("1")) {
            frandName.setText("社区成员");
        } else {
            if (!positions.equals(SPUtils.getString(HealthRecordsDetailsActivity.this, "userID", ""))) {
                frandName.setText(type);
            }
        }
        // The load is asynchronous. The score, names and list are filled in later by the response
        // handler, not before this method returns.
        getData();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back does not just pop the stack. It starts HealthRecordsActivity again with the
                // same type and id and tag "0", then finishes this screen.
                Intent intent = new Intent(HealthRecordsDetailsActivity.this, HealthRecordsActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("position", positions);
                intent.putExtra("tag", "0");
                startActivity(intent);
                finish();
            }
        });
        setListener();
    }

    //设置监听
    public void setListener() {
        // Only the large avatar opens the member popup; user_icon_svs gets no listener.
        user_icons.setOnClickListener(new MyOnClickListener());
    }

    @Override
    public void onItemClickListener(View view, int position) {
        Intent intent = new Intent(this, HealthRecordsActivity.class);
        intent.putExtra("type", chengyuanBean.getList().get(position).getRelation_name());
        intent.putExtra("position", chengyuanBean.getList().get(position).getR_zid());
        intent.putExtra("tag", "0");
        startActivity(intent);
        finish();
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        // A popup that is still showing is dismissed first, so its window is not left attached
        // once the activity is gone.
        super.onDestroy();
        if (window != null)
            if (window.isShowing()) {
                window.dismiss();
            }
        window = null;

    }


    /**
     * Both avatars use the same round, 250 dp square image. The memory cache is neither read nor
     * written, so a changed face image is fetched again. A null URL leaves both views untouched.
     */
    private void showAvatar(String faceImg) {
        if (faceImg == null) {
            return;
        }
        Picasso.with(this).load(faceImg)
                .error(R.mipmap.touxiang_zhanwei)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .transform(new PicassoRoundTransform())
                .resize(PrilavanUtils.dip2px(this, 250), PrilavanUtils.dip2px(this, 250))
                .into(user_icon_svs);
        Picasso.with(this).load(faceImg)
                .error(R.mipmap.touxiang_zhanwei)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .transform(new PicassoRoundTransform())
                .resize(PrilavanUtils.dip2px(this, 250), PrilavanUtils.dip2px(this, 250))
                .into(user_icons);
    }

    /**
     * Loads the records for positions and fills the whole screen once: score, user fields, avatar,
     * advice text and a newly configured RecyclerView. Only a reply whose key field is 0 is shown.
     * Any other key leaves the layout as it is, and a failure is only logged.
     */
    public void getData() {
        final Map<String, String> paramsMyOKHttp = new HashMap<>();
        paramsMyOKHttp.put("key_id", "YOUR_KEY_ID");
        paramsMyOKHttp.put("key_secret", "YOUR_KEY_SECRET");
        paramsMyOKHttp.put("info", positions);
        MyOkHttp.get().post(this, ConstantsUtils.HEALTHYTESTING, paramsMyOKHttp, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonCode = JSON.parseObject(response.toString());
                int code = jsonCode.getIntValue("key");
                if (code == 0) {
                    bean = JSONObject.parseObject(response.toString(), TestingBean.class);
                    DecimalFormat df = new DecimalFormat("#0.0");
                    // A score of exactly 0 is shown as "0". Any other value goes through "#0.0",
                    // so 90 shows as "90.0" and 85.36 as "85.4".
                    if (bean.getList().getGradeAll() == 0) {
                        healthCount.setText("0");
                    } else {
                        healthCount.setText(df.format(bean.getList().getGradeAll()));
                    }
                    user_name.setText(bean.getList().getUser().getReal_name());
                    user_level.setText(bean.getList().getUser().getLevel_id());
                    showAvatar(bean.getList().getUser().getFace_img());
                    if (bean != null) {
                        if (bean.getList().getDataList().size() > 0) {
                            // Removing at i shifts the next entry into slot i, so i-- makes the
                            // loop test that slot again. Without it, adjacent Height and Weight
                            // entries would leave the second one in place. For example, [Height,
                            // Weight, Bo] ends as [Bo].
                            for (int i = 0; i < bean.getList().getDataList().size(); i++) {
                                if (bean.getList().getDataList().get(i).getMeasureType().equals("Height") || bean.getList().getDataList().get(i).getMeasureType().equals("Weight")) {
                                    bean.getList().getDataList().remove(i);
                                    i--;
                                }
                            }
                            // The buffer collects one segment of "label + return_name," for each
                            // sub-result whose return_state is not "0". MinFat can add up to three
                            // segments (BMI, 基础代谢, 脂肪率) and BloodPressure up to two. Each other
                            // known type adds at most one, and an unrecognised measure type adds
                            // none.
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < bean.getList().getDataList().size(); i++) {
                                if (bean.getList().getDataList().get(i).getMeasureType().equals("MinFat")) {
                                    if (!bean.getList().getDataList().get(i).getBMI().getReturn_state().equals("0")) {
                                        //拼接BMI
                                        buffer.append("BMI" + bean.getList().getDataList().get(i).getBMI().getReturn_name());
                                        buffer.append(",");
                                    }
                                    if (!bean.getList().getDataList().get(i).getBasicMetabolism().getReturn_state().equals("0")) {
                                        //拼接基础代谢
                                        buffer.append("基础代谢" + bean.getList().getDataList().get(i).getBasicMetabolism().getReturn_name());
                                        buffer.append(",");
                                    }
                                    if (!bean.getList().getDataList().get(i).getFatRate().getReturn_state().equals("0")) {
                                        //拼接脂肪率
                                        buffer.append("脂肪率" + bean.getList().getDataList().get(i).getFatRate().getReturn_name());
                                        buffer.append(",");
                                    }

                                } else if (bean.getList().getDataList().get(i).getMeasureType().equals("Temperature")) {
                                    if (!bean.getList().getDataList().get(i).getTemperature().getReturn_state().equals("0")) {
                                        //拼接体温
                                        buffer.append("体温" + bean.getList().getDataList().get(i).getTemperature().getReturn_name());
                                        buffer.append(",");
                                    }

                                } else if (bean.getList().getDataList().get(i).getMeasureType().equals("Chol")) {
                                    if (!bean.getList().getDataList().get(i).getChol().getReturn_state().equals("0")) {
                                        //拼接胆固醇
                                        buffer.append("胆固醇" + bean.getList().getDataList().get(i).getChol().getReturn_name());
                                        buffer.append(",");
                                    }

                                } else if (bean.getList().getDataList().get(i).getMeasureType().equals("Ua")) {
                                    if (!bean.getList().getDataList().get(i).getUa().getReturn_state().equals("0")) {
                                        //拼接尿酸
                                        buffer.append("尿酸" + bean.getList().getDataList().get(i).getUa().getReturn_name());
                                        buffer.append(",");
                                    }

                                } else if (bean.getList().getDataList().get(i).getMeasureType().equals("BloodSugar")) {
                                    if (!bean.getList().getDataList().get(i).getBloodSugar().getReturn_state().equals("0")) {
                                        //拼接血糖
                                        buffer.append("血糖" + bean.getList().getDataList().get(i).getBloodSugar().getReturn_name());
                                        buffer.append(",");
                                    }

                                } else if (bean.getList().getDataList().get(i).getMeasureType().equals("Bo")) {
                                    if (!bean.getList().getDataList().get(i).getBo().getReturn_state().equals("0")) {
                                        //拼接血氧
                                        buffer.append("血氧" + bean.getList().getDataList().get(i).getBo().getReturn_name());
                                        buffer.append(",");
                                    }

                                } else if (bean.getList().getDataList().get(i).getMeasureType().equals("PEEcg")) {
                                    if (!bean.getList().getDataList().get(i).getEcg().getReturn_state().equals("0")) {
                                        //拼接心电
                                        buffer.append("心电" + bean.getList().getDataList().get(i).getEcg().getReturn_name());
                                        buffer.append(",");
                                    }

                                } else if (bean.getList().getDataList().get(i).getMeasureType().equals("Whr")) {
                                    if (!bean.getList().getDataList().get(i).getWhr().getReturn_state().equals("0")) {
                                        //拼接腰臀比
                                        buffer.append("腰臀比" + bean.getList().getDataList().get(i).getWhr().getReturn_name());
                                        buffer.append(",");
                                    }

                                } else if (bean.getList().getDataList().get(i).getMeasureType().equals("BloodPressure")) {
                                    if (!bean.getList().getDataList().get(i).getLowPressure().getReturn_state().equals("0")) {
                                        //拼接舒张压
                                        buffer.append("舒张压" + bean.getList().getDataList().get(i).getLowPressure().getReturn_name());
                                        buffer.append(",");
                                    }
                                    if (!bean.getList().getDataList().get(i).getHighPressure().getReturn_state().equals("0")) {
                                        //拼接收缩压
                                        buffer.append("收缩压" + bean.getList().getDataList().get(i).getHighPressure().getReturn_name());
                                        buffer.append(",");
                                    }
                                }
                            }
                            // An empty buffer means nothing was flagged, so the title is hidden
                            // and the all-good text is shown. Otherwise the comma-ended segments
                            // run straight into the advice sentence. For example, a BloodSugar
                            // return_name X gives "血糖X,建议您参照…".
                            if (buffer.toString().equals("")) {
                                healthy_question_title.setVisibility(View.GONE);
                                healthy_question.setText("恭喜您，您目前身体状况良好！您也可参考我们为您提供的方案，做进一步的健康管理，保持强健体魄！");
                            } else {
                                healthy_question_title.setVisibility(View.VISIBLE);
                                healthy_question.setText(buffer.toString() + "建议您参照我们为您提供的方案，进行饮食及运动方面的调整，这将对您的健康十分有益。如无任何改善，请您及时到医院做全面检查。");
                            }
                            //设置布局管理器
                            details_jiance.setLayoutManager(new LinearLayoutManager(HealthRecordsDetailsActivity.this));
                            //设置分割线
                            details_jiance.addItemDecoration(new DividerItemDecoration(HealthRecordsDetailsActivity.this, 0, Color.parseColor("#ffffff")));
                            adatper = new HealthRecordsAdapter(HealthRecordsDetailsActivity.this, bean);
                            details_jiance.setAdapter(adatper);
                        } else {
                            // When nothing is left after filtering, the title line itself carries
                            // the not-yet-tested message, and no adapter is attached.
                            healthy_question_title.setVisibility(View.VISIBLE);
                            healthy_question_title.setText("您尚未检测，无法获取您的健康数据。马上测量实时关注身体健康");
                        }

                    }


                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("", "失败, 错误原因: " + error_msg);
            }
        });
    }

    //加载指定成员的检测数据
    public void getData(final String info, final String relationName) {
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", info);
        MyOkHttp.get().post(this, ConstantsUtils.HEALTHYTESTING, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The popup is closed as soon as data arrives, so window must already hold the
                // popup built by the family response.
                window.dismiss();
                bean = JSONObject.parseObject(response, TestingBean.class);
                // The label reads 我 when the loaded user's mobile equals the stored mobile, and
                // the passed relation name otherwise.
                if (bean.getList().getUser().getMobile().equals(SPUtils.getString(HealthRecordsDetailsActivity.this, "mobile", ""))) {
                    frandName.setText("我");
                    frandName.postInvalidate();
                } else {
                    frandName.setText(relationName);
                    frandName.postInvalidate();
                }
                if (bean != null) {
                    double gradeAll = bean.getList().getGradeAll();
                    // Whole scores print without a fraction, so 90.0 shows as "90". Other scores
                    // use "#0.0", so 72.3 stays "72.3". getData() would show the first case as
                    // "90.0".
                    if (gradeAll % 1.0 == 0) {
                        healthCount.setText((long) gradeAll + "");
                    } else {
                        DecimalFormat df = new DecimalFormat("#0.0");
                        healthCount.setText(df.format(gradeAll));
                        healthCount.postInvalidate();
                    }
                    user_name.setText(bean.getList().getUser().getReal_name());
                    user_name.postInvalidate();
                    user_level.setText(bean.getList().getUser().getLevel_id());
                    user_level.postInvalidate();
                    showAvatar(bean.getList().getUser().getFace_img());
                    // type now holds the member's real name, and the back button will send that as
                    // the type extra.
                    type = bean.getList().getUser().getReal_name();
                    // This path removes Height and Weight entries from the list, with the same i--
                    // step after each removal.
                    for (int i = 0; i < bean.getList().getDataList().size(); i++) {
                        if (bean.getList().getDataList().get(i).getMeasureType().equals("Height") || bean.getList().getDataList().get(i).getMeasureType().equals("Weight")) {
                            bean.getList().getDataList().remove(i);
                            i--;
                        }
                    }
                    if (bean != null) {
                        if (bean.getList().getDataList().size() > 0) {
                            // The first load with entries creates the adapter and attaches it.
                            // Later loads give the new bean to the existing adapter through
                            // setData.
                            if (adatper == null) {
                                adatper = new HealthRecordsAdapter(HealthRecordsDetailsActivity.this, bean);
                                details_jiance.setAdapter(adatper);
                            } else {
                                adatper.setData(bean);
                            }
                        } else {
                            // With no entries left, the title shows the not-yet-tested message.
                            // The adapter is not updated in this branch.
                            healthy_question_title.setVisibility(View.VISIBLE);
                            healthy_question_title.setText("您尚未检测，无法获取您的健康数据。马上测量实时关注身体健康");
                        }
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Reports the failure through SendErrorMessage with the message plus status code,
                // the endpoint and the params field as it stands at that moment.
                SendErrorMessage.sendMessage(HealthRecordsDetailsActivity.this, error_msg + statusCode, ConstantsUtils.HEALTHYTESTING, params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    /**
     * 点击头像弹出家庭成员列表
     */
    class MyOnClickListener implements View.OnClickListener {

        /**
         * Requests the first page of up to ten family relations of the stored userID and builds
         * the popup in the reply. The id check makes the listener ignore any other view it is
         * attached to.
         */
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.user_icons) {
                params = new HashMap<String, String>();
                params.put("key_id", "YOUR_KEY_ID");
                params.put("key_secret", "YOUR_KEY_SECRET");
                params.put("mh_user_relation_info.s_zid", SPUtils.getString(HealthRecordsDetailsActivity.this, "userID", ""));
                params.put("page_num", "0");
                params.put("page_count", "10");
                MyOkHttp.get().post(HealthRecordsDetailsActivity.this, ConstantsUtils.FAIMLY, params, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // Each successful reply inflates a new content view and assigns a new
                        // PopupWindow to window. An earlier popup is not dismissed at this point.
                        chengyuanBean = JSONObject.parseObject(response.toString(), ChengyuanBean.class);
                        View view1 = getLayoutInflater().inflate(R.layout.popupwinsow_layout, null);
                        RecyclerView popupWindows = (RecyclerView) view1.findViewById(R.id.popupwindow);
                        RelativeLayout rl = (RelativeLayout) view1.findViewById(R.id.rl_my);
                        ImageView popupwindow_icon = (ImageView) view1.findViewById(R.id.popupwindow_icon);
                        TextView popupwindow_name = (TextView) view1.findViewById(R.id.popupwindow_name);
                        // The fixed 我 row shows the stored userImg URI. Tapping it opens the
                        // current user's own records by passing the stored userID as position.
                        popupwindow_icon.setImageURI(Uri.parse(SPUtils.getString(HealthRecordsDetailsActivity.this, "userImg", "")));
                        popupwindow_name.setText("我");
                        rl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(HealthRecordsDetailsActivity.this, HealthRecordsActivity.class);
                                intent.putExtra("type", "我");
                                intent.putExtra("position", SPUtils.getString(HealthRecordsDetailsActivity.this, "userID", ""));
                                intent.putExtra("tag", "0");
                                startActivity(intent);
                                finish();
                            }
                        });
                        popupWindows.setLayoutManager(new LinearLayoutManager(HealthRecordsDetailsActivity.this));
                        popupWindows.setAdapter(new PopupWindowAdapter(HealthRecordsDetailsActivity.this, chengyuanBean).setOnItemClickListener(HealthRecordsDetailsActivity.this));
                        // The width 200 is in pixels, not dp, and the height follows the content.
                        // The popup is shown 20 pixels below user_icons.
                        window = new PopupWindow(view1, 200, LinearLayout.LayoutParams.WRAP_CONTENT);
                        //设置背景颜色
                        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
                        //设置可以获取焦点
                        window.setFocusable(true);
                        //设置可以触摸弹出框以外的区域
                        window.setOutsideTouchable(true);
                        //更新popupwindow的状态
                        window.update();
                        //以下拉的方式显示，并且可以设置显示的位置
                        window.showAsDropDown(user_icons, 0, 20);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // The failure report sends the family endpoint and the params built for
                        // this request, unless another request has replaced the field since.
                        SendErrorMessage.sendMessage(HealthRecordsDetailsActivity.this, error_msg + statusCode, ConstantsUtils.FAIMLY, params);
                        Log.e("TAG", error_msg.toString());
                    }
                });

            }
        }
    }

    /**
     * Only delegates to super. Returning to this screen does not reload the data.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Subclass of Y_DividerItemDecoration whose per-item sides come from
     * getItemSidesIsHaveOffsets. The size and colour are passed unchanged to the parent
     * constructor.
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int leftrightsize, @ColorInt int color) {
            super(context, leftrightsize, color);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int position) {
            boolean[] isHaves = new boolean[]{false, false, true, true};//分别对应 左上右下 是否显示
            return isHaves;
        }
    }

}
