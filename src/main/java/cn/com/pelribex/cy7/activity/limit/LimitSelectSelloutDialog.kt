/*
 * Opens from a SelloutLimitBean passed through its arguments and offers three limit scopes. Each
 * choice writes a type code of "2", "1" or "0" onto one ItemLimit built from the bean. The dialog
 * then hands that ItemLimit to the listener and dismisses itself. Which listener method runs
 * depends only on whether the bean's restQuantity is exactly zero. Create it through newInstance
 * so the bean argument exists, and call setSelectListener before the user can tap.
 */
package cn.com.pelribex.cy7.activity.limit

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.DialogLimitSelectSelloutBinding
import cn.com.pelribex.cy7.http.bean.ItemLimit

class LimitSelectSelloutDialog : BaseBindingDialogFragment<ViewDataBinding, BaseViewModel>() {
    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflate(inflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return createEmptyViewModel()
    }
    override fun initView() {
        val binding = binding as DialogLimitSelectSelloutBinding
        binding.ivBack.setOnClickListener {
            dismiss()
        }
        // Requires the bean stored under itemKey by newInstance. The cast is to a non-null type,
        // so a missing argument throws here.
        val item = arguments?.getSerializable(itemKey) as SelloutLimitBean
        binding.tvName.text = item.name
        // Numeric IDs become strings, for example id 15 becomes "15". The type starts as "2".
        // limitQuantity, converted to Double, fills both quantity arguments.
        val itemLimit = ItemLimit(item.id.toString(),item.sizeId.toString(), "2",item.isAutoRestore,item.limitQuantity.toDouble(),item.limitQuantity.toDouble(),item.name)
        itemLimit.sizeName = item.sizeName
        // The bean's numeric package flag maps any non-zero value to true and only 0 to false.
        itemLimit.isPackage = item.isPackage!=0
        binding.llToday.setOnClickListener {
            itemLimit.type="2"
            // The comparison is exact, so a remaining quantity of 0.5 goes to onSelectWithStock.
            // With no listener set, the tap only dismisses.
            if (item.restQuantity == 0.0) {
                listener?.onSelectSoldOut(itemLimit)
            } else {
                listener?.onSelectWithStock(itemLimit)
            }
            dismiss()
        }
        binding.llCurrentMarket.setOnClickListener {
            itemLimit.type = "1"
            if (item.restQuantity == 0.0) {
                listener?.onSelectSoldOut(itemLimit)
            } else {
                listener?.onSelectWithStock(itemLimit)
            }
            dismiss()
        }
        binding.llUnspecified.setOnClickListener {
            itemLimit.type = "0"
            if (item.restQuantity == 0.0) {
                listener?.onSelectSoldOut(itemLimit)
            } else {
                listener?.onSelectWithStock(itemLimit)
            }
            dismiss()
        }
        binding!!.executePendingBindings()
    }

    protected fun createEmptyViewModel(): EmptyViewModel? {
        return null
    }

    protected fun inflate(inflater: LayoutInflater?): DialogLimitSelectSelloutBinding {
        return DialogLimitSelectSelloutBinding.inflate(inflater!!)
    }

    /**
     * Callers receive the same ItemLimit either way. The method chosen signals whether stock is
     * left.
     */
    interface SelectListener {
        fun onSelectSoldOut(item: ItemLimit);
        fun onSelectWithStock(item: ItemLimit);
    }
    companion object {
        /**
         * Kept private and read through getItemKey, so newInstance and initView use the same key.
         */
        private var itemKey: String = "item"
        fun getItemKey(): String {
            return itemKey
        }
        fun newInstance(item: SelloutLimitBean): LimitSelectSelloutDialog? {
            val args = Bundle()
            args.putSerializable(getItemKey(), item)
            val fragment = LimitSelectSelloutDialog()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Set only through setSelectListener because of the private setter. It is a plain field and
     * not part of the fragment arguments.
     */
    var listener: SelectListener? = null
        private set

    fun setSelectListener(listener: SelectListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
