/*
 * Base FrameLayout for one bottom-bar tab, whose subclasses show the checked state and a message
 * count. The two abstract methods are package-private, so only classes in this package can
 * implement or call them.
 */
package com.qualatia.gfkgj.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * PageBottomTabLayout 中的一个 tab
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示为选中或未选中
     */
    abstract void setChecked(boolean checked);

    /**
     * 显示消息数，0 则不显示
     */
    abstract void setMessageNumber(int number);
}
