/*
 * Keeps the first Button it is given as primaryButton.
 */
package app.ui.binding;

import android.widget.Button;

public final class ButtonBarBinding {
    public final Button primaryButton;

    public ButtonBarBinding(Button button, Button button2) {
        this.primaryButton = button;
    }
}
