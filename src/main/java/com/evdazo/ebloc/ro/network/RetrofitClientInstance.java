/*
 * Lazily builds and caches two Retrofit instances, one per base URL, and returns the one the
 * boolean selects. Both use the RxJava call adapter and Gson converter, so service interfaces can
 * return Observables of parsed JSON. Only the main client gets the DownloadInterceptor. Each
 * instance is built on its first request and reused afterwards.
 */
package com.evdazo.ebloc.ro.network;

import com.evdazo.ebloc.ro.ui.avizier.DownloadInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    /**
     * Both base URLs read the same system property, so setting it points the main and read clients
     * at one server; without it each keeps its own default.
     */
    private static final String BASE_MAIN_URL = System.getProperty("app.server.url", "https://www.portal-main.example");
    private static final String BASE_READ_URL = System.getProperty("app.server.url", "https://read.portal-main.example");

    private static Retrofit retrofitMain = null;
    private static Retrofit retrofitRead = null;

    public static Retrofit getRetrofitInstance(boolean readServer) { // readServer = true selects the read server
        if (readServer) {
            if (retrofitRead == null) {
                OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

                retrofitRead = new Retrofit.Builder()
                        .baseUrl(BASE_READ_URL)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient.build())
                        .build();
            }
            return retrofitRead;
        } else {
            if (retrofitMain == null) {
                OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
                DownloadInterceptor downloadInterceptor = new DownloadInterceptor();
                // Interceptors in this list run on every call made through the main client.
                okHttpClient.interceptors().add(downloadInterceptor);

                retrofitMain = new Retrofit.Builder()
                        .baseUrl(BASE_MAIN_URL)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient.build())
                        .build();
            }
            return retrofitMain;
        }
    }

}
