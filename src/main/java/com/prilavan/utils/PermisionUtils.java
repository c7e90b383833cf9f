/*
 * Storage permission helper: one static call checks write access and, if it is missing, starts the
 * system request for both read and write.
 */
package com.prilavan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Runtime permission requests.
 */
public class PermisionUtils {

    /**
     * Request code passed to requestPermissions; the activity's onRequestPermissionsResult
     * receives it back to match the answer.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Asks for storage read/write (for the update download) when it is not granted yet. */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Asynchronous: the user's answer arrives later in the activity's callback, not as a
            // result of this method.
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
        }
    }
}
