/*
 * Holds what the item detail screen hands back to its caller: the chosen size, quantities as
 * strings, methods, materials, repeat-order items and serve way. Every field is optional.
 */
package cn.com.pelribex.cy7.bean

import cn.com.pelribex.cy7.http.bean.response.MaterialBean
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod

class MultiReturnParameter {
    var multiSizeBean: MultiSizeBean? = null
    var mainNum: String? = null
    var makeMethods: ArrayList<MakeMethod>? = null //选择的做法做法
    var materialList: List<MaterialBean>? = null //其他推荐
    var modifyNum: String? = null //换菜数量
    /**
     * The repeat-order selection comes in two shapes, this item list and the cart-entry list
     * below.
     */
    var moreEatBeans: List<RightItemBean>? = null //多次点餐
    var newMoreEatBeans: ArrayList<ShopCardBean>? = null
    var serveWayId: Long?=null //上菜方式
    var billNo: String? = null //外卖单号
    var auxiliaryNum: String? = null //辅助单位数量
    var isServeWayForAll = false
}
