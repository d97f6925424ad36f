/*
 * Binds each RfidGroup to the item_rfid_group row: BaseQuickAdapter calls convert for each row,
 * which passes to convertItem to show the name and the quantity formatted by
 * formatNumberTwoDecimals.
 */
package cn.com.pelribex.cy7.activity.addorder.readsanhe

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.RfidGroup
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RfidGroupAdapter(data: MutableList<RfidGroup>) :
    BaseQuickAdapter<RfidGroup, BaseViewHolder>(R.layout.item_rfid_group, data) {


    override fun convert(helper: BaseViewHolder, item: RfidGroup) {
            convertItem(helper, item)
    }


    protected fun convertItem(helper: BaseViewHolder, item: RfidGroup) {
        helper.setText(R.id.tv_name, item.itemName)
                .setText(R.id.tv_qty, item.itemQty.formatNumberTwoDecimals())
    }
}
