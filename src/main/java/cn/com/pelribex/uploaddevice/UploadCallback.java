package cn.com.pelribex.uploaddevice;

/**
 * Result of a device information upload.
 */
public interface UploadCallback {
    void onSuccess(String data);

    void onFail(String msg);
}
