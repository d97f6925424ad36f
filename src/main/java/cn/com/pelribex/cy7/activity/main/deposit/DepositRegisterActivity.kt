/*
 * Runs a deposit registration screen: it shows the deposit record loaded by
 * DepositRegisterViewModel, lets the user pick a pay way and a related guest, then pays and prints
 * a deposit slip. The view model holds the form state (people count, amount, chosen pay way,
 * related point) and two LiveData streams that drive the screen. A deposit record event fills the
 * header and the pay way list. A submit success event, raised after scan pay returns or, for card
 * pay, through the view model after onSubmitClick, leads to printing or straight to finish().
 * Printer and card payment objects are created in onCreate before any listener can use them and
 * are released in onDestroy.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.databinding.ViewDataBinding

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.main.deposit.guest.DepositSelectGuestActivity
import cn.com.pelribex.cy7.activity.main.deposit.scanpay.DepositScanPayActivity
import cn.com.pelribex.cy7.activity.settle.PayWayCallback
import cn.com.pelribex.cy7.activity.temporary.SavaAddTempDialog
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.databinding.DepositRegisterBinding
import cn.com.pelribex.cy7.pay.PayFactory
import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.devices.print.TCSLPrintFactroy
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.http.bean.request.InitDepositRecordResponse
import cn.com.pelribex.cy7.http.bean.request.PayWayItem
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.views.DecimalInputWatcher
import cn.com.pelribex.devices.NotSupportException
import cn.com.pelribex.devices.pay.OnPayListener
import cn.com.pelribex.devices.pay.TcslPay
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.devices.print.bean.BasePrintItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 押金
 */
class DepositRegisterActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>(), PayWayCallback {

    /**
     * Created in onCreate and used only by print(); unRegister() is called on it in onDestroy.
     */
    private lateinit var mPrinter: TcslPrinter
    /**
     * Holds the subscription of the latest print attempt so onDestroy can dispose it; a retry
     * overwrites it with the new subscription.
     */
    private var printDisposable: Disposable? = null
    /**
     * Card payment handler, created in onCreate, used by onPayWaySelected and unregistered in
     * onDestroy.
     */
    lateinit var tcslPay: TcslPay// 银行卡支付

    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    /**
     * ViewModelProviders scopes the instance to this activity, so it survives configuration
     * changes; getViewModel() relies on createViewModel returning this type.
     */
    protected fun obtainViewModel(): DepositRegisterViewModel {
        return ViewModelProviders.of(this).get(DepositRegisterViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_deposit_register
    }

    private fun getViewModel() = viewModel as DepositRegisterViewModel

    private fun getBinding() = binding as DepositRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be bound before initListeners, because the listeners read its fields
        // through the binding.
        getBinding().viewModel = getViewModel()
        // Both device objects must exist before initListeners, because click handlers and the
        // print observer use them.
        tcslPay = PayFactory.create(this)
        mPrinter = TCSLPrintFactroy.create(this)
        initListeners()
    }

