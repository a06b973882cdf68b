// Stand-in for MPAndroidChart's Entry, which no registry serves: one data point, x and y, with the
// members the app calls.
package com.github.mikephil.charting.data;

/**
 * Immutable here. The library's Entry also has setX and setY.
 */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }
}
