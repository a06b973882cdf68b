// Stand-in for MPAndroidChart's LineDataSet, which no registry serves: it only holds its entries.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> values;

    public LineDataSet(List<Entry> values, String label) {
        // The label is dropped here, while the library's data set keeps it for getLabel.
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }
}
