/*
 * A swipe-only ItemTouchHelper callback: onMove returns false for every drag, so no row is
 * reordered. While a row is swiped, onChildDraw paints a strip of the chosen background color
 * behind it, with a white delete icon at its right end, then hands off to the base class.
 * Drawables are built lazily on the first draw from the stored context, and subclasses still
 * supply onSwiped. The color starts at 0, which is fully transparent, until setBackgroundColor is
 * called.
 */
package com.calvobex.weather.components.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.calvobex.weather.R;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public SwipeToDeleteCallback(int dragDirs, int swipeDirs, Context context)
    {
        super(dragDirs,swipeDirs);
        this.context = context;
    }
    private Context context;
    private Drawable deleteIcon;
    private int iconMargin;
    private Drawable background;
    private int backgroundColor;
    private boolean initialized;
    private String label;
    /**
     * Runs once, guarded by initialized, because it needs resources from the context.
     */
    private void initDrawables(){
        background = new ColorDrawable();

        iconMargin = (int) context.getResources().getDimension(R.dimen.ic_clear_margin);
        deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete);
        deleteIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        initialized = true;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
        View itemView = viewHolder.itemView;
        if(!initialized)
        {
            initDrawables();
        }

        int itemHeight = itemView.getBottom() - itemView.getTop();

        ((ColorDrawable) background).setColor(getBackgroundColor());
        // dX is negative for a left swipe, so the strip runs from right + dX to right; with right
        // 1080 and dX -300 it covers 780 to 1080.
        background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        background.draw(c);

        int intrinsicWidth = deleteIcon.getIntrinsicWidth();
        int xMarkLeft = itemView.getRight() - iconMargin - intrinsicWidth;
        int xMarkRight = itemView.getRight() - iconMargin;
        // The icon is treated as square and centered vertically. An item height of 200 and icon
        // width of 48 give a top of itemTop + 76, and the +16 below then draws it from itemTop +
        // 92 to itemTop + 124.
        int xMarkTop = itemView.getTop() + (itemHeight - intrinsicWidth) / 2;
        int xMarkBottom = xMarkTop + intrinsicWidth;
        deleteIcon.setBounds(xMarkLeft, xMarkTop + 16, xMarkRight, xMarkBottom);

        deleteIcon.draw(c);

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
