/*
 * Pairs a payment option id and nullable name with a selection flag.
 */
package cn.com.pelribex.cy7.bean

data class PayWayMoreBean(
    var id: Int,
    var name: String?,
    var isSelect : Boolean = false
)
