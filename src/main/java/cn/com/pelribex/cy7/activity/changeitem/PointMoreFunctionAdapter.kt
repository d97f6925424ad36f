/*
 * Adapter that binds each PointMoreFunctionBean's name into an item_point_more row. It sets text
 * color only for ids 3 and 4: dark when enabled, gray when disabled. Other ids keep the layout's
 * color.
 */
package cn.com.pelribex.cy7.activity.changeitem

import android.graphics.Color
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.PointMoreFunctionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 点位更多功能适配器
 */
class PointMoreFunctionAdapter(data: MutableList<PointMoreFunctionBean>) :
        BaseQuickAdapter<PointMoreFunctionBean, BaseViewHolder>(R.layout.item_point_more, data){
    /**
     * Delegates to convertItem. Both parameters are force-unwrapped there, so null throws.
     */
    public override fun convert(helper: BaseViewHolder?, item: PointMoreFunctionBean?) {
        convertItem(helper, item)
    }

    protected fun convertItem(helper: BaseViewHolder?, item: PointMoreFunctionBean?) {
        helper!!.setText(R.id.tv_name, item!!.name)
        if (item.isEnable){
            if (item.id == 3||item.id == 4){
                helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"))
            }
        }else{
            if (item.id == 3||item.id == 4) {
                helper.setTextColor(R.id.tv_name, Color.GRAY)
            }
        }
    }

}
