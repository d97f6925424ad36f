/*
 * Holds a scan-pay result code and message, both nullable and initially null.
 */
package cn.com.pelribex.cy7.http.bean.request

class DepositScanCodeCheckandSettleResponse {
//      resultCode 支付结果，0：支付成功，1：支付失败；消息：2：处理中（调用支付状态查询接口查询此扫码支付订单的最终支付状态）；
    var resultCode: Int? = null
    var msg: String? = null
}
