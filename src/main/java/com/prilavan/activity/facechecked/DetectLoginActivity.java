/*
 * Detects a face once in onCreate and then either logs in with it or saves it, finishing in both
 * cases. The choice rests only on the "login" extra: any value other than "1", including none,
 * takes the save path. The login path posts the JPEG as Base64 through MyOkHttp and finishes from
 * the reply callbacks. params is kept in a field so the failure callback can report what was sent.
 */
package com.prilavan.activity.facechecked;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.aip.FaceSDKManager;
import com.prilavan.activity.LoginActivity;
import com.prilavan.application.PrilavanApplication;
import com.prilavan.model.faceBean.FaceLoginBean;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.utils.Base64Util;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.utils.faceutils.ImageSaveUtil;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Face-detection screen. Extra "login" = "1" (from LoginActivity): the face found is sent to
 * FACELOGININ; a recognised account is stored as the password login stores it and the main screen
 * opens, otherwise PrilavanApplication.DIALOGSHOW makes the login screen explain why. Extra
 * "login" = "2" (from FaceSetActivity): the face photo is saved as head_tmp.jpg and RESULT_OK
 * returned once it is written.
 */
public class DetectLoginActivity extends Activity {

    /**
     * Filled by faceLogin before the post and read by onFailure, which copies it without the
     * image.
     */
    private Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The face comes from the tracker's return value before any content view is set; this
        // activity has no layout of its own.
        Bitmap face = FaceSDKManager.getInstance().getFaceTracker(this).detectFace();
        if ("1".equals(getIntent().getStringExtra("login"))) {
            faceLogin(face);
        } else {
            // RESULT_CANCELED means the JPEG was not written, so the caller should not read
            // head_tmp.jpg then.
            setResult(savePhoto(this, face) ? RESULT_OK : RESULT_CANCELED);
            finish();
        }
    }

    /** Saves head_tmp.jpg, where FaceSetActivity reads it; false if it could not be written. */
    static boolean savePhoto(Activity activity, Bitmap face) {
        // try-with-resources closes the file on every path, and compress's false result is passed
        // straight back.
        try (FileOutputStream out = new FileOutputStream(ImageSaveUtil.loadCameraBitmapPath(activity, "head_tmp.jpg"))) {
            return face.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("prilavan", e.toString());
            return false;
        }
    }

    // 人脸登录
    public void faceLogin(Bitmap face) {
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // Uses the same JPEG quality of 90 as savePhoto, but keeps the bytes in memory instead of
        // a file.
        face.compress(Bitmap.CompressFormat.JPEG, 90, photo);
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("image", Base64Util.encode(photo.toByteArray()));
        MyOkHttp.get().post(this, ConstantsUtils.FACELOGININ, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // key 0 marks a recognised face. Any other key leaves the stored account untouched
                // and only raises DIALOGSHOW.
                if (JSON.parseObject(response).getIntValue("key") == 0) {
                    FaceLoginBean bean = JSONObject.parseObject(response, FaceLoginBean.class);
                    FaceLoginBean.UserInfoBean user = bean.getUser_info();
                    SPUtils.put(DetectLoginActivity.this, "userID", user.getZid());
                    SPUtils.put(DetectLoginActivity.this, "server_id", bean.getServer_id());
                    SPUtils.put(DetectLoginActivity.this, "member_card", user.getMember_card());
                    SPUtils.put(DetectLoginActivity.this, "real_name", user.getReal_name());
                    SPUtils.put(DetectLoginActivity.this, "userLevel", user.getLevel_id());
                    SPUtils.put(DetectLoginActivity.this, "yue", bean.getDianzi());
                    SPUtils.put(DetectLoginActivity.this, "jifen", bean.getJifen());
                    SPUtils.put(DetectLoginActivity.this, "userName", user.getNick());
                    SPUtils.put(DetectLoginActivity.this, "IDcode", user.getId_no());
                    // A null or empty open_id is stored as "1", and a null face_img as an empty
                    // string.
                    SPUtils.put(DetectLoginActivity.this, "open_id", user.getOpen_id() == null || "".equals(user.getOpen_id()) ? "1" : user.getOpen_id());
                    SPUtils.put(DetectLoginActivity.this, "userImg", user.getFace_img() == null ? "" : user.getFace_img());
                    SPUtils.put(DetectLoginActivity.this, "mobile", user.getMobile());
                    // The mobile goes to both SPUtils and PreferencesUtils; nick and isLogin true
                    // go only to PreferencesUtils.
                    PreferencesUtils.putString(DetectLoginActivity.this, "mobile", user.getMobile());
                    PreferencesUtils.putString(DetectLoginActivity.this, "nick", user.getNick());
                    PreferencesUtils.putBoolean(DetectLoginActivity.this, "isLogin", true);

                    Intent intent = new Intent(DetectLoginActivity.this, PrilavanMainActivity.class);
                    intent.putExtra("choose", "login");
                    // CLEAR_TOP removes activities above an existing PrilavanMainActivity in its
                    // task. LoginActivity is finished separately through its static instance, when
                    // one is set.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    if (LoginActivity.instance != null) {
                        LoginActivity.instance.finish();
                    }
                } else {
                    PrilavanApplication.DIALOGSHOW = true;
                }
                // Finishes on both outcomes, so on a failed match the login screen resumes and
                // reads DIALOGSHOW.
                finish();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The report gets a copy of params without the Base64 image, leaving params itself
                // unchanged. The status code is appended to the message, so "timeout" with 0 gives
                // "timeout0".
                Map<String, String> reportParams = new HashMap<>(params);
                reportParams.remove("image");
                SendErrorMessage.sendMessage(DetectLoginActivity.this, error_msg + statusCode, ConstantsUtils.FACELOGININ, reportParams);
                finish();
            }
        });
    }
}
