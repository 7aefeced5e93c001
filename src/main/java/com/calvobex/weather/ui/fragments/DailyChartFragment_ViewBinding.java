/*
 * Extends the base binding for DailyChartFragment: the base binds the inherited views and this
 * class adds the city name label. unbind clears its own field, then delegates so that the base
 * clears the rest.
 */
package com.calvobex.weather.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calvobex.weather.R;
import com.calvobex.weather.mvp.presenters.BaseGeneralInteractionFragment_ViewBinding;

public class DailyChartFragment_ViewBinding extends BaseGeneralInteractionFragment_ViewBinding {
  private DailyChartFragment target;

  public DailyChartFragment_ViewBinding(DailyChartFragment target, View source) {
    // The superclass constructor runs first and binds the inherited views before the city name
    // field is looked up.
    super(target, source);
    this.target = target;

    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityName = null;

    // Called after the local field is cleared, so one unbind releases both levels.
    super.unbind();
  }
}
