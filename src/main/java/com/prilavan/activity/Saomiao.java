package com.prilavan.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * QR-code scan screen. Scanning needs the camera, which this build cannot use, so the screen
 * closes at once with RESULT_CANCELED and no data: the callers (HomeFragment, MineFragment) then
 * do nothing, as when the user backs out of a scan.
 */
public class Saomiao extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
