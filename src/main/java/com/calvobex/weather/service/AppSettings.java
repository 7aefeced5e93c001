/*
 * Stores the unit and language choices as plain integers and the permission flag as a boolean, and
 * turns the integers back into enums on read. Setters store whatever integer they are given
 * without checking it. Getters map any unknown integer to a default constant. Each getter reads
 * the preferences on every call, so a value set here is seen by the next getter in the same
 * process.
 */
package com.calvobex.weather.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvobex.weather.service.model.Language;
import com.calvobex.weather.service.model.TemperatureUnit;

/**
 * Settings live in the "AppState" preferences file, opened in private mode. The apply() calls
 * write asynchronously.
 */
public class AppSettings {
    private SharedPreferences preferences;

    public AppSettings(Context context) {
        this.preferences = context.getSharedPreferences("AppState", Context.MODE_PRIVATE);
    }

    public TemperatureUnit getUnit(){
       // A value of 0, or no stored value at all, gives METRIC, and 1 gives IMPERIAL; any other
       // value, such as 7, also falls back to METRIC.
       switch (preferences.getInt("sp_unit", 0)){
           case 0: return TemperatureUnit.METRIC;
           case 1: return TemperatureUnit.IMPERIAL;
           default: return TemperatureUnit.METRIC;
       }
    }

    public void setUnit(int unit){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("sp_unit", unit);
        editor.apply();
    }


    public Language getLanguage(){
        // The cases match Language.id, so storing language.id through setLanguage reads back the
        // same constant; an unmatched value such as 15 or -1 gives DEFAULT.
        switch (preferences.getInt("sp_language", 0)){
            case 0: return Language.DEFAULT;
            case 1: return Language.EN;
            case 2: return Language.ES;
            case 3: return Language.PT;
            case 4: return Language.DE;
            case 5: return Language.FR;
            case 6: return Language.IT;
            case 7: return Language.PL;
            case 8: return Language.RU;
            case 9: return Language.UA;
            case 10: return Language.FI;
            case 11: return Language.HI;
            case 12: return Language.JA;
            case 13: return Language.ZH;
            case 14: return Language.KO;
            default:return Language.DEFAULT;
        }
    }

    public void setLanguage(int language){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("sp_language", language);
        editor.apply();
    }

    public boolean isLocationPermissionGranted() {
        // This stays false until setLocationPermissionGranted runs, and no method here sets it
        // back to false.
        return preferences.getBoolean("location_permissions", false);
    }

    public void setLocationPermissionGranted(){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("location_permissions", true);
        editor.apply();
    }
}
