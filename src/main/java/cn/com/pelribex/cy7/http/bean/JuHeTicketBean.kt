/*
 * Holds one ticket or coupon record as a mutable value, with price, subsidy, consume, channel and
 * time fields; only the last five properties accept null.
 */
package cn.com.pelribex.cy7.http.bean

/**
 * Equality, hashCode and copy cover every property, so mutating one changes the hash.
 */
data class JuHeTicketBean(
    var name: String,
    var status: Int,
    var buyPrice: Double,
    var channel: Int,
    var channelName: String,
    var count: Int,
    var couponId: String,
    var couponType: Int,
    var dealPrice: Double,
    var discount: Double,

    var endTime: String,

    var isTimeCards: Boolean,
    var merchantPrice: Double,
    var merchantSubsidy: Double,
    var minConsume: Int,
    var thirdSubsidy: Double,
    var topConsume: Int,
    var origTicketAllParam: String,
    var couponSearchContent: String?,
    var ifColletTicketCount: Boolean?,
    var source:Int?,
    var totalQuantity:Int?,
    var classCanUseItems : List<ClassCanUseItem>?


)
