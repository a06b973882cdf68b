/*
 * Holds a ConstraintLayout root and two TextViews, which map by argument order to firstLabel and
 * secondLabel.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoLabelBinding {
    public final ConstraintLayout root;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public TwoLabelBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.firstLabel = textView;
        this.secondLabel = textView2;
    }
}
