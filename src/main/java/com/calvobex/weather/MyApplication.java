/*
 * Sets the app up at start. attachBaseContext installs MultiDex before the base context is
 * attached. onCreate then builds the Dagger component that getAppComponent hands out, and wraps
 * the existing default uncaught-exception handler in an ExceptionToastHandler. handleError logs a
 * caught error and shows its message in a toast.
 */
package com.calvobex.weather;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.Toast;

import com.calvobex.weather.di.AppComponent;
import com.calvobex.weather.di.DaggerAppComponent;
import com.calvobex.weather.di2.AppModule;

public class MyApplication extends MultiDexApplication {
    private static AppComponent appComponent;
    private void initAppComponent(){
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }
    public static AppComponent getAppComponent() {
        return appComponent;
    }
    @Override
    protected void attachBaseContext(Context base) {
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getAppComponent returns null.
        initAppComponent();
        // The previous default handler is read before it is replaced, so crashes still reach it
        // after the toast.
        Thread.setDefaultUncaughtExceptionHandler(
                new ExceptionToastHandler(Thread.getDefaultUncaughtExceptionHandler(), getApplicationContext()));
    }
    public static void handleError(Context context, Throwable e)
    {
        Log.e("MyApplication", "Error", e);
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
