// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served by Maven Central): keeps data and settings, draws nothing; only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

/** The one data set of a pie and how its values are written. */
public class PieData {
    private final PieDataSet dataSet;
    private PercentFormatter valueFormatter;
    private float valueTextSize;
    private int valueTextColor;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }
}
