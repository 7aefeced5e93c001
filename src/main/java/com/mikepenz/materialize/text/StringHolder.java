/*
 * Holds text for a TextView, preferring the CharSequence, then a string resource id, where -1
 * means no resource. applyTo always sets something, clearing the text to an empty string when both
 * are unset. applyToOrHide hides the view instead and reports whether text was shown. The static
 * forms accept null holders and views.
 */
package com.mikepenz.materialize.text;

import android.view.View;
import android.widget.TextView;

public class StringHolder {
    private CharSequence text;
    private int resId = -1;

    public StringHolder(CharSequence text) {
        this.text = text;
    }

    public static void applyTo(StringHolder stringHolder, TextView view) {
        if (stringHolder != null && view != null) {
            stringHolder.applyTo(view);
        }
    }

    /**
     * A null holder with a non-null view hides the view and returns false.
     */
    public static boolean applyToOrHide(StringHolder stringHolder, TextView view) {
        boolean result = false;
        if (stringHolder != null && view != null) {
            result = stringHolder.applyToOrHide(view);
        } else if (view != null) {
            view.setVisibility(View.GONE);
        }
        return result;
    }

    public void applyTo(TextView view) {
        if (text != null) {
            view.setText(text);
        } else if (resId != -1) {
            view.setText(resId);
        } else {
            view.setText("");
        }
    }

    public boolean applyToOrHide(TextView view) {
        boolean result = false;
        if (text != null) {
            result = true;
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else if (resId != -1) {
            result = true;
            view.setText(resId);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        return result;
    }

    @Override
    public String toString() {
        // Gives "null" whenever no CharSequence is held.
        return String.valueOf(text);
    }
}
