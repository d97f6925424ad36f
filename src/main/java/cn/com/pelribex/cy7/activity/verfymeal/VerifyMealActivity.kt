/*
 * Drives a meal-ticket verification screen: a ticket code comes from the scanner or the search box
 * and goes to the view model, and this activity draws the LiveData results as a ticket header, a
 * package list and the detail of the selected package. The selected row index in titleAdapter is
 * shared state; both the change-meal flow and the package selection read it. A sign-plate dialog
 * collects order data for submitAddOrder, and the add-order result then leads to finishing,
 * printing or a direct reprint. Printing runs through the printer created in onCreate, which is
 * also unregistered in onDestroy and gets the first look at every activity result.
 */
package cn.com.pelribex.cy7.activity.verfymeal

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.RemarkActivity
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt
import cn.com.pelribex.cy7.activity.addorder.quick.SignPlateDialog
import cn.com.pelribex.cy7.activity.addorder.quick.SignSubmitListener
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.bean.VerifyMealPkg
import cn.com.pelribex.cy7.databinding.VerifyMealBinding
import cn.com.pelribex.devices.print.TCSLPrintFactroy
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.CheckTicketResponse
import cn.com.pelribex.cy7.http.bean.request.Remark
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.DoubleUtil
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.SmartJump.ResultCallback
import cn.com.pelribex.cy7.utils.applySchedulers
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.NotSupportException
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.devices.print.bean.BasePrintItem
import io.reactivex.disposables.Disposable
import java.io.Serializable

/**
 * Inflates activity_verfy_meal into VerifyMealBinding; the view model comes from createViewModel,
 * built from the bsId and pointId intent extras.
 */
class VerifyMealActivity : BaseBindingActivityKt<VerifyMealBinding, VerifyMealViewModel>(R.layout.activity_verfy_meal) {


    /**
     * Created on first access; besides listing packages it holds selectedPosition, the index used
     * to read and replace shop cards.
     */
    val titleAdapter by lazy { VerifyMealTitleAdapter(listOf()) }
    val detailAdapter by lazy { VerifyMealDetailAdapter(listOf()) }
    /**
     * Assigned in onCreate before any observer that prints is registered; onDestroy and
     * onActivityResult rely on that assignment having happened.
     */
    private lateinit var mPrinter: TcslPrinter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = viewModel

        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.ivScan.setOnClickListener {
            // The scanned code is written into the search box and verified right away, so no tap
            // on search is needed after scanning.
            SmartJump.from(this)
                    .startForResult(Intent(this, ScanActivity::class.java),
                            ResultCallback { resp ->
                                val code = resp!!.getStringExtra("scan_code")
                                mBinding.etSearch.setText(code)
                                viewModel.verifyTicket(code!!)
                            }
                    )
        }
        mBinding.btnChange.setOnClickListener {
            // If the view model returns null for the selected index, the let block is skipped and
            // the button does nothing.
            val shopCardBean = viewModel.getShopCardAt(titleAdapter.selectedPosition)
            shopCardBean?.let {
                // Sends the current card under REQUEST_KEY with a point id of 0. The edited card
                // comes back under the same key and is stored at titleAdapter.selectedPosition,
                // read again when the result arrives.
                SmartJump.from(this)
                        .startForResult(Intent(this, AddMealActivityKt::class.java).apply { IntentExtras.putExtras(arrayOf(AddMealActivityKt.REQUEST_KEY to it, VerifyMealActivity.POINT_ID to 0), this) },
                                ResultCallback {
                                    val shopCard = it.getParcelableExtra<ShopCardBean>(AddMealActivityKt.REQUEST_KEY)
                                    viewModel.putShopCard(titleAdapter.selectedPosition, shopCard!!)
                                }
                        )
            }
        }

        mBinding.ivClear.setOnClickListener {
            mBinding.etSearch.setText("")
        }



        mBinding.tvSearch.setOnClickListener {
            viewModel.verifyTicket(mBinding.etSearch.text.toString())
        }

        //优惠券核销
        mBinding.btnCoupon.setOnClickListener {
            // Adds the coupon fragment over ll_all instead of replacing it. Because it is on the
            // back stack, back closes the fragment before it closes the activity.
            supportFragmentManager.beginTransaction()
                    .add(
                            R.id.ll_all,
                            VerifedCouponFragment.newInstance(viewModel.bsId, viewModel.pointId, 1)
                    ).addToBackStack(null)
                    .commit()
        }

        // 设置两个表格
        mBinding.rvMealTitle.adapter = titleAdapter
        mBinding.rvMealDetail.adapter = detailAdapter
        mBinding.rvMealDetail.addItemDecoration(DividerDecoration(this, 1,
                resources.getDrawable(R.drawable.divider_d9d9d9)))

