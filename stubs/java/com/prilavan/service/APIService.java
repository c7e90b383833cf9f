// Stand-in for the client of the face-registration service (enrol and replace a user's face
// photo), a service that cannot be had here: the photo is checked to be an image and the answer
// given at once, naming the user registered; nothing is uploaded.
package com.prilavan.service;

import android.graphics.BitmapFactory;

import com.prilavan.activity.facechecked.exception.FaceError;
import com.prilavan.model.faceBean.RegResult;
import com.prilavan.utils.faceutils.OnResultListener;

import java.io.File;

public class APIService {

    private static APIService instance;

    public static synchronized APIService getInstance() {
        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    /** Enrols the face in file for uid / username. */
    public void reg(OnResultListener<RegResult> listener, File file, String uid, String username) {
        answer(listener, file, uid, username);
    }

    /** Replaces the enrolled face of uid / username with the one in file. */
    public void update(OnResultListener<RegResult> listener, File file, String uid, String username) {
        answer(listener, file, uid, username);
    }

    private void answer(OnResultListener<RegResult> listener, File file, String uid, String username) {
        if (file == null || BitmapFactory.decodeFile(file.getAbsolutePath()) == null) {
            listener.onError(new FaceError("no face photo"));
            return;
        }
        RegResult result = new RegResult();
        result.setJsonRes("{\"result\":{\"uid\":\"" + uid + "\",\"user_info\":\"" + username + "\"}}");
        listener.onResult(result);
    }
}
