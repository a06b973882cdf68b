/*
 * Collects the views of an entry editing screen: title and notes text inputs, a plain body
 * EditText, save and cancel buttons, back and delete image buttons, error and hint labels, a
 * toolbar, a scroll view and two progress views. Only the constructor sets these fields, and it
 * takes views that the caller has already found.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EntryFormBinding {
    public final CoordinatorLayout root;

    public final Button saveButton;

    public final Button cancelButton;

    public final EditText bodyEdit;

    public final ScrollView scrollView;

    public final TextView errorLabel;

    public final MaterialToolbar toolbar;

    public final TextView hintLabel;

    public final ImageButton backButton;

    public final ImageButton deleteButton;

    public final TextInputEditText notesEdit;

    public final ProgressBar progressBar;

    public final TextInputEditText titleEdit;

    public final LinearProgressIndicator progressIndicator;

    /**
     * Arguments of the same type are told apart only by position. The first TextInputEditText is
     * titleEdit and the second is notesEdit, the first Button is saveButton and the second is
     * cancelButton, the first ImageButton is backButton and the second is deleteButton, and the
     * first TextView is errorLabel and the second is hintLabel.
     */
    public EntryFormBinding(CoordinatorLayout coordinatorLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, Button button, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, ImageButton imageButton, ScrollView scrollView, Button button2, ImageButton imageButton2, AppBarLayout appBarLayout, TextView textView, ProgressBar progressBar, MaterialToolbar materialToolbar, MaterialCardView materialCardView, TextView textView2, EditText editText, LinearProgressIndicator linearProgressIndicator) {
        this.root = coordinatorLayout;
        this.titleEdit = textInputEditText;
        this.saveButton = button;
        this.notesEdit = textInputEditText2;
        this.backButton = imageButton;
        this.scrollView = scrollView;
        this.cancelButton = button2;
        this.deleteButton = imageButton2;
        this.errorLabel = textView;
        this.progressBar = progressBar;
        this.toolbar = materialToolbar;
        this.hintLabel = textView2;
        this.bodyEdit = editText;
        this.progressIndicator = linearProgressIndicator;
    }
}
