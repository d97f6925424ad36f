/*
 * Shows the order items that can be given as gifts. The user sets a gift quantity for each row in
 * an input dialog, or toggles every row at once with the header check icon. Row data comes from an
 * AddOrderGiftViewModelKt scoped to the parent fragment, and each emitted list replaces the
 * adapter's data. The adapter reports the check-all state through OnCheckAllListener to keep the
 * header icon in sync. Tapping the header writes the new state into the view model and then
 * redraws every row.
 */
package cn.com.pelribex.cy7.activity.addorder.gift

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.text.InputType
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.FragmentAddOrderHasNotGiftBinding
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.views.InputDialog

class AddOrderHasNotGiftFragment : BaseBindingFragment<FragmentAddOrderHasNotGiftBinding, EmptyViewModel>() {

    /**
     * Returns null, so this fragment has no view model of its own; its data comes from the
     * parent's view model below.
     */
    override fun createViewModel(): EmptyViewModel? = null

    override fun createBinding(inflater: LayoutInflater): FragmentAddOrderHasNotGiftBinding {
        return FragmentAddOrderHasNotGiftBinding.inflate(inflater)
    }

    override fun initView() {
        val adapter = AddOrderGiftAdapterKt(mutableListOf())

        //全选回调
        adapter.setListener(object : OnCheckAllListener {
            override fun onCheckAllChanged(isCheckAll: Boolean) {
                mBinding.ivCheckAll.isSelected = isCheckAll
            }

        })

        adapter.setOnItemChildClickListener { _, _, position ->
            val inputDialog = InputDialog().apply {
                setAllowExtraDecimal(true)
                setTitle("请输入品项数量")
                val item = adapter.getItem(position)
                setDefaultValue(item!!.qty.toString())
                setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                setCallback(InputDialog.InputCallback { data ->
                    if (BigDecimalUtils.isFloat(data)) {
                        // Only numeric input reaches this point. A value above the item's qty is
                        // rejected with a toast and tempPresentItemQty is left as it was: with qty
                        // 2, an input of 3 is refused while 2 or 1.5 is stored.
                        if (data.toDouble() > item.qty)
                            this@AddOrderHasNotGiftFragment.showToast("不允许超过菜品数量")
                        else
                            item.tempPresentItemQty = data.toDouble()

                        adapter.notifyItemChanged(position)
                    }
                })
            }
            inputDialog.show(childFragmentManager, "InputDialog")
        }

        mBinding.let {
            it.rvItems.run {
                this.adapter = adapter
                itemAnimator = null
            }

            //观察items的数据
            val vm = ViewModelProviders.of(parentFragment!!).get(AddOrderGiftViewModelKt::class.java)
            vm.items.observe(this, Observer<List<ShopCardBean>> { items -> adapter.setNewData(items) })

            it.ivCheckAll.setOnClickListener {
                // The icon is flipped first so that its new selected state is what
                // setNormalItemsTempQty receives; a full redraw follows because any row may have
                // changed.
                mBinding.ivCheckAll.isSelected = !mBinding.ivCheckAll.isSelected
                vm.setNormalItemsTempQty(mBinding.ivCheckAll.isSelected)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
