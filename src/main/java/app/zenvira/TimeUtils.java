/*
 * Converts milliseconds to whole hours by truncating division.
 */
package app.zenvira;

public final class TimeUtils {
    /**
     * For example, 5,400,000 ms gives 1, not 1.5.
     */
    public static int toHours(long millis) {
        return (int) (millis / 3600000);
    }
}
