// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served by Maven Central): keeps data and settings, draws nothing; only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * These colours are near MPAndroidChart's VORDIPLOM_COLORS but not the same shades.
 */
public class ColorTemplate {
    /** five soft pastel colours */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 240, 150), Color.rgb(250, 240, 150), Color.rgb(250, 210, 150),
            Color.rgb(150, 225, 250), Color.rgb(250, 150, 165)
    };
}
