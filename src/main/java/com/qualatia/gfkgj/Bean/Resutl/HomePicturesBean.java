/*
 * Pairs an image URL with a jumpUrl string, and either may be null.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 首页图片
 */
public class HomePicturesBean {

    private String pictureUrl;
    private String jumpUrl;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
