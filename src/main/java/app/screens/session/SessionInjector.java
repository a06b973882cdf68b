/*
 * Declares the single injection entry point that the session screen's Hilt base reaches by casting
 * its component.
 */
package app.screens.session;

import ca.jalsaro.virtuosity.screens.session.SessionFragment;

/**
 * Implemented by the component returned from generatedComponent(); the session fragment's base
 * casts to it once.
 */
public interface SessionInjector {
    void inject(SessionFragment fragment);
}
