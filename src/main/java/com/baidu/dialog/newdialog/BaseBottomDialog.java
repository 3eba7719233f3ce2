/*
 * Bottom-anchored dialog on the dialog_image_head_choice layout that keeps a caller-supplied
 * listener exposing one callback, first.
 */
package com.baidu.dialog.newdialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.baidu.ocr.ui.R;

public class BaseBottomDialog extends BaseDialog {
    private MyClickListener listener;
    public BaseBottomDialog(@NonNull Context context,MyClickListener listener) {
        super(R.layout.dialog_image_head_choice,context);
        this.listener=listener;
    }
    public interface MyClickListener{
        void  first();
    }
}
