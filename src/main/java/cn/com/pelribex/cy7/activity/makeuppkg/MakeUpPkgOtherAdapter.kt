/*
 * Renders MakeUpContent rows with the same binding as MakeUpPkgAdapter but inflates
 * item_makeup_pkg_other: name, quantity plus unit, an optional auxiliary quantity, the subtotal
 * and the method text, with numbers at two decimals. convert delegates to bindItem. The change
 * icon passes the tapped row's position to the listener set by setListener.
 */
package cn.com.pelribex.cy7.activity.makeuppkg

import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.request.MakeUpContent
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MakeUpPkgOtherAdapter(data: List<MakeUpContent>) : BaseQuickAdapter<MakeUpContent, BaseViewHolder>(R.layout.item_makeup_pkg_other, data) {
    fun setListener(listener: PositionClickListener) {
        this.listener = listener
    }

    protected fun bindItem(helper: BaseViewHolder, content: MakeUpContent) {
        helper.setText(R.id.tv_name, content.name)
        helper.setText(
            R.id.tv_count,
            content.lastQty?.let { it.formatNumberTwoDecimals() } + content.unitName
        )
        // Null and 0 are both treated as having no auxiliary unit; only a nonzero id keeps the
        // auxiliary text visible.
        val isNull = content.auxiliaryUnitId == null || content.auxiliaryUnitId == 0L
        helper.setGone(R.id.tv_auxiliary, !isNull)
        helper.setText(
            R.id.tv_auxiliary,
            content.auxiliaryUnitQty?.let { it.formatNumberTwoDecimals() } + content.auxiliaryUnitName
        )
        helper.setText(R.id.tv_money, content.lastSubtotal?.let { it.formatNumberTwoDecimals() })
        helper.setText(R.id.tv_request, content.methodText)
        helper.setGone(R.id.tv_request, !content.methodText.isNullOrEmpty())
        // getLayoutPosition is evaluated at tap time, so the reported index matches the row's
        // current place in the list. If no listener has been set, the tap is ignored.
        helper.getView<View>(R.id.iv_changeItem).setOnClickListener {
            if (listener != null) {
                listener!!.onPositionClick(helper.getLayoutPosition())
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MakeUpContent) {
        bindItem(helper, item)
    }

    private var listener: PositionClickListener? = null
}
