/*
 * Turns the raw success or failure of a request into a typed result. A successful body is parsed
 * by the owning request and is passed on only when it carries a data object; otherwise it is
 * reported as an error. Transport failures and JSON errors also go to onError.
 */
package com.ixdetec.sop.api.emojitip;

import com.ixdetec.sop.api.core.ResponseCallback;
import com.ixdetec.sop.api.core.ResultCallback;
import com.ixdetec.sop.api.models.ApiResponse;
import com.ixdetec.sop.api.models.RawResponse;
import com.ixdetec.sop.api.models.open.modelinfos.NewEmojiTip;

import org.json.JSONException;

class NewEmojiTipCallback implements ResponseCallback {

    final NewEmojiTipRequest owner;

    final ResultCallback callback;

    NewEmojiTipCallback(NewEmojiTipRequest owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RawResponse rawResponse) {
        try {
            ApiResponse<NewEmojiTip> response = owner.parseResponse(rawResponse);
            if (owner.hasData(response)) {
                callback.onResult(response);
            } else {
                // A body whose data is absent or JSON null still arrives here as a success, so it
                // is reported as an error.
                callback.onError(new Exception("response is empty or not right"));
            }
        } catch (JSONException e) {
            callback.onError(e);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        callback.onError(throwable);
    }
}
