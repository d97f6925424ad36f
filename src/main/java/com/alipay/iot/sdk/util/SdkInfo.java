/*
 * Holds SDK constants: local error codes grouped by number range and a version-string builder.
 */
package com.alipay.iot.sdk.util;

/**
 * 信息的提供类
 *
 */
public class SdkInfo {

    /**
     * 本地的错误码
     */
    public enum LocalErrorCode {
        /**
         * sdk 本地配置文件相关错误码
         */
        LOCAL_SDK_CONFIG_FILE_IO_ERROR(-103, "sdk_config_file_error"),

        /**
         * service 本地校验错误码
          */
        LOCAL_SERVICE_NOT_INSTALL_ERROR(-201, "sdk_service_not_install"),
        LOCAL_SERVICE_INSTALL_PATH_ERROR(-202, "sdk_service_install_error"),
        LOCAL_SERVICE_SIGN_ERROR(-203, "sdk_service_sign_error"),
        LOCAL_PROFILE_SIGN_ERROR(-204, "sdk_profile_sign_error"),

        /**
         * master 本地校验错误码
         */
        LOCAL_MASTER_NOT_INSTALL_ERROR(-211, "sdk_master_not_install"),
        LOCAL_MASTER_INSTALL_PATH_ERROR(-212, "sdk_master_install_error"),

        /**
         * profile 本地信息错误码
         */
        LOCAL_PROFILE_INFO_ERROR(-221, "sdk_profile_info_error");

        LocalErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }
        private final int code;
        private final String message;
        /**
         * SdkConfigStore.setDetectionLevel returns this value.
         */
        public final int getCode() {
            return code;
        }
    }

    /**
     * 获取SDK版本信息
     *
     * @param buildVersion 构建版本号
     * @return 版本信息字符串
     */
    public static String getVersionString(int buildVersion) {
        // For example, build version 12 gives "Alipay Iot SDK(12)".
        return "Alipay Iot SDK(" + buildVersion + ")";
    }
}
