/*
 * Checks connectivity in two stages: first whether Android reports an active, connected network,
 * then whether an HTTP connection to a configured host opens. The constructor asks the
 * application's Dagger component to inject the Context that isNetworkAvailable needs.
 * observeOnline wraps the two-stage check for RxJava callers.
 */
package com.calvobex.weather.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvobex.weather.MyApplication;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class NetworkChecker {

    @Inject
    Context context;

    public NetworkChecker() {
        MyApplication.getAppComponent().inject(this);
    }

    public boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public Callable<Boolean> createConnectionCheck(){
        return new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    // The cheap system check runs first, so an offline device returns false
                    // without attempting a socket.
                    if (!isNetworkAvailable()){
                        return false;
                    }
                    // The host comes from the weather.online.url system property, or from the
                    // fixed default when that property is unset.
                    URL url = new URL(System.getProperty("weather.online.url", "http://api.openweathermap.org"));
                    HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                    connection.setConnectTimeout(2000);
                    connection.connect();
                    connection.disconnect();
                    return true;
                } catch (Exception e){
                    return false;
                }
            }
        };
    }

    public io.reactivex.Observable<Boolean> observeOnline(){
        // fromCallable runs the check once for each subscriber, on the subscribing thread, and
        // emits a single Boolean.
        return io.reactivex.Observable.fromCallable(createConnectionCheck());
    }
}
