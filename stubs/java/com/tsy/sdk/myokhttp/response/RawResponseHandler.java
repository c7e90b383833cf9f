// Stand-in for the MyOkHttp library (com.tsy.sdk.myokhttp), not served on Maven Central:
// receives the raw text of a response on the main thread.
package com.tsy.sdk.myokhttp.response;

public abstract class RawResponseHandler {

    /**
     * A 2xx reply: its status code and body text.
     */
    public abstract void onSuccess(int statusCode, String response);

    /**
     * Any other status (with "fail status=CODE"), or statusCode 0 and the error when the
     * request could not be made.
     */
    public abstract void onFailure(int statusCode, String error_msg);
}
