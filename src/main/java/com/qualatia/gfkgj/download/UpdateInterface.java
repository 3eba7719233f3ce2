/*
 * Callback for a version check with three outcomes: success, error or network failure.
 */
package com.qualatia.gfkgj.download;

/**
 * 版本检测回调
 */
public interface UpdateInterface {

    void onSuccess();

    void onError();

    void onNetFail();
}
