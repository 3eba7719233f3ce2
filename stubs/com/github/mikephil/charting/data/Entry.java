// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served by Maven Central): keeps data and settings, draws nothing; only the members this app calls.
package com.github.mikephil.charting.data;

/** One value of a chart: y at position x. */
public class Entry {
    /**
     * Unlike MPAndroidChart's Entry, there is no getX or getY, so x and y are kept but never read.
     */
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
