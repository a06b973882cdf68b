/*
 * Formats a chart entry's value and date into a marker view that MPAndroidChart shows when a point
 * is highlighted. The two text views are found once in the constructor, then refreshContent fills
 * them for each highlighted entry. getOffset then places the marker relative to the touched point.
 */
package app.exercise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import ca.jalsaro.virtuosity.R;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

@SuppressLint("ViewConstructor")
public final class BpmMarkerView extends MarkerView {
    public static final DateTimeFormatter DATE_FORMATTER =
            DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public final TextView bpmText;
    public final TextView dateText;

    public BpmMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        bpmText = findViewById(R.id.bpm_text);
        dateText = findViewById(R.id.date_text);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // The cast truncates the y value toward zero, so 119.7 is shown as "119 BPM".
        final String bpmString = (int) entry.getY() + " BPM";
        // getX() is read as epoch milliseconds and shown in the device time zone, so one entry can
        // show different dates in different zones.
        final String dateString = Instant.ofEpochMilli((long) entry.getX())
                .atZone(ZoneId.systemDefault()).format(DATE_FORMATTER);

        bpmText.setText(bpmString);
        dateText.setText(dateString);

        // The base call measures and lays out the view, so it must follow the setText calls or the
        // marker would be sized for the old text.
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally and lifts it fully above the point; a 121×80 view gives
        // (-60, -80), since integer division drops the half pixel.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
