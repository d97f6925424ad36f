/*
 * Describes an item sell-out change, and modifyTime is stamped with the creation time in epoch
 * milliseconds.
 */
package cn.com.pelribex.cy7.http.bean

import java.util.Date

data class NewItem(
    var itemId: String? = null,
    var itemSizeId: String? = null, //尺寸ID: 当一个商品有多个尺寸时，保存商品的实际尺寸ID。没有多个尺寸时，直接传递尺寸ID=0即可
    var type: Int? = null           //沽清类别。 0、商品不沽清；1、明天之前沽清；2、永久沽清（直到商品重新启售为止）
) {
    /**
     * These fields are declared in the body, so equals, hashCode, copy and toString ignore them.
     */
    var modifyTime: Long? = Date().time //修改时间
    var selloutReasonId: Long? = null //沽清原因ID
    var selloutReason: String? = null //沽清原因内容。
}
