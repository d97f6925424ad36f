/*
 * Shows a small dialog for one SelloutLimitBean, builds an ItemSellout from it and reports that
 * item to a registered listener when one of three buttons is pressed, then dismisses itself.
 * Create it through newInstance, which stores the bean in the fragment arguments under
 * getItemKey(), because initView reads it back from there. Call setListener before the user can
 * press a button, or the choice is dropped.
 */
package cn.com.pelribex.cy7.activity.sellout

import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.DialogSelectSelloutBinding
import cn.com.pelribex.cy7.http.bean.ItemSellout

class SelectSelloutDialog : BaseBindingDialogFragment<DialogSelectSelloutBinding, EmptyViewModel>() {

    /**
     * Null until setListener is called; while null, the buttons only dismiss the dialog.
     */
    private var listener: OnItemSelectListener? = null

    companion object {

        fun getItemKey(): String {
            return itemKey
        }

        private val itemKey = "item"

        /**
         * 实例化对象
         */
        fun newInstance(item: SelloutLimitBean): SelectSelloutDialog {
            val args = Bundle()
            args.putSerializable(getItemKey(), item)
            val fragment = SelectSelloutDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 没用到 dialog 的 viewModel
     */
    override fun createBinding(inflater: LayoutInflater?): DialogSelectSelloutBinding {
        return DialogSelectSelloutBinding.inflate(inflater!!)
    }

    override fun createViewModel(): EmptyViewModel? {
        // No view model is created, so this dialog must not rely on one.
        return null
    }

    /**
     * 设置监听
     */
    fun setListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    override fun initView() {
        binding.run {
            this as DialogSelectSelloutBinding
            // Tapping the root area dismisses without notifying the listener, so the caller gets
            // no item in that case.
            root1.setOnClickListener { dismiss() }
            // Requires arguments set by newInstance; with no arguments the cast of null to the
            // non-null type throws.
            val bean = arguments?.getSerializable(getItemKey()) as SelloutLimitBean
            tvProductName.text = bean.name
            // One ItemSellout is built here and shared by all three click handlers; each sets its
            // own type on this same instance before handing it over.
            var item = ItemSellout(bean.id.toString(), bean.sizeId.toString(), -1, bean.name)
            item.itemSizeName = bean.sizeName
            confirmBtn.setOnClickListener {
                // Type codes passed to the listener: confirm 2, cancel 1, back 0.
                item.type = 2
                listener?.onItemSelected(item)
                dismiss()
            }
            cancelBtn.setOnClickListener {
                item.type = 1
                listener?.onItemSelected(item)
                dismiss()
            }
            backBtn.setOnClickListener {
                item.type = 0
                listener?.onItemSelected(item)
                dismiss()
            }

            executePendingBindings()
        }
    }

    interface OnItemSelectListener {
        fun onItemSelected(item: ItemSellout)
    }
}
