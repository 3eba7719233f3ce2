/*
 * Publishes itself as a static instance and starts the storage, utility, logging and push
 * libraries in onCreate. It also answers two account-status checks from the cache.
 */
package com.qualatia.gfkgj;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.elvishew.xlog.XLog;
import com.igexin.sdk.PushManager;
import com.orhanobut.hawk.Hawk;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.Cache.CacheModel;
import com.qualatia.gfkgj.service.PushIntentService;

public class GlobalApplication extends Application {

    private static GlobalApplication instance;

    public static GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        instance = this;
        Hawk.init(this).build();
        Utils.init(this);
        XLog.init();
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, PushIntentService.class);
    }

    /**
     * 是否已实名认证
     */
    public boolean IsRelAutho() {
        Object flag = CacheManage.getInstance().getCache(CacheModel.RELAUTHFLAG);
        // Only a cached value whose text is exactly 1 counts. Null, 0 or any other value gives
        // false.
        return flag != null && "1".equals(flag.toString());
    }

    /**
     * 是否已绑定邮箱
     */
    public boolean IsRelEmial() {
        Object email = CacheManage.getInstance().getCache(CacheModel.EMAIL);
        // A missing value, or one whose toString is empty, gives false. A value made only of
        // whitespace still counts as bound.
        return email != null && !TextUtils.isEmpty(email.toString());
    }
}
