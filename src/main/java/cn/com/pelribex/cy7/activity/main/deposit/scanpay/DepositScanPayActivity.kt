/*
 * Hosts the scan-pay deposit flow. It reads the deposit request from the launching intent and adds
 * one DepositScanPayFragment to the content container. It shares an activity-scoped
 * DepositScanPayViewModel with that fragment, returns RESULT_OK once payState emits, and otherwise
 * closes without a result.
 */
package cn.com.pelribex.cy7.activity.main.deposit.scanpay

import android.databinding.ViewDataBinding

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.main.deposit.DepositRegisterActivity
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.DepositScanPayBinding
import cn.com.pelribex.cy7.http.bean.request.RegistDepositRequest

class DepositScanPayActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>() {

    /**
     * The view model is scoped to this activity, so the fragment's ViewModelProviders.of(activity)
     * lookup gets this same instance.
     */
    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    protected fun obtainViewModel(): DepositScanPayViewModel {
        return ViewModelProviders.of(this)
            .get(DepositScanPayViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_deposit_scan_pay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //添加加载Fragment监听
        (binding as DepositScanPayBinding).viewModel = mViewModel as DepositScanPayViewModel
        addScanPayFragment()
    }

    private fun addScanPayFragment() {
        val params =
            intent.getSerializableExtra(DepositRegisterActivity.requestKey) as RegistDepositRequest
        // The add is skipped when the container already holds a fragment, for example after
        // recreation, so the fragment is not added twice.
        if (supportFragmentManager.findFragmentById(R.id.ll_content) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.ll_content, DepositScanPayFragment.newInstance(params)).addToBackStack(null)
                .commit()
        }
        (mViewModel as DepositScanPayViewModel).payState.observe(this, Observer { payed: Boolean? ->
            setResult(Activity.RESULT_OK)
            // Any payState emission reports RESULT_OK before closing, whatever its Boolean value.
            finish()
        })
    }

    /**
     * The super call pops the fragment's back stack entry, then the activity closes without
     * setting RESULT_OK.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
