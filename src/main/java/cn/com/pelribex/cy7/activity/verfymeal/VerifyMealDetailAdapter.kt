/*
 * Binds each ShopCardBean to an item_verify_meal_detail row. The row shows the name, the quantity
 * with its unit, optional request text and a raise price.
 */
package cn.com.pelribex.cy7.activity.verfymeal

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VerifyMealDetailAdapter(data: List<ShopCardBean>) :
    BaseQuickAdapter<ShopCardBean, BaseViewHolder>(R.layout.item_verify_meal_detail, data) {
    override fun convert(helper: BaseViewHolder, item: ShopCardBean) {
        convertDetail(helper, item)
    }

    protected fun convertDetail(helper: BaseViewHolder, item: ShopCardBean) {
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_num, item.qty.formatNumberTwoDecimals() + "/" + item.unitName)
            .setText(R.id.tv_request, item.methodsInfos)
            .setGone(R.id.tv_request, !item.methodsInfos.isNullOrBlank())
            .setText(R.id.tv_raise, "+" + item.raisePrice.formatNumberTwoDecimals())
    }
}
