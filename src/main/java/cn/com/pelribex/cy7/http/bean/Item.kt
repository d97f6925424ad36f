/*
 * Carries one item's quantity, subtotal, names and option texts as a Kotlin data class with value
 * equality and copy.
 */
package cn.com.pelribex.cy7.http.bean

/**
 * Only methodList, pkgList and itemDetailIntro accept null, defaulting to null when omitted.
 */
data class Item(val itemName: String,
                val lastQty: Double,
                val name: String,
                val serveWayName: String,
                val unitName: String,
                val itemSizeName: String,
                val methodList: MutableList<NewMethod>? = null,
                val pkgList: MutableList<Pkg>? = null,
                val lastSubtotal : Double,
                val methodText : String,
                val pkgFlg: Int,
                val materialText: String,
                val className: String,
                val sortNo: Int,
                val itemDetailIntro: String? = null)
