/*
 * Describes the navigation from the routine editor to a duration picker, carrying one long initial
 * duration that getArguments() copies into a Bundle under the same key.
 */
package app.ixrotix;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

public class IxroTixToDurationPickerAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public IxroTixToDurationPickerAction(final long initialDuration, NavArgsMarker marker) {
        // Autoboxed to Long. The getter and getArguments() cast back to Long, so the stored value must stay a
        // Long, not an Integer.
        this.arguments.put("initialDuration", initialDuration);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        final Bundle __result = new Bundle();
        if (this.arguments.containsKey("initialDuration")) {
            // Unboxes the stored Long; an absent key is left out of the Bundle rather than given a
            // default.
            final long initialDuration = (Long) this.arguments.get("initialDuration");
            __result.putLong("initialDuration", initialDuration);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_ixroTixFragment_to_durationPickerDialogFragment;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || IxroTixToDurationPickerAction.class != object.getClass()) {
            return false;
        }
        final IxroTixToDurationPickerAction that = (IxroTixToDurationPickerAction) object;
        if (this.arguments.containsKey("initialDuration") != that.arguments.containsKey("initialDuration")) {
            return false;
        }
        // Compares the unboxed primitive longs, so equal durations give equal actions.
        if (getInitialDuration() != that.getInitialDuration()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public long getInitialDuration() {
        return (Long) this.arguments.get("initialDuration");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the long into an int by XORing its high and low halves, like Long.hashCode. For
        // example, 5 gives 5 and a result of 36 * 31 + actionId = 1116 + actionId, while -1 gives
        // 0xFFFFFFFF ^ 0xFFFFFFFF = 0 and a result of 961 + actionId.
        result = 31 * result + (int) (getInitialDuration() ^ (getInitialDuration() >>> 32));
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionIxroTixFragmentToDurationPickerDialogFragment(actionId=" + getActionId() + "){" +
                "initialDuration=" + getInitialDuration() +
                "}";
    }
}
