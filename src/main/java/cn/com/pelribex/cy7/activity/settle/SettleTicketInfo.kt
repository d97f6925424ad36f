package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.bean.request.TicketUseResponse

class SettleTicketInfo(val data: SettlePayWayBean, val ticketInfo: TicketUseResponse) {
    // The settle screen's names: the pay way and the coupon's allowance.
    val payWay: SettlePayWayBean
        get() = data
    val coupon: TicketUseResponse
        get() = ticketInfo
    // the Xb discount page's name for the coupon's allowance
    val rule: TicketUseResponse
        get() = ticketInfo
}
