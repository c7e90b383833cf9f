package com.prilavan.activity.facechecked.exception;

/**
 * Error answer of a face-service call (see APIService).
 */
public class FaceError extends Exception {

    public FaceError(String message) {
        super(message);
    }
}
