/*
 * Shows the shift audit screen bound to AuditViewModel, fills a list of settled pay ways from the
 * model's payWays LiveData, and prints every item list the model publishes through printItems. The
 * printer is created in onCreate before any observer can fire and is unregistered in onDestroy. A
 * finished print, or declining a retry, closes the screen with RESULT_OK only when the model's
 * canPrint() is true, while any messageLiveData value closes it with RESULT_OK unconditionally.
 */
package cn.com.pelribex.cy7.activity.audit

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.databinding.ViewDataBinding
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.print.PrinterFactory
import cn.com.pelribex.cy7.databinding.ActivityAuditBinding
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.devices.print.bean.BasePrintItem
import io.reactivex.Observer as RxObserver
import io.reactivex.disposables.Disposable

class AuditActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>(){

    private var payWayAdapter: PayWayAdapter? = null
    private lateinit var printer: TcslPrinter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        printer = PrinterFactory.create(this)

        // The casts rely on getLayoutId returning activity_audit and createViewModel returning an
        // AuditViewModel.
        val activityAuditBinding = binding as ActivityAuditBinding
        activityAuditBinding.setViewModel(viewModel as AuditViewModel)
        activityAuditBinding.executePendingBindings()

        activityAuditBinding.back.setOnClickListener {
            finish()
        }

        (viewModel as AuditViewModel).payWays.observe(this, Observer {
            // The adapter is built on the first list, which must be non-null; later lists replace
            // its data and redraw the whole list.
            if (payWayAdapter == null) {
                payWayAdapter = PayWayAdapter(it!!)
                activityAuditBinding.recyclerView.adapter = payWayAdapter
            } else {
                payWayAdapter!!.setNewData(it)
                payWayAdapter!!.notifyDataSetChanged()
            }

        })


        //打印
        // After a configuration change the retained list was already handled by the previous
        // activity, so only its redelivery is skipped; later lists print even if the same object.
        var handledItems = if (savedInstanceState != null) (viewModel as AuditViewModel).printItems.value else null
        (viewModel as AuditViewModel).printItems.observe(this, Observer {
            // This is an identity check, not equals, so only the exact retained instance is
            // skipped.
            if (it !== handledItems) {
                printItems(it!!)
            }
            // This is cleared after the first delivery, so at most one delivery is ever skipped.
            handledItems = null
        })

        (viewModel as AuditViewModel).messageLiveData.observe(this, Observer {
            setResult(Activity.RESULT_OK)
            finish()
        })


    }

    /**
     * Loading shows on subscribe and hides on the first result or on an error; onComplete does
     * nothing.
     */
    private fun printItems(printItems: List<BasePrintItem>) {
        printer.print(printItems, null)
            .compose(RxTransformers().getSchedulerTransformer())
            .subscribe(object : RxObserver<String> {
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }
                override fun onNext(s: String) {
                    hideLoading()
                    // When canPrint() is false, for example after a no-print click, the screen
                    // stays open after printing.
                    if ((viewModel as AuditViewModel).canPrint()){
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    showConfirmCancel(e.message + "是否重试？",
                            View.OnClickListener {
                                // Retrying calls this method again with the same list, starting a
                                // new print subscription.
                                printItems(printItems)
                            },
                            View.OnClickListener {
                                // Cancelling uses the same close rule as a successful print.
                                if ((viewModel as AuditViewModel).canPrint()){
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            })
                }

                override fun onComplete() {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The printer registered in onCreate is released here, after the base cleanup.
        printer.unRegister()
    }

    protected fun obtainViewModel(): AuditViewModel {
        // The model is scoped to this activity through ViewModelProviders, so it and its LiveData
        // values survive rotation, which the handledItems check depends on.
        return ViewModelProviders.of(this).get(AuditViewModel::class.java)
    }

    override fun createViewModel(): BaseViewModel? {
        return obtainViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_audit
    }
}
