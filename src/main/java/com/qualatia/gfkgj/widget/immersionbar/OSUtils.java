/*
 * Reads a system property through reflection to check the ROM's EMUI version string.
 */
package com.qualatia.gfkgj.widget.immersionbar;

import java.lang.reflect.Method;

/**
 * 判断手机的系统（ROM）
 */
public class OSUtils {

    private static final String KEY_EMUI_VERSION_NAME = "ro.build.version.emui";

    /**
     * 是否是华为 EMUI 3.1
     */
    public static boolean isEMUI3_1() {
        String version = getSystemProperty(KEY_EMUI_VERSION_NAME);
        // True only for the exact string "EmotionUI 3" or a string containing "EmotionUI_3.1"; a
        // missing property gives "" and false.
        return "EmotionUI 3".equals(version) || version.contains("EmotionUI_3.1");
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            // SystemProperties.get is static, so the receiver passed to invoke is ignored; the ""
            // default is returned when the key is not set.
            return (String) get.invoke(clz, key, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection failure gives an empty string, so callers get false rather than an
            // exception.
            return "";
        }
    }
}
