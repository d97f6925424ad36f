/*
 * Copies bsId, pointId and a nullable authCode from the constructor into mutable properties.
 */
package cn.com.pelribex.cy7.http.bean.request

class ManualUnlock     constructor(bsId:Long,pointId:Long,authCode: String?){
    var bsId: Long = 0
    var pointId: Long = 0
    var authCode: String? = null
    init {
        this.bsId = bsId
        this.pointId = pointId
        this.authCode = authCode
    }

}
