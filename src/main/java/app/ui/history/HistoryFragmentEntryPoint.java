package app.ui.history;

import ca.jalsaro.virtuosity.screens.history.HistoryFragment;

/**
 * The object returned by generatedComponent() is cast to this type before inject runs.
 */
public interface HistoryFragmentEntryPoint {
    void inject(HistoryFragment fragment);
}
