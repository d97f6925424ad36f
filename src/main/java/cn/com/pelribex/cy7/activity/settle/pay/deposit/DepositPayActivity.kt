/*
 * Lists a bill's deposits and lets the user refund one or apply deposits toward payment. The view
 * model's depositResponses list feeds the adapter, and the action button leads through a refund
 * dialog and a confirmation to cancelDeposit. The view model also posts takeMoney, refundMoney,
 * detailItem and payWayResult events. The activity turns these into confirmations, printing,
 * selectDeposit calls and finally a result for the caller. The extras need, bsid and selectPayWay,
 * read in createViewModel, configure the view model.
 */
package cn.com.pelribex.cy7.activity.settle.pay.deposit

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.main.deposit.CancelDepositDialog
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.databinding.DepositPayBinding
import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.devices.print.TCSLPrintFactroy
import cn.com.pelribex.cy7.http.bean.DepositResponse
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.http.bean.request.PayWayDto
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.NotSupportException
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.devices.print.bean.BasePrintItem
import com.google.gson.Gson
import io.reactivex.Observer as RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

class DepositPayActivity : BaseBindingActivityKt<DepositPayBinding, DepositPayViewModel>(R.layout.activity_deposit_pay) {

    /**
     * Starts empty; rows arrive only through the depositResponses observer.
     */
    val adapter: DepositAdapter by lazy { DepositAdapter(emptyList()) }

    /**
     * 打印
     */
    private lateinit var mPrinter: TcslPrinter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The printer is created before the observers are registered, so a detailItem event can
        // always print.
        mPrinter = TCSLPrintFactroy.create(this)
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.rvItems.adapter = adapter
        binding.rvItems.addItemDecoration(DividerDecoration(this, RecyclerView.VERTICAL
                , resources.getDrawable(R.drawable.divider_d9d9d9)))
        binding.executePendingBindings()
        viewModel.depositResponses.observe(this, Observer { list ->
            adapter.setNewData(list)
        })
        // Only items whose state is 1 can be toggled, and taps on other items are ignored. The
        // tapped row is rebound after its isSelected flips.
        adapter.setOnItemClickListener({ adapter, _, position ->
            val item = adapter.data[position] as DepositResponse
            if (item.state == 1) {
                item.isSelected = !item.isSelected
                adapter.notifyItemChanged(position)
            }
        })
        // Hands the view model's pay-way result back under dataKey, then closes the screen.
        viewModel.payWayResult.observe(this, Observer { bean ->
            val data = Intent().apply {
                putExtra(dataKey, bean)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        })
        // A refund needs exactly one selected deposit plus the cancel-deposit permission. The
        // checks run in that order, so the permission is only consulted once the selection is
        // valid.
        binding.btnAction.setOnClickListener {
            val list = viewModel.depositResponses.value
                    ?.filter { it.selectedState }
            if (list == null || list.isEmpty()) {
                showShortToast("请选择需要退的押金")
            } else if (list.size > 1) {
                showShortToast("请选择一条押金进行退款")
            } else if (!AppPrefs.hasCancelDepositAuth()) {
                showShortToast("无退押金权限")
            } else {
                // Pre-fills the dialog with the full deposit amount, both as the remaining sum and
                // as the money of a single pay way entry.
                val detail = DepositDetailItem()
                detail.code = list[0].code
                detail.remainingSum = list[0].payMoney
                val payWayDto = PayWayDto()
                payWayDto.payMoney = list[0].payMoney
                detail.paywayDTOList!!.add(payWayDto)
                val dialog = CancelDepositDialog.newInstance(detail)
                dialog.setListener(object : CancelDepositDialog.OnRefundAmountListener {
                    // The entered amount gets a second confirmation. Only on confirm is
                    // cancelDeposit called with false and the amount converted to BigDecimal, then
                    // the dialog is dismissed.
                    override fun onRefundAmountChanged(amount: String) {
                        showConfirmCancel("是否退${detail.code}押金，退款金额${amount}元"
                                , View.OnClickListener {
                            viewModel.cancelDeposit(false, list[0], BigDecimal(amount))
                            dialog.dismiss()
                        }, null)
                    }

                })
                dialog.show(supportFragmentManager, "CancelDepositDialog")
            }
        }
        // Works on the first selected deposit. The amount is the balance left after use, so the
        // middle figure is payMoney minus it. For example, payMoney 100 and amount 30 show 70.00
        // applied and 30.00 left. Confirming calls cancelDeposit with true; cancelling does
        // nothing.
        viewModel.takeMoney.observe(this, Observer { amount ->
            val response = viewModel.depositResponses.value
                    ?.filter { it.selectedState }?.get(0)
            showConfirmCancel("编号${response?.code}押金余额${response?.payMoney?.formatNumberTwoDecimals()}元," +
                    "大于账单金额${response?.let { (it.payMoney - amount!!.toDouble()).formatNumberTwoDecimals() }}元," +
                    "使用后剩余余额${amount?.formatNumberTwoDecimals()}元,会[${response?.paywayDTOList?.get(0)?.paywayName}]结算方式原路返回",
                    View.OnClickListener {
                        viewModel.cancelDeposit(true, response!!, amount)
                    }, View.OnClickListener { })
        })
        // Serializing the selected list to JSON and parsing it back gives the dialog fresh
        // objects, so its changes never reach the adapter's items. DepositResponseListType
        // supplies the generic list type Gson needs for this.
        viewModel.refundMoney.observe(this, Observer { amount ->
            val list = viewModel.depositResponses.value
                    ?.filter { it.selectedState }
            val dialog = SelectCancelDepositDialog()
            val json= Gson().toJson(list)
            dialog.setDepositData(Gson().fromJson<List<DepositResponse>>(json,DepositResponseListType().type), amount)
            dialog.setTitle(viewModel.depositHint)
            dialog.setListener(object : SelectCancelDepositDialog.DepositSelectListener {
                // Whichever deposit and amount the dialog confirms is cancelled with the use flag
                // true.
                override fun onConfirm(deposit: DepositResponse?, amount: BigDecimal?) {
                    viewModel.cancelDeposit(true, deposit!!, amount)
                }
            })
            dialog.show(supportFragmentManager, "ConfirmCancelDialog")
        })
        // Devices without print support skip printing and post a success message directly. Both
        // branches end by calling selectDeposit with the item's isUseDeposit.
        viewModel.detailItem.observe(this, Observer { item ->
            if (!TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                viewModel.messageLiveData.postValue("前台打印成功")
                viewModel.selectDeposit(item!!.isUseDeposit)
            } else {
                val builtItems = PrintBillBuilder.buildDepositDetail(item!!)
                printItems(builtItems, item.isUseDeposit)
            }
        })
    }

