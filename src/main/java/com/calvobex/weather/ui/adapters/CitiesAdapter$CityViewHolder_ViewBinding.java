/*
 * Looks up the five views of a city row inside a source view and stores them on a
 * CitiesAdapter.CityViewHolder. unbind clears those references again. The constructor fills every
 * field at once, and unbind may run only once per binding.
 */
package com.calvobex.weather.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.weather.R;
import com.calvobex.weather.components.FontChangeableTextView;

public class CitiesAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private CitiesAdapter.CityViewHolder target;

  public CitiesAdapter$CityViewHolder_ViewBinding(CitiesAdapter.CityViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredView fails when the id is absent from source, so a row layout that lacks
    // any of these ids breaks here rather than at first use.
    target.swipedLayout = Utils.findRequiredView(source, R.id.swipedLayout, "field 'swipedLayout'");
    target.regularLayout = Utils.findRequiredView(source, R.id.regularLayout, "field 'regularLayout'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", FontChangeableTextView.class);
    target.nameDeleted = Utils.findRequiredViewAsType(source, R.id.name_deleted, "field 'nameDeleted'", FontChangeableTextView.class);
    target.undo = Utils.findRequiredViewAsType(source, R.id.undo, "field 'undo'", TextView.class);
  }

  @Override
  public void unbind() {
    CitiesAdapter.CityViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipedLayout = null;
    target.regularLayout = null;
    target.name = null;
    target.nameDeleted = null;
    target.undo = null;
  }
}
