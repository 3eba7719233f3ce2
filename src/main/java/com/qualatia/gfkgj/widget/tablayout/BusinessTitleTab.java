/*
 * A tab showing only a title, built from its own layout: setChecked switches the title colour and
 * shows the indicator line for the selected tab, and setMessageNumber fills in a count badge.
 */
package com.qualatia.gfkgj.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qualatia.gfkgj.R;

/**
 * 只有文字的 tab，选中时文字变色并在下方显示指示线
 */
public class BusinessTitleTab extends BaseTabItem {

    private TextView mTitle;
    private View mIndicator;
    private TextView mMessages;

    public BusinessTitleTab(Context context) {
        this(context, null);
    }

    public BusinessTitleTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_tab_business_title, this, true);
        mTitle = (TextView) findViewById(R.id.tab_business_title);
        mIndicator = findViewById(R.id.tab_business_indicator);
        mMessages = (TextView) findViewById(R.id.tab_business_messages);
    }

    public void initialize(String title) {
        mTitle.setText(title);
        // Resets the tab to the unchecked look, so call initialize before
        // PageBottomTabLayout.build(); calling it afterwards would remove the checked look that
        // build gives tab 0.
        setChecked(false);
    }

    @Override
    void setChecked(boolean checked) {
        mTitle.setTextColor(getResources().getColor(checked ? R.color.main_activity_bar : R.color.color_33));
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab's layout does not
        // change size when the selection moves.
        mIndicator.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    void setMessageNumber(int number) {
        mMessages.setText(String.valueOf(number));
        // A count of 0 or less hides the badge with GONE, so it takes no space; for example 3
        // shows "3" and 0 hides it.
        mMessages.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }
}
