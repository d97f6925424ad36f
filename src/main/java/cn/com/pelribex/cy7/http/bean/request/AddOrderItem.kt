/*
 * Mutable request bean for one line of an order being added, with item, quantity, pricing and
 * weighing fields. pkgList nests further AddOrderItem objects, so package components reuse these
 * same fields recursively. Setting tempItem also switches itemType to 2, so assign it after any
 * manual itemType value.
 */
package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod

class AddOrderItem {

    var orderId: Long? = null
    var  stdPrice:Double? =null

    /**
     * Starts at 1; only the tempItem setter changes it, and assigning even null sets 2.
     */
    var itemType = 1//明细标识.1-商品,2-临时菜,
    var mergeItemIndex: String? = null
    var reasonInfo: String? = null
    var costPrice: Double? = null
    var isOnlineItem: Boolean? = false
    var reasonId: Long = 0L       //默认0
    var itemId: Long? = null
    var qty = 0.0
    var itemSizeId: Long? = null
    var serveWayId: Long? = null
    var billNo: String? = null

    var manuallyFormingPackage: Boolean? = false//是否手工组成套餐
    var priceType: Int? = null//加价方式,只在手工组成套餐这个字段为true时使用 0:不加价 1:均价
    var raisePriceType: Int? = null//提价方式 0:不提价 1:整单提价 2:单品提价
    var raisePrice: Double? = null//提价价格
    var pkgFlg: Boolean? = null
    var unitId:Long ?=null
    var discFlg:Int?=null//可折扣标识，1：支持折扣，0：不支持折扣

    var methodList: MutableList<MakeMethod>? = null
    var params:Params?=null
    var origPrice: Double? = null//原价

    var itemCode: String? = null

    var isPresentItem: Boolean = false//是否赠菜

    var apportionFlg: Boolean = false
    var includeMethodPrice: Boolean = false
    var fullGiftId: Long? = null
    var itemName: String? = null
    var auxiliaryUnitId: Long? = null
    var auxiliaryUnitQty: Double? = null
    var auxiliaryUnitName: String? = null
    var itemIndex: String? = null //外卖对账g菜品明细主键

    var pkgList: MutableList<AddOrderItem>? = null
    var isNotFollowAmount: Boolean = false
    var busiType: Int = 0//商品类型 0正常商品 1称重商品 2计量商品 3会员计费（自助点餐暂不支持）
    var rfidCode: String? = null
    var salePrice: Double? = null
    var pkgClassId: Long? = null
    var isAdvanceWeighing: Boolean = false
    var isConfirmWeigh: Boolean = false

    var lastPrice: Double? = null

    // 设置临时菜时明细标识改为2
    var tempItem: AddOrderTempItem? = null
        set(value) {
            field = value
            // Runs on every assignment; nothing here ever restores 1.
            itemType = 2
        }

    /**
     * Sets just these four fields; everything else keeps defaults, e.g. reasonId 0, busiType 0,
     * qty as given.
     */
    constructor(
        itemId: Long?,
        qty: Double,
        itemSizeId: Long?,
        serveWayId: Long?
    ) {
        this.itemId = itemId
        this.qty = qty
        this.itemSizeId = itemSizeId
        this.serveWayId = serveWayId
    }

    constructor()
    /**
     * Nested holder for an optional price and unitName attached through params.
     */
    class Params {

        var price: Double? = null
        var unitName: String? = null

    }
}
