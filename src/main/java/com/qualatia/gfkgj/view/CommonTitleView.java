/*
 * A title bar view that inflates its own layout with left, centre and right areas. The constructor
 * finds the child views once; the setters then change text, images, colours, visibility and click
 * listeners on those children. Left and right click listeners go on the whole container, so the
 * image and text on that side share one click area.
 */
package com.qualatia.gfkgj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualatia.gfkgj.R;

/**
 * 通用标题栏：左边返回图片/文字，中间标题，右边图片/文字
 */
public class CommonTitleView extends RelativeLayout {

    /**
     * The left container holds both the back image and the left text; hiding it hides both and
     * removes its click area.
     */
    private LinearLayout llLeft;
    private ImageView ivBack;
    private TextView tvLeft;
    private TextView tvTitle;
    private LinearLayout llRight;
    private ImageView ivRight;
    private TextView tvRight;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this RelativeLayout, so its children are direct parts of this
        // view.
        LayoutInflater.from(context).inflate(R.layout.view_common_title, this, true);
        // After super() applies XML attributes, a background set in XML is kept; only a bar
        // without one gets the default colour.
        if (getBackground() == null) {
            setBackgroundResource(R.color.main_activity_bar);
        }
        llLeft = (LinearLayout) findViewById(R.id.leftLl);
        ivBack = (ImageView) findViewById(R.id.common_title_back);
        tvLeft = (TextView) findViewById(R.id.common_title_left_text);
        tvTitle = (TextView) findViewById(R.id.common_title_title);
        llRight = (LinearLayout) findViewById(R.id.common_title_right);
        ivRight = (ImageView) findViewById(R.id.common_title_right_image);
        tvRight = (TextView) findViewById(R.id.common_title_right_text);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * @param colorId 标题颜色的资源id
     */
    public void setTitleColor(int colorId) {
        // Takes a colour resource id, not a colour value, and resolves it here.
        tvTitle.setTextColor(getResources().getColor(colorId));
    }

    /**
     * @param resId 背景的资源id
     */
    public void setBackground(int resId) {
        // This int overload is separate from View.setBackground(Drawable) and sets a resource.
        setBackgroundResource(resId);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        llLeft.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        llRight.setOnClickListener(listener);
    }

    /**
     * 隐藏左边的返回图片和文字
     */
    public void hiddenLeftView() {
        // Hides the whole left area, unlike setLeftVis, which only hides the back image and keeps
        // the left text and click area.
        llLeft.setVisibility(View.GONE);
    }

    /**
     * 显示或隐藏左边的返回图片
     */
    public void setLeftVis(boolean visible) {
        ivBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Both show methods set the content before making the view visible, so nothing empty is shown
     * briefly.
     */
    public void showBackImageView(int resId) {
        ivBack.setImageResource(resId);
        ivBack.setVisibility(View.VISIBLE);
    }

    public void showLeftTextView(String text) {
        tvLeft.setText(text);
        tvLeft.setVisibility(View.VISIBLE);
    }

    public void showRightImageView(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(View.VISIBLE);
    }

    public void showRightTextView(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * @param color 文字的颜色值
     */
    public void showRightTextView(String text, int color) {
        // Unlike setTitleColor, this colour is a colour value, not a resource id.
        showRightTextView(text);
        tvRight.setTextColor(color);
    }
}
