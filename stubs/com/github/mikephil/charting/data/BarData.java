// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served by Maven Central): keeps data and settings, draws nothing; only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The data sets of a bar chart. */
public class BarData {
    private final List<IBarDataSet> dataSets;
    private boolean highlightEnabled = true;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** a data set's values changed; nothing is derived from them here, so nothing to update */
    public void notifyDataChanged() {
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }
}
