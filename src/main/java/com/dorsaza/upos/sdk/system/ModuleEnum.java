/*
 * Keys that name device information items; toString gives the lowercase key rather than the
 * constant name.
 */
package com.dorsaza.upos.sdk.system;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

public enum ModuleEnum implements PrinterSdkProvider {

	VENDOR("vendor"),            //厂商信息
    MODEL("model"),              //型号信息
    OS_VER("os_ver"),			//OS版本号
    SN("sn"),                   //唯一内部序列号
    SERVICE_VER("service_ver"),             //服务版本号
    SDK_VER("sdk_ver"),              //SDK版本号
    IS_COMM_SIG("is_common_sig"),		//是否支持通用签
    TID_SN("tid_sn"),            //读取TID
    CHN_CRYPT_ALG("is_support_chn_crypt_alg"),//是否支持国密算法
    IS_SUPPORT_SCRIPT_PRINT("is_support_script_print"),//是否支持打印脚本
    IS_SUPPORT_RF_SPEEDUP("is_support_rf_speedup");//是否支持射频加速

    private ModuleEnum(String info) {
        mInfo = info;
    }

    /**
     * For example IS_COMM_SIG prints as "is_common_sig" and CHN_CRYPT_ALG as
     * "is_support_chn_crypt_alg".
     */
    @Override
    public String toString() {
        return mInfo;
    }

    String mInfo;
}
