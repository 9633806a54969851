package com.brilevia.kolomna;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client. It is built on Api.BASE_URL, or on the address named by the Java
 * system property kolomna.base_url where that is set (read once, when the client is built).
 * Callbacks are posted to the main looper, as Retrofit does on a device, so Activity_Splash
 * handles the response on the main thread on any host.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final Api myApi;

    private RetrofitClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("kolomna.base_url", Api.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        myApi = retrofit.create(Api.class);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Api getMyApi() {
        return myApi;
    }
}
