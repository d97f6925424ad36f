/*
 * Holds an item's type, serve way, package, size and quantity in a data class compared by all
 * constructor values.
 */
package cn.com.pelribex.cy7.http.bean

/**
 * pkg_Flg and pkgFlg are separate Int fields; only both lists and itemDetailIntro are nullable,
 * defaulting to null.
 */
data class ItemAddEd(val itemName: String,
                val itemType: Int,
                val serveWayId: String,
                val serveWayName: String,
                val pkg_Flg: Int,
                val methodText: String,
                val pkgId: String,
                 val sizeName: String,
                val lastQty: Double,
                val unitName: String,
                val methodList: MutableList<NewMethod>? = null,
                val pkgList: MutableList<Pkg>? = null,
                val lastSubtotal: Double,
                val materialText: String,
                val itemClassName2: String,
                val sortNo: Int,
                val pkgFlg: Int,
                 val itemDetailIntro: String? = null)
