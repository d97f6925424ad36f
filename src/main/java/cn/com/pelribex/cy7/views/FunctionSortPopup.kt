/*
 * Shows a popup list of DbFunctionMore entries that the user reorders by dragging, with a single
 * id-0 "更多" placeholder kept at a fixed slot. The constructor's list is copied, stripped of id-0
 * entries and given the placeholder before the adapter and ItemTouchHelper are attached. After
 * each drag the listener puts the placeholder back in its slot and refreshes the adapter.
 * Confirming hands the list without id-0 entries to callback, then dismisses.
 */
package cn.com.pelribex.cy7.views

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.FunctionSortAdapter
import cn.com.pelribex.cy7.activity.point.function.SimpleItemDragListener
import cn.com.pelribex.cy7.base.BasePopupWindow
import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore
import cn.com.pelribex.cy7.utils.ScreenUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback

class FunctionSortPopup(context: Context, functionMores: List<DbFunctionMore>) : BasePopupWindow(context) {

    lateinit var mRvFunction: RecyclerView
    var callback: Callback2? = null
    var adapter: FunctionSortAdapter? = null
        private set
    /**
     * Starts as a mutable copy of the constructor list; initView then replaces it with the
     * filtered list plus the placeholder.
     */
    var functionMores: MutableList<DbFunctionMore> = functionMores.toMutableList()
        private set

    init {
        initView()
    }

    override fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        super.setOnDismissListener(onDismissListener)
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_function_sort, null, false)
        contentView = view
        width = WindowManager.LayoutParams.MATCH_PARENT
        // The popup takes 80% of the screen height, e.g. a 1600 px screen gives 1280 px.
        height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
        isFocusable = true
        // Taps outside do not close the popup; iv_close and bt_sure are the buttons that call
        // dismiss().
        isOutsideTouchable = false

        mRvFunction = view.findViewById<RecyclerView>(R.id.rv_function)!!


        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.bt_sure)!!.setOnClickListener {
            // callback is read at click time, so it may be set after construction; filtering id 0
            // keeps the placeholder out of the result.
            callback?.onConfirm(functionMores.asSequence().filter { it.id != 0 }.toList())
            dismiss()
        }
        // Dropping id-0 entries from the input first means the placeholder added next is the only
        // one.
        functionMores = functionMores.asSequence().filter { it.id != 0 }.toMutableList()
        // The placeholder goes at index 3, or at the end when there are fewer than three real
        // entries.
        functionMores.add(minOf(3, functionMores.size), DbFunctionMore(0, "更多", "", 0, false))


        adapter = FunctionSortAdapter(this.functionMores)
        mRvFunction.adapter = adapter

        // This local shadows the callback property; it is the drag-and-swipe callback that
        // ItemTouchHelper uses.
        val callback = ItemDragAndSwipeCallback(adapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(mRvFunction)
        // 开启拖拽
        val listener = object : SimpleItemDragListener() {
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {

                // After a drag the id-0 entry may have moved, so it is removed and put back at
                // index 3 (or the end of a shorter list), keeping that slot fixed whatever the user drags.
                val find = functionMores.indexOfFirst { it.id == 0 }
                // If no id-0 entry is found, nothing is removed, yet a placeholder is still
                // inserted.
                if (find != -1) functionMores.removeAt(find)
                functionMores.add(minOf(3, functionMores.size), DbFunctionMore(0, "更多", "", 0, false))

                // A full refresh is used because the placeholder can jump across many positions at
                // once.
                adapter?.notifyDataSetChanged()
            }
        }
        adapter?.apply {
            enableDragItem(helper, R.id.rl_item, true)
            setOnItemDragListener(listener)
        }

    }

    interface Callback2 {
        fun onConfirm(list: List<DbFunctionMore>)
    }


}
