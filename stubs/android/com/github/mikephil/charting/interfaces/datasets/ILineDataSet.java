// Stand-in for MPAndroidChart, written for this app, with only the members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();

    String getLabel();

    int getColor();

    boolean isDrawValuesEnabled();

    IValueFormatter getValueFormatter();

    float getLineWidth();

    float getCircleRadius();

    float getValueTextSize();
}
