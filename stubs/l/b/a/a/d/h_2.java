// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data.LineDataSet,
// obfuscated as l.b.a.a.d.h_2), which no registry serves: it only holds its entries.
package l.b.a.a.d;

import java.util.List;

public class h_2 {
    private final List<f> values;

    public h_2(List<f> values, String label) {
        this.values = values;
    }

    public List<f> getValues() {
        return values;
    }
}
