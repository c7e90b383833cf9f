package com.ixdetec.sop.api.core;

import com.ixdetec.sop.api.models.ApiResponse;

/**
 * Typed result of one API call.
 */
public interface ResultCallback<T> {

    void onResult(ApiResponse<T> response);

    void onError(Throwable throwable);
}
