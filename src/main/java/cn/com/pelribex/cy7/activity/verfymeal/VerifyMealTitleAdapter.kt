/*
 * Renders VerifyMealPkg names as selectable titles, highlighting the row at selectedPosition with
 * a blue name and a visible indicator view.
 */
package cn.com.pelribex.cy7.activity.verfymeal

import android.graphics.Color
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.VerifyMealPkg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VerifyMealTitleAdapter(data: List<VerifyMealPkg>) :
    BaseQuickAdapter<VerifyMealPkg, BaseViewHolder>(R.layout.item_verify_meal_title, data) {
    /**
     * Setting this redraws every row, so both the old and the new selected rows update; the
     * default selects the first row.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: VerifyMealPkg) {
        convertTitle(helper, item)
    }

    protected fun convertTitle(helper: BaseViewHolder, item: VerifyMealPkg) {
        val selected = selectedPosition == helper.layoutPosition
        val color = if (selected) Color.parseColor("#547be6") else Color.parseColor("#666666")

        helper.setText(R.id.tv_name, item.name)
            .setTextColor(R.id.tv_name, color)
            .setVisible(R.id.view, selected)
    }
}
