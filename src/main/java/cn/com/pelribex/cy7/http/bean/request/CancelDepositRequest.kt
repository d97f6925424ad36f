/*
 * Holds the fields for cancelling a deposit, and every field starts null.
 */
package cn.com.pelribex.cy7.http.bean.request

import java.math.BigDecimal

class CancelDepositRequest {
    //单据号
    var id: Long? = null

    //单号
    var  code: String? = null

    //款台信息id
    var bsId: Long? = null

    //关联数据
    var linkData: String? = null

    //取消金额
    var cancelMoney: BigDecimal? = null

    /**
     * pointId and refundTokenId are strings, while the other ids are Long.
     */
    var pointId: String? = null

    var tokenId: Long? = null

    var refundTokenId: String? = null
}
