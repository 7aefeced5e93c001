/*
 * Gson model of one element of the "weather" array, holding description and icon strings. Every
 * field is a reference type, so any missing key reads as null.
 */
package com.calvobex.weather.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherCondition {

    /**
     * The annotation maps the JSON key "id" to this field, so renaming the field keeps parsing
     * intact.
     */
    @SerializedName("id")
    @Expose
    private Integer conditionId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("icon")
    @Expose
    private String icon;

    public Integer getConditionId() {
        return conditionId;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
