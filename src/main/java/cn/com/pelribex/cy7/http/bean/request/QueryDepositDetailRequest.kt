package cn.com.pelribex.cy7.http.bean.request

class QueryDepositDetailRequest {
    var shiftId: Long? = null
    var state: Int? = null
    var depositType: String? = null // 按订金编号 1 和 按桌台 2
    var codeOrPointName: String?=null // 订金点号或者桌台名
    /**
     * Defaults to 0, which is neither of the listed values 1 or 2.
     */
    var isOpenBuffetDeposit: Int? =0  // 是否自助餐 开台 1. 是 2. 否
    var beginTime: String? = null
    var endTime: String? = null  // 结束时间
    /**
     * Both 0 and null mean all states, so leaving the default and clearing it query the same set.
     */
    var depositStatus: Int? = 0 // 订金状态 ，0 = 全部，1 = 开台、2 = 收款、3 = 退款  ，null = 全部
    var depositLabel : String? = null // 标签（0：未分享，1：已分享到开台搜索，2：已分享到收款搜索 默认查询0，多个用英文逗号,分割，目前+-*/，不传查询所有）
    var includeDetails : Boolean?=null
    var pageNo: Int? = null
    var pageSize: Int? = null
}
