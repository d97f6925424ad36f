/*
 * Shows a dialog that unlocks the point whose id is passed in the fragment arguments. The pick
 * button calls UnlockViewModel.unlock, and the dialog watches unlockState. True opens an auth-code
 * dialog and retries with the entered code. Any other value runs the callback and closes the
 * dialog.
 */
package cn.com.pelribex.cy7.activity.main.unlock

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.main.ActionListener
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.databinding.CleanDialogBinding
import cn.com.pelribex.cy7.utils.showAuthCodeDialog

class UnlockDialog : BaseBindingDialogFragment<CleanDialogBinding, UnlockViewModel>() {
    companion object

    var callback: ActionListener? = null

    override fun createBinding(inflater: LayoutInflater) = CleanDialogBinding.inflate(inflater)
    override fun createViewModel() =
            ViewModelProviders.of(this, null).get(UnlockViewModel::class.java)


    override fun initView() {
        // Arguments must be set, or the !! throws. A missing "id" key falls back to 0.
        val id = arguments!!.getLong("id", 0)
        binding.run {
            btnClose.setOnClickListener {
                dismiss()
            }
            tvPick.run {
                setOnClickListener {
                    this@UnlockDialog.viewModel.unlock(id)
                }
                // The button's text is replaced with the unlock string when the view is set up.
                text = getString(R.string.unlock)
            }
            // Applies the pending binding changes immediately instead of on the next frame.
            executePendingBindings()
        }
        viewModel.unlockState.observe(this, Observer {
            // The comparison with true treats a null value the same as false, which runs the
            // callback and dismisses.
            if (it == true) {
                childFragmentManager.showAuthCodeDialog {
                    // The retry sends the code typed into the auth dialog as authCode.
                    viewModel.unlock(id, it)
                }
            } else {
                callback?.onAction()
                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
