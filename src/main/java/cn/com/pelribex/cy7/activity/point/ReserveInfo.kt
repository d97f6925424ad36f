/*
 * Reservation details cached per seat; every field may be null.
 */
package cn.com.pelribex.cy7.activity.point

data class ReserveInfo(
    val bookPerson: String?,
    val contactTel: String?,
    val bookOrderId: String?,
    val reservePeopleQty: String?,
    val expectArriveTime: String?,
    val bookFlg: Int?
)
