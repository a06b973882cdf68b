/*
 * Holds a list screen's CoordinatorLayout root, RecyclerView, ProgressBar and toolbar, each stored
 * exactly as passed to the constructor.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListLoadingBinding {
    public final CoordinatorLayout root;

    public final RecyclerView list;

    public final ProgressBar progressBar;

    public final MaterialToolbar toolbar;

    public ListLoadingBinding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, ProgressBar progressBar, MaterialToolbar materialToolbar) {
        this.root = coordinatorLayout;
        this.list = recyclerView;
        this.progressBar = progressBar;
        this.toolbar = materialToolbar;
    }
}
