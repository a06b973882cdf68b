/*
 * Holds the views of an input screen: a ConstraintLayout root, a toolbar, a text input field with
 * its TextInputLayout, and a RecyclerView list.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding {
    public final ConstraintLayout root;

    public final MaterialToolbar toolbar;

    public final RecyclerView list;

    public final TextInputEditText inputEdit;

    public final TextInputLayout inputLayout;

    /**
     * Each field takes the argument of its own type, whatever its position, so the last argument,
     * a RecyclerView, becomes list and the toolbar comes from the third argument.
     */
    public InputFormBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, MaterialToolbar materialToolbar, TextView textView, TextView textView2, TextInputEditText textInputEditText, TextInputLayout textInputLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.toolbar = materialToolbar;
        this.inputEdit = textInputEditText;
        this.inputLayout = textInputLayout;
        this.list = recyclerView;
    }
}
