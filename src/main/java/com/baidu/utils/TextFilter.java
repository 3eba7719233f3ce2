/*
 * Shows or hides a clear button as an EditText's text changes, and empties the field when the
 * button is tapped. setEditeTextClearListener must run before any text change, because
 * afterTextChanged reads clearView. The caller must also register this object with
 * addTextChangedListener, since setEditeTextClearListener does not do that.
 */
package com.baidu.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 输入框清除按钮: 有内容时显示, 点击清空输入框
 */
public class TextFilter implements TextWatcher {

    private ImageView clearView;

    public void setEditeTextClearListener(final EditText editText, ImageView clearView) {
        this.clearView = clearView;
        clearView.setVisibility(TextUtils.isEmpty(editText.getText()) ? View.GONE : View.VISIBLE);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With this watcher registered, clearing the text fires afterTextChanged, which
                // hides the button.
                editText.setText("");
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        clearView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
