/*
 * Handles a backspace click on the ZenviRa picker by removing the last character of its input
 * digits, then recomputing the duration and refreshing the display.
 */
package app.zenvira;

import android.view.View;

import mobi.upod.zenvira.ZenviRa;

public class BackspaceClickListener implements View.OnClickListener {
    public final ZenviRa picker;

    public BackspaceClickListener(ZenviRa picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        ZenviRa.DigitInput input = picker.input;
        // Drop the last entered digit, if any
        if (input.digits.length() > 0) {
            StringBuilder digits = input.digits;
            digits.deleteCharAt(digits.length() - 1);
        }
        // This runs even when nothing was deleted, so the duration and display are resynced on
        // every click.
        input.updateDuration();
        picker.updateDisplay();
    }
}
