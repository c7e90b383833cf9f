package com.prilavan.utils.faceutils;

import com.prilavan.activity.facechecked.exception.FaceError;

/**
 * Answer of a face-service call: the result, or the error.
 */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(FaceError error);
}
