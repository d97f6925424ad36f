package cn.com.pelribex.cy7.http.bean.response.print

import java.math.BigDecimal

/**
 * 收银统计
 */
class Payway {
    //支付名称
    var paywayName: String = ""

    //支付金额
    var payMoney: BigDecimal = BigDecimal("0.0")


}
