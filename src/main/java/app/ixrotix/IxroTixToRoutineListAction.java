package app.ixrotix;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

/**
 * Neither constructor stores routineDeleted. It reaches the Bundle only through the public
 * arguments map.
 */
public class IxroTixToRoutineListAction implements k.q.l_2 {
    public final HashMap arguments = new HashMap();

    public IxroTixToRoutineListAction(NavArgsMarker marker) {
    }

    public IxroTixToRoutineListAction() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle b() {
        // An absent routineDeleted is written as false, so the destination always receives the
        // key.
        final Bundle __result = new Bundle();
        if (this.arguments.containsKey("routineDeleted")) {
            final boolean routineDeleted = (Boolean) this.arguments.get("routineDeleted");
            __result.putBoolean("routineDeleted", routineDeleted);
        } else {
            __result.putBoolean("routineDeleted", (Boolean) false);
        }
        return __result;
    }

    @Override
    public int a() {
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
        if (this.arguments.containsKey("routineDeleted") != that.arguments.containsKey("routineDeleted")) {
            return false;
        }
        if (getRoutineDeleted() != that.getRoutineDeleted()) {
            return false;
        }
        return true;
    }

    /**
     * Casts the raw map value. It does not fall back to the false default that b() uses.
     */
    @SuppressWarnings("unchecked")
    public boolean getRoutineDeleted() {
        return (Boolean) this.arguments.get("routineDeleted");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A true flag adds 1 before the final multiply by 31. For example, (31 + 1) * 31 + a()
        // gives 992 + a().
        result = 31 * result + (getRoutineDeleted() ? 1 : 0);
        result = 31 * result + a();
        return result;
    }

    @Override
    public String toString() {
        return "ActionIxroTixFragmentToRoutineListFragment(actionId=" + a() + "){" +
                "routineDeleted=" + getRoutineDeleted() +
                "}";
    }
}
