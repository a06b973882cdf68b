/*
 * Holds a ConstraintLayout root and three TextViews, which map by argument order to firstLabel,
 * secondLabel and thirdLabel.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThreeLabelBinding {
    public final ConstraintLayout root;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public ThreeLabelBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
    }
}
