/*
 * Robolectric tests, with native graphics, of the app's custom views. Each test builds a component
 * against the app theme, then checks texts, typefaces, item offsets, or pixels drawn into bitmaps.
 * Helper methods read a child's text and measure a string's width to tell typefaces apart. A third
 * helper builds a laid-out RecyclerView of fixed-height rows for the divider test.
 */
package com.calvobex.weather.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvobex.weather.R;
import com.calvobex.weather.components.decoration.DividerItemDecoration;
import com.calvobex.weather.components.swipe.SwipeToDeleteCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComponentsTest {
    /**
     * Wrapping the application in AppTheme lets the theme attributes used by the views and layouts
     * resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void progressLayoutShowsLabelAndTextAndTakesTouches() {
        // With no progressLabel attribute the label falls back to "Loading".
        ProgressLayout plain = new ProgressLayout(context, Robolectric.buildAttributeSet().build());
        assertEquals("Loading", text(plain, R.id.name));
        ProgressLayout progress = new ProgressLayout(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.progressLabel, "Saving").build());
        assertEquals("Saving", text(progress, R.id.name));
        // The one-argument constructor used from code still has a progressText view to update.
        ProgressLayout inCode = new ProgressLayout(context);
        inCode.updateProgressText("10%");
        assertEquals("10%", text(inCode, R.id.progressText));

        progress.updateProgressText("50%");
        assertEquals("50%", text(progress, R.id.progressText));
        progress.hide();
        assertEquals(View.GONE, progress.getVisibility());
        progress.show();
        assertEquals(View.VISIBLE, progress.getVisibility());
        long now = SystemClock.uptimeMillis();
        // True means the layout consumes the ACTION_DOWN at (1, 1) itself while it is shown.
        assertTrue(progress.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }

    @Test
    public void fontChangeableTextViewLoadsTheLayoutsFont() {
        // The name view in the item_city row is expected to get the DejaVu font from the layout's
        // attributes.
        View row = LayoutInflater.from(context).inflate(R.layout.item_city, null);
        TextView noFont = new FontChangeableTextView(context, Robolectric.buildAttributeSet().build());
        Typeface dejaVu = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
        // The two fonts must measure the text differently, or the width comparisons below would
        // prove nothing.
        assertNotEquals(width(Typeface.DEFAULT), width(dejaVu), 0f);
        assertEquals(width(dejaVu), width(((TextView) row.findViewById(R.id.name)).getTypeface()), 0f);
        // A FontChangeableTextView with no font attribute keeps the default typeface.
        assertEquals(width(Typeface.DEFAULT), width(noFont.getTypeface()), 0f);
    }

    @Test
    public void dividerOffsetsAndThickBandUnderEveryThirdItem() {
        // Four 10-pixel rows fit in the 60-pixel list, so all four are attached as children, at y
        // 0, 10, 20 and 30.
        RecyclerView list = list(4);
        DividerItemDecoration withTop = new DividerItemDecoration(context, true, "#FF0000");
        DividerItemDecoration withoutTop = new DividerItemDecoration(context, false);
        // Expected top and bottom offset for each row. With the top line on, only the first row
        // gets a 1-pixel top. Every row but the last gets a 1-pixel bottom. The third row, index
        // 2, gets 7 for the thick band.
        int[][] expected = {{1, 1}, {0, 1}, {0, 7}, {0, 0}};
        for (int i = 0; i < 4; i++) {
            Rect with = new Rect();
            Rect without = new Rect();
            withTop.getItemOffsets(with, list.getChildAt(i), list, null);
            withoutTop.getItemOffsets(without, list.getChildAt(i), list, null);
            assertEquals(new Rect(0, expected[i][0], 0, expected[i][1]), with);
            // Without the top line, every top offset is 0 and the bottoms are the same as with it.
            assertEquals(new Rect(0, 0, 0, expected[i][1]), without);
        }

        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        // onDraw paints with the parsed "#FF0000", which equals Color.RED.
        withTop.onDraw(new Canvas(bitmap), list, null);
        // The first row ends at y 10, so its 1-pixel line fills row 10 and row 11 stays clear. The
        // third row ends at 30, so its 7-pixel band fills 30 to 36 and row 37 is clear.
        assertEquals(Color.RED, bitmap.getPixel(50, 10));
        assertEquals(0, bitmap.getPixel(50, 11));
        assertEquals(Color.RED, bitmap.getPixel(50, 36));
        assertEquals(0, bitmap.getPixel(50, 37));
    }

    @Test
    public void componentDrawsItsDarkBackground() {
        Component header = new Component(context);
        header.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // Measured and laid out at 200 by 100, so draw paints the whole area and pixel (0, 0) must
        // show the #2A2A2A background.
        header.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        header.draw(new Canvas(bitmap));
        assertEquals(Color.parseColor("#2A2A2A"), bitmap.getPixel(0, 0));
    }

    @Test
    public void swipeStripGrowsLeftFromTheRightEdge() {
        // The empty onSwiped keeps the swipe action out of the test; only the drawing is checked.
        SwipeToDeleteCallback callback = new SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, context) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        };
        callback.setBackgroundColor(Color.RED);
        View row = new View(context);
        row.layout(0, 0, 100, 40);
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        // A dX of -30 is a swipe 30 pixels to the left, so the strip covers x 70 to 99 of the
        // 100-pixel row and x 69 stays clear.
        callback.onChildDraw(new Canvas(bitmap), new RecyclerView(context),
                new RecyclerView.ViewHolder(row) {}, -30, 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        assertEquals(0, bitmap.getPixel(69, 1));
        assertEquals(Color.RED, bitmap.getPixel(70, 1));
        assertEquals(Color.RED, bitmap.getPixel(99, 1));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The width of a fixed string at 40 px, which differs between fonts, so typefaces can be
     * compared by their effect.
     */
    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(40);
        return paint.measureText("Weather in Paris");
    }

    /**
     * Measuring and laying out at 100 by 60 makes the RecyclerView create and attach its rows,
     * which getChildAt needs.
     */
    private RecyclerView list(int count) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Each row is exactly 10 pixels tall, and the divider positions in the test depend
                // on that.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(item) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 60);
        return list;
    }
}
