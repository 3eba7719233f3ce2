/*
 * A dialog with a title, a message whose colour can be set, and one or two buttons. The
 * constructor loads the layout, fills in the texts and wires both buttons to onClick, which
 * dismisses the dialog and then calls doOk() for confirm or doCancle() for cancel.
 */
package com.qualatia.gfkgj.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.qualatia.gfkgj.R;

/**
 * 新版弹框：标题、内容（可自定义颜色），确定或确定取消按钮
 */
public class CommonNewDialogView extends Dialog implements View.OnClickListener {

    /**
     * The buttons are public so callers can relabel or restyle them after construction.
     */
    public TextView cancel;
    public TextView confirm;

    private DialogViews_ask dialogViewsAsk;

    /**
     * @param messageColor 内容的颜色值，-1 为默认
     */
    public CommonNewDialogView(Context context, String title, String content, int messageColor, boolean isTwoBtn, DialogViews_ask dialogViewsAsk) {
        super(context);
        this.dialogViewsAsk = dialogViewsAsk;
        // The no-title feature must be requested before setContentView, or Dialog throws an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_common_new_dialog);
        TextView tvTitle = (TextView) findViewById(R.id.common_new_dialog_title);
        TextView tvContent = (TextView) findViewById(R.id.common_new_dialog_content);
        cancel = (TextView) findViewById(R.id.common_new_dialog_cancel);
        confirm = (TextView) findViewById(R.id.common_new_dialog_confirm);
        tvTitle.setText(title);
        tvContent.setText(content);
        // As an ARGB int, -1 is also opaque white (0xFFFFFFFF), so passing Color.WHITE leaves the
        // layout's default colour.
        if (messageColor != -1) {
            tvContent.setTextColor(messageColor);
        }
        if (!isTwoBtn) {
            // With one button only confirm is shown; cancel is hidden and never clicked.
            cancel.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the callback runs, so the callback may show another dialog.
        dismiss();
        if (v == confirm) {
            dialogViewsAsk.doOk();
        } else {
            dialogViewsAsk.doCancle();
        }
    }

    public interface DialogViews_ask {

        void doOk();

        void doCancle();
    }
}
