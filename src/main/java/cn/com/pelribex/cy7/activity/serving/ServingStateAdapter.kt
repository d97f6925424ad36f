/*
 * Binds each Sc row to six ServingItemView stage indicators, a quantity, a serve/revoke button and
 * an optional check box. The four counted stages take their state from comparing a quantity with
 * lastQty: NOT at zero, ALL when equal, HALF in between. Edit and serve clicks, and in check mode
 * row-state clicks, are registered here, and the activity dispatches on view id. showCheckButton
 * is set once at construction from the activity's version check.
 */
package cn.com.pelribex.cy7.activity.serving

import android.widget.ImageView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.Sc
import cn.com.pelribex.cy7.utils.formatJsonTimeHm
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.views.ServingItemView
import cn.com.pelribex.cy7.views.ServingState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ServingStateAdapter(
    list: List<Sc>,
    private var showCheckButton: Boolean
) : BaseQuickAdapter<Sc, BaseViewHolder>(R.layout.item_serving_state, list) {

    override fun convert(helper: BaseViewHolder, item: Sc) {
        bindItem(helper, item)
    }

    protected fun bindItem(holder: BaseViewHolder, bean: Sc) {
        // isOne marks a single-portion row; for it, stage suffixes of 0 or 1 are left off the
        // labels.
        val isOne = bean.lastQty == 1.0
        // The order stage is always shown complete, timed with createTime.
        holder.getView<ServingItemView>(R.id.xiadan)
            .setState(ServingState.ALL)
            .setName("下单")
            .setTime(bean.createTime?.formatJsonTimeHm() ?: "")
        // The waiting stage has no partial state and also reuses createTime.
        holder.getView<ServingItemView>(R.id.dengjiao)
            .setState(if (bean.showWait) ServingState.ALL else ServingState.NOT)
            .setName("等叫")
            .setTime(bean.createTime?.formatJsonTimeHm() ?: "")
        // Call-up is ALL for any nonzero callUpQty. Its suffix shows the quantity unless the row
        // is single-portion or nothing was called up.
        holder.getView<ServingItemView>(R.id.qicai)
            .setState(if (bean.callUpQty != 0.0) ServingState.ALL else ServingState.NOT)
            .setName("起菜" + if (isOne || bean.callUpQty == 0.0) "" else "(${bean.callUpQty.formatNumberTwoDecimals()})")
            .setTime(bean.callUpTime?.formatJsonTimeHm() ?: "")
        holder.getView<ServingItemView>(R.id.peicai)
            .setState(
                when (bean.prepareFinishQty) {
                    // Zero is matched before lastQty, so a row whose lastQty is 0 shows NOT.
                    // Example: lastQty 3 with prepareFinishQty 2 gives HALF and a quantity suffix,
                    // while lastQty 1 with prepareFinishQty 1 gives ALL and no suffix.
                    0.0 -> ServingState.NOT
                    bean.lastQty -> ServingState.ALL
                    else -> ServingState.HALF
                }
            )
            .setName("配菜" + if (isOne && (bean.prepareFinishQty == 0.0 || bean.prepareFinishQty == 1.0)) "" else "(${bean.prepareFinishQty.formatNumberTwoDecimals()})")
            .setTime(bean.prepareFinishTime?.formatJsonTimeHm() ?: "")
        // Same three-way rule as preparation, applied to serveFinishQty.
        holder.getView<ServingItemView>(R.id.chuancai)
            .setState(
                when (bean.serveFinishQty) {
                    0.0 -> ServingState.NOT
                    bean.lastQty -> ServingState.ALL
                    else -> ServingState.HALF
                }
            )
            .setName("传菜" + if (isOne && (bean.serveFinishQty == 0.0 || bean.serveFinishQty == 1.0)) "" else "(${bean.serveFinishQty.formatNumberTwoDecimals()})")
            .setTime(bean.serveFinishTime?.formatJsonTimeHm() ?: "")
        // Same rule applied to servingPty, the value the activity subtracts from lastQty to find
        // what remains.
        holder.getView<ServingItemView>(R.id.shangcai)
            .setState(
                when (bean.servingPty) {
                    0.0 -> ServingState.NOT
                    bean.lastQty -> ServingState.ALL
                    else -> ServingState.HALF
                }
            )
            .setName("上菜" + if (isOne && (bean.servingPty == 0.0 || bean.servingPty == 1.0)) "" else "(${bean.servingPty.formatNumberTwoDecimals()})")
            .setTime(bean.servingTime?.formatJsonTimeHm() ?: "")

        // The button switches to revoke exactly when servingPty equals lastQty, the same test
        // serveItem uses to choose revoking over submitting.
        holder.setText(R.id.tv_num,bean.lastQty.formatNumberTwoDecimals())
            .setImageResource(
                R.id.iv_serving,
                if (bean.servingPty != bean.lastQty) R.drawable.ic_serving else R.drawable.ic_serving_cancle
            )
            .setText(R.id.tv_serve, if (bean.servingPty != bean.lastQty) "上菜" else "撤销")
            .setText(R.id.tv_name, bean.showName())
            .setVisible(R.id.iv_edit, !bean.isAdvanceWeighing)
            .addOnClickListener(R.id.iv_edit)
            .addOnClickListener(R.id.iv_serving)

        if (showCheckButton) {
            // The check box shows only for rows with something left to serve, but the row-state
            // click listener is added on every row, so the activity checks the remainder again on
            // tap.
            holder.setVisible(R.id.rl_check, bean.lastQty - bean.servingPty > 0)
            holder.addOnClickListener(R.id.ll_serving_state)
            val iv_check = holder.getView<ImageView>(R.id.iv_check)
            iv_check.isSelected = bean.checkFlg
        } else {
            // With visible set to false, setGone removes the check area from the layout when check
            // mode is off.
            holder.setGone(R.id.rl_check, false)
        }
    }

}
