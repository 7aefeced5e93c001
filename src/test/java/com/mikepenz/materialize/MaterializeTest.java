/*
 * Checks the UIUtils helpers and StringHolder under Robolectric at xxhdpi, where one dp is three
 * pixels. Plain sizes use the application context, while theme-dependent values use a wrapper
 * carrying the app theme.
 */
package com.mikepenz.materialize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.materialize.text.StringHolder;
import com.mikepenz.materialize.util.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class MaterializeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The theme-dependent helpers, the action bar height and the colour selector, are given this
     * wrapper.
     */
    private final Context themed = new ContextThemeWrapper(app, com.calvobex.weather.R.style.AppTheme);

    @Test
    public void statusBarHeightIsZeroUnlessPaddingIsForced() {
        // The platform dimension exists at this density, yet getStatusBarHeight without the force
        // flag returns 0 for this context.
        int system = app.getResources().getDimensionPixelSize(
                app.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(system > 0);
        assertEquals(0, UIUtils.getStatusBarHeight(app));
        assertEquals(system, UIUtils.getStatusBarHeight(app, true));
    }

    @Test
    public void actionBarHeightComesFromTheTheme() {
        // 168 px is 56 dp at the xxhdpi factor of 3.
        assertEquals(168, UIUtils.getActionBarHeight(themed));
    }

    @Test
    public void dpToPxUsesTheScreenDensity() {
        // 10 dp times 3 gives 30 px.
        assertEquals(30f, UIUtils.dpToPx(10, app), 0f);
    }

    @Test
    public void selectorShowsThePressedDrawableOnlyWhenSelected() {
        Drawable normal = new ColorDrawable(Color.WHITE);
        Drawable pressed = new ColorDrawable(Color.RED);
        StateListDrawable selector = UIUtils.createSelectorDrawable(normal, pressed);
        // Only the selected state maps to the second drawable; the pressed state on its own falls
        // back to the first.
        selector.setState(new int[]{android.R.attr.state_selected});
        assertSame(pressed, selector.getCurrent());
        selector.setState(new int[]{android.R.attr.state_pressed});
        assertSame(normal, selector.getCurrent());
    }

    @Test
    public void colorSelectorUsesTheColorWhenSelected() {
        StateListDrawable selector = UIUtils.createSelectorDrawable(themed, Color.BLUE, false);
        selector.setState(new int[]{android.R.attr.state_selected});
        assertEquals(Color.BLUE, ((ColorDrawable) selector.getCurrent()).getColor());
        selector.setState(new int[]{});
        // Without the selected state, the current drawable is something other than a
        // ColorDrawable.
        assertFalse(selector.getCurrent() instanceof ColorDrawable);
    }

    @Test
    public void stringHolderSetsShowsOrHides() {
        TextView view = new TextView(app);
        new StringHolder("Berlin").applyTo(view);
        assertEquals("Berlin", view.getText().toString());
        // A null text clears the view.
        new StringHolder(null).applyTo(view);
        assertEquals("", view.getText().toString());

        view.setVisibility(View.GONE);
        assertTrue(new StringHolder("Rome").applyToOrHide(view));
        assertEquals("Rome", view.getText().toString());
        assertEquals(View.VISIBLE, view.getVisibility());
        // applyToOrHide returns whether text was set. It shows the view when the text is set and
        // hides it when the text is null.
        assertFalse(new StringHolder(null).applyToOrHide(view));
        assertEquals(View.GONE, view.getVisibility());

        view.setVisibility(View.VISIBLE);
        // A null holder hides the view as well.
        assertFalse(StringHolder.applyToOrHide(null, view));
        assertEquals(View.GONE, view.getVisibility());

        // The static applyTo accepts a null holder or a null view and leaves the text as it was.
        StringHolder.applyTo(null, view);
        StringHolder.applyTo(new StringHolder("Oslo"), null);
        assertEquals("Rome", view.getText().toString());
    }
}
