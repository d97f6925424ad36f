package com.alipay.iot.sdk.soundbank;

import com.alipay.iot.sdk.ModuleInitializer;

/**
 * 音库模块接口
 */
public interface SoundBankApi extends ModuleInitializer {

}
