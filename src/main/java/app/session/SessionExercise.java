/*
 * Immutable six-field value record whose equals, hashCode and toString all cover every field, so
 * instances with equal fields are interchangeable in sets and as map keys.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionExercise {
    public final int order;
    public final long exerciseId;
    public final String name;
    public final long duration;
    public final int bpmRecord;
    public final String newBpm;

    /**
     * Kotlin parameter checks throw before any field is set if name or newBpm is null; the numeric
     * fields accept any value, including zero or negative.
     */
    public SessionExercise(int order, long exerciseId, String name, long duration, int bpmRecord, String newBpm) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(newBpm, "newBpm");
        this.order = order;
        this.exerciseId = exerciseId;
        this.name = name;
        this.duration = duration;
        this.bpmRecord = bpmRecord;
        this.newBpm = newBpm;
    }

    public boolean equals(Object other) {
        // Same reference returns true at once; otherwise only another SessionExercise with all six
        // fields equal matches, with strings compared by content.
        if (this != other) {
            if (other instanceof SessionExercise) {
                SessionExercise that = (SessionExercise) other;
                if (order == that.order && exerciseId == that.exerciseId && Intrinsics.areEqual(name, that.name) && duration == that.duration && bpmRecord == that.bpmRecord && Intrinsics.areEqual(newBpm, that.newBpm)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; e.g. order 1 and exerciseId 2
        // give (1*31+2)*31 = 1023 before the name's hash is added.
        int result = ((Integer.hashCode(order) * 31 + Long.hashCode(exerciseId)) * 31);
        result = (((result + (name != null ? name.hashCode() : 0)) * 31 + Long.hashCode(duration)) * 31 + bpmRecord) * 31;
        result += (newBpm != null ? newBpm.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SessionExercise(order=");
        sb.append(order);
        sb.append(", exerciseId=");
        sb.append(exerciseId);
        sb.append(", name=");
        sb.append(name);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", bpmRecord=");
        sb.append(bpmRecord);
        sb.append(", newBpm=");
        sb.append(newBpm);
        sb.append(")");
        return sb.toString();
    }
}
