/*
 * Data holder whose only field, bsId, is nullable and defaults to null.
 */
package cn.com.pelribex.cy7.http.bean.request

data class DeleteScorderRequest(
    var bsId : Long? = null
)
