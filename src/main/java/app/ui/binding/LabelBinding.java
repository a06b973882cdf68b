/*
 * Keeps the first TextView it is given as label.
 */
package app.ui.binding;

import android.widget.TextView;

public final class LabelBinding {
    public final TextView label;

    public LabelBinding(TextView textView, TextView textView2) {
        this.label = textView;
    }
}
