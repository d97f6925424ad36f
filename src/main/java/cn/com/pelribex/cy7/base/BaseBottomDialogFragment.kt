package cn.com.pelribex.cy7.base

import android.content.Context
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import cn.com.pelribex.cy7.utils.ToastUtils

/**
 * Dialog fragment shown at the bottom of the screen at full width, with its content in a binding.
 */
abstract class BaseBottomDialogFragment<T : ViewDataBinding> : DialogFragment() {
    protected lateinit var mBinding: T
    protected lateinit var mContext: Context
    protected lateinit var mActivity: FragmentActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as FragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = createBinding(inflater)
        initView()
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    protected abstract fun createBinding(inflater: LayoutInflater): T

    protected open fun initView() {
    }

    protected fun showToast(message: String) {
        ToastUtils.showShortToast(message)
    }
    // setFocus: MultiDialog puts the cursor into its quantity field and opens the keyboard.
    protected fun setFocus(view: View) {
        view.requestFocus()
        view.post { (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager).showSoftInput(view, 0) }
    }

    // showKeyboard as the dialogs written against BaseDialogFragment call it (MultiSizeMethodDialog)
    protected fun showKeyboard(view: View) = setFocus(view)
}
