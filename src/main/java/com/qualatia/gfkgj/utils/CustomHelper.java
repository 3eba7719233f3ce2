/*
 * Config object for taking photos. The private constructor means instances come only from of(),
 * which returns a new one on each call.
 */
package com.qualatia.gfkgj.utils;

/**
 * 拍照配置 (配合 BaseTakePhotoActivity 使用)
 */
public class CustomHelper {

    private CustomHelper() {
    }

    public static CustomHelper of() {
        return new CustomHelper();
    }
}
