/*
 * Holds two optional ids, pointId and bsId, both null by default.
 */
package cn.com.pelribex.cy7.http.bean.request

class MergeBillViewRequest(var pointId: Long? = null,var bsId:Long?=null){

}
