/*
 * Immutable pair of a timestamp and a bpm value, compared and hashed by both fields.
 */
package app.exercises.usecase;

public final class HistoryGraphDataPoint {
     //fields
    public final long time;
    public final int bpm;

    public HistoryGraphDataPoint(long time, int bpm) {
        this.time = time;
        this.bpm = bpm;
    }

    //methods
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryGraphDataPoint) || this.time != ((HistoryGraphDataPoint) obj).time || this.bpm != ((HistoryGraphDataPoint) obj).bpm) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: time 0 and bpm 100 hash to 0 * 31 + 100 = 100. Points that are equal under
        // equals always get the same hash.
        return this.bpm + (Long.hashCode(this.time) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HistoryGraphDataPoint(time=");
        sb.append(this.time);
        sb.append(", bpm=");
        sb.append(this.bpm);
        sb.append(")");
        return sb.toString();
    }

}
