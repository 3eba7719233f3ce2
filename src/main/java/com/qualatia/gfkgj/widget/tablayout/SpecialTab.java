/*
 * A tab with an icon above a title. initialize stores the two icon resources and the title.
 * setChecked then swaps the icon and the title colour to match the selection, and setMessageNumber
 * shows a count badge.
 */
package com.qualatia.gfkgj.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatia.gfkgj.R;

/**
 * 图标在上、文字在下的 tab，选中时换图标和文字颜色
 */
public class SpecialTab extends BaseTabItem {

    private ImageView mIcon;
    private TextView mTitle;
    private TextView mMessages;
    /**
     * Resource ids for the unchecked and checked icons; both stay 0 until initialize stores them,
     * and setChecked reads whichever one matches the state.
     */
    private int mDefaultDrawable;
    private int mCheckedDrawable;

    public SpecialTab(Context context) {
        this(context, null);
    }

    public SpecialTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_tab_special, this, true);
        mIcon = (ImageView) findViewById(R.id.tab_special_icon);
        mTitle = (TextView) findViewById(R.id.tab_special_title);
        mMessages = (TextView) findViewById(R.id.tab_special_messages);
    }

    /**
     * @param drawableRes        未选中时的图标
     * @param checkedDrawableRes 选中时的图标
     * @param title              文字
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        // Shows the unchecked icon and colour, so initialize has to run before
        // PageBottomTabLayout.build(); if it runs afterwards, tab 0 loses the checked look that
        // build gave it.
        setChecked(false);
    }

    @Override
    void setChecked(boolean checked) {
        mIcon.setImageResource(checked ? mCheckedDrawable : mDefaultDrawable);
        // Unlike the title-only tab, this tab has no indicator line; the icon and the text colour
        // alone mark the selection.
        mTitle.setTextColor(getResources().getColor(checked ? R.color.main_activity_bar : R.color.gre_color));
    }

    @Override
    void setMessageNumber(int number) {
        mMessages.setText(String.valueOf(number));
        // A count of 0 or less hides the badge with GONE, so it takes no space; 5 shows "5".
        mMessages.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }
}
