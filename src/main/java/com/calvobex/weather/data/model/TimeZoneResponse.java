/*
 * Gson model of the time zone reply carrying dstOffset and rawOffset. Both are boxed Integers, so
 * a missing key gives null, which must be checked before unboxing.
 */
package com.calvobex.weather.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeZoneResponse {

    @SerializedName("dstOffset")
    @Expose
    private Integer dstOffset;
    @SerializedName("rawOffset")
    @Expose
    private Integer rawOffset;

    public Integer getDstOffset() {
        return dstOffset;
    }

    public Integer getRawOffset() {
        return rawOffset;
    }
}
