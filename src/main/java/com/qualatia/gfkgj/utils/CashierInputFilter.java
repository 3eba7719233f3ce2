/*
 * Input filter for money amounts. It rebuilds the text an edit would produce and allows the edit
 * only if the whole result still matches the amount pattern.
 */
package com.qualatia.gfkgj.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤: 只能输入数字和一个小数点, 小数点后最多两位, 不能以小数点或多余的 0 开头
 */
public class CashierInputFilter implements InputFilter {

    /**
     * Accepts "0", "12", "12.", "0.5" and "12.34"; rejects "012", ".5" and "12.345".
     */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // An empty result is allowed, so the field can be cleared completely.
        if (result.length() == 0 || MONEY.matcher(result).matches()) {
            return null;
        }
        // 不接受这次改动, 保持原内容
        return dest.subSequence(dstart, dend);
    }
}
