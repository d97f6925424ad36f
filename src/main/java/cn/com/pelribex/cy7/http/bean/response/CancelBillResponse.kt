/*
 * Every field is nullable; only success defaults to false rather than null.
 */
package cn.com.pelribex.cy7.http.bean.response

class CancelBillResponse {
    var result: Int? = null
    var success:Boolean? = false
    var msg :String? = null
    var warning:Boolean?=null
    var printType:String? = null

}
