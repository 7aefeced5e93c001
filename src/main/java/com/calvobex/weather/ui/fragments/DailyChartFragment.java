/*
 * Charts a city's forecast by weekday. It builds three charts, for temperature, pressure and
 * humidity, each with a day line and a night line. showData first groups the forecast list into
 * ChartRange pairs with PairIterator, one pair per day where possible. It then sets the static
 * shifted flag and maps the pairs through six transformers into chart entries whose x value is
 * derived from the weekday. The resulting EntryPairs go to ChartDataAdapter, which is created in
 * onActivityCreated.
 */
package com.calvobex.weather.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.data.Entry;
import com.calvobex.weather.R;
import com.calvobex.weather.components.decoration.DividerItemDecoration;
import com.calvobex.weather.data.Forecast;
import com.calvobex.weather.data.bundle.CityForecast;
import com.calvobex.weather.data.chart.ChartRange;
import com.calvobex.weather.data.chart.EntryPair;
import com.calvobex.weather.data.model.WeatherDataBase;
import com.calvobex.weather.utils.CollectionUtils;
import com.calvobex.weather.utils.DateUtils;
import com.calvobex.weather.utils.functions.IndexedTransformer;
import com.calvobex.weather.utils.functions.Provider;
import com.calvobex.weather.mvp.views.WeatherView;
import com.calvobex.weather.mvp.presenters.BaseGeneralInteractionFragment;
import com.calvobex.weather.mvp.presenters.CurrentWeatherPresenter;
import com.calvobex.weather.mvp.presenters.LocationAwarePresenter;
import com.calvobex.weather.ui.charts.ChartDataAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class DailyChartFragment extends BaseGeneralInteractionFragment {

    /**
     * Static, so it is shared by every instance and every transformer; showData sets it before
     * each mapping.
     */
    private static boolean shifted;
    private ChartDataAdapter chartAdapter;

    /**
     * hasNext does the work: it advances index and stores the next pair, and next only returns
     * that stored pair. Callers must therefore call hasNext exactly once before each next, as a
     * for-each loop does; a second hasNext skips a pair.
     */
    class PairIterator implements Iterator<ChartRange> {
        private ChartRange pair;
        private int index = 0;
        private int size;
        private final List<Forecast> forecasts;

        public ChartRange getPair() {
            return pair;
        }

        PairIterator(List<Forecast> forecasts) {
            this.forecasts = forecasts;
            size = forecasts.size();
        }

        // Groups the 15:00 forecast and the other forecast of the same day into one pair.
        @Override
        public boolean hasNext() {
            // At least two forecasts remain, so the current one can be paired with the one after
            // it.
            if (index + 1 < size) {
                Forecast first = forecasts.get(index);
                Forecast second = forecasts.get(index + 1);
                if (DateUtils.isSameDay(first.date, second.date)) {
                    // The later forecast goes into the first slot and the earlier one into the
                    // second. For example, Mon 03:00 followed by Mon 15:00 gives (Mon 15:00, Mon
                    // 03:00).
                    if (first.date.before(second.date)) {
                        pair = new ChartRange(second, first);
                    } else {
                        pair = new ChartRange(first, second);
                    }
                    index += 2;
                } else {
                    // A forecast with no same-day partner fills only one slot. It takes the first
                    // slot at 15:00 and the second slot at any other hour, and index moves by one
                    // so the next forecast can still pair.
                    if (first.date.get(Calendar.HOUR_OF_DAY) == 15) {
                        pair = new ChartRange(first, null);
                    } else {
                        pair = new ChartRange(null, first);
                    }

                    index += 1;
                }

                return true;
            } else if (index + 1 == size) {
                Forecast model = forecasts.get(index);
                if (model.date.get(Calendar.HOUR_OF_DAY) == 15) {
                    pair = new ChartRange(model, null);
                } else {
                    pair = new ChartRange(null, model);
                }
                index += 1;
                return true;
            }
            return false;
        }

        @Override
        public ChartRange next() {
            return getPair();
        }
    }

    class PairIterable implements Iterable<ChartRange> {
        private final List<Forecast> forecasts;

        public PairIterable(List<Forecast> forecasts) {
            this.forecasts = forecasts;
        }

        @Override
        public Iterator<ChartRange> iterator() {
            return new PairIterator(forecasts);
        }
    }

    /**
     * Returns null when no range has a start, as for an empty forecast list.
     */
    private Forecast findFirstDay(List<ChartRange> entries) {
        for (ChartRange entry : entries) {
            if (entry.start != null) {
                return entry.start;
            }
        }
        return null;
    }


    private static final IndexedTransformer<ChartRange, Entry> dayTempEntries = new IndexedTransformer<ChartRange, Entry>() {

        @Override
        public Entry transform(int index, List<Entry> existingEntries, ChartRange entry) {
            // The start forecast is dereferenced only inside the provider, which createEntry calls
            // only when the x value is valid, that is when start is non-null.
            return createEntry(indexOfHour(existingEntries, entry.start), new Provider<Long>() {
                @Override
                public Long get() {
                    // Rounds to the nearest whole number, so 21.5 becomes 22.
                    return Math.round(entry.start.temperature);
                }
            });
        }
    };

    private static final IndexedTransformer<ChartRange, Entry> nightTempEntries = new IndexedTransformer<ChartRange, Entry>() {

        @Override
        public Entry transform(int index, List<Entry> existingEntries, ChartRange entry) {
            int nightIndex = indexOfHour(existingEntries, entry.end);
            // When shifted, each valid night x value moves one more week to the right; for
            // example, Saturday's 7 becomes 14.
            return createEntry(shifted && nightIndex != -1 ? nightIndex + 7 : nightIndex, new Provider<Long>() {
                @Override
                public Long get() {
                    return Math.round(entry.end.temperature);
                }
            });
        }
    };


    /**
     * The result is Calendar's DAY_OF_WEEK (Sunday 1 to Saturday 7), or -1 for a missing forecast.
     */
    private static int indexOfHour(List<Entry> values, Forecast forecast) {
        if (forecast == null) {
            return -1;
        }
        int index = forecast.date.get(Calendar.DAY_OF_WEEK);
        // Sunday to Wednesday move up by a week once existingEntries holds at least that many
        // entries. Tuesday (3) with three entries gives 10, and with two entries it stays 3.
        return index <= Calendar.WEDNESDAY && values.size() >= index ? index + 7 : index;
    }

    private static final IndexedTransformer<ChartRange, Entry> dayPressureEntries = new IndexedTransformer<ChartRange, Entry>() {

        @Override
        public Entry transform(int index, List<Entry> existingEntries, ChartRange entry) {
            return createEntry(indexOfHour(existingEntries, entry.start), new Provider<Long>() {
                @Override
                public Long get() {
                    return (long) entry.start.pressure;
                }
            });

        }
    };

    private static final IndexedTransformer<ChartRange, Entry> nightPressureEntries = new IndexedTransformer<ChartRange, Entry>() {

        @Override
        public Entry transform(int index, List<Entry> existingEntries, ChartRange entry) {
            int nightIndex = indexOfHour(existingEntries, entry.end);
            return createEntry(shifted && nightIndex != -1 ? nightIndex + 7 : nightIndex, new Provider<Long>() {
                @Override
                public Long get() {
                    return (long) entry.end.pressure;
                }
            });
        }
    };

    private static final IndexedTransformer<ChartRange, Entry> dayHumidityEntries = new IndexedTransformer<ChartRange, Entry>() {

        @Override
        public Entry transform(int index, List<Entry> existingEntries, ChartRange entry) {
            return createEntry(indexOfHour(existingEntries, entry.start), new Provider<Long>() {
                @Override
                public Long get() {
                    return (long) entry.start.humidity;
                }
            });
        }
    };

    private static final IndexedTransformer<ChartRange, Entry> nightHumidityEntries = new IndexedTransformer<ChartRange, Entry>() {

        @Override
        public Entry transform(int index, List<Entry> existingEntries, ChartRange entry) {
            int nightIndex = indexOfHour(existingEntries, entry.end);
            return createEntry(shifted && nightIndex != -1 ? nightIndex + 7 : nightIndex, new Provider<Long>() {
                @Override
                public Long get() {
                    return (long) entry.end.humidity;
                }
            });

        }
    };

    private static Entry createEntry(int x, Provider<Long> y) {
        // A negative x yields null without calling the provider, so a missing forecast produces no
        // entry and no null dereference.
        return x > -1 ? new Entry(x, y.get()) : null;
    }

    @Override
    public void showData(WeatherDataBase dataBundle) {
        errorMessage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        List<ChartRange> entries = new ArrayList<>();
        CityForecast item = (CityForecast) dataBundle;
        // Each pass of this loop calls hasNext then next once, which meets the iterator's call
        // order.
        for (ChartRange entry : new PairIterable(item.getForecasts())) {
            entries.add(entry);
        }
        // Must be set before the transformers run, because they read it. It depends on the weekday
        // of the first day-side forecast; with none there is no shift.
        Forecast firstDay = findFirstDay(entries);
        shifted = firstDay != null && firstDay.date.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
        List<EntryPair> items = new ArrayList<>();
        // The order of the three items decides each row's title and units in the adapter, which
        // chooses them by position: temperature 0, pressure 1, humidity 2.
        items.add(new EntryPair(CollectionUtils.mapNotNull(entries, dayTempEntries), CollectionUtils.mapNotNull(entries, nightTempEntries)));
        items.add(new EntryPair(CollectionUtils.mapNotNull(entries, dayPressureEntries), CollectionUtils.mapNotNull(entries, nightPressureEntries)));
        items.add(new EntryPair(CollectionUtils.mapNotNull(entries, dayHumidityEntries), CollectionUtils.mapNotNull(entries, nightHumidityEntries)));

        // Needs chartAdapter, which is only set in onActivityCreated.
        chartAdapter.setItems(items);
    }

    @Override
    protected LocationAwarePresenter<WeatherView> createPresenter() {
        // Returns the field as it stands; it has to be set before onViewCreated, because that
        // method calls checkCitiesAndLoad on the result at once.
        return currentWeatherPresenter;
    }

    @BindView(R.id.cityName)
    TextView cityName;
    CurrentWeatherPresenter currentWeatherPresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets up the list and the adapter that showData later fills.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), false, "#777777"));
        chartAdapter = new ChartDataAdapter(getContext());
        recyclerView.setAdapter(chartAdapter);
        // The city name view is hidden on this screen.
        cityName.setVisibility(View.GONE);
    }
}
