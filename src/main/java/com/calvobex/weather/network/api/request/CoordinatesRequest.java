/*
 * Holds a place's coordinates together with the settings. Each toParams call turns them into a new
 * map of four query strings.
 */
package com.calvobex.weather.network.api.request;

import com.calvobex.weather.service.AppSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of a weather request for a place, in the unit and language of the settings.
 */
public class CoordinatesRequest {
    private final AppSettings settings;
    private final double longitude;
    private final double latitude;

    public CoordinatesRequest(AppSettings settings, double longitude, double latitude) {
        this.settings = settings;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Unit and language are read from the settings on every call, so a changed setting appears in
     * the next map. Coordinates use Double's text form, so 51.5 gives "51.5".
     */
    public Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        params.put("lat", String.valueOf(latitude));
        params.put("lon", String.valueOf(longitude));
        params.put("units", settings.getUnit().apiName);
        params.put("lang", settings.getLanguage().code);
        return params;
    }
}
