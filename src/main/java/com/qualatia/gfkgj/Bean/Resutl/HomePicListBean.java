/*
 * Wraps code, message and a DataBean of home-page picture groups.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.util.List;

/**
 * 首页图片结果
 */
public class HomePicListBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * topPictures, middlePictures and bottomPictures are separate HomePicturesBean lists. Any of
     * them may be null on its own, so check each one before iterating.
     */
    public static class DataBean {

        private List<HomePicturesBean> topPictures;
        private List<HomePicturesBean> middlePictures;
        private List<HomePicturesBean> bottomPictures;

        public List<HomePicturesBean> getTopPictures() {
            return topPictures;
        }

        public List<HomePicturesBean> getMiddlePictures() {
            return middlePictures;
        }

        public List<HomePicturesBean> getBottomPictures() {
            return bottomPictures;
        }
    }
}
