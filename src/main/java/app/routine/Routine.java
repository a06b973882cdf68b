/*
 * Immutable routine value made of a non-null name and an id, with equality on both fields.
 */
package app.routine;

import kotlin.jvm.internal.Intrinsics;

public final class Routine {
    public final String name;
    public final long id;

    public Routine(final String name, final long id) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.id = id;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof Routine) {
                Routine otherRoutine = (Routine) other;
                // Two routines with the same id but different names are unequal, since both fields
                // must match.
                return Intrinsics.areEqual(this.name, otherRoutine.name) && id == otherRoutine.id;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // name is never null after the constructor check, so the 0 branch is not reached.
        int result = (name != null) ? name.hashCode() : 0;
        // Example: a name with hash h and id 3 gives 31h + 3.
        result = 31 * result + Long.hashCode(id);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Routine(name=");
        sb.append(name);
        sb.append(", id=");
        sb.append(id);
        sb.append(")");
        return sb.toString();
    }
}
