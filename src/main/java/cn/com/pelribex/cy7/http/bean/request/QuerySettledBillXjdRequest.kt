package cn.com.pelribex.cy7.http.bean.request

/**
 * 验单信息 账单查询请求(按点号开台的)
 */
class QuerySettledBillXjdRequest {
    var pageNo: String="" // 分页用的
    var pageNum: String="" // 一页最大条数
    /**
     * Defaults to an empty string like the other conditions, so an unset condition is never null.
     */
    var queryCondition: String="" // 要查询的 【手机号码或者址址】
    var cardNo: String="" // 要查询的 【卡号】
    var queryConditionByCode: String="" // 要查询的【消费码】
}
