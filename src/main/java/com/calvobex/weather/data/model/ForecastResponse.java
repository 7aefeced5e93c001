/*
 * Gson model of a forecast reply: the JSON array under "list" becomes WeatherItem objects, and the
 * field stays null if that key is absent.
 */
package com.calvobex.weather.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForecastResponse {
    @SerializedName("list")
    @Expose
    private List<WeatherItem> list = null;

    public List<WeatherItem> getList() {
        return list;
    }
}
