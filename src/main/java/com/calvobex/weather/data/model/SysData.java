/*
 * Gson model of the "sys" JSON object, holding sunrise and sunset as raw longs; absent keys read
 * as 0.
 */
package com.calvobex.weather.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SysData {

    @SerializedName("sunrise")
    @Expose
    private long sunrise;
    @SerializedName("sunset")
    @Expose
    private long sunset;

    public long getSunrise() {
        return sunrise;
    }

    public long getSunset() {
        return sunset;
    }
}
