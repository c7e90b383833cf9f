package com.prilavan.activity.facechecked;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.aip.FaceSDKManager;

/**
 * Face-detection screen that takes the first face photo for FaceSetActivity: the face found is
 * saved as head_tmp.jpg and RESULT_OK returned once it is written.
 */
public class FaceDetectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(DetectLoginActivity.savePhoto(this, FaceSDKManager.getInstance().getFaceTracker(this).detectFace()) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
