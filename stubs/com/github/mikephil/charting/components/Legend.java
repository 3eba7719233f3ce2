// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served by Maven Central): keeps data and settings, draws nothing; only the members this app calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    /**
     * These enums lack the CENTER value that MPAndroidChart offers in both alignment enums.
     */
    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }
}
