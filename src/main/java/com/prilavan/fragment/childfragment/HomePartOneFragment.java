/*
 * Shows the home-screen entries and sends taps on six of them to other screens. onAttach keeps the
 * host activity. onCreateView then inflates the layout, lets the view binder fill the fields,
 * builds one shared dialog and gives each entry a listener. Most entries first read a saved login
 * flag and open the login screen when it is false. The health-records entry also needs a saved ID
 * code and shows the dialog when it is empty. The one dialog instance is set up again each time it
 * is shown, so its buttons carry whatever listeners were set last.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.activity.AlarmActivity;
import com.prilavan.activity.HealthRecordsActivity;
import com.prilavan.activity.LoginActivity;
import com.prilavan.activity.ShengHuoActivity;
import com.prilavan.activity.UserInfoMoreActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoMapActivity;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.songyao.CustomDialog;

public class HomePartOneFragment extends Fragment{
    @Bind(R.id.shouye_iv)
    RelativeLayout shouye_iv;
    @Bind(R.id.rl_songyaoshangmen)
    RelativeLayout rl_songyaoshangmen;
    @Bind(R.id.rl_yongyaotixing)
    RelativeLayout rl_yongyaotixing;
    @Bind(R.id.rl_jiankangdangan)
    RelativeLayout rl_jiankangdangan;
    @Bind(R.id.rl_zaixianwenyi)
    RelativeLayout rl_zaixianwenyi;
    @Bind(R.id.rl_shipinwenzhen)
    RelativeLayout rl_shipinwenzhen;
    @Bind(R.id.rl_yuyueguahao)
    RelativeLayout rl_yuyueguahao;

    /**
     * Set in onAttach. The cast means only PrilavanMainActivity can host this fragment; any other
     * host throws ClassCastException.
     */
    Activity mActivity;
    private boolean isLogin;

    /**
     * Built anew on each onCreateView with the host activity, then reused by every tap that needs
     * a prompt.
     */
    private CustomDialog dialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not applied; the
        // fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_part_one,null);

        // Must come before setListener, which reads the bound fields; until this call they are
        // null.
        ButterKnife.bind(this,view);
        // mActivity is already set here because onAttach runs before onCreateView. The dialog
        // layout must hold the cancel, ok, tv_content and tv_content1 ids that the click code
        // looks up.
        dialog = new CustomDialog(mActivity, R.style.customDialog, R.layout.custome_dialog_tel);

        setListener();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (PrilavanMainActivity)context;
    }

    /**
     * Gives each of the six entries its own listener instance. The listener branches only on the
     * clicked view's id, so one shared instance would act the same. shouye_iv gets no listener
     * here.
     */
    public void setListener(){
        rl_songyaoshangmen.setOnClickListener(new PartOneOnClickListener());
        rl_yongyaotixing.setOnClickListener(new PartOneOnClickListener());
        rl_jiankangdangan.setOnClickListener(new PartOneOnClickListener());
        rl_zaixianwenyi.setOnClickListener(new PartOneOnClickListener());
        rl_shipinwenzhen.setOnClickListener(new PartOneOnClickListener());
        rl_yuyueguahao.setOnClickListener(new PartOneOnClickListener());

    }
    /**
     * Reads the login flag from preferences again on every tap, so a login made elsewhere takes
     * effect without rebuilding this screen.
     */
    class PartOneOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            Intent mIntent = null;
            switch (v.getId()){
                case R.id.rl_songyaoshangmen:
                    if (PreferencesUtils.getBoolean(mActivity, "isLogin")) {
                        Intent intent = new Intent(mActivity, SongyaoMapActivity.class);
                        intent.putExtra("add", "kong");
                        mActivity.startActivity(intent);

                    } else {//未登录则跳转登录
                        mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
                   }
                   break;
                case R.id.rl_yongyaotixing:
                    Log.e("mag",""+PreferencesUtils.getBoolean(mActivity, "isLogin"));
                    if (PreferencesUtils.getBoolean(mActivity, "isLogin")) {
                        Intent intent = new Intent(mActivity, AlarmActivity.class);
                        intent.putExtra("tixing", "1");
                        // Goes through the fragment's own startActivity rather than the host's;
                        // while the fragment is attached, both open the same screen.
                        startActivity(intent);
                    }else {//未登录则跳转登录
                        mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
                    }
                    break;
                case R.id.rl_jiankangdangan:
                    if (PreferencesUtils.getBoolean(mActivity, "isLogin")) {
                        // An empty saved ID code counts as missing personal details. For example,
                        // a logged-in user with no saved code gets the dialog instead of the
                        // records screen.
                        if (!SPUtils.getString(mActivity, "IDcode", "").equals("")) {
                            Intent intent = new Intent(mActivity,HealthRecordsActivity.class);
                            // The records screen receives the saved userID under the "position"
                            // key, plus the fixed type and tag extras.
                            intent.putExtra("position",SPUtils.getString(mActivity, "userID", ""));
                            intent.putExtra("type","我");intent.putExtra("tag","0");
                            mActivity.startActivity(intent);
                        } else {//完善个人信息
                            // Closing an open dialog before show means a repeated tap still runs
                            // the setup below against a freshly shown dialog.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            dialog.show();
                            TextView cancle = (TextView) dialog
                                    .findViewById(R.id.cancel);
                            TextView ok = (TextView) dialog
                                    .findViewById(R.id.ok);
                            TextView content = (TextView) dialog
                                    .findViewById(R.id.tv_content);
                            TextView title = (TextView) dialog
                                    .findViewById(R.id.tv_content1);
                            ok.setTextColor(getResources().getColor(R.color.app_lan));
                            cancle.setTextColor(getResources().getColor(R.color.quanjured));
                            ok.setText("去设置");
                            cancle.setText("取消");
                            title.setText("提示");
                            title.setTextColor(Color.parseColor("#000000"));
                            title.setVisibility(View.VISIBLE);
                            content.setVisibility(View.VISIBLE);
                            content.setText("请完善个人信息");
                            content.setTextSize(16);
                            content.setTextColor(getResources().getColor(
                                    R.color.ask_doctor));
                            // Each tap installs fresh listeners on the shared buttons, replacing
                            // any set by an earlier showing, including those from alert.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    // Closes the dialog, then opens the profile form with empty
                                    // name, sex, height and ID code extras.
                                    Intent intent = new Intent(mActivity, UserInfoMoreActivity.class);
                                    intent.putExtra("name", "");
                                    intent.putExtra("sex", "");
                                    intent.putExtra("height", "");
                                    intent.putExtra("IDcode", "");
                                    startActivity(intent);
                                }
                            });
                            cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                }
                            });

                        }
                    } else {//未登录则跳转登录
                        mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
                    }

                    break;
                // Unlike the three entries above, this one opens its screen without checking the
                // login flag.
                case R.id.rl_shipinwenzhen:
                    mIntent = new Intent(mActivity,ShengHuoActivity.class);
                    startActivity(mIntent);

                    break;
                case R.id.rl_zaixianwenyi:

                    break;
                case R.id.rl_yuyueguahao:
                    break;
            }
        }
    }

    //视频问诊未开启权限以后
    private void alert() {
        // Reuses the shared dialog with a different text and two choices: ok closes it and calls
        // goToSet, cancel only closes it.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        TextView cancle = (TextView) dialog
                .findViewById(R.id.cancel);
        TextView ok = (TextView) dialog
                .findViewById(R.id.ok);
        TextView content = (TextView) dialog
                .findViewById(R.id.tv_content);
        TextView title = (TextView) dialog
                .findViewById(R.id.tv_content1);
        ok.setTextColor(getResources().getColor(R.color.app_lan));
        cancle.setTextColor(getResources().getColor(R.color.quanjured));
        ok.setText("是");
        cancle.setText("否");
        title.setText("提示");
        title.setTextColor(Color.parseColor("#000000"));
        title.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        content.setText("视频问诊需要手动开启通知权限，是否现在开启");
        content.setTextSize(16);
        content.setTextColor(getResources().getColor(
                R.color.ask_doctor));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                goToSet();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Opens this app's page in the system settings, in a new task, through the host activity.
     */
    private void goToSet() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API level 9 and above, the page is reached with the settings action and a "package:"
        // URI naming this app. On level 8 and below, the code names the settings component
        // directly and passes the package as an extra. Every level falls into one of the two
        // branches, so the intent always gets an action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", mActivity.getPackageName());
        }
        mActivity.startActivity(localIntent);
    }
}
