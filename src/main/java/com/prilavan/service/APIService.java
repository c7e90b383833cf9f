package com.prilavan.service;

import com.prilavan.activity.facechecked.exception.FaceError;
import com.prilavan.model.faceBean.RegResult;
import com.prilavan.utils.faceutils.OnResultListener;

import java.io.File;

/**
 * Client of the face-registration service (enrol and replace a user's face photo).
 * Plain stand-in: that service is a sign-in service that cannot be had here, so every call
 * answers at once with onError(FaceError) and nothing is uploaded.
 */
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
        listener.onError(new FaceError("face service not available"));
    }

    /** Replaces the enrolled face of uid / username with the one in file. */
    public void update(OnResultListener<RegResult> listener, File file, String uid, String username) {
        listener.onError(new FaceError("face service not available"));
    }
}
