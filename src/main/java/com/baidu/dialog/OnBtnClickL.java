/*
 * Single no-argument callback a caller implements to react to a button click.
 */
package com.baidu.dialog;

/**
 * 按钮点击监听器
 */
public interface OnBtnClickL {
    void onBtnClick();

}
