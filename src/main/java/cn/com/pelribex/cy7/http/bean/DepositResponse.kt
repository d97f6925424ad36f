/*
 * Carries one deposit record and derives a list item type, a state label and a selection check.
 */
package cn.com.pelribex.cy7.http.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DepositResponse(
    var id: Long = 0,
    var code: kotlin.String = "",
    var payMoney: Double = 0.0,
    var paywayDTOList: List<PaywayDTO> = emptyList(),
    var remark: String? = null,
    var state: Int = 0, //2已退 1已登记 3已没收
    var refundTokenId: String? = null, //退款令牌号
    var bsId: Long? = null,
) : MultiItemEntity {
    /**
     * Remark null or blank gives type 1; any other text gives type 2.
     */
    override fun getItemType(): Int = if (remark.isNullOrBlank()) {
            1
        } else {
            2
        }

    var isSelected = true

    /*
    * 2已退 1已登记 3已没收
    * */
    fun showState(): String {
        return when (state) {
            2 -> "已退"
            1 -> "已登记"
            3 -> "已没收"
            else -> "其他"
        }
    }

    /*
    * 已登记，且 选中
    * */
    val selectedState: Boolean get() {
        // isSelected defaults to true, so only state 1 decides until it is cleared.
        return state == 1 && isSelected
    }


    var isCancelDialogSelected = false

}
