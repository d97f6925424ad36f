/*
 * Serializable data class built from four nullable constructor properties, plus one extra property
 * set after construction.
 */
package cn.com.pelribex.cy7.http.bean.request

import java.io.Serializable

data class EatersBean(
        var eaterId: String?,
        var eaterQty: Int?,
        var itemId: Long?,
        var itemSizeId: Long?
):Serializable {
    /**
     * Declared in the class body, so the generated equals, hashCode, toString and copy ignore it.
     */
    var eaterTypeId:String ?= null
}
