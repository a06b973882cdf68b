/*
 * Describes the navigation from the routine editor to the routine list with one boolean flag,
 * routineDeleted. Neither constructor fills the map, so unless a caller adds the key,
 * getArguments() sends false.
 */
package app.ixrotix;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

public class IxroTixToRoutineListAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    public IxroTixToRoutineListAction(NavArgsMarker marker) {
    }

    public IxroTixToRoutineListAction() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        final Bundle __result = new Bundle();
        // Unboxes a present value as Boolean and otherwise writes false, so the Bundle always
        // carries the key.
        if (this.arguments.containsKey("routineDeleted")) {
            final boolean routineDeleted = (Boolean) this.arguments.get("routineDeleted");
            __result.putBoolean("routineDeleted", routineDeleted);
        } else {
            __result.putBoolean("routineDeleted", false);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // Identifies the navigation graph action; hashCode and toString also include it.
        return R.id.action_ixroTixFragment_to_routineListFragment;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || IxroTixToRoutineListAction.class != object.getClass()) {
            return false;
        }
        final IxroTixToRoutineListAction that = (IxroTixToRoutineListAction) object;
        // Presence is compared first, so an explicit false and an absent key give unequal actions,
        // though both send false and hash alike.
        if (this.arguments.containsKey("routineDeleted") != that.arguments.containsKey("routineDeleted")) {
            return false;
        }
        if (getRoutineDeleted() != that.getRoutineDeleted()) {
            return false;
        }
        return true;
    }

    /**
     * Reads the raw map value. An absent key falls back to the false default that getArguments() uses.
     */
    @SuppressWarnings("unchecked")
    public boolean getRoutineDeleted() {
        return Boolean.TRUE.equals(this.arguments.get("routineDeleted"));
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A true flag adds 1 before the final multiply by 31. For example, (31 + 1) * 31 + getActionId()
        // gives 992 + getActionId().
        result = 31 * result + (getRoutineDeleted() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionIxroTixFragmentToRoutineListFragment(actionId=" + getActionId() + "){" +
                "routineDeleted=" + getRoutineDeleted() +
                "}";
    }
}
