/*
 * Two-button confirm dialog on the dialog_common_alert layout. findView, called by the base
 * constructor, binds the message and both buttons; each button dismisses the dialog first and then
 * calls onNegative or onPositive. The text setters write straight into the bound views, so they
 * work any time after construction.
 */
package com.baidu.dialog.newdialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.baidu.ocr.ui.R;

public class GroupAlertDialog extends BaseAlertDialog {
    TextView                message, btnNegative, btnPositive;
    OnGroupDialogClickListener listener;
    public GroupAlertDialog(@NonNull Context context,OnGroupDialogClickListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    int getLyoutId() {
        return R.layout.dialog_common_alert;
    }


    @Override
    protected void findView(View rootView) {
        super.findView(rootView);
        message = rootView.findViewById(R.id.message);
        btnNegative = rootView.findViewById(R.id.btn_negative);
        btnPositive = rootView.findViewById(R.id.btn_positive);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is assigned only after findView returns and is null if the caller
                // passed null, hence the check at click time.
                if (listener != null) {
                    listener.onNegative();
                }
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onPositive();
                }
            }
        });
    }

    /**
     * The left button is the negative one; its click triggers onNegative.
     */
    public void setLeftText(String text) {
        btnNegative.setText(text);
    }

    public void setRightText(String text) {
        btnPositive.setText(text);
    }

    public void setContentText(String text) {
        message.setText(text);
    }

    public interface OnGroupDialogClickListener{
        void onNegative();
        void onPositive();
    }
}
