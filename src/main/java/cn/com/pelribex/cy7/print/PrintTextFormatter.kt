/*
 * Stateless text helpers that turn item, serve way and date-range codes into the Chinese labels
 * printed on slips. Each function depends only on its arguments.
 */
package cn.com.pelribex.cy7.print

object PrintTextFormatter {


    /**
     * @param itemName 品项名称
     * @param pkgFlg   1:套餐,2:套餐内品项
     * @param sortNo   排序编号，为 0 时不加编号
     * @return 显示用的品项名称
     */
    fun formatItemName(itemName: String, pkgFlg: Int, sortNo: Int): String {
        // Worked cases: ("鱼",1,0) gives "(套)鱼", ("鱼",2,3) gives ">>3.鱼", and ("鱼",0,3) gives
        // "3.鱼". With sortNo 0, any pkgFlg other than 1 or 2 leaves the name unchanged.
        var itemNameString = itemName
        if (sortNo == 0) {
            when (pkgFlg) {
                1 -> {
                    //套餐
                    itemNameString = "(套)$itemNameString"
                }
                2 -> {
                    //套餐内品项
                    itemNameString = ">>$itemNameString"
                }
            }
        } else {
            when (pkgFlg) {
                1 -> {
                    //套餐
                    itemNameString = "$sortNo.(套)$itemNameString"
                }
                2 -> {
                    //套餐内品项
                    itemNameString = ">>$sortNo.$itemNameString"
                }
                else -> {
                    itemNameString = "$sortNo.$itemNameString"
                }
            }
        }
        return itemNameString
    }

    fun serveWayName(type: Int): String {
        val serve: String
        // Any type other than 1 or 2, including 0 or a negative value, yields the delivery label.
        serve = when (type) {
            1 -> "堂食"
            2 -> "外带"
            else -> "外送"
        }
        return serve
    }

    fun dateRangeName(type: Int): String {
        val daterange: String
        // 0 and 1 have their own labels; every other value falls back to "当天".
        daterange = when (type) {
            0 -> "不指定"
            1 -> "当前市别"
            else -> "当天"
        }
        return daterange
    }

    /**
     * 给菜名加上规格前缀，如 "(大)红烧肉"。
     */
    fun prefixWithSpec(itemName: String, spec: String?): String {
        // A spec of "-" is treated like a missing spec, so the name is returned without a prefix.
        return if (spec.isNullOrEmpty() || spec == "-") {
            itemName
        } else {
            "($spec)$itemName"
        }
    }

}
