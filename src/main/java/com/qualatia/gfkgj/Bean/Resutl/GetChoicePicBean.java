/*
 * Holds one picture URL string, which is null if the field was never filled.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 分享图片
 */
public class GetChoicePicBean {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
