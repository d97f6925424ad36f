/*
 * Request body with a nullable bsId and type, both defaulting to null.
 */
package cn.com.pelribex.cy7.http.bean.request

class MakeUpPkgViewRequest(
        var bsId: Long? = null,
        var type: Int? = null
)
