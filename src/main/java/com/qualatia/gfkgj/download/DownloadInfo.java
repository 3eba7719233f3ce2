/*
 * Plain holder for one download's state: the local file path, total bytes, bytes received so far
 * and an integer percent, filled in by DownloadManager for each callback.
 */
package com.qualatia.gfkgj.download;

/**
 * 下载进度信息
 */
public class DownloadInfo {

    private String localpath;
    private long total;
    private long progress;
    /**
     * Whole percent from 0 to 100; DownloadManager leaves it 0 when the total size is unknown.
     */
    private int procent;

    public String getLocalpath() {
        return localpath;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getProcent() {
        return procent;
    }

    public void setProcent(int procent) {
        this.procent = procent;
    }
}
