/*
 * Handles a clear click on the ZenviRa picker by emptying its digit buffer, then recomputing the
 * duration and refreshing the display.
 */
package app.zenvira;

import android.view.View;

import mobi.upod.zenvira.ZenviRa;

public class ClearClickListener implements View.OnClickListener {
    public final ZenviRa picker;

    public ClearClickListener(ZenviRa picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        ZenviRa.DigitInput input = picker.input;
        input.digits.setLength(0);
        input.updateDuration();
        picker.updateDisplay();
    }
}
