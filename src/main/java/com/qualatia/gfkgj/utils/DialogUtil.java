/*
 * Builds and shows the app's confirmation and notice dialogs from one shared instance. Each method
 * creates a CommonDialogView or CommonNewDialogView, adjusts its button texts, colors or
 * cancelability through its confirm and cancel fields, then calls show(). Button presses arrive in
 * the dialog's doOk and doCancle callbacks. The callback-taking methods forward these to the
 * caller's listener as btnRightConfirm and btnLeftCancel, and skip the call when that listener is
 * null. All adjustments are made after construction and before show(), so they are in place when
 * the dialog first appears.
 */
package com.qualatia.gfkgj.utils;

import android.content.Context;

import com.qualatia.gfkgj.view.CommonDialogView;
import com.qualatia.gfkgj.view.CommonNewDialogView;

public class DialogUtil {

    public static DialogUtil instance = null;
    /**
     * Holds the listener from the most recent callback-taking call on the shared instance. The
     * dialogs' callbacks use the listener captured from their own method's parameter, so a later
     * call that overwrites this field does not change where an earlier, still-open dialog reports.
     */
    public DialogViewListener dialogViewListener;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards. The
     * null check and the creation both run under the class lock, so two threads making the first
     * call at once still get one instance.
     */
    public static DialogUtil getInstance() {
        synchronized (DialogUtil.class) {
            if (instance == null) {
                instance = new DialogUtil();
            }
        }
        return instance;
    }

    /**
     * 1、 无标题，只有一个按钮的弹框
     */

    public void dialogNoTitleOneBtn(Context mContext, String title) {
        // Both callbacks are empty, so button presses reach no caller code. Unlike the titled
        // variant below, the context is not checked for null.
        CommonDialogView noTitleDialog = new CommonDialogView(mContext, false, title, new CommonDialogView.DialogViews_ask() {


            @Override
            public void doOk() {
            }

            @Override
            public void doCancle() {
            }
        });
        noTitleDialog.show();
    }

    /**
     * 2、有标题，只有一个按钮的弹框
     */

    public void dialogExistTitleOneBtn(Context mContext, String title, String content) {
        // A null context skips the dialog silently instead of passing null to the view
        // constructor.
        if (mContext != null) {
            // -1 is passed where the seven-argument two-button variant passes its caller's gravity
            // value.
            CommonDialogView haveTitleDialog = new CommonDialogView(mContext, false, title, content, -1, new CommonDialogView.DialogViews_ask() {
                @Override
                public void doOk() {
                }

                @Override
                public void doCancle() {
                }
            });
            haveTitleDialog.show();
        }
    }

    /**
     * 3、无标题，只有一个按钮的弹框,有回调
     */

    public void dialogNoTitleOneBtnHaveCallBack(Context mContext, String title, DialogViewListener dialogViewListener) {
        this.dialogViewListener = dialogViewListener;

        CommonDialogView noTitleDialog = new CommonDialogView(mContext, false, title, new CommonDialogView.DialogViews_ask() {


            @Override
            public void doOk() {
                // The parameter, not the field, is captured here. A null listener means presses
                // are simply ignored.
                if (dialogViewListener!=null){
                    dialogViewListener.btnRightConfirm();
                }
            }

            @Override
            public void doCancle() {
                if (dialogViewListener!=null){
                    dialogViewListener.btnLeftCancel();
                }
            }
        });
        // Turned off as for an Android Dialog, so back presses and outside touches do not close it
        // without going through a button callback.
        noTitleDialog.setCancelable(false);
        noTitleDialog.show();
    }

    /**
     * 4、有标题，只有一个按钮的弹框,有回调
     */

    public void dialogExistTitleOneBtnHaveCallBack(Context mContext, String title, String content, DialogViewListener dialogViewListener) {

        this.dialogViewListener = dialogViewListener;

        CommonDialogView haveTitleDialog = new CommonDialogView(mContext, false, title, content, -1, new CommonDialogView.DialogViews_ask() {
            @Override
            public void doOk() {
                if (dialogViewListener!=null){
                    dialogViewListener.btnRightConfirm();
                }
            }

            @Override
            public void doCancle() {
                if (dialogViewListener!=null){
                    dialogViewListener.btnLeftCancel();
                }

            }
        });
        // The confirm label is replaced with fixed text before show(), overriding whatever default
        // label the view sets.
        haveTitleDialog.confirm.setText("确认");
        haveTitleDialog.show();
    }


    /**
     * 5、无标题，有两个按钮的弹框,有回调,可以自定义文字和颜色
     */

    public void dialogNoTitletTwoBtnHaveCallBack(Context mContext, String title, String cancelStr, String confirmStr, int cancelColor, int confirmColor, DialogViewListener dialogViewListener) {

        this.dialogViewListener = dialogViewListener;

        CommonDialogView noTitleDialog = new CommonDialogView(mContext, true, title, new CommonDialogView.DialogViews_ask() {
            @Override
            public void doOk() {
                if (dialogViewListener!=null){
                    dialogViewListener.btnRightConfirm();
                }
            }

            @Override
            public void doCancle() {
                if (dialogViewListener!=null){
                    dialogViewListener.btnLeftCancel();
                }
            }
        });
        // Both labels are always taken from the arguments, so the caller must supply both texts.
        noTitleDialog.confirm.setText(confirmStr);
        noTitleDialog.cancel.setText(cancelStr);

        // -1 keeps the view's default color. Android colors are ARGB ints, so opaque white
        // (0xFFFFFFFF) is also -1 and cannot be chosen here. For example, passing Color.RED
        // (0xFFFF0000) sets the color, while -1 skips the call.
        if (cancelColor != -1) {
            noTitleDialog.cancel.setTextColor(cancelColor);
        }
        if (confirmColor != -1) {
            noTitleDialog.confirm.setTextColor(confirmColor);
        }
        noTitleDialog.show();
    }

