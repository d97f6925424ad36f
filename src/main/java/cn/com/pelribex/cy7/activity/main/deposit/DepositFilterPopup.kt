/*
 * Shows a filter panel for deposits and reports the chosen filters to a listener. Setup fills
 * three single-choice lists (shifts loaded from the database with an "全部" entry in front, two
 * fixed states, five labels) and two date fields that open a date picker. Every list starts at
 * index 0 and both dates start at today. Reset returns to those defaults. Commit turns the
 * selected positions and the date texts into one onConfirm call, then dismisses the panel.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BasePopupWindow
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.model.db.tables.DbShift
import cn.com.pelribex.cy7.utils.DensityUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.BasePickerView
import java.text.SimpleDateFormat
import java.util.Date

class DepositFilterPopup(context: Context) : BasePopupWindow(context) {

    lateinit var tvStartTime: TextView
    lateinit var tvEndTime: TextView
    lateinit var btnReaset: Button
    lateinit var rvShift: RecyclerView
    lateinit var rvState: RecyclerView
    lateinit var rvLable: RecyclerView

    lateinit var depositShiftAdapter: DepositShiftAdapter
    lateinit var depositLableAdapter: DepositStringAdapter
    lateinit var depositStateAdapter: DepositSimpleStringAdapter

    interface OnFilterConfirmListener {
        fun onConfirm(shiftId: Long?, state: Int, type: String, startTime: String, endTime: String)
    }

    /**
     * Set only through setListener; while it is null, commit only dismisses the panel.
     */
    var confirmListener: OnFilterConfirmListener? = null
        private set

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_deposit, null, false)!!
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // A fixed 400dp height, converted to pixels for the current screen density.
        height = DensityUtils.dpToPx(400)
        // Focusable so that the popup receives touches and input while it is shown.
        isFocusable = true
        isOutsideTouchable = false

        btnReaset = view.findViewById<Button>(R.id.btn_reaset)!!

        initShiftList(view)
        initStateList(view)
        initTimeViews(view)
        initLabelList(view)

        // Restores the defaults set during init: position 0 in every list and today's date in both
        // fields.
        btnReaset.setOnClickListener {
            depositShiftAdapter.setSelectedPosition(0)
            depositStateAdapter.setSelectedPosition(0)
            depositLableAdapter.setSelectedPosition(0)
            tvStartTime.text = formatDate(Date())
            tvEndTime.text = formatDate(Date())
        }

        view.findViewById<View>(R.id.btn_commit)!!.setOnClickListener {
            // Shifts are queried again, and the adapter's position indexes this new list. Its
            // order must match the list given to the adapter at init, or the wrong shift id is
            // sent.
            val shifts = queryShifts()
            // Position 0 is the "全部" placeholder built in queryShifts, whose id is never assigned
            // here. Position 2 is the second row returned by queryAll.
            val shift = shifts[depositShiftAdapter.getSelectedPosition()]
            // State is sent as a raw index (0 for "正常", 1 for "完成"). Label is sent as its index in
            // text form, so "部分退" at position 1 is sent as "1".
            confirmListener?.onConfirm(
                shift.id, depositStateAdapter.getSelectedPosition(),
                depositLableAdapter.getSelectedPosition().toString(),
                tvStartTime.text.toString(),
                tvEndTime.text.toString()
            )
            dismiss()
        }
    }

    /**
     * 班别列表
     */
    private fun initShiftList(view: View) {
        rvShift = view.findViewById<RecyclerView>(R.id.rv_shift)!!
        depositShiftAdapter = DepositShiftAdapter(context, mutableListOf())
        depositShiftAdapter.setOnItemClickListener(object : ItemClickListener<DbShift> {
            override fun onItemClick(holder: BaseViewHolder2, item: DbShift, position: Int) {
                depositShiftAdapter.setSelectedPosition(position)
            }
        })
        // Selection is set before the data arrives, so position 0 is marked as soon as the rows
        // appear.
        depositShiftAdapter.setSelectedPosition(0)
        rvShift.adapter = depositShiftAdapter
        depositShiftAdapter.setData(queryShifts())
    }

    /**
     * 状态列表
     */
    private fun initStateList(view: View) {
        rvState = view.findViewById<RecyclerView>(R.id.rv_state)!!
        depositStateAdapter = DepositSimpleStringAdapter(context, mutableListOf())
        depositStateAdapter.setOnItemClickListener(object : ItemClickListener<String> {
            override fun onItemClick(holder: BaseViewHolder2, item: String, position: Int) {
                depositStateAdapter.setSelectedPosition(position)
            }
        })
        depositStateAdapter.setSelectedPosition(0)
        rvState.adapter = depositStateAdapter
        depositStateAdapter.setData(getStateItems())
    }

    /**
     * 标签列表
     */
    private fun initLabelList(view: View) {
        rvLable = view.findViewById<RecyclerView>(R.id.rv_lable)!!
        depositLableAdapter = DepositStringAdapter(context, mutableListOf())
        depositLableAdapter.setOnItemClickListener(object : ItemClickListener<String> {
            override fun onItemClick(holder: BaseViewHolder2, item: String, position: Int) {
                depositLableAdapter.setSelectedPosition(position)
            }
        })
        depositLableAdapter.setSelectedPosition(0)
        rvLable.adapter = depositLableAdapter
        depositLableAdapter.setData(getLabelItems())
    }

    /**
     * Prepends an unsaved DbShift named "全部", so adapter position n matches list[n]. This relies
     * on queryAll returning a list that can be changed.
     */
    private fun queryShifts(): MutableList<DbShift> {
        val database = MyApplication.getInstance().database
        val list = database.shiftDao().queryAll()
        val s = DbShift()
        s.name = "全部"
        list.add(0, s)
        return list
    }

    /**
     * Unlike the shift and label lists, this list has no "全部" entry, so both the default and reset
     * select "正常".
     */
    private fun getStateItems(): MutableList<String> {
        val list = mutableListOf<String>()
        list.add("正常")
        list.add("完成")
        return list
    }

    /**
     * Positions 0 to 4. The commit handler sends the position, not the text.
     */
    private fun getLabelItems(): MutableList<String> {
        val list = mutableListOf<String>()
        list.add("全部")
        list.add("部分退")
        list.add("部分用")
        list.add("全退")
        list.add("全用")
        return list
    }

    fun setListener(mListener: OnFilterConfirmListener) {
        this.confirmListener = mListener
    }


    private fun initTimeViews(view: View) {
        tvStartTime = view.findViewById<TextView>(R.id.tv_start_time)!!
        tvEndTime = view.findViewById<TextView>(R.id.tv_end_time)!!

        // Both fields start at today's date in the yyyy-MM-dd form produced by formatDate.
        tvStartTime.text = formatDate(Date())
        tvEndTime.text = formatDate(Date())

        tvStartTime.setOnClickListener { showTimePicker(tvStartTime) }
        tvEndTime.setOnClickListener { showTimePicker(tvEndTime) }
    }

    /**
     * Only passes the listener to the base class and adds no behaviour of its own.
     */
    override fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        super.setOnDismissListener(onDismissListener)
    }

    /**
     * The type array shows only year, month and day, and the wheels wrap around. The chosen date
     * is written into the tapped field. The change listener and cancel listener do nothing.
     */
    private fun showTimePicker(timeView: TextView) {
        val pickerView = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, view: View?) {
                timeView.text = formatDate(date)
            }
        }).setTimeSelectChangeListener(object : OnTimeSelectChangeListener {
            override fun onTimeSelectChanged(date: Date) {
            }
        }).setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(true)
            .addOnCancelClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                }
            })
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2f)
            .isCyclic(true)
            .build()

        adjustPickerWindow(pickerView)
        pickerView.show()
    }

    /**
     * Builds a new formatter on each call, using the default time zone: a four-digit year, a
     * two-digit month and a two-digit day joined by hyphens.
     */
    private fun formatDate(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    private fun adjustPickerWindow(pickerView: BasePickerView) {
        // Returns early if the picker has no dialog. When a dialog exists, the container is given
        // full width and anchored at the bottom, and the window slides in over a 0.3 dim.
        val dialog = pickerView.dialog ?: return
        val containerParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        containerParams.leftMargin = 0
        containerParams.rightMargin = 0
        pickerView.dialogContainerLayout.layoutParams = containerParams

        dialog.window?.apply {
            setWindowAnimations(R.style.picker_view_slide_anim)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.3f)
        }
    }


}
