/*
 * Holds one line of a bill for a multi-type list adapter. getItemType returns the value set
 * through setItemShowType, while the separate itemType field has its own getter and setter.
 * Package lines can nest their component lines in pkgList. getRaisePriceWithAmount builds the
 * raise-price text from raisePriceType, raiseMemberPrice, isNotFollowAmount, realRaisePrice and
 * itemQuantity. An auxiliary unit is supported whenever auxiliaryUnitId is nonzero.
 */
package cn.com.pelribex.cy7.bean

import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.entity.MultiItemEntity

class BillDetailBean(
    var name: String?,
    var discFlg: Int,
    var quantity: Double,
    var price: Float,
    var sizeName: String?,
    var unitName: String?,
    var subTotal: Float,
    var method: String?,
    var discMoney: Float,
    var isConfirmWeigh: Boolean = false,
    var confirmWeighType: Boolean = false,
    var isChangePrice: Boolean = false
) : SupportAuxiliaryUnit, MultiItemEntity {
    override fun isSupportAuxiliaryUnit(): Boolean = auxiliaryUnitId != 0L
    var auxiliaryUnitId: Long = 0L //辅助单位id
    var auxiliaryUnitQty: Double = 0.0 //辅助单位数量
    var scId: String? = null
    var scaleFlg = false
    var className: String? = null
    var classId: Long? = null
    var mergeScId: Long? = null
    var materialText: String? = null
    var isExpand: Boolean = false//默认隐藏加料选项信息
    var isShowClassName: Boolean = false
    var isShowDivider: Boolean = true//默认显示分隔线

    var standardTime: Int? = null //标准时间
    var busiType: Int = 0 //业务类型
    var servingTime: Long? = null //预计上菜时间
    var orderTime: String? = ""
    var serveWayName: String? = ""
    var serveWayId: Long = 0
    var isNotFollowAmount: Boolean? = false
    var raisePriceType: Int? = 1 //加价方式（1：均摊 2:每人)
    var raiseMemberPrice: Double? = null //会员加价金额
    var realRaisePrice: Double = 0.0// 运行时，该项需要的加价金额

    // 展示均摊或每人加价金额
    fun getRaisePriceWithAmount(): String {
        var raisePriceMoney = ""
        // Type 2 shows the member price through plain toString, without two-decimal formatting.
        // Type 2 with a null member price, or any type other than 1 and 2, leaves the text empty.
        if (raisePriceType == 2 && raiseMemberPrice != null) {// 每人加价
            raisePriceMoney = raiseMemberPrice.toString()
        } else if (raisePriceType == 1) {// 均摊
            // isNotFollowAmount must be non-null here, or !! throws. When it is false, the price
            // is multiplied by itemQuantity, so a raise of 1.5 on quantity 2 gives 3. Otherwise
            // only the single raise amount is formatted.
            if (!isNotFollowAmount!!) {// 是否按数量加价
                val raiseMoney = BigDecimalUtils.multiply(realRaisePrice, itemQuantity)
                raisePriceMoney = raiseMoney.formatNumberTwoDecimals()
            } else {
                raisePriceMoney = realRaisePrice.formatNumberTwoDecimals()
            }
        }
        return raisePriceMoney
    }

    var orderNumber: String = ""

    private var itemShowType: Int = 0
    var pkgType: Int = 0
    var pkgList: ArrayList<BillDetailBean> = ArrayList<BillDetailBean>()
    var hastenTimes: Int? = 0
    var id: Long = -1L

    fun setItemShowType(itemShowType: Int) {
        this.itemShowType = itemShowType
    }

    /**
     * The adapter picks the view type from itemShowType, not from itemType.
     */
    override fun getItemType(): Int = itemShowType

    private var itemType: Int = 0

    fun itemType(): Int = itemType

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    var auxiliaryUnitName: String = ""
    var itemQuantity: Double = 0.0
    var fullGiftId: Long = 0
}
