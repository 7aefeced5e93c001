/*
 * Finds the nine views of a forecast row inside a source view and assigns them to a
 * Forecast3DaysAdapter.ForecastItemViewHolder, and unbind sets them back to null. All lookups
 * happen in the constructor, and unbind can run once per binding.
 */
package com.calvobex.weather.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.weather.R;

public class Forecast3DaysAdapter$ForecastItemViewHolder_ViewBinding implements Unbinder {
  private Forecast3DaysAdapter.ForecastItemViewHolder target;

  public Forecast3DaysAdapter$ForecastItemViewHolder_ViewBinding(Forecast3DaysAdapter.ForecastItemViewHolder target,
      View source) {
    this.target = target;

    // The layout id root goes into llRoot. Every id is required, so a row layout that lacks any of
    // them fails at this point.
    target.llRoot = Utils.findRequiredView(source, R.id.root, "field 'llRoot'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivIcon'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.temp, "field 'tvTemperature'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'tvCondition'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.wind, "field 'tvWind'", TextView.class);
    target.tvPressure = Utils.findRequiredViewAsType(source, R.id.pressure, "field 'tvPressure'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'tvHumidity'", TextView.class);
  }

  @Override
  public void unbind() {
    Forecast3DaysAdapter.ForecastItemViewHolder target = this.target;
    // target doubles as the unbound marker: after the first unbind it is null, and any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvTime = null;
    target.tvDate = null;
    target.ivIcon = null;
    target.tvTemperature = null;
    target.tvCondition = null;
    target.tvWind = null;
    target.tvPressure = null;
    target.tvHumidity = null;
  }
}
