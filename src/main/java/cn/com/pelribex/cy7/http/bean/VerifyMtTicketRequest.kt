/*
 * Holds the fields of one ticket verification request. Most fields have defaults, and tokenId is
 * the only constructor argument a caller must pass.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import java.util.Date

/**
 * modifyTime defaults to Date().time, the epoch milliseconds at the moment each instance is built,
 * so two requests get different values.
 */
class VerifyMtTicketRequest (
    var bsCode:String? = "",
    var bsId:Long? = 0,
    var ticketCode:String? = "0",
    var verifySource:Int = 6,
    var sellerId:Int = 4,
    var count:Int = 0,
    var dealId:String? = "0",
    var bizType:Int = 2,
    var comeType:Int = 1,
    var giveChange:Double = 0.0,
    var isSelectTeamBtn:Boolean? = false,
    var lastTotal:Double = 0.0,
    var modifyTime:Long? = Date().time,
    var pointId:Long? = 0,
    var saleTypeId:Int = 1,
    var takeMoney:Double = 0.0,
    var ticketCount:Int? = 1,
    var tokenId:Long
) {
    /**
     * Both lists start empty and are outside the constructor, so callers add items and pay ways
     * after creating the request.
     */
    var itemList: MutableList<MtItem> = ArrayList<MtItem>()
    var paywayList: MutableList<SelectPayWayBeanKt> = mutableListOf()
}
