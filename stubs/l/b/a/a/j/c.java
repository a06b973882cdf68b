// Stand-in for MPAndroidChart's MPPointF (com.github.mikephil.charting.utils.MPPointF, obfuscated
// as l.b.a.a.j.c), which no registry serves: a point of two floats.
package l.b.a.a.j;

public class c {
    public float x;
    public float y;

    public c(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
