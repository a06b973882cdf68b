/*
 * Immutable entry for an exercise within a routine, holding the exercise id, its required name and
 * a duration, compared on all three.
 */
package app.routine;

import kotlin.jvm.internal.Intrinsics;

public final class RoutineExercise {
    public final long exerciseId;
    public final String name;
    /**
     * Compared and hashed as a raw long; nothing here fixes its unit.
     */
    public final long duration;

    public RoutineExercise(final long exerciseId, final String name, final long duration) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.exerciseId = exerciseId;
        this.name = name;
        this.duration = duration;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof RoutineExercise) {
                RoutineExercise otherExercise = (RoutineExercise) other;
                // Id, name and duration must all match, so the same exercise with another duration
                // is a different entry.
                return exerciseId == otherExercise.exerciseId
                        && Intrinsics.areEqual(this.name, otherExercise.name)
                        && duration == otherExercise.duration;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: exerciseId 1, name hash h and duration 60 give 31*(31+h)+60, that is 1021 +
        // 31h.
        int result = Long.hashCode(exerciseId);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + Long.hashCode(duration);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RoutineExercise(exerciseId=");
        sb.append(exerciseId);
        sb.append(", name=");
        sb.append(name);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(")");
        return sb.toString();
    }
}
