/*
 * Binds each picked gift to a numbered row showing its quantity, and exposes the remove, minus,
 * plus and quantity-text views as child clicks handled by the activity.
 */
package cn.com.pelribex.cy7.activity.addorder.fullgift

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.FullGiftBean
import cn.com.pelribex.cy7.utils.formatShowCount
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FullGiftOtherAdapter(data: List<FullGiftBean>) : BaseQuickAdapter<FullGiftBean, BaseViewHolder>(R.layout.item_full_gift_other, data) {

    override fun convert(helper: BaseViewHolder, item: FullGiftBean) {
        // formatShowCount turns the Double qty into display text. The four registered ids are the
        // only ones the activity's child-click handler receives from this adapter.
        helper.setText(R.id.tv_name, "${helper.layoutPosition + 1} ." + item.itemName)
                .setText(R.id.tv_num, formatShowCount(item.qty))
                .addOnClickListener(R.id.iv_changeItem).addOnClickListener(R.id.btn_sub).addOnClickListener(R.id.btn_add)
                .addOnClickListener(R.id.tv_num)
    }
}
