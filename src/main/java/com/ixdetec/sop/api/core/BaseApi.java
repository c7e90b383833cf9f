package com.ixdetec.sop.api.core;

import android.os.Handler;
import android.os.Looper;

import com.ixdetec.sop.api.models.RawResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the API requests: posts to baseUrl + path through OkHttp and hands the reply to the
 * ResponseCallback on the main thread.
 */
public class BaseApi {

    /**
     * Host of the API (system property ixdetec.baseurl, by default the stand-in on this machine);
     * requests go to baseUrl + path.
     */
    private static final String baseUrl = System.getProperty("ixdetec.baseurl", "http://127.0.0.1:8091");

    private static final OkHttpClient client = new OkHttpClient();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected void postRequest(String path, final ResponseCallback callback) {
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(null, new byte[0]))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final RawResponse rawResponse;
                try {
                    rawResponse = new RawResponse(response.code(), response.message(), response.body().string());
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(rawResponse);
                    }
                });
            }
        });
    }
}
