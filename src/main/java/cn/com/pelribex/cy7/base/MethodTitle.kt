/*
 * Pairs a display title with an optional list of items.
 */
package cn.com.pelribex.cy7.base

class MethodTitle<T> {
    var title: String = ""
    var items: List<T>? = null
}
