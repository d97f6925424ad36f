/*
 * Mutable holder for one temporary dish line, covering ids, names, prices, quantities and discount
 * settings. References start as null and amounts start at zero. It nests TempPkgBean entries and
 * MakeMethodResponse entries. Its itemType defaults to 1, and pkgType is nullable and starts at
 * -1.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.http.bean.response.MakeMethodResponse

//临时菜品
class TempItemBean {
    var auxiliaryUnitId: Long = 0
    var auxiliaryUnitName: String? = null
    var auxiliaryUnitQty = 0.0
    var busiType = 0 //业务类型:0,账单|'1'：预约：2：会员充值
    var classCode: String? = null
    var classId: Long? = null
    var className: String? = null

    /** 0 默认 1 折扣，2 免单  3 折让  */
    var discFlg = 0
    var discMoney = 0.0
    var discountPlanId: Long? = null
    var discountPlanName: String? = null
    var discountType = 0
    var includeMethodPrice = false
    var isChangePrice = false
    var isCupFlg: Int? = null
    var isTeamSc = false//标准菜出品
    var itemId: Long? = null
    var itemName: String? = null
    /**
     * Starts at -1, while the other ids start at 0 or null.
     */
    var itemSizeId: Long = -1
    var itemSizeName: String? = null
    var mergeScId: Long? = null //合并商品Id
    var methodList: List<MakeMethodResponse>? = null //做法
    /**
     * Stays null rather than empty until a list is assigned.
     */
    var pkgList: List<TempPkgBean>? = null
    var price = 0.0
    var priceType = 0 //1时价 2时段价 3会员价 4标准
    var quantity = 0.0
    var rzFreeId: Long? = null //赠送ID
    var scId: Long? = null
    var serveWayId: Long? = null
    var serveWayName: String? = null
    var subTotal = 0.0
    
    var tempItemName: String? = null
    var unitId: Long? = null
    var unitName: String? = null

    //0标准、1套餐、2加菜、3多规格、4无规格、5子项
    var itemType = 1

    /**
     * pkgType,0  单锅  1多锅，调用新增锅底菜品
     * 多锅时，子套餐的itemId为-1
     * 多锅时，最外层套餐的itemId为 当前所选锅底项目的 itemId
     */
    var pkgType: Int? = -1
}
