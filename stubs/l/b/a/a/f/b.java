// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight.Highlight,
// obfuscated as l.b.a.a.f.b), which no registry serves: the app uses it only as a parameter type.
package l.b.a.a.f;

public class b {
}
