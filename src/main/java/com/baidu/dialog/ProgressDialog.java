/*
 * Builds a progress dialog from the dialog_progress layout on a white panel with 5dp rounded
 * corners and 15dp padding, showing a title that defaults to a Chinese placeholder. onCreateView
 * inflates the view and keeps the title TextView, and setUiBeforShow then copies the stored title
 * into it.
 */
package com.baidu.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.baidu.ocr.ui.R;

public class ProgressDialog extends BaseDialog<ProgressDialog> {

    private TextView     vTitle;
    private String title = "操作中...";

    public ProgressDialog(Context context) {
        super(context);
    }

    /**
     * Only stores the text and returns this for chaining; an already built view changes only when
     * setUiBeforShow runs again.
     */
    public ProgressDialog title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        interceptDismiss(true);
        showAnim(new BaseAnimatorSet() {
            @Override
            public void setAnimation(View view) {
            }
        });

        View inflate = View.inflate(getContext(), R.layout.dialog_progress, null);
        vTitle = (TextView) inflate.findViewById(R.id.title);

        inflate.setPadding(dp2px(15), dp2px(15), dp2px(15), dp2px(15));
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        vTitle.setText(title);
    }

}
