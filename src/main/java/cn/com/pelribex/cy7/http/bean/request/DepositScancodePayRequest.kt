package cn.com.pelribex.cy7.http.bean.request

import java.math.BigDecimal

/**
 * Scan payment request; bizType defaults to 1 and paywayId to 37, so set 38 for Alipay scans.
 */
class DepositScancodePayRequest {
    /**
     * id为押金充值返回订单信息(到账可用金额)里的id
     */

    var id: Long? = null//订单ID
    var barCode: String? = null// 授权码，二维码/条形码支付编号
    var linkData: String? = null//动态二维码(alipay.trade.precreate)调用后返回的地址
    var payMoney: BigDecimal? = null// 支付金额
    var bizType: Int? = 1 //固定值：1
    var paywayId: Int? = 37//微信扫码支付：37, 支付宝扫码支付：38
}
