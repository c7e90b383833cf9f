/*
 * A settings screen where the signed-in user turns face login on or off and can capture their face
 * again. On each resume, faceLogin fetches the user record into bean, sets the switch, and only
 * then registers the switch listener. Turning the switch on with no stored image opens
 * FaceDetectActivity, and onActivityResult passes the photo through reg, faceReg and sendFaceInfo;
 * with a stored image it just posts is_open_face=1. Turning it off asks for confirmation, then
 * handler message 1 posts is_open_face=0. The flags isShow, BtnOn and faceOpen carry state between
 * these callbacks, and mengban covers the screen while requests run.
 */
package com.prilavan.activity.facechecked;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.aip.FaceSDKManager;
import com.prilavan.activity.facechecked.exception.FaceError;
import com.prilavan.prilavan.R;
import com.prilavan.model.faceBean.FaceLoginBean;
import com.prilavan.model.faceBean.RegResult;
import com.prilavan.service.APIService;
import com.prilavan.utils.Base64Util;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.FileUtil;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.utils.faceutils.ImageSaveUtil;
import com.prilavan.utils.faceutils.OnResultListener;
import com.prilavan.view.UISwitchButton;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FaceSetActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener {
    @Bind(R.id.swh_face)
    UISwitchButton swh_face;
    @Bind(R.id.face_back)
    ImageView face_back;
    @Bind(R.id.rlUpdate)
    RelativeLayout rlUpdate;
    @Bind(R.id.mengban)
    RelativeLayout mengban;

    /**
     * Request code for the first capture; onActivityResult routes this result to reg.
     */
    private static final int REQUEST_CODE_DETECT_FACE = 1000;
    /**
     * Path of the latest photo, resolved from head_tmp.jpg through ImageSaveUtil after a capture
     * screen returns.
     */
    private String facePath ;

    /**
     * Request code for the re-capture started from rlUpdate; its result goes to upDateFace.
     */
    private static final int UPDATE_CODE = 1002;
    /**
     * User record from the last successful faceLogin response. It is null until that response
     * arrives and is not refreshed after a face is registered.
     */
    private FaceLoginBean bean;
    private CustomDialog dialog;

    /**
     * False when the fetched record has no stored face image. In that case unchecking the switch
     * skips the confirm dialog and only hides rlUpdate.
     */
    private boolean isShow = true;

    /**
     * Decides whether turning the switch on without a stored image opens FaceDetectActivity. It is
     * cleared after a successful registration or a confirmed switch-off, and set again when
     * registration fails.
     */
    private boolean BtnOn = true;

    /**
     * Set when face login is enabled during this visit, so the off branch still shows the confirm
     * dialog while bean reports the old is_open_face.
     */
    private boolean faceOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_set);
        // Binding has to follow setContentView because the binder looks views up in the inflated
        // layout. The switch listener is not attached here; faceLogin attaches it once bean is
        // loaded.
        ButterKnife.bind(this);
        init();
        face_back.setOnClickListener(this);
        rlUpdate.setOnClickListener(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        if (buttonView.getId() == R.id.swh_face) {
            if (isChecked) {
//                如果为选中isChecked
//                去识别界面
                if ((bean.getUser_info().getFace_login_img() == null) || (bean.getUser_info().getFace_login_img().equals(""))) {
                    // When BtnOn is false, detection is skipped. This happens when faceReg's
                    // success re-checks the switch while bean still has no image.
                    if (BtnOn) {
                        // 请求android.Manifest.permission.CAMERA权限
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Without camera permission, only the request is made and detection is
                            // not launched; the switch stays checked.
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.CAMERA}, 100);
                            return;
                        }
                        Intent intent = new Intent(this, FaceDetectActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_DETECT_FACE);
                        // Shown before any capture result arrives; onActivityResult hides it again
                        // while bean still has no image.
                        rlUpdate.setVisibility(View.VISIBLE);
                    }
                } else {
                    //                如果为选中isChecked
                    mengban.setVisibility(View.VISIBLE);
                    // A stored image already exists, so enabling only sends is_open_face=1 for the
                    // saved userID. param is a shared field map that every call overwrites.
                    param.put("key_id", "YOUR_KEY_ID");
                    param.put("key_secret", "YOUR_KEY_SECRET");
                    param.put("mh_user_info.zid", SPUtils.getString(this, "userID", ""));
                    param.put("mh_user_info.is_open_face", "1");
                    MyOkHttp.get().post(ConstantsUtils.FACELOGIN, param, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String response) {
                            // Recording the enable lets a later switch-off in this visit show the
                            // confirm dialog.
                            faceOpen = true;
                            rlUpdate.setVisibility(View.VISIBLE);
                            mengban.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            Log.e("prilavan", error_msg.toString());
                            SendErrorMessage.sendMessage(FaceSetActivity.this, error_msg + statusCode, ConstantsUtils.FACELOGIN, param);
                            mengban.setVisibility(View.GONE);
                            // The listener is detached while unchecking so the reset does not
                            // re-enter onCheckedChanged and open the switch-off dialog.
                            swh_face.setOnCheckedChangeListener(null);
                            swh_face.setChecked(false);
                            swh_face.setOnCheckedChangeListener(FaceSetActivity.this);
                        }
                    });
                }
            } else {
                if (isShow) {
                    // The dialog appears only when the server record or this visit marks face
                    // login as on; otherwise unchecking does nothing else.
                    if ("1".equals(bean.getUser_info().getIs_open_face()) || faceOpen) {
                        dialog = new CustomDialog(FaceSetActivity.this, R.style.customDialog, R.layout.face_dialog);
                        dialog.show();
                        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                        TextView ok = (TextView) dialog.findViewById(R.id.ok);
                        tv_content.setText("您确认要关闭人脸识别么？");
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mengban.setVisibility(View.VISIBLE);

                                // Hands the disable request to handler message 1. BtnOn is then
                                // cleared, so a later check without a stored image will not launch
                                // detection.
                                handler.sendEmptyMessage(1);
                                rlUpdate.setVisibility(View.GONE);
                                dialog.dismiss();
                                BtnOn = false;
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Re-checking with the listener attached re-enters the checked
                                // branch, which posts is_open_face=1 again when an image is
                                // stored.
                                swh_face.setChecked(true);
                                dialog.dismiss();
                            }
                        });


                    }
                } else {
                    rlUpdate.setVisibility(View.GONE);
                }
            }
        }

    }

    Map<String, String> param = new HashMap<String, String>();
    /**
     * Bound to the main looper, so its messages, delayed runnables and toast posts all run on the
     * UI thread where views can be touched. onDestroy clears anything still pending.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // 关闭人脸识别
                    Map<String, String> faceParams = new HashMap<>();
                    faceParams.put("key_id", "YOUR_KEY_ID");
                    faceParams.put("key_secret", "YOUR_KEY_SECRET");
                    faceParams.put("mh_user_info.zid", SPUtils.getString(FaceSetActivity.this, "userID", ""));
                    // A value of 0 turns face login off on the server. Success and failure both
                    // just remove the overlay, leaving the switch where the user put it.
                    faceParams.put("mh_user_info.is_open_face", "0");
                    MyOkHttp.get().post(ConstantsUtils.FACELOGIN, faceParams, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String response) {
                            Log.e("prilavan", response.toString());
                            mengban.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            Log.e("prilavan", error_msg.toString());
                            mengban.setVisibility(View.GONE);
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.face_back:
                finish();
                break;
            // Re-capture opens DetectLoginActivity with login=2 and comes back under UPDATE_CODE,
            // subject to the same camera permission check as the switch.
            case R.id.rlUpdate:
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA}, 100);
                    return;
                }
                Intent intent = new Intent(this, DetectLoginActivity.class);
                intent.putExtra("login", "2");
                startActivityForResult(intent, UPDATE_CODE);
                break;
        }
    }

    private void init() {
        // Configures the shared face tracker before any capture: minimum face size 200, quality
        // checking, 45 for each of the three set_eulur_angle_thr values, and live verification.
        FaceSDKManager.getInstance().getFaceTracker(this).set_min_face_size(200);
        FaceSDKManager.getInstance().getFaceTracker(this).set_isCheckQuality(true);
        FaceSDKManager.getInstance().getFaceTracker(this).set_eulur_angle_thr(45, 45, 45);
        FaceSDKManager.getInstance().getFaceTracker(this).set_isVerifyLive(true);
    }
    private Bitmap mHeadBmp;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, before the request codes are checked. While bean has no stored
        // image, the overlay and update row are hidden and the switch is unchecked, so a cancelled
        // first capture leaves face login off. That uncheck reaches the isShow-false branch.
        if (bean != null && (bean.getUser_info().getFace_login_img() == null || TextUtils.isEmpty(bean.getUser_info().getFace_login_img()))) {
            mengban.setVisibility(View.GONE);
            rlUpdate.setVisibility(View.GONE);
            swh_face.setChecked(false);
        }
        // A successful first capture shows the overlay again, since the block above has just
        // hidden it, and then registers the saved photo.
        if (requestCode == REQUEST_CODE_DETECT_FACE && resultCode == RESULT_OK) {
            mengban.setVisibility(View.VISIBLE);
            facePath = ImageSaveUtil.loadCameraBitmapPath(FaceSetActivity.this,
                    "head_tmp.jpg");
            // The previous bitmap is recycled before the new one loads, so only one decoded copy
            // is held.
            if (mHeadBmp != null) {
                mHeadBmp.recycle();
            }
            mHeadBmp = ImageSaveUtil.loadBitmapFromPath(FaceSetActivity.this,
                    facePath);
            reg(facePath);
        } else if (requestCode == UPDATE_CODE) {
            mengban.setVisibility(View.VISIBLE);
            // A cancelled re-capture skips the upload and only drops the overlay.
            if (resultCode == RESULT_OK) {
                facePath = ImageSaveUtil.loadCameraBitmapPath(FaceSetActivity.this,
                        "head_tmp.jpg");
                File faceFile = new File(facePath);
                if (!faceFile.exists()) {
                    Toast.makeText(FaceSetActivity.this, "文件不存在",
                            Toast.LENGTH_LONG).show();
                    mengban.setVisibility(View.GONE);
                    return;
                }
                upDateFace(faceFile, facePath);
            }
            // Runs right after upDateFace schedules its delayed upload, so the overlay is already
            // gone by the time that upload starts.
            mengban.setVisibility(View.GONE);
        }
    }

    private void reg(final String path) {
        final File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(FaceSetActivity.this, "文件不存在",
                    Toast.LENGTH_LONG).show();
            mengban.setVisibility(View.GONE);
            return;
        }
        // faceReg runs one second later on the main thread. If the screen closes first,
        // onDestroy's removeCallbacksAndMessages cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                faceReg(file, path);
            }
        }, 1000);

    }

    private void upDateFace(final File file, final String facePath) {
        final String username = SPUtils.getString(FaceSetActivity.this, "userID",
                "");
        // username and uid both read the userID preference, so the service receives the same id
        // twice.
        final String uid = SPUtils.getString(this, "userID", "");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The upload starts one second after scheduling. On success the same photo is sent
                // to the user record by sendFaceInfo after another second; on error only a toast
                // appears.
                APIService.getInstance().update(new OnResultListener<RegResult>() {
                    @Override
                    public void onResult(RegResult result) {
                        Toast.makeText(FaceSetActivity.this, "上传成功",
                                Toast.LENGTH_LONG).show();
                        mengban.setVisibility(View.GONE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendFaceInfo(username, facePath);
                            }
                        }, 1000);
                    }
                    @Override
                    public void onError(FaceError error) {
                        Toast.makeText(FaceSetActivity.this, "上传失败",
                                Toast.LENGTH_LONG).show();
                    }
                }, file, uid, username);

            }
        }, 1000);
    }


    private void faceReg(final File file, final String filePath) {
        final String username = SPUtils.getString(FaceSetActivity.this, "userID", "");
        final String uid = SPUtils.getString(this, "userID", "");
        // Registers the photo with APIService under the userID. The outcome drives the switch, the
        // flags and the overlay.
        APIService.getInstance().reg(new OnResultListener<RegResult>() {
            @Override
            public void onResult(RegResult result) {
                Log.i("wtf", "orientation->" + result.getJsonRes());
                toast("录入成功！");
                rlUpdate.setVisibility(View.VISIBLE);
                mengban.setVisibility(View.GONE);
                // BtnOn is cleared before setChecked(true) because that call re-enters
                // onCheckedChanged. With bean still lacking an image, BtnOn false stops a second
                // detection launch.
                BtnOn = false;
                isShow = true;
                faceOpen = true;
                swh_face.setChecked(true);
                SPUtils.putString(FaceSetActivity.this, "hasImg", "has");
                // One second later, sendFaceInfo stores the image and is_open_face=1 on the server
                // record.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendFaceInfo(username, filePath);
                    }
                }, 1000);
            }

            @Override
            public void onError(FaceError error) {
                BtnOn = true;
                // Unchecking re-enters the off branch, where isShow decides between the dialog and
                // simply hiding rlUpdate.
                swh_face.setChecked(false);
                mengban.setVisibility(View.GONE);
                rlUpdate.setVisibility(View.GONE);
                toast("录入失败");
            }
        }, file, uid, username);
    }

    public void sendFaceInfo(String userId, String faceFilePath) {

        Map<String, String> params = new HashMap<>();
        String photo64 = null;
        try {
            // If reading the file throws, photo64 stays null and the request still goes out with a
            // null face_login_img entry.
            photo64 = Base64Util.encode(FileUtil.readFileByBytes(faceFilePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mh_user_info.zid", userId);
        params.put("mh_user_info.is_open_face", "1");
        params.put("mh_user_info.face_login_img", photo64);

        // Both outcomes only remove the overlay; the switch and flags are not touched here.
        MyOkHttp.get().post(ConstantsUtils.FACELOGIN, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                mengban.setVisibility(View.GONE);
                Log.e("prilavan", response.toString());
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("prilavan", error_msg.toString());
                mengban.setVisibility(View.GONE);
            }
        });


    }


    private void toast(final String text) {
        // Posting through handler lets callbacks on any thread show a toast. The toast is queued
        // even when the caller is already on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FaceSetActivity.this, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping every pending message and runnable stops delayed faceReg, update and
        // sendFaceInfo calls from reaching this activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (mHeadBmp != null) {
            mHeadBmp.recycle();
        }
    }

    public void faceLogin(String userId) {
        Map<String, String> faceparams = new HashMap<>();
        faceparams.put("key_id", "YOUR_KEY_ID");
        faceparams.put("key_secret", "YOUR_KEY_SECRET");
        faceparams.put("info", userId);
        MyOkHttp.get().post(FaceSetActivity.this, ConstantsUtils.FACELOGININ, faceparams, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Only a response whose key is 0 is applied. Any other key, or a failure, leaves
                // bean, the flags and the switch unchanged.
                int key = JSON.parseObject(response.toString()).getIntValue("key");
                if (key == 0) {
                    bean = JSONObject.parseObject(response.toString(), FaceLoginBean.class);
                    // The switch and rlUpdate follow is_open_face: a value of 1 turns both on,
                    // anything else turns both off.
                    if (bean.getUser_info().getIs_open_face() != null && "1".equals(bean.getUser_info().getIs_open_face())) {
                        swh_face.setChecked(true);
                        rlUpdate.setVisibility(View.VISIBLE);
                        isShow = true;
                    } else {
                        swh_face.setChecked(false);
                        rlUpdate.setVisibility(View.GONE);
                        isShow = true;
                    }
                    // An empty stored image overrides isShow to false, so a later uncheck skips
                    // the dialog.
                    if (bean.getUser_info().getFace_login_img() == null || bean.getUser_info().getFace_login_img().equals("")) {
                        isShow = false;
                    }
                    // The listener is attached only after bean is set, so onCheckedChanged reads
                    // bean without a null check. On later resumes the listener is already
                    // attached, so the setChecked calls above also reach onCheckedChanged.
                    swh_face.setOnCheckedChangeListener(FaceSetActivity.this);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the record on every resume, including the return from a capture screen, so bean
        // matches what the server holds.
        faceLogin(SPUtils.getString(this, "userID", ""));
    }
}
