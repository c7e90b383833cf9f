package com.ixdetec.sop.api.core;

import com.ixdetec.sop.api.models.RawResponse;

/**
 * Raw transport result of one API call: any HTTP reply goes to onSuccess, a failed exchange to
 * onFailure.
 */
public interface ResponseCallback {

    void onSuccess(RawResponse rawResponse);

    void onFailure(Throwable throwable);
}
