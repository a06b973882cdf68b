/*
 * Immutable record of one exercise history entry (exercise id, session id, bpm, timestamp and item
 * id) with value equality over all five fields. The constructor can replace the given time or item
 * id with a default, chosen by bits in its last argument, so callers can pass placeholder values
 * for the fields they want defaulted.
 */
package app.exercises.usecase;

public final class ExerciseHistory {
    //fields
    public final long exerciseId;
    public final long itemId;
    public final long sessionId;
    public final int bpm;
    public final long time;

    // bits of defaults select default values: 8 for time, 16 for itemId
    public ExerciseHistory(long exerciseId, long sessionId, int bpm, long time, long itemId, int defaults) {
        // Example: defaults = 24 sets both bits, so time becomes the current epoch millis and
        // itemId becomes 0, whatever was passed. defaults = 0 keeps both arguments, and no other
        // bit changes anything.
        long resolvedTime = (defaults & 8) != 0 ? System.currentTimeMillis() : time;
        long resolvedItemId = (defaults & 16) != 0 ? 0L : itemId;
        this.exerciseId = exerciseId;
        this.sessionId = sessionId;
        this.bpm = bpm;
        this.time = resolvedTime;
        this.itemId = resolvedItemId;
    }

    //methods
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExerciseHistory) || this.exerciseId != ((ExerciseHistory) obj).exerciseId || this.sessionId != ((ExerciseHistory) obj).sessionId || this.bpm != ((ExerciseHistory) obj).bpm || this.time != ((ExerciseHistory) obj).time || this.itemId != ((ExerciseHistory) obj).itemId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order exerciseId, sessionId, bpm, time, itemId, multiplying the
        // running value by 31 before adding each next field. All five fields also decide equals,
        // so equal entries always share a hash.
        return Long.hashCode(this.itemId) + ((Long.hashCode(this.time) + ((this.bpm + ((Long.hashCode(this.sessionId) + (Long.hashCode(this.exerciseId) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExerciseHistory(exerciseId=");
        sb.append(this.exerciseId);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", bpm=");
        sb.append(this.bpm);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", itemId=");
        sb.append(this.itemId);
        sb.append(")");
        return sb.toString();
    }

}
