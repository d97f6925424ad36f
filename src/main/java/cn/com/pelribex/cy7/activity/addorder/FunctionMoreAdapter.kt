/*
 * Binds DbFunctionMore rows as vertical buttons. The button text is name when state is 0 and
 * secondName for any other state, and the icon shows only on the row whose id is -1.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore

class FunctionMoreAdapter(mDatas: List<DbFunctionMore>) : BaseRecyclerAdapter<DbFunctionMore>(mDatas) {
    override fun convert(holder: BaseViewHolder2, dbFunctionMore: DbFunctionMore) {
        holder.setText(R.id.btn_item,if (dbFunctionMore.state == 0) dbFunctionMore.name else dbFunctionMore.secondName)
                .setVisibility(R.id.iv_icon, if (dbFunctionMore.id == -1) View.VISIBLE else View.GONE)
    }

    override fun getItemLayoutId(): Int {
       return  R.layout.item_function_vertical
    }
}
