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
    public final DigitInput input = new DigitInput();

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
        updateDisplay();
    }

    /** Shows the typed digits as the duration fields of the time units. */
    public void updateDisplay() {
        String digits = input.padded();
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
        input.digits.setLength(0);
        input.append(digits);
        updateDisplay();
    }

    public void setTimeUnits(int timeUnits) {
        long duration = getDuration();
        this.timeUnits = timeUnits;
        setDuration(duration);
    }

    /** The duration in milliseconds. */
    public long getDuration() {
        return input.duration;
    }

    /** The digit buffer: the typed digits, newest last, and the duration they give. */
    public final class DigitInput {
        public final StringBuilder digits = new StringBuilder();
        public long duration;

        /** Recomputes the duration from the digits. */
        public void updateDuration() {
            String padded = padded();
            long first = Long.parseLong(padded.substring(0, 2));
            long second = Long.parseLong(padded.substring(2, 4));
            long seconds;
            if (timeUnits == HH_MM_SS) {
                seconds = first * 3600 + second * 60 + Long.parseLong(padded.substring(4, 6));
            } else {
                seconds = first * 60 + second;
            }
            duration = seconds * 1000;
        }

        /** Appends typed digits; leading zeros and digits beyond the fields' width are dropped. */
        public void append(CharSequence typed) {
            for (int i = 0; i < typed.length(); i++) {
                char digit = typed.charAt(i);
                if (Character.isDigit(digit) && !(digits.length() == 0 && digit == '0') && digits.length() < width()) {
                    digits.append(digit);
                }
            }
            updateDuration();
        }

        private int width() {
            return timeUnits == HH_MM_SS ? 6 : 4;
        }

        private String padded() {
            StringBuilder padded = new StringBuilder();
            for (int i = digits.length(); i < width(); i++) {
                padded.append('0');
            }
            return padded.append(digits, Math.max(0, digits.length() - width()), digits.length()).toString();
        }
    }
}
