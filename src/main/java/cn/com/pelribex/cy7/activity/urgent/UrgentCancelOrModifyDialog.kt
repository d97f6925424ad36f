/*
 * Shows a sellout-limit item's name and offers close, modify and cancel buttons. Factory stores
 * the bean in the arguments under argKey. initView reads it back and builds one ItemUrgent from
 * its id, name, sizeId and size name. Modify hands that item to the ActionListener with urgentType
 * 2, and cancel hands it over with urgentType 1; both buttons then dismiss. setListener must be
 * called before a tap for any callback to run.
 */
package cn.com.pelribex.cy7.activity.urgent

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.DialogUrgentCancelModifyBinding
import cn.com.pelribex.cy7.http.bean.ItemUrgent

class UrgentCancelOrModifyDialog : BaseBindingDialogFragment<ViewDataBinding, BaseViewModel>() {

    private var listener: ActionListener? = null

    override fun createViewModel(): BaseViewModel? = createEmptyViewModel()

    /**
     * Always null, so the dialog has no view model of its own.
     */
    protected fun createEmptyViewModel(): EmptyViewModel? = null

    protected fun inflateLayout(inflater: LayoutInflater?): DialogUrgentCancelModifyBinding {
        return DialogUrgentCancelModifyBinding.inflate(inflater!!)
    }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    /**
     * Returns the listener. It can be null if setListener was never called, in which case button
     * taps just dismiss.
     */
    fun getListener(): ActionListener? = listener

    override fun initView() {
        val dataBinding = binding as DialogUrgentCancelModifyBinding
        dataBinding.btnClose.setOnClickListener {
            dismiss()
        }
        // Requires arguments created by Factory.newInstance; a missing bean makes this cast throw.
        val bean = arguments?.getSerializable(argKey) as SelloutLimitBean
        dataBinding.tvName.text = bean.name
        // id and sizeId are converted to strings because ItemUrgent takes them in that form.
        val item = ItemUrgent(bean.id.toString(), bean.name, bean.sizeId.toString())
        item.itemSizeName = bean.sizeName
        dataBinding.btnModify.setOnClickListener {
            item.urgentType = 2
            getListener()?.onModify(item)
            dismiss()
        }
        dataBinding.btnCancel.setOnClickListener {
            item.urgentType = 1
            getListener()?.onCancel(item)
            dismiss()
        }
        dataBinding.executePendingBindings()
    }

    override fun createBinding(inflater: LayoutInflater?): ViewDataBinding {
        return inflateLayout(inflater)
    }

    interface ActionListener {

        fun onModify(item: ItemUrgent)

        fun onCancel(item: ItemUrgent)
    }

    class Factory {

        fun newInstance(item: SelloutLimitBean): UrgentCancelOrModifyDialog {
            val bundle = Bundle()
            bundle.putSerializable(argKey, item)
            val dialog = UrgentCancelOrModifyDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    companion object {
        val FACTORY = Factory()
        /**
         * The same key is used to write the bean in Factory and to read it in initView.
         */
        private var argKey = "item"
        private val bulkUrgentTag = "bulkUrgent"
    }
}
