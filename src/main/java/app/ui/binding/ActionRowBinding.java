/*
 * Holds the root ConstraintLayout of an action row and its ImageButton, both passed in by the
 * caller. It performs no view lookup itself.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionRowBinding {
    public final ConstraintLayout root;

    public final ImageButton actionButton;

    public ActionRowBinding(ConstraintLayout constraintLayout, TextView textView, ImageButton imageButton) {
        this.root = constraintLayout;
        this.actionButton = imageButton;
    }
}
