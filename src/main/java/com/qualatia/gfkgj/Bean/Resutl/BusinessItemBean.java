/*
 * Mutable row of key, title, number and progress. progress is a plain int with no range check, so
 * any limit a progress display needs must be applied by whoever calls the setter.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 商户统计列表项
 */
public class BusinessItemBean {

    private String key;
    private String title;
    private int number;
    private int progress;

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
