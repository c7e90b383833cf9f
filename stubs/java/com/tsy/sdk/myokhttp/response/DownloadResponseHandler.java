// Stand-in for the MyOkHttp library (com.tsy.sdk.myokhttp), not served on Maven Central:
// receives the progress and outcome of a download on the main thread.
package com.tsy.sdk.myokhttp.response;

import java.io.File;

public abstract class DownloadResponseHandler {

    /**
     * The whole body has been written to this file.
     */
    public abstract void onFinish(File downloadFile);

    /**
     * Bytes written so far, and the body length (-1 when the server does not send one).
     */
    public abstract void onProgress(long currentBytes, long totalBytes);

    public abstract void onFailure(String error_msg);
}
