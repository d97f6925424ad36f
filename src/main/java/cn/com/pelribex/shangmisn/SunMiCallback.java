/*
 * Upload result: success receives the serial number, and failure receives a message.
 */
package cn.com.pelribex.shangmisn;

public interface SunMiCallback {

    void onSuccess(String sn);

    void onError(String msg);

}
