/*
 * Binds served records into rows, each showing the formatted serving time, a row number and the
 * quantity. The cancel icon is registered for child clicks, so a tap on it reaches the item child
 * click listener.
 */
package cn.com.pelribex.cy7.activity.serving

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.ServingRecord
import cn.com.pelribex.cy7.utils.formatJsonTimeHm
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ServingDetailHasAdapter(list: List<ServingRecord>) : BaseQuickAdapter<ServingRecord, BaseViewHolder>(R.layout.item_serving_detai_has, list) {
    override fun convert(helper: BaseViewHolder, item: ServingRecord) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ServingRecord) {
        // The row number is layoutPosition plus one, so the first row shows "1".
        helper.setText(R.id.tv_time, item.servingTime.formatJsonTimeHm())
                .setText(R.id.tv_position, (helper.layoutPosition + 1).toString())
                .setText(R.id.tv_qty, item.qty.toString())
                .addOnClickListener(R.id.iv_cancel)
    }
}
