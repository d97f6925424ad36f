/*
 * Binds each DiscountItemResponse of a fixed-discount list to one row showing a check box,
 * subtotal, quantity, name and row number. The constructor casts the given list to a mutable list
 * of DiscountItemResponse, so callers must pass such a list or null. Taps on the check area go to
 * the adapter's child click listener.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.fixed

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.DiscountItemResponse
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FixedDiscountAdapter(canDiscountItemList: List<*>) : BaseQuickAdapter<DiscountItemResponse, BaseViewHolder>(R.layout.adapter_fixed_item, canDiscountItemList as MutableList<DiscountItemResponse>?) {
    override fun convert(helper: BaseViewHolder?, item: DiscountItemResponse?) {
        // Both arguments are force-unwrapped, so a null holder or item throws here.
        bindItem(helper!!, item!!)
    }

    protected fun bindItem(helper: BaseViewHolder, item: DiscountItemResponse) {

        // Subtotal is sale_price times last_qty, e.g. 12.5 × 2 shows "25.00"; if multiply yields
        // null the text becomes "null".
        helper.setImageResource(R.id.iv_check, if (item.checkFlg) R.drawable.checkbox_active else R.drawable.checkbox)
                .setText(R.id.tv_subtotal, BigDecimalUtils.multiply(item.sale_price, item.last_qty)?.let { formatNumberTwoDecimals(it) }.toString())
                .setText(R.id.tv_num, formatNumberTwoDecimals(item.last_qty))
                .setText(R.id.tv_name, item.item_name.toString())
                .setText(R.id.tv_position, (helper.adapterPosition + 1).toString())
                .addOnClickListener(R.id.rl_chenk)

    }
}
