/*
 * Holds a MaterialCardView root and its action button, title label and subtitle label, all as
 * passed in.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding {
    public final MaterialCardView root;

    public final TextView subtitleLabel;

    public final TextView titleLabel;

    public final ImageButton actionButton;

    /**
     * The first TextView becomes titleLabel and the second becomes subtitleLabel, so swapping the
     * arguments swaps the labels.
     */
    public CardItemBinding(MaterialCardView materialCardView, ImageButton imageButton, TextView textView, TextView textView2) {
        this.root = materialCardView;
        this.actionButton = imageButton;
        this.titleLabel = textView;
        this.subtitleLabel = textView2;
    }
}
