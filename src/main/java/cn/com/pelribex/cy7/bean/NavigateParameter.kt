package cn.com.pelribex.cy7.bean

import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.http.bean.response.XbPayWayBean

/**
 * 用来存放跳转结账需要的一些参数
 */
class NavigateParameter(
    var data: SettlePayWayBean = SettlePayWayBean(),
    var needPay: Double = 0.toDouble(),
    val pointId: Long? = null,
    var discplan: DiscplanItem = DiscplanItem(),
    var yaZuoPassword: String? = null,
    var payItem: XbPayWayBean? = null,
    var couponMaxValue: Double? = null,
    var type: Int? = null
)
