/*
 * Turns taps on a selected method row's child views into quantity edits, then sends the edited
 * MakeMethod back through RequestBulkViewModel.addMethod. The delete, plus and minus buttons
 * change the quantity at once and fall through to the shared addMethod call at the end. The number
 * field instead opens an InputDialog in the fragment's child fragment manager and reports back
 * only from its confirm callback.
 */
package cn.com.pelribex.cy7.activity.addorder.request.bulkoperation

import android.text.InputType
import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.SelectMethodAdapter
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.views.InputDialog

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The fragment is held only to host the dialog, and the view model only to receive the edited
 * items.
 */
class ItemChildClickListener(private val adapter: SelectMethodAdapter,
                             private val fragment: SelectMethodBulkFragment,
                             private val viewModel: RequestBulkViewModel): BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the constructor's adapter, not from the callback's parameter. A
        // null item means nothing is changed or sent.
        val make = this.adapter.getItem(position)
        if (make != null) {
            when (view.id) {
                R.id.iv_del ->
                    make.qty = 0.0
                // Example: a qty of 2.0 becomes 3.0, and the edited item is then passed to
                // addMethod below.
                R.id.btn_add ->
                    make.qty += 1.0
                R.id.btn_sub ->
                    make.qty -= 1.0
                // The dialog path returns early. The quantity changes only on confirm, and
                // addMethod then runs from the callback, not below.
                R.id.tv_num -> {
                    // Let the user type the quantity directly
                    val dialog = InputDialog()
                    dialog.setTitle("请输入品项数量")
                    dialog.setDefaultValue(make.qty.toString())
                    dialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    dialog.setCallback(object : InputDialog.InputCallback {
                        override fun onConfirm(value: String) {
                            // Input that fails this check is dropped without notice, so qty keeps
                            // its old value and addMethod is not called.
                            if (BigDecimalUtils.isFloat(value)) {
                                make.qty = value.toDouble()
                                viewModel.addMethod(make)
                            }
                        }
                    })
                    dialog.show(fragment.childFragmentManager, "InputDialog")
                    return
                }
                else -> {}
            }
            // Reached for delete, plus, minus and any other child id. For other ids the item is
            // sent unchanged.
            viewModel.addMethod(make)
        }
    }
}