        //初始化备注
        mBinding.tvRemark.text = viewModel.joinRemarks()
        // The remark list travels as a Serializable extra, and the edited list comes back in
        // onActivityResult under remarkRequestCode.
        mBinding.layoutRoot.setOnClickListener { v ->
            val intent = Intent(this@VerifyMealActivity, RemarkActivity::class.java)
            intent.putExtra("remark", viewModel.remarks as Serializable)
            startActivityForResult(intent, remarkRequestCode)
        }

        // Pushes the viewModel variable set above into the views now, not on the next frame.
        mBinding.executePendingBindings()


        mPrinter = TCSLPrintFactroy.create(this)

        // A null response hides the ticket panel; see showTicket.
        viewModel.checkTicketResult.observe(this, Observer {
            showTicket(it)
        })

        viewModel.pkgList.observe(this, Observer {
            showPkgList(it)
        })
        viewModel.selectedShopCard.observe(this, Observer {
            showShopCardDetail(it!!)
        })


        // Every add-order response passes to showAddOrderResult, which picks finish, a print
        // prompt or a direct reprint.
        viewModel.addOrderResult.observe(this, Observer(this::showAddOrderResult))
        // selectedPosition is updated before selectPkg, so btnChange works on the card of the row
        // just tapped.
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            titleAdapter.selectedPosition = position
            viewModel.selectPkg(titleAdapter.getItem(position) as VerifyMealPkg)
        }
        // printItems may ask the view model to reprint; the reprintItems observer below then
        // prints once more through printItemsSimple.
        viewModel.printItems.observe(this, Observer {
            printItems(it!!)
        })

        viewModel.reprintItems.observe(this, Observer {
            printItemsSimple(it!!)
        })

        // The emitted value is ignored; every emission opens a new sign-plate dialog.
        viewModel.needsConfirm.observe(this, Observer {
            showSignPlateDialog()
        })
    }

    /**
     * Fills the header from the ticket; the code shown is resp.ticketCode and the price is the
     * ticket's marketPrice.
     */
    private fun showTicket(resp: CheckTicketResponse?) {
        if (resp == null) {
            mBinding.llContent.visibility = View.INVISIBLE
        } else {
            mBinding.llContent.visibility = View.VISIBLE
            mBinding.tvName.text = resp.ticket.title
            mBinding.tvId.text = resp.ticketCode.toString()
            mBinding.tvMoney.text = "￥" + resp.ticket.marketPrice.formatNumberTwoDecimals()
        }
    }


    // 打印，成功后快速模式下重新打印，否则结束页面
    private fun printItems(items: List<BasePrintItem>) {
        // Loading shows on subscribe and hides in both onNext and onError. onComplete is empty, so
        // every outcome is handled in those two.
        mPrinter.print(items, null)
                .applySchedulers()
                .subscribe(object : ToastLoadingObserver<String>(null, null) {

                    override fun onSubscribe(d: Disposable) {
                        showLoading()
                    }

                    override fun onNext(response: String) {
                        hideLoading()
                        // In quick mode with the settle print setting on, success leads to one
                        // more print pass instead of closing the screen.
                        if (AppPrefs.isQuickModel() && ConfigStore.meituanPrintSettleEnabled()) {
                            viewModel.reprint()
                        } else {
                            showConfirm("打印成功") {
                                finishWithResultOk()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        // NotSupportException ends the screen with OK after showing its message,
                        // with no retry offer; other errors let the user retry the same items or
                        // finish.
                        if (e is NotSupportException) {
                            showConfirm(e.message) {
                                finishWithResultOk()
                            }
                        } else {
                            showConfirmCancel(e.message + "是否重试？",
                                    View.OnClickListener {
                                        //重试
                                        printItems(items)
                                    },
                                    View.OnClickListener {
                                        finishWithResultOk()
                                    })
                        }

                    }

                    override fun onComplete() {}

                })
    }

    // 打印，成功后结束页面
    private fun printItemsSimple(items: List<BasePrintItem>) {

        // Same handling as printItems, except success always finishes, so a reprint started from
        // printItems ends here.
        mPrinter.print(items, null)
                .applySchedulers()
                .subscribe(object : ToastLoadingObserver<String>(null, null) {

                    override fun onSubscribe(d: Disposable) {
                        showLoading()
                    }

                    override fun onNext(response: String) {
                        hideLoading()
                        showConfirm("打印成功") {
                            finishWithResultOk()
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        if (e is NotSupportException) {
                            showConfirm(e.message) {
                                finishWithResultOk()
                            }
                        } else {
                            showConfirmCancel(e.message + "是否重试？",
                                    View.OnClickListener {
                                        //重试
                                        printItemsSimple(items)
                                    },
                                    View.OnClickListener {
                                        finishWithResultOk()
                                    })
                        }

                    }

                    override fun onComplete() {}

                })
    }

    /**
     * The dialog's listener drops its third argument and reduceTax; only table, people count,
     * remark, batch code and invoice type reach submitAddOrder.
     */
    private fun showSignPlateDialog() {
        // 弹出对话框
        val signPlateDialog = SignPlateDialog()
        // 确认 加菜
        signPlateDialog.setSubmitListener(SignSubmitListener { tableNo, peopleNo, _, reduceTax, remark, orderBatchCode, invoiceType ->
            viewModel.submitAddOrder(tableNo, peopleNo,
                    remark, orderBatchCode, invoiceType)
        })
        signPlateDialog.show(supportFragmentManager, "SignPlateDialog")
    }


    /**
     * Checks in order: print-on-add enabled with a printing device asks the user; otherwise quick
     * mode plus the settle setting plus a printing device reprints without asking; otherwise a
     * plain success message closes the screen.
     */
    private fun showAddOrderResult(b: AddOrderResponse?) {
        // 弹出确认打印对话框
        if (AppPrefs.isPrintAddOrder() && TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
            showConfirmCancel(
                    "核销成功，是否打印？",
                    View.OnClickListener {
                        // Hands the response to the view model for printing; declining closes with
                        // RESULT_OK and prints nothing.
                        viewModel.printAddOrder(b)
                    },
                    View.OnClickListener {
                        setResult(Activity.RESULT_OK)
                        finish()
                    })
        } else {

            if (AppPrefs.isQuickModel() && ConfigStore.meituanPrintSettleEnabled()
                    && TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) { // 闪电收银开启打印
                viewModel.reprint()
            } else {
                showConfirm("核销成功") {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Gives the caller RESULT_OK and closes this screen; every print path ends here.
     */
    private fun finishWithResultOk() {

        setResult(Activity.RESULT_OK)
        finish()
    }


    private fun showPkgList(list: List<VerifyMealPkg>?) {
        titleAdapter.setNewData(list)

    }

    /**
     * Shows the make surcharge, package price and detail surcharge on their own lines, then a
     * total of only calTotalPrice plus calMakePrice.
     */
    private fun showShopCardDetail(bean: ShopCardBean) {

        detailAdapter.setNewData(bean.details)
        mBinding.tvMethodAdd.text = "做法加价：${bean.calMakePrice.formatNumberTwoDecimals()}"
        mBinding.tvMealPrice.text = "套餐价格：${bean.price.formatNumberTwoDecimals()}"
        mBinding.tvDetailAdd.text = "明细加价：${bean.raiseTotal.formatNumberTwoDecimals()}"
        // For example, calTotalPrice 30.0 and calMakePrice 2.0 give 32.0 before formatting;
        // raiseTotal and price shown above are not added here.
        mBinding.tvPriceTotal.text = DoubleUtil.add(bean.calTotalPrice, bean.calMakePrice).formatNumberTwoDecimals()

    }


    override fun onDestroy() {
        super.onDestroy()
        mPrinter.unRegister()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the printer handles the result, the method returns early, so neither super nor the
        // remark branch runs for that request.
        if (mPrinter.onActivityResult(requestCode, resultCode, data)) return
        super.onActivityResult(requestCode, resultCode, data)
        //备注添加成功
        if (resultCode == Activity.RESULT_OK && requestCode == remarkRequestCode) {
            val arrayList = data!!.getParcelableArrayListExtra<Remark>("remark")!!
            // The list is cleared and refilled in place, so the same remarks list object stays in
            // the view model and is what the next RemarkActivity launch sends.
            viewModel.remarks.clear()
            viewModel.remarks.addAll(arrayList)
            mBinding.tvRemark.text = viewModel.joinRemarks()
        }
    }


    override fun createViewModel(): VerifyMealViewModel {

        // A missing extra reads as 0 for both ids.
        val bsId = intent.getLongExtra(VerifyMealActivity.BSID, 0)
        val pointId = intent.getLongExtra(VerifyMealActivity.POINT_ID, 0)
        // ViewModelProviders keeps the instance for this activity's lifetime, so the factory and
        // its ids take effect only when the model is first created.
        return ViewModelProviders.of(this, VerifyMealViewModelFactory(bsId, pointId)).get(VerifyMealViewModel::class.java)
    }

    companion object {

        val BSID = "bsid"
        val POINT_ID = "pointId"
        /**
         * Used both to launch RemarkActivity and to recognise its result in onActivityResult.
         */
        val remarkRequestCode = 1
    }


}
