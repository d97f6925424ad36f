/*
 * Pairs an item's id, size, class and price with its changed price; every field is required.
 */
package cn.com.pelribex.cy7.http.bean.request

class ChangeItem constructor(

        var scId: Long,

        var itemId: Long,

        var itemSizeId: Long,

        var itemSmallClassId: Long,

        var price: Double,

        var changePrice: Double
)
