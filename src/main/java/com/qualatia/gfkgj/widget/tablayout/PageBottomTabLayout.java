/*
 * A horizontal bar that gets its tabs through a builder. custom() starts an empty item list and
 * addItem appends tabs to it. build() replaces the bar's children with those tabs and returns a
 * NavigationController over the same list.
 */
package com.qualatia.gfkgj.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * tab 栏：custom().addItem(...).build() 放入各个 tab 并得到导航器
 */
public class PageBottomTabLayout extends LinearLayout {

    public PageBottomTabLayout(Context context) {
        this(context, null);
    }

    public PageBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {

        private List<BaseTabItem> items = new ArrayList<>();

        CustomBuilder() {
        }

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        /**
         * 把各个 tab 等宽放入 tab 栏，第一个选中
         */
        public NavigationController build() {
            // Removes the tabs of an earlier build, so a second build() does not add them again.
            removeAllViews();
            for (BaseTabItem item : items) {
                // Width 0 with weight 1 divides the bar equally; with four tabs, each takes a
                // quarter of the width.
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            return new NavigationController(items);
        }
    }
}
