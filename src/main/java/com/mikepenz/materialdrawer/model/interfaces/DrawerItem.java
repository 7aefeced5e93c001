package com.mikepenz.materialdrawer.model.interfaces;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.a.e_2;
import com.mikepenz.a.h;

/**
 * This interface defines a DrawerItem
 */
public interface DrawerItem<T, VH extends RecyclerView.ViewHolder> extends e_2<T, DrawerItem>, h<T, VH> {
    /**
     * These members override inherited ones; each must keep the signature the parent interfaces
     * declare.
     */
    @Override
    T b(boolean selected);

    @Override
    public boolean e();
    @Override
    public boolean f();
    @Override
    public boolean g();

    /**
     * Beyond the inherited members, every item reports an int type and must be able to create its
     * view from a context and parent.
     */
    int getType();
    View createView(Context ctx, ViewGroup parent);
}
