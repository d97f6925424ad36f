/*
 * Holds one component of a package order line, kept in ScorderItem.pkgList. Its fields mirror the
 * parent line's, with their own price, quantity and subtotal, plus realRaisePrice and the
 * apportionFlg discount flag.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.http.bean.response.MakeMethodResponse
import cn.com.pelribex.cy7.http.bean.response.MaterialBean

class ScorderPkgBean {
    var id: Long? = null
    var pkgClassId:Long? = null
    var scId:Long? = null
    var code: String? = null
    var name: String? = null
    var nameOnly: String? = null
    var sizeId: Long? = null
    var sizeName: String? = null

    var realRaisePrice:Double = 0.0
    var price:Double = 0.0
    var unitId: Long? = null
    var unitName: String? = null
    var quantity:Double = 0.0
    var subTotal: Double = 0.0

    /**
     * Same element types as the parent line's methodList and materialList.
     */
    var methodList: List<MakeMethodResponse>? = null
    var materialList: List<MaterialBean>? = null


    var serveWayId: Long? = null
    var serveWayName: String? = null
    var discFlg: Int = 0
    var discMoney: Double = 0.0
    //平摊折扣
    var apportionFlg:Boolean = false
    //0 菜品  1 套餐
    var itemType: Int = 1

    //是否先称后点
    var isAdvanceWeighing: Boolean = false
    //多单位
    var auxiliaryUnitId: Long = 0
    var auxiliaryUnitQty: Double = 0.0
    /**
     * Unlike in ScorderItem, billNo here is a non-null String that starts empty.
     */
    var auxiliaryUnitName: String? = null
    //重量单据号 单号由手牌或包间拼接而成
    var billNo: String = ""
}
