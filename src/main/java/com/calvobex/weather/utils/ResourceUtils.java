/*
 * Formats temperatures and wind speeds with the unit from the settings, looks up resources by
 * name, and applies the settings language as the locale. Each unit helper builds a new AppSettings
 * from the context, so every call sees the current setting.
 */
package com.calvobex.weather.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.model.TemperatureUnit;

import java.text.DecimalFormat;
import java.util.Locale;

public class ResourceUtils {

    /**
     * Makes the language chosen in the settings the locale of the app and of this context.
     */
    public static void applyLocale(Context context) {
        // Locale.setDefault changes the locale for the whole process. The configuration update
        // touches only this context's resources.
        Locale locale = new Locale(new AppSettings(context).getLanguage().code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static String formatTemperature(double temperature, Context context) {
        // Math.round rounds halves up: 21.5 gives "22" and -0.5 gives "0", then the unit symbol is
        // appended.
        return Math.round(temperature) + getTemperatureUnit(context);
    }

    public static CharSequence formatWithWindUnit(double speed, int formatRes, Context context) {
        // "0.#" keeps at most one decimal, so 3.0 prints "3" and 4.56 prints "4.6". The speed text
        // and the unit go to the format string in that order.
        return String.format(context.getString(formatRes), new DecimalFormat("0.#").format(speed),
                getWindSpeedUnit(context));
    }

    public static int getResourceId(String name, String type, Context context) {
        // Returns 0 when no resource has that name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getTemperatureUnit(Context context) {
        return new AppSettings(context).getUnit().symbol;
    }

    public static String getWindSpeedUnit(Context context) {
        // The metric unit gives m/s, and any other unit gives mph.
        return new AppSettings(context).getUnit() == TemperatureUnit.METRIC ? "m/s" : "mph";
    }
}
