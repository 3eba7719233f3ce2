package com.qualatia.gfkgj.download;

/**
 * 下载回调 (主线程)
 */
public interface DownInterface {

    /**
     * 下载进度
     */
    void onNext(DownloadInfo downloadInfo);

    /**
     * 下载完成
     */
    void onCompleted(DownloadInfo downloadInfo);

    /**
     * 下载失败
     */
    void onError(Throwable e, String errorMsg);

    /**
     * 文件已存在 (此前已下载完整), 未重新下载
     */
    void onExit(DownloadInfo downloadInfo);
}
