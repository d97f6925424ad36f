/*
 * Result of DownLoadDialog's download: the saved file, or a message on failure.
 */
package cn.com.pelribex.cy7.activity.down;

import java.io.File;

/**
 * 安装包下载结果
 */
public interface DownloadListener {

    void onDownloadSuccess(File file);

    void onDownloadFail(String msg);
}
