// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts.LineChart), which no
// registry serves: a plain view that holds one data set and draws its points joined by lines, the
// marker at the touched point, or a text when there is no data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Unlike the library's LineChart, this is a bare View: it draws no axes, grid, legend or
 * description, and it has no zoom or drag.
 */
public class LineChart extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineDataSet data;
    private MarkerView marker;
    private Entry highlighted;
    private String noDataText = "No chart data available.";

    /**
     * Only this two-argument constructor exists here. The library's chart also has
     * LineChart(Context) and a three-argument constructor with a style.
     */
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.rgb(33, 150, 243));
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows the data set; null shows the no-data text. */
    public void setData(LineDataSet data) {
        // Takes a LineDataSet, where the library's setData takes a LineData that holds data sets.
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    private float left() {
        return getPaddingLeft() + linePaint.getStrokeWidth() * 2;
    }

    private float right() {
        return getWidth() - getPaddingRight() - linePaint.getStrokeWidth() * 2;
    }

    private float top() {
        return getPaddingTop() + linePaint.getStrokeWidth() * 2;
    }

    private float bottom() {
        return getHeight() - getPaddingBottom() - linePaint.getStrokeWidth() * 2;
    }

    private float pixelX(Entry entry, float minX, float maxX) {
        return maxX == minX ? (left() + right()) / 2 : left() + (entry.getX() - minX) / (maxX - minX) * (right() - left());
    }

    private float pixelY(Entry entry, float minY, float maxY) {
        return maxY == minY ? (top() + bottom()) / 2 : bottom() - (entry.getY() - minY) / (maxY - minY) * (bottom() - top());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Entry> entries = data == null ? null : data.getValues();
        if (entries == null || entries.isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            minY = Math.min(minY, entry.getY());
            maxY = Math.max(maxY, entry.getY());
        }
        float previousX = 0, previousY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = pixelX(entries.get(i), minX, maxX);
            float y = pixelY(entries.get(i), minY, maxY);
            if (i > 0) {
                canvas.drawLine(previousX, previousY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
            previousX = x;
            previousY = y;
        }
        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted, new Highlight());
            // Like the library, keeps the whole marker inside the chart.
            MPPointF offset = marker.getOffset();
            float left = Math.max(0, Math.min(pixelX(highlighted, minX, maxX) + offset.x, getWidth() - marker.getWidth()));
            float top = Math.max(0, Math.min(pixelY(highlighted, minY, maxY) + offset.y, getHeight() - marker.getHeight()));
            marker.draw(canvas, left - offset.x, top - offset.y);
        }
    }

    /** A touch highlights the entry nearest to it along x and shows the marker there. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<Entry> entries = data == null ? null : data.getValues();
        if (entries == null || entries.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
        }
        Entry nearest = null;
        for (Entry entry : entries) {
            if (nearest == null || Math.abs(pixelX(entry, minX, maxX) - event.getX()) < Math.abs(pixelX(nearest, minX, maxX) - event.getX())) {
                nearest = entry;
            }
        }
        highlighted = nearest;
        invalidate();
        return true;
    }
}
