/*
 * Holds a bank ID and a device ID, stored in constructor argument order.
 */
package com.alipay.iot.sdk.soundbank;

public class SoundBankResultImpl implements SoundBankResult {
    private String bankId;
    private String deviceId;

    public SoundBankResultImpl(String bankId, String deviceId) {
        this.bankId = bankId;
        this.deviceId = deviceId;
    }
}
