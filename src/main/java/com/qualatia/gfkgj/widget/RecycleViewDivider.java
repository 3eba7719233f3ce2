/*
 * Draws solid dividers after the items of a RecyclerView in a linear layout, either below them
 * (vertical) or to their right (horizontal). getItemOffsets reserves the divider's space for each
 * item, and onDraw paints a rectangle into that space. Both use hasDivider, so space and drawing
 * always match; the last item gets a divider only when showLast is set.
 */
package com.qualatia.gfkgj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的分割线：给定高度和颜色。
 * (android.support.v7.widget.RecyclerView 在这里由 androidx 的 RecyclerView 完成，ItemDecoration 即 androidx 的。)
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Compared with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private int mOrientation;
    /**
     * Thickness in px, used as a height for vertical lists and as a width for horizontal ones.
     */
    private int mDividerHeight;
    private boolean mShowLast;
    private Paint mPaint;

    /**
     * 只在两项之间画分割线
     *
     * @param orientation   列表方向 LinearLayoutManager.VERTICAL / HORIZONTAL
     * @param dividerHeight 分割线高度（px）
     * @param dividerColor  分割线的颜色值
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation, dividerHeight, dividerColor, false);
    }

    /**
     * @param showLast 最后一项后面也画分割线
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, boolean showLast) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mShowLast = showLast;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            // Without a divider the item gets no extra space, so the last item sits flush with the
            // list end.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Space is added only below the item, where onDraw paints the divider.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the attached children are visited, so dividers are drawn only for items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The bottom margin and translation are added so the divider follows the item
                // while it is animated or moved.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The vertical divider runs between the parent's left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        // Example: with 5 items, positions 0 to 3 get a divider and position 4 does not, unless
        // mShowLast is set; a view with no adapter position gives -1, which counts as not last.
        int position = parent.getChildAdapterPosition(view);
        return mShowLast || position < state.getItemCount() - 1;
    }
}
