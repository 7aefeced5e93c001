package com.calvobex.weather;

/**
 * The declare-styleable arrays of the app's custom views.
 */
public class StyleableAttributes {
    public static class Styleable {
        public static final int[] FontChangeableTextView = R.styleable.FontChangeableTextView;
        public static final int[] ProgressLayout = R.styleable.ProgressLayout;
    }
}
