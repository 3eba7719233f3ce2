/*
 * Base for alert dialogs: the constructor inflates the subclass's layout from getLyoutId and sets
 * it as content at 80% of the display width. It disables cancelling by an outside touch and then
 * calls findView so subclasses can bind views. Both hooks run inside the super constructor, before
 * any subclass field is assigned.
 */
package com.baidu.dialog.newdialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.baidu.ocr.ui.R;

public abstract class BaseAlertDialog extends Dialog {
    protected Context  mContext;
    protected View     rootView;
    protected int width, height;
    public BaseAlertDialog(@NonNull Context context) {
        super(context,R.style.dialog_custom);
        mContext = context;
        init();
        findView(rootView);
    }
    private void init() {

        rootView = LayoutInflater.from(mContext).inflate(getLyoutId(), null);
        setCanceledOnTouchOutside(false);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Integer math: on a 1080px-wide display the content is 8*1080/10 = 864px wide, while its
        // height wraps the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8*width/10, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(rootView, params);
    }

    protected void findView(View rootView) {


    }
    @Override
    public void show() {
        super.show();

    }

    abstract int getLyoutId();
}
