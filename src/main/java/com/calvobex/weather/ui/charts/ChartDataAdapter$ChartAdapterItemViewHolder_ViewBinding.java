/*
 * Looks up the chart and title views by id in the item view and stores them in the view holder's
 * fields. unbind nulls those fields and drops the target.
 */
package com.calvobex.weather.ui.charts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.calvobex.weather.R;

public class ChartDataAdapter$ChartAdapterItemViewHolder_ViewBinding implements Unbinder {
  private ChartDataAdapter.ChartAdapterItemViewHolder target;

  public ChartDataAdapter$ChartAdapterItemViewHolder_ViewBinding(
      ChartDataAdapter.ChartAdapterItemViewHolder target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.chartTitle = Utils.findRequiredViewAsType(source, R.id.chartTitle, "field 'chartTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartDataAdapter.ChartAdapterItemViewHolder target = this.target;
    // The target reference is cleared on the first unbind, so a second call fails here rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.chartTitle = null;
  }
}
