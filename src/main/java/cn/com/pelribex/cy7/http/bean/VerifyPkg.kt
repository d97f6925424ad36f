/*
 * Describes one package item with price, unit and raise-price data. Its pkgList holds more
 * VerifyPkg objects, so a package can nest sub-items, each with its own make methods.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod

class VerifyPkg {

    var apportionFlg: Boolean? = null
    var costPrice: Double? = null
    var isPresentItem = false
    var isRaiseByQty = false
    var itemId = 0L
    var itemName: String? = null
    var name: String? = null
    var pkgClassId: Long? = null
    var price = 0.0
    var raisePrice: Double? = null
    var raisePriceType: Int? = null
    var unitId: Long? = null
    var unitName: String? = null
    var qty = 1.0

    /**
     * Defaults to -1L, unlike the nullable Long fields above, so these ids are never null.
     */
    var itemSizeId: Long = -1L   //辅助字段
    var sizeName: String = ""
    var serveWayId: Long = -1L
    var itemType: Long = 3  //辅助字段
    var pkgList: MutableList<VerifyPkg> = mutableListOf()

    var methodList : MutableList<MakeMethod> = mutableListOf()  //makeMethod

}
