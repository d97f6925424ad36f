/*
 * Runs one scan-pay deposit by pre-registering the request, then either showing a returned code
 * for manual confirmation or opening the scanner and paying with the scanned code. State lives in
 * the DepositScanPayViewModel shared with the host activity. The fragment observes its LiveData
 * and calls into it from buttons, the scanner result and dialogs. Manual confirmation or the
 * finished signal marks payment done and backs out through the activity. Cancel paths pair
 * clearDisposables with resetState to drop pending work and stop rotation.
 */
package cn.com.pelribex.cy7.activity.main.deposit.scanpay

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.FragmentDepositScanPayBinding
import cn.com.pelribex.cy7.http.bean.request.RegistDepositRequest
import cn.com.pelribex.cy7.utils.ActivityUtils
import cn.com.pelribex.cy7.utils.Checkable

class DepositScanPayFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>(), Checkable {
    companion object Factory {
        /**
         * The request travels in the arguments bundle under "data", and initView reads it back
         * from there.
         */
        fun newInstance(data: RegistDepositRequest): DepositScanPayFragment {
            val args = Bundle()
            args.putSerializable("data", data)
            val fragment = DepositScanPayFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflate(inflater)
    }

    /**
     * The fragment has no view model of its own; all state is in baseModel.
     */
    override fun createViewModel(): BaseViewModel? {
        return createEmptyViewModel()
    }

    private lateinit var request: RegistDepositRequest

    lateinit var baseModel: DepositScanPayViewModel

    override fun initView() {
        // Arguments are required, so the fragment must be built through newInstance.
        request = arguments!!.getSerializable("data") as RegistDepositRequest

        // The view model is scoped to the activity, so both share one instance.
        baseModel = ViewModelProviders.of(activity).get(DepositScanPayViewModel::class.java)
        (binding as FragmentDepositScanPayBinding).viewModel = baseModel
        binding.executePendingBindings()
        //1.立即预结算
        baseModel.preRegistResult.observe(this, Observer { code ->
            if (TextUtils.isEmpty(code)) {
                // request code 1 is checked in onActivityResult
                startPageForResult(ScanActivity::class.java, 1)
            } else {
                // An empty or null code sends the user to the scanner above; otherwise the code is
                // shown, and confirming it counts as paid.
                showConfirmDialog(code, View.OnClickListener {
                    paySuccess = true
                    activity.onBackPressed()
                })
            }
        })

        // Closing the dialog drops baseModel's pending requests and polling, then stops rotation.
        baseModel.errorMessage.observe(this, Observer { msg ->
            showConfirmDialog(msg, View.OnClickListener {
                baseModel.clearDisposables()
                resetState()
            })
        })


        //总确认
        (binding as FragmentDepositScanPayBinding).btnConfirm.setOnClickListener {
            // Stops rotation and drops pending polling before a fresh confirmation starts.
            resetState()
            baseModel.clearDisposables()
            baseModel.confirmScanPay(request)
        }

        //查询结果
        (binding as FragmentDepositScanPayBinding).btnQueryResult.setOnClickListener {
            resetState()
            baseModel.checkPayResult()
        }

        //取消
        (binding as FragmentDepositScanPayBinding).btnCancel.setOnClickListener {
            activity.finish()
        }

        //3.结算
        baseModel.settleResult.observe(this, Observer { response ->
            baseModel.settleResult.postValue(response)
        })



        //2.付款完毕，开始轮训
        baseModel.payDone.observe(this, Observer {
            // Polling is keyed by the request id once the view model reports payment done.
            baseModel.startPayPolling(request.id)
        })

        baseModel.finished.observe(this, Observer {
            // Same exit as manual confirmation, with paySuccess set first so isValid sees the
            // payment as done.
            paySuccess = true
            activity.onBackPressed()
        })





        // Starts the flow after every observer above is registered.
        baseModel.preRegist(request)


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the scanner under request code 1 pays; a cancelled scan or
        // any other result drops pending work and stops rotation.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The extra may be absent, so scanCode can be null when passed on.
            val scanCode: String? = data?.getStringExtra("scan_code")
            baseModel.scanPay(request, scanCode)
        } else {
            baseModel.clearDisposables()
            resetState()
        }
    }


    /**
     * Set true only by manual confirmation or the finished signal, and never reset here.
     */
    private var paySuccess: Boolean = false

    /**
     * When ActivityUtils does not take the back press before payment, a manual-confirm dialog is
     * shown and true is returned. After payment, false is returned.
     */
    override fun isValid(): Boolean {
        if (!ActivityUtils.handleBackPressed(this)) {
            if (!paySuccess) {
                showConfirmCancelDialog("顾客支付成功请点击【手动确认】", null, View.OnClickListener {
                    baseModel.clearDisposables()
                    resetState()
                })
                return true
            }
            return false
        }
        return true
    }

    /**
     * Only stops rotation; callers that also need pending requests dropped call clearDisposables
     * themselves.
     */
    private fun resetState() {
        baseModel.stopRotate()
    }


    protected fun inflate(inflater: LayoutInflater): FragmentDepositScanPayBinding {
        return FragmentDepositScanPayBinding.inflate(inflater)
    }

    protected fun createEmptyViewModel(): EmptyViewModel? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
