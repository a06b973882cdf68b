/*
 * Handles a digit button click by appending the button's label to the picker input, then
 * refreshing the display.
 */
package app.zenvira;

import android.view.View;
import android.widget.Button;

import mobi.upod.zenvira.ZenviRa;

public class DigitClickListener implements View.OnClickListener {

    public final ZenviRa picker;

    public DigitClickListener(ZenviRa picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // This works only on Button views; any other view throws ClassCastException.
        CharSequence label = ((Button) v).getText();

        picker.input.append(label);
        picker.updateDisplay();
    }
}
