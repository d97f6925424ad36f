/*
 * Enumerates the three call-up categories, each paired with a fixed label.
 */
package cn.com.pelribex.cy7.activity.callnew.callupclass

enum class CallUpType(val label: String) {
    ItemClass("按品项"),
    BigClass("大类"),
    SmallClass("按小类")
}
