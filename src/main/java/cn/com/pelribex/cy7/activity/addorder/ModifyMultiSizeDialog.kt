/*
 * Dialog that lets the user change the size of a cart item. obtainViewModel reads the ShopCardBean
 * from the arguments and builds a ModifyMultiSizeViewModel keyed by its item and size ids.
 * initView wires the size list, then loadSizes fills it and preselects the current size through
 * LiveData. Confirm checks the chosen size and passes it to the SizeSelectListener before closing.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.addorder.factory.ModifyMultiSizeViewModelFactory
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.MultiSizeBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.DialogModifyMultiSizeBinding
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

class ModifyMultiSizeDialog : BaseBindingDialogFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Assigned only in obtainViewModel, so initView depends on createViewModel having run first,
     * or this lateinit read throws.
     */
    lateinit var item: ShopCardBean
    private var listener: SizeSelectListener? = null

    interface SizeSelectListener {
        fun onSizeSelected(i: MultiSizeBean)
    }

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    override fun initView() {
        val qty = item.qty
        // Starts empty; rows arrive through the sizeList observer below.
        val adapter = MultiSizeAdapter(context, ArrayList())
        val dialogBinding = binding!! as DialogModifyMultiSizeBinding
        dialogBinding.viewModel = viewModel as ModifyMultiSizeViewModel
        dialogBinding.rlItem.adapter = adapter
        adapter.setOnItemClickListener(object : ItemClickListener<MultiSizeBean> {
            // Here item is the tapped size, shadowing the dialog's ShopCardBean field; a sold-out
            // size leaves the selection and the shown price unchanged.
            override fun onItemClick(holder: BaseViewHolder2, item: MultiSizeBean, position: Int) {
                if (item.selloutFlg != 1) {
                    adapter.setSelectedPosition(position)
                    dialogBinding.unitPrice.setText("￥" + formatNumberTwoDecimals(item.stdPrice))
                }
            }
        })
        dialogBinding.confirmButton.setOnClickListener(View.OnClickListener {
            // Nothing happens until selectedPosition points into the loaded list, set either by a
            // tap or by the view model's match on the current size.
            val bean = adapter.data.getOrNull(adapter.selectedPosition) ?: return@OnClickListener
            if (bean.selloutFlg == 1) {
                showToast("该规格已经沽清")
                return@OnClickListener
            }
            // A limitQty of -1.0 means no limit, and the config switch skips the check entirely;
            // otherwise a qty of 3 against a limit of 2 is refused, while a qty of 2 passes.
            if (bean.limitQty != -1.0 && !ConfigStore.allowAddOrderWhenLimitZeroEnabled()) {
                if (qty > bean.limitQty) {
                    showToast("超出限量数")
                    return@OnClickListener
                }
            }
            // With no listener set, the dialog still closes without reporting the choice.
            if (listener != null) listener!!.onSizeSelected(bean)
            dismiss()
        })
        dialogBinding.cancelButton.setOnClickListener(View.OnClickListener { dismiss() })
        binding!!.executePendingBindings()

        (viewModel as ModifyMultiSizeViewModel).selectedPosition.observe(this, Observer({ integer -> adapter.setSelectedPosition(integer!!) }))
        (viewModel as ModifyMultiSizeViewModel).sizeList.observe(this, Observer<List<MultiSizeBean>> { adapter.setData(it) })
        (viewModel as ModifyMultiSizeViewModel).loadSizes(arguments!!.getLong(SettleArgKeys.pointIdKey, -1))
    }

    protected fun inflateBinding(inflater: LayoutInflater): DialogModifyMultiSizeBinding {
        return DialogModifyMultiSizeBinding.inflate(inflater)
    }

    fun setListener(mListener: SizeSelectListener) {
        this.listener = mListener
    }

    protected fun obtainViewModel(): ModifyMultiSizeViewModel {
        item = arguments?.getParcelable<ShopCardBean>(SettleArgKeys.dataKey)!!
        return ViewModelProviders.of(this, ModifyMultiSizeViewModelFactory(item.id, item.sizeId)).get(ModifyMultiSizeViewModel::class.java)
    }

    companion object
}
