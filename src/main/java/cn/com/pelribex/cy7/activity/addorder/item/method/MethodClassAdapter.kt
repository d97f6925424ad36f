/*
 * List adapter for method classes. Each row shows the class name and a star for required classes,
 * and reports taps on the row as child clicks.
 */
package cn.com.pelribex.cy7.activity.addorder.item.method

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.MethodClassBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MethodClassAdapter(data: List<MethodClassBean>) : BaseQuickAdapter<MethodClassBean, BaseViewHolder>(R.layout.item_method_class, data) {

    override fun convert(helper: BaseViewHolder, item: MethodClassBean) {
        // setGone shows the star when isNeed is true and removes it from the layout otherwise.
        helper.setText(R.id.tv_name, item.name)
                .setGone(R.id.iv_star, item.isNeed)
                .addOnClickListener(R.id.rl_class_item)
    }


}
