/*
 * A deprecated list adapter that shows each MakeMethod's showName and marks iv_state selected when
 * its qty is exactly 0.0. It passes 0 as the layout id.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 已废弃
 */
@Deprecated("已废弃", ReplaceWith("CommonMethodAdapter"))
class PriMethodAdapter protected constructor() : BaseQuickAdapter<Any, BaseViewHolder>(0) {

    /**
     * Items that are not MakeMethod make this cast throw ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        val methodInPrivate = item as MakeMethod
        bindMethodItem(helper, methodInPrivate)
    }

    protected fun bindMethodItem(holder: BaseViewHolder, makeMethod: MakeMethod) {
        holder.setText(R.id.tv_name, makeMethod.showName)
        holder.getView<View>(R.id.iv_state).isSelected = makeMethod.qty == 0.0
    }
}
