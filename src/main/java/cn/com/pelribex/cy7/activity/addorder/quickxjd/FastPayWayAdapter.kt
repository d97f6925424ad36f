/*
 * Shows pay ways as rows of item_fast_pay_way, writing one label into tv_name for each row.
 * convert passes every item to bindPayWay, and bindPayWay chooses the label by the item's id.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FastPayWayAdapter(data: List<SettlePayWayBean>) :
BaseQuickAdapter<SettlePayWayBean, BaseViewHolder>(R.layout.item_fast_pay_way, data) {

    override fun convert(holder: BaseViewHolder, item: SettlePayWayBean) {
        bindPayWay(holder, item)
    }

    protected fun bindPayWay(helper: BaseViewHolder, item: SettlePayWayBean) {
        // Five fixed ids get a fixed label, so those rows ignore item.name. Any other id, for
        // example 11, falls through to the item's own name.
        if (item.id == 10L) {
            helper.setText(R.id.tv_name, "支付宝")
        } else if (item.id == 17L) {
            helper.setText(R.id.tv_name, "微信")
        } else if (item.id == 25L) {
            helper.setText(R.id.tv_name, "云闪付")
        } else if (item.id == 9L) {
            helper.setText(R.id.tv_name, "美团")
        } else if (item.id == 839L) {
            helper.setText(R.id.tv_name, "聚合验券")
        } else {
            helper.setText(R.id.tv_name, item.name)
        }
    }
}
