/*
 * Shows a deposit record and, for a deposit that is still active, lets the user refund it and then
 * print a receipt. initDetailView fills the views and creates the printer. It wires the cancel
 * button to a refund-amount dialog and a confirmation dialog, then observes the view model's
 * detailLiveData. Each emission on that LiveData either prints the deposit detail or, on a device
 * type without print support, posts a message and closes the activity. Printing runs on the io
 * scheduler, and its result returns on the main thread to show a toast, a retry prompt or a
 * closing dialog. onDestroyView disposes the print subscription and releases the printer, so
 * initDetailView must have run before teardown.
 */
package cn.com.pelribex.cy7.activity.main.deposit.fragment

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.main.deposit.CancelDepositDialog
import cn.com.pelribex.cy7.activity.main.deposit.DepositDetailFragment
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.base.createViewModel
import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.print.PrinterFactory
import cn.com.pelribex.cy7.databinding.FragmentDepositRegisterBinding
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.NotSupportException
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.devices.print.bean.BasePrintItem
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The record may be null, so every field is read with safe calls.
 */
@SuppressLint("ValidFragment")
class DepositRegisterFragment(var detailItem: DepositDetailItem?) :
    DepositDetailFragment<ViewDataBinding, BaseViewModelKt>() {

    /**
     * A no-argument constructor for when the system recreates the fragment, which leaves
     * detailItem null.
     */
    constructor() : this(null)

    /**
     * Set in onSubscribe so onDestroyView can stop delivery of print results to a destroyed view.
     */
    private var printDisposable: Disposable? = null

    /**
     * Set in initDetailView; onDestroyView reads it, so the view must not be torn down
     * before that method has run.
     */
    private lateinit var printer: TcslPrinter

    // 视图缓存
    private var viewCache: HashMap<Int, View>? = null

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding =
            inflateBinding(inflater)

    protected fun inflateBinding(inflater: LayoutInflater): FragmentDepositRegisterBinding {
        return FragmentDepositRegisterBinding.inflate(inflater)
    }

    override fun initViewModel(): BaseViewModelKt = obtainViewModel()

    protected fun obtainViewModel(): DepositRegisterViewModel {
        return createViewModel<DepositRegisterViewModel>()
    }

    override fun initDetailView() {
        (mModel as DepositRegisterViewModel).setSelectedItem(detailItem)
        // The fragment must be attached to an activity, because activity!! throws otherwise.
        printer = PrinterFactory.create(activity!!)
        (mBinding as FragmentDepositRegisterBinding).apply {
            tvCode.text = detailItem?.code
            tvRelationPoint.text = detailItem?.relationPointName
            tvPeopleQty.text = detailItem?.peopleQty
            tvDepositType.text = detailItem?.depositTypeName
            tvContactTel.text = detailItem?.contactTel
            tvContactTel.text = detailItem?.contactTel
            tvBookPerson.text = detailItem?.bookPerson
            // The cancel button is offered only when the status is exactly 0; any other or null
            // status marks the deposit 完成 and hides the button.
            if (detailItem?.depositStatus != null && detailItem?.depositStatus == 0) {
                tvStatus.text = "正常"
                btnCancelDeposit.visibility = View.VISIBLE
            } else {
                tvStatus.text = "完成"
                btnCancelDeposit.visibility = View.GONE
            }
            // Unlike the cancel screen, both the pay way and the amount come from the first entry
            // of paywayDTOList, and a null list leaves both fields empty.
            tvPayway.text = detailItem?.paywayDTOList?.get(0)?.paywayName
            tvPayMoney.text =
                    detailItem?.paywayDTOList?.get(0)?.payMoney?.formatNumberTwoDecimals()
            // Formats the remaining balance with two decimals; null leaves the field empty.
            tvRemainingSum.text = detailItem?.remainingSum?.formatNumberTwoDecimals()
            tvShift.text = detailItem?.shiftName
            tvDepositCode.text = detailItem?.depositCode
            tvOperateTime.text = detailItem?.operateTime
            tvOperator.text = detailItem?.operatorName
            etRemark.setText(detailItem?.remark)
            // Without the cancel-deposit permission only a toast appears; otherwise the refund
            // goes through two steps, an amount dialog and then a confirmation.
            btnCancelDeposit.setOnClickListener {
                if (!AppPrefs.hasCancelDepositAuth()) showToast("无退押金权限")
                else {
                    // The button is visible only when depositStatus is non-null, which means
                    // detailItem was non-null when the view was filled.
                    val dialog = CancelDepositDialog.newInstance(detailItem!!)
                    dialog.setListener(object : CancelDepositDialog.OnRefundAmountListener {
                        override fun onRefundAmountChanged(amount: String) {
                            // For code "A01" and amount "50", the prompt reads 是否退A01押金，退款金额50元.
                            // Only confirming calls cancelDeposit with that amount and dismisses
                            // the amount dialog; the second listener is null, so declining does
                            // neither.
                            showConfirmCancelDialog("是否退" + detailItem?.code + "押金，退款金额" + amount + "元",
                                View.OnClickListener {
                                    (mModel as DepositRegisterViewModel).cancelDeposit(amount)
                                    dialog.dismiss()
                                }, null)
                        }
                    })

                    // Shown through childFragmentManager so the dialog belongs to this fragment.
                    dialog.show(childFragmentManager, "CancelDepositDialog")
                }
            }
            //押金标签
            if (!detailItem?.depositLabel.isNullOrEmpty()) {
                // Same mapping as on the cancel screen: 1 and 3 refund in red, 2 and 4 used in
                // green, and any other non-empty code hides the tag.
                tvDepositLabel.visibility = View.VISIBLE
                if (detailItem!!.depositLabel == "1"){
                    tvDepositLabel.text = "部分退"
                    tvDepositLabel.setTextColor(Color.parseColor("#E63C40"))
                    tvDepositLabel.setBackgroundResource(R.drawable.shape_deposit_refund)
                }else if (detailItem?.depositLabel == "2"){
                    tvDepositLabel.text = "部分用"
                    tvDepositLabel.setTextColor(Color.parseColor("#0CB869"))
                    tvDepositLabel.setBackgroundResource(R.drawable.shape_deposit_used)
                }else if (detailItem?.depositLabel == "3"){
                    tvDepositLabel.text = "全退"
                    tvDepositLabel.setTextColor(Color.parseColor("#E63C40"))
                    tvDepositLabel.setBackgroundResource(R.drawable.shape_deposit_refund)
                }else if (detailItem?.depositLabel == "4"){
                    tvDepositLabel.text = "全用"
                    tvDepositLabel.setTextColor(Color.parseColor("#0CB869"))
                    tvDepositLabel.setBackgroundResource(R.drawable.shape_deposit_used)
                }else{
                    tvDepositLabel.visibility = View.GONE
                }
            }else{
                tvDepositLabel.visibility = View.GONE
            }

            executePendingBindings()
        }
        (mModel as DepositRegisterViewModel).let {
            // Observed with the fragment as lifecycle owner, so emissions arrive only while it is
            // active, and each emission ends in printing or closing the activity.
            it.detailLiveData.observe(this, Observer {
                if (!TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                    (mModel as DepositRegisterViewModel).messageLiveData.postValue("前台打印成功")
                    activity!!.finish()
                } else {
                    // Builds the receipt from the emitted detail; a null emission throws on the
                    // !!.
                    val list = PrintBillBuilder.buildDepositDetail(it!!)
                    printItems(list)
                }
            })
        }
    }

    /**
     * Each call opens a new subscription, and a retry overwrites printDisposable with it.
     */
    private fun printItems(items: List<BasePrintItem>) {
        printer.print(items, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<String> {
                    // The first emitted string counts as success, and the activity closes right
                    // after the toast.
                    override fun onNext(t: String) {
                        hideLoading()
                        showToastRes(R.string.print_successe)
                        activity!!.finish()
                    }

                    // Loading is shown here, and each terminal path hides it again.
                    override fun onSubscribe(d: Disposable) {
                        printDisposable = d
                        showLoading()
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        // A NotSupportException offers only a dialog that closes the activity,
                        // with no retry.
                        if (e is NotSupportException) {
                            showConfirmDialog(e.message,
                                View.OnClickListener { activity!!.finish() })
                        } else {
                            // Other errors let the user retry with the same items or close the
                            // activity.
                            showConfirmCancelDialog("${e.message}! 是否重试？",
                                View.OnClickListener { printItems(items) },
                                View.OnClickListener { activity!!.finish() })
                        }
                    }

                    // Success is handled only in onNext.
                    override fun onComplete() {}
                })
    }

    /**
     * Releases the printer created in initDetailView; this throws if that method never
     * ran.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing first stops any pending result from reaching the activity or the dialogs after
        // the view is gone.
        printDisposable?.dispose()
        printer.unRegister()
        clearCache()
    }

    /**
     * Empties viewCache if it exists; a null cache makes this a no-op.
     */
    override fun clearCache() {
        viewCache?.clear()
    }
}
