package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.utils.AppPrefs

/**
 *说明:获取所有的支付方式请求参数模板类
 */
class AllPayWayListRequest(
    var bsId: Long? = null,
    var devId: String? = AppPrefs.getDevId(),
    var devCode: String? = AppPrefs.getDevCode()
)
