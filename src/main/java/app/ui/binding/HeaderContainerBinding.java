/*
 * Holds a LinearLayout root, its toolbar and a nested HistoryItemBinding, so the header's card
 * views are reached through item.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class HeaderContainerBinding {
    public final LinearLayout root;

    public final HistoryItemBinding item;

    public final MaterialToolbar toolbar;

    public HeaderContainerBinding(LinearLayout linearLayout, MaterialToolbar materialToolbar, HistoryItemBinding historyItemBinding) {
        this.root = linearLayout;
        this.item = historyItemBinding;
        this.toolbar = materialToolbar;
    }
}