    private fun initListeners() {
        getBinding().ivBack.setOnClickListener { finish() }
        getBinding().executePendingBindings()
        getBinding().etPeople.addTextChangedListener(DecimalInputWatcher(getBinding().etPeople, 4, 2))
        // The adapter starts empty and is filled only when the deposit record observer receives
        // paywayList.
        val payWayAdapter = DepositPayWayAdapter(this, ArrayList())
        getBinding().rvPayWay.adapter = payWayAdapter
        payWayAdapter.setOnItemClickListener(object : ItemClickListener<PayWayItem> {
            override fun onItemClick(holder: BaseViewHolder2?, item: PayWayItem?, position: Int) {
                // A null item or an unknown type id falls into the else branch, which only records
                // the selection.
                when (item?.paywayTypeId) {
                    507L -> {// 扫码支付
                        // The people count is checked before the amount, so only the first missing
                        // field is reported and nothing is selected.
                        if (getViewModel().peopleQty.get().isNullOrEmpty()) {
                            showMessage("请输入就餐人数")
                        } else if (getViewModel().payMoney.get().isNullOrEmpty()) {
                            showMessage("请输入金额")
                        } else {
                            payWayAdapter.setSelectedPosition(position)
                            getViewModel().setPayWayItem(item)
                            val intent = Intent(this@DepositRegisterActivity, DepositScanPayActivity::class.java)
                            // The request is built at click time from the current form values and
                            // passed under requestKey.
                            IntentExtras.putExtras(arrayOf(requestKey to getViewModel().buildRegistRequest()), intent)
                            SmartJump.jump(this@DepositRegisterActivity)
                                    .startForResult(intent, SmartJump.ResultCallback {
                                        // Posting true wakes the submit success observer below,
                                        // which prints the slip or finishes.
                                        getViewModel().getSubmitSuccess().postValue(true)
                                    })
                        }
                    }
                    502L -> {// 银行卡
                        // On devices that support card payment, selecting this pay way validates
                        // the form and starts payment at once; elsewhere it is only marked as
                        // selected.
                        if (TcslPay.isSupportPay(AppPrefs.getDeviceType())) {
                            if (getViewModel().peopleQty.get().isNullOrEmpty()) {
                                showMessage("请输入就餐人数")
                            } else if (getViewModel().payMoney.get().isNullOrEmpty()) {
                                showMessage("请输入金额")
                            } else {
                                payWayAdapter.setSelectedPosition(position)
                                getViewModel().setPayWayItem(item)
                                // The bean argument is not used by onPayWaySelected, so null is
                                // passed.
                                onPayWaySelected(null)
                            }
                        } else {
                            payWayAdapter.setSelectedPosition(position)
                            getViewModel().setPayWayItem(item)
                        }
                    }
                    else -> {
                        payWayAdapter.setSelectedPosition(position)
                        getViewModel().setPayWayItem(item)
                    }
                }
            }
        })
        getBinding().tvPoint.setOnClickListener {
            val intent = Intent(this@DepositRegisterActivity, DepositSelectGuestActivity::class.java)
            // The guest picker receives flag 0 and a DepositDetailItem carrying only the current
            // record code, which is null if no record has arrived yet.
            IntentExtras.putExtras(arrayOf("flag" to 0, DepositDetailActivity.getExtraKey() to DepositDetailItem(code = getViewModel().getDepositRecord().value?.buffetDeposit?.code)), intent)
            SmartJump.jump(this@DepositRegisterActivity)
                    .startForResult(intent, SmartJump.ResultCallback { data ->
                        val selected = data.getSerializableExtra(SavaAddTempDialog.getKey()) as PointBean
                        getViewModel().setRelationPointId(selected.id)
                        getViewModel().setRelationPointName(selected.name)
                        getBinding().tvPoint.setText(selected.name)

                    })
        }

        // Each record update rewrites the code label, shows the logged-in user name and replaces
        // the pay way list, so a null response clears them.
        getViewModel().getDepositRecord().observe(this, object : Observer<InitDepositRecordResponse> {
            override fun onChanged(response: InitDepositRecordResponse?) {
                getBinding().tvCode.setText(response?.buffetDeposit?.code)
                getBinding().tvPeople.setText(AppPrefs.getUserName())
                payWayAdapter.setData(response?.paywayList)
            }
        })
        getViewModel().getSubmitSuccess().observe(this, object : Observer<Boolean> {
            // The Boolean value is ignored; any emission, true or false, runs this branch.
            override fun onChanged(b: Boolean?) {
                // Devices without print support post a message, set finishState and close without
                // printing.
                if (!TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                    getViewModel().messageLiveData.postValue("前台打印成功")
                    getViewModel().finishState.postValue(true)
                    finish()
                } else {
                    val items = PrintBillBuilder.buildDepositDetail(getViewModel().buildDetailItem())
                    print(items)
                }
            }

        })
    }

    /**
     * The print job runs on the IO scheduler and its callbacks come back on the main thread, so
     * loading and dialogs can touch the UI.
     */
    private fun print(items: List<BasePrintItem>) {
        mPrinter.print(items, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        printDisposable = d
                        showLoading()
                    }

                    // The first emitted result hides loading, shows the success toast and finishes
                    // the activity.
                    override fun onNext(response: String) {
                        onPrintSuccess(response)
                    }

                    private fun onPrintSuccess(response: String) {
                        hideLoading()
                        showToastResource(R.string.print_successe)
                        finish()
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        // A NotSupportException offers only a confirm that closes the screen; any
                        // other error offers a retry that calls print again with the same items
                        // and a new subscription.
                        if (e is NotSupportException) {
                            showConfirm(e.message, View.OnClickListener { v ->
                                finish()
                            })
                        } else {
                            showConfirmCancel(e.message + "! 是否重试？", View.OnClickListener { v ->
                                print(items)
                            }, View.OnClickListener { v ->
                                finish()
                            })
                        }
                    }

                    // Nothing happens on completion, since the screen is closed in onNext or
                    // through the error dialogs.
                    override fun onComplete() {
                    }

                })
    }

    override fun onPayWaySelected(bean: SettlePayWayBean?) {
        // The amount is parsed from payMoney as a Double; the click handler has already checked
        // that it is not empty.
        tcslPay.pay(getViewModel().payMoney.get()!!.toDouble(), "", object : OnPayListener {
            override fun paySuccess(tradeNo: String, prompt: String) {
                LoggerUtils.logAndReport("${AppPrefs.getDeviceType()}调起刷银行卡成功:$tradeNo")
                // Only a successful card payment reaches onSubmitClick; errors and unsupported
                // devices only show a message and leave the form as it is.
                getViewModel().onSubmitClick(null)
            }

            override fun payError(errorMessage: String) {
                LoggerUtils.logAndReport("${AppPrefs.getDeviceType()}调起刷银行卡失败:$errorMessage")
                showMessage(errorMessage)
            }

            override fun notSupport() {
                showMessage("不支持银行卡")
            }
        })
    }

    /**
     * Disposing the pending print subscription stops its callbacks from touching a destroyed
     * activity; both device handlers are then unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        printDisposable?.dispose()
        mPrinter.unRegister()
        tcslPay.unRegister()
    }

    companion object {
        /**
         * The key under which the built register request is put into the scan pay intent.
         */
        var requestKey = "request"
    }
}
