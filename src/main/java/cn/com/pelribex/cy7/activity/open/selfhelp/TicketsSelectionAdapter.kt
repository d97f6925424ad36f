/*
 * Shows one row per eater-price entry with its name and current number. The minus and plus buttons
 * are reported through the child-click listener, and the adapter never changes the number itself.
 */
package cn.com.pelribex.cy7.activity.open.selfhelp

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteEaterPriceDTO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TicketsSelectionAdapter :BaseQuickAdapter<DbBmPromoteEaterPriceDTO,BaseViewHolder>(R.layout.item_ticks_selection){
    override fun convert(helper: BaseViewHolder, item: DbBmPromoteEaterPriceDTO) {
        helper.setText(R.id.tv_name,item.name)
                .setText(R.id.tv_num,item.number.toString())
                .addOnClickListener(R.id.btn_sub)
                .addOnClickListener(R.id.btn_add)
    }
}
