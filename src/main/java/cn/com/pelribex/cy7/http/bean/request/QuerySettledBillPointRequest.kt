package cn.com.pelribex.cy7.http.bean.request

/**
 * 验单信息 账单查询请求(按点号开台的)
 */
class QuerySettledBillPointRequest {
    var pageNo: String="" // 分页用的
    var pageNum: String="" // 一页最大条数
    var queryConditionByPoint: String="" // 要查询的 按点查询：点号
    /**
     * Fields default to empty strings rather than null, so an unset condition still has a value.
     */
    var cardNo: String="" // 要查询的卡号。如果这条不为空的话忽略queryContionByCode和queryContionByTs
    var queryConditionByTs: String="" // 要查询的 按开账时间查询: 格式 yyyyMMdd(如20180912)两个时间之间用 - 隔开 (如:20190614-20190618)
    var queryConditionByBs: String="" // 要查询的 按结账时间 查询：格式 yyyyMMdd(如20180912) 两个时间之间用 - 隔开 (如:20190614-20190618)

}
