/*
 * Feeds a RecyclerView of line charts. Each list item is an EntryPair that becomes two data sets,
 * one labelled day and one labelled night. onCreateViewHolder configures each inflated chart once:
 * its description, X axis and axis colours. bindData then picks the title from the item's position
 * and loads the entries. The X axis labels come from the dayNames list, which the constructor
 * fills. setItems swaps in the whole list and redraws every row.
 */
package com.calvobex.weather.ui.charts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.calvobex.weather.R;
import com.calvobex.weather.data.chart.EntryPair;
import com.calvobex.weather.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartDataAdapter extends RecyclerView.Adapter<ChartDataAdapter.ChartAdapterItemViewHolder> {
    private final Context context;
    private final Resources resources;
    private List<EntryPair> items;
    /**
     * Shared by all charts; it truncates toward zero instead of rounding, so 12.7 is shown as "12"
     * and -3.9 as "-3".
     */
    private static final IValueFormatter integerFormatter = new IValueFormatter() {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return String.format("%d", (int) value);
        }
    };
    /**
     * Filled once in the constructor and read by every chart's X axis formatter to turn an x value
     * into a day label.
     */
    private final List<String> dayNames = new ArrayList<>();

    public class ChartAdapterItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chart)
        LineChart chart;
        @BindView(R.id.chartTitle)
        TextView chartTitle;

        public ChartAdapterItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * itemIndex is the adapter position and must be a valid index into the
         * hourly_chart_variants array. Index 0 fills the title's format placeholder with the
         * temperature unit, index 1 with the wind speed unit, and any other index uses the string
         * unchanged.
         */
        public void bindData(EntryPair entryPair, int itemIndex) {

            if (itemIndex == 0) {
                String title = resources.getStringArray(R.array.hourly_chart_variants)[itemIndex];
                chartTitle.setText(String.format(title, ResourceUtils.getTemperatureUnit(context)));
            } else if (itemIndex == 1) {
                String title = resources.getStringArray(R.array.hourly_chart_variants)[itemIndex];
                chartTitle.setText(String.format(title, ResourceUtils.getWindSpeedUnit(context)));
            } else {
                chartTitle.setText(resources.getStringArray(R.array.hourly_chart_variants)[itemIndex]);
            }
            // The EntryPair's first list is drawn as the day line and its second list as the night
            // line; both share the width, radius, text size, formatter and highlight colour.
            LineDataSet set1 = new LineDataSet(entryPair.firstEntries, resources.getString(R.string.hourly_chart_day));

            set1.setLineWidth(4f);
            set1.setCircleRadius(4.5f);
            set1.setColor(Color.rgb(0, 0, 255));
            set1.setValueTextSize(10f);
            set1.setDrawValues(true);

            set1.setValueFormatter(integerFormatter);
            set1.setHighLightColor(Color.rgb(244, 117, 117));

            LineDataSet set2 = new LineDataSet(entryPair.secondEntries, resources.getString(R.string.hourly_chart_night));
            set2.setLineWidth(4f);
            set2.setCircleRadius(4.5f);

            set2.setColor(resources.getColor(R.color.chart_night_line));

            set2.setValueTextSize(10f);
            set2.setDrawValues(true);
            set2.setValueFormatter(integerFormatter);
            set2.setHighLightColor(Color.rgb(244, 117, 117));
            ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            // Data set order follows the add calls, so the day line is index 0 and the night line
            // is index 1.
            LineData dataSet = new LineData(dataSets);
            chart.setData(dataSet);
            // Forces a redraw so that a recycled holder shows the new data and not the chart it
            // last displayed.
            chart.invalidate();
        }

    }

    public ChartDataAdapter(Context context) {
        this.context = context;
        resources = context.getResources();
        // The array order defines the labels: x value n is labelled with element n modulo the
        // array length.
        Collections.addAll(dayNames, resources.getStringArray(R.array.hourly_chart_days));
    }

    @Override
    public ChartAdapterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_linechart, parent, false);
        LineChart chart = (LineChart) v.findViewById(R.id.chart);
        chart.getDescription().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps the axis to whole-number steps, so labels fall only on whole x
        // values that the formatter can map to a name.
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // The modulo lets x values past the array wrap round; with 7 names, x = 9 gives 9
                // % 7 = 2, the third name.
                return dayNames.get((int) value % dayNames.size());
            }
        });

        chart.getAxisLeft().setTextColor(resources.getColor(R.color.primary));
        chart.getAxisRight().setTextColor(resources.getColor(R.color.primary));
        return new ChartAdapterItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChartAdapterItemViewHolder holder, int position) {
        // The position doubles as the chart variant, so the order of items passed to setItems
        // decides each row's title and units.
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Until setItems is first called the list is null, and the adapter reports no rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Stores the given list as is and rebinds every visible row.
     */
    public void setItems(List<EntryPair> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
