/*
 * Gathers the data for one ticket verification request. Order and ticket values come through the
 * constructor, with defaults for ticket type, seller, pay way and come type. The optional fields
 * below stay null until a caller sets them.
 */
package cn.com.pelribex.cy7.http.bean

class VerifyTicketRequest(
    var bsId: Long,
    var pointId: Long,
    var qty: Int,
    var tokenId: Long,
    var mealTotal: Double,
    var ticketValue: Double,
    var ticketCode: String,
    var ticketId: Long,
    var ticketSale: Double,
    var ticketType: Int = 2, //在售券种类型 1-普通券 2-美团券 3-抖音券 4-星球券
    var sellerId: Int= 4,
    var paywayId: Long = 9L,
    var comeType:Int = 1
) {

    var bsRemark: String? = null
    var controlMode: String? = null

    var fastFoodPointId: Long? = null
    var orderCode: String? = null  //抖音验券request专用字段
    var peopleQty: Int? = null

    /**
     * When pkg and pkgId are left unset, both stay null.
     */
    var pkg: VerifyPkg? = null  //美团自选中，一次传一个（套餐包含的次数为1），故只用VerifyPkg
    var pkgId: Long? = null
    var remark: String? = null
    var tableCode: String? = null
    var ticketAllPayMoney: Double? = null

    /**
     * Both lists start empty and are filled after construction, never through the constructor.
     */
    var ticketCodes = mutableListOf<TicketCode>()  // 美团专用
    var verifyNums: MutableList<VerifyNum> = mutableListOf()   //抖音需要的次数，一次多个，其他前一个是商品id，后一个是一个数组[0,0]

}
