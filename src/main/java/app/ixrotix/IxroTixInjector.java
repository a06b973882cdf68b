package app.ixrotix;

import ca.jalsaro.virtuosity.screens.routine_editor.IxroTixFragment;

/**
 * Injects dependencies into the routine editor fragment.
 */
public interface IxroTixInjector {
    /**
     * Called at most once per fragment, on the object returned by the base fragment's generatedComponent().
     */
    void inject(IxroTixFragment fragment);
}
