/*
 * Describes the navigation from the routine editor to the exercise list with two boolean flags,
 * exerciseDeleted and editingRoutine. Neither constructor puts anything in the map, so unless a
 * caller adds the keys, getArguments() sends both flags as false. equals, hashCode and toString
 * read the same false defaults through the getters.
 */
package app.ixrotix;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

public class IxroTixToExerciseListAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    public IxroTixToExerciseListAction(NavArgsMarker marker) {
    }

    public IxroTixToExerciseListAction() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        final Bundle __result = new Bundle();
        // A present key is unboxed as Boolean and an absent one is written as false, so the Bundle
        // always holds both keys.
        if (this.arguments.containsKey("exerciseDeleted")) {
            final boolean exerciseDeleted = (Boolean) this.arguments.get("exerciseDeleted");
            __result.putBoolean("exerciseDeleted", exerciseDeleted);
        } else {
            __result.putBoolean("exerciseDeleted", false);
        }
        if (this.arguments.containsKey("editingRoutine")) {
            final boolean editingRoutine = (Boolean) this.arguments.get("editingRoutine");
            __result.putBoolean("editingRoutine", editingRoutine);
        } else {
            __result.putBoolean("editingRoutine", false);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_ixroTixFragment_to_exerciseListFragment;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || IxroTixToExerciseListAction.class != object.getClass()) {
            return false;
        }
        final IxroTixToExerciseListAction that = (IxroTixToExerciseListAction) object;
        // Presence is compared before value, so an action with exerciseDeleted set to false
        // explicitly differs from one where the key is absent, even though both send false.
        if (this.arguments.containsKey("exerciseDeleted") != that.arguments.containsKey("exerciseDeleted")) {
            return false;
        }
        if (getExerciseDeleted() != that.getExerciseDeleted()) {
            return false;
        }
        if (this.arguments.containsKey("editingRoutine") != that.arguments.containsKey("editingRoutine")) {
            return false;
        }
        if (getEditingRoutine() != that.getEditingRoutine()) {
            return false;
        }
        return true;
    }

    /**
     * Reads the map directly. An absent key reads as false, the default that getArguments() applies.
     */
    @SuppressWarnings("unchecked")
    public boolean getExerciseDeleted() {
        return Boolean.TRUE.equals(this.arguments.get("exerciseDeleted"));
    }

    @SuppressWarnings("unchecked")
    public boolean getEditingRoutine() {
        return Boolean.TRUE.equals(this.arguments.get("editingRoutine"));
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each flag adds 1 or 0 before the next multiply. Both false give 31 * 31 * 31 = 29791 +
        // actionId, and both true give ((31 + 1) * 31 + 1) * 31 = 30783 + actionId.
        result = 31 * result + (getExerciseDeleted() ? 1 : 0);
        result = 31 * result + (getEditingRoutine() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionIxroTixFragmentToExerciseListFragment(actionId=" + getActionId() + "){" +
                "exerciseDeleted=" + getExerciseDeleted() +
                ", " + "editingRoutine=" + getEditingRoutine() +
                "}";
    }
}
