package com.calvobex.weather.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

    /**
     * Loads a font from the assets; no name gives null, the default typeface.
     */
    public static Typeface loadFont(Context context, String name) {
        return name == null ? null : Typeface.createFromAsset(context.getAssets(), name);
    }
}
