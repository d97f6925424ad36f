/*
 * Shows a two-level checklist of pushed order items, top rows of type 0 and sub rows of type 1,
 * each with a check mark the user toggles by tapping the row. Serve-way names are read from the
 * database once at construction and appended to each row's method text. A tap flips the item's
 * flag, toggleGroup or toggleSubItem keeps parent and child flags consistent, and
 * updateSelectAllState then tells the CheckStateListener whether everything is selected.
 */
package cn.com.pelribex.cy7.activity.orderoper.pushorder

import android.view.View
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.orderoper.CheckStateListener
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.ServeWay
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NewPushOrderAdapter(data: MutableList<PushOrderItem>?) :
    BaseMultiItemQuickAdapter<PushOrderItem, BaseViewHolder>(data) {

    private var listener: CheckStateListener? = null

    fun setListener(listener: CheckStateListener?) {
        this.listener = listener
    }

    /**
     * Loaded synchronously in init and used with !! during binding, so it is expected to be set
     * before any row is bound.
     */
    private var serveWays: List<ServeWay>? = null

    init {
        val database = MyApplication.getInstance().database
        serveWays = database.serveWayDao().all
        addItemType(0, R.layout.item_push_new)
        addItemType(1, R.layout.item_push_sub_new)
    }

    override fun convert(helper: BaseViewHolder, item: PushOrderItem) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: PushOrderItem) {
        val iv_check = helper.getView<View>(R.id.iv_check)
        iv_check.isSelected = item.isSelected()
        val tv_name = helper.getView<TextView>(R.id.tv_name)
        tv_name.getPaint().setFakeBoldText(true)
        // Only top rows show a quantity, and the divider v_line is visible on every top row except
        // the one at adapter position 0.
        if (item.itemType == 0) {
            helper.setText(R.id.tv_num, formatNumberTwoDecimals(item.qty))
                .setGone(
                    R.id.v_line,
                    helper.adapterPosition != 0
                )
            val tv_num = helper.getView<TextView>(R.id.tv_num)
            tv_num.getPaint().setFakeBoldText(true)
        }
        var methodText = item.methodText
        // Example: a methodText of "A" and a serve way id whose record is named "B" give "A | B";
        // with no matching record the name part is empty, which gives "A | ".
        if (item.getServeWayId() > 0) {
            if (methodText.isNullOrEmpty()) {
                methodText = serveWays!!.find { it.id == item.getServeWayId() }?.name ?: ""
            } else {
                methodText =
                    methodText + " | " + (serveWays!!.find { it.id == item.getServeWayId() }?.name
                        ?: "")
            }
        }
        helper.setText(R.id.tv_name, item.itemName)
            .setText(R.id.tv_method, methodText)
            .setGone(R.id.tv_method, !methodText.isNullOrEmpty() || item.getServeWayId() > 0)
            .setText(R.id.tv_addDuration, "${item.addDuration}分钟")
            .setText(R.id.tv_reminderNumber, "${item.reminderNumber}次")
            .setText(
                R.id.tv_lastReminderDuration,
                if (item.reminderNumber > 0) "${item.lastReminderDuration}分钟" else "—")
        helper.getView<View>(R.id.group_item).setOnClickListener {
            if (item.isPkg) {
                toggleSubItem(item, helper)
            } else {
                toggleGroup(item, helper)
            }
            updateSelectAllState()
        }
    }

    private fun toggleGroup(item: PushOrderItem, holder: BaseViewHolder) {
        val subItems = item.subItems
        // A top row with children sets all of them to its own new state and redraws the list,
        // since the children sit at other positions; a row without children only updates its own
        // check view.
        if (subItems != null && subItems.size > 0) {
            val select = !item.isSelected
            item.isSelected = select
            subItems.forEach { it.isSelected = select }
            notifyDataSetChanged()
        } else {
            item.isSelected = !item.isSelected
            val iv_check = holder.getView<View>(R.id.iv_check)
            iv_check.isSelected = item.isSelected()
        }
    }

    private fun toggleSubItem(item: PushOrderItem, holder: BaseViewHolder) {
        item.isSelected = !item.isSelected
        // Rows flagged isPkg are expected to have a parent, and the parent's selected flag tracks
        // whether all of its sub items are selected.
        val parentItem = item.parent!!
        // Selecting the last unselected sibling also selects the parent and redraws everything;
        // otherwise only this row's check view changes.
        if (item.isSelected) {
            var isAllSelect = true
            parentItem.subItems.forEach {
                isAllSelect = isAllSelect and it.isSelected
                if (!isAllSelect)
                    return@forEach
            }
            if (isAllSelect) {
                parentItem.isSelected = true
                notifyDataSetChanged()
            } else {
                val iv_check = holder.getView<View>(R.id.iv_check)
                iv_check.isSelected = item.isSelected
            }
        } else {
            // Clearing any child also clears a selected parent, again with a full redraw.
            if (parentItem.isSelected) {
                parentItem.isSelected = false
                notifyDataSetChanged()
            } else {
                val iv_check = holder.getView<View>(R.id.iv_check)
                iv_check.isSelected = item.isSelected
            }
        }
    }

    fun updateSelectAllState() {
        // Collects the selected flag of every entry in data; any false gives onDeselectAll,
        // otherwise onSelectAll, so an empty list reports select-all.
        data.flatMapTo(arrayListOf()) { listOf(it.isSelected) }.run {
            if (contains(false)) {
                listener?.onDeselectAll()
            } else {
                listener?.onSelectAll()
            }
        }
    }
}
