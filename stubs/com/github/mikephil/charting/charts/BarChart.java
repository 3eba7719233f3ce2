// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served by Maven Central): keeps data and settings, draws nothing; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private int maxVisibleValueCount;
    private boolean pinchZoom;
    private boolean dragEnabled;
    private boolean scaleEnabled;
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private int gridBackgroundColor;
    private boolean touchEnabled;
    private boolean drawValueAboveBar;
    private boolean fitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public void setMaxVisibleValueCount(int maxVisibleValueCount) {
        this.maxVisibleValueCount = maxVisibleValueCount;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setGridBackgroundColor(int gridBackgroundColor) {
        this.gridBackgroundColor = gridBackgroundColor;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
    }

    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }

    /** the data set changed: show it again */
    public void notifyDataSetChanged() {
        // This only asks for a redraw, and this stub draws nothing; MPAndroidChart first
        // recomputes the data's ranges, axes and offsets from the current data.
        invalidate();
    }
}
