/*
 * Fills the process-wide static fields that the rest of the app reads. Application.onCreate runs
 * before any activity, so they hold values when the first screen starts. The fields are the
 * preferences store, ApiHelper's client-side errors and Retrofit service, the analytics handle,
 * and a process lifecycle observer.
 */
package com.renviza.common;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.toridoll.renviza.android.R;

import analytics.AnalyticsTracker;
import analytics.ApiHelper;
import analytics.AuthHeaderInterceptor;
import app.model.Error;
import okhttp3.OkHttpClient;
import prefs.AppPreferences;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.ApiServer;

/**
 * Creates what every screen uses before the first one starts: the preferences, the API client and
 * its three client-side errors, analytics, and the app-start counter.
 */
public final class RenvizaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The fixed name picks one private preferences file, so every reader of
        // AppPreferences.preference shares the same store.
        AppPreferences.preference = getSharedPreferences("renviza", Context.MODE_PRIVATE);
        // The messages come from string resources, which need a Context and follow the device
        // locale; that is why they are built here rather than as constants.
        ApiHelper.networkError = new Error("network_error", getString(R.string.error_message_network));
        ApiHelper.jsonError = new Error("json_error", getString(R.string.error_message_json));
        ApiHelper.unknownError = new Error("unknown_error", getString(R.string.error_message_unknown));
        // The setting may be overridden by the system property api.base.url; its port 0 starts the
        // replacement API server and gives its address.
        String baseUrl = ApiServer.resolve(System.getProperty("api.base.url", getString(R.string.api_base_url)));
        // The interceptor is the client's only one, so every request of the service passes through
        // it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthHeaderInterceptor()).build();
        // The RxJava2 adapter lets service methods return Observables, and Gson turns JSON bodies
        // into the model classes.
        ApiHelper.service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RenvizaService.class);
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The observer follows the lifecycle of the whole process rather than that of one
        // activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleCounter());
    }
}
