package app.ui.inject;

import ca.jalsaro.virtuosity.screens.dialogs.TextInputDialog;

/**
 * Implemented by the component returned from generatedComponent(), which inject() casts to this type.
 */
public interface TextInputDialogInjector {
    void injectTextInputDialog(TextInputDialog dialog);
}
