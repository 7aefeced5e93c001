/*
 * Returns two chart Entry lists as one value; both are stored as given and exposed as final
 * fields.
 */
package com.calvobex.weather.data.chart;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class EntryPair {

    public EntryPair(List<Entry> entries, List<Entry> secondEntries) {
        this.firstEntries = entries;
        this.secondEntries = secondEntries;
    }

    public final List<Entry> firstEntries;
    public final List<Entry> secondEntries;
}
