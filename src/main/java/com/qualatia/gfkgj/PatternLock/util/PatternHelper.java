/*
 * Writes the gesture password into the shared cache under HANDPW, replacing any earlier value.
 */
package com.qualatia.gfkgj.PatternLock.util;

import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.Cache.CacheModel;

/**
 * 手势密码
 */
public class PatternHelper {

    /**
     * 保存手势密码, 传空串即清除
     */
    public void saveToStorage(String gesturePassword) {
        CacheManage.getInstance().saveCache(CacheModel.HANDPW, gesturePassword);
    }
}
