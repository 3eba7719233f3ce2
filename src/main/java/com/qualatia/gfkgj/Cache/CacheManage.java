/*
 * Wraps Hawk key-value storage in one lazily created shared instance, keyed by the CacheModel
 * strings. The save methods return the stored value. Reads give null or the given default when a
 * key is absent, and clear() deletes only the user-related keys.
 */
package com.qualatia.gfkgj.Cache;

import com.orhanobut.hawk.Hawk;

/**
 * 缓存管理
 */
public class CacheManage {
    /**
     * Created on the first getInstance call, and later calls return the same object.
     */
    private static CacheManage instance;
    public static CacheManage getInstance() {
        if (instance == null) {
            instance = new CacheManage();
        }
        return instance;
    }

    public <T> T saveCacheAndReplace(String model, T t) {
        // Any existing entry under the key is deleted before the new value is written.
        boolean isExist = Hawk.contains(model);
        if (isExist) {
            Hawk.delete(model);
        }
        Hawk.put(model, t);
        return t;
    }

    public <T> T saveCache(String model, T t) {
        Hawk.put(model, t);
        return t;
    }

    public boolean delete(String model) {
        boolean issuccess = false;
        try {
            // Any exception from Hawk is swallowed, so the result then stays false.
            issuccess = Hawk.delete(model);
        } catch (Exception e) {

        }
        return issuccess;
    }

    public <T> T getCache(String model) {
        return Hawk.get(model);
    }

    public <T> T getCache(String model, T defaultobj) {
        return Hawk.get(model, defaultobj);
    }

    /**
     * 清楚用户相关的缓存
     */
    public void clear() {
        // Eight keys are removed, while FIRSTUPDATE, USERBEAN, ISFIRST, HEADURL, HANDPW,
        // HANDOPENFLAY and EMAIL are kept.
        Hawk.delete(CacheModel.SESSION_ID);
        Hawk.delete(CacheModel.RELAUTHFLAG);
        Hawk.delete(CacheModel.NOPWDFLAG);
        Hawk.delete(CacheModel.USRNAME);
        Hawk.delete(CacheModel.PHONENUMBER);
        Hawk.delete(CacheModel.IDCARD);
        Hawk.delete(CacheModel.SERVICE_PHONE);
        Hawk.delete(CacheModel.ISLOGIN);
    }
}
