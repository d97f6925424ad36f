/*
 * Mutable holder for one temporary set-meal entry, the type held in TempItemBean.pkgList, with ids
 * and names starting null and amounts starting at zero.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.http.bean.response.MakeMethodResponse

//临时套餐
class TempPkgBean {
    var apportionFlg = false
    var auxiliaryUnitId: Long = 0
    var auxiliaryUnitName: String? = null
    var auxiliaryUnitQty = 0.0
    var code: String? = null
    var discFlg = 0
    var discMoney = 0.0
    var id: Long? = null
    var methodList: List<MakeMethodResponse>? = null
    var name: String? = null
    var pkgClassId: Long = 0
    var price = 0.0

    var quantity = 0.0
    var realRaisePrice = 0.0
    var scId: Long? = null
    var serveWayId: Long? = null
    var serveWayName: String? = null
    /**
     * Unlike TempItemBean.itemSizeId, this size id is nullable and has no -1 default.
     */
    var sizeId: Long? = null
    var sizeName: String? = null
    var subTotal = 0.0
    var unitId: Long? = null
    var unitName: String? = null
}
