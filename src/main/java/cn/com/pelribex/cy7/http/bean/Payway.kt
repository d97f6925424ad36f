package cn.com.pelribex.cy7.http.bean

//支付方式
data class Payway(
        var giveChange: Double = 0.0,
        var isDeposit: Int = 0, // 是否是押金支付(0:非押金;1押金)
        var payMoney: Double = 0.0,       //支付金额
        var paywayId: Long = 0,         //支付方式ID
        var paywayTypeId: Long = 0,     //支付方式类型
        var sortOrder: Int = 0,         //排序
        var takeMoney: Double = 0.0,       //到账金额
        var wuuorderid: String? = null, //订单编号
        var wuupaytypeid: Int? = 0, //支付类型
        var ticketCount: String? = null,
        var noGiveChan: Double = 0.0,       //不可以找零金额
        var documentNo: String? = null,
        var pwDetailId: String? = null,
        var crmrs : String? = null
)
