/*
 * Shows the current weather for one city and drives a floating action menu. The presenter returned
 * by createPresenter calls showProgress while loading, showErrorMessage on failure and showData
 * with a CityWeather bundle. The bundle's forecast ranges go to the forecast component, and its
 * current item and city metadata are bound to the text views by bindForecast, with times shifted
 * by the city's offset hours. Menu buttons close the menu and report to the host's
 * MenuActionListener, and each menu toggle animates the background color.
 */
package com.calvobex.weather.ui.fragments;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.calvobex.weather.MyApplication;
import com.calvobex.weather.R;
import com.calvobex.weather.components.ForecastComponent;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.LocationProvider;
import com.calvobex.weather.service.NavigationHistory;
import com.calvobex.weather.data.bundle.CityWeather;
import com.calvobex.weather.data.model.WeatherDataBase;
import com.calvobex.weather.data.model.WeatherItem;
import com.calvobex.weather.model.CityInfo;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.mvp.presenters.LocationAwarePresenter;
import com.calvobex.weather.mvp.presenters.WeatherPresenter;
import com.calvobex.weather.mvp.views.WeatherView;
import com.calvobex.weather.network.api.TimeZoneApi;
import com.calvobex.weather.network.api.WeatherApi;
import com.calvobex.weather.utils.DateUtils;
import com.calvobex.weather.utils.ResourceUtils;

import javax.inject.Inject;

public class WeatherFragment extends BaseInteractionFragment<CityWeather> {

	@BindView(R.id.nextHoursComp)
	View nextHoursComp;
	@BindView(R.id.forecastComponent)
	ForecastComponent forecastComponent;

	@BindView(R.id.iconId)
	ImageView ivIcon;

	@Inject
	NavigationHistory navigationHistory;

	@BindView(R.id.cityName)
	TextView tvCityName;

	@BindView(R.id.cityTime)
	TextView tvCityTime;

	@BindView(R.id.sky)
	TextView tvCondition;

	@BindView(R.id.humidity)
	TextView tvHumidity;

	@BindView(R.id.pressure)
	TextView tvPressure;

	@BindView(R.id.sunrise)
	TextView tvSunrise;

	@BindView(R.id.sunset)
	TextView tvSunset;

	@BindView(R.id.temp)
	TextView tvTemperature;

	@BindView(R.id.wind)
	TextView tvWind;

	@BindView(R.id.windTitle)
	TextView tvWindTitle;

	@BindView(R.id.sunriseTitle)
	TextView tvSunriseTitle;

	@BindView(R.id.sunsetTitle)
	TextView tvSunsetTitle;

	@Inject
	WeatherApi weatherApi;

	@Inject
	TimeZoneApi timeZoneApi;

	@Inject
	RepositoryProvider cityStorage;

	@Inject
	LocationProvider locationProvider;

	@BindView(R.id.errorMessage)
	TextView errorMessage;

	@BindView(R.id.menu)
	FloatingActionMenu menu;

	@BindView(R.id.forecast_menu_button)
	FloatingActionButton forecastMenuButton;

	@BindView(R.id.daily_chart_menu_button)
	FloatingActionButton dailyChartMenuButton;

	/**
	 * Implemented by the host activity to react to the two floating menu buttons.
	 */
	public interface MenuActionListener {
		void onForecastClicked();

		void onDailyChartClicked();
	}

	private MenuActionListener menuListener;

	@Inject
	AppSettings appSettings;

	@BindView(R.id.content)
	View content;

	@BindView(R.id.bg)
	View viewBg;

	/**
	 * Handed to the base class unchanged by createPresenter.
	 */
	WeatherPresenter weatherPresenter;

