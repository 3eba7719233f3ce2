package com.qualatia.gfkgj.base;

import com.jph.takephoto.model.TResult;

/**
 * 拍照/选图的 Activity 基类: 结果回调 takeSuccess / takeFail / takeCancel
 */
public abstract class BaseTakePhotoActivity extends BaseActivity {

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
