/*
 * Combines the FastAdapter expandable and item contracts for drawer entries, repeats their
 * selection and enabled accessors, and adds a type id and a way to create the entry's view inside
 * a parent.
 */
package com.mikepenz.materialdrawer.model.interfaces;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;

/**
 * This interface defines a DrawerItem
 */
public interface DrawerItem<T, VH extends RecyclerView.ViewHolder> extends IExpandable<T, DrawerItem>, IItem<T, VH> {
    @Override
    T withSetSelected(boolean selected);

    @Override
    public boolean isEnabled();
    @Override
    public boolean isSelected();
    @Override
    public boolean isSelectable();

    int getType();
    View createView(Context ctx, ViewGroup parent);
}
