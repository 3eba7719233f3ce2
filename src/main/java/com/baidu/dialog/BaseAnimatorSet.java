package com.baidu.dialog;

import android.view.View;

/**
 * 弹窗显示动画: 子类在 setAnimation 中对弹窗内容 View 播放动画
 */
public abstract class BaseAnimatorSet {

    public abstract void setAnimation(View view);
}
