/*
 * Shows one settled bill. The header comes straight from intent extras, while the item list, the
 * payment list and the print data arrive from XSettledBillDetailViewModel through LiveData after
 * loadDetail is called with the bill id. Each fastBillResult emission becomes a print job built by
 * PrintBillBuilder and sent to the printer created in onCreate. A successful print is reported to
 * the view model, and a failure is shown in a dialog that may offer a retry.
 */
package cn.com.pelribex.cy7.activity.bill.xjd

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.bill.DetailItemAdapterKt
import cn.com.pelribex.cy7.activity.bill.DetailPayAdapter
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.SettledBillDetailBinding
import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.print.PrinterFactory
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse
import cn.com.pelribex.cy7.http.bean.response.SettledDetailItem
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.NotSupportException
import cn.com.pelribex.devices.print.TcslPrinter
import io.reactivex.disposables.Disposable

class XSettledBillDetailActivity : BaseBindingActivity<SettledBillDetailBinding, XSettledBillDetailViewModel>() {

    override fun getLayoutId() = R.layout.activity_bill_xsettled_detail

    override fun createViewModel(): XSettledBillDetailViewModel {
        return ViewModelProviders.of(this).get(XSettledBillDetailViewModel::class.java)
    }

    lateinit var mPrinter: TcslPrinter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before any observer is registered, because printBill uses it as soon as
        // fastBillResult emits.
        mPrinter = PrinterFactory.create(this)
        mBinding.viewModel = viewModel
        mBinding.executePendingBindings()

        // In quick mode the order code gets the plate-number label and the business serial row is
        // left untouched. Otherwise the code is labelled as a seat name and the business serial
        // row is made visible.
        mBinding.tvOrderTable.text = (if (AppPrefs.isQuickModel()) "牌号：" else "客位名称：") + intent.getStringExtra(EXTRA_ORDER_CODE)
        mBinding.tvTotal.text = intent.getDoubleExtra(EXTRA_TOTAL, 0.00).formatNumberTwoDecimals().toString()
        mBinding.tvTsCode.text = "结算流水：${intent.getStringExtra(EXTRA_TS_CODE)}"
        if (!AppPrefs.isQuickModel()) {
            mBinding.tvBsId.visibility = View.VISIBLE
            mBinding.tvBsId.text = "营业流水：${intent.getStringExtra(EXTRA_BS_CODE)}"
        }
        mBinding.tvDate.text = intent.getStringExtra(EXTRA_TIME)
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.executePendingBindings()
        viewModel.detailItems.observe(this, Observer {
            // Each emission builds a fresh adapter instead of updating the existing one.
            mBinding.rvItems.adapter = DetailItemAdapterKt(it as MutableList<SettledDetailItem>?)
        })
        viewModel.payWays.observe(this, Observer {
            mBinding.rvSettle.adapter = DetailPayAdapter(it)
        })
        viewModel.fastBillResult.observe(this, Observer { response ->
            printBill(response)
        })
        // A missing bill id arrives as -1 and is still passed on to loadDetail.
        val bsId = intent.getLongExtra(EXTRA_BS_ID, -1)
        viewModel.loadDetail(bsId)
    }

    private fun printBill(response: FastBillResponse?) {
        PrintBillBuilder.buildFastBill(response!!, -1)
            .flatMap { mPrinter.print(it, null) }
            .compose(RxTransformers().getSchedulerTransformer())
            .subscribe(object : io.reactivex.Observer<String> {

                override fun onSubscribe(d: Disposable) {
                }

                // A successful print is reported to the view model before the loading indicator is
                // hidden.
                override fun onNext(s: String) {
                    viewModel.printDevicePrint()
                    hideLoading()
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    // An unsupported printer gets a dialog that can only be acknowledged. Any
                    // other failure offers a retry that calls printBill again with the same
                    // response, which rebuilds the print data from the start.
                    if (e is NotSupportException) {
                        showConfirm(e.message, null)
                    } else {
                        showConfirmCancel(
                            "${e.message}是否重试？",
                            View.OnClickListener { printBill(response) },
                            null
                        )
                    }
                }

                override fun onComplete() {
                }

            })
    }

    companion object {
        // Intent extra keys
        private var EXTRA_ORDER_CODE = "ordercode"
        /**
         * Read with getLongExtra, so the caller must store this extra as a Long; a value of any
         * other type yields the -1 default.
         */
        private var EXTRA_BS_ID = "bsid"
        private var EXTRA_BS_CODE = "bsCode"
        private var EXTRA_TS_CODE = "tscode"
        private var EXTRA_TIME = "time"
        private var EXTRA_TOTAL = "total"

        private const val EXTRA_STATUS = "status"
        private const val EXTRA_POINT_ID = "pointid"
    }
}
