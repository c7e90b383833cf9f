// Stand-in for the MyOkHttp library (com.tsy.sdk.myokhttp), not served on Maven Central:
// one shared OkHttp client; form POSTs, GETs and file downloads, with every callback delivered
// on the Android main thread.
package com.tsy.sdk.myokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.myokhttp.response.DownloadResponseHandler;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MyOkHttp {

    private static MyOkHttp instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized MyOkHttp get() {
        if (instance == null) {
            instance = new MyOkHttp();
        }
        return instance;
    }

    /**
     * Form-encoded POST. The context is not used; it only marks the caller.
     */
    public void post(Context context, String url, Map<String, String> params, RawResponseHandler responseHandler) {
        // The library tags the call with this context so that a later cancel for it can drop the
        // call. This stub keeps no tag and has no way to cancel.
        post(url, params, responseHandler);
    }

    /**
     * Form-encoded POST of params; a null value is sent as "".
     */
    public void post(String url, Map<String, String> params, RawResponseHandler responseHandler) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        send(new Request.Builder().url(url).post(body.build()).build(), responseHandler);
    }

    /**
     * GET; params (may be null) are added to the query string.
     */
    public void get(Context context, String url, Map<String, String> params, RawResponseHandler responseHandler) {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                httpUrl.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        send(new Request.Builder().url(httpUrl.build()).get().build(), responseHandler);
    }

    /**
     * Streams the body of url to dirPath/fileName, reporting progress, then the file.
     */
    public void download(String url, final String dirPath, final String fileName, final DownloadResponseHandler handler) {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadFailed(handler, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    downloadFailed(handler, "fail status=" + response.code());
                    return;
                }
                final File file = new File(dirPath, fileName);
                ResponseBody body = response.body();
                final long total = body.contentLength();
                long current = 0;
                byte[] buffer = new byte[8192];
                try {
                    new File(dirPath).mkdirs();
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            final long done = current;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.onProgress(done, total);
                                }
                            });
                        }
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    downloadFailed(handler, e.toString());
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onFinish(file);
                    }
                });
            }
        });
    }

    private void send(Request request, final RawResponseHandler handler) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, false, 0, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    deliver(handler, false, 0, e.toString());
                    return;
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    deliver(handler, true, code, body);
                } else {
                    deliver(handler, false, code, "fail status=" + code);
                }
            }
        });
    }

    private void deliver(final RawResponseHandler handler, final boolean success, final int statusCode, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    handler.onSuccess(statusCode, text);
                } else {
                    handler.onFailure(statusCode, text);
                }
            }
        });
    }

    private void downloadFailed(final DownloadResponseHandler handler, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(message);
            }
        });
    }
}
