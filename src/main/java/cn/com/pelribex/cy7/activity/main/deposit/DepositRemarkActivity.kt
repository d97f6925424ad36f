/*
 * Screen for editing a deposit's remark: it copies the current remark and deposit id from the
 * launching intent into DepositRemarkViewModel, which is also set as the binding's variable.
 * Confirm asks the ViewModel to save. When the ViewModel reports success, the screen returns
 * RESULT_OK and closes; back closes it without setting a result.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.databinding.ViewDataBinding

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.DepositRemarkBinding

/**
 * 编辑押金备注页面
 */
class DepositRemarkActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_deposit_remark
    }

    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    /**
     * ViewModelProviders scopes the instance to this activity, so the same ViewModel and the
     * remark typed into it survive configuration changes.
     */
    protected fun obtainViewModel(): DepositRemarkViewModel {
        return ViewModelProviders.of(this).get(DepositRemarkViewModel::class.java!!)
    }

    /**
     * A missing id extra yields 0, which is then sent as the deposit id when saving.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as DepositRemarkBinding).viewModel = viewModel as DepositRemarkViewModel
        // 获取传递的备注和ID
        (viewModel as DepositRemarkViewModel).remark.set(intent!!.getStringExtra("remark"))
        (viewModel as DepositRemarkViewModel).setDepositId(intent!!.getLongExtra("id", 0L))
        bindClickListeners()
    }

    private fun bindClickListeners() {
        (binding as DepositRemarkBinding).backText.setOnClickListener { view -> finish() }
        binding.executePendingBindings()
        (binding!! as DepositRemarkBinding).confirmText.setOnClickListener { view ->
            (viewModel as DepositRemarkViewModel).updateRemark()
        }

        (viewModel as DepositRemarkViewModel).saveSuccess.observe(this, Observer { success ->
            setResult(Activity.RESULT_OK)
            // Any emitted value finishes the screen; the ViewModel only ever posts true.
            finish()
        })
    }
}
