// Stand-in for MPAndroidChart, written for this app, with only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A plain view: each data set is drawn as a line with a dot per point, value labels above the
 * points, x labels under the plot and the left axis min and max at the left side.
 */
public class LineChart extends View {
    private static final float AXIS_TEXT_DP = 11f;
    private static final float PADDING_DP = 8f;

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas the library's chart shows a no-data
        // message in that case.
        if (data == null || data.getDataSets() == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        float maxValueText = 0f;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
                maxValueText = Math.max(maxValueText, set.isDrawValuesEnabled() ? set.getValueTextSize() : 0f);
            }
        }
        if (minX > maxX) {
            return;
        }

        float density = getResources().getDisplayMetrics().density;
        float pad = PADDING_DP * density;
        float axisText = AXIS_TEXT_DP * density;
        textPaint.setTextSize(axisText);
        // Only the data's own min and max are labelled on the left axis and no grid lines are
        // drawn, whereas the library spreads several labels over a computed axis range.
        String minLabel = format(axisLeft, minY);
        String maxLabel = format(axisLeft, maxY);
        float leftLabelWidth = axisLeft.isEnabled()
                ? Math.max(textPaint.measureText(minLabel), textPaint.measureText(maxLabel)) + pad : 0f;

        final float left = pad + leftLabelWidth + pad;
        final float right = getWidth() - 2 * pad;
        final float top = pad + maxValueText * density + pad;
        final float bottom = getHeight() - pad - axisText - pad;
        final float x0 = minX, xSpan = maxX > minX ? maxX - minX : 1f;
        final float y0 = minY, ySpan = maxY > minY ? maxY - minY : 1f;

        for (int i = 0; i < data.getDataSets().size(); i++) {
            ILineDataSet set = data.getDataSets().get(i);
            List<Entry> entries = new ArrayList<>(set.getValues());
            Collections.sort(entries, new Comparator<Entry>() {
                @Override
                public int compare(Entry a, Entry b) {
                    return Float.compare(a.getX(), b.getX());
                }
            });
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            dotPaint.setColor(set.getColor());
            Path path = new Path();
            for (int j = 0; j < entries.size(); j++) {
                float px = left + (entries.get(j).getX() - x0) / xSpan * (right - left);
                float py = bottom - (entries.get(j).getY() - y0) / ySpan * (bottom - top);
                if (j == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            canvas.drawPath(path, linePaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(set.getValueTextSize() * density);
            textPaint.setColor(set.getColor());
            float radius = set.getCircleRadius() * density;
            for (Entry e : entries) {
                float px = left + (e.getX() - x0) / xSpan * (right - left);
                float py = bottom - (e.getY() - y0) / ySpan * (bottom - top);
                canvas.drawCircle(px, py, radius, dotPaint);
                if (set.isDrawValuesEnabled()) {
                    String label = set.getValueFormatter().getFormattedValue(e.getY(), e, i, viewPortHandler);
                    canvas.drawText(label, px, py - radius - 2 * density, textPaint);
                }
            }
        }

        textPaint.setTextSize(axisText);
        // X labels always go under the plot whatever position was set, and the right axis,
        // description and legend are never drawn; the library draws all of these by default, with
        // x labels on top.
        if (xAxis.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(xAxis.getTextColor());
            // Granularity acts as the minimum label step here even when it was not enabled, and
            // labels start at the smallest x; the library applies granularity only when it is
            // enabled.
            float step = Math.max(xAxis.getGranularity(), xSpan / 100f);
            for (float x = minX; x <= maxX + step / 1000f; x += step) {
                float px = left + (x - x0) / xSpan * (right - left);
                canvas.drawText(format(xAxis, x), px, getHeight() - pad, textPaint);
            }
        }
        if (axisLeft.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setColor(axisLeft.getTextColor());
            canvas.drawText(maxLabel, left - pad, top + axisText / 2, textPaint);
            canvas.drawText(minLabel, left - pad, bottom, textPaint);
        }
    }

    private static String format(AxisBase axis, float value) {
        IAxisValueFormatter formatter = axis.getValueFormatter();
        if (formatter != null) {
            return formatter.getFormattedValue(value, axis);
        }
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }
}
