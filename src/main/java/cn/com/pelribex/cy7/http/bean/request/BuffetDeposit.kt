package cn.com.pelribex.cy7.http.bean.request

/**
 * 定金信息实体类
 */
data class BuffetDeposit(
        var id: Long? = null, //单号id
        var code: String? = null, //预定单号
        var state: Int? = null, //预定单状态
        var createPosId: Long? = null, //创建POS id
        var depositType: Int? = null, //押金类型
        var relationPointId: Long? = null, //关联点id
        var relationPointName: String? = null, //关联点名
        var peopleQty: String? = null, //就餐人数
        var totalPayMoney: Double? = 0.0, //总支付金额
        var bookPerson: String? = null, //预定人
        var contactTel: String? = null //联系方式
)
