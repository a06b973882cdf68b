/*
 * Holds a history screen's CoordinatorLayout root, its historyList RecyclerView, a
 * historyProgressBar and a noHistoryMessage TextView, as passed in.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScreenBinding {
    public final CoordinatorLayout root;

    public final RecyclerView historyList;

    public final ProgressBar historyProgressBar;

    public final TextView noHistoryMessage;

    public RecyclerScreenBinding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, ProgressBar progressBar, TextView textView) {
        this.root = coordinatorLayout;
        this.historyList = recyclerView;
        this.historyProgressBar = progressBar;
        this.noHistoryMessage = textView;
    }
}
