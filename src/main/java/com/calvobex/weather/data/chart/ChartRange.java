/*
 * Holds the first and last Forecast of a chart span and keeps a Date taken from each one's date
 * field.
 */
package com.calvobex.weather.data.chart;

import com.calvobex.weather.data.Forecast;

import java.util.Date;

public class ChartRange {
    private Date startTime;
    private Date endTime;

    public ChartRange(Forecast start, Forecast end) {
        this.start = start;
        this.end = end;
        // Either end may be null; its time field then stays null.
        if (start != null) {
            startTime = start.date.getTime();
        }
        if (end != null) {
            endTime = end.date.getTime();
        }
    }


    public final Forecast start;
    public final Forecast end;

}
