/*
 * Shows the order's gifted lines in a RecyclerView and lets the user mark how much of each to take
 * out of gift status, either per row through a number dialog or for all rows with the check-all
 * toggle. The list and the marking rules come from AddOrderGiftViewModelKt, obtained through
 * getViewModelsOfParent. The fragment only writes tempPresentItemQty on the shared beans and
 * refreshes rows, while the adapter reports back whether every row is checked.
 */
package cn.com.pelribex.cy7.activity.addorder.gift

import android.arch.lifecycle.Observer
import android.databinding.ViewDataBinding
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.getViewModelsOfParent
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.FragmentAddOrderHasGiftBinding
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.views.InputDialog

class AddOrderHasGiftFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {


    /**
     * There is no view model of its own: createEmptyViewModel returns null, and the data comes
     * from the parent's view model in initView.
     */
    override fun createViewModel(): BaseViewModel? {
        return createEmptyViewModel()
    }

    override fun initView() {


        val giftAdapter = AddOrderGiftAdapterKt(mutableListOf<ShopCardBean>()).apply {
            setListener(object : OnCheckAllListener {
                override fun onCheckAllChanged(isAllChecked: Boolean) {
                    // Keeps the check-all icon in step with the state the adapter reports.
                    binding.ivCheckAll.isSelected = isAllChecked
                }
            })
        }
        giftAdapter.setOnItemChildClickListener { _, _, position ->
            val inputDialog = InputDialog().apply {

                allowExtraDecimal = true
                title = "请输入品项数量"
                // The dialog starts from the row's full qty.
                val element = giftAdapter.getItem(position)!!
                defaultValue = element.qty.toString()
                inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                callback = object : InputDialog.InputCallback {
                    override fun onConfirm(str: String?) {
                        // Text that BigDecimalUtils.isFloat rejects is ignored without a message;
                        // a value above qty is refused, for example 4 for a row of qty 3, and in
                        // both other cases the row is redrawn.
                        if (BigDecimalUtils.isFloat(str)) {
                            if (str!!.toDouble() > element.qty) {
                                showMessage("不允许超过菜品数量")
                            } else {
                                element.tempPresentItemQty = str.toDouble()
                            }
                            giftAdapter.notifyItemChanged(position)
                        }
                    }

                }
            }
            inputDialog.show(
                childFragmentManager,
                "InputDialog"
            )
        }

        binding.rvItems.apply {
            adapter = giftAdapter
            // With no item animator, notifyItemChanged redraws a row without a change animation.
            itemAnimator = null
        }
        val giftViewModel = getViewModelsOfParent<AddOrderGiftViewModelKt>()
        // The adapter is refilled each time the view model posts the gifted list, with this
        // fragment as the lifecycle owner.
        giftViewModel.presentItems.observe(this, Observer<List<ShopCardBean>> {
            giftAdapter.setNewData(it)
        })

        binding.ivCheckAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Flips the icon first, then marks every eligible row's full qty or clears all
                // marks; notifyDataSetChanged is needed because the view model changes the beans
                // in place without posting a new list.
                binding.ivCheckAll.isSelected = !binding.ivCheckAll.isSelected
                //赠送的
                val isChecked = binding.ivCheckAll.isSelected
                giftViewModel.setPresentItemsTempQty(isChecked)
                giftAdapter.notifyDataSetChanged()

            }
        })


    }


    /**
     * Valid only after createBinding has set mBinding; the cast fails if mBinding holds another
     * binding type.
     */
    private val binding: FragmentAddOrderHasGiftBinding
        get() = mBinding as FragmentAddOrderHasGiftBinding

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding? {
        return inflateBinding(inflater)
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentAddOrderHasGiftBinding {
        return FragmentAddOrderHasGiftBinding.inflate(inflater)
    }


    protected fun createEmptyViewModel(): EmptyViewModel? {
        return null
    }
}
