/*
 * Holds one isPay flag, false by default, referenced from PreSettlePaywayKt.attrs.
 */
package cn.com.pelribex.cy7.http.bean.response.queryorderresponse

class Attrs {
    var isPay:Boolean = false

}
