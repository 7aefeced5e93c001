package com.calvobex.weather.data.bundle;

import com.calvobex.weather.data.Forecast;
import com.calvobex.weather.data.model.WeatherDataBase;
import com.calvobex.weather.model.CityInfo;

import java.util.List;

/**
 * entryPairs holds Forecast items, not EntryPair objects. The list and info are stored as given
 * and are never checked for null.
 */
public class CityForecast extends WeatherDataBase {

    public CityForecast(List<Forecast> entryPairs, CityInfo metadata) {
        this.entryPairs = entryPairs;
        this.info = metadata;
    }

    public List<Forecast> getEntryPairs() {
        return entryPairs;
    }

    public CityInfo getInfo() {
        return info;
    }

    private final List<Forecast> entryPairs;
    private final CityInfo info;
}
