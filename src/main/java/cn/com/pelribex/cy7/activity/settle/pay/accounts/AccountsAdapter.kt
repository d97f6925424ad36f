/*
 * Binds AccountsResponseItem rows with amounts shown to two decimals, using item_account for view
 * type 1 and item_account_gray for type 0. It marks the row at selectedPosition as chosen.
 */
package cn.com.pelribex.cy7.activity.settle.pay.accounts

import android.support.constraint.ConstraintLayout
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.AccountsResponseItem
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AccountsAdapter(list: List<AccountsResponseItem>) :
    BaseMultiItemQuickAdapter<AccountsResponseItem, BaseViewHolder>(list) {
    init {
        addItemType(1, R.layout.item_account)
        addItemType(0, R.layout.item_account_gray)
    }

    /**
     * The activity sets this value; -1 matches no layout position, so no row appears selected.
     */
    var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: AccountsResponseItem) {
        // A null or blank contactTel shows as an empty string.
        val phone = item.contactTel
        helper
            .setText(R.id.tv_componey, item.companyName)
            .setText(R.id.name, item.name)
            .setText(R.id.tv_remaining, formatNumberTwoDecimals(item.remainingSum))
            .setText(R.id.tv_available, formatNumberTwoDecimals(item.availableSum))
            .setText(R.id.tv_unpaidSum, formatNumberTwoDecimals(item.unpaidSum))
            .setText(R.id.tv_phone, if (phone.isNullOrBlank()) "" else phone)
            .setChecked(R.id.cl_group, helper.layoutPosition == selectedPosition)
        // Only type-1 rows swap to the blue background and show imageView10 when selected; type-0
        // rows get only the setChecked call above.
        if (helper.itemViewType == 1) {
            if (helper.layoutPosition == selectedPosition) {
                helper.getView<ConstraintLayout>(R.id.cl_group).setBackgroundResource(R.drawable.shap_blue_corner_10)
            } else {
                helper.getView<ConstraintLayout>(R.id.cl_group).setBackgroundResource(R.drawable.shap_gray_corner_10)
            }
            helper.setVisible(R.id.imageView10, helper.layoutPosition == selectedPosition)
        }


    }
}
