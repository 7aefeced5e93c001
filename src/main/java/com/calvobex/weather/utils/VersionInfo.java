/*
 * Static helpers that read the app's own package data through the PackageManager, and convert
 * density-independent pixels to screen pixels.
 */
package com.calvobex.weather.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionInfo {

    /**
     * A value of the manifest's application meta-data, or null when it is absent.
     */
    public static String getMetaDataValue(Context context, String name) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that can't be found gives null, the same result as a missing key.
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string rather than null when the package can't be found.
            return "";
        }
    }

    public static float dpToPx(float dp, Context context) {
        // Scales by the display density: at density 2.0, 8 dp becomes 16 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
