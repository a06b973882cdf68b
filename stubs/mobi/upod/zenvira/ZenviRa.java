/*
 * Stand-in for mobi.upod.zenvira.ZenviRa, the duration picker view the app uses, which no registry
 * serves. Written from its callers in app.zenvira (ZenviRaDialog and the digit, backspace and clear
 * listeners): a display of the typed duration over a keypad. Typed digits fill the duration from
 * the right, as on a microwave keypad: with MM_SS, typing 1, 3, 0 gives 01:30, i.e. 90 000 ms.
 */
package mobi.upod.zenvira;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import app.zenvira.BackspaceClickListener;
import app.zenvira.ClearClickListener;
import app.zenvira.DigitClickListener;

public class ZenviRa extends LinearLayout {
    /** Time units: hours, minutes and seconds. */
    public static final int HH_MM_SS = 0;
    /** Time units: minutes and seconds. */
    public static final int MM_SS = 2;

    /** The typed digits and the duration they give. */
    public final c g = new c();

    private final TextView display;
    private int timeUnits = HH_MM_SS;

    public ZenviRa(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        display = new TextView(context);
        display.setGravity(Gravity.CENTER);
        display.setTextSize(32);
        addView(display, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "C", "0", "\u232B"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            Button button = new Button(context);
            button.setText(keys[i]);
            if (keys[i].equals("C")) {
                button.setContentDescription("Clear");
                button.setOnClickListener(new ClearClickListener(this));
            } else if (keys[i].equals("\u232B")) {
                button.setContentDescription("Backspace");
                button.setOnClickListener(new BackspaceClickListener(this));
            } else {
                button.setOnClickListener(new DigitClickListener(this));
            }
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        c();
    }

    /** Shows the typed digits as the duration fields of the time units. */
    public void c() {
        String digits = g.padded();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < digits.length(); i += 2) {
            if (i > 0) {
                text.append(':');
            }
            text.append(digits, i, i + 2);
        }
        display.setText(text);
    }

    public void setDuration(long duration) {
        long seconds = duration / 1000;
        long hours = Math.min(seconds / 3600, 99);
        String digits;
        if (timeUnits == HH_MM_SS) {
            digits = String.format(Locale.US, "%02d%02d%02d", hours, seconds / 60 % 60, seconds % 60);
        } else {
            digits = String.format(Locale.US, "%02d%02d", Math.min(seconds / 60, 99), seconds % 60);
        }
        g.d.setLength(0);
        g.f(digits);
        c();
    }

    public void setTimeUnits(int timeUnits) {
        long duration = getDuration();
        this.timeUnits = timeUnits;
        setDuration(duration);
    }

    /** The duration in milliseconds. */
    public long getDuration() {
        return g.duration;
    }

    /** The digit buffer: the typed digits, newest last, and the duration they give. */
    public final class c {
        public final StringBuilder d = new StringBuilder();
        public long duration;

        /** Recomputes the duration from the digits. */
        public void e() {
            String digits = padded();
            long first = Long.parseLong(digits.substring(0, 2));
            long second = Long.parseLong(digits.substring(2, 4));
            long seconds;
            if (timeUnits == HH_MM_SS) {
                seconds = first * 3600 + second * 60 + Long.parseLong(digits.substring(4, 6));
            } else {
                seconds = first * 60 + second;
            }
            duration = seconds * 1000;
        }

        /** Appends typed digits; leading zeros and digits beyond the fields' width are dropped. */
        public void f(CharSequence typed) {
            for (int i = 0; i < typed.length(); i++) {
                char digit = typed.charAt(i);
                if (Character.isDigit(digit) && !(d.length() == 0 && digit == '0') && d.length() < width()) {
                    d.append(digit);
                }
            }
            e();
        }

        private int width() {
            return timeUnits == HH_MM_SS ? 6 : 4;
        }

        private String padded() {
            StringBuilder digits = new StringBuilder();
            for (int i = d.length(); i < width(); i++) {
                digits.append('0');
            }
            return digits.append(d, Math.max(0, d.length() - width()), d.length()).toString();
        }
    }
}
