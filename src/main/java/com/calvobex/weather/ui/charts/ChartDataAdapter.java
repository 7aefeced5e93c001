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

import com.github.mikephil.charting.c.d_2;
import com.github.mikephil.charting.c.f_2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.h;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.k;
import com.github.mikephil.charting.data.l;
import com.github.mikephil.charting.i.j;
import com.calvobex.weather.R;
import com.calvobex.weather.data.chart.EntryPair;
import com.calvobex.weather.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter with one line chart per EntryPair. An item's position selects its title from
 * hourly_chart_variants, so the order of items must match that array.
 */
public class ChartDataAdapter extends RecyclerView.Adapter<ChartDataAdapter.ChartAdaptertItemViewHolder> {
    private final Context context;
    private final Resources resources;
    private List<EntryPair> items;
    /**
     * Shared by every chart. It drops the fraction of a value rather than rounding it, so 12.7 is
     * shown as "12".
     */
    private static final f_2 integerFormatter = new f_2() {

        @Override
        public String a(float value, Entry entry, int dataSetIndex, j viewPortHandler) {
            return String.format("%d", (int) value);
        }
    };
    /**
     * Filled once in the constructor from hourly_chart_days and read by the x-axis formatter.
     */
    private final List<String> dayNames = new ArrayList<>();

    public class ChartAdaptertItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chart)
        LineChart chart;
        @BindView(R.id.chartTitle)
        TextView chartTitle;

        public ChartAdaptertItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(EntryPair entryPair, int itemIndex) {

            // Positions 0 and 1 insert a unit into their title with String.format: temperature for
            // 0, wind speed for 1. Other positions use the title unchanged. A position past the
            // array length throws.
            if (itemIndex == 0) {
                String title = resources.getStringArray(R.array.hourly_chart_variants)[itemIndex];
                chartTitle.setText(String.format(title, ResourceUtils.getTemperatureUnit(context)));
            } else if (itemIndex == 1) {
                String title = resources.getStringArray(R.array.hourly_chart_variants)[itemIndex];
                chartTitle.setText(String.format(title, ResourceUtils.getWindSpeedUnit(context)));
            } else {
                chartTitle.setText(resources.getStringArray(R.array.hourly_chart_variants)[itemIndex]);
            }
            // Built from firstEntries, this set is added to the chart data before the one built
            // from secondEntries.
            l set1 = new l(entryPair.firstEntries, resources.getString(R.string.hourly_chart_day));

            set1.d(4f);
            set1.c(4.5f);
            set1.c(Color.rgb(0, 0, 255));
            set1.a(10f);
            set1.a(true);

            set1.a(integerFormatter);
            set1.a(Color.rgb(244, 117, 117));

            l set2 = new l(entryPair.secondEntries, resources.getString(R.string.hourly_chart_night));
            set2.d(4f);
            set2.c(4.5f);

            set2.c(resources.getColor(R.color.chart_night_line));

            set2.a(10f);
            set2.a(true);
            set2.a(integerFormatter);
            set2.a(Color.rgb(244, 117, 117));
            ArrayList<com.github.mikephil.charting.e.b.f_2> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            k dataSet = new k(dataSets);
            chart.setData(dataSet);
            // A recycled chart keeps its old drawing until invalidated after setData.
            chart.invalidate();
        }

    }

    public ChartDataAdapter(Context context) {
        this.context = context;
        resources = context.getResources();
        Collections.addAll(dayNames, resources.getStringArray(R.array.hourly_chart_days));
    }

    @Override
    public ChartAdaptertItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Axis setup does not depend on the item, so it runs once per created view rather than on
        // every bind.
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_linechart, parent, false);
        LineChart chart = (LineChart) v.findViewById(R.id.chart);
        chart.getDescription().c(false);
        h xAxis = chart.getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        xAxis.a(false);
        xAxis.b(true);
        xAxis.a(1f);
        xAxis.a(new d_2() {
            @Override
            public String a(float value, com.github.mikephil.charting.components.a_2 axis) {
                // Wraps x into the day-name list. With 7 names, x = 9 shows name 2. An empty
                // hourly_chart_days array makes the modulo throw ArithmeticException.
                return dayNames.get((int) value % dayNames.size());
            }
        });

        chart.getAxisLeft().b(resources.getColor(R.color.primary));
        chart.getAxisRight().b(resources.getColor(R.color.primary));
        return new ChartAdaptertItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChartAdaptertItemViewHolder holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Before setItems is called, items is null and the list shows nothing.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<EntryPair> items) {
        // The list is kept by reference. Later changes to it need another setItems call to be
        // redrawn.
        this.items = items;
        notifyDataSetChanged();
    }
}
