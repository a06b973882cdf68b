package app.exercises.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseName {
    //fields
    public final String name;
    public final long id;

    public ExerciseName(String name, long id) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.id = id;
    }

    //methods
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both name and id must match, so equal names with different ids are distinct.
        if (!(obj instanceof ExerciseName) || !Intrinsics.areEqual(this.name, ((ExerciseName) obj).name) || this.id != ((ExerciseName) obj).id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: the hash is name.hashCode() * 31 + Long.hashCode(id), and a null name
        // counts as 0.
        return Long.hashCode(this.id) + ((name != null ? name.hashCode() : 0) * 31);
    }

    @Override
    public String toString() {
        return this.name;
    }

}
