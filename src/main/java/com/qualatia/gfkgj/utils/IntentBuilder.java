/*
 * Small fluent builder that wraps an Intent for a target class and adds String or boolean extras.
 * Each extra call returns the same builder; a repeated key replaces its earlier value.
 */
package com.qualatia.gfkgj.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 构建跳转 Intent, 配合 IntentTool.startActivity 使用
 */
public class IntentBuilder {

    private final Intent intent;

    public IntentBuilder(Context context, Class<?> cls) {
        intent = new Intent(context, cls);
    }

    public IntentBuilder extra(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentBuilder extra(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * Package-private, so outside this package the Intent is reached only through
     * IntentTool.startActivity.
     */
    Intent build() {
        return intent;
    }
}
