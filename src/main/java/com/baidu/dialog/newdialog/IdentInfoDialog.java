/*
 * Identity-info prompt built on the dialog_identfy_info_alert layout, with a main message, three
 * optional note lines and negative and positive buttons. findView, run by the base constructor,
 * binds all six views, and each button dismisses the dialog before calling the matching listener
 * method. The setters write into the bound views, so they can be called once the constructor
 * returns.
 */
package com.baidu.dialog.newdialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.ocr.ui.R;

/**
 * 身份信息提示dialog
 */
public class IdentInfoDialog extends BaseAlertDialog {
    TextView message, message1,message2,message3, btnNegative, btnPositive;
    OnGroupDialogClickListener listener;

    public IdentInfoDialog(@NonNull Context context, OnGroupDialogClickListener listener) {
        super(context);
        // Set after findView has already attached the click handlers; those read the field when
        // clicked, so a null listener just skips the callback.
        this.listener = listener;
    }

    @Override
    int getLyoutId() {
        return R.layout.dialog_identfy_info_alert;
    }

    @Override
    protected void findView(View rootView) {
        super.findView(rootView);
        message = rootView.findViewById(R.id.message);
        message1 = rootView.findViewById(R.id.message1);
        message2 = rootView.findViewById(R.id.message2);
        message3 = rootView.findViewById(R.id.message3);
        btnNegative = rootView.findViewById(R.id.btn_negative);
        btnPositive = rootView.findViewById(R.id.btn_positive);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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

    public void setLeftText(String text) {
        btnNegative.setText(text);
    }

    public void setRightText(String text) {
        btnPositive.setText(text);
    }

    public void setContentText(String text) {
        message.setText(text);
    }
    /**
     * Each note is shown only when its text is non-empty and is otherwise set to GONE so it takes
     * no space: ("a", null, "c") shows lines one and three and removes line two.
     */
    public void setNoteContentText(String msg1,String msg2,String msg3) {
        if(!TextUtils.isEmpty(msg1)){
            message1.setVisibility(View.VISIBLE);
            message1.setText(msg1);
        }else{
            message1.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(msg2)){
            message2.setVisibility(View.VISIBLE);
            message2.setText(msg2);
        }else{
            message2.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(msg3)){
            message3.setVisibility(View.VISIBLE);
            message3.setText(msg3);
        }else{
            message3.setVisibility(View.GONE);
        }

    }
    /**
     * Same two callbacks as GroupAlertDialog's listener but a distinct type, so one object serves
     * both dialogs only if it implements both interfaces.
     */
    public interface OnGroupDialogClickListener {
        void onNegative();

        void onPositive();
    }


}
