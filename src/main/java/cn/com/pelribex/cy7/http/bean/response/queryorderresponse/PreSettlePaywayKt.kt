/*
 * Describes one payment line in a pre-settlement: payway identity and type, amounts paid and
 * taken, ticket and card details, external identifiers, optional Attrs and attached deposits.
 */
package cn.com.pelribex.cy7.http.bean.response.queryorderresponse

import cn.com.pelribex.cy7.bean.DepositInfo

class PreSettlePaywayKt {
    var id:Long? = null
    var paywayName:String? = null
    var paywayId:Long = 0
    var payMoney:Double = 0.0
    var ticketCount:Long? = null
    var takeMoney:Double = 0.0
    var pwdetailid:String? = null
    var sxqId:String? = null
    var noGiveChan:Double = 0.0
    var ticketValue:Double? = null
    var attrs: Attrs? = null
    var crmrs:String? = null
    var paywayTypeId: Long = 0
    var cardNo:String? = null
    var accountId:String? = null
    var remark:String? = null
    var pageSerialNo:String? = null
    var wuuorderid:String? = null
    var yazuoCouponId:String? = null
    var isIsConfirmDelete: Boolean = false
    /**
     * Starts as an empty mutable list, so deposits can be added without a null check.
     */
    var depositList: MutableList<DepositInfo> = mutableListOf()
    var isDeposit: Int = 0

}
