/*
 * Holds one deposit record as a serializable data class whose fields all have defaults, so an
 * instance can be built empty and filled in later through its mutable properties. Child records of
 * the same type nest through detailList, and payment entries hang off paywayDTOList.
 */
package cn.com.pelribex.cy7.http.bean.request

import java.io.Serializable

/**
 * Only the constructor parameters take part in equals, hashCode, toString and copy; the two
 * properties in the body do not.
 */
data class DepositDetailItem(
    var id: Long? = null,
    var code: String? = "",
    var bsId: Long? = null,
    var peopleQty: String? = "",
    var payMoney: Double? = 0.0,
    var state: Int? = null,
    var shiftId: Long? = null,
    var shiftName: String? = null,
    var depositType: Int? = null,
    var depositTypeName: String? = null,
    var contactTel: String? = "",
    var relationPointId: Long? = null,
    var relationPointName: String? = "",
    var registerTime: String? = null,
    var operatorId: Long? = null,
    var operatorName: String? = "",
    var bookPerson: String? = "",
    var cancelTime: String? = null,
    var cancelOperatorId: Long? = null,
    var cancelOperatorName: String? = null,
    var remark: String? = "",
    var orderCode: String? = null,
    var depositStatus: Int? = null,
    var depositStatusName: String? = null,
    var depositLabel: String? = null,
    var remainingSum: Double? = null,
    var depositId: Long? = null,
    var depositCode: String? = null,
    var operateTime: String? = "",
    var thirdDepositId: Long? = null,
    var thirdPayCode: String? = null,
    var thirdPayFlg: Int? = null,
    var bookOrderSource: Int? = null,
    var paywayDTOList: MutableList<PayWayDto>? = arrayListOf(),
    var detailList: MutableList<DepositDetailItem> = arrayListOf()
) : Serializable {
    /**
     * Because this sits outside the constructor, copy() returns an instance with it reset to
     * false.
     */
    var isUseDeposit = false //是否点餐单抵消
    /**
     * Also left out by copy() and by equality checks, so a copy starts with null here.
     */
    var refundTokenId : String? = null //退款支付方式 tokenId
}
