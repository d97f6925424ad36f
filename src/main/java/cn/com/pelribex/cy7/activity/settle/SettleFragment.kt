/*
 * Runs the settle screen for one bill: it shows pay ways as paged grids with groups and a search
 * box, lets the cashier add pay ways through per-type activities, dialogs and child fragments, and
 * lists the ones already chosen. The activity-scoped SettleViewMode holds the bill, the chosen pay
 * ways and the amount still due. The fragment's own SettleFragmentViewModel loads pay ways and
 * runs the checks, and initView wires LiveData from both models to the views. createViewModel must
 * run before initView, and each pay way click passes handlePayWay's gates before any screen opens.
 * Results come back through smartStartForResult callbacks or onActivityResult and end in
 * addPayWay, refreshOrder or reload, while isValid decides whether leaving is allowed.
 */
package cn.com.pelribex.cy7.activity.settle

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.settle.detail.DetailFragment
import cn.com.pelribex.cy7.activity.settle.mincharge.MinChargeDialog
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity
import cn.com.pelribex.cy7.activity.settle.pay.PayWayHelper
import cn.com.pelribex.cy7.activity.settle.pay.ScanPayFragment
import cn.com.pelribex.cy7.activity.settle.pay.ShowPicFragment
import cn.com.pelribex.cy7.activity.settle.pay.accounts.AccountsActivity
import cn.com.pelribex.cy7.activity.settle.pay.cheque.ChequeActivity
import cn.com.pelribex.cy7.activity.settle.pay.coupon.CouponActivity
import cn.com.pelribex.cy7.activity.settle.pay.deposit.DepositPayActivity
import cn.com.pelribex.cy7.activity.settle.pay.morescan.ScanMorePayFragment
import cn.com.pelribex.cy7.activity.settle.pay.skip.SkipActivity
import cn.com.pelribex.cy7.activity.settle.pay.souvenir.SouvenirActivity
import cn.com.pelribex.cy7.activity.settle.pay.tiktok.TiktokVerifyActivity
import cn.com.pelribex.cy7.activity.settle.pay.treat.TreatActivity
import cn.com.pelribex.cy7.activity.settle.pay.verify.VerifyActivity
import cn.com.pelribex.cy7.activity.settle.pay.verify.newmt.VerifyMeiTuanActivity
import cn.com.pelribex.cy7.activity.settle.pay.verify.newmt.VerifyXjdMeiTuanActivity
import cn.com.pelribex.cy7.activity.settle.preferential.MorePreferentialFragmentKt
import cn.com.pelribex.cy7.activity.settle.preferential.PreferentialFragment
import cn.com.pelribex.cy7.activity.settle.preferential.XbMorePreferentialFragmentKt
import cn.com.pelribex.cy7.activity.settle.remark.SettleRemarkActivity
import cn.com.pelribex.cy7.activity.settle.serve.NormalServeDialog
import cn.com.pelribex.cy7.activity.settle.serve.ServeFragment
import cn.com.pelribex.cy7.activity.settle.vip.Crm7Fragment
import cn.com.pelribex.cy7.activity.settle.vip.Crm7X5Fragment
import cn.com.pelribex.cy7.activity.settle.vip.FastVipActivity
import cn.com.pelribex.cy7.activity.settle.vip.VipCardForMingChenFragment
import cn.com.pelribex.cy7.activity.settle.vip.VipCardSearchFragment
import cn.com.pelribex.cy7.activity.verifycoupon.QuickVerifyCouponJuHeActivity
import cn.com.pelribex.cy7.activity.verifycoupon.VerifyCouponJuHeActivity
import cn.com.pelribex.cy7.activity.verifycoupon.XjdVerifyCouponJuHeActivity
import cn.com.pelribex.cy7.activity.verifyvip.yazuo.PayYaZuoVipFragment
import cn.com.pelribex.cy7.activity.verifyvip.yazuo.VerifyYaZuoVipActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseBindingAdapter
import cn.com.pelribex.cy7.bean.NavigateParameter
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.databinding.FragmentSettleBinding
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse
import cn.com.pelribex.cy7.model.db.tables.DbReason
import cn.com.pelribex.cy7.utils.ActivityUtils
import cn.com.pelribex.cy7.utils.ConfigUtil
import cn.com.pelribex.cy7.utils.FastClickUtil
import cn.com.pelribex.cy7.utils.Checkable
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.smartStartForResult
import cn.com.pelribex.cy7.views.ConfirmCancelDialog
import cn.com.pelribex.cy7.views.TimeOutDialog
import cn.com.pelribex.cy7.views.grid.GridSnapHelper
import cn.com.pelribex.cy7.views.grid.PagerGridLayoutManager
import cn.com.pelribex.cy7.views.reason.ReasonDialog
import cn.com.pelribex.cy7.views.reason.ReasonItem
import cn.com.pelribex.devices.pay.TcslPay
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class SettleFragment : BaseBindingFragment<FragmentSettleBinding, SettleFragmentViewModel>(), Checkable {

    /**
     * Set from the host context in bindContext. handlePayWay hands type 502 pay ways to it when
     * TcslPay supports the device type, instead of opening the cash screen.
     */
    private var payWayCallback: PayWayCallback? = null
    /**
     * Member card number: read from the CARDNO argument, filled from the loaded order when empty
     * in the member card path, and passed on to the member verify screen and the YaZuo pay
     * fragment.
     */
    internal var cardNo: String? = null
    /**
     * Set once the cashier confirms clearing unsent pay ways in isValid, so the back press that
     * follows is let through instead of asking again.
     */
    private var clearConfirmed = false

    /**
     * Feeds the top-level grid, which holds groups and pay ways; detailAdapter feeds the grid
     * shown while a group is open. The payWayItems observer picks between them by the screen
     * model's groupId.
     */
    val itemsAdapter = PayWayItemBinder()
    val detailAdapter = PayWayItemBinder()
    /**
     * Both lateinit adapters are created in initView. isValid and handlePayWay read
     * selectPayWayAdapter.data, so neither may run before initView.
     */
    lateinit var selectPayWayAdapter: SelectPayWayAdapter
    lateinit var payWayMoreAdapter: PayWayMoreAdapter

    /**
     * Only read in handlePayWay, where it blocks buffet deposit orders that have no plan.
     */
    private var buffetPlanId: Long? = null
    /**
     * Holds the bill, the chosen pay ways and needPay; the result of every pay way screen opened
     * here is added to it or makes it refresh.
     */
    lateinit var baseModel: SettleViewMode
    /**
     * Internal so code in the same module can set it; within this class it is only read, in
     * openYaZuoVipPay, next to the amount computed from the bill.
     */
    internal var needPay: Double? = null

    /**
     * The search box subscription made in setupSearchInput; onDestroyView disposes it.
     */
    private var searchDisposable: Disposable? = null
    /**
     * One-shot flag: selectGroup sets it before clearing the search text, and createStream clears
     * it while marking that text change as skipped, so clearing the box starts no search.
     */
    private var skipSearch = false

    /**
     * Last remark returned by SettleRemarkActivity; it is sent back as the starting text the next
     * time that screen opens.
     */
    private var remark = ""

    /** The screen's own model under the name its observers and listeners use. */
    internal val settleViewModel: SettleFragmentViewModel
        get() = mModel
    /**
     * Gives the binding to code in the same module under an internal name, as settleViewModel does
     * for the screen model.
     */
    internal val settleBinding: FragmentSettleBinding
        get() = mBinding

    override fun createBinding(inflater: LayoutInflater): FragmentSettleBinding {
        return FragmentSettleBinding.inflate(inflater)
    }

    override fun createViewModel(): SettleFragmentViewModel {
        // The activity-scoped SettleViewMode is shared with the other settle screens, and this is
        // where the lateinit baseModel is assigned. It must run before initView,
        // which reads baseModel at once.
        baseModel = ViewModelProviders.of(requireActivity(), null).get(SettleViewMode::class.java)
        return ViewModelProviders.of(this, null).get(SettleFragmentViewModel::class.java)
    }

    public override fun initView() {
        // arguments!! requires a bundle, which newInstance provides; a missing CARDNO key yields
        // null.
        cardNo = arguments!!.getString("CARDNO")

        // getLong returns -1 only when the key is absent; newInstance always puts it, so the
        // caller decides the value.
        buffetPlanId = arguments!!.getLong("buffetPlanId", -1)

        itemsAdapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<PayWayWrap> {
            override fun onItemClick(view: View, position: Int, data: PayWayWrap?) {
                // Clicks are ignored until the order has loaded into orderRef. With the
                // must-pre-settle setting and outside quick mode, nothing can be added until
                // billState is 3, and group tiles are blocked by that too.
                if (baseModel.orderRef.get() != null) {
                    if (ConfigUtil.isMustPreSettle() && baseModel.billState != 3 && !AppPrefs.isQuickModel()) {
                        showMessage("请先埋单后再添加结算方式")
                    } else if (data!!.isGroup) {
                        // A group tile opens the group: its name becomes the back label,
                        // selectGroup loads its contents, and the detail pager returns to its
                        // first page.
                        data.group?.let {
                            mBinding.tvBackGroup.text = it.name
                            selectGroup(it.id)
                            mBinding.indicatorDetail.setCurrentPage(0)
                            mBinding.rvItemsDetail.scrollToPosition(0)
                        }
                    } else {
                        data.item?.apply {
                            handlePayWay(this)
                        }
                    }
                }
            }
        })

        // Tiles inside an open group go straight to handlePayWay; this listener does not check
        // orderRef or the pre-settle rule itself, but handlePayWay's own gates still apply.
        detailAdapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<PayWayWrap> {
            override fun onItemClick(view: View, position: Int, data: PayWayWrap?) {
                data?.item?.apply {
                    handlePayWay(this)
                }
            }
        })

        selectPayWayAdapter = SelectPayWayAdapter(ArrayList()).apply {
            // the row's delete (iv_del) and the row itself (an online payment: its refund)
            setOnItemChildClickListener(SelectPayWayClickListener(this, this@SettleFragment))
        }

        payWayMoreAdapter = PayWayMoreAdapter(ArrayList()).apply {
            setOnItemClickListener(PayWayMoreClickListener(this, this@SettleFragment))
        }

        // model and viewModel are the layout's binding variables; executePendingBindings at the
        // end of this block applies them at once.
        mBinding.apply {
            model = baseModel
            viewModel = mModel
            if (baseModel != null) {
                // Links the shared model to this screen's model before any observer below is
                // registered.
                baseModel.setupViewModel(mModel)
            }
            setupSearchInput()

            ivBack.setOnClickListener {
                mActivity.onBackPressed()
            }

            // Each of the three grids reports its page count and current page to its own
            // indicator.
            rvItems.layoutManager = PagerGridLayoutManager(2, 3, 1).apply {
                setPageListener(object : PagerGridLayoutManager.PageListener {
                    override fun onPageSizeChanged(pageSize: Int) {
                        indicator.initIndicator(pageSize, 0)
                    }

                    override fun onPageSelect(pageIndex: Int) {
                        indicator.setCurrentPage(pageIndex)
                    }
                })
            }

            rvItemsDetail.layoutManager = PagerGridLayoutManager(2, 3, 1).apply {
                setPageListener(object : PagerGridLayoutManager.PageListener {
                    override fun onPageSizeChanged(pageSize: Int) {
                        indicatorDetail.initIndicator(pageSize, 0)
                    }

                    override fun onPageSelect(pageIndex: Int) {
                        indicatorDetail.setCurrentPage(pageIndex)
                    }
                })
            }

            rvMoreItems!!.layoutManager = PagerGridLayoutManager(2, 3, 1).apply {
                setPageListener(object : PagerGridLayoutManager.PageListener {
                    override fun onPageSizeChanged(pageSize: Int) {
                        indicatorMore.initIndicator(pageSize, 0)
                    }

                    override fun onPageSelect(pageIndex: Int) {
                        indicatorMore.setCurrentPage(pageIndex)
                    }
                })
            }

            rvItems.adapter = itemsAdapter

            rvItemsDetail.adapter = detailAdapter

            rvMoreItems.adapter = payWayMoreAdapter

            rvSelected.adapter = selectPayWayAdapter

            // Any checked id other than the two known tabs switches back to the settle tab, which
            // fires this listener again and hides the content area.
            rgTopMenu.setOnCheckedChangeListener { radioGroup, i ->
                when (i) {
                    R.id.rb_top_menu_settle -> {
                        flSettleContent.visibility = View.GONE
                    }
                    R.id.rb_top_menu_preferential -> {
                        openPreferentialFragment()
                    }
                    else -> {
                        rgTopMenu.check(R.id.rb_top_menu_settle)
                    }
                }
            }

            tvPreferential.setOnClickListener {
                openPreferentialFragment()
            }

            llPreferential.setOnClickListener {
                openPreferentialFragment()
            }

            /** 点餐详情 */
            tvDetail.setOnClickListener {
                // Child screens are added over fl_settle_content and pushed on the back stack, so
                // back removes them and shows the settle grid again.
                childFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_settle_content, DetailFragment())
                        .addToBackStack(null)
                        .commit()
            }

            // Runs after the click listener above and replaces it, so with isXiabu the button
            // verifies the member instead of opening the order detail.
            if (ConfigUtil.isXiabu()) {
                tvDetail.setText(R.string.verify_member)
                tvDetail.setOnClickListener {
                    openSkipDialog()
                }
            }

            /** 回到全部分组 */
            ivBackGroup.setOnClickListener {
                selectGroup(0L)
            }

            tvBackGroup.setOnClickListener {
                selectGroup(0L)
            }

            btnCommit.setOnClickListener {
                model?.onCommitClick()
            }

            executePendingBindings()
        }

        // A retry message shows an alert whose button runs the shared model's retryLoad.
        baseModel.retryMessage.observe(this@SettleFragment, Observer {
            showAlert(it, View.OnClickListener {
                baseModel.retryLoad()
            })
        })

        /** 选中的支付方式更新 */
        baseModel.selectedPayWays.observe(this@SettleFragment, Observer {
            selectPayWayAdapter.setNewData(it)
        })

        // Items of the chosen list changed in place, so the adapter is redrawn without new data.
        baseModel.payWaysChanged.observe(this@SettleFragment, Observer {
            selectPayWayAdapter.notifyDataSetChanged()
        })

        // Only a true value shows the tip; false and null show nothing.
        baseModel.hasOnlineDeposit.observe(this@SettleFragment, Observer {
            if (it == true) {
                showTip("该订单已缴纳过线上订金，如需使用请去前台进行核销", null)
            }
        })

        // Auth event 3 opens member verification; other values are ignored here.
        baseModel.authEvent.observe(this@SettleFragment, Observer {
            if (it == 3) {
                openSkipDialog()
            }
        })

        GridSnapHelper().attachToRecyclerView(mBinding.rvItems)
        GridSnapHelper().attachToRecyclerView(mBinding.rvMoreItems)
        GridSnapHelper().attachToRecyclerView(mBinding.rvItemsDetail)

        mModel.payWayItems.observe(this@SettleFragment, Observer {
            // groupId 0 is the top level, as selectGroup(0L) shows: the list goes to itemsAdapter
            // and the main grid shows; any other id shows the group grid. Pages hold six tiles, so
            // 13 pay ways give ceil(13 / 6.0) = 3 pages.
            if (mModel.groupId == 0L) {
                mBinding.ll.visibility = View.VISIBLE
                mBinding.llDetail.visibility = View.GONE
                itemsAdapter.setItems(it)
                itemsAdapter.notifyDataSetChanged()
                mBinding.indicator.initIndicator(Math.ceil(it!!.size / 6.0).toInt(), 0)
            } else {
                mBinding.ll.visibility = View.GONE
                mBinding.llDetail.visibility = View.VISIBLE
                detailAdapter.setItems(it)
                detailAdapter.notifyDataSetChanged()
                mBinding.indicatorDetail.initIndicator(Math.ceil(it!!.size / 6.0).toInt(), 0)
            }
        })

        /** 选中优惠券 */
        mModel.couponSelected.observe(this@SettleFragment, Observer {
            // A coupon with an sxqId goes to the souvenir screen. Otherwise the coupon screen may
            // use at most the smaller of the amount due and the coupon's usePrice, e.g. needPay 80
            // and usePrice 100 give 80; a useNum of 0 ends in a toast in openCouponPay.
            if (it!!.payWay.sxqId != null && "" != it.payWay.sxqId) {
                openSouvenirPay(it.payWay, baseModel.needPay, baseModel.pointId)
            } else {
                val rPrice = Math.min(baseModel.needPay, it.coupon.usePrice)
                openCouponPay(it.payWay, baseModel.needPay, rPrice, it.coupon.useNum.toInt())
            }
        })

        // a chosen pay way's refund, its paid state before it is deleted, the check before a bill is cancelled, the coupons' take-back,
        // the bill as each load brings it (its member card and balance, the more panel's 撤销埋单)
        mModel.canRefund.observe(this@SettleFragment, RefundObserver(this@SettleFragment))
        mModel.payState.observe(this@SettleFragment, DeleteSettlementObserver(this@SettleFragment))
        mModel.uncheckAuth.observe(this@SettleFragment, CheckBillObserver(mModel, this@SettleFragment))
        mModel.authResult.observe(this@SettleFragment, AuthResultObserver(mModel, this@SettleFragment))
        baseModel.orderLiveData.observe(this@SettleFragment, OrderInfoObserver(baseModel, this@SettleFragment))

        mModel.orderUpdated.observe(this@SettleFragment, Observer {
            // the pre-settle revoked: the page shows the bill as the server now has it
            baseModel.refreshOrder()
            mModel.setMustUseSxq(baseModel.mustUseSxq)
        })

        // The pay ways are reloaded for the same point whenever the screen model asks for it.
        mModel.payWayRefresh.observe(this@SettleFragment, Observer {
            mModel.loadPayWays(baseModel.pointId)
        })

        // After a verification the bill is refreshed with a member check unless fast settle is on,
        // and the auth type becomes 3. Auto settle takes priority over auto pre-settle, and
        // neither runs when both settings are off.
        mModel.verifySuccess.observe(this@SettleFragment, Observer {
            if (!AppPrefs.isFastSettle()) {
                baseModel.refreshOrder(checkMember = true)
            }
            baseModel.setAuthType(3)
            if (AppPrefs.isAutoSettle()) {
                baseModel.autoSettle()
            } else if (ConfigUtil.isAutoPreSettle()) {
                baseModel.autoPreSettle()
            }
        })

        // The host activity finishes with RESULT_OK once the shared model reports the settle
        // finished.
        baseModel.settleFinished.observe(this@SettleFragment, Observer {
            mActivity.setResult(Activity.RESULT_OK)
            mActivity.finish()
        })

        /** 更多支付方式 */
        mModel.morePayWays.observe(this@SettleFragment, Observer {
            payWayMoreAdapter.setNewData(it)
            // The more panel's indicator appears when there are more than six pay ways, e.g. seven
            // give ceil(7 / 6.0) = 2 pages.
            if (it!!.size > 6) {
                mBinding.indicatorMore.visibility = View.VISIBLE
                mBinding.indicatorMore.initIndicator(Math.ceil(it.size / 6.0).toInt(), 0)
            }
        })

        // Without serviceFeeInfo the fee is edited in NormalServeDialog, whose dismiss refreshes
        // the bill through refreshAfterServe; with it, ServeFragment opens over the content area.
        mModel.serviceFee.observe(this@SettleFragment, Observer {
            if (it?.serviceFeeInfo == null) {
                NormalServeDialog.newInstance(it, baseModel.bsId, baseModel.pointId).apply {
                    setOnDismissListener(object : DialogInterface.OnDismissListener {
                        override fun onDismiss(dialog: DialogInterface?) {
                            baseModel.refreshAfterServe()
                        }
                    })
                }.show(fragmentManager, "NormalServeDialog")
            } else {
                childFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_settle_content, ServeFragment())
                        .addToBackStack(null)
                        .commit()
            }
        })

        // Closing the minimum charge dialog refreshes the bill the same way the service fee dialog
        // does.
        mModel.minCharge.observe(this@SettleFragment, Observer {
            MinChargeDialog.newInstance(it, baseModel.bsId, baseModel.pointId).apply {
                setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface?) {
                        baseModel.refreshAfterServe()
                    }
                })
            }.show(fragmentManager, "NormalServeDialog")
        })

        mModel.serviceFeeClick.observe(this@SettleFragment, Observer {
            openServiceFeeDialog()
        })

        mModel.minChargeClick.observe(this@SettleFragment, Observer {
            openMinChargeDialog()
        })

        // A settle event runs the settle check with a request built from the current bill, its
        // billState and the event's value; null events are dropped.
        baseModel.settleEvent.observe(this@SettleFragment, Observer {
            it?.apply {
                mModel.checkSettle(baseModel.createSettleRequest(""), baseModel.billState, this)
            }
        })

        if (ConfigUtil.correctShow()) {
            mBinding.btnCommit.text = getString(R.string.clean_table)
        }

        // mustUseSxq is copied into the screen model before the first pay way load for the point.
        mModel.setMustUseSxq(baseModel.mustUseSxq)

        mModel.loadPayWays(baseModel.pointId)

        // With isXiabu the result goes to queryMember, whose answer returns through memberResult
        // below; elsewhere true refreshes the bill with member data and false reloads it.
        baseModel.memberQueryResult.observe(this@SettleFragment, Observer {
            if (ConfigUtil.isXiabu()) {
                mModel.queryMember(baseModel.pointId, it)
            } else {
                if (it!!) {
                    baseModel.refreshOrder(true, true)
                } else {
                    baseModel.reload()
                }
            }
        })

        mModel.memberResult.observe(this@SettleFragment, Observer {
            if (it!!) {
                baseModel.refreshOrder(true, true)
            } else {
                baseModel.reload()
            }
        })

        // A revoke request asks for a reason first; the chosen reason ends in requestRefund.
        baseModel.revokeEvent.observe(this@SettleFragment, Observer {
            openRevokeReasonDialog()
        })

        // Retry queries the order again; a null event shows nothing.
        baseModel.timeoutEvent.observe(this@SettleFragment, Observer {
            if (it != null) {
                TimeOutDialog.newInstance().apply {
                    setCancelText("取消")
                    setConfirmText("重试")
                    setConfirmListener(View.OnClickListener {
                        baseModel.queryOrder(true, false)
                    })
                }.show(fragmentManager, "TimeOutDialog")
            }
        })

        // The checking flag is released 8000 ms after every mutex result; only pay way type 508
        // then continues into the member card flow, with the needPay carried by the result.
        mModel.mutexChecked.observe(this@SettleFragment, Observer {
            mBinding.rvItems.postDelayed({
                mModel.setChecking(false)
            }, 8000L)
            LoggerUtils.logAndReport("checkMutexSuccess")
            if (it?.data?.typeId == 508) {
                handlePayWay(it!!.data!!, it.needPay)
            }
        })
    }

    /**
     * 撤销埋单原因
     */
    internal fun openRevokeReasonDialog() {
        // The chosen reason's id and its free-text remark go to requestRefund; a null item gives a
        // null id.
        val dialog = ReasonDialog<DbReason>()
        dialog.setTitle("撤销埋单原因")
        dialog.setItems(mModel.cancelReasons)
        dialog.setListener(object : ReasonDialog.OnReasonSelectedListener<DbReason> {
            override fun onReasonSelected(item: ReasonItem<DbReason>?, remark: String?) {
                requestRefund(item?.data?.id, remark)
            }
        })
        dialog.show(childFragmentManager, "ReasonDialog")
    }

    /** The "more" panel's revoke of a settled merged bill: asks the reason first. */
    internal fun unsettleBill() = openRevokeReasonDialog()

    /**
     * The screen model's checkBillOrCancel gets a settle request and a pre-settle request built
     * from the bill, plus the point state, the pre-settle state, the reason and the order's refund
     * token.
     */
    internal fun requestRefund(reasonId: Long? = null, reason: String? = null) {
        mModel.checkBillOrCancel(baseModel.createSettleRequest(""), baseModel.createPreSettleRequest(false),
                baseModel.pointState, baseModel.isPreSettled, reasonId, reason, baseModel.orderRef.get()?.refundTokenId)
    }

    /**
     * Each search waits for 400 ms without typing; every settled value passes through
     * createStream, so the clear made by selectGroup is dropped.
     */
    private fun setupSearchInput() {
        mBinding.clSearch.visibility = View.VISIBLE
        searchDisposable = RxTextView.textChanges(mBinding.etSearch)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .flatMap { it.createStream() }
                .subscribe {
                    if (!it.skip) {
                        mModel.searchPayWay(it.text.toString())
                    }
                }
    }

    /**
     * 数据流, 根据skipSearch是否跳过
     */
    private fun CharSequence.createStream(): Observable<DebounceResult> {
        // The flag is read and cleared when this stream is subscribed, after the debounce, on the
        // main thread where selectGroup also sets it.
        return Observable.create(ObservableOnSubscribe<DebounceResult> {
            if (skipSearch) {
                skipSearch = false
                it.onNext(DebounceResult(true, this@createStream))
            } else {
                it.onNext(DebounceResult(false, this@createStream))
            }
            it.onComplete()
        })
    }

    /**
     * 验证雅座会员
     */
    private fun openSkipDialog() {
        // On return, a member result clears the pay ways already selected before the pay way list
        // is reloaded; the member result then reloads the bill with the member verified or taken off.
        smartStartForResult<VerifyYaZuoVipActivity>(Pair("pointId", baseModel.pointId), Pair("cardNo", cardNo),
                Pair("isHaveMember", baseModel.isHaveMember), Pair("pointState", baseModel.pointState), Pair("bsId", baseModel.bsId)) {
            if (it.getBooleanExtra("isHaveMember", false)) {
                baseModel.selectedPayWays.value?.clear()
            }
            mModel.queryMember(baseModel.pointId, false)
        }
        // The member result is handled by the memberResult observer registered with the others.
    }

    /**
     * 切换结算方式分组, 并清空搜索
     */
    private fun selectGroup(groupId: Long) {
        // The flag must be set before setText, since setText causes the text change the debounce
        // later delivers. The keyword is cleared directly because that skipped change never
        // reaches searchPayWay.
        skipSearch = true
        mBinding.etSearch.setText("")
        mModel.setKeyword("")
        mModel.loadGroup(groupId)
    }

    /**
     * 服务费
     */
    internal fun openServiceFeeDialog() {
        // Without the service fee permission only a toast shows; otherwise the answer arrives
        // through the serviceFee observer.
        if (!AppPrefs.hasServiceFeeAuth()) {
            showToastRes(R.string.service_fee_no_permission)
            return
        }
        mModel.queryServiceFee(baseModel.pointId)
    }

    /**
     * 最低消费
     */
    internal fun openMinChargeDialog() {
        // pointId!! requires a loaded point; the answer arrives through the minCharge observer.
        if (!AppPrefs.hasMinimumChargeAuth()) {
            showToastRes(R.string.minimum_no_permission)
            return
        }
        mModel.queryMinCharge(baseModel.pointId!!, baseModel.bsId)
    }

    internal fun openRemarkActivity() {
        // The remark is kept locally and sent to the shared model only when the remark screen
        // returns one; the !! requires its result to carry the extra.
        if (mModel.hasRemarkPermission()) {
            val dataMap = mapOf<String, Any>(SettleRemarkActivity.extraKey to remark)
            smartStartForResult<SettleRemarkActivity>(dataMap) {
                remark = it!!.getStringExtra(SettleRemarkActivity.extraKey)!!
                baseModel.updateRemark(remark)
            }
        } else {
            showToastRes(R.string.no_remarks_permission)
        }
    }

    /**
     * 优惠
     */
    private fun openPreferentialFragment() {
        // Server versions are compared part by part as numbers.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.5") >= 0) {
            // From server version 1.1.5 the newer discount fragment opens, in its own variant with
            // isXiabu; older servers get PreferentialFragment.
            if (ConfigUtil.isXiabu()) {
                childFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_settle_content, XbMorePreferentialFragmentKt())
                        .addToBackStack(null)
                        .commit()
            } else {
                childFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_settle_content, MorePreferentialFragmentKt())
                        .addToBackStack(null)
                        .commit()
            }
        } else {
            childFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_settle_content, PreferentialFragment())
                    .addToBackStack(null)
                    .commit()
        }
    }

    /**
     * 订金
     */
    internal fun openDepositPay() {
        // The deposit screen gets the bill id, the amount due and how many pay ways are chosen.
        // Its result is refused while any pay way is chosen, e.g. with one chosen the toast asks
        // to delete it first.
        if (!AppPrefs.hasDepositAuth()) {
            showToastRes(R.string.no_deposit_management_permission)
        } else {
            val dataMap = mapOf<String, Any>(DepositPayActivity.bsidKey to baseModel.bsId,
                    DepositPayActivity.needKey to baseModel.needPay,
                    DepositPayActivity.selectPayWayKey to baseModel.selectedPayWays.value?.size!!)
            smartStartForResult<DepositPayActivity>(dataMap) {
                if (baseModel.selectedPayWays.value!!.size > 0) {
                    showToastRes(R.string.delete_settle_method_before_use_deposit)
                } else {
                    val bean: SelectPayWayBeanKt = it!!.getParcelableExtra(DepositPayActivity.dataKey)!!
                    baseModel.addPayWay(bean)
                    if (AppPrefs.isAutoRefreshAfterDeposit()) {
                        baseModel.refreshOrder()
                    }
                }
            }
        }
    }

    /**
     * skip marks a text change produced by selectGroup; text is the debounced search input.
     */
    data class DebounceResult(var skip: Boolean, var text: CharSequence)

    private fun handlePayWay(item: SettlePayWayBean) {
        /**
         * Clicks within 1000 ms of the previous one are dropped before any other check.
         */
        if (FastClickUtil.isFastClick(1000)) {
            return
        }

        /**
         * -1 is the default from initView when no buffetPlanId argument was given. A
         * buffet deposit order cannot be settled without a plan.
         */
        if (baseModel.isBuffetDeposit && buffetPlanId == -1L) {
            showToastRes(R.string.unused_deposit_cannot_settled)
            return
        }

        /**
         * When the souvenir coupon must come first, a pay way without sxqId is refused on an empty
         * list and when the first chosen pay way has no sxqId.
         */
        if (baseModel.mustUseSxq && item.sxqId.isNullOrEmpty()) {
            if (selectPayWayAdapter.data.size == 0) {
                showMessage("请先使用手信券核销结算方式！")
                return
            }
            if (selectPayWayAdapter.data.size > 0 && selectPayWayAdapter.data[0]?.sxqId == null) {
                showMessage("请先使用手信券核销结算方式！")
                return
            }
        }

        /**
         * Type 505 may only be added while nothing is chosen yet.
         */
        if (baseModel.selectedPayWays.value != null) {
            if (baseModel.selectedPayWays.value!!.size > 0 && item.typeId == 505) {
                showMessage("跑单支付方式只能单独使用！")
                return
            }
        }

        /**
         * needPay is read once here. Every known type except 510 refuses at zero or below with the
         * amount-sufficient alert, and every known type except 508 must pass checkMutexSync before
         * a screen opens.
         */
        val needPay = baseModel.needPay
        if (mModel.canAddPayWay(item, baseModel.selectedPayWays.value)) {
            when (item.typeId) {
                502 -> {
                    if (needPay <= 0) {
                        showAlert(getString(R.string.amount_paid_was_sufficient), null)
                    } else {
                        if (mModel.checkMutexSync(baseModel.orderRef.get()!!, baseModel.selectedPayWays.value, item)) {
                            // Device types TcslPay supports hand this pay way to the host through
                            // payWayCallback; others use the cash screen.
                            if (TcslPay.isSupportPay(AppPrefs.getDeviceType())) {
                                payWayCallback!!.onPayWaySelected(item)
                            } else {
                                openCashPay(item, needPay)
                            }
                        }
                    }
                }
                511, 501 -> {
                    if (needPay <= 0) {
                        showAlert(getString(R.string.amount_paid_was_sufficient), null)
                    } else {
                        if (mModel.checkMutexSync(baseModel.orderRef.get()!!, baseModel.selectedPayWays.value, item)) {
                            openCashPay(item, needPay)
                        }
                    }
                }
                503 -> {
                    if (needPay <= 0) {
                        showAlert(getString(R.string.amount_paid_was_sufficient), null)
                    } else {
                        if (mModel.checkMutexSync(baseModel.orderRef.get()!!, baseModel.selectedPayWays.value, item)) {
                            openChequePay(item, needPay, baseModel.pointId)
                        }
                    }
                }
                504 -> {
                    if (needPay <= 0) {
                        showAlert(getString(R.string.amount_paid_was_sufficient), null)
                    } else {
                        if (mModel.checkMutexSync(baseModel.orderRef.get()!!, baseModel.selectedPayWays.value, item)) {
                            openTreatPay(item, needPay, baseModel.pointId)
                        }
                    }
                }
                505 -> {
                    if (needPay <= 0) {
                        showAlert(getString(R.string.amount_paid_was_sufficient), null)
                    } else {
                        if (mModel.checkMutexSync(baseModel.orderRef.get()!!, baseModel.selectedPayWays.value, item)) {
                            openSkipPay(item, needPay, baseModel.pointId)
                        }
                    }
                }
                506 -> {
                    if (needPay <= 0) {
                        showAlert(getString(R.string.amount_paid_was_sufficient), null)
                    } else if (item.ticketValue == 0.0 && item.sxqId.isNullOrEmpty()) {
                        // A coupon pay way with zero face value needs an sxqId, or the toast asks
                        // for its face value to be maintained in the back office.
                        showToastRes(R.string.no_facevalue_to_background_maintenance)
                    } else {
                        if (mModel.checkMutexSync(baseModel.orderRef.get()!!, baseModel.selectedPayWays.value, item)) {
                            handleCouponPay(item, needPay)
                        }
                    }
                }
                507 -> {
                    if (needPay <= 0) {
                        showAlert(getString(R.string.amount_paid_was_sufficient), null)
                    } else if (!FastClickUtil.isFastScanClick(3000) || !AppPrefs.isQuickModel()) {
                        // The 3000 ms scan throttle above only blocks in quick mode, though
                        // isFastScanClick is always called first. Pay way id 20 is kept out of
                        // this flow.
                        if (mModel.checkMutexSync(baseModel.orderRef.get()!!, baseModel.selectedPayWays.value, item) && item.id != 20L) {
                            if (item.o2oPayMode != 2) {
                                if (!AppPrefs.isQuickModel() && ConfigUtil.correctShow()
                                        && (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.1") >= 0 || AppPrefs.getServerVersion() == "1.3.8.1")) {
                                    openScanMorePay(item)
                                } else if (ConfigUtil.correctShow() && ConfigUtil.isWeiChat() && !AppPrefs.isQuickModel()) {
                                    openScanMorePay(item)
                                } else {
                                    childFragmentManager
                                            .beginTransaction()
                                            .add(R.id.fl_settle_content, ScanPayFragment.newInstance(item))
                                            .addToBackStack(null)
                                            .commit()
                                }
                            } else {
                                if (ConfigUtil.correctShow()) {
                                    // With correctShow, a bill that already has an online payment
                                    // cannot show the code again.
                                    if (baseModel.hasOnlinePay) {
                                        showMessage("已存在线上支付，不允许使用二维码进行多次支付")
                                        return
                                    }
                                }
                                childFragmentManager
                                        .beginTransaction()
                                        .add(R.id.fl_settle_content, ShowPicFragment.newInstance(item))
                                        .addToBackStack(null)
                                        .commit()
                            }
                        }
                    }
                }
                508 -> {
                    if (needPay <= 0) {
                        showAlert(getString(R.string.amount_paid_was_sufficient), null)
                    } else {
                        // Repeat clicks are throttled for 4500 ms in quick mode and 3000 ms
                        // otherwise, each with a logged report.
                        if (AppPrefs.isQuickModel()) {
                            if (FastClickUtil.isFastVipClick(4500)) {
                                LoggerUtils.logAndReport("快餐会员卡重复点击拦截")
                                return
                            }
                        } else if (FastClickUtil.isFastVipClick(3000)) {
                            LoggerUtils.logAndReport("中餐会员卡重复点击拦截")
                            return
                        }
                        // With mutex checking on, the check runs in the screen model and the
                        // mutexChecked observer continues into the member card flow; otherwise
                        // that flow starts at once.
                        if (AppPrefs.isCheckMutex()) {
                            val navigateParameter = NavigateParameter(item, needPay)
                            mModel.checkMutexAndNavigate(baseModel.orderRef.get()!!, baseModel.selectedPayWays.value, item, navigateParameter)
                        } else {
                            handlePayWay(item, needPay)
                        }
                    }
                }
                509 -> {
                    if (needPay <= 0) {
                        showAlert(getString(R.string.amount_paid_was_sufficient), null)
                    } else {
                        if (mModel.checkMutexSync(baseModel.orderRef.get()!!, baseModel.selectedPayWays.value, item)) {
                            // Ids 9, 749 and 839 each open their own verification; other ids of
                            // this type do nothing. Id 9 uses VerifyActivity only without isNewMt,
                            // on a server below 1.4.0 and outside Xjd mode.
                            if (item.id == 9L) {
                                if (!AppPrefs.isNewMt() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.0") < 0
                                        && !AppPrefs.isXjdModel()) {
                                    openVerifyPay(item, needPay)
                                } else {
                                    openMeiTuanVerify(item, needPay)
                                }
                            } else if (item.id == 749L) {
                                openTiktokVerify(item, needPay)
                            } else if (item.id == 839L) {
                                handleTicketPay(needPay)
                            }
                        }
                    }
                }
                510 -> {
                    // This type skips the amount check; the pay way and needPay travel together as
                    // a PayBean.
                    if (mModel.checkMutexSync(baseModel.orderRef.get()!!, baseModel.selectedPayWays.value, item)) {
                        val payBean = PayBean(item, needPay)
                        openAccountsPay(payBean, baseModel.pointId)
                    }
                }
                else -> {
                    showToastRes(R.string.unknown_settlement_method)
                }
            }
        }
    }

    /**
     * Asks the cashier to verify the member first; confirming opens member verification, except
     * with isXiabu when the member query permission is 0, where a message shows instead.
     */
    private fun openCancelReasonDialog() {
        ConfirmCancelDialog.newInstance().apply {
            setMessage("未验证会员，请先验证会员")
            setCancelText("取消")
            setConfirmText("确认")
            setConfirmListener(View.OnClickListener {
                if (ConfigUtil.isXiabu()) {
                    if (AppPrefs.getHaveMemberQueryAuth() == 0) {
                        this@SettleFragment.showMessage("无验证会员权限")
                        return@OnClickListener
                    }
                }
                openSkipDialog()
            })
        }.show(fragmentManager, "ConfirmCancelDialog")
    }

    /**
     * Each result screen returns the chosen pay way as a SelectPayWayBeanKt under the key it
     * received. With correctShow, pay ways PayWayHelper marks as auto-settle also refresh the
     * bill.
     */
    private fun openTreatPay(item: SettlePayWayBean, needPay: Double, pointId: Long?) {
        smartStartForResult<TreatActivity>(Pair(SettleArgKeys.dataKey, item), Pair(TreatActivity.needPayKey, needPay),
                Pair(TreatActivity.pointIdKey, pointId)) {
            val bean: SelectPayWayBeanKt = it!!.getParcelableExtra(SettleArgKeys.dataKey)!!
            baseModel.addPayWay(bean)
            if (ConfigUtil.correctShow() && PayWayHelper.isAutoSettlePayWay(item.typeId, item.id)) {
                baseModel.refreshOrder()
            }
        }
    }

    /** 挂账 */
    private fun openAccountsPay(item: PayBean, pointId: Long?) {
        // The auto-settle test here uses the returned bean's type and id, not the clicked item's;
        // paywayTypeId!! requires the screen to fill it.
        smartStartForResult<AccountsActivity>(Pair(SettleArgKeys.dataKey, item), Pair(AccountsActivity.pointIdKey, pointId)) {
            val bean: SelectPayWayBeanKt = it.getParcelableExtra(SettleArgKeys.dataKey)!!
            baseModel.addPayWay(bean)
            if (ConfigUtil.correctShow()) {
                if (PayWayHelper.isAutoSettlePayType(bean.paywayTypeId!!, bean.paywayId)) {
                    baseModel.refreshOrder()
                }
            }
        }
    }

    /** 支票 */
    private fun openChequePay(item: SettlePayWayBean, needPay: Double, pointId: Long?) {
        // The amount and point travel under TreatActivity's key names.
        smartStartForResult<ChequeActivity>(Pair(SettleArgKeys.dataKey, item), Pair(TreatActivity.needPayKey, needPay),
                Pair(TreatActivity.pointIdKey, pointId)) {
            val bean: SelectPayWayBeanKt = it!!.getParcelableExtra(SettleArgKeys.dataKey)!!
            baseModel.addPayWay(bean)
            if (ConfigUtil.correctShow() && PayWayHelper.isAutoSettlePayWay(item.typeId, item.id)) {
                baseModel.refreshOrder()
            }
        }
    }

    /** 跑单 */
    private fun openSkipPay(item: SettlePayWayBean, needPay: Double, pointId: Long?) {
        smartStartForResult<SkipActivity>(Pair(SettleArgKeys.dataKey, item), Pair(TreatActivity.needPayKey, needPay),
                Pair(TreatActivity.pointIdKey, pointId)) {
            val bean: SelectPayWayBeanKt = it!!.getParcelableExtra(SettleArgKeys.dataKey)!!
            baseModel.addPayWay(bean)
            if (ConfigUtil.correctShow()) {
                if (PayWayHelper.isAutoSettlePayType(bean.paywayTypeId!!, bean.paywayId)) {
                    baseModel.refreshOrder()
                }
            }
        }
    }

    /**
     * The souvenir screen's result is not read; the bill is refreshed instead.
     */
    private fun openSouvenirPay(item: SettlePayWayBean, needPay: Double, pointId: Long?) {
        smartStartForResult<SouvenirActivity>(Pair(SettleArgKeys.dataKey, item), Pair(SouvenirActivity.needPay, needPay),
                Pair(SouvenirActivity.pointIdKey, pointId), Pair(SouvenirActivity.bsidKey, baseModel.bsId),
                Pair(SouvenirActivity.presettleKey, baseModel.settleCode)) {
            baseModel.refreshOrder(true, true)
        }
    }

    private fun openVerifyPay(item: SettlePayWayBean, needPay: Double) {
        // pointId is cast to Serializable? so putExtra takes the Serializable overload, which
        // accepts a null point id. The result arrives in onActivityResult under REQUEST_VERIFY.
        val intent = Intent(mContext, VerifyActivity::class.java)
        intent.putExtra(VerifyActivity.bsidKey, baseModel.bsId)
        intent.putExtra(VerifyActivity.pointIdKey, baseModel.pointId as Serializable?)
        intent.putExtra(VerifyActivity.needKey, needPay)
        intent.putExtra(VerifyActivity.nameKey, item.name)
        startActivityForResult(intent, REQUEST_VERIFY)
    }

    private fun openMeiTuanVerify(item: SettlePayWayBean, needPay: Double) {
        // Xjd mode uses its own screen with the same extras; lastTotal is only sent once the order
        // has loaded.
        if (AppPrefs.isXjdModel()) {
            val intent = Intent(mContext, VerifyXjdMeiTuanActivity::class.java)
            intent.putExtra(VerifyXjdMeiTuanActivity.bsidKey, baseModel.bsId)
            intent.putExtra(VerifyXjdMeiTuanActivity.pointIdKey, baseModel.pointId as Serializable?)
            intent.putExtra(VerifyXjdMeiTuanActivity.needKey, needPay)
            intent.putExtra(VerifyXjdMeiTuanActivity.nameKey, item.name)
            intent.putExtra("pointName", baseModel.pointName)
            intent.putExtra(VerifyXjdMeiTuanActivity.bsCodeKey, baseModel.orderNo)
            if (baseModel.orderRef.get() != null) {
                intent.putExtra(VerifyXjdMeiTuanActivity.lastTotalKey, baseModel.orderRef.get()!!.lastTotal)
            }
            startActivityForResult(intent, REQUEST_MEITUAN_VERIFY)
        } else {
            val intent = Intent(mContext, VerifyMeiTuanActivity::class.java)
            intent.putExtra(VerifyMeiTuanActivity.bsidKey, baseModel.bsId)
            intent.putExtra(VerifyMeiTuanActivity.pointIdKey, baseModel.pointId as Serializable?)
            intent.putExtra(VerifyMeiTuanActivity.needKey, needPay)
            intent.putExtra(VerifyMeiTuanActivity.nameKey, item.name)
            intent.putExtra("pointName", baseModel.pointName)
            intent.putExtra(VerifyMeiTuanActivity.bsCodeKey, baseModel.orderNo)
            if (baseModel.orderRef.get() != null) {
                intent.putExtra(VerifyMeiTuanActivity.lastTotalKey, baseModel.orderRef.get()!!.lastTotal)
            }
            startActivityForResult(intent, REQUEST_MEITUAN_VERIFY)
        }
    }

    private fun openTiktokVerify(item: SettlePayWayBean, needPay: Double) {
        val intent = Intent(mContext, TiktokVerifyActivity::class.java)
        intent.putExtra(TiktokVerifyActivity.bsIdKey, baseModel.bsId)
        intent.putExtra(TiktokVerifyActivity.pointIdKey, baseModel.pointId as Serializable?)
        intent.putExtra(TiktokVerifyActivity.needKey, needPay)
        intent.putExtra(TiktokVerifyActivity.nameKey, item.name)
        intent.putExtra("pointName", baseModel.pointName)
        if (baseModel.orderRef.get() != null) {
            intent.putExtra(TiktokVerifyActivity.lastTotalKey, baseModel.orderRef.get()!!.lastTotal)
            // sortKey gets the number of pre-settle pay ways already on the order.
            intent.putExtra(TiktokVerifyActivity.sortKey, baseModel.orderRef.get()!!.preSettlePaywayList.size)
        }
        intent.putExtra(TiktokVerifyActivity.bsCodeKey, baseModel.orderNo)
        startActivityForResult(intent, REQUEST_TIKTOK_VERIFY)
    }

    /**
     * The extra keys are plain strings shared with CashPayActivity, and the result is read back
     * under the same key.
     */
    private fun openCashPay(item: SettlePayWayBean, needPaySub: Double) {
        smartStartForResult<CashPayActivity>(Pair("Cash_data", item), Pair("Cash_need_pay", needPaySub)) {
            val bean: SelectPayWayBeanKt = it!!.getParcelableExtra("Cash_data")!!
            baseModel.addPayWay(bean)
            if (ConfigUtil.correctShow() && PayWayHelper.isAutoSettlePayWay(item.typeId, item.id)) {
                baseModel.refreshOrder()
            }
        }
    }

    /**
     * cardNo!! requires a known card number, which handlePayWay checks before calling this.
     */
    private fun openYaZuoVipPay(needPay: Double) {
        if (needPay <= 0) {
            showAlert(getString(R.string.amount_paid_was_sufficient), null)
        } else {
            childFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_settle_content, PayYaZuoVipFragment.newInstance(baseModel.pointId!!, needPay,
                            baseModel.bsId, cardNo!!, this@SettleFragment.needPay))
                    .addToBackStack(null)
                    .commit()
        }
    }

    /**
     * checkCouponUsable gates all three paths. With ticket classes enabled they are queried first
     * and the answer returns as couponSelected; souvenir coupons open their own screen; otherwise
     * the coupon screen gets the full amount due and Int.MAX_VALUE as its count limit.
     */
    private fun handleCouponPay(item: SettlePayWayBean, needPay: Double) {
        if (mModel.checkCouponUsable(item, baseModel.selectedPayWays.value)) {
            if (item.isEnableTicketClass) {
                mModel.queryTicketClass(baseModel.bsId, baseModel.orderTotal, item, baseModel.pointId!!,
                        baseModel.selectedPayWays.value)
            } else if (item.sxqId != null && "" != item.sxqId) {
                openSouvenirPay(item, needPay, baseModel.pointId)
            } else {
                openCouponPay(item, needPay, needPay, Int.MAX_VALUE)
            }
        }
    }

    /** 扫码 */
    private fun openScanMorePay(item: SettlePayWayBean) {
        childFragmentManager
                .beginTransaction()
                .add(R.id.fl_settle_content, ScanMorePayFragment.newInstance(item))
                .addToBackStack("ScanMorePayFragment")
                .commit()
    }

    /**
     * Auto-settle pay ways are added as normal pay ways and refresh the bill; all others go
     * through addCouponPayWay.
     */
    private fun openCouponPay(item: SettlePayWayBean, needPay: Double, usePrice: Double, useNum: Int) {
        if (useNum == 0) {
            showToastRes(R.string.maximum_zero_coupons_can_used)
            return
        }
        smartStartForResult<CouponActivity>(Pair(CouponActivity.getDataKey(), item), Pair(CouponActivity.getNeedPayKey(), needPay),
                Pair(CouponActivity.getCanUseKey(), usePrice), Pair(CouponActivity.getMaxValueKey(), useNum)) {
            val bean: SelectPayWayBeanKt = it!!.getParcelableExtra(CouponActivity.getDataKey())!!
            if (ConfigUtil.correctShow() && PayWayHelper.isAutoSettlePayWay(item.typeId, item.id)) {
                baseModel.addPayWay(bean)
                baseModel.refreshOrder()
            } else {
                baseModel.addCouponPayWay(bean)
            }
        }
    }

    /** 会员卡 */
    private fun handlePayWay(item: SettlePayWayBean, needPayAdd: Double) {
        // An empty card number is taken from the loaded order.
        if (cardNo.isNullOrEmpty()) {
            // The orderRef holder itself is checked, not its contents. get()!! throws if the
            // holder is empty.
            if (baseModel.orderRef != null) {
                cardNo = baseModel.orderRef.get()!!.cardNo
            }
        }
        // With isXiabu, a known card goes to YaZuo pay and an unknown one asks for verification;
        // no child fragment below is added.
        if (ConfigUtil.isXiabu()) {
            if (cardNo.isNullOrEmpty()) {
                openCancelReasonDialog()
            } else {
                openYaZuoVipPay(needPayAdd)
            }
            return
        }
        val fragment: Fragment
        // Several branches below clear the screen model's checking flag before they leave or open
        // a plain search.
        if (AppPrefs.isMingChen()) {
            mModel.setChecking(false)
            // Only one MingChen card can be used; a chosen one must be deleted first.
            if (baseModel.mingChenCard != null) {
                showToastRes(R.string.delete_selected_minchencard)
                return
            }
            fragment = VipCardForMingChenFragment.newInstance()
        } else {
            if (!TextUtils.isEmpty(baseModel.memberErrorMessage)) {
                mModel.setChecking(false)
                showMessage(baseModel.memberErrorMessage)
                return
            }
            // A fake tile opens quick member registration when CRM is on, with its answer in
            // onActivityResult; in every case the click ends here.
            if (item.isFake) {
                if (baseModel.isCrmEnabled) {
                    mModel.setChecking(false)
                    startPageForResult(FastVipActivity::class.java, REQUEST_FAST_VIP)
                }
                return
            }
            // CRM on a server from 1.1.1: the card number comes from the consumed member first,
            // then the scanner's card with correctShow, then this fragment's cardNo, else an empty
            // search. The second argument is true except when the consumed member has a card
            // number.
            if (baseModel.isCrmEnabled && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0) {
                if (baseModel.consumeBean.value != null) {
                    // This local shadows the cardNo field, which stays unchanged.
                    val cardNo = baseModel.consumeBean.value!!.cardNo
                    fragment = if (mModel.isCrm7X5()) {
                        Crm7X5Fragment.newInstance(cardNo, TextUtils.isEmpty(cardNo), false)
                    } else {
                        Crm7Fragment.newInstance(cardNo, TextUtils.isEmpty(cardNo), false)
                    }
                } else {
                    // 优先使用扫码枪的卡号
                    if (!baseModel.scanCardNo.isNullOrEmpty() && ConfigUtil.correctShow()) {
                        fragment = if (mModel.isCrm7X5()) {
                            Crm7X5Fragment.newInstance(baseModel.scanCardNo, true, !baseModel.scanCardNo.isNullOrEmpty())
                        } else {
                            Crm7Fragment.newInstance(baseModel.scanCardNo, true, !baseModel.scanCardNo.isNullOrEmpty())
                        }
                    } else {
                        // 再使用之前的卡号搜索
                        if (!cardNo.isNullOrEmpty()) {
                            fragment = if (mModel.isCrm7X5()) {
                                Crm7X5Fragment.newInstance(cardNo, true, false)
                            } else {
                                Crm7Fragment.newInstance(cardNo, true, false)
                            }
                        } else {
                            fragment = if (mModel.isCrm7X5()) {
                                Crm7X5Fragment.newInstance("", true, false)
                            } else {
                                Crm7Fragment.newInstance("", true, false)
                            }
                        }
                    }
                }
            } else {
                // Without CRM or on older servers, the plain card search opens with the known card
                // number.
                mModel.setChecking(false)
                fragment = VipCardSearchFragment.newInstance(true, cardNo)
            }
        }
        // Every path that did not return ends here with one fragment over the content area.
        childFragmentManager
                .beginTransaction()
                .add(R.id.fl_settle_content, fragment)
                .addToBackStack(null)
                .commit()
    }

    /** 聚合券核销 */
    private fun handleTicketPay(needPayAdd: Double) {
        // Xjd mode takes precedence over quick mode. Each screen gets the bill id, point and
        // amount, plus lastTotal and orderNo once the order has loaded, and all three report under
        // REQUEST_COUPON_VERIFY.
        if (AppPrefs.isXjdModel()) {
            val intent = Intent(mContext, XjdVerifyCouponJuHeActivity::class.java)
            intent.putExtra(XjdVerifyCouponJuHeActivity.BS_ID, baseModel.bsId)
            intent.putExtra(XjdVerifyCouponJuHeActivity.POINT_ID, baseModel.pointId as Serializable?)
            intent.putExtra(XjdVerifyCouponJuHeActivity.NEED_PAY, needPayAdd)
            if (baseModel.orderRef.get() != null) {
                intent.putExtra(XjdVerifyCouponJuHeActivity.LAST_TOTAL, baseModel.orderRef.get()!!.lastTotal)
                intent.putExtra("orderNo", baseModel.orderNo)
            }
            startActivityForResult(intent, REQUEST_COUPON_VERIFY)
        } else if (AppPrefs.isQuickModel()) {
            val intent = Intent(mContext, QuickVerifyCouponJuHeActivity::class.java)
            intent.putExtra(QuickVerifyCouponJuHeActivity.bsidKey, baseModel.bsId)
            intent.putExtra(QuickVerifyCouponJuHeActivity.pointIdKey, baseModel.pointId as Serializable?)
            intent.putExtra(QuickVerifyCouponJuHeActivity.needKey, needPayAdd)
            if (baseModel.orderRef.get() != null) {
                intent.putExtra(QuickVerifyCouponJuHeActivity.lastTotalKey, baseModel.orderRef.get()!!.lastTotal)
                intent.putExtra("orderNo", baseModel.orderNo)
            }
            startActivityForResult(intent, REQUEST_COUPON_VERIFY)
        } else {
            val intent = Intent(mContext, VerifyCouponJuHeActivity::class.java)
            intent.putExtra(VerifyCouponJuHeActivity.bsidKey, baseModel.bsId)
            intent.putExtra(VerifyCouponJuHeActivity.pointIdKey, baseModel.pointId as Serializable?)
            intent.putExtra(VerifyCouponJuHeActivity.needKey, needPayAdd)
            if (baseModel.orderRef.get() != null) {
                intent.putExtra(VerifyCouponJuHeActivity.lastTotalKey, baseModel.orderRef.get()!!.lastTotal)
                intent.putExtra("orderNo", baseModel.orderNo)
            }
            startActivityForResult(intent, REQUEST_COUPON_VERIFY)
        }
    }

    /**
     * The request codes are only compared in onActivityResult, so they must stay distinct from
     * each other.
     */
    companion object {
        private var REQUEST_FAST_VIP = 3

        private var REQUEST_VERIFY = 5

        private var REQUEST_TIKTOK_VERIFY = 6

        private var REQUEST_MEITUAN_VERIFY = 7

        private var REQUEST_COUPON_VERIFY = 8

        /**
         * Both arguments are read back in initView under the same keys.
         */
        fun newInstance(cardNo: String?, buffetPlanId: Long): SettleFragment {
            val bundle = Bundle()
            bundle.putString("CARDNO", cardNo)
            bundle.putLong("buffetPlanId", buffetPlanId)
            val fragment = SettleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only RESULT_OK results act. Tiktok and Meituan results refresh the bill with member data
     * under isNTHD and reload it otherwise; quick registration stores the returned member through
     * setMemberInfo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            /** 快速建档 */
            REQUEST_FAST_VIP -> {
                if (resultCode == Activity.RESULT_OK) {
                    val response: MemberInfoResponse = data!!.getParcelableExtra("result")!!
                    baseModel.setMemberInfo(response)
                }
            }
            /** 核销 */
            REQUEST_VERIFY -> {
                if (resultCode == Activity.RESULT_OK) {
                    baseModel.reload()
                }
            }
            /** 抖音 */
            REQUEST_TIKTOK_VERIFY -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (ConfigUtil.isNTHD()) {
                        baseModel.refreshOrder(true, true)
                    } else {
                        baseModel.reload()
                    }
                }
            }
            REQUEST_MEITUAN_VERIFY -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (ConfigUtil.isNTHD()) {
                        baseModel.refreshOrder(true, true)
                    } else {
                        baseModel.reload()
                    }
                }
            }
            /** 核销代金券 */
            REQUEST_COUPON_VERIFY -> {
                if (resultCode == Activity.RESULT_OK) {
                    baseModel.refreshOrder(true, true)
                }
            }
        }
    }

    override fun bindContext(context: Context) {
        super.bindContext(context)
        // The host activity must implement PayWayCallback, or the cast throws when the fragment
        // is attached.
        payWayCallback = mContext as PayWayCallback
    }

    /**
     * Returns true at once when ActivityUtils.handleBackPressed does; otherwise returns true after
     * showing a message or confirm dialog that stops leaving, and false when nothing stands in the
     * way.
     */
    override fun isValid(): Boolean {
        if (!ActivityUtils.handleBackPressed(this)) {
            // In quick mode, the first chosen pay way with id 9 or 749, or type 508 or 507, stops
            // leaving unless fast settle is on.
            val payWay = selectPayWayAdapter.data.firstOrNull { item ->
                item.paywayId == 9L || item.paywayId == 749L || item.paywayTypeId == 508L || item.paywayTypeId == 507L
            }
            if (AppPrefs.isQuickModel()) {
                if (payWay != null && !AppPrefs.isFastSettle()) {
                    showMessage(getString(R.string.cancel_settlement_method_first, payWay.name))
                    return true
                }
                // Quick mode is already true in this block, so the scan card state is reset for
                // Xjd mode or a server from 1.3.5.
                if (AppPrefs.isXjdModel() || (AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.5") >= 0)) {
                    AppPrefs.setScanCardNo("")
                    AppPrefs.setScanMemberId("")
                    AppPrefs.setDiningMode(1)
                }
                return ActivityUtils.handleBackPressed(this)
            }

            // Pay ways not yet sent to the server, except id 9, need the cashier's consent to
            // clear; a chosen member card payment must be deleted first.
            if (!clearConfirmed) {
                /** 未提交到服务端的结算方式 */
                val unSettlePayWays = selectPayWayAdapter.data.filter { item ->
                    !item.fromServer && item.paywayId != 9L
                }

                if (baseModel.isMemberCardEnabled) {
                    if (baseModel.hasMemberCardPay) {
                        showAlert(getString(R.string.has_membership_card_delete_first), null)
                        return true
                    }
                }

                if (unSettlePayWays.isNotEmpty()) {
                    // Fast settle with isXiabu and billState 3 leaves without asking.
                    if (AppPrefs.isFastSettle() && ConfigUtil.isXiabu()) {
                        if (baseModel.billState == 3) {
                            return false
                        }
                    }
                    // Confirming sets clearConfirmed before clearing and pressing back again, so
                    // the next isValid call returns false unless a child screen handles back.
                    showConfirmDialog(getString(R.string.will_clear_added_settlement_method),
                            View.OnClickListener {
                                clearConfirmed = true
                                baseModel.clearPayWays()
                                mActivity.onBackPressed()
                            }, null)
                    return true
                }
                return false
            }
            return false
        }
        return true
    }

    override fun onDestroyView() {
        // The search subscription is made in initView, so it is disposed along with each view.
        searchDisposable?.dispose()
        super.onDestroyView()
    }
}
