package app.di;

import app.ixrotix.IxroTixViewModel;

/**
 * Listener given to IxroTixFragment; it keeps only the fragment component that created
 * it.
 */
public class IxroTixListener implements IxroTixViewModel.Factory {

    public final AppComponent.ActivityRetainedComponent.ActivityComponentBuilder.FragmentComponent fragmentComponent;

    public IxroTixListener(AppComponent.ActivityRetainedComponent.ActivityComponentBuilder.FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }
}
