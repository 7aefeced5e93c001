/*
 * Keeps a location string, a time value and a key, and builds a fresh three-entry parameter map
 * from them on each toMap call.
 */
package com.calvobex.weather.network.request.body;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of a time zone request.
 */
public class TimeZoneRequest {
    private final String location;
    private final long timestamp;
    private final String key;

    public TimeZoneRequest(String location, long timestamp, String key) {
        this.location = location;
        this.timestamp = timestamp;
        this.key = key;
    }

    public Map<String, String> toMap() {
        Map<String, String> params = new HashMap<>();
        params.put("location", location);
        // The timestamp goes in as plain decimal digits, in whatever unit the caller passed.
        params.put("timestamp", String.valueOf(timestamp));
        params.put("key", key);
        return params;
    }
}
