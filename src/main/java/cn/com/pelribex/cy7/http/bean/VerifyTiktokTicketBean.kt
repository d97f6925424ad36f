/*
 * Holds a ticket record whose fields are all private, nullable and start as null. The class
 * declares no methods or accessors, so code outside it can set or read these fields only by
 * reflection.
 */
package cn.com.pelribex.cy7.http.bean

import java.math.BigDecimal

class VerifyTiktokTicketBean {
    private var bsId: Long? = null
    private var canUse: Boolean? = null
    private var certificateId: String? = null
    private var createShopId: Int? = null
    /**
     * Times are kept as plain strings, not parsed dates, so their format passes through unchanged.
     */
    private var createTime: String? = null
    private var creatorId: String? = null
    private var delflg: Int? = null
    private var downloadFlg: Int? = null
    private var encryptedCode: String? = null
    private var expireTime: String? = null
    /**
     * Money amounts use BigDecimal rather than Double, keeping exact decimal values.
     */
    private var giveChange: BigDecimal? = null
    private var grouponType: Int? = null
    /**
     * id is a Long, while certificateId, verifyId and skuId are strings, so they are not
     * interchangeable.
     */
    private var id: Long? = null
    private var incomeOverchange: BigDecimal? = null
    private var isVerify: Int? = null
    private var itemCostPrice: BigDecimal? = null
    private var marketPrice: BigDecimal? = null
    private var merchantTicketAmount: BigDecimal? = null
    private var modifierId: Long? = null
    private var modifyTime: String? = null
    private var noGiveChange: BigDecimal? = null
    private var originalAmount: BigDecimal? = null //原价
    private var payAmount: BigDecimal? = null  //结算价
    private var paywayId: Long? = null
    private var scId: Long? = null
    private var settleState: Int? = null
    private var skuId: String? = null
    private var soldStartTime: String? = null
    private var thirdSkuId: Long? = null
    private var ticketAmount: BigDecimal? = null //代金券抵扣金额
    private var ticketCode: String? = null
    private var title: String? = null
    private var uploadFlg: Int? = null
    private var verifyId: String? = null   //buy _ticket_code
    private var verifyToken: String? = null //verify _ticket_code
}
