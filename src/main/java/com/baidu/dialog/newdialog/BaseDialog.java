/*
 * Base for bottom sheets: the constructor sets the given layout as content, allows cancelling by
 * an outside touch, applies window attributes and finally calls initView. Those attributes are an
 * animation style, full width, wrapped height, zero decor padding and gravity from getGravity.
 * Subclasses override initView to bind views and getGravity to move the dialog, and both run
 * during construction. setWindowFullAttribute can be called later to stretch the window to the
 * screen's size, centred.
 */
package com.baidu.dialog.newdialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.ocr.ui.R;
import com.baidu.utils.UIUtil;

public  class  BaseDialog extends Dialog {
    protected Context mContext;
    private Window window;
    public BaseDialog( int layoutId, @NonNull Context context) {
        super(context, R.style.dialog_default);
        mContext = context;
        setContentView(layoutId);
        setCanceledOnTouchOutside(true);
        setWindowAttribute();
        initView();
    }
    protected void initView(){

    }
    private void setWindowAttribute(){
        window = getWindow();
        window.setWindowAnimations(R.style.dialog_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Clears the decor view's default padding so MATCH_PARENT content reaches the screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        wl.gravity = getGravity();
        window .setAttributes(wl);
    }
    public void setWindowFullAttribute(){
        window = getWindow();
        window.setWindowAnimations(R.style.dialog_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = UIUtil.getScreenHeight(mContext);
        wl.width = UIUtil.getScreenWidth(mContext);
        window.getDecorView().setPadding(0, 0, 0, 0);
        wl.gravity = Gravity.CENTER;
        window .setAttributes(wl);
    }
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
