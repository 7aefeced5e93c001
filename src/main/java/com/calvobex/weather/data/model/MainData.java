/*
 * Gson model of the "main" JSON object. temp and humidity are boxed, so a missing key gives null
 * from their getters, while pressure is primitive and reads 0.0 when absent.
 */
package com.calvobex.weather.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainData {

    @SerializedName("temp")
    @Expose
    private Double temp;
    @SerializedName("pressure")
    @Expose
    private double pressure;
    @SerializedName("humidity")
    @Expose
    private Integer humidity;

    public Double getTemp() {
        return temp;
    }

    public double getPressure() {
        return pressure;
    }

    public Integer getHumidity() {
        return humidity;
    }
}
