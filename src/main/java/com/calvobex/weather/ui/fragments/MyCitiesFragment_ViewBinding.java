/*
 * Connects MyCitiesFragment to its inflated layout. The constructor stores the recycler view in
 * the fragment's field and routes debounced clicks on the add button to onAddButtonClick, failing
 * if either id is missing from the layout. unbind undoes both and may be called only once.
 */
package com.calvobex.weather.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvobex.weather.R;

public class MyCitiesFragment_ViewBinding implements Unbinder {
  private MyCitiesFragment target;

  private View addButtonView;

  public MyCitiesFragment_ViewBinding(final MyCitiesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_button, "method 'onAddButtonClick'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCitiesFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
