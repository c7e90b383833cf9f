/*
 * Posts the new-emoji check to a fixed path and parses its JSON body into an ApiResponse. The HTTP
 * code and message are copied from the raw response. The body's data object, when present and not
 * null, becomes a NewEmojiTip. The callback calls parseResponse and then hasData to choose between
 * result and error.
 */
package com.ixdetec.sop.api.emojitip;

import com.ixdetec.sop.api.core.BaseApi;
import com.ixdetec.sop.api.core.ResultCallback;
import com.ixdetec.sop.api.models.ApiResponse;
import com.ixdetec.sop.api.models.RawResponse;
import com.ixdetec.sop.api.models.open.modelinfos.NewEmojiTip;

import org.json.JSONException;
import org.json.JSONObject;

public class NewEmojiTipRequest extends BaseApi {

    public void checkNewEmoji(ResultCallback<NewEmojiTip> callback) {
        postRequest("/checkpackage/new", new NewEmojiTipCallback(this, callback));
    }

    Boolean hasData(ApiResponse<NewEmojiTip> response) {
        return response.getData() != null;
    }

    ApiResponse<NewEmojiTip> parseResponse(RawResponse rawResponse) throws JSONException {
        ApiResponse<NewEmojiTip> response = new ApiResponse<>();
        response.setCode(rawResponse.getCode());
        response.setMessage(rawResponse.getMessage());
        final JSONObject responseJSONObject = new JSONObject(rawResponse.getBody());

        JSONObject dataObj = null;
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // leaves data null and hasData false.
        if (!responseJSONObject.isNull("data")) {
            dataObj = responseJSONObject.getJSONObject("data");
        }
        response.setData(parseEmojiTip(dataObj));
        return response;
    }

    private NewEmojiTip parseEmojiTip(JSONObject obj) throws JSONException {
        if (obj == null) {
            return null;
        }
        final NewEmojiTip tip = new NewEmojiTip();
        // getInt and getString throw JSONException when a field is missing, and the callback
        // reports that as an error.
        tip.setNewEmojiCount(obj.getInt("newEmojiCount"));
        tip.setNewEmojiCountTimestamp(obj.getString("newEmojiCountTimestamp"));
        return tip;
    }
}
