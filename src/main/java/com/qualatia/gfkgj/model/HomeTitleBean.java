/*
 * Plain holder of one home entry's title text and int icon, each with a getter and a setter.
 */
package com.qualatia.gfkgj.model;

public class HomeTitleBean {

    private String title;
    private int icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
