/*
 * Keeps one shared OkHttpClient.Builder, with retry on connection failure enabled, behind a lazily
 * created singleton, and builds clients from it.
 */
package com.base.library.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class HttpManager {
    private static final int TIME_OUT = 10;

    private static final int READ_TIMEOUT = 100;

    private static final int WRITE_TIMEOUT = 60;

    private static final int CONNECT_TIMEOUT = 120;

    private OkHttpClient.Builder builder;

    private Retrofit mRetrofit;


    private HttpManager() {
        builder = new OkHttpClient.Builder();

        //                错误重连
        builder
                .retryOnConnectionFailure(true)
                .build();
    }

    public static HttpManager get() {
        return HttpManager.SingleInstance.instance;
    }

    public static OkHttpClient getOkHttpBuilder() {
        // Builds a new OkHttpClient on every call, so callers that want one shared client must
        // keep the result.
        return get().builder.build();
    }

    /**
     * Loaded, and the instance created, on the first call to get().
     */
    private static class SingleInstance {
        public static final HttpManager instance = new HttpManager();
    }
}
