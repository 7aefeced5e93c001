package com.calvobex.weather.network.api;

import b.a.e_2;

import com.calvobex.weather.data.model.TimeZoneResponse;

import f.c.f_2;
import f.c.u;

import java.util.Map;

public interface TimeZoneApi {
    /**
     * The response is read into TimeZoneResponse, which maps only dstOffset and rawOffset.
     */
    @f_2(a = "timezone/json")
    e_2<TimeZoneResponse> getTimeZone(
            @u Map<String, String> options);
}
