/*
 * Binds cart items so the user can choose how much of each to give as a gift. Clicks change each
 * item's tempPresentItemQty in place and then redraw that row. Item types 0, 1, 4 and 5 share the
 * full row layout, while type 2 uses a sub-row that shows only the name and quantity. Every bind
 * ends by checking whether each non-type-2 item has a nonzero gift quantity and reporting the
 * result to the listener given to setListener.
 */
package cn.com.pelribex.cy7.activity.addorder.gift

import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.ToastUtils
import cn.com.pelribex.cy7.utils.formatShowCount
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AddOrderGiftAdapterKt(list: MutableList<ShopCardBean>) :
    BaseMultiItemQuickAdapter<ShopCardBean, BaseViewHolder>(list) {

    private var listener: OnCheckAllListener? = null

    init {
        // Rows of type 2 skip all gift controls in bindItem; the other four types get steppers, a
        // check mark and an auxiliary-unit area.
        addItemType(0, R.layout.item_add_gift_order)
        addItemType(1, R.layout.item_add_gift_order)
        addItemType(4, R.layout.item_add_gift_order)
        addItemType(5,R.layout.item_add_gift_order)
        addItemType(2, R.layout.item_add_gift_order_sub)
    }



    override fun convert(helper: BaseViewHolder, item: ShopCardBean) {
        bindItem(helper, item)
    }

    fun setListener(listener: OnCheckAllListener) {
        this.listener = listener
    }

    protected fun bindItem(helper: BaseViewHolder, item: ShopCardBean) {

        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_last_qty, formatShowCount(item.qty))

        // Only type 4 gets a prefix, and it replaces the name set above: sideType 2 takes the
        // first label, and otherwise any moreEatType other than 2 takes the second.
        if (helper.itemViewType == 4 && item.sideType == 2){
            helper.setText(R.id.tv_name,"(配)"+item.name)
        }else if (helper.itemViewType == 4 && item.moreEatType != 2){

            helper.setText(R.id.tv_name,"(拼)"+item.name)

        }

        if (helper.itemViewType != 2) {

            helper.setText(R.id.tv_num, formatShowCount(item.tempPresentItemQty))

            // Minus lowers the amount by one and never goes below zero, so 3 becomes 2 and 0.5
            // becomes 0.
            helper.getView<View>(R.id.iv_minus).setOnClickListener {
                item.tempPresentItemQty =
                    if (item.tempPresentItemQty < 1) 0.0 else item.tempPresentItemQty - 1
                notifyItemChanged(helper.layoutPosition)
            }
            // Plus raises the amount by one, capped at qty: with qty 2.5, a value of 2 becomes
            // 2.5, not 3.
            helper.getView<View>(R.id.iv_plus).setOnClickListener {
                item.tempPresentItemQty =
                    if (item.tempPresentItemQty + 1 < item.qty) item.tempPresentItemQty + 1 else item.qty
                notifyItemChanged(helper.layoutPosition)
            }

            // Tapping the row switches between no gift and the full qty, but full-gift items
            // (fullGiftId nonzero) keep their amount and show a toast. group_item is not touched
            // by setControlsEnabled, so this tap stays active.
            helper.getView<View>(R.id.group_item).setOnClickListener {
                if (item.fullGiftId != 0L) {
                    ToastUtils.showShortToast("满赠品项无法取消赠送")
                } else {
                    item.tempPresentItemQty =
                        if (item.qty == item.tempPresentItemQty) 0.0 else item.qty
                    notifyItemChanged(helper.layoutPosition)
                }
            }

            val checkBox = helper.getView<View>(R.id.iv_check)
            // The check mark shows for any nonzero amount, including a partial one.
            checkBox.isSelected = item.tempPresentItemQty != 0.0

            // A tap on tv_num goes out through the adapter's child-click mechanism rather than
            // being handled here.
            helper.addOnClickListener(R.id.tv_num)
                .setGone(R.id.ll_auxiliary, item.isSupportAuxiliaryUnit)
                .setText(
                    R.id.tv_last_qty2,
                    NumberFormatUtils.formatTwoDecimalsTrimmed(item.auxiliaryUnitQty)
                )
                .setText(
                    R.id.tv_num2,
                    NumberFormatUtils.formatTwoDecimalsTrimmed(item.auxiliaryUnitQty)
                )

            if (item.isPresentItem) {
                helper.setText(R.id.tv_remark, "注：存在辅助单位只能全部取消赠送")
            } else {
                helper.setText(R.id.tv_remark, "注：存在辅助单位只能全部赠送")
            }

            // The checks run in order: a full gift disables the steppers, then an auxiliary unit
            // does. Without preset weighing, or with it turned off in config, editing follows
            // isEnableModify and not isNotFollowAmount; otherwise the steppers are disabled.
            if (item.fullGiftId != 0L) {
                setControlsEnabled(helper, false)
            } else if (item.isSupportAuxiliaryUnit) {
                setControlsEnabled(helper, false)
            } else if (!item.isAdvanceWeighing || !ConfigStore.supportPresetWeighingEnabled()) {
                // 候称状态下,禁止编辑商品
                setControlsEnabled(helper, item.isEnableModify && !item.isNotFollowAmount)
            } else {
                setControlsEnabled(helper, false)
            }
        }
        // This runs on every bind, so each click that triggers a redraw also sends a fresh
        // all-checked state.
        updateEmptyState()

    }


    /**
     * Sets the main steppers and the auxiliary ones (the "2" views) together.
     */
    private fun setControlsEnabled(helper: BaseViewHolder, enabled: Boolean) {
        helper.getView<View>(R.id.iv_plus).isEnabled = enabled
        helper.getView<View>(R.id.iv_minus).isEnabled = enabled
        helper.getView<View>(R.id.tv_num).isEnabled = enabled
        helper.getView<View>(R.id.iv_plus2).isEnabled = enabled
        helper.getView<View>(R.id.iv_minus2).isEnabled = enabled
        helper.getView<View>(R.id.tv_num2).isEnabled = enabled
    }

    // 通知监听者是否所有非子项都已选中赠送
    fun updateEmptyState() {
        // If no rows remain after filtering, firstOrNull returns null, so the listener is told
        // true.
        val data = data.filter { it.itemType != 2 }
        listener?.onCheckAllChanged(data.firstOrNull { it.tempPresentItemQty == 0.0 } == null)
    }

}
