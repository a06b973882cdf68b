/*
 * Holds a screen's CoordinatorLayout root and its MaterialToolbar, both as passed to the
 * constructor.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarScreenBinding {
    public final CoordinatorLayout root;

    public final MaterialToolbar toolbar;

    public ToolbarScreenBinding(CoordinatorLayout coordinatorLayout, FragmentContainerView fragmentContainerView, MaterialToolbar materialToolbar) {
        this.root = coordinatorLayout;
        this.toolbar = materialToolbar;
    }
}
