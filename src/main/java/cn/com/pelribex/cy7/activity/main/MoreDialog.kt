/*
 * Shows a small dialog fragment with a pick action and a cancel action. The "isEnable" argument,
 * true if missing, enables the pick action and colors it, or greys it out. Tapping pick calls the
 * listener stored by setListener and then dismisses; cancel only dismisses. The listener has to be
 * set before the user taps for the callback to run.
 */
package cn.com.pelribex.cy7.activity.main

import android.databinding.ViewDataBinding
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseDialogFragment
import cn.com.pelribex.cy7.databinding.CleanDialogBinding

class MoreDialog : BaseDialogFragment<ViewDataBinding>() {
    private var listener: ActionListener? = null

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return CleanDialogBinding.inflate(inflater)
    }
    fun setListener(listener: ActionListener?) {
        this.listener = listener
    }

    fun getListener(): ActionListener? = listener

    override fun initView() {
        // arguments must be set before the dialog is shown, because the !! throws when they are
        // absent.
        val isEnable = arguments!!.getBoolean(isEnableKey, true)
        val binding = binding as CleanDialogBinding
        binding.tvPick.isEnabled = isEnable
        if (isEnable) {
            binding.tvPick.setTextColor(ContextCompat.getColor(context!!, R.color.multi_item))
        } else {
            binding.tvPick.setTextColor(Color.GRAY)
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.tvPick.setOnClickListener {
            // The listener runs before dismiss, so it still sees the dialog attached.
            listener?.onAction()
            dismiss()
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater): CleanDialogBinding {
        return CleanDialogBinding.inflate(inflater)
    }

    companion object {
        /**
         * The key is private, so callers that build the arguments must use the same "isEnable"
         * literal.
         */
        private var isEnableKey = "isEnable"
    }
}
