/*
 * A dialog that shows a message with one or two buttons, an optional title, and an optional text
 * input. Each constructor calls initView to load the layout and wire both buttons, then fills in
 * its own parts. The input-capable constructor reuses the titled one and also keeps the
 * DialogViews_askImpl, so a confirm click passes the typed text to doOk(String). Otherwise confirm
 * calls doOk() and cancel calls doCancle() on the callback given.
 */
package com.qualatia.gfkgj.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.qualatia.gfkgj.R;

/**
 * 通用弹框：有/无标题，一个或两个按钮，可带输入框
 */
public class CommonDialogView extends Dialog implements View.OnClickListener {

    /**
     * The buttons are public so callers can change their text or style after construction.
     */
    public TextView cancel;
    public TextView confirm;

    private TextView tvTitle;
    private TextView tvContent;
    private EditText etInput;

    private DialogViews_ask dialogViewsAsk;
    /**
     * Only set by the input constructor; when present, confirm goes to doOk(String) and not to
     * doOk().
     */
    private DialogViews_ask.DialogViews_askImpl dialogViewsAskImpl;

    /**
     * 无标题的弹框，title 作为提示内容显示
     */
    public CommonDialogView(Context context, boolean isTwoBtn, String title, DialogViews_ask dialogViewsAsk) {
        super(context);
        this.dialogViewsAsk = dialogViewsAsk;
        initView(isTwoBtn);
        // The title view is hidden, and the text passed as title is shown in the content view.
        tvTitle.setVisibility(View.GONE);
        tvContent.setText(title);
    }

    /**
     * 有标题的弹框，gravity 为内容的对齐方式，-1 为默认
     */
    public CommonDialogView(Context context, boolean isTwoBtn, String title, String content, int gravity, DialogViews_ask dialogViewsAsk) {
        super(context);
        this.dialogViewsAsk = dialogViewsAsk;
        initView(isTwoBtn);
        tvTitle.setText(title);
        tvContent.setText(content);
        if (gravity != -1) {
            tvContent.setGravity(gravity);
        }
    }

    /**
     * 有标题、可输入内容的弹框，确定时把输入的内容交给 doOk(String)
     */
    public CommonDialogView(Context context, boolean isPasswordInput, boolean isTwoBtn, String title, String content, int gravity,
                            boolean isInput, String hintStr, DialogViews_ask.DialogViews_askImpl dialogViewsAskImpl) {
        // The impl is also passed as the plain callback, so cancel clicks reach the same object's
        // doCancle().
        this(context, isTwoBtn, title, content, gravity, dialogViewsAskImpl);
        this.dialogViewsAskImpl = dialogViewsAskImpl;
        // The input box is made visible only when isInput is true, so hintStr and isPasswordInput
        // have no effect otherwise.
        if (isInput) {
            etInput.setVisibility(View.VISIBLE);
            etInput.setHint(hintStr);
            if (isPasswordInput) {
                // The password variation must be combined with TYPE_CLASS_TEXT, or the text is not
                // masked.
                etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }

    private void initView(boolean isTwoBtn) {
        // A window feature must be requested before setContentView, or Dialog throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_common_dialog);
        tvTitle = (TextView) findViewById(R.id.common_dialog_title);
        tvContent = (TextView) findViewById(R.id.common_dialog_content);
        etInput = (EditText) findViewById(R.id.common_dialog_input);
        cancel = (TextView) findViewById(R.id.common_dialog_cancel);
        confirm = (TextView) findViewById(R.id.common_dialog_confirm);
        if (!isTwoBtn) {
            // In one-button dialogs the cancel button is hidden, so only confirm can close the
            // dialog by a click.
            cancel.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, so a callback may open another dialog
        // without this one on top.
        dismiss();
        if (v == confirm) {
            if (dialogViewsAskImpl != null) {
                dialogViewsAskImpl.doOk(etInput.getText().toString());
            } else {
                dialogViewsAsk.doOk();
            }
        } else {
            dialogViewsAsk.doCancle();
        }
    }

    public interface DialogViews_ask {

        void doOk();

        void doCancle();

        /**
         * No-op defaults let callers override only the methods they need, for example just
         * doOk(String).
         */
        class DialogViews_askImpl implements DialogViews_ask {

            @Override
            public void doOk() {

            }

            @Override
            public void doCancle() {

            }

            public void doOk(String text) {

            }
        }
    }
}
