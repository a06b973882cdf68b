/*
 * Describes the navigation action from exercise detail to the exercise list, with two optional
 * boolean flags kept in a map. getArguments always writes both flags, falling back to false, and
 * the getters read absent flags the same way. equals, hashCode and toString are built on those
 * getters.
 */
package app.exercise;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ExerciseListActionArgs implements NavDirections {
    /**
     * Starts empty because the constructor sets nothing, so entries come only from code that puts
     * Boolean values into this public map.
     */
    public final HashMap arguments = new HashMap();

    public ExerciseListActionArgs() {
    }

    @Override
    public int getActionId() {
        return R.id.action_exerciseDetailFragment_to_exerciseListFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("exerciseDeleted")) {
            // The value is cast to Boolean and then unboxed, so a non-Boolean value throws
            // ClassCastException and a null value throws NullPointerException.
            boolean exerciseDeleted = (Boolean) arguments.get("exerciseDeleted");
            bundle.putBoolean("exerciseDeleted", exerciseDeleted);
        } else {
            bundle.putBoolean("exerciseDeleted", false);
        }
        if (arguments.containsKey("editingRoutine")) {
            boolean editingRoutine = (Boolean) arguments.get("editingRoutine");
            bundle.putBoolean("editingRoutine", editingRoutine);
        } else {
            bundle.putBoolean("editingRoutine", false);
        }
        return bundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getEditingRoutine() {
        // An absent key reads as false, the default that getArguments() uses.
        return Boolean.TRUE.equals(arguments.get("editingRoutine"));
    }

    @SuppressWarnings("unchecked")
    public boolean getExerciseDeleted() {
        // Boolean.TRUE.equals turns a null or non-Boolean entry into false instead of throwing.
        return Boolean.TRUE.equals(arguments.get("exerciseDeleted"));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ExerciseListActionArgs that = (ExerciseListActionArgs) object;
        // Presence is compared first, so a flag explicitly set to false and an absent flag compare
        // unequal, even though getArguments() writes both as false.
        if (arguments.containsKey("exerciseDeleted") != that.arguments.containsKey("exerciseDeleted")) {
            return false;
        }
        if (getExerciseDeleted() != that.getExerciseDeleted()) {
            return false;
        }
        if (arguments.containsKey("editingRoutine") != that.arguments.containsKey("editingRoutine")) {
            return false;
        }
        if (getEditingRoutine() != that.getEditingRoutine()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // hashCode ignores presence, which stays consistent with equals because absent and false
        // both add 0. Example with both flags true: 32, then 993, and the result is 30783 +
        // getActionId().
        result = 31 * result + (getExerciseDeleted() ? 1 : 0);
        result = 31 * result + (getEditingRoutine() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionExerciseDetailFragmentToExerciseListFragment(actionId=" + getActionId() + "){exerciseDeleted=" + getExerciseDeleted() + ", editingRoutine=" + getEditingRoutine() + "}";
    }
}
