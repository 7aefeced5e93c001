/*
 * Text view that sets its typeface from the first styleable attribute through FontLoader. The
 * context-only constructor skips this and keeps the default typeface.
 */
package com.calvobex.weather.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calvobex.weather.StyleableAttributes;
import com.calvobex.weather.utils.FontLoader;

public class FontChangeableTextView extends TextView {
    public FontChangeableTextView(Context context) {
        super(context);
    }

    public FontChangeableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public FontChangeableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.Styleable.FontChangeableTextView);
        // The string is null when the attribute is absent and is passed to FontLoader unchanged.
        String font = a.getString(0);

        setTypeface(FontLoader.loadFont(context, font));

        // Returns the typed array for reuse; it must not be read after this.
        a.recycle();

    }

}
