/*
 * Pairs a Routine with a list of exercise names for display, and compares and hashes by both.
 */
package app.routine;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RoutineDisplay {

    public final Routine routine;
    public final List<String> exercises;

    public RoutineDisplay(final Routine routine, final List<String> exercises) {
        // Both parts are required; the list is stored as passed, so later changes to it change
        // this object's hash.
        Intrinsics.checkNotNullParameter(routine, "routine");
        Intrinsics.checkNotNullParameter(exercises, "exercises");
        this.routine = routine;
        this.exercises = exercises;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof RoutineDisplay) {
                RoutineDisplay otherRoutine = (RoutineDisplay) other;
                // Delegates to Routine.equals, which checks name and id, and to List.equals, which
                // is order-sensitive.
                return Intrinsics.areEqual(this.routine, otherRoutine.routine)
                        && Intrinsics.areEqual(this.exercises, otherRoutine.exercises);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.routine != null)
                ? this.routine.hashCode() : 0;
        // Adds the list hash to 31 times the routine hash; an empty list contributes 1, the
        // List.hashCode of an empty list.
        result = 31 * result + (this.exercises != null ? this.exercises.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RoutineDisplay(routine=" + this.routine + ", exercises=" + this.exercises + ")";
    }
}
