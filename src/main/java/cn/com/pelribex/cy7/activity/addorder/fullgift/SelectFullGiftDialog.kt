/*
 * A bottom-sheet dialog that lists the plans held by the activity's FullGiftViewModel and lets the
 * user pick one. newInstance stores the starting position in the arguments. setupAdapter reads it
 * to highlight that row and seed selectedPosition, and row taps update both. The confirm button
 * reports the final position to OnGiftSelectedListener and then dismisses.
 */
package cn.com.pelribex.cy7.activity.addorder.fullgift

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.base.BaseBottomDialogFragment
import cn.com.pelribex.cy7.databinding.DialogSelectFullGiftBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class SelectFullGiftDialog : BaseBottomDialogFragment<DialogSelectFullGiftBinding>() {


    companion object Factory {
        /**
         * This Bundle key is shared by newInstance and setupAdapter for the starting row.
         */
        private var positionKey = "position"

        fun getPositionKey(): String {
            return positionKey
        }

        fun newInstance(position: Int): SelectFullGiftDialog {
            val dialogFragment = SelectFullGiftDialog()
            val args = Bundle().apply {
                putInt(getPositionKey(), position)
            }
            dialogFragment.arguments = args
            return dialogFragment
        }
    }



    interface OnGiftSelectedListener {
        fun onGiftSelected(position: Int)
    }

    interface OnSelectionDismissListener {
        fun onSelectionDismissed()
    }

    private var listener: OnGiftSelectedListener? = null
    private var dismissListener: OnSelectionDismissListener? = null

    /**
     * Stays -1 until setupAdapter copies in the position argument.
     */
    private var selectedPosition: Int = -1

    private lateinit var viewModel: FullGiftViewModel
    override fun createBinding(inflater: LayoutInflater): DialogSelectFullGiftBinding {
        return inflateBinding(inflater)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The model is taken from the hosting activity's store, so the dialog shares the
        // activity's FullGiftViewModel instance. Messages it posts show as toasts while the dialog
        // observes.
        viewModel = ViewModelProviders.of(mActivity).get(FullGiftViewModel::class.java)
        viewModel.messageLiveData.observe(this, Observer { message ->
            showToast(message!!)
        })
        setupAdapter()
        bindConfirmClick()
    }

    private fun setupAdapter() {

        // The dialog must be created through newInstance; otherwise arguments is null and the !!
        // throws.
        val position = arguments!!.getInt(getPositionKey())
        val selectFullGiftAdapter = SelectFullGiftAdapter(ArrayList())
        selectFullGiftAdapter.setOnItemClickListener(ItemClickListener(selectFullGiftAdapter,this))
        selectFullGiftAdapter.setSelectedPosition(position)
        selectedPosition = position
        mBinding.rlItems.adapter = selectFullGiftAdapter
        selectFullGiftAdapter.setNewData(viewModel.getDisplanBeans())
    }

    private fun bindConfirmClick() {
        mBinding.btnConfirm.setOnClickListener {
            // Sends the last tapped row, or the starting row if none was tapped. The dialog itself
            // does not call selectFullGift on the model.
            listener?.onGiftSelected(getSelectedPosition())
            dismiss()
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater): DialogSelectFullGiftBinding {
        return DialogSelectFullGiftBinding.inflate(inflater)
    }

    fun setListener(mListener: OnGiftSelectedListener) {
        this.listener = mListener
    }

    fun setDismissListener(mListener: OnSelectionDismissListener) {
        this.dismissListener = mListener
    }


    /**
     * Holds both the adapter and the dialog, so a tap moves the highlight and the value that
     * confirm will send together.
     */
    private class ItemClickListener(private val adapter: SelectFullGiftAdapter, private val dialog: SelectFullGiftDialog) : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, pos: Int) {
            adapter.setSelectedPosition(pos)
            dialog.setSelectedPosition(pos)
        }

    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Does nothing unless a listener was set with setDismissListener.
        dismissListener?.onSelectionDismissed()
    }

}
