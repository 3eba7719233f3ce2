package com.baidu.dialog;

/**
 * Material 风格弹窗 (只作为 MainActivity 的字段类型, 未使用)
 */
public class MaterialDialog {
}
