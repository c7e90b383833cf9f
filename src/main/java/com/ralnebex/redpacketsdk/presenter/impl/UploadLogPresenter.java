package com.ralnebex.redpacketsdk.presenter.impl;

import android.content.Context;

import com.ralnebex.redpacketsdk.utils.FileUtil;
import com.ralnebex.redpacketsdk.utils.LogUtil;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传错误日志: posts the JSON array text built by FileUtil.uploadLog. On a "0000" reply the log
 * file is deleted and its record count reset; a failure is only logged, so the file waits for the
 * next upload.
 */
public class UploadLogPresenter {
    private static final String TAG = "UploadLogPresenter";

    /** On the red-packet server: system property redpacket.baseurl, by default the stand-in on this machine. */
    private static final String URL = System.getProperty("redpacket.baseurl", "http://127.0.0.1:8092/") + "api/log";

    private Context context;

    public UploadLogPresenter(Context context) {
        this.context = context;
    }

    public void uploadLog(String logData) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("log", logData);
        ServerCall.put(params, "token", RPPreferenceManager.getInstance().getRPToken());
        ServerCall.put(params, "deviceId", RPPreferenceManager.getInstance().getDeviceId());

        ServerCall.post(URL, params, new ServerCall.Reply() {
            @Override
            public void onSuccess(JSONObject json) {
                FileUtil.getInstance().deleteFile();
                RPPreferenceManager.getInstance().setFileLength(0);
                LogUtil.debug(TAG, "Log Uploaded");
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtil.error(TAG, "Upload Log Error :" + code + " " + message);
            }
        });
    }
}
