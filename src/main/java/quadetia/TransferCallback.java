/*
 * Reports a transfer's data, errors, progress counts and end to the caller.
 */
package quadetia;

/**
 * Quadetia transfer callback
 */

public interface TransferCallback {
    void onData(byte[] data);

    void onError(String error);

    void onProgress(int total, int current);

    void onEnd();
}
