/*
 * Mutable record of one serving; since every property has a default, a no-argument construction
 * works.
 */
package cn.com.pelribex.cy7.http.bean

data class ServingRecord(
        var qty:Double = 0.0,
        var scId: Long = 0,
        var servingTime:String = "",
        var servingType:Int = 0,
        var times:Int = 0
)
