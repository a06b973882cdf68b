/*
 * Holds a fixed table of nine int values in a public static array.
 */
package app.zenvira;

public final class ButtonIds {
    public static final int[] buttonIds = {
            2130968651,
            2130968743,
            2130968888,
            2130969231,
            2130969328,
            2130969435,
            2130969437,
            2130969456,
            2130969483,
    };
}
