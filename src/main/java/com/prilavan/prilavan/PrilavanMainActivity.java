/*
 * Hosts the app's four bottom tabs and checks for app updates. onCreate adds the home, mall,
 * cloud-buy and mine fragments to one container, and setTab then shows the fragment at a given
 * index and hides the rest, using one 0–3 order for the fragment, tab view and label arrays. Tab
 * clicks, launch intent extras, a login result and a "home.mine" broadcast all go through setTab;
 * the mine tab needs a stored user id or opens LoginActivity first. updateBox asks the server for
 * the current version and, on a mismatch, offers a download that ends by opening the package
 * installer.
 */
package com.prilavan.prilavan;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.LoginActivity;
import com.prilavan.fragment.CloudBuyFragment;
import com.prilavan.fragment.HomeFragment;
import com.prilavan.fragment.MallFragment;
import com.prilavan.fragment.MineFragment;
import com.prilavan.merroData.Constant;
import com.prilavan.model.UpDateBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PermisionUtils;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.DownloadResponseHandler;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class PrilavanMainActivity extends AppCompatActivity {
    /**
     * Set to the most recent instance in onCreate so other code can reach the activity statically;
     * nothing here clears it, including onDestroy.
     */
    public static PrilavanMainActivity instence;
    RelativeLayout rl_shouye, rl_mall, rl_mine, rlCloud;
    TextView tv_shouye, tv_mall, tv_mine, tvcloud;
    /**
     * These four image views are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @Bind(R.id.ivShouye)
    ImageView iv_shouye;
    @Bind(R.id.ivMall)
    ImageView iv_mall;
    @Bind(R.id.ivMine)
    ImageView iv_mine;
    @Bind(R.id.top_bg)
    ImageView top_bg;
    private OnTagClickListener tagClickListener;
    private boolean updateFlg;
    /**
     * Installed version name, compared with the server's version in updateBox.
     */
    private String old_version;

    private boolean isFirst = true;
    private ProgressDialog progressDialog = null;
    /**
     * Highest download percentage shown so far, starting at 0; onProgress only ever raises it.
     */
    int progress = 0;
    private FragmentTransaction transaction;
    /**
     * Tab containers in the order home, mall, cloud, mine; setTab uses one index for this array,
     * fragmentList and its label array, so all three must keep this order.
     */
    private View viewList[];
    /**
     * Fragments in the order onCreate adds them: home (0), mall (1), cloud buy (2), mine (3).
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private HomeFragment homeFragment;
    private FragmentManager manager;
    private String key;
    private String two_tag, login, mall, main;
    private MallFragment mallFragment;
    private CloudBuyFragment cloudbuyfragment;
    private MineFragment mineFragment;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private HomeSendReciver recever;
    /**
     * Trimmed download address of the newer build, stored when the update dialog is built and read
     * by its button.
     */
    private String updatefile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prilavan_main);
        StatusBarCompat.translucentStatusBar(this);
        fragmentManager = getSupportFragmentManager();
        // All four fragments go into the same container in one transaction, so they are stacked
        // and only visibility decides which shows; setTab relies on every one of them already
        // being added.
        transaction = fragmentManager.beginTransaction();
        //将对应的fragment添加到事物处理
        homeFragment = new HomeFragment();
        transaction.add(R.id.frame_content, homeFragment);
        fragmentList.add(homeFragment);

        mallFragment = new MallFragment();
        transaction.add(R.id.frame_content, mallFragment);
        fragmentList.add(mallFragment);

        cloudbuyfragment = new CloudBuyFragment();
        transaction.add(R.id.frame_content, cloudbuyfragment);
        fragmentList.add(cloudbuyfragment);

        mineFragment = new MineFragment();
        transaction.add(R.id.frame_content, mineFragment);
        fragmentList.add(mineFragment);
        //提交事物
        transaction.commit();


        rl_shouye = (RelativeLayout) findViewById(R.id.rlShouye);
        rl_mall = (RelativeLayout) findViewById(R.id.rlMall);
        rl_mine = (RelativeLayout) findViewById(R.id.rlMine);
        rlCloud = (RelativeLayout) findViewById(R.id.rlCloud);
        tv_shouye = (TextView) findViewById(R.id.tvShouye);
        tv_mall = (TextView) findViewById(R.id.tvMall);
        tv_mine = (TextView) findViewById(R.id.tvMine);
        tvcloud = (TextView) findViewById(R.id.tvcloud);

        // Built from the views looked up just above, and must exist before the first setTab call,
        // which reads it.
        viewList = new View[]{rl_shouye, rl_mall, rlCloud, rl_mine};

        setTab(0);

        tv_shouye.setTextColor(getResources().getColor(R.color.shouyeText));
        tv_mall.setTextColor(getResources().getColor(R.color.shouyecolor));
        tv_mine.setTextColor(getResources().getColor(R.color.shouyecolor));
        tvcloud.setTextColor(getResources().getColor(R.color.shouyecolor));


        instence = this;
        key = getIntent().getStringExtra("s");
        two_tag = getIntent().getStringExtra("two_tag");
        login = getIntent().getStringExtra("choose");
        mall = getIntent().getStringExtra("tag");
        main = getIntent().getStringExtra("main");
        ButterKnife.bind(this);
        setListener();

        recever = new HomeSendReciver();
        //广播注册
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("home.mine");
        registerReceiver(recever, intentFilter);

        // Each extra that is present calls setTab in the order checked here, so the last non-null
        // one wins: "s" selects mine, "two_tag" and "tag" select mall, "choose" and "main" select
        // home. With both "s" and "main" present, the screen ends on home.
        if (key != null) {
            setTab(3);
        }
        if (two_tag != null) {
            setTab(1);

        }
        if (login != null) {
            setTab(0);

        }
        if (mall != null) {
            setTab(1);
        }
        if (main != null) {
            setTab(0);
        }

        // Starts the network version check; its dialogs appear later from the response callback.
        updateBox();


    }

    /**
     * Shows fragment i and hides the others in a fresh transaction, marks tab container i as
     * selected and gives its label shouyeText while the rest get shouyecolor. A value outside 0–3
     * leaves every fragment hidden and no tab selected. commitAllowingStateLoss lets this run
     * after the activity's state is saved, as from a broadcast or an activity result, where plain
     * commit would throw an IllegalStateException.
     */
    private void setTab(int i) {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // Hides every fragment first; the loop then shows just the selected one within the same
        // transaction.
        hideFragment(transaction);
        TextView[] tvList = new TextView[]{tv_shouye, tv_mall, tvcloud, tv_mine};
        for (int j = 0; j < fragmentList.size(); j++) {
            if (j == i) {
                Fragment fragment = fragmentList.get(j);
                transaction.show(fragment);
                //还需要改变对应的按钮的状态
                viewList[j].setSelected(true);
                tvList[j].setTextColor(getResources().getColor(R.color.shouyeText));
            } else {
                Fragment fragment = fragmentList.get(j);
                transaction.hide(fragment);
                viewList[j].setSelected(false);
                tvList[j].setTextColor(getResources().getColor(R.color.shouyecolor));
            }
        }

        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds a hide to the given transaction for each fragment that has been created; it does not
     * commit, so the caller must.
     */
    public void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (mallFragment != null) {
            transaction.hide(mallFragment);
        }
        if (cloudbuyfragment != null) {
            transaction.hide(cloudbuyfragment);
        }

        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //广播的解绑定
        unregisterReceiver(recever);
    }

    //注册导航栏的监听器
    private void setListener() {
        // One listener instance serves all four tab containers and tells them apart by view id.
        tagClickListener = new OnTagClickListener();
        rl_shouye.setOnClickListener(tagClickListener);
        rl_mall.setOnClickListener(tagClickListener);
        rl_mine.setOnClickListener(tagClickListener);
        rlCloud.setOnClickListener(tagClickListener);

    }
    //导航栏的监听器
    class OnTagClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rlShouye:
                    setTab(0);
                    tv_shouye.setTextColor(getResources().getColor(R.color.shouyeText));
                    tv_mall.setTextColor(getResources().getColor(R.color.shouyecolor));
                    tvcloud.setTextColor(getResources().getColor(R.color.shouyecolor));
                    tv_mine.setTextColor(getResources().getColor(R.color.shouyecolor));

                    break;
                case R.id.rlMall:
                    setTab(1);
                    tv_shouye.setTextColor(getResources().getColor(R.color.shouyecolor));
                    tv_mall.setTextColor(getResources().getColor(R.color.shouyeText));
                    tv_mine.setTextColor(getResources().getColor(R.color.shouyecolor));
                    tvcloud.setTextColor(getResources().getColor(R.color.shouyecolor));

                    break;
                case R.id.rlCloud:
                    setTab(2);
                    tv_shouye.setTextColor(getResources().getColor(R.color.shouyecolor));
                    tvcloud.setTextColor(getResources().getColor(R.color.shouyeText));
                    tv_mall.setTextColor(getResources().getColor(R.color.shouyecolor));
                    tv_mine.setTextColor(getResources().getColor(R.color.shouyecolor));

                    break;
                case R.id.rlMine:
                    // Mine opens only when a non-empty userID is stored; otherwise isLogin is
                    // cleared and LoginActivity starts with request code 1, and onActivityResult
                    // switches to mine once login reports success.
                    if (!SPUtils.getString(PrilavanMainActivity.this, "userID", "").isEmpty()) {
                        setTab(3);
                        tv_shouye.setTextColor(getResources().getColor(R.color.shouyecolor));
                        tv_mall.setTextColor(getResources().getColor(R.color.shouyecolor));
                        tv_mine.setTextColor(getResources().getColor(R.color.shouyeText));
                        tvcloud.setTextColor(getResources().getColor(R.color.shouyecolor));
                    } else {
                        PreferencesUtils.putBoolean(PrilavanMainActivity.this, "isLogin", false);
                        Intent intent = new Intent(PrilavanMainActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is handled: a RESULT_OK result whose extras hold "choose" set to true
        // selects mine, and a missing "choose" reads as false and changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            //登陆
            boolean choose = data.getExtras().getBoolean("choose");
            if (choose) {
                setTab(3);
            }
        }
    }

    //广播接受者
    class HomeSendReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Switches to mine without the userID check that a tab click applies.
            setTab(3);
        }
    }

    //版本检测
    public void updateBox() {

        // Only this first getPackageInfo call can raise the NameNotFoundException caught below;
        // the request then posts just the key_id/key_secret pair.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(this.getPackageName(), 0);
            old_version = packageInfo.versionName;

            // Replaces the name just read with the one getVersionName returns.
            old_version = getVersionName(this);
            Map<String, String> params = new HashMap<>();
            params.put("key_id", Constant.KEY_ID);
            params.put("key_secret", Constant.KEY_SECRET);
            MyOkHttp.get().post(this, ConstantsUtils.UPFATE, params, new RawResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String response) {

                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    int value = jsonObject.getIntValue("key");
                    // Goes on only when key is 0 and a value field is present; any other response,
                    // and onFailure, show nothing.
                    if (value == 0 && jsonObject.getString("value") != null) {
                        final UpDateBean updateBean = JSONObject.parseObject(response.toString(), UpDateBean.class);
                        // "true" leads to the version check, "false" to the blocking message, and
                        // any other text shows nothing.
                        if (updateBean.getApp_is_available().equals("true")) {
                            // Because && binds tighter than ||, nothing is shown when value is
                            // empty and no version object was parsed, or when the trimmed versions
                            // match: installed "1.0.2" against server " 1.0.2 " shows nothing,
                            // while server "1.0.3" shows 新版本号：1.0.3. The check is text equality,
                            // so any version text that differs counts as an update.
                            if (jsonObject.getString("value").equals("") && updateBean.getValue() == null
                                    || old_version.trim().equals(updateBean.getValue().getVersion().trim())) {

                            } else {
                                updatefile = updateBean.getValue().getUpdatefile().trim();
                                //有新版本,弹出对话框，根据需要确定是否更新软件版本
                                PermisionUtils.verifyStoragePermissions(PrilavanMainActivity.this);
                                AlertDialog.Builder ab = new AlertDialog.Builder(PrilavanMainActivity.this);
                                ab.setTitle("软件更新提示");
                                // The dialog cannot be dismissed and its only button starts the
                                // download, so tapping it is the only way to close it.
                                ab.setCancelable(false);
                                ab.setMessage("新版本号：" + updateBean.getValue().getVersion().trim());
                                ab.setNegativeButton("更新", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        downloadApk(updatefile);
                                    }
                                });

                                ab.create().show();
                            }
                        }
                        //不可用
                        else if (updateBean.getApp_is_available().equals("false")) {
                            // Also non-cancelable, and its only button ends the app's process, so
                            // the app cannot be used past this message.
                            AlertDialog.Builder ab = new AlertDialog.Builder(PrilavanMainActivity.this);
                            ab.setTitle("提示");
                            ab.setCancelable(false);
                            ab.setMessage(updateBean.getApp_reminding());
                            ab.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                }
                            });
                            ab.create().show();
                        }
                    }

                }

                @Override
                public void onFailure(int statusCode, String error) {
                }
            });

        } catch (PackageManager.NameNotFoundException e) {
            Log.d("zztv", "软件版本更新出错" + e.getMessage());
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * Returns null when the lookup throws; GET_CONFIGURATIONS adds configuration data, but callers
     * here read only versionName.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

    /**
     * Shows a non-cancelable 0–100 progress dialog, downloads url to jiajiankang/jiajiankang.apk
     * under external storage, and when it finishes hands that file to the package installer.
     */
    private void downloadApk(String url) {


        progressDialog = new ProgressDialog(PrilavanMainActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("升级文件下载中，请稍等...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(progress);
        progressDialog.show();

        MyOkHttp.get().download(url, Environment.getExternalStorageDirectory().getPath() + "/jiajiankang",
                "jiajiankang.apk", new DownloadResponseHandler() {
                    @Override
                    public void onFinish(File response) {
                        progressDialog.dismiss();

                        // Rebuilds the same path the download was given instead of using the
                        // returned file.
                        String inputPath = Environment.getExternalStorageDirectory().getPath() + "/jiajiankang/"
                                + "jiajiankang.apk";

                        File outputFile = new File(inputPath);
                        Uri uriForFile;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//解决fileProvider权限问题
                            uriForFile = FileProvider.getUriForFile(PrilavanMainActivity.this,
                                    "com.prilavan.prilavan" + ".fileprovider", outputFile);

                        } else {
                            uriForFile = Uri.fromFile(outputFile);
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                        startActivity(intent);
                    }

                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {
                        // Percentage of bytes received: 512 KB of 2048 KB gives (int) 25.0 = 25,
                        // and the dialog updates only when this exceeds the stored progress.
                        int pro = (int) (currentBytes * 100.0f / totalBytes);
                        if (progress < pro) {
                            progress = pro;
                            progressDialog.setProgress(progress);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Closes the dialog and logs the error; no retry or install follows.
                        progressDialog.dismiss();
                        Log.e("onFailure", error);
                    }
                });
    }
}
