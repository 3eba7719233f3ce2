/*
 * Reads a text file from the app's assets as UTF-8 and returns all of it as one string.
 */
package com.qualatia.gfkgj.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 目录下的 json 文件
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops the line breaks, so lines are joined directly: "{" and "}" on two
                // lines give "{}".
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On failure, such as a missing asset, the text read so far is returned; if the open
            // fails, that is the empty string.
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }
}
