// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data.Entry, obfuscated as
// l.b.a.a.d.f), which no registry serves: one data point, x and y, with the members the app calls.
package l.b.a.a.d;

public class f {
    private final float x;
    private final float y;

    public f(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The y value (getY in MPAndroidChart). */
    public float j() {
        return y;
    }

    /** The x value (getX in MPAndroidChart). */
    public float k() {
        return x;
    }
}
