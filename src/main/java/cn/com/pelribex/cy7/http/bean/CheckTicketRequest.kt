package cn.com.pelribex.cy7.http.bean

/**
 * 查询券信息的请求体
 */
data class CheckTicketRequest(
    var bsId: Long,
    var ticketCode: String,
    var sellerId: String = "4"
)
