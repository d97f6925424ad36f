/*
 * Request body for a pre-registration deposit; every field is nullable, and depositType starts at
 * 1.
 */
package cn.com.pelribex.cy7.http.bean.request

class PreRegistDepositRequest {
    var code: String? = null
    var id: Long? = null
    var payMoney: String? = null
    var peopleQty: Int? = null
    var pointId: Long? = null
    var relationPointId: String? = null
    var remark:String? = null
    var depositType:Int? = 1//定金类型，默认1
}
