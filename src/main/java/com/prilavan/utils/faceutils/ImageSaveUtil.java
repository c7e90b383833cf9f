package com.prilavan.utils.faceutils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Where the face screens keep the captured face photo, and reading it back.
 */
public class ImageSaveUtil {

    /** Path of the photo file name in the app's files directory. */
    public static String loadCameraBitmapPath(Activity context, String name) {
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }

    /** The image at path, or null when there is none. */
    public static Bitmap loadBitmapFromPath(Activity context, String path) {
        return BitmapFactory.decodeFile(path);
    }
}
