/*
 * A two-button note dialog with an optional title line, an optional body line, and a negative
 * button that can be hidden so only one confirm button remains. findView binds the views and wires
 * both buttons; each button dismisses the dialog first and then notifies the optional listener.
 * The setters write to the fields that findView assigns, so they can only be called after findView
 * has run.
 */
package com.baidu.dialog.newdialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.ocr.ui.R;

/**
 * 一条线 提示dialog
 */
public class AppOneLineNoteDialog extends BaseAlertDialog {
    /**
     * These view fields stay null until findView assigns them; view_line is shown and hidden
     * together with the negative button in setSigneFirm.
     */
    TextView message, message1, btnNegative, btnPositive, view_line;
    /**
     * May be null, in which case a button click only dismisses the dialog.
     */
    OnGroupDialogClickListener listener;
    public AppOneLineNoteDialog(@NonNull Context context,OnGroupDialogClickListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    int getLyoutId() {
        return R.layout.dialog_app_exit_alert;
    }

    @Override
    protected void findView(View rootView) {
        super.findView(rootView);
        message = rootView.findViewById(R.id.message);
        message1 = rootView.findViewById(R.id.message1);
        view_line = rootView.findViewById(R.id.view_note_line);
        btnNegative = rootView.findViewById(R.id.btn_negative);
        btnPositive = rootView.findViewById(R.id.btn_positive);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the null check closes the dialog even when no listener was
                // given.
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

    /**
     * 设置顶部提示引导
     * @param title
     */
    public void setNoteTitle(String title){
        // A null or empty title collapses the view with GONE so it takes no space; for example,
        // setNoteTitle("") hides the top line entirely.
        if(!TextUtils.isEmpty(title)){
            message.setVisibility(View.VISIBLE);
            message.setText(title);
        }else{
            message.setVisibility(View.GONE);
        }
    }
    /**
     * 提示dialog
     * @param msg1
     */
    public void setNoteContentText(String msg1) {
        // The same rule as the title applies: empty text hides the body line with GONE instead of
        // showing a blank row.
        if(!TextUtils.isEmpty(msg1)){
            message1.setVisibility(View.VISIBLE);
            message1.setText(msg1);
        }else{
            message1.setVisibility(View.GONE);
        }

    }
    /**
     * 设置消息左对齐、垂直居中
     */
    public void setTextCenterLeft(){
       // This changes only the body line message1; the title keeps the gravity from its layout.
       message1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }
    /**
     * 设置提示为单个确定
     */
    public void setSigneFirm(boolean SigneTag){
        // Passing false restores both buttons and the line. Passing true removes the negative
        // button with GONE, but the line only becomes INVISIBLE, so it still keeps its space.
        if(!SigneTag){
            view_line.setVisibility(View.VISIBLE);
            btnNegative.setVisibility(View.VISIBLE);
        }else{
            view_line.setVisibility(View.INVISIBLE);
            btnNegative.setVisibility(View.GONE);
        }
    }

    /**
     * Each button calls exactly one of these methods, after the dialog has been dismissed.
     */
    public interface OnGroupDialogClickListener{
        void onNegative();
        void onPositive();
    }



}
