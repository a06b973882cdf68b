/*
 * Holds static helpers that the screens share.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Small helpers of the screens.
 */
public final class FragmentHelpers {

    /** Hides the soft keyboard from the activity's window. */
    public static void hideKeyboard(Activity activity) {
        final InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the decor view, so the keyboard closes whatever view in the window
        // has focus; flag 0 sets no extra hiding condition.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
