/*
 * Holds a list screen's views: a CoordinatorLayout root, a fast-scroll list, an extended floating
 * action button, a toolbar, a progress bar and an emptyLabel TextView.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class ListScreenBinding {
    public final CoordinatorLayout root;

    public final TextView emptyLabel;

    /**
     * Typed as FastScrollRecyclerView, a RecyclerView subclass from the fastscroll library, so
     * callers can use it as a plain RecyclerView or use its scroll bar.
     */
    public final FastScrollRecyclerView list;

    public final ExtendedFloatingActionButton fab;

    public final MaterialToolbar toolbar;

    public final ProgressBar progressBar;

    public ListScreenBinding(CoordinatorLayout coordinatorLayout, ExtendedFloatingActionButton extendedFloatingActionButton, FastScrollRecyclerView fastScrollRecyclerView, ProgressBar progressBar, MaterialToolbar materialToolbar, TextView textView) {
        this.root = coordinatorLayout;
        this.fab = extendedFloatingActionButton;
        this.list = fastScrollRecyclerView;
        this.progressBar = progressBar;
        this.toolbar = materialToolbar;
        this.emptyLabel = textView;
    }
}
