package com.prilavan.activity.facechecked;

import android.app.Activity;
import android.os.Bundle;

/**
 * Face-detection screen for face login (extra "login" = "1", from LoginActivity) and for taking a
 * new face photo (extra "login" = "2", from FaceSetActivity, which waits for RESULT_OK and the
 * photo). The face SDK is a sign-in service that cannot be had here, so no face is ever
 * detected: the screen reports failure (RESULT_CANCELED, no photo) and closes.
 */
public class DetectLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
