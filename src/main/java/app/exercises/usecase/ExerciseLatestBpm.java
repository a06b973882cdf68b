/*
 * Pairs an exercise id and name with its most recent bpm, which may be null, and builds a display
 * label from that bpm once at construction. Equality, hashing and toString cover id, name and bpm
 * but not the label, which follows from bpm anyway.
 */
package app.exercises.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseLatestBpm {
    //fields
    public final long id;
    public final String name;
    public final Integer bpm;
    public final String bpmLabel;

    public ExerciseLatestBpm(long id, String name, Integer bpm) {
        // Rejects a null name with an exception before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.bpm = bpm;
        StringBuilder sb = new StringBuilder();
        // A null bpm is shown as 0: bpm 120 gives "120 BPM" and null gives "0 BPM", so a missing
        // bpm reads the same as zero in the label.
        sb.append(bpm != null ? bpm.intValue() : 0);
        sb.append(" BPM");
        this.bpmLabel = sb.toString();
    }

    //methods
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExerciseLatestBpm) || this.id != ((ExerciseLatestBpm) obj).id || !Intrinsics.areEqual(this.name, ((ExerciseLatestBpm) obj).name) || !Intrinsics.areEqual(this.bpm, ((ExerciseLatestBpm) obj).bpm)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (bpm != null ? bpm.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExerciseLatestBpm(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", bpm=");
        sb.append(this.bpm);
        sb.append(")");
        return sb.toString();
    }

}
