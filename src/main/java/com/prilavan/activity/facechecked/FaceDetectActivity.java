package com.prilavan.activity.facechecked;

import android.app.Activity;
import android.os.Bundle;

/**
 * Face-detection screen that takes the first face photo (FaceSetActivity waits for RESULT_OK and
 * the photo). The face SDK is a sign-in service that cannot be had here, so no face is ever
 * detected: the screen reports failure (RESULT_CANCELED, no photo) and closes.
 */
public class FaceDetectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
