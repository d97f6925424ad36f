package com.dorsaza.upos.uapi.ipc;

/**
 * 
 * Description:获取设备信息的字段
 */
public class DeviceInfoKeys {

    /**
     * 生产商
     */
    public static final String vendor = "vendor";

    /**
     * 设备名
     */
    public static final String model = "model";

    /**
     * 系统版本
     */
    public static final String osVer = "os_ver";

    /**
     * 硬件序列号
     */
    public static final String sn = "sn";

    /**
     * 服务版本
     */
    public static final String serviceVer = "service_ver";

    /**
     * ID
     */
    public static final String deviceId = "device_id";

    /**
     * sdk版本信息
     * */
    public static final String sdkVer = "sdk_ver";

    /**
     * 是否为通用签名设备
     */
    public static final String isCommonSig = "is_common_sig";

    /**
     * 设备动态串号
     */
    public static final String tidSn = "tid_sn";

    /**
     * 是否支持国密算法
     */
    public static final String isSupportChnCryptAlg = "is_support_chn_crypt_alg";

    /**
     * 是否支持脚本打印
     */
    public static final String isSupportScriptPrint = "is_support_script_print";

    /**
     * 是否支持射频加速
     */
    public static final String isSupportRfSpeedup = "is_support_rf_speedup";
}
