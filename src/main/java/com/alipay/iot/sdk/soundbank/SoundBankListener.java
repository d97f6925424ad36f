package com.alipay.iot.sdk.soundbank;

/**
 * 音库状态查询回调
 */
public interface SoundBankListener {
    /**
     * @param result 可能为null，表示不升级
     */
    void onResult(SoundBankResult result);
}
