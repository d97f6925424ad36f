/*
 * Lets the user pick one of three urgent types for a SelloutLimitBean or a bulk change,
 * highlighting the bean's current type. newInstance stores the bean and bulk flag in arguments;
 * initView reads them, builds one ItemUrgent from the bean's id, name, size id and size name, and
 * hands that same object to three click listeners. Each listener sets urgentType to 0, 1 or 2,
 * reports the item to listener if one was set through setOnUrgentSelectedListener, then dismisses
 * the dialog.
 */
package cn.com.pelribex.cy7.activity.urgent

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.DialogSelectUrgentBinding
import cn.com.pelribex.cy7.http.bean.ItemUrgent

class SelectUrgentDialog : BaseBindingDialogFragment<ViewDataBinding, BaseViewModel>() {
    companion object {
        private const val ARG_ITEM = "item"
        private const val ARG_BULK_URGENT = "bulkUrgent"

        /**
         * Writes the keys that initView reads. Create the dialog only through this method.
         */
        fun newInstance(item: SelloutLimitBean, isBulk: Boolean): SelectUrgentDialog {
            val args = Bundle().apply {
                putSerializable(ARG_ITEM, item)
                putBoolean(ARG_BULK_URGENT, isBulk)
            }

            val fragment = SelectUrgentDialog()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Stays null unless setOnUrgentSelectedListener is called; the click listeners then just
     * dismiss without reporting anything.
     */
    var listener: OnUrgentSelectedListener? = null
        private set


    override fun createBinding(inflater: LayoutInflater): ViewDataBinding = inflateBinding(inflater)

    override fun createViewModel(): BaseViewModel? = provideViewModel()

    override fun initView() {
        val bd = binding as DialogSelectUrgentBinding
        bd.backImage.setOnClickListener { dismiss() }
        // The cast fails when the argument is missing, so the dialog needs newInstance's
        // arguments; even in bulk mode the bean supplies the ids and the starting selection.
        val data = arguments?.getSerializable(ARG_ITEM) as SelloutLimitBean
        val isBulk = arguments!!.getBoolean(ARG_BULK_URGENT, false)
        if (isBulk) {
            bd.nameTextView.text = "批量设置"
        } else {
            bd.nameTextView.text = data.name
        }
        // Any urgentType other than 0, 1 or 2 leaves no row selected.
        when (data.urgentType) {
            0 -> {
                bd.llUnspecified.isSelected = true
            }
            1 -> {
                bd.llCurrentMarket.isSelected = true
            }
            2 -> {
                bd.llToday.isSelected = true
            }
        }

        // id and sizeId are converted to strings for ItemUrgent; all three listeners mutate this
        // single instance.
        val item = ItemUrgent(data.id.toString(), data.name, data.sizeId.toString()).apply {
            itemSizeName = data.sizeName
        }

        bd.llToday.setOnClickListener(TodayClickListener(item, this))
        bd.llCurrentMarket.setOnClickListener(CurrentMarketClickListener(item, this))
        bd.llUnspecified.setOnClickListener(UnspecifiedClickListener(item, this))
        binding.executePendingBindings()

    }

    protected fun provideViewModel(): EmptyViewModel? {
        return null
    }

    protected fun inflateBinding(inflater: LayoutInflater?): DialogSelectUrgentBinding {
        return DialogSelectUrgentBinding.inflate(inflater!!)
    }

    fun setOnUrgentSelectedListener(listener: OnUrgentSelectedListener) {
        this.listener = listener
    }

    interface OnUrgentSelectedListener {
        fun onSelected(item: ItemUrgent)
    }
}
