/*
 * Looks up the views of a WeatherFragment in its root view and stores them in the fragment's
 * fields, then clears them on unbind. The constructor lets the superclass binding run first, then
 * binds twenty-one views of its own by resource id. unbind does the reverse: it clears those
 * fields and only then calls super.unbind. target holds the fragment between the two calls, and
 * unbind may succeed only once.
 */
package com.calvobex.weather.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.calvobex.weather.R;
import com.calvobex.weather.components.ForecastComponent;

public class WeatherFragment_ViewBinding extends BaseInteractionFragment_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind uses its null value to detect a repeated call.
   */
  private WeatherFragment target;

  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    // Runs first, so the superclass's views are bound before any of this fragment's own.
    super(target, source);

    this.target = target;

    // In Butterknife, findRequiredView throws IllegalStateException naming the quoted field when
    // the id is missing. A layout without any of these views therefore fails at bind time rather
    // than leaving a null field.
    target.viewBg = Utils.findRequiredView(source, R.id.bg, "field 'viewBg'");
    // findRequiredViewAsType also casts to the given class, so an id that belongs to a different
    // widget type fails here, not at first use.
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'tvCityName'", TextView.class);
    target.tvCityTime = Utils.findRequiredViewAsType(source, R.id.cityTime, "field 'tvCityTime'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.temp, "field 'tvTemperature'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.sky, "field 'tvCondition'", TextView.class);
    target.tvPressure = Utils.findRequiredViewAsType(source, R.id.pressure, "field 'tvPressure'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'tvHumidity'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.wind, "field 'tvWind'", TextView.class);
    target.tvSunrise = Utils.findRequiredViewAsType(source, R.id.sunrise, "field 'tvSunrise'", TextView.class);
    target.tvSunset = Utils.findRequiredViewAsType(source, R.id.sunset, "field 'tvSunset'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iconId, "field 'ivIcon'", ImageView.class);
    target.tvWindTitle = Utils.findRequiredViewAsType(source, R.id.windTitle, "field 'tvWindTitle'", TextView.class);
    target.tvSunriseTitle = Utils.findRequiredViewAsType(source, R.id.sunriseTitle, "field 'tvSunriseTitle'", TextView.class);
    target.tvSunsetTitle = Utils.findRequiredViewAsType(source, R.id.sunsetTitle, "field 'tvSunsetTitle'", TextView.class);
    target.forecastComponent = Utils.findRequiredViewAsType(source, R.id.forecastComponent, "field 'forecastComponent'", ForecastComponent.class);
    // Like viewBg, this is kept as a plain View with no cast.
    target.nextHoursComp = Utils.findRequiredView(source, R.id.nextHoursComp, "field 'nextHoursComp'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    // content is another uncast View, bound by the same required lookup.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", FloatingActionMenu.class);
    target.forecastMenuButton = Utils.findRequiredViewAsType(source, R.id.forecast_menu_button, "field 'forecastMenuButton'", FloatingActionButton.class);
    target.dailyChartMenuButton = Utils.findRequiredViewAsType(source, R.id.daily_chart_menu_button, "field 'dailyChartMenuButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    WeatherFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above stops any later call even though the fragment
    // itself is still referenced locally.
    this.target = null;

    target.viewBg = null;
    target.tvCityName = null;
    target.tvCityTime = null;
    target.tvTemperature = null;
    target.tvCondition = null;
    target.tvPressure = null;
    target.tvHumidity = null;
    target.tvWind = null;
    target.tvSunrise = null;
    target.tvSunset = null;
    target.ivIcon = null;
    target.tvWindTitle = null;
    target.tvSunriseTitle = null;
    target.tvSunsetTitle = null;
    target.forecastComponent = null;
    target.nextHoursComp = null;
    target.errorMessage = null;
    target.content = null;
    target.menu = null;
    target.forecastMenuButton = null;
    target.dailyChartMenuButton = null;

    // Superclass cleanup runs last, mirroring the constructor, which called super first.
    super.unbind();
  }
}
