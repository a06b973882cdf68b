/*
 * Declares the single injection entry point that the summary screen's Hilt base reaches by casting
 * its component.
 */
package app.screens.summary;

import ca.jalsaro.virtuosity.screens.summary.SummaryFragment;

/**
 * Implemented by the component returned from generatedComponent(); the summary fragment's base
 * casts to it once.
 */
public interface SummaryInjector {
    void inject(SummaryFragment fragment);
}
