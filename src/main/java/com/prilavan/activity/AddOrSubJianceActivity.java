/*
 * Shows per-user on/off switches for nine items and keeps them in step with the server. onCreate
 * inflates and binds the layout. getMessage then posts the user id to GETjIANCE, and setLisener
 * attaches this activity as the listener. When the reply arrives, each switch is set from the
 * first record. After that, each toggle goes through onCheckedChanged to sendMessage, which posts
 * the item key to ADDJIANCE with 0 for on and 1 for off. Both requests build the shared params
 * field and report failures through SendErrorMessage.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.AddOrSubBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.UISwitchButton;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class AddOrSubJianceActivity extends Activity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener
{

    @Bind(R.id.swh_bloodpressure)
    UISwitchButton swh_bloodpressure;
    @Bind(R.id.swh_bloodsugar)
    UISwitchButton swh_bloodsugar;
    @Bind(R.id.swh_bo)
    UISwitchButton swh_bo;
    @Bind(R.id.swh_peecg)
    UISwitchButton swh_peecg;
    @Bind(R.id.swh_ua)
    UISwitchButton swh_ua;
    @Bind(R.id.swh_whr)
    UISwitchButton swh_whr;
    @Bind(R.id.swh_chol)
    UISwitchButton swh_chol;
    @Bind(R.id.swh_minFat)
    UISwitchButton swh_minFat;
    @Bind(R.id.swh_Temperature)
    UISwitchButton swh_Temperature;
    @Bind(R.id.rl_bgss)
    RelativeLayout rl_bgss;
    @Bind(R.id.iv_jiance_btnBack)
    ImageView iv_jiance_btnBack;
    /**
     * Last reply parsed by getMessage; only its first list entry is ever read.
     */
    private AddOrSubBean bean;
    /**
     * Holds the parameter map of the most recent request; each callback uses its own local copy of
     * the reference instead of this field.
     */
    private Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_sub_jiance);
        // Must come before any use of the bound fields, because the next line already dereferences
        // rl_bgss.
        ButterKnife.bind(this);
        rl_bgss.setBackgroundColor(Color.parseColor("#00aced"));
        getMessage();
        setLisener();
    }

    /**
     * Registers this activity for all nine switches and for the back image; the back image goes
     * through onClick, not onCheckedChanged.
     */
    private void setLisener() {
        swh_bloodpressure.setOnCheckedChangeListener(this);
        swh_bloodsugar.setOnCheckedChangeListener(this);
        swh_bo.setOnCheckedChangeListener(this);
        swh_peecg.setOnCheckedChangeListener(this);
        swh_ua.setOnCheckedChangeListener(this);
        swh_whr.setOnCheckedChangeListener(this);
        swh_chol.setOnCheckedChangeListener(this);

        swh_Temperature.setOnCheckedChangeListener(this);
        swh_minFat.setOnCheckedChangeListener(this);
        iv_jiance_btnBack.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.iv_jiance_btnBack:
                finish();
                break;
            case R.id.swh_bloodpressure:
                if (compoundButton.isChecked()) {
                    sendMessage(0, "bloodPressure");
                } else {
                    sendMessage(1, "bloodPressure");
                }
                break;
            case R.id.swh_bloodsugar:
                if (compoundButton.isChecked()) {
                    sendMessage(0, "bloodSugar");
                } else {
                    sendMessage(1, "bloodSugar");
                }
                break;
            case R.id.swh_bo:
                if (compoundButton.isChecked()) {
                    sendMessage(0, "bo");
                } else {
                    sendMessage(1, "bo");
                }
                break;
            case R.id.swh_chol:
                if (compoundButton.isChecked()) {
                    sendMessage(0, "chol");
                } else {
                    sendMessage(1, "chol");
                }
                break;
            case R.id.swh_minFat:
                if (compoundButton.isChecked()) {
                    sendMessage(0, "minFat");
                } else {
                    sendMessage(1, "minFat");
                }
                break;
            case R.id.swh_peecg:
                if (compoundButton.isChecked()) {
                    sendMessage(0, "peecg");
                } else {
                    sendMessage(1, "peecg");
                }
                break;
            case R.id.swh_Temperature:
                if (compoundButton.isChecked()) {
                    sendMessage(0, "temperature");
                } else {
                    sendMessage(1, "temperature");
                }
                break;
            case R.id.swh_ua:
                if (compoundButton.isChecked()) {
                    sendMessage(0, "ua");
                } else {
                    sendMessage(1, "ua");
                }
                break;
            case R.id.swh_whr:
                if (compoundButton.isChecked()) {
                    sendMessage(0, "whr");
                } else {
                    sendMessage(1, "whr");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * state is 0 for on and 1 for off, the same encoding getMessage reads, where a stored 0 means
     * checked.
     */
    public void sendMessage(int state, String key) {
        // info is a JSON object holding the user id under pid plus only the one changed item. For
        // example, key "bo" with state 0 gives info with pid and "bo":0.
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("pid", SPUtils.getString(this, "userID", ""));
        hashMap.put(key, state);

        // params is kept in a field; the failure callback reports the map of this request.
        this.params = new HashMap();
        this.params.put("key_id", "YOUR_KEY_ID");
        this.params.put("key_secret", "YOUR_KEY_SECRET");
        this.params.put("info", JSONObject.toJSON(hashMap).toString());
        final Map<String, String> sentParams = this.params;
        MyOkHttp.get().post(this, ConstantsUtils.ADDJIANCE, this.params, new RawResponseHandler() {
            // A successful reply is ignored, and a failure only reports the error; in neither case
            // is the switch moved back.
            @Override
            public void onSuccess(int i, String s) {
            }

            @Override
            public void onFailure(int i, String s) {
                // The message and status code are concatenated, e.g. "timeout" and 500 give
                // "timeout500".
                SendErrorMessage.sendMessage(AddOrSubJianceActivity.this, s + i, ConstantsUtils.ADDJIANCE, sentParams);
            }
        }); //提交
    }

    /**
     * Loads the stored settings for the current user; the query key mh_testitem_show_info.pid
     * carries the user id from SPUtils, which is empty if none is stored.
     */
    public void getMessage() {
        this.params = new HashMap();
        this.params.put("key_id", "YOUR_KEY_ID");
        this.params.put("key_secret", "YOUR_KEY_SECRET");
        this.params.put("mh_testitem_show_info.pid", SPUtils.getString(this, "userID", ""));
        // Captured locally so onFailure reports this request's map even if params has been
        // reassigned by then.
        final Map<String, String> sentParams = this.params;
        MyOkHttp.get().post(this, ConstantsUtils.GETjIANCE, this.params, new RawResponseHandler() {
            @Override
            public void onSuccess(int i, String str) {
                // The reply is parsed into AddOrSubBean; an empty list returns early and leaves
                // every switch in its layout state.
                bean = JSONObject.parseObject(str.toString(), AddOrSubBean.class);
                if (bean.getList().isEmpty()) {
                    return;
                }
                // A stored 0 checks the item's switch and any other value unchecks it, the same
                // encoding sendMessage writes.
                if (bean.getList().get(0).getBloodPressure() == 0) {
                    swh_bloodpressure.setChecked(true);
                } else {
                    swh_bloodpressure.setChecked(false);
                }
                if (bean.getList().get(0).getMinFat() == 0) {
                    swh_minFat.setChecked(true);
                } else {
                    swh_minFat.setChecked(false);
                }
                if (bean.getList().get(0).getBloodSugar() == 0) {
                    swh_bloodsugar.setChecked(true);
                } else {
                    swh_bloodsugar.setChecked(false);
                }
                if (bean.getList().get(0).getBo() == 0) {
                    swh_bo.setChecked(true);
                } else {
                    swh_bo.setChecked(false);
                }
                if (bean.getList().get(0).getPeecg() == 0) {
                    swh_peecg.setChecked(true);
                } else {
                    swh_peecg.setChecked(false);
                }
                if (bean.getList().get(0).getUa() == 0) {
                    swh_ua.setChecked(true);
                } else {
                    swh_ua.setChecked(false);
                }
                if (bean.getList().get(0).getWhr() == 0) {
                    swh_whr.setChecked(true);
                } else {
                    swh_whr.setChecked(false);
                }
                if (bean.getList().get(0).getChol() == 0) {
                    swh_chol.setChecked(true);
                } else {
                    swh_chol.setChecked(false);
                }
                if (bean.getList().get(0).getTemperature() == 0) {
                    swh_Temperature.setChecked(true);
                } else {
                    swh_Temperature.setChecked(false);
                }
            }

            @Override
            public void onFailure(int i, String str) {
                SendErrorMessage.sendMessage(AddOrSubJianceActivity.this, str + i, ConstantsUtils.GETjIANCE, sentParams);
            }
        }); //提交
    }
}
