/*
 * Shows the view model's normalItems as selectable rows where the user can edit how much of each
 * item to refund. Rows come from a GiftViewModel scoped to the activity, and NotGiftItemsObserver
 * pushes them into OrderOperAdapter. Tapping a row's count opens InputDialog, and a confirmed
 * amount is stored in that item's quantity or auxQuantity only when it does not exceed the item's
 * total. The check-all icon and the adapter stay in step: the adapter reports when every row or no
 * row is selected, and tapping the icon tells the view model to select or clear all items.
 */
package cn.com.pelribex.cy7.activity.orderoper.refund

import android.arch.lifecycle.ViewModelProviders
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.orderoper.CheckStateListener
import cn.com.pelribex.cy7.activity.orderoper.OrderOperAdapter
import cn.com.pelribex.cy7.activity.orderoper.RefundItem
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentAddOrderHasNotGiftBinding
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.views.InputDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class HasNotGiftFragment : BaseBindingFragment<FragmentAddOrderHasNotGiftBinding, EmptyViewModel>() {

    override fun createBinding(inflater: LayoutInflater): FragmentAddOrderHasNotGiftBinding =
        FragmentAddOrderHasNotGiftBinding.inflate(inflater)

    /**
     * No fragment-level view model is built; the rows and their selection live in the activity's
     * GiftViewModel, fetched in initView.
     */
    override fun createViewModel(): EmptyViewModel? {
        return null
    }

    override fun initView() {
        // Starts with no rows; NotGiftItemsObserver replaces them when normalItems emits.
        val adapter = OrderOperAdapter(emptyList())
        // Updates the check-all icon whenever row taps leave every row selected or none.
        adapter.setSelectAllListener(object : CheckStateListener{
            override fun onSelectAll() {
                mBinding.ivCheckAll.isSelected = true
            }

            override fun onDeselectAll() {
                mBinding.ivCheckAll.isSelected = false
            }

        })
        adapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.tv_num ->{
                        val fragment = InputDialog()
                        fragment.setTitle("请输入品项数量")
                        // The confirm callback captures this item object and changes it in place
                        // later.
                        val data = adapter.getItem(position) as RefundItem<*>
                        fragment.setDefaultValue(data.total.toString())
                        // The decimal flag permits fractional amounts, unlike the auxiliary unit
                        // field below.
                        fragment.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        fragment.setCallback(object : InputDialog.InputCallback{
                            override fun onConfirm(str: String) {
                                // Text that fails isFloat is dropped, and the row is not redrawn.
                                if (BigDecimalUtils.isFloat(str)){
                                    // Example: with total 4, input 6 shows the toast and leaves
                                    // the quantity as it was, while input 1.5 stores 1.5. The row
                                    // is redrawn in both cases.
                                    if (str.toDouble() > data.total){
                                        showToast("不允许超过菜品数量")
                                    }else{
                                        data.quantity=str.toDouble()
                                    }
                                    adapter.notifyItemChanged(position)
                                }
                            }
                        })
                        fragment.show(childFragmentManager,"InputDialog")
                    }
                    R.id.tv_num2 ->{
                        val fragment = InputDialog()
                        fragment.setTitle("请输入辅助单位数量")
                        val data = adapter.getItem(position) as RefundItem<*>
                        fragment.setDefaultValue(data.auxTotal.toString())
                        fragment.setInputType(InputType.TYPE_CLASS_NUMBER)
                        fragment.setCallback(object : InputDialog.InputCallback{
                            override fun onConfirm(str: String) {
                                if (BigDecimalUtils.isFloat(str)){
                                    if (str.toDouble() > data.auxTotal){
                                        showToast("不允许超过菜品数量")
                                    }else{
                                        data.auxQuantity=str.toDouble()
                                    }
                                    adapter.notifyItemChanged(position)
                                }
                            }

                        })
                        fragment.show(childFragmentManager,"InputDialog")
                    }
                }
            }
        }
        mBinding.rvItems.let {
            it.adapter=adapter
            // With no animator, notifyItemChanged redraws the edited row without the default
            // change animation.
            it.itemAnimator=null
        }
        // Scoped to the activity, so this fragment shares one GiftViewModel instance with the
        // other fragments of that activity. The null factory means the default factory is used.
        val model = ViewModelProviders.of(requireActivity(), null).get(GiftViewModel::class.java)
        // The observer follows this fragment's lifecycle, so no updates arrive after the fragment
        // is destroyed.
        model.normalItems.observe(this, NotGiftItemsObserver(adapter))
        mBinding.ivCheckAll.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // The icon is toggled before the call below, so the view model gets the new state.
                mBinding.ivCheckAll.isSelected =
                    !mBinding.ivCheckAll.isSelected
                model.setNormalItemsSelected(mBinding.ivCheckAll.isSelected)
                // A full refresh redraws every row after the view model is told the new selection.
                adapter.notifyDataSetChanged()
            }
        })
    }

}
