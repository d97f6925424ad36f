/*
 * Mutable request body for applying a discount; disctype selects which of the optional fields
 * apply, and nullable fields not set stay null.
 */
package cn.com.pelribex.cy7.http.bean.request

/**
 * 折扣规则（轻松会员）
 */
class DiscountRequest {
    /**
     * Nullable table ID that defaults to 0 rather than null.
     */
    var pointId: Long? = 0L
    /**
     * 点单ID
     */
    var bsId: Long = 0
    /**
     * 是否多次
     */
    var manyTimesFlg = true

    var authCode: String? = null
    /**
     * 授权人ID
     */
    var authId: Long? = null

    /**
     * 折扣类型（必传）
     * 0-全单，1-单品，2-微信轻松会员折扣规则，3-微信轻松会员金额规则,4-整值,5-微信读券，6-营销片（只能配合9号字段），7-兑换券，8-整值兑换券，9-代金券
     */
    var disctype: Int = 0
    /**
     * 折扣率
     */
    var discscale: Double? = null
    /**
     * Nullable plan ID, left null unless set.
     */
    var planid: Long? = null
    /**
     * 次数卡ID，有值表示使用次数卡打折（新版次数卡打折类型为0）
     */
    var mcTicketId: Long? = null
    /**
     * 取消的折扣类型，此字段取消折扣类型和取消折扣规则的判断，为非折扣或者叠加折扣
     */
    var cancelDisctype: Long? = null

    /**
     * 次数卡有值传值
     */
    var useTicketNum: Int? = null
    /**
     * Price per ticket use, nullable like useTicketNum above.
     */
    var useTicketPrice : Double?= null
    /**
     * 优惠券使用编码
     */
    var coucouCardCode: String? = null

    /**
     * Per-dish discount entries, each with its own scale and checkFlg.
     */
    var items: List<DisCountItem>? = null
    /**
     * 元座优惠券id
     */
    var yaZuoCouponId : String?= null
    /**
     * 元座优惠券密码
     */
    var yaZuoPassword : String?= null
    /**
     * 原因id（折扣原因）
     */
    var reasonId : Long?= null
    /**
     * 原因描述（打折原因）
     */
    var reasonInfo : String?= null
    /**
     * 优惠后最低价格 （此值为当前打折后金额,非一定小于0）
     */
    var disPriceLimit : Double? = null
}
