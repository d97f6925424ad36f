/*
 * Shows the view model's presentItems as selectable rows where the user can edit how much of each
 * item to refund. Rows come from a GiftViewModel scoped to the activity, and GiftItemsObserver
 * pushes them into OrderOperAdapter. Tapping a row's count opens InputDialog, and a confirmed
 * amount is written to that item's quantity or auxQuantity unless it exceeds the item's total. The
 * check-all icon and the adapter keep each other in step: the adapter reports when every row or no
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
import cn.com.pelribex.cy7.databinding.FragmentAddOrderHasGiftBinding
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.views.InputDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class HasGiftFragment : BaseBindingFragment<FragmentAddOrderHasGiftBinding, EmptyViewModel>() {

    override fun createBinding(inflater: LayoutInflater): FragmentAddOrderHasGiftBinding =
        FragmentAddOrderHasGiftBinding.inflate(inflater)

    /**
     * No fragment-level view model is built; all list state lives in the activity's GiftViewModel,
     * fetched in initView.
     */
    override fun createViewModel(): EmptyViewModel? {
        return null
    }

    override fun initView() {
        // Starts empty; GiftItemsObserver swaps in the real rows once presentItems emits.
        val adapter = OrderOperAdapter(emptyList())
        // Keeps the check-all icon in step when row taps leave every row selected or none.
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
                        // The callback below captures this item object and changes it in place
                        // when the user confirms.
                        val data = adapter.getItem(position) as RefundItem<*>
                        fragment.setDefaultValue(data.total.toString())
                        // The decimal flag allows fractional counts here, unlike the auxiliary
                        // unit field below.
                        fragment.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        fragment.setCallback(object : InputDialog.InputCallback{
                            override fun onConfirm(str: String) {
                                // Text that fails isFloat is ignored, and the row is not redrawn.
                                if (BigDecimalUtils.isFloat(str)){
                                    // Example: with total 3, input 5 shows the toast and keeps the
                                    // old quantity, while input 2.5 sets quantity to 2.5. The row
                                    // is redrawn either way.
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
        // Scoped to the activity, so every fragment of that activity shares one GiftViewModel
        // instance. The null factory falls back to the default one.
        val model = ViewModelProviders.of(requireActivity(), null).get(GiftViewModel::class.java)
        // The observer is tied to this fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        model.presentItems.observe(this, GiftItemsObserver(adapter))
        mBinding.ivCheckAll.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // The icon state is flipped first, so the view model receives the new value.
                mBinding.ivCheckAll.isSelected =
                    !mBinding.ivCheckAll.isSelected
                model.setPresentItemsSelected(mBinding.ivCheckAll.isSelected)
                // A full refresh makes every row show the selection the view model was given.
                adapter.notifyDataSetChanged()
            }
        })
    }

}
