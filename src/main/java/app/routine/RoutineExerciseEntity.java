/*
 * Immutable row linking a routine to an exercise at an order value with a duration. It is built
 * only from primitives, so no null checks are needed, and equality covers all four fields.
 */
package app.routine;

public final class RoutineExerciseEntity {

    public final long routineId;
    /**
     * Added to the hash as is, while the long fields go through Long.hashCode.
     */
    public final int order;
    public final long exerciseId;
    public final long duration;

    public RoutineExerciseEntity(final long routineId, final int order,
                                 final long exerciseId, final long duration) {
        this.routineId = routineId;
        this.order = order;
        this.exerciseId = exerciseId;
        this.duration = duration;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof RoutineExerciseEntity) {
                RoutineExerciseEntity other = (RoutineExerciseEntity) o;
                // The same exercise at another order value, or in another routine, makes a
                // different entity.
                return this.routineId == other.routineId && this.order == other.order
                        && this.exerciseId == other.exerciseId && this.duration == other.duration;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: routineId 1, order 2, exerciseId 3 and duration 4 give 33, then 1026, and a
        // result of 31810.
        int result = Long.hashCode(routineId);
        result = 31 * result + order;
        result = 31 * result + Long.hashCode(exerciseId);
        result = 31 * result + Long.hashCode(duration);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RoutineExerciseEntity(routineId=");
        sb.append(routineId);
        sb.append(", order=");
        sb.append(order);
        sb.append(", exerciseId=");
        sb.append(exerciseId);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(")");
        return sb.toString();
    }
}
