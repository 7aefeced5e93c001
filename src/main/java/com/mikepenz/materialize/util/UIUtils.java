/*
 * Static helpers for screen metrics, theme lookups, selector drawables and window flags. Values
 * come from the display metrics, from framework dimen resources looked up by name, or from
 * attributes of the current theme. Several methods treat 0 as not found and replace it with a
 * fallback resource.
 */
package com.mikepenz.materialize.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mikepenz.materialize.R;

@SuppressLint("InlinedApi")
public class UIUtils {

	/**
	 * converts dp to px
	 *
	 * @param dp the dp to convert to pixel
	 * @param ctx the context
	 * @return the amount of pixel calculated out of the provided dp value
	 */
	public static float dpToPx(float dp, Context ctx) {
		Resources resources = ctx.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Scales by densityDpi over 160; e.g. 16 dp at 480 dpi gives 16 * 3 = 48 px. The float
		// cast keeps 240/160 at 1.5 instead of integer 1.
		return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
	}

	/**
	 * this method calculates the navigation bar height
	 */
	public static int getNavigationBarHeight(Context context) {
		int dimenPx = 0;
		Resources resources = context.getResources();
		Configuration configuration = context.getResources().getConfiguration();

		// The dimen name is chosen by orientation. getIdentifier returns 0 for an unknown name,
		// which leaves the result at 0.
		int resourceId = resources.getIdentifier(configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
		if (resourceId > 0) {
			dimenPx = resources.getDimensionPixelSize(resourceId);
		}
		return dimenPx;
	}

    public static int getThemeAttrValue(Context context, int attr) {
        int colorValue = 0;
        TypedValue typedValue = new TypedValue();
        // Resolving references means data holds the final value; if the attribute is missing the
        // result stays 0.
        boolean resolved = context.getTheme().resolveAttribute(attr, typedValue, true);
        if (resolved) {
            colorValue = typedValue.data;
        }
        return colorValue;
    }

    public static int getThemeColor(Context context, int primaryColorAttr, int colorPrimaryResFallback) {
        int colorPrimary = getThemeAttrValue(context, primaryColorAttr);
        // 0 is the not-found marker, so a theme color whose value is 0 also takes the fallback
        // resource.
        if (colorPrimary == 0) {
            colorPrimary = ContextCompat.getColor(context, colorPrimaryResFallback);
        }
        return colorPrimary;
    }

    /**
     * this method calculates the status bar height
     */
    public static int getStatusBarHeight(Context context) {
    	// Passes false, so the library's toolbar padding decides whether any height is reported.
    	return getStatusBarHeight(context, false);
    }
    public static int getStatusBarHeight(Context context, boolean forceAddPadding) {
    	int statusBarHeight = 0;
    	int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        // The library's toolbar top padding acts as a switch for the result below.
        int tbTop = context.getResources().getDimensionPixelSize(R.dimen.tool_bar_top_padding);

    	// With a padding of 0 and no forcing, the result is 0 even when the system height is
    	// known. Otherwise the system height wins, and the padding is used only when that height
    	// is 0; e.g. forced, with padding 0 and no system height, gives 0.
    	if (tbTop == 0 && !forceAddPadding) {
    		return 0;
    	} else {
    		return (statusBarHeight == 0) ? tbTop : statusBarHeight;
    	}
    }

    /**
     * creates a stateListDrawable which reacts on the "selected" property
     * will set the provided color in a separated state
     */
    public static StateListDrawable createSelectorDrawable(Context ctx, int colorSelected, boolean addRipple) {
        StateListDrawable states = new StateListDrawable();
        ColorDrawable selectedCD = new ColorDrawable(colorSelected);
        // A StateListDrawable uses the first state that matches, and the empty set matches
        // anything, so the selected state must be added before it.
        states.addState(new int[]{android.R.attr.state_selected}, selectedCD);
        states.addState(new int[]{}, UIUtils.getSelectableItemBackground(ctx));

        if (addRipple) {
	        // Fading between states uses the platform's short animation time.
	        int shortAnimTime = ctx.getResources().getInteger(android.R.integer.config_shortAnimTime);
	        states.setEnterFadeDuration(shortAnimTime);
	        states.setExitFadeDuration(shortAnimTime);
        }

        return states;
    }

    /**
     * Creates a StateListDrawable with the provided drawable for the selected state and a default drawable
     */
    public static StateListDrawable createSelectorDrawable(Drawable normal, Drawable pressed) {
        StateListDrawable states = new StateListDrawable();
        // Same order rule: the selected entry must come before the catch-all one.
        states.addState(new int[]{android.R.attr.state_selected}, pressed);
        states.addState(new int[]{}, normal);

        return states;
    }

    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            // OR sets the bits; AND with the complement clears only them.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed params take effect only once they are written back to the window.
        win.setAttributes(winParams);
    }

    public static void setTranslucentStatus(Activity activity, boolean on) {
        // Both translucency flags exist from KitKat on; below that these calls do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, on);
        }
    }

    public static void setTranslucentNavigation(Activity activity, boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, on);
        }
    }

    public static void setBackgroundColorRes(View view, int res) {
        // Despite the name, res is loaded as a drawable resource and used as the background.
        ViewCompat.setBackground(view, ContextCompat.getDrawable(view.getContext(), res));
    }

	@Deprecated
    @SuppressLint("NewApi")
    public static void setBackgroundCompat(View view, Drawable drawable) {
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * gets the current actionbar height based on the current theme
     *
     * @param context the context
     * @return the height
     */
    public static int getActionBarHeight(Context context) {
        int actionBarHeight = getDimensionFromAttr(context, R.attr.actionBarSize);
        // Falls back to the material default height when the theme gives 0.
        if (actionBarHeight == 0) {
            actionBarHeight = context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        }
        return actionBarHeight;
    }

    public static int getDimensionFromAttr(Context context, int attr) {
        TypedArray arr = null;
        try {
            int[] attrs = {attr};
            arr = context.getTheme().obtainStyledAttributes(attrs);
            // Index 0 is the single requested attribute, and 0 is the default when it is unset.
            return arr.getDimensionPixelSize(0, 0);
        } finally {
            // The finally block recycles the array even if reading it throws.
            if (arr != null) {
                arr.recycle();
            }
        }
    }

    /**
     * Gets the current displayed screen width
     *
     * @return the screen width
     */
    public static int getScreenWidth(Context ctx) {
        Resources resources = ctx.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * gets the background selector to use
     *
     * @return the resource
     */
    public static int getSelectableItemBackgroundResId(Context ctx) {
        TypedValue typedValue = new TypedValue();
        ctx.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        // resourceId is 0 when the attribute does not resolve to a resource.
        return typedValue.resourceId;
    }

    /**
     * gets the background selector to use
     *
     * @return the drawable
     */
    public static Drawable getSelectableItemBackground(Context ctx) {
        // Resolves the theme's selectable item background id, then loads that drawable.
        return ContextCompat.getDrawable(ctx, getSelectableItemBackgroundResId(ctx));
    }
}
