/*
 * Shows the about screen: the installed version name, links to the function, help and feedback
 * screens, and an update offer. On creation it posts to the update endpoint and keeps the parsed
 * reply in bean. Tapping the version row compares that reply's version with the installed one and
 * offers a dialog when they differ. Choosing to update downloads the package to external storage
 * behind a progress dialog. It checks that the package name and signatures match the installed
 * app, and only then opens the file with the system installer.
 */
package com.prilavan.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.UpDateBean;
import com.prilavan.utils.ConstantsUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.DownloadResponseHandler;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 关于我们页面
 */

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.aboutUsBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.function)
    RelativeLayout function;
    @Bind(R.id.help)
    RelativeLayout help;
    @Bind(R.id.feedback)
    RelativeLayout feedback;
    @Bind(R.id.verson)
    RelativeLayout verson;
    @Bind(R.id.banben)
    TextView banben;
    @Bind(R.id.tv_tishi)
    TextView tv_tishi;
    /**
     * Written by the response callback and read on a tap, so a tap before the reply arrives finds
     * it null.
     */
    private UpDateBean bean;
    /**
     * Package URL copied from the reply when the dialog is built and read later by the update
     * button.
     */
    private String updatefile;
    /**
     * Installed version name, compared with the reply's trimmed version to decide whether to offer
     * an update.
     */
    private String old_version;
    private boolean updateFlg;
    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        btnBack.setOnClickListener(this);
        function.setOnClickListener(this);
        help.setOnClickListener(this);
        feedback.setOnClickListener(this);
        verson.setOnClickListener(this);
        // Sends the update query once per creation, so bean may already be set by the time the
        // version row is tapped.
        updateBox();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aboutUsBack:
                finish();
                break;
            case R.id.function:
                startActivity(new Intent(AboutUsActivity.this, FunctionActivity.class));
                break;
            case R.id.help:
                startActivity(new Intent(AboutUsActivity.this, HelpActivity.class));
                break;
            case R.id.feedback:
                startActivity(new Intent(AboutUsActivity.this, FeedbackActivity.class));
                break;
            case R.id.verson:
                tiShi(bean);
                break;
        }
    }

    /**
     * 得到当前程序的版本号
     *
     * @param mContext
     */
    public static String getVersionName(Context mContext) {
        PackageInfo pi = getPackageInfo(mContext);
        return pi.versionName;
    }


    private static PackageInfo getPackageInfo(Context mContext) {

        PackageInfo pi = null;

        try {
            PackageManager pm = mContext.getPackageManager();
            pi = pm.getPackageInfo(mContext.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 请求更新
     */
    public void updateBox() {
        // If the version lookup throws NameNotFoundException, both the label and the update
        // request are skipped and only a log line remains.
        try {
            //获取当前版本号
            old_version = this.getPackageManager().
                    getPackageInfo(this.getPackageName(), 0).versionName;
            old_version = AboutUsActivity.getVersionName(this);
            //显示当前版本号
            banben.setText("v" + old_version);
            Map<String, String> params = new HashMap<>();
            params.put("key_id", "YOUR_KEY_ID");
            params.put("key_secret", "YOUR_KEY_SECRET");
            // The reply arrives asynchronously and only replaces bean; nothing is shown to the
            // user at that point.
            MyOkHttp.get().post(this, ConstantsUtils.UPFATE, params, new RawResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    bean = JSONObject.parseObject(response.toString(), UpDateBean.class);
                }

                // A failed request leaves bean null, so tapping the version row afterwards does
                // nothing.
                @Override
                public void onFailure(int statusCode, String error_msg) {

                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("zztv", "软件版本更新出错" + e.getMessage());
        }

    }

    /**
     * 弹出版本更新提示
     *
     * @param bean
     */
    private void tiShi(final UpDateBean bean) {
        // 更新信息尚未获取到时不弹出提示
        if (bean == null) {
            return;
        }
        // 已是最新版本时不弹出提示
        if (bean.getValue().getVersion().trim().equals(old_version)) {
            // Only an exact match stops here, so any differing version string, older or newer,
            // leads on to the dialog; for example, installed 1.2 against a reply of " 1.3 "
            // trimmed to 1.3.
            return;
        }
        //获取服务器返回的更新包地址
        updatefile = bean.getValue().getUpdatefile().trim();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("软件更新提示");
        builder.setCancelable(false);
        builder.setMessage("新版本号：" + bean.getValue().getVersion().trim());
        // Update is wired to the negative button and the reminder to the positive one. The
        // reminder button only closes the dialog, and nothing schedules another prompt.
        builder.setNegativeButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadApk(updatefile);
            }
        });
        builder.setPositiveButton("稍后提醒", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * Highest percentage shown so far. It only increases during one download, so the bar never moves backwards.
     */
    int progress = 0;

    /**
     * 下载安装包
     *
     * @param url
     */
    private void downloadApk(final String url) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("升级文件下载中，请稍等...");
        progressDialog.setIndeterminate(false);
        // Not cancelable, so the dialog stays until onFinish or onFailure dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        // Reset here so a second download starts its bar from zero rather than from the previous
        // peak.
        progress = 0;
        progressDialog.setProgress(progress);
        progressDialog.show();
        //存储路径
        MyOkHttp.get().download(url, Environment.getExternalStorageDirectory().getPath() + "/jiajiankang", "jiajiankang.apk", new DownloadResponseHandler() {
            // The file passed to onFinish is not used; the path is rebuilt from the same directory
            // and name that were passed to download.
            @Override
            public void onFinish(File response) {
                progressDialog.dismiss();
                File apkFile = new File(Environment.getExternalStorageDirectory().getPath() + "/jiajiankang/jiajiankang.apk");
                //安装包须与当前程序同包名、同签名
                if (!hasSameSignature(apkFile)) {
                    // A mismatch only logs; the downloaded file is left in place and no installer
                    // opens.
                    Log.e("onFailure", "update package signature mismatch");
                    return;
                }
                //下载完成后，用系统当前的安装程序打开
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                // Percent of bytes received so far, truncated: 512 of 2048 bytes gives 25.
                int p = (int) (currentBytes * 100f / totalBytes);
                if (progress < p) {
                    progress = p;
                    progressDialog.setProgress(progress);
                }
            }

            @Override
            public void onFailure(String error_msg) {
                progressDialog.dismiss();
                Log.e("onFailure", error_msg);
            }
        });
    }

    /**
     * True only when the archive can be parsed, carries at least one signature, declares this
     * app's package name, and has a signature array equal, element by element and in order, to the
     * installed app's.
     */
    private boolean hasSameSignature(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
