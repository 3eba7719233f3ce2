// Plain stand-in for the Baidu OCR access-token service (a cloud this app cannot reach here):
// initAccessTokenWithAkSk does nothing and no token is recorded.
package com.baidu.utils;

import android.content.Context;

/**
 * 百度 OCR 授权
 */
public class BaiduTokenManager {

    private static BaiduTokenManager instance;

    private BaiduTokenManager() {
    }

    public static BaiduTokenManager getInstance() {
        if (instance == null) {
            instance = new BaiduTokenManager();
        }
        return instance;
    }

    /**
     * 用 AK/SK 获取 token: 百度云不可用, 不做任何事
     */
    public void initAccessTokenWithAkSk(Context context) {
    }
}
