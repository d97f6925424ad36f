/*
 * Renders each AllDiscBean as an item_all_disc row that shows only its name. The activity reads
 * the percent itself when a row is clicked.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.all

import cn.com.pelribex.cy7.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AllDiscAdapter : BaseQuickAdapter<AllDiscBean, BaseViewHolder>(R.layout.item_all_disc) {
    override fun convert(helper:BaseViewHolder, item:AllDiscBean) {
        helper.setText(R.id.tv_name, item.getName())
    }
}
