/*
 * Immutable value holding one past session: its time, a title, three string lists, an optional
 * note and an id. equals and hashCode cover all seven fields, and toString labels it
 * SessionHistoryEntity.
 */
package app.history;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SessionHistory {

    public final long time;
    public final String title;
    /**
     * The lists are stored as passed, not copied, so a caller that later changes a passed list
     * also changes this object's equality and hash.
     */
    public final List<String> exercises;
    public final List<String> bpms;
    public final List<String> improvements;
    /**
     * note is the only reference field not passed to Intrinsics.checkNotNullParameter, and hashCode maps a null note to 0.
     */
    public final String note;
    public final long id;

    public SessionHistory(final long time, final String title, final List<String> exercises, final List<String> bpms, final List<String> improvements, final String note, final long id) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(exercises, "exercises");
        Intrinsics.checkNotNullParameter(bpms, "bpms");
        Intrinsics.checkNotNullParameter(improvements, "improvements");
        this.time = time;
        this.title = title;
        this.exercises = exercises;
        this.bpms = bpms;
        this.improvements = improvements;
        this.note = note;
        this.id = id;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof SessionHistory) {
                SessionHistory otherSession = (SessionHistory) other;
                // The lists compare by List.equals, element by element in order, so the same
                // values in another order make two sessions unequal; the long fields use ==.
                return time == otherSession.time && Intrinsics.areEqual(this.title, otherSession.title)
                        && Intrinsics.areEqual(this.exercises, otherSession.exercises) && Intrinsics.areEqual(this.bpms, otherSession.bpms)
                        && Intrinsics.areEqual(this.improvements, otherSession.improvements) && Intrinsics.areEqual(this.note, otherSession.note)
                        && id == otherSession.id;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so time 5 gives 5 and time 2^32
        // gives 1.
        int result = Long.hashCode(time);
        // The null branches for title and the lists are never reached, since the constructor
        // rejects null for them.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (exercises != null ? exercises.hashCode() : 0);
        result = 31 * result + (bpms != null ? bpms.hashCode() : 0);
        result = 31 * result + (improvements != null ? improvements.hashCode() : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + Long.hashCode(id);
        return result;
    }

    @Override
    public String toString() {
        // The label reads SessionHistoryEntity rather than the class name, so logs show that
        // prefix.
        StringBuilder sb = new StringBuilder("SessionHistoryEntity(time=");
        sb.append(time);
        sb.append(", title=");
        sb.append(title);
        sb.append(", exercises=");
        sb.append(exercises);
        sb.append(", bpms=");
        sb.append(bpms);
        sb.append(", improvements=");
        sb.append(improvements);
        sb.append(", note=");
        sb.append(note);
        sb.append(", id=");
        sb.append(id);
        sb.append(")");
        return sb.toString();
    }
}
