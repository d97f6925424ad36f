/*
 * Shows a dialog with four buttons. Each button forwards to one LoginActionListener method and
 * then dismisses the dialog. createBinding delegates to inflateBinding, and initView attaches the
 * click handlers to the resulting binding.
 */
package cn.com.pelribex.cy7.activity.login

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.base.BaseDialogFragment
import cn.com.pelribex.cy7.databinding.DialogLoginDemoBinding

class LoginDemoDialog : BaseDialogFragment<DialogLoginDemoBinding>(){
    protected fun inflateBinding(inflater: LayoutInflater): DialogLoginDemoBinding {
        return  DialogLoginDemoBinding.inflate(inflater)
    }
    /**
     * May stay null, and then every button just dismisses the dialog without a callback.
     */
    private var listener: LoginActionListener? = null

    override fun createBinding(inflater: LayoutInflater): DialogLoginDemoBinding {
        return inflateBinding(inflater)
    }

    fun setListener(mListener: LoginActionListener) {
        this.listener = mListener
    }

    override fun initView() {
        val dialogBinding = binding
        // Flushes pending data-binding updates before the handlers are attached.
        dialogBinding.executePendingBindings()

        // Buttons map to callbacks as btnChina to cancel, btnQuick to confirm, btnSushi to
        // forgetPassword and btnXjd to register, and each callback runs before dismiss.
        dialogBinding.btnChina.setOnClickListener(View.OnClickListener {
            // 取消
            listener?.cancel()
            dismiss()
        })

        dialogBinding.btnQuick.setOnClickListener {
                listener?.confirm()
                dismiss()
            }
        dialogBinding.btnSushi.setOnClickListener {
            listener?.forgetPassword()
            dismiss()
        }
        dialogBinding.btnXjd.setOnClickListener {

            listener?.register()
            dismiss()
        }


    }


}
