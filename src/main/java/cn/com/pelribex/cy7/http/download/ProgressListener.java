/*
 * Callback that receives download progress, the total, and whether the transfer is done.
 */
package cn.com.pelribex.cy7.http.download;

/**
 * 返回的下载下来的文件信息
 */
public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
