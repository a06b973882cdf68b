package app.exercises.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseName {
    //fields
    public final String name;
    public final long timestamp;

    public ExerciseName(String name, long timestamp) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.timestamp = timestamp;
    }

    //methods
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both name and timestamp must match, so equal names with different timestamps are
        // distinct.
        if (!(obj instanceof ExerciseName) || !Intrinsics.areEqual(this.name, ((ExerciseName) obj).name) || this.timestamp != ((ExerciseName) obj).timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Example: the hash is name.hashCode() * 31 + Long.hashCode(timestamp), and a null name
        // counts as 0.
        return Long.hashCode(this.timestamp) + ((str != null ? str.hashCode() : 0) * 31);
    }

    @Override
    public String toString() {
        return this.name;
    }

}
