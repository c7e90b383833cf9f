/*
 * Account-switching screen: it lists the accounts tied to the stored user id in a RecyclerView,
 * toggles an edit mode through the tv_bianji text, and opens BindNewUserActivity to add a number.
 * The list is fetched from the server in onResume, so returning from the bind flow reloads it. It
 * is also fetched again whenever the adapter calls reset through the resetUserList callback.
 * Responses are parsed into a UserListBean and fed to one adapter, which is created on the first
 * non-empty result.
 */
package com.prilavan.activity.changeUser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.ChangerUserAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.UserListBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class ChangeUserActivity extends AppCompatActivity implements View.OnClickListener, ChangerUserAdapter.resetUserList {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_bianji)
    TextView tv_bianji;
    @Bind(R.id.bind_new_user)
    Button bind_new_user;
    @Bind(R.id.bind_new_user_recycler)
    RecyclerView bind_new_user_recycler;
    @Bind(R.id.center_content)
    TextView center_content;
    private UserListBean bean;
    private ChangerUserAdapter adapter;
    private boolean request = true;
    /**
     * Shared by every list request; each call overwrites the same three keys instead of building a
     * new map.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        bind_new_user_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Draws 1 dp light-grey dividers on the sides chosen in DividerItemDecoration below.
        bind_new_user_recycler.addItemDecoration(new DividerItemDecoration(this, 1, Color.parseColor("#dbdbdb")));
        setClickListener();
    }

    public void getUserListData() {
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", SPUtils.getString(ChangeUserActivity.this, "userID", ""));
        MyOkHttp.get().post(this, ConstantsUtils.GETALLUSER, params, new RawResponseHandler() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(ChangeUserActivity.this, error_msg + statusCode, ConstantsUtils.GETALLUSER, params);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                // Only a response whose key is 0 updates the list; other results and network
                // failures leave the current rows on screen.
                if (jsonObject.getIntValue("key") == 0) {
                    bean = JSONObject.parseObject(response.toString(), UserListBean.class);
                    if (bean != null && bean.getValue().size() > 0) {
                        tv_bianji.setVisibility(View.VISIBLE);
                        // The adapter is created once, receiving this activity (which implements
                        // resetUserList) through reset; later loads pass the new bean to setData.
                        if (adapter == null) {
                            adapter = new ChangerUserAdapter(ChangeUserActivity.this, bean).reset(ChangeUserActivity.this);
                            bind_new_user_recycler.setAdapter(adapter);
                        } else {
                            adapter.setData(bean);
                        }
                    } else {
                        // When no accounts come back, either branch hides the edit toggle.
                        if (bean.getValue().size() == 1){
                            tv_bianji.setVisibility(View.GONE);
                        }else {
                            tv_bianji.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    public void setClickListener() {
        back.setOnClickListener(this);
        tv_bianji.setOnClickListener(this);
        bind_new_user.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_bianji:
                // The mode is tracked by the toggle's own label. 编辑 enters editing, hides the add
                // button and passes false to changeUI; 完成 reverses each step and passes true.
                if (tv_bianji.getText().toString().equals("编辑")) {
                    center_content.setText("编辑账号");
                    bind_new_user.setVisibility(View.GONE);
                    tv_bianji.setText("完成");
                    if (adapter != null) {
                        adapter.changeUI(false);
                    }
                } else if (tv_bianji.getText().toString().equals("完成")) {
                    center_content.setText("切换账号");
                    bind_new_user.setVisibility(View.VISIBLE);
                    tv_bianji.setText("编辑");
                    if (adapter != null) {
                        adapter.changeUI(true);
                    }
                }
                break;
            case R.id.bind_new_user:
                startActivity(new Intent(this, BindNewUserActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserListData();
    }

    /**
     * Called by the adapter through resetUserList; it refetches the whole list from the server.
     */
    @Override
    public void reset() {
        getUserListData();
    }

    public class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int itemVerticalDividerColor) {
            super(context, lineWidthDp, itemVerticalDividerColor);
        }

        /**
         * Sides are returned as left, top, right, bottom, so each item gets a divider on its right
         * and bottom edges only, and vertically stacked rows are separated by a single line.
         */
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            return new boolean[]{
                    false,//允许指定item上下左右的divider偏移,左
                    false,//上
                    true,//右
                    true,//下
            };
        }
    }
}
