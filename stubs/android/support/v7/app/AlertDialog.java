// Stand-in for appcompat-v7 AlertDialog (not served by Maven Central): the framework's AlertDialog does the work; only the members this app calls.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    private AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private View mView;
        private CharSequence mPositiveButtonText;
        private DialogInterface.OnClickListener mPositiveButtonListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            mPositiveButtonText = mContext.getText(textId);
            mPositiveButtonListener = listener;
            return this;
        }

        /**
         * Only the title, view and positive button are carried over; appcompat's real Builder also
         * supports messages, icons, further buttons and cancel settings.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext);
            dialog.setTitle(mTitle);
            if (mView != null) {
                dialog.setView(mView);
            }
            if (mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            }
            return dialog;
        }
    }
}
