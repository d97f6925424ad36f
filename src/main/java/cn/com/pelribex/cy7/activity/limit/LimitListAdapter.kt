/*
 * Binds each ItemLimit to an item_limit_list row. A global limit-time setting from ConfigStore
 * decides which fields show: the limit quantity shows only for auto-restore items while limit time
 * is off, and the limit time shows only when it is on and the item has one. The delete icon is
 * registered as a child click for the adapter's child listener.
 */
package cn.com.pelribex.cy7.activity.limit

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.ItemLimit
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LimitListAdapter(
    data: List<ItemLimit>
) : BaseQuickAdapter<ItemLimit, BaseViewHolder>(R.layout.item_limit_list
    , data) {


    override fun convert(helper: BaseViewHolder, item: ItemLimit) {
        // An itemSizeId of -1 shows the bare item name; any other id prefixes the size, giving for
        // example "(L)Tea".
        helper
                .setText(R.id.tv_name, if (item.itemSizeId!!.toLong() == -1L) item.itemName else "(" + item.sizeName + ")" + item.itemName)
                .setText(R.id.tv_limit_qty, NumberFormatUtils.formatTwoDecimalsTrimmed(item.limitQuantity))
                .setVisible(R.id.tv_limit_qty, item.isAutoRestore && !ConfigStore.instance.isLimitTimeEnabled())
                .setText(R.id.tv_rest_qty, NumberFormatUtils.formatTwoDecimalsTrimmed(item.restQuantity))
                .setText(R.id.tv_limit_time, item.limitTimeString)
                .setVisible(R.id.tv_limit_time, ConfigStore.instance.isLimitTimeEnabled() && item.isLimitTime)
                .addOnClickListener(R.id.iv_del)


        // Types 0, 1 and 2 each set a label; any other value sets no text, so the row keeps
        // whatever label its view last held.
        if (item.type.toInt() == 0) {
            helper.setText(R.id.tv_sellout_type, "不指定")
        } else if (item.type.toInt() == 1) {
            helper.setText(R.id.tv_sellout_type, "当前市别")
        } else if (item.type.toInt() == 2) {
            helper.setText(R.id.tv_sellout_type, "当天")
        }

    }


}
