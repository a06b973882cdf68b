/*
 * Implements SessionViewModel.Listener holding just the fragment component that made it; each
 * SessionFragment injection creates a new instance.
 */
package app.di;

import app.session2.SessionViewModel;

public class SessionListener implements SessionViewModel.Listener {

    public final AppComponent.ActivityRetainedComponent.ActivityComponentBuilder.FragmentComponent fragmentComponent;

    public SessionListener(AppComponent.ActivityRetainedComponent.ActivityComponentBuilder.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }
}
