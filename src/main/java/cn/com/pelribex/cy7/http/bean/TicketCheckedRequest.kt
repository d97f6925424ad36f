package cn.com.pelribex.cy7.http.bean

/**
 * 查询团购券类型
 */
data class TicketCheckedRequest (
    var bsId: Long,
    var pointId: Long
)
