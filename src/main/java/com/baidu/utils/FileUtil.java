package com.baidu.utils;

import android.content.Context;

import java.io.File;

/**
 * 拍照/识别图片的保存文件
 */
public class FileUtil {

    /**
     * 按类型取保存文件: 应用私有目录下的 pic{type}.jpg
     * 0-身份证正面 1-身份证反面 2-活体/银行卡 4-头像
     */
    public static File getSaveFile(Context context, int type) {
        return new File(context.getFilesDir(), "pic" + type + ".jpg");
    }
}
