/*
 * Holds the data sent to verify JuHe tickets against an order: ticket, point and pos ids, the
 * ticket list and its use items, the dishes and totals, channel, device, order, table and remark
 * fields, and the pay-way list. Most fields are nullable and stay unset until assigned.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.http.bean.request.AddOrderItem
import cn.com.pelribex.cy7.utils.AppPrefs

/**
 * Defaults are evaluated at each construction, so modifyTime is that moment's clock in
 * milliseconds. userId, devId and devCode are read from AppPrefs then too. paywayList sits in the
 * body, so equals, hashCode, toString and copy ignore it.
 */
data class VerifyJuHeTicketRequest(
    var bsId: Long? = null,
    var posId: Long? = null,
    var pointId: Long? = null,
    var ticketCode: String? = null,
    var ticketCount: Int? = null,
    var ticketAllParam: List<JuHeTicketBean>? = null,
    var useItems: List<JuHeUseItem>? = null,
    //菜品
    var itemList: List<AddOrderItem>? = null,
    var mealTotal: Double? = null,
    //优惠券合计金
    var ticketValue: Double? = null,
    //渠道
    var channel: String? = null,
    //优惠后的销售额
    var takeMoney: Double? = null,
    var lastTotal: Double? = null,
    //时间
    var modifyTime: Long = System.currentTimeMillis(),
    //来源
    var ticketComeFrom: Int = 5,
    //验券类型
    var verifyType: Int = 2,
    //用户ID
    var userId: Long = AppPrefs.getUserId(),
    var devId: String = AppPrefs.getDevId(),
    var devCode: String = AppPrefs.getDevCode(),
    //设备类型
    var devType: Int = 4,
    //订单号
    var orderCode: String? = null,
    //用餐人数
    var peopleQty: String? = null,
    //备注
    var remark: String? = null,
    var ssRemark: String? = null,
    //餐桌号
    var tableCode: String? = null
) {
    //支付方式
    var paywayList: MutableList<SelectPayWayBeanKt> = arrayListOf()
}