	/**
	 * Animates the target's background between the two background_disabled colors over 200 ms,
	 * blending with ArgbEvaluator. openMode true runs from the end color to the start color, and
	 * false runs the other way. onMenuToggle passes !opened, so opening the menu gives openMode
	 * false and fades start to end, and closing fades back.
	 */
	private void animateBackground(final View target, boolean openMode) {
		PropertyValuesHolder pvh = PropertyValuesHolder.ofInt("color", getResources().getColor(openMode ? R.color.background_disabled_end : R.color.background_disabled_start), getResources().getColor(!openMode ? R.color.background_disabled_end : R.color.background_disabled_start));
		pvh.setEvaluator(new ArgbEvaluator());

		final ValueAnimator animator = new ValueAnimator();
		animator.setDuration(200);
		animator.setValues(pvh);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());

		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Reads the current blended color from the animator and applies it on each frame.
				target.setBackgroundColor((int) animator.getAnimatedValue());
			}
		});

		animator.start();
	}

	private void bindForecast(final WeatherItem weather, final CityInfo city) {
		// Nothing is bound when getView() returns null.
		if(getView() != null) {
			// Only the first entry of the weather list is used, for the icon, the condition id and
			// the description.
			Log.d("VALUE - ICON", weather.getWeather().get(0).getIcon());
			Log.d("VALUE - ID", weather.getWeather().get(0).getConditionId() + "");
			// The locale is applied before the title strings are read, so they come out in the
			// chosen language.
			ResourceUtils.applyLocale(getContext());
			tvWindTitle.setText(getResources().getString(R.string.wind_title));
			tvSunriseTitle.setText(getResources().getString(R.string.sunrise_title));
			tvSunsetTitle.setText(getResources().getString(R.string.sunset_title));

			tvCityName.setText(weather.getCityName());
			tvTemperature.setText(ResourceUtils.formatTemperature(weather.getMain().getTemp().doubleValue(), getContext()));

			// Shows the current device time shifted by the city's offset hours, formatted as hours
			// and minutes. Sunrise and sunset below use the same offset but pass true as the last
			// flag.
			String time = DateUtils.formatDate(DateUtils.calendarWithOffset(DateUtils.now().getTimeInMillis(), city.getOffsetHours(), false).getTimeInMillis(), DateUtils.Pattern.HH_mm);
			tvCityTime.setText(String.format(getString(R.string.current_time), time));

			// condition texts are string resources named "s" + condition id
			int conditionId = getResources().getIdentifier("s" + weather.getWeather().get(0).getConditionId(), "string", getActivity().getPackageName());
			// getIdentifier gives 0 when no "s"+id string exists, and the service's description is
			// shown instead.
			tvCondition.setText(conditionId > 0 ? getResources().getString(conditionId) : weather.getWeather().get(0).getDescription());

			// Pressure is rounded to a whole number before it is formatted into the pressure
			// string.
			String value = String.format(getResources().getString(R.string.pressure), Math.round(weather.getMain().getPressure()));
			tvPressure.setText(value);

			value = String.format(getResources().getString(R.string.humidity), Math.round(weather.getMain().getHumidity().intValue()));
			tvHumidity.setText(value);

			CharSequence speed = ResourceUtils.formatWithWindUnit(weather.getWind().getSpeed(), R.string.wind, getContext());
			tvWind.setText(speed);

			String sunrise = DateUtils.formatDate(DateUtils.calendarWithOffset(weather.getSys().getSunrise(), city.getOffsetHours(), true).getTimeInMillis(), DateUtils.Pattern.HH_mm);
			tvSunrise.setText(sunrise);

			String sunset = DateUtils.formatDate(DateUtils.calendarWithOffset(weather.getSys().getSunset(), city.getOffsetHours(), true).getTimeInMillis(), DateUtils.Pattern.HH_mm);
			tvSunset.setText(sunset);

			Picasso instance = Picasso.with(getActivity());
			// Icons are drawables named "i" plus the icon code, so code x1 looks up ix1. When no
			// such drawable exists, the id is not above 0 and no_image is loaded instead.
			int resourceId = ResourceUtils.getResourceId("i" + weather.getWeather().get(0).getIcon(), "drawable", getContext());
			int noImageId = ResourceUtils.getResourceId("no_image", "drawable", getContext());
			instance.load(resourceId > 0 ? resourceId : noImageId).into(ivIcon);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if(view != null) {
			ButterKnife.bind(this, view);
		}
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the host does not implement MenuActionListener.
		this.menuListener = (MenuActionListener) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getAppComponent().inject(this);
	}

	@Override
	public void showData(WeatherDataBase data) {
		// Both sections are made visible again after showProgress or showErrorMessage hid them.
		// The error message itself is not hidden here.
		nextHoursComp.setVisibility(View.VISIBLE);
		content.setVisibility(View.VISIBLE);
		// The presenter must deliver a CityWeather here. Any other WeatherDataBase throws
		// ClassCastException.
		CityWeather weatherBundle = (CityWeather) data;
		forecastComponent.applyData(weatherBundle.ranges);
		bindForecast(weatherBundle.weatherItem, weatherBundle.metadata);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_weather_layout;
	}

	@Override
	protected LocationAwarePresenter<WeatherView> createPresenter() {
		return weatherPresenter;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		locationProvider.disconnect();
	}

	@Override
	public void showErrorMessage(int messageId) {
		errorMessage.setText(getString(messageId));
		errorMessage.setVisibility(View.VISIBLE);
		// INVISIBLE keeps the content's space in the layout while the error text is shown.
		content.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		content.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch unconsumed, so the content still handles it
				// after the menu closes.
				menu.close(true);
				return false;
			}
		});
		forecastMenuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The animated toggle closes the open menu before the host is told which button
				// was pressed.
				menu.toggle(true);
				menuListener.onForecastClicked();
			}
		});

		dailyChartMenuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.toggle(true);
				menuListener.onDailyChartClicked();
			}
		});

		menu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Any focus change, gained or lost, toggles the menu.
				menu.toggle(true);
			}
		});

		menu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
			@Override
			public void onMenuToggle(boolean opened) {
				animateBackground(viewBg, !opened);
			}
		});
	}

	@Override
	public void showProgress() {
		super.showProgress();
		// Hides the hourly section and the content without freeing their space. The error message
		// is removed from the layout entirely until showErrorMessage shows it again.
		nextHoursComp.setVisibility(View.INVISIBLE);
		errorMessage.setVisibility(View.GONE);
		content.setVisibility(View.INVISIBLE);
	}
}
