/*
 * Binds deposit records to list rows, picking one of two row layouts by item type; type 2 rows
 * also show a remark. Each row shows the code, the amount to two decimals, the first pay way's
 * name, a state label and a checkbox image chosen from selectedState.
 */
package cn.com.pelribex.cy7.activity.settle.pay.deposit

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.DepositResponse
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 押金列表Adapter
 */
class DepositAdapter(list: List<DepositResponse>) :
        BaseMultiItemQuickAdapter<DepositResponse, BaseViewHolder>(list) {

    /**
     * Each item's type value must match one of these keys. Type 1 uses the plain layout and type 2
     * uses the layout with a remark field.
     */
    init {
        addItemType(1, R.layout.item_deposit)
        addItemType(2, R.layout.item_deposit_with_mark)
    }

    override fun convert(helper: BaseViewHolder, item: DepositResponse) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: DepositResponse) {
        val holder = helper.setText(R.id.tv_name, item.code)
                .setText(R.id.tv_price, item.payMoney.formatNumberTwoDecimals())
                .setText(R.id.tv_payway_name, item.paywayDTOList.firstOrNull()?.paywayName)
                .setText(R.id.tv_state, item.showState())
                .setImageResource(R.id.iv_check
                        , if (item.selectedState) R.drawable.checkbox_s_d else R.drawable.checkbox_d)
        // 类型2的条目带备注
        if (helper.itemViewType == 2) {
            holder.setText(R.id.tv_remark, item.remark)
        }
    }


}
