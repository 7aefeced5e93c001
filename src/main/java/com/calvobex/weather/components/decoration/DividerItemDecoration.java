/*
 * Draws flat bars between RecyclerView rows in one color. The constructor turns half a dp into
 * pixels and parses the color once into a shared Paint. getItemOffsets reserves gaps that onDraw
 * then fills with rectangles, so both must follow the same height rule: dividerHeight, plus 6 px
 * at adapter positions 2, 5, 8 and so on.
 */
package com.calvobex.weather.components.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvobex.weather.utils.VersionInfo;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private String colorHex = "#DFDFDF";
    private int color;
    Paint paint;
    private final int dividerHeight;
    private boolean showTopDivider;

    public DividerItemDecoration(Context context, boolean showTopDivider, String... color) {
        this.showTopDivider = showTopDivider;
        int height = (int) VersionInfo.dpToPx(0.5f, context);
        // never thinner than one pixel
        dividerHeight = height == 0 ? 1 : height;
        // Only the first vararg is used, and passing none falls back to the default gray;
        // Color.parseColor in initPaint throws IllegalArgumentException on a string it cannot
        // parse.
        colorHex = color != null && color.length != 0 ? color[0] : "#DFDFDF";

        initPaint();
    }

    private void initPaint() {
        this.color = Color.parseColor(colorHex);

        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Every item but the last reserves dividerHeight below it, and 6 px more after every third
        // item for the thicker band. The first item also reserves space above it when
        // showTopDivider is set.
        if (showTopDivider && (parent.getChildAdapterPosition(view)) == 0) {
            outRect.top = dividerHeight;
        }
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            // Example: with dividerHeight 1, position 2 gives 2 % 3 == 2 and a bottom gap of 7 px,
            // while position 3 gives 1 px.
            outRect.bottom = dividerHeight + (parent.getChildAdapterPosition(view) % 3 == 2 ? 6 : 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Bars span the parent's width between its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            // thicker divider after every third item
            if (parent.getChildAdapterPosition(parent.getChildAt(i)) % 3 == 2) {
                bottom += 6;
            }
            c.drawRect(left, top, right, bottom, paint);
            // The first child on screen, which is not necessarily adapter position 0, also gets a
            // bar ending at its top edge.
            if (i == 0) {
                top = child.getTop() - params.topMargin;
                c.drawRect(left, top - dividerHeight, right, top, paint);
            }
        }
    }
}
