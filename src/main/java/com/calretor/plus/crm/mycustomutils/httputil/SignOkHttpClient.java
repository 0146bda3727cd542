package com.calretor.plus.crm.mycustomutils.httputil;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 全局共用的OkHttpClient
 * One client for every request, so connections and the dispatcher's threads are shared.
 * The proxy follows the JVM/system settings (OkHttp's default ProxySelector).
 */
public class SignOkHttpClient {
    private static volatile SignOkHttpClient signOkHttpClient;
    private final OkHttpClient okHttpClient;

    private SignOkHttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static SignOkHttpClient getInstance() {
        if (signOkHttpClient == null) {
            synchronized (SignOkHttpClient.class) {
                if (signOkHttpClient == null) {
                    signOkHttpClient = new SignOkHttpClient();
                }
            }
        }
        return signOkHttpClient;
    }

    public Call newCall(Request request) {
        return okHttpClient.newCall(request);
    }
}
