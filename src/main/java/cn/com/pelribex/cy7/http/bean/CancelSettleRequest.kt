/*
 * Mutable settlement-cancel values with a default on every field, so an empty constructor call
 * works.
 */
package cn.com.pelribex.cy7.http.bean

/**
 * `paywayList` defaults to an empty list rather than null, so it can be iterated without a null
 * check.
 */
data class CancelSettleRequest(
    var pointId: Long = 0L,
    var bsId: Long = 0,
    var lastTotal: Double = 0.0,
    var takeMoney: Double = 0.0,
    var giveChange: Double = 0.0,
    var paywayId: Long = 0,
    var wuupaytypeid: Int? = null,
    var wuuorderid: String? = "",
    var tsPaywayId: Long? = null,
    var paywayList: List<Payway> = emptyList(),
    var yazuoCouponId: String? = null,
    var pwDetailId: String? = null,
    var authCode: String? = null,
    var refundTokenId: String? = null
)
