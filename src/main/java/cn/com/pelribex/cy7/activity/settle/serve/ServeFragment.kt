/*
 * Edits the service fee of one settlement through ServeViewMode, passing pointId and bsId from the
 * activity-scoped SettleViewMode. The waive, restore and modify buttons each call the matching
 * view-model action. When resultCode emits, an authorization-code dialog opens and repeats that
 * action with the entered code. When message emits, the shared settlement is reloaded and the
 * screen closes. The fee reloads on every resume and again after the plan-change dialog is
 * dismissed.
 */
package cn.com.pelribex.cy7.activity.settle.serve

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentServeEditBinding
import cn.com.pelribex.cy7.utils.AppPrefs

class ServeFragment: BaseBindingFragment<FragmentServeEditBinding, ServeViewMode>() {
    override fun createBinding(inflater: LayoutInflater): FragmentServeEditBinding = inflateBinding(inflater)

    override fun createViewModel(): ServeViewMode = createServeViewModel()

    override fun initView() {
        val binding: FragmentServeEditBinding = this.binding
        // The view model is bound before executePendingBindings below, so the first binding pass
        // already reads its values.
        binding.setServeViewMode(this.viewModel)

        binding.btnFree.setOnClickListener{
            this.viewModel.waiveFee(settleViewModel.pointId, settleViewModel.bsId)
        }
        binding.btnReserve.setOnClickListener{
            this.viewModel.restoreFee(settleViewModel.pointId, settleViewModel.bsId)
        }
        binding.btnCommit.setOnClickListener{
            this.viewModel.modifyFee(settleViewModel.pointId, settleViewModel.bsId)
        }
        binding.ivBack.setOnClickListener {
            hostActivity.onBackPressed() }
        // The change row is hidden only when the stored server version equals this exact string;
        // any other value, including a missing one, shows it.
        if (AppPrefs.getServerVersion() == "1.2.3.95") {
            binding.clChange.visibility = View.GONE
        } else {
            binding.clChange.visibility = View.VISIBLE
        }
        binding.clChange.setOnClickListener {
            showFeePlanChangeDialog()
        }
        binding.executePendingBindings()
        // The emitted value becomes the mode in showAuthorDialog; a value other than codeWaive,
        // codeRestore or codeModify still opens the dialog, but entering a code then calls
        // nothing.
        this.viewModel.resultCode.observe(this, Observer {
            showAuthorDialog(it!!)
        })
        // Any emission, whatever its content, reloads the parent settlement before leaving, so the
        // previous screen shows the changed fee.
        this.viewModel.message.observe(this, Observer {
            settleViewModel.reload()
            hostActivity.onBackPressed()
        })
    }

    private fun showFeePlanChangeDialog() {
        val info = viewModel.serviceResponse
        // Until loadFee has filled serviceResponse, tapping the change row does nothing.
        if (info != null)
        {
            val dialog = FeePlanChangeDialog.newInstance(info, settleViewModel.bsId)
            // Both reloads run on any dismissal, whether or not the plan was changed.
            dialog.setOnDismissListener {
                viewModel.loadFee(settleViewModel.pointId)
                settleViewModel.reload()
            }
            dialog.show(childFragmentManager, "FeePlanChangeDialog")
        }
    }

    private fun showAuthorDialog(mode : Int) {
        val dialog = AuthorNumDialog.newInstance("请输入授权码")
        // The entered code, which may be null, is passed as the extra third argument to the same
        // action that produced the result code.
        dialog.setCallback(object : StringCallback {
            override fun onResult(result: String?) {
                if (mode == ServeViewMode.codeWaive) {
                    this@ServeFragment.viewModel.waiveFee(settleViewModel.pointId, settleViewModel.bsId, result)
                }
                else if (mode == ServeViewMode.codeRestore) {
                    this@ServeFragment.viewModel.restoreFee(settleViewModel.pointId, settleViewModel.bsId, result)
                }
                else if (mode == ServeViewMode.codeModify) {
                    this@ServeFragment.viewModel.modifyFee(settleViewModel.pointId, settleViewModel.bsId, result)
                }
            }
        })
        dialog.show(fragmentManager!!, "AuthorNumDialog")
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes the fee after returning from another screen, not only on
        // first display.
        viewModel.loadFee(settleViewModel.pointId)
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentServeEditBinding
            = FragmentServeEditBinding.inflate(inflater)

    protected fun createServeViewModel(): ServeViewMode
            = ViewModelProviders.of(this).get(ServeViewMode::class.java)

    /**
     * Scoped to the activity, so every fragment of that activity shares one instance; first access
     * needs the fragment attached, since requireActivity throws otherwise.
     */
    val settleViewModel : SettleViewMode by lazy {
        ViewModelProviders.of(requireActivity()).get(SettleViewMode::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
