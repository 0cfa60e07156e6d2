package com.quanovik.driver.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.quanovik.driver.interfaces.ApiInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The driver API server runs on this machine; the system
 * property "driver.api.url" points the app at another address. Callbacks are posted to the main
 * thread, as on a phone, so they may touch views.
 */
public class RetrofitClient {

    private static final String DEFAULT_BASE_URL = "http://localhost:8089/";
    private static ApiInterface apiInterface;

    public static synchronized ApiInterface getApiInterface() {
        if (apiInterface == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("driver.api.url", DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
            apiInterface = retrofit.create(ApiInterface.class);
        }
        return apiInterface;
    }
}
