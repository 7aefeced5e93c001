/*
 * Builds a horizontal row of forecast cells. applyData inflates one item per DailyForecast, pins
 * each description to an equal share of the parent's width, and fills the icon, hour, temperature
 * and description. onMeasure makes the row as tall as its tallest child plus padding. onLayout
 * then places the children side by side at itemWidth steps. applyData reads the parent's width, so
 * it needs an attached, laid-out view.
 */
package com.calvobex.weather.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calvobex.weather.R;
import com.calvobex.weather.data.DailyForecast;
import com.calvobex.weather.utils.ResourceUtils;

import java.util.Calendar;
import java.util.List;

public class ForecastComponent extends LinearLayout {
    /**
     * Set by applyData and read by onLayout; it stays zero until data arrives. A 600 px parent
     * with 5 items gives 120.
     */
    private int itemWidth;

    public ForecastComponent(Context context) {
        super(context);
    }

    public ForecastComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts to MarginLayoutParams, so each child must carry margin-capable params.
     */
    private int getMeasuredHeightWithMargins(View child) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }

    /**
     * The hour label gets the forecast's hour of day and a constant 0 as the two arguments of
     * forecast_time.
     */
    private void updateView(View view, DailyForecast forecast) {
        // The URL is the weather.icon.url system property, or the built-in default, plus the icon
        // code and ".png". Picasso loads it into the image view in the background.
        Picasso.with(getContext())
            .load(System.getProperty("weather.icon.url", "http://openweathermap.org/img/w/") + forecast.icon + ".png")
            .into((ImageView) view.findViewById(R.id.icon));

        ((TextView) view.findViewById(R.id.time))
                .setText(String.format(getResources().getString(R.string.forecast_time), forecast.date.get(Calendar.HOUR_OF_DAY),
                        0));

        ((TextView) view.findViewById(R.id.temperature))
                .setText(ResourceUtils.formatTemperature(forecast.temperature, getContext()));

        // A condition id with no "s"+id string shows the service's description.
        int descriptionId = ResourceUtils.getResourceId("s" + forecast.weatherId, "string", getContext());
        ((TextView) view.findViewById(R.id.description))
                .setText(descriptionId > 0 ? getResources().getString(descriptionId) : forecast.description);
    }

    /**
     * An empty list throws ArithmeticException from the width division, and a view with no parent
     * throws on getWidth.
     */
    public void applyData(List<DailyForecast> values) {
        removeAllViews();
        ViewGroup parent = (ViewGroup) getParent();
        itemWidth = parent.getWidth() / values.size();

        for (DailyForecast data : values) {
            // With no root, the item's own root layout params are dropped, and addView gives it
            // this layout's default params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_forecast_item, null);
            View description = view.findViewById(R.id.description);

            // Only the description view is fixed to itemWidth, which bounds its text to one cell's
            // width.
            ViewGroup.LayoutParams params = description.getLayoutParams();
            params.width = itemWidth;
            description.setLayoutParams(params);

            addView(view);
            updateView(view, data);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super runs LinearLayout's placement first; the loop below then overrides each child's
        // position.
        super.onLayout(changed, l, t, r, b);

        int left = getPaddingLeft();

        for (int i = 0; i < getChildCount(); i++) {
            // With 8 px left padding and itemWidth 120, child 2 spans 248 to 368. Each child
            // starts at top 0, ignoring top padding.
            int childLeft = left + i * itemWidth;
            getChildAt(i).layout(childLeft, 0, childLeft + itemWidth, getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = 0;
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            // Zero used space gives every child the full row specs, not just its itemWidth share.
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
            int childHeight = getMeasuredHeightWithMargins(getChildAt(i));

            if (height < childHeight) {
                height = childHeight;
            }
        }

        // Child heights of 80 and 96, each with 4 px top and bottom margins, give 104. Adding 10
        // px padding above and below makes the row 124.
        setMeasuredDimension(specSize, getPaddingTop() + height + getPaddingBottom());
    }
}
