package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.utils.AppPrefs

/**
 * Open so other requests can extend it; devId is read from AppPrefs when each instance is created.
 */
open class TestConnectRequest{

    // 设备类型
    var devType: Int = 4

    // 设备ID
    var devId: String? = AppPrefs.getDevId()


    // App version
    var appVersion: String = "7.6.1"

    // 打印版本
    var versionFlag: Int = 1

    //标准版本 默认1，行业版本设置
    var supportStandardFlg: Int = 1

    //行业版本 默认1，行业版本设置
    var industryFlg: Int = 1
}
