/*
 * Shows a dialog for waiving or restoring a minimum charge. The dialog reads its arguments, binds
 * MinChargeViewMode to the layout, and wires the buttons to the view model's waive and restore
 * calls. When the view model posts an operation code, the dialog asks for an authorization code
 * and retries that operation with it. Any posted toast value closes the dialog.
 */
package cn.com.pelribex.cy7.activity.settle.mincharge

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.activity.settle.serve.ServeViewMode
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.DialogMinChargeBinding
import cn.com.pelribex.cy7.http.bean.ServiceResponse

class MinChargeDialog : BaseBindingDialogFragment<DialogMinChargeBinding, BaseViewModel>() {

    /**
     * Assigned in createViewModel, so that call must come before initView and the click handlers
     * use it.
     */
    protected lateinit var viewModel: MinChargeViewMode

    var pointId: Long? = null
        private set
    var bsId: Long? = null
        private set

    override fun createBinding(inflater: LayoutInflater): DialogMinChargeBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel {
        viewModel = obtainViewModel()
        return viewModel
    }

    protected fun obtainViewModel(): MinChargeViewMode {
        return ViewModelProviders.of(this, null).get(MinChargeViewMode::class.java)
    }

    override fun initView() {
        // The default of 0 matters when newInstance received a null pointId and never stored the
        // key: pointId then becomes 0, not null.
        pointId = arguments?.getLong(SettleArgKeys.pointIdKey, 0)
        bsId = arguments?.getLong(SettleArgKeys.bsIdKey, 0)
        val response = arguments?.getParcelable<ServiceResponse>(SettleArgKeys.dataKey)
        (binding as DialogMinChargeBinding).apply {
            // The layout binds to the view model's observable fields. executePendingBindings
            // applies them at once instead of on the next frame.
            viewModel = this@MinChargeDialog.viewModel
            btnClose.setOnClickListener { dismissAllowingStateLoss() }
            // The first attempt sends no auth code. If the server answers with an ApiException,
            // the view model posts codeRestore to actionLiveData, which leads to showAuthDialog.
            btnRestore.setOnClickListener { this@MinChargeDialog.viewModel.restoreMinCharge(pointId, bsId) }
            btnModify.setOnClickListener { this@MinChargeDialog.viewModel.waiveMinCharge(pointId, bsId) }
            executePendingBindings()
        }
        // The `!!` relies on actionLiveData only ever being posted with the waive or restore code.
        viewModel.actionLiveData.observe(this, Observer { showAuthDialog(it!!) })
        // The string value is ignored. A post here only signals success, so the dialog closes.
        viewModel.toastLiveData.observe(this, Observer { dismissAllowingStateLoss() })

        // This runs after the observers are attached and fills the status, fee and value fields
        // from the passed ServiceResponse.
        viewModel.refreshMinCharge(response)
    }

    /**
     * Retries the operation that failed, this time with the entered authority number. A code
     * matching neither codeWaive nor codeRestore does nothing.
     */
    private fun showAuthDialog(code: Int) {
        val dialog = AuthorNumDialog.newInstance("请输入授权码")
        dialog.setCallback(object : StringCallback {
            override fun onResult(authorityNumber: String?) {
                if (code == ServeViewMode.codeWaive) {
                    viewModel.waiveMinCharge(pointId, bsId, authorityNumber)
                } else if (code == ServeViewMode.codeRestore) {
                    viewModel.restoreMinCharge(pointId, bsId, authorityNumber)
                }

            }
        })
        // This needs the fragment to still be attached; otherwise fragmentManager is null and the
        // `!!` throws.
        dialog.show(fragmentManager!!, "AuthorNumDialog")
    }

    protected fun inflateBinding(inflater: LayoutInflater): DialogMinChargeBinding {
        return DialogMinChargeBinding.inflate(inflater)
    }

    companion object {
        /**
         * pointId is stored only when non-null, but bsId is always stored. A null data value is
         * stored as a null parcelable.
         */
        fun newInstance(data: ServiceResponse?, bsId: Long, pointId: Long?): MinChargeDialog {
            val bundle = Bundle()
            bundle.putParcelable(SettleArgKeys.dataKey, data)
            bundle.putLong(SettleArgKeys.bsIdKey, bsId)
            pointId?.let {
                bundle.putLong(SettleArgKeys.pointIdKey, it)
            }
            val fragment = MinChargeDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

}
