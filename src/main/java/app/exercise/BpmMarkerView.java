package app.exercise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import ca.jalsaro.virtuosity.R;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import l.b.a.a.c.h_2;
import l.b.a.a.d.f;
import l.b.a.a.f.b;
import l.b.a.a.j.c;

/**
 * The constructor takes a layout resource instead of the standard View constructor arguments, so
 * this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public final class BpmMarkerView extends h_2 {
    /**
     * One shared formatter is enough because DateTimeFormatter is immutable; dates print as
     * 2024-03-05 style.
     */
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
    public void a(f entry, b highlight) {
        // The int cast drops the fraction, so 120.7 shows as "120 BPM".
        final String bpmString = (int) entry.j() + " BPM";
        // k() is read as epoch milliseconds and shown in the device time zone, so one entry can
        // show different dates in different zones.
        final String dateString = Instant.ofEpochMilli((long) entry.k())
                .atZone(ZoneId.systemDefault()).format(DATE_FORMATTER);

        bpmText.setText(bpmString);
        dateText.setText(dateString);

        super.a(entry, highlight);
    }

    @Override
    public c getOffset() {
        // Shifts the view left by half its width and up by its full height; a 200x80 view gets
        // (-100, -80).
        return new c(-(getWidth() / 2), -getHeight());
    }
}
