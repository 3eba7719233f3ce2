/*
 * Result of a software version check: a success flag plus data giving the latest version code,
 * version name and APK download URL. There are no setters, so the fields stay default until
 * something fills them directly.
 */
package com.qualatia.gfkgj.download.bean;

/**
 * 版本检测结果
 */
public class CheckSoftResultBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int versionCode;
        private String versionName;
        private String apkUrl;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getApkUrl() {
            return apkUrl;
        }
    }
}
