package app.zenvira;

import android.view.View;

import mobi.upod.zenvira.ZenviRa;

/**
 * Removes the newest entered digit from the picker's input, then refreshes the picker.
 */
public class BackspaceClickListener implements View.OnClickListener {
    public final ZenviRa picker;

    public BackspaceClickListener(ZenviRa picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        ZenviRa.c input = picker.g;
        // Drop the last entered digit, if any
        if (input.d.length() > 0) {
            StringBuilder digits = input.d;
            digits.deleteCharAt(digits.length() - 1);
        }
        // Runs even when there was no digit to remove.
        input.e();
        picker.c();
    }
}
