package com.calvobex.weather;

import android.content.Context;
import android.widget.Toast;

public class ExceptionToastHandler implements Thread.UncaughtExceptionHandler{
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    public ExceptionToastHandler(Thread.UncaughtExceptionHandler defaultHandler, Context context) {
        this.defaultHandler = defaultHandler;
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            Toast.makeText(context, "Checked exception: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            onError();
            // Passes the exception on, also when the toast can't be made on this thread, so the
            // handler installed before this one still handles the crash.
            defaultHandler.uncaughtException(thread, e);
        }
    }
    private void onError(){

    }
}
