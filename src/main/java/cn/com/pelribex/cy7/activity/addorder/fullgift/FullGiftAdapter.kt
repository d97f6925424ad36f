/*
 * Binds each gift that can still be picked to a numbered row with its unit, and sends taps on the
 * row's change icon to the activity.
 */
package cn.com.pelribex.cy7.activity.addorder.fullgift

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.FullGiftBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FullGiftAdapter(data: List<FullGiftBean>) : BaseQuickAdapter<FullGiftBean, BaseViewHolder>(R.layout.item_full_gift, data) {

    override fun convert(helper: BaseViewHolder, item: FullGiftBean) {
        // Numbering comes from the layout position, so row 0 shows "1 .name".
        helper.setText(R.id.tv_name, "${helper.layoutPosition + 1} ." + item.itemName)
                .setText(R.id.tv_unit, item.itemUnitName).addOnClickListener(R.id.iv_changeItem)
    }
}
