/*
 * A dialog fragment that shows a title and a message passed through its arguments Bundle.
 * newInstance stores both strings under fixed keys, and initView reads them back into the
 * DialogTipBinding. Confirm runs the optional listener and then dismisses; cancel only dismisses.
 * Both buttons use dismissAllowingStateLoss.
 */
package cn.com.pelribex.cy7.views

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.base.BaseDialogFragment
import cn.com.pelribex.cy7.databinding.DialogTipBinding

class TipDialog : BaseDialogFragment<ViewDataBinding>() {
    var listener: View.OnClickListener? = null


    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_INFO = "Info"

        fun newInstance(info: String, title: String): TipDialog {
            val f = TipDialog()
            val b = Bundle()
            b.putString(getInfoKey(), info)
            b.putString(getTitleKey(), title)
            f.arguments = b
            return f
        }

        fun getTitleKey(): String {
            return KEY_TITLE
        }

        fun getInfoKey(): String {
            return KEY_INFO
        }
    }

    override fun createBinding(inflater: LayoutInflater?): ViewDataBinding {
        return inflateBinding(inflater)
    }

    protected fun inflateBinding(inflater: LayoutInflater?): DialogTipBinding {
        // The inflater must be non-null, because !! throws otherwise.
        return DialogTipBinding.inflate(inflater!!)
    }

    override fun initView() {
        // arguments must be set, as newInstance does; a missing key yields an empty string.
        val title = arguments!!.getString(KEY_TITLE, "")
        val info = arguments!!.getString(KEY_INFO, "")
        // The cast holds because createBinding always returns a DialogTipBinding from
        // inflateBinding.
        val dialogBinding = binding as DialogTipBinding
        dialogBinding.tvInfo.text = info
        dialogBinding.tvTitle.text = title
        dialogBinding.btnConfirm.setOnClickListener {
            listener?.onClick(it)
            dismissAllowingStateLoss()
        }
        dialogBinding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