    /**
     * 6、有标题，有两个按钮的弹框,有回调
     */

    public void dialogExistTitleTwoBtnHaveCallBack(Context mContext, String title, String content, int gravity, String cancelStr, String confirmStr, DialogViewListener dialogViewListener) {

        this.dialogViewListener = dialogViewListener;

        // The caller's gravity is passed straight through for laying out the content text.
        CommonDialogView haveTitleDialog = new CommonDialogView(mContext, true, title, content, gravity, new CommonDialogView.DialogViews_ask() {
            @Override
            public void doOk() {
                if (dialogViewListener!=null){
                    dialogViewListener.btnRightConfirm();
                }
            }

            @Override
            public void doCancle() {
                if (dialogViewListener!=null){
                    dialogViewListener.btnLeftCancel();
                }
            }
        });
        haveTitleDialog.confirm.setText(confirmStr);
        haveTitleDialog.cancel.setText(cancelStr);
        haveTitleDialog.show();
    }

    /**
     * 7、有标题，有两个按钮的弹框,有回调
     */

    public void dialogExistTitleTwoBtnHaveCallBack(Context mContext, String title, String content, DialogViewListener dialogViewListener) {

        this.dialogViewListener = dialogViewListener;

        // Passes -1 for gravity and changes no labels, so the view's own default button texts
        // stay.
        CommonDialogView haveTitleDialog = new CommonDialogView(mContext, true, title, content, -1, new CommonDialogView.DialogViews_ask() {
            @Override
            public void doOk() {
                if (dialogViewListener!=null){
                    dialogViewListener.btnRightConfirm();
                }
            }

            @Override
            public void doCancle() {
                if (dialogViewListener!=null){
                    dialogViewListener.btnLeftCancel();
                }
            }
        });
        haveTitleDialog.show();
    }

    /**
     * 8、有标题，有两个按钮,有可输入内容的弹框,有回调
     */

    public void dialogExistInputTowBtnHaveCallBack(Context mContext, boolean isPasswordInput, String title, String content, int gravity, String hintStr, String cancelStr, String confirmStr, DialogViewListener.DialogViewListenerImpl listener) {

        // The field is declared as DialogViewListener, so this listener type must be assignable to
        // it. The callbacks below still call the parameter directly.
        dialogViewListener = listener;

        // The input-capable constructor takes the password flag and the hint. Its doOk receives
        // the text the user entered, and that text is forwarded unchanged to
        // btnRightConfirm(text).
        CommonDialogView dialogAsk = new CommonDialogView(mContext, isPasswordInput, true, title, content, gravity, true, hintStr, new CommonDialogView.DialogViews_ask.DialogViews_askImpl() {
            @Override
            public void doOk(String text) {
                if (listener != null)
                    listener.btnRightConfirm(text);
            }

            @Override
            public void doCancle() {
                if (listener != null)
                    listener.btnLeftCancel();
            }
        });
        dialogAsk.confirm.setText(confirmStr);
        dialogAsk.cancel.setText(cancelStr);
        dialogAsk.show();
    }

    /**
     * 9、新版有标题，有确定取消按钮的对话框，可以自定义内容颜色
     */

    public void dialogTwoBtnHaveCallBack(Context mContext, String title, String content, int messageColor, String confirmStr, String cancelStr, DialogViewListener dialogViewListener) {

        this.dialogViewListener = dialogViewListener;
        // The new-style view also takes a color for the message. The string arguments of this
        // method come as confirmStr before cancelStr, the reverse of the other two-button methods,
        // so callers must match positions carefully.
        CommonNewDialogView dialogAsk = new CommonNewDialogView(mContext, title, content, messageColor, true, new CommonNewDialogView.DialogViews_ask() {
            @Override
            public void doOk() {
                if (dialogViewListener != null) {
                    dialogViewListener.btnRightConfirm();
                }
            }

            @Override
            public void doCancle() {
                if (dialogViewListener != null) {
                    dialogViewListener.btnLeftCancel();
                }
            }
        });
        dialogAsk.confirm.setText(confirmStr);
        dialogAsk.cancel.setText(cancelStr);
        // Cancelable is turned off, so the dialog is expected to close through one of its two
        // buttons.
        dialogAsk.setCancelable(false);
        dialogAsk.show();

    }

    /**
     * 新版，只有确定按钮的弹框
     */

    public void dialogOneBtn(Context mContext, String title, String content, int messageColor) {

        // Passes false where the callback variant passes true, and gives it empty callbacks, so
        // presses reach no caller code.
        CommonNewDialogView dialog = new CommonNewDialogView(mContext, title, content, messageColor, false, new CommonNewDialogView.DialogViews_ask() {
            @Override
            public void doOk() {
            }

            @Override
            public void doCancle() {
            }
        });

        dialog.show();

    }

}
