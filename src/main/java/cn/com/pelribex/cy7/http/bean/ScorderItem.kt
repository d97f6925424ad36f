/*
 * Holds one order line as a mutable bean with no logic. Each property is nullable or has a
 * default, so an instance can start empty and be filled in field by field. A package line lists
 * its parts in pkgList as ScorderPkgBean objects, which repeat its unit, method, material,
 * discount and multi-unit fields for each part.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.http.bean.response.MakeMethodResponse
import cn.com.pelribex.cy7.http.bean.response.MaterialBean

class ScorderItem {
    var itemId: Long? = null
    var scId: Long? = null

    //临时菜品名称
    var tempItemName: String? = null
    var itemCode: String? = null
    var itemName: String? = null
    var nameOnly: String? = null

    //份量
    var itemSizeId: Long = -1
    /**
     * Name for itemSizeId, whose unset value is -1 rather than null.
     */
    var itemSizeName: String? = null
    var unitId: Long? = null
    /**
     * Non-null and 0.0 by default, so a line not yet filled in has zero quantity.
     */
    var quantity: Double = 0.0
    var serveWayId: Long? = null
    var serveWayName: String? = null

    var classId: Long? = null
    var className: String? = null

    var salePrice: Double = 0.0
    var isChangePrice:Boolean = false
    var unitName: String? = null
    var price: Double = 0.0
    var subTotal: Double = 0.0
    var discFlg: Int = 0
    var discMoney: Double = 0.0
    var discountType: Int = 0
    var classCode: String? = null

    //0 菜品  1 套餐
    var itemType: Int = 1

    var mergeScId: Long? = null
    var priceType: Int = 0

    var busiType: Int = 0

    //套餐相关start
    var pkgList: List<ScorderPkgBean>? = null
    //套餐相关end
    var methodList: List<MakeMethodResponse>? = null
    var materialList: List<MaterialBean>? = null

    var isTeamSc: Boolean = false; // 双屏所需是否为拼台订单
    var isAdvanceWeighing: Boolean = false;  //双屏所需是否先称后点

    var rzFreeId: Long? = null
    /**
     * Despite the is prefix, this is a nullable Int, not a Boolean.
     */
    var isCupFlg: Int? = null

    // 0浮动 1固定/特价
    var pkgType: Int? = -1
    //多单位
    var auxiliaryUnitId: Long = 0
    /**
     * Unlike the nullable unitId, auxiliaryUnitId is non-null and starts at 0, with quantity 0.0.
     */
    var auxiliaryUnitQty: Double = 0.0
    var auxiliaryUnitName: String? = null
    var discountPlanId:Long? = null
    var discountPlanName: String? = null
    //重量单据号 单号由手牌或包间拼接而成
    var billNo: String? = ""

    // 先称后点是否已经确认重量
    var isConfirmWeigh: Boolean = false

    //是否含做法加价
    var includeMethodPrice: Boolean = false

    //是否参加折扣/会员价：true不参加 false参加
    var isNotFollowAmount: Boolean = true

    // Gift (present) reason of the line, read by AddOrderViewModel when it turns scan orders into cart lines; 0 when none.
    var reasonId: Long = 0L
}
