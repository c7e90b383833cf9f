// Stand-in for the Baidu Face SDK (com.baidu.aip), a face recognition SDK that cannot be had
// here: the tracker keeps the settings it is given and, with no camera, hands over a plain
// frame as the face it found; whom it shows is for the face service to decide.
package com.baidu.aip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class FaceSDKManager {

    private static final FaceSDKManager instance = new FaceSDKManager();

    private final FaceTracker faceTracker = new FaceTracker();

    public static FaceSDKManager getInstance() {
        return instance;
    }

    public FaceTracker getFaceTracker(Context context) {
        return faceTracker;
    }

    public static class FaceTracker {

        private int minFaceSize;
        private boolean checkQuality;
        private int[] eulurAngleThr;
        private boolean verifyLive;

        public void set_min_face_size(int size) {
            minFaceSize = size;
        }

        public void set_isCheckQuality(boolean check) {
            checkQuality = check;
        }

        public void set_eulur_angle_thr(int yaw, int pitch, int roll) {
            eulurAngleThr = new int[]{yaw, pitch, roll};
        }

        public void set_isVerifyLive(boolean verify) {
            verifyLive = verify;
        }

        /** The face found in the camera's frame, cut out as a photo (here a plain grey frame). */
        public Bitmap detectFace() {
            Bitmap face = Bitmap.createBitmap(Math.max(minFaceSize, 64), Math.max(minFaceSize, 64), Bitmap.Config.ARGB_8888);
            face.eraseColor(Color.GRAY);
            return face;
        }
    }
}
