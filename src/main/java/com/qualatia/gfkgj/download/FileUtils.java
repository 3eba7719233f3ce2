/*
 * Turns a byte count into a readable string with two decimals, using powers of 1024 to step from B
 * through KB and MB to GB.
 */
package com.qualatia.gfkgj.download;

import java.text.DecimalFormat;

/**
 * 文件大小格式化
 */
public class FileUtils {

    /**
     * 字节数转为 B/KB/MB/GB
     */
    public static String formetFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileSize < 1024) {
            // Anything below 1024, including negative counts, is shown as whole bytes; for
            // example, 1023 gives "1023B" and 1536 gives "1.50KB".
            return fileSize + "B";
        } else if (fileSize < 1024 * 1024) {
            return df.format(fileSize / 1024d) + "KB";
        } else if (fileSize < 1024 * 1024 * 1024) {
            return df.format(fileSize / (1024d * 1024)) + "MB";
        } else {
            return df.format(fileSize / (1024d * 1024 * 1024)) + "GB";
        }
    }
}
