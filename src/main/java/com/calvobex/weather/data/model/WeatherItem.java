/*
 * Gson model of one weather reading, used both as the weather endpoint's reply and for each entry
 * of a ForecastResponse list. The nested objects main, wind and sys map to MainData, Wind and
 * SysData; absent objects stay null and absent numbers read as 0.
 */
package com.calvobex.weather.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class WeatherItem {

    @SerializedName("weather")
    @Expose
    private List<WeatherCondition> weather = null;

    @SerializedName("main")
    @Expose
    private MainData main;

    @SerializedName("wind")
    @Expose
    private Wind wind;

    /**
     * JSON key dt, in seconds since the epoch, as toString shows by multiplying it by 1000 before
     * building a Date.
     */
    @SerializedName("dt")
    @Expose
    private long timestamp;

    @SerializedName("sys")
    @Expose
    private SysData sys;

    @SerializedName("name")
    @Expose
    private String cityName;

    public List<WeatherCondition> getWeather() {
        return weather;
    }

    public MainData getMain() {
        return main;
    }

    public Wind getWind() {
        return wind;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public SysData getSys() {
        return sys;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public String toString() {
        // Requires main to be present, since it is dereferenced here; a reply without it throws
        // NullPointerException.
        return "WeatherItem{" +
                "Temp = " + main.getTemp() +
                ", Date=" + new Date(timestamp * 1000) +
                '}';
    }
}
