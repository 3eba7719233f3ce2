/*
 * Home page response: a result code and message, a system message, a list of message items and a
 * list of picture items. There are only getters, so every field, including both lists, stays null
 * unless filled in directly.
 */
package com.qualatia.gfkgj.model;

import java.util.List;

public class HomePageBean {

    private String resCode;
    private String resMsg;
    private String sysMsg;
    private List<MsgListBean> msgList;
    private List<PicListBean> picList;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getSysMsg() {
        return sysMsg;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    /**
     * One message entry with a title and a time. The time is kept as a plain string.
     */
    public static class MsgListBean {

        private String title;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * One picture entry: the image URL to load and the link URL it points to.
     */
    public static class PicListBean {

        private String picUrl;
        private String linkUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
