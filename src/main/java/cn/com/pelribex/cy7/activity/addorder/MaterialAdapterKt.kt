/*
 * Binds each MaterialBean as a label showing its weight to two decimals followed by its unit name.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.text.Html
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.MaterialBean
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MaterialAdapterKt(datas: List<MaterialBean>) : BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_special_method, datas) {
    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        bindMaterial(holder, item)
    }

    protected fun bindMaterial(helper: BaseViewHolder, item: MaterialBean) {
        val view = helper.getView<View>(R.id.tv_name)
        // This adapter only reads isSelected, using it for the view's selected state and to pick
        // the text color: white when selected, dark grey otherwise.
        view.isSelected = item.isSelected
        if (item.isSelected) {
            helper.setText(R.id.tv_name, Html.fromHtml("<font color=\"#ffffff\">" + formatNumberTwoDecimals(item.getWeight()) + item.getUnitName()))
        } else {
            helper.setText(R.id.tv_name, Html.fromHtml("<font color=\"#333333\">" + formatNumberTwoDecimals(item.getWeight()) + item.getUnitName()))
        }
    }
}
