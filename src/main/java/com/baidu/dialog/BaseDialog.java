/*
 * Base for custom dialogs that are full screen width by default. onCreate builds the content view
 * once through onCreateView and sizes it to screen width times widthScale. On every showing,
 * onStart calls setUiBeforShow and then plays the optional show animation. The fluent setters
 * return T, the subclass's own type, so chained calls keep subclass methods. widthScale must be
 * set before the first show, because the framework calls onCreate only once per dialog.
 */
package com.baidu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.ocr.ui.R;
import com.baidu.utils.UIUtil;

/**
 * 弹窗基类: 子类在 onCreateView 中创建内容, 在 setUiBeforShow 中填充数据
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    /**
     * 宽度占屏幕宽度的比例
     */
    private float widthScale = 1f;
    private BaseAnimatorSet showAnim;
    private View contentView;

    public BaseDialog(Context context) {
        super(context, R.style.dialog_custom);
    }

    /**
     * 创建弹窗内容
     */
    public abstract View onCreateView();

    /**
     * 每次显示前设置界面
     */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = onCreateView();
        // The cast truncates: a 1080 px screen with widthScale 0.8 gives 864 px, and the height
        // wraps the content.
        int width = (int) (UIUtil.getScreenWidth(getContext()) * widthScale);
        setContentView(contentView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Data is filled in before the animation starts, so the animated view already shows it.
        setUiBeforShow();
        if (showAnim != null) {
            showAnim.setAnimation(contentView);
        }
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    /**
     * 拦截用户的关闭操作 (返回键、点击外部), 只能由代码关闭
     */
    @SuppressWarnings("unchecked")
    public T interceptDismiss(boolean interceptDismiss) {
        setCancelable(!interceptDismiss);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    protected int dp2px(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // so 28.
        return (int) (dp * scale + 0.5f);
    }
}
