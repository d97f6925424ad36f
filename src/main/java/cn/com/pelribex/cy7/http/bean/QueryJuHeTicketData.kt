package cn.com.pelribex.cy7.http.bean

import java.math.BigDecimal

/**
 * 聚合券查询返回的data
 */
data class QueryJuHeTicketData(
    //单组可使用最大次数
    var canUseMaxCount: Int?,
    //单笔的所有聚合券信息
    var ticketAllParam: List<JuHeTicketBean>?,
    //聚合券可使用的商品集合
    var canUseItems: List<JuHeUseItem>?,
    //聚合券可加入商品的集合
    var canAddItem: MutableList<JuHeCanAddItem>?,
    //可购买聚合券面额的集合
    var classTicketMoneyList: List<Double>?,

    //总次数
    var allTimes: Int?,
    //聚合券总金额
    var allTimesMoney: BigDecimal?,
    //单次金额
    var singleTimeMoney: BigDecimal?,
    //剩余次数
    var remainTimes: Int?,
    //聚合券是否支持备注和不打印
    var ifSupportRemarkAndUnprint:Boolean?
)
