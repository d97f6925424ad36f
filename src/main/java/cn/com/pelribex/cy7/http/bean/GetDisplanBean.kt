/*
 * Mutable holder for one item line's id, size, quantity, subtotal, present flag and type, which
 * defaults to 1.
 */
package cn.com.pelribex.cy7.http.bean

class GetDisplanBean(
    var itemId: Long = 0,
    var qty:Double = 0.0,
    var lastSubtotal:Double = 0.0,
    var itemSizeId:Long = 0,
    var isPresentItem : Boolean = false,
    var itemType : Int = 1
)
