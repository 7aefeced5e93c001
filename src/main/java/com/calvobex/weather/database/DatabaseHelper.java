/*
 * Opens database DB.db at version 1 through SQLiteAssetHelper, which copies it from the app's
 * assets.
 */
package com.calvobex.weather.database;

import android.content.Context;

public class DatabaseHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

    public DatabaseHelper(Context context) {
        super(context, "DB.db", null, 1);
    }
}