    /**
     * 打印
     */
    private fun printItems(items: List<BasePrintItem>, exec: Boolean) {
        // Printing runs on the io scheduler and its callbacks run on the main thread. The loading
        // indicator appears on subscribe and is hidden on success or error.
        mPrinter.print(items, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<String> {
                    override fun onSubscribe(d: Disposable) {
                        showLoading()
                    }

                    override fun onNext(s: String) {
                        onPrintSuccess(s)
                    }

                    private fun onPrintSuccess(s: String) {
                        hideLoading()
                        showToastResource(R.string.print_successe)
                        viewModel.selectDeposit(exec)
                    }

                    // A NotSupportException only offers to continue. Any other error lets the user
                    // retry, which reruns printItems with the same items, or skip printing.
                    // Success, continue and skip all call selectDeposit(exec).
                    override fun onError(e: Throwable) {
                        hideLoading()
                        if (e is NotSupportException) {
                            showConfirm(e.message, View.OnClickListener {
                                viewModel.selectDeposit(exec)
                            })
                        } else {
                            showConfirmCancel("${e.message}! 是否重试？", View.OnClickListener {
                                printItems(items, exec)
                            }, View.OnClickListener {
                                viewModel.selectDeposit(exec)
                            })
                        }
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * Missing extras default to 0. The factory hands them to the view model, and
     * ViewModelProviders keeps that instance across configuration changes.
     */
    override fun createViewModel(): DepositPayViewModel {
        val needFetch = intent.getDoubleExtra(needKey, 0.0)
        val bsid = intent.getLongExtra(bsidKey, 0)
        val selectPayWayId = intent.getIntExtra(selectPayWayKey, 0)
        return ViewModelProviders.of(this
                , DepositPayViewModelFactory(bsid, needFetch, selectPayWayId))
                .get(DepositPayViewModel::class.java)
    }

    /**
     * Extra keys for the values this screen reads at launch and the result it returns.
     */
    companion object {

        val needKey = "need"
        val bsidKey = "bsid"
        val dataKey = "data"
        val selectPayWayKey = "selectPayWay"
    }

}
