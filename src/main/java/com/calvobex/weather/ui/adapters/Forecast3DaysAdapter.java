/*
 * Shows Forecast entries in a RecyclerView, one row per entry with time, date, icon, temperature,
 * condition, wind, pressure and humidity. setForecasts replaces the list and redraws it. Each bind
 * passes the entry and its position to ForecastItemViewHolder.bind, which fills the row using
 * resources and AppSettings reached through the adapter's context.
 */
package com.calvobex.weather.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calvobex.weather.R;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.data.Forecast;
import com.calvobex.weather.utils.DateUtils;
import com.calvobex.weather.utils.ResourceUtils;

import java.util.Calendar;
import java.util.List;

public class Forecast3DaysAdapter extends RecyclerView.Adapter {

    /**
     * Null until setForecasts runs, and getItemCount reports that as no rows.
     */
    private List<Forecast> forecasts;
    private Context context;

    public Forecast3DaysAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return forecasts == null ? 0 : forecasts.size();
    }

    public ForecastItemViewHolder createForecastViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_forecast_3_days, parent, false);
        return new ForecastItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindForecastViewHolder((ForecastItemViewHolder) holder, position);
    }

    public void bindForecastViewHolder(ForecastItemViewHolder holder, int position) {
        Forecast forecast = forecasts.get(position);
        holder.bind(forecast, position);
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setForecasts(List<Forecast> forecasts) {
        this.forecasts = forecasts;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createForecastViewHolder(parent, viewType);
    }

    /**
     * This is an inner class so that bind can use the adapter's context.
     */
    public class ForecastItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        View llRoot;
        @BindView(R.id.time)
        TextView tvTime;
        @BindView(R.id.date)
        TextView tvDate;
        @BindView(R.id.icon)
        ImageView ivIcon;
        @BindView(R.id.temp)
        TextView tvTemperature;
        @BindView(R.id.condition)
        TextView tvCondition;
        @BindView(R.id.wind)
        TextView tvWind;
        @BindView(R.id.pressure)
        TextView tvPressure;
        @BindView(R.id.humidity)
        TextView tvHumidity;

        public ForecastItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Forecast forecast, int position) {
            String forecastTime = context.getResources().getString(R.string.forecast_time);
            // The forecast_time format gets the hour and a literal 0 for the minutes, so every row
            // shows a whole hour.
            String time = String.format(forecastTime, forecast.date.get(Calendar.HOUR_OF_DAY), 0);
            tvTime.setText(time);
            String date = DateUtils.formatShortDate(forecast.date.getTime());
            tvDate.setText(date);

            Picasso picasso = Picasso.with(context);

            // Icons are drawables named "i" plus the icon code. An id of 0 or less falls back to
            // the no_image drawable.
            int iconId = ResourceUtils.getResourceId("i" + forecast.icon, "drawable", context);
            int noImageId = ResourceUtils.getResourceId("no_image", "drawable", context);
            picasso.load(iconId > 0 ? iconId : noImageId).into(ivIcon);
            String temperature = ResourceUtils.formatTemperature(forecast.temperature, context);
            tvTemperature.setText(temperature);

            // Condition texts are strings named "s" plus the code. getIdentifier returns 0 when it
            // is absent, and the service's description is shown instead.
            int conditionId = context.getResources().getIdentifier("s" + String.valueOf(forecast.condition), "string", context.getPackageName());
            String condition = conditionId > 0 ? context.getResources().getString(conditionId) : forecast.description;
            tvCondition.setText(condition);

            // Strong-wind threshold depends on the selected unit
            AppSettings settings = new AppSettings(context);
            // Unit ordinal 0 gives a threshold of 10, and any other unit gives 22. Wind at or
            // above the threshold uses the strong color, so a wind of 12 is strong under ordinal 0
            // and normal otherwise.
            int degree = settings.getUnit().ordinal() == 0 ? 10 : 22;
            tvWind.setTextColor(context.getResources().getColor(forecast.wind >= degree ? R.color.item_wind_strong : R.color.item_wind_normal));
            tvWind.setText(ResourceUtils.formatWithWindUnit(forecast.wind, R.string.wind_full, context));
            tvPressure.setText(String.format(context.getResources().getString(R.string.pressure), forecast.pressure));
            tvHumidity.setText(String.format(context.getResources().getString(R.string.humidity), forecast.humidity));

            // Positions 3 to 5 get one background and every other row gets the second. Both
            // branches set the color because holders are reused across positions.
            if (position == 3 || position == 4 || position == 5)
                llRoot.setBackgroundColor(context.getResources().getColor(R.color.item_forecast_bg_color));
            else
                llRoot.setBackgroundColor(context.getResources().getColor(R.color.item_forecast_bg_color_second));

        }
    }
}
