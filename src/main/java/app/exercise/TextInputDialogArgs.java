/*
 * Carries the arguments for navigating from exercise detail to a text input dialog: a title
 * resource id and a required initial text. Both are stored by name in a map and copied into a
 * Bundle by getArguments. equals, hashCode and toString read the same map through the getters and
 * add the action id.
 */
package app.exercise;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class TextInputDialogArgs implements NavDirections {
    /**
     * Holds titleId as a boxed Integer and initialText as a String; the constructor fills both,
     * and the unboxing in getTitleId relies on that.
     */
    public final HashMap arguments = new HashMap();

    public TextInputDialogArgs(int titleId, String initialText) {
        arguments.put("titleId", titleId);
        // titleId is already stored when this check runs, but a null text still ends construction
        // with IllegalArgumentException.
        if (initialText == null) {
            throw new IllegalArgumentException("Argument \"initialText\" is marked as non-null but was passed a null value.");
        }
        arguments.put("initialText", initialText);
    }

    @Override
    public int getActionId() {
        return R.id.action_exerciseDetailFragment_to_textInputDialog;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Keys are copied only if present, so a fresh object always yields exactly two Bundle
        // entries.
        if (arguments.containsKey("titleId")) {
            int titleId = (int) arguments.get("titleId");
            bundle.putInt("titleId", titleId);
        }
        if (arguments.containsKey("initialText")) {
            String initialText = (String) arguments.get("initialText");
            bundle.putString("initialText", initialText);
        }
        return bundle;
    }

    @SuppressWarnings("unchecked")
    public String getInitialText() {
        return (String) arguments.get("initialText");
    }

    @SuppressWarnings("unchecked")
    public int getTitleId() {
        return (int) arguments.get("titleId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TextInputDialogArgs that = (TextInputDialogArgs) object;
        // The presence of each key is compared before its value, so a key removed from one map
        // makes the objects unequal.
        if (arguments.containsKey("titleId") != that.arguments.containsKey("titleId")) {
            return false;
        }
        if (getTitleId() != that.getTitleId()) {
            return false;
        }
        if (arguments.containsKey("initialText") != that.arguments.containsKey("initialText")) {
            return false;
        }
        // Null-safe comparison of the text: two nulls count as equal.
        if (getInitialText() != null ? !getInitialText().equals(that.getInitialText()) : that.getInitialText() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getTitleId();
        // Example: with titleId 5 and text hash h, the final value is 31*(1116+h)+getActionId(), that is
        // 34596+31h+getActionId(), with int overflow wrapping.
        result = 31 * result + (getInitialText() != null ? getInitialText().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionExerciseDetailFragmentToTextInputDialog(actionId=" + getActionId() + "){titleId=" + getTitleId() + ", initialText=" + getInitialText() + "}";
    }
}
