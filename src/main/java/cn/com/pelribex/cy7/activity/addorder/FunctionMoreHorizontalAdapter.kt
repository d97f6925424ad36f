/*
 * Binds each DbFunctionMore to a horizontal item button, with the item's state choosing both the
 * label and its color.
 */
package cn.com.pelribex.cy7.activity.addorder

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore
import cn.com.pelribex.cy7.utils.ResourceUtils

/**
 * 加菜-更多功能适配器
 *
 * @constructor 创建加菜-更多功能适配器
 * @param mDatas 功能按钮数据
 */
class FunctionMoreHorizontalAdapter(mDatas: List<DbFunctionMore>) : BaseRecyclerAdapter<DbFunctionMore>(mDatas) {
    override fun getItemLayoutId(): Int = R.layout.item_function_horizontal

    override fun convert(holder: BaseViewHolder2, dbFunctionMore: DbFunctionMore) {
        // State 0 shows name in black_666; any other state, not just 1, shows secondName in
        // redC93437.
        holder.setText(R.id.btn_item, if (dbFunctionMore.state == 0) dbFunctionMore.name else dbFunctionMore.secondName)
            .setTextColor(R.id.btn_item, if (dbFunctionMore.state == 0) {
                ResourceUtils.getColor(R.color.black_666)
            } else {
                ResourceUtils.getColor(R.color.redC93437)
            })
    }
}
