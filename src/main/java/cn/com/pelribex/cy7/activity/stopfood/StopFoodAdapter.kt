/*
 * Binds each StopFoodItem into an adapter_stop_food row: the name in bold, a trimmed quantity, the
 * order time, and either a stop/cancel button or a checkbox, depending on item.type. Clicks on the
 * row and on the button go through the adapter's child-click listener.
 */
package cn.com.pelribex.cy7.activity.stopfood

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.StopFoodItem
import cn.com.pelribex.cy7.utils.formatTrimmedDecimal
import cn.com.pelribex.cy7.utils.reformatDateTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StopFoodAdapter(datas: List<StopFoodItem>): BaseQuickAdapter<StopFoodItem, BaseViewHolder>(R.layout.adapter_stop_food, datas) {



    /**
     * This is the same list object as datas, viewed as mutable, not a copy.
     */
    val items: MutableList<StopFoodItem> = datas as MutableList<StopFoodItem>

    @SuppressLint("StringFormatMatches")
    override fun convert(helper: BaseViewHolder, item: StopFoodItem) {
        helper.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = true
        helper
                .setText(R.id.tv_name, item.itemName)
                .setText(R.id.tv_num, item.lasyQty?.formatTrimmedDecimal())
                .setText(R.id.tv_time, "下单时间：" + item.createTime?.reformatDateTime("HH:mm:ss"))
                .setGone(R.id.tv_stop_table, item.type.isNullOrEmpty().not())
                .setGone(R.id.rl_chenk, item.type.isNullOrEmpty())
                .addOnClickListener(R.id.cl_item)
                .addOnClickListener(R.id.tv_stop_table)

        when (item.type) {
            "unStopFood" -> helper.setText(R.id.tv_stop_table,mContext.getString(R.string.stop_food))
            "stopFood" -> helper.setText(R.id.tv_stop_table,mContext.getString(R.string.cancel_stop_food))
            else ->helper.setGone(R.id.tv_stop_table,false)
        }
       val ivCheck = helper.getView<ImageView>(R.id.iv_check)

        // When checkFlg is true, the check image is shown as selected.
        ivCheck.isSelected = item.checkFlg
    }

}
