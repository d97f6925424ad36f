/*
 * Pairs an integer type with an optional name, compared by value.
 */
package cn.com.pelribex.cy7.bean

data class SelloutTypeBean(var type: Int, var name: String? ) {

}
