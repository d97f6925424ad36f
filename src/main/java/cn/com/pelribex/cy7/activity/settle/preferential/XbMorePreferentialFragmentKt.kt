/*
 * Runs the discount step of checkout. It fills three grids: discount groups, the entries of the
 * chosen group (discount plans, pay ways and member offers), and the discounts and pay ways
 * already applied. A tap on an entry is first checked by the view model's checkUsable. It then
 * goes to an input dialog, the scan screen, the coupon screen or a child fragment, and ends in one
 * of the view model's add calls. The order, the amount still due and the selected pay ways live in
 * the activity-scoped SettleViewMode, so other screens of the same activity see them too. Removing
 * an applied plan or opening the single-item discount is refused while any pay way is selected.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileDialog
import cn.com.pelribex.cy7.activity.changeitem.IdAndStringCallback
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.activity.settle.DiscScaleDialog
import cn.com.pelribex.cy7.activity.settle.OnDiscConfirmListener
import cn.com.pelribex.cy7.activity.settle.SettleFragmentViewModel
import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.activity.settle.pay.coupon.CouponActivity
import cn.com.pelribex.cy7.activity.settle.preferential.all.AllDisActivity
import cn.com.pelribex.cy7.activity.settle.preferential.mingchen.MingChenTicketFragment
import cn.com.pelribex.cy7.activity.settle.preferential.single.SinglePreferentialFragment
import cn.com.pelribex.cy7.activity.verifyvip.yazuo.VerifyYaZuoVipActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseBindingAdapter
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.databinding.FragmentMorePreferentialBinding
import cn.com.pelribex.cy7.http.bean.response.DiscGroupItem
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.http.bean.response.XbPayWayBean
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PlanList
import cn.com.pelribex.cy7.model.db.tables.DbRealPayWayGroup
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.Checkable
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.ActivityUtils
import cn.com.pelribex.cy7.utils.MmkvDelegates
import com.tencent.mmkv.MMKV
import cn.com.pelribex.cy7.utils.showAuthCodeDialog
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

class XbMorePreferentialFragmentKt :
    BaseBindingFragment<FragmentMorePreferentialBinding, XbMorePreferentialViewModelKt>(),
    Checkable {

    /**
     * Activity-scoped settlement state: order, pointId, bsId, needPay and selected pay ways. It is
     * lateinit, so it is only usable after initView has run.
     */
    private lateinit var baseModel: SettleViewMode

    /**
     * Shared with the activity and its other fragments; it reports the settle result that this
     * fragment turns into a refresh or a cancel.
     */
    private lateinit var settleFragmentViewModel: SettleFragmentViewModel

    private var disposable: Disposable? = null

    /**
     * Persisted in the default MMKV store and false when unset. When true, both discount dialogs
     * accept values past their limits without an auth code.
     */
    var isAdmin by MmkvDelegates.booleanDelegate(MMKV.defaultMMKV(), ConfigKeys.isAdmin, false)

    /**
     * One adapter serves four kinds of taps (groups, sub-groups, pay-way groups and plans), each
     * with its own listener set in initView.
     */
    private val groupAdapter = DiscGroupAdapter()
    private val itemAdapter = DiscItemAdapter()

    /**
     * Created on first use, which happens in initView when its listeners are attached.
     */
    private val payWayAdapter: SelectedPreferAdapter by lazy {
        SelectedPreferAdapter()
    }

    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Sends the whole current text on every change, not just the typed characters, so the view
        // model always filters on the full query.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            mViewModel.search(s.toString())
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMorePreferentialBinding {
        return FragmentMorePreferentialBinding.inflate(inflater)
    }

    override fun createViewModel(): XbMorePreferentialViewModelKt {
        // Scoped to this fragment, unlike the two activity-scoped models fetched in initView.
        return ViewModelProviders.of(this, null).get(XbMorePreferentialViewModelKt::class.java)
    }

    override fun initView() {
        // Both models are fetched from the activity, so this fragment gets the same instances as
        // the settle screen around it.
        baseModel = ViewModelProviders.of(
            requireActivity(),
            null
        ).get(SettleViewMode::class.java)
        settleFragmentViewModel = ViewModelProviders.of(
            requireActivity(),
            null
        ).get(SettleFragmentViewModel::class.java)
        // A missing point or order becomes 0L, so the view model never receives null ids.
        mViewModel.pointId = baseModel.pointId ?: 0L
        mViewModel.bsId = baseModel.orderRef.get()?.bsId ?: 0L
        mBinding.viewModel = mViewModel
        // The empty listener still makes the background clickable, so taps on it are consumed.
        mBinding.bgGroup.setOnClickListener {

        }
        /** 管理员权限密码弹框*/
        mViewModel.authEvent.observe(this, Observer { authInfo ->
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.2") >= 0 && ConfigStore.mobileAuthEnabled()) {
                // The mobile-or-member auth dialog is used only when the server version is at
                // least 1.3.2 and mobile auth is enabled. Otherwise the plain auth-code dialog
                // below is shown.
                val pwdDialog = AuthorNumMobileDialog.newInstance(
                    getString(R.string.auth_code),
                    mViewModel.authHint.value,
                    false,
                    8,
                    mViewModel.authRemark.get()!!
                )
                // Either callback retries the same fixed discount from authInfo: a typed code goes
                // in the auth slot, and a picked member id goes in the last slot.
                pwdDialog.setListener(object : IdAndStringCallback {
                    override fun onTextResult(authorNum: String) {
                        mViewModel.addFixedDisc(
                            baseModel.pointId,
                            authInfo!!.money,
                            authorNum,
                            authInfo.discId,
                            null
                        )
                    }

                    override fun onIdResult(memId: Long) {
                        mViewModel.addFixedDisc(
                            baseModel.pointId,
                            authInfo!!.money,
                            null,
                            authInfo.discId,
                            memId
                        )
                    }
                })
                pwdDialog.show(childFragmentManager, "AuthorNumMobileDialog")
            } else {
                // On older servers, or with mobile auth off, only a typed code is accepted, and it
                // retries the same fixed discount.
                showAuthCodeDialog(childFragmentManager) { authorNum ->
                    mViewModel.addFixedDisc(baseModel.pointId, authInfo!!.money, authorNum, authInfo.discId, null)
                }
            }
        })
        mViewModel.findGoodsEvent.observe(this, Observer {
        })

        mViewModel.discResultEvent.observe(this, Observer {

            // When a discount is applied from inside the single-item or coupon-scheme child
            // screen, that screen is popped first. The shared preferential data is refreshed in
            // every case.
            if (childFragmentManager.findFragmentByTag("SinglePreferentialFragment") != null || childFragmentManager.findFragmentByTag(
                    "CouponSchemeFragment"
                ) != null
            ) {
                onBackPressed()
            }
            baseModel.refreshPreferential()
        })

        //折扣方案
        groupAdapter.setDiscplanListener(object : DiscGroupAdapter.OnDiscplanClickListener {
            override fun onClick(position: Int, data: DiscplanItem) {
                handleDiscPlan(data)
            }
        })

        groupAdapter.setOnItemClickListener(object : DiscGroupAdapter.OnGroupClickListener {
            override fun onClick(position: Int, data: DiscGroupItem) {
                // The view model changes the current selection. A full notify then redraws every
                // tile, because the old and the new selection both change look.
                mViewModel.selectGroup(data)
                groupAdapter.notifyDataSetChanged()
            }
        })
        groupAdapter.setRealPayWayGroupListener(object : DiscGroupAdapter.OnRealPayWayGroupClickListener {
            override fun onClick(position: Int, data: DbRealPayWayGroup) {
                mViewModel.selectPayWayGroup(data)
                groupAdapter.notifyDataSetChanged()
            }
        })
        groupAdapter.setSubGroupListener(object : DiscGroupAdapter.OnSubGroupClickListener {
            override fun onClick(position: Int, data: DiscGroupItem) {
                mViewModel.selectChildGroup(data)
                groupAdapter.notifyDataSetChanged()
            }
        })

        mBinding.rvGroup.let {
            // Three columns. adjustGroupListHeight relies on this when it caps the list at three
            // rows.
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = groupAdapter
        }

        mBinding.rvItem.let {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = itemAdapter
        }

        itemAdapter.setOnItemClickListener(object : DiscItemAdapter.OnDiscplanItemClickListener {
            override fun onClick(position: Int, data: DiscplanItem) {
                handleDiscPlan(data)
            }
        })
        itemAdapter.setPayWayListener(object : DiscItemAdapter.OnPayWayClickListener {
            override fun onClick(position: Int, data: SettlePayWayBean) {
                handlePayWay(data)
            }
        })

        itemAdapter.setMemberListener(object : DiscItemAdapter.OnMemberItemClickListener {
            override fun onClick(position: Int, bean: MemberDiscWrapper) {
                // An entry may hold a plan, a pay item or a member plan. They are checked in that
                // order, and only the first non-null one is acted on.
                when {
                    bean.getPlanItem() != null -> {
                        handleDiscPlan(bean.getPlanItem()!!)
                    }
                    bean.getPayItem() != null -> {
                        bean.getPayItem()!!.let {
                            // Copies the pay item into a SettlePayWayBean so checkUsable and
                            // buildSelectPayWay can take it. The original is passed along as well,
                            // because its coupon data is read later.
                            val settlePayWayBean = SettlePayWayBean()
                            settlePayWayBean.id = it.id
                            settlePayWayBean.name = it.name
                            settlePayWayBean.code = it.code
                            settlePayWayBean.typeId = it.typeId
                            settlePayWayBean.o2oPayMode = it.o2oPayMode
                            settlePayWayBean.sortOrder = it.sortOrder
                            settlePayWayBean.ticketValue = it.ticketValue
                            settlePayWayBean.isEnableTicketClass = it.isEnableTicketClass
                            settlePayWayBean.isUseAlone = it.isUseAlone
                            settlePayWayBean.sortOrderPX = it.sortOrderPX
                            settlePayWayBean.groupId = it.groupId
                            handlePayWayBean(settlePayWayBean, it)
                        }
                    }
                    bean.getMemberPlanItem() != null -> {
                        handleDiscPlan(bean.getMemberPlanItem()!!)
                    }
                }
            }
        })

        // The height is set before the new items are bound, so the grid is sized for the new
        // count.
        mViewModel.groupList.observe(this, Observer { items ->
            adjustGroupListHeight(items?.size ?: 0)
            groupAdapter.setItems(items)
            groupAdapter.notifyDataSetChanged()
        })

        mViewModel.itemList.observe(this, Observer { items ->
            itemAdapter.setItems(items)
            itemAdapter.notifyDataSetChanged()

        })

        payWayAdapter.planListener = (object : SelectedPreferAdapter.OnPlanListener {
            override fun onPlanSelected(position: Int, planList: PlanList) {
                // A plan can only be removed while no pay way is selected. Otherwise a toast asks
                // the user to remove the pay ways first.
                if (baseModel.selectedPayWays.value.isNullOrEmpty()) {
                    mViewModel.deletePlan(baseModel.pointId, baseModel.orderRef.get()!!.bsId, planList)
                } else {
                    showToastRes(R.string.tip_delete_selected_payway)
                }
            }
        })

        payWayAdapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<Any> {
            override fun onItemClick(view: View, position: Int, data: Any?) {
                (data as SelectedDiscWrapper).getPlanItem()?.let {
                    // Only the single-item discount tile reacts to a tap here. It reopens its
                    // editor under the same pay-way rule as plan removal.
                    if (it.id == XbDiscConstants.SINGLE_DISC_ID) {
                        if (baseModel.selectedPayWays.value.isNullOrEmpty()) {
                            childFragmentManager.beginTransaction()
                                .add(R.id.ll_more_content, SinglePreferentialFragment(), "SinglePreferentialFragment")
                                .addToBackStack(null).commit()
                        } else {
                            showToastRes(R.string.tip_delete_selected_payway)
                        }
                    }
                }
            }
        })

        payWayAdapter.payWayListener = (object : SelectedPreferAdapter.OnPayWayListener {
            override fun onPayWaySelected(position: Int, bean: SelectPayWayBeanKt) {
                // The pay way is removed only after the user confirms. The dialog text names the
                // pay way whose transaction will be cancelled.
                showConfirmCancelDialog(getString(R.string.delete_will_cancel_transacte, bean.name), View.OnClickListener {
                    baseModel.removePayWay(bean)
                }, null)
            }
        })

        mBinding.rvSelected.let {
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = payWayAdapter
        }

        // Also shows the number of applied entries in the counter beside the list.
        mViewModel.selectedList.observe(this, Observer { items ->
            adjustSelectedListHeight(items?.size ?: 0)
            payWayAdapter.setItems(items)
            payWayAdapter.notifyDataSetChanged()
            mBinding.tvSelectedDisc.let {
                it.text = items?.size.toString()
            }
        })

        //优惠券回调
        mViewModel.couponEvent.observe(this, Observer { ticketInfo ->

            val couponValue = baseModel.needPay
            val minCouponValue: Double
            // The coupon may cover no more than the smaller of the amount due and the rule's
            // usePrice. For example, 80 due with usePrice 50 gives 50, and 30 due gives 30. The
            // rule's useNum caps how many coupons can be picked.
            minCouponValue = if (couponValue > ticketInfo!!.rule.usePrice) {
                ticketInfo.rule.usePrice
            } else {
                couponValue
            }
            handlePayWayWithAmount(ticketInfo.payWay, baseModel.needPay, minCouponValue, ticketInfo.rule.useNum.toInt())
        })

        //输入框改变回调
        initSearchWatcher()

        // Without member-query rights the verify button is hidden. The member-info text stays
        // clickable, and verifyMember then shows a no-permission message.
        if (AppPrefs.getHaveMemberQueryAuth() == 0) {
            mBinding.tvVerifyMember.visibility = View.GONE
        }
        mBinding.tvVerifyMember.setOnClickListener {
            verifyMember()
        }
        mBinding.tvMemberInfo.setOnClickListener {
            verifyMember()
        }


        mBinding.ivClose.setOnClickListener {

            // The keyboard is hidden before leaving, so it does not stay open over the previous
            // screen.
            hideKeyboard(mBinding.etSearch)
            mActivity.onBackPressed()
        }

        // Each new order is pushed into this fragment's view model, so its lists follow the shared
        // order.
        baseModel.orderLiveData.observe(this, Observer {
            mViewModel.updateOrder(it!!)
        })
        mViewModel.discChangedEvent.observe(this, Observer {

        })
        baseModel.preferentialEvent.observe(this, Observer {

        })

        // When settling becomes enabled or disabled, the member data is refreshed with that flag.
        baseModel.settleEnable.observe(this, Observer { enable ->
            settleFragmentViewModel.refreshMember(baseModel.getSettleInfo(), enable!!)
        })
        // A true result refreshes the settlement with both flags set. Any other result cancels it.
        settleFragmentViewModel.settleResult.observe(this, Observer {
            if (it!!) {
                baseModel.refreshSettle(true, true)
            } else {
                baseModel.cancelSettle()
            }
        })
    }

    /**
     * Opens member verification with the point, card, member state, point state and bsId of the
     * current order. When it returns, the member data is refreshed.
     */
    private fun verifyMember() {
        if (AppPrefs.getHaveMemberQueryAuth() == 0) {
            showMessage("无会员验证权限")
        } else {

            val cardNo = baseModel.orderRef.get()!!.cardNo
            val intent = Intent(context, VerifyYaZuoVipActivity::class.java)
            IntentExtras.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "pointId" to baseModel.pointId,
                    "cardNo" to cardNo,
                    "isHaveMember" to baseModel.isHaveMember,
                    "pointState" to baseModel.pointState,
                    "bsId" to baseModel.bsId
                ), intent
            )
            // This callback runs only when the verification screen returns. The observer below is
            // added right away, in the same call.
            SmartJump.from(this).startForResult(intent) {
                settleFragmentViewModel.refreshMember(baseModel.getSettleInfo())

            }
            // Member discounts go through the auth path with the member code as the second
            // argument, which handleDiscPlanWithAuth receives as id.
            mViewModel.memberDiscEvent.observe(this, Observer {
                handleDiscPlanWithCode(it!!, mViewModel.getMemberCode())
            })
        }

    }

    /**
     * The grid has three columns. Up to nine items wrap their content; ten or more pin the height
     * to three tile heights and scroll. For example, 12 items make the grid 3 ×
     * xb_disc_group_height tall.
     */
    private fun adjustGroupListHeight(size: Int) {
        val layoutParams: ViewGroup.LayoutParams = mBinding.rvGroup.layoutParams
        layoutParams.height =
            if (size > 9) resources.getDimensionPixelSize(R.dimen.xb_disc_group_height) * 3 else ViewGroup.LayoutParams.WRAP_CONTENT
        mBinding.rvGroup.layoutParams = layoutParams
    }

    /**
     * The grid has two columns, and each row is a tile plus its top spacing. Up to four items wrap
     * their content; five or more fix the height at two rows.
     */
    private fun adjustSelectedListHeight(size: Int) {
        val layoutParams = mBinding.rvSelected.layoutParams
        val height = resources.getDimensionPixelSize(R.dimen.xb_disc_group_height) +
                resources.getDimensionPixelSize(R.dimen.xb_disc_selected_top)
        layoutParams.height = if (size > 4) height * 2 else ViewGroup.LayoutParams.WRAP_CONTENT
        mBinding.rvSelected.layoutParams = layoutParams
    }

    private fun initSearchWatcher() {
        mBinding.etSearch.addTextChangedListener(searchWatcher)
    }

    /**
     * A pay way with a face value of 0.0 is refused before any check. Otherwise checkUsable
     * decides, and the full amount due is offered.
     */
    private fun handlePayWay(payWayBean: SettlePayWayBean) {
        if (payWayBean.ticketValue == 0.0) {
            showToastRes(R.string.no_facevalue_to_background_maintenance)
            return
        }
        val orderAllResponse = baseModel.orderRef.get()!!
        if (mViewModel.checkUsable(orderAllResponse, baseModel.selectedPayWays.value, payWayBean)) {
            handlePayWayWithAmount(payWayBean, baseModel.needPay)
        }
    }

    /**
     * Pay ways with ticket classes go to queryTicketClass instead. The four-argument overload is
     * then reached from the couponEvent observer. Others open the coupon screen right away, with
     * no count limit and the whole amount as the cap.
     */
    private fun handlePayWayWithAmount(payWayBean: SettlePayWayBean, amount: Double) {
        if (mViewModel.canUsePayWay(payWayBean, baseModel.selectedPayWays.value)) {
            if (payWayBean.isEnableTicketClass) {
                mViewModel.queryTicketClass(
                    baseModel.bsId, baseModel.needPay, payWayBean,
                    baseModel.pointId!!, baseModel.selectedPayWays.value
                )
            } else {
                handlePayWayWithAmount(payWayBean, amount, amount, Int.MAX_VALUE)
            }
        }
    }

    /**
     * @param amount:可优惠面值以内的金额
     * @param maxCouponValue 当前的可优惠金额
     * @param maxCouponNum 当前的可使用优惠券的数量
     * */
    private fun handlePayWayWithAmount(
        payWayBean: SettlePayWayBean, amount: Double, maxCouponValue: Double
        , maxCouponNum: Int
    ) {
        // A limit of zero coupons stops the flow here and shows a toast, so the coupon screen is
        // never opened.
        if (maxCouponNum == 0) {
            showToastRes(R.string.maximum_zero_coupons_can_used)
        } else {
            val intent = Intent(context, CouponActivity::class.java)
            IntentExtras.putExtras(
                arrayOf<Pair<String, Any?>>(
                    CouponActivity.getDataKey() to payWayBean,
                    CouponActivity.getNeedPayKey() to amount,
                    CouponActivity.getCanUseKey() to maxCouponValue,
                    CouponActivity.getMaxValueKey() to maxCouponNum
                ), intent
            )
            // The coupon screen returns the chosen pay way as a parcelable. It is added to the
            // shared selection, and then the settlement is recalculated.
            SmartJump.from(this).startForResult(intent) { data ->
                val bean: SelectPayWayBeanKt = data!!.getParcelableExtra<SelectPayWayBeanKt>(CouponActivity.getDataKey())!!
                baseModel.addPayWay(bean)
                baseModel.refreshSettle()
            }
        }
    }

    /**
     * The gates are checked in order: checkUsable, then scan-required plans, then auth plans, then
     * the built-in tiles by id. id is passed on only along the auth path.
     */
    private fun handleDiscPlan(it: DiscplanItem, id: String? = null) {
        val orderAllResponse = baseModel.orderRef.get()!!
        if (mViewModel.checkUsable(orderAllResponse, baseModel.selectedPayWays.value, disc = it)) {
            // A plan with a brand code list needs a scanned code. The "scan_code" result is sent
            // to scanDisc together with the plan.
            if (!it.brandCodeList.isNullOrEmpty()) {
                val intent = Intent(context, ScanActivity::class.java)
                IntentExtras.putExtras(emptyArray<Pair<String, Any?>>(), intent)
                SmartJump.from(this).startForResult(intent) { data ->
                    val code = data.getStringExtra("scan_code")
                    mViewModel.scanDisc(it, code)
                }
            } else if (mViewModel.isAuthDisc(it)) {
                // Auth plans skip the id switch below and go through the auth-code flow.
                handleDiscPlanWithCode(it, id)
            } else {
                when {
                    // The single-item tile always opens its editor, whether or not it is selected.
                    it.id == XbDiscConstants.SINGLE_DISC_ID -> {
                        childFragmentManager.beginTransaction()
                            .add(R.id.ll_more_content, SinglePreferentialFragment(), "SinglePreferentialFragment")
                            .addToBackStack(null).commit()
                    }
                    // The fixed ids below are acted on only when the tile is not selected yet; a
                    // selected tile does nothing here.
                    !it.isSelect -> when (it.id) {
                        -1L -> {
                            // Id -1 opens the ratio dialog, which takes a percentage.
                            showCustomDiscDialog()
                        }
                        -2L -> {
                            // Id -2 needs a verified member card on the order before its ticket
                            // screen opens.
                            val orderAllResponse = baseModel.orderRef.get()!!
                            if (TextUtils.isEmpty(orderAllResponse.cardNo)) {
                                showMessage("请先验证会员")
                            } else {
                                showMingChenTicket()
                            }
                        }
                        -3L -> {
                            // Id -3 opens the dialog for a fixed discount amount.
                            showPercentDiscDialog()
                        }
                        -4L -> {
                            // Id -4 is applied at once for this bsId, with no input.
                            mViewModel.applyAloneDisc(baseModel.bsId, true)
                        }
                        -5L -> {
                            val intent = Intent(context, AllDisActivity::class.java)
                            IntentExtras.putExtras(emptyArray<Pair<String, Any?>>(), intent)
                            SmartJump.from(this).startForResult(intent) { data ->
                                val percent = data.getIntExtra("percent", 100)
                                val orderAllResponse = baseModel.orderRef.get()!!
                                mViewModel.addDisc(
                                    baseModel.pointId, orderAllResponse.bsId,
                                    null, percent.toDouble(), 4, null, null
                                )
                            }
                        }
                        else -> {
                            // Any other unselected plan is applied only if its type is -3. It is
                            // then added as a fixed discount of its own money under its id.
                            if (it.type == -3) {
                                mViewModel.addFixedDisc(baseModel.pointId, it.money, null, it.id, null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The coupon is added through addCouponPayWay, not through the coupon screen, and only when
     * checkUsable accepts the converted bean.
     */
    private fun handlePayWayBean(payWayBean: SettlePayWayBean, paywaybean01: XbPayWayBean) {
        val orderAllResponse = baseModel.orderRef.get()!!
        if (mViewModel.checkUsable(orderAllResponse, baseModel.selectedPayWays.value, payWayBean)) {
            baseModel.addCouponPayWay(paywaybean01, buildSelectPayWay(payWayBean, paywaybean01))
        }
    }

    /**
     * Builds a one-ticket selection. value is the face value minus the amount due, floored at 0.
     * With ticket 100 and 60 due, value is 40, payment is 60 and noGiveChan is 40. With ticket 50
     * and 60 due, value is 0 and payment is bean's ticketValue.
     */
    fun buildSelectPayWay(data: SettlePayWayBean, bean: XbPayWayBean?): SelectPayWayBeanKt {
        val select = SelectPayWayBeanKt()

        // Both doubles go through their string form into BigDecimal, so the subtraction carries no
        // binary rounding from the doubles.
        var value = BigDecimal(data.ticketValue.toString()).subtract(BigDecimal(baseModel.needPay.toString()))
        if (value < BigDecimal.valueOf(0)) {
            value = BigDecimal.valueOf(0)
        }
        select.name = data.name
        select.paywayId = data.id
        select.paywayTypeId = data.typeId.toLong()
        select.ticketCount = "1"

        // bean must not be null here; its ticket value is used as the displayed face value and as
        // the payment when the ticket does not exceed the amount due.
        select.ticketValue = bean!!.ticketValue.toString()

        // A ticket exactly equal to the amount due gives value 0, so it takes the else branch and
        // pays its own face value.
        if (value > BigDecimal.valueOf(0)) {
            select.payMoney = baseModel.needPay
            select.takeMoney = baseModel.needPay
        } else {
            select.payMoney = bean.ticketValue
            select.takeMoney = bean.ticketValue
        }


        // The part of the face value above the amount due, or 0 when the ticket does not cover it.
        select.noGiveChan = value.toDouble()
        select.isUseAlone = data.isUseAlone
        select.isEnableTicketClass = data.isEnableTicketClass
        // The coupon id is formatted with two decimals before it is stored as the Yazuo coupon id.
        select.yazuoCouponId = formatNumberTwoDecimals(bean.xiabuMemberCouponDTO.couponId)

        return select
    }


    /**
     * hasAuth 0 means an auth code must be typed before the plan is applied. Any other value
     * applies it right away with no password.
     */
    private fun handleDiscPlanWithCode(it: DiscplanItem, id: String? = null, memCode: String? = null) {
        if (it.hasAuth == 0) {
            showAuthCodeDialog(childFragmentManager) { code ->
                handleDiscPlanWithAuth(it, code, id, memCode)
            }
        } else {
            handleDiscPlanWithAuth(it, id = id, memCode = memCode)
        }
    }

    /**
     * The coupon id is present only when the plan carries member coupon data. Type 9 goes to
     * addCouponDisc; every other type goes to addDisc with type code 2, a count of 1 and the
     * plan's ticket value.
     */
    private fun handleDiscPlanWithAuth(
        it: DiscplanItem,
        pwd: String? = null,
        id: String? = null,
        memCode: String? = null
    ) {
        val couponId = if (it.xiabuMemberCouponDTO == null) {
            null
        } else {
            it.xiabuMemberCouponDTO.couponId.toString()
        }
        // For coupon plans, id is passed as memCode. In the addDisc call below, id goes to pos and
        // memCode goes to ruleId.
        if (it.type == 9) {
            mViewModel.addCouponDisc(
                baseModel.pointId, baseModel.orderRef.get()!!.bsId, it.id, pwd,
                couponId = couponId, memCode = id, disc = it
            )
        } else {
            mViewModel.addDisc(
                baseModel.pointId,
                baseModel.orderRef.get()!!.bsId,
                it.id,
                null,
                2,
                null,
                null,
                count = 1,
                ticketValue = it.ticketValue,
                couponId = couponId,
                pos = id,
                disc = it,
                ruleId = memCode
            )
        }
    }

    /**
     * Fixed-amount discount. The limit is the order's maxFixedDisc, and the ceiling is the amount
     * of the ordered items. Both are read once, when the dialog opens.
     */
    private fun showPercentDiscDialog() {
        val orderAllResponse = baseModel.orderRef.get()!!
        val maxFixedDisc = orderAllResponse.maxFixedDisc
        val totalAmount = baseModel.getItemAmount()
        val dailog = DiscScaleDialog.newInstance()
            .setTitle("定额优惠")
            .setHint("请输入定额优惠金额")
            .setMaxDiscount(maxFixedDisc)
            .setDefaultValue("最高优惠：￥$maxFixedDisc     菜品金额：￥$totalAmount")
            .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        dailog.setOnConfirmListener(object : OnDiscConfirmListener {
            override fun onConfirm(money: String?, authCode: String?, memCode: Long?, memId: String?): Boolean {
                when {
                    // With 120 of items and a limit of 30: 150 is rejected here; 50 with no code
                    // (not admin) is rejected next; 50 with a code, or 20, is added.
                    money!!.toDouble() > totalAmount -> {
                        showMessage("定额优惠金额不能超过已点菜品金额")
                        return false
                    }
                    // Going over the limit needs an auth code unless the user is an admin.
                    // Returning false tells the dialog the input was refused.
                    money.toDouble() > maxFixedDisc && TextUtils.isEmpty(authCode) && !isAdmin -> {
                        showToastRes(R.string.hint_auth_code)
                        return false
                    }
                    else -> {
                        mViewModel.addFixedDisc(
                            baseModel.pointId,
                            money.toDouble(),
                            authCode,
                            null,
                            null
                        )
                        return true
                    }
                }
            }

            // Runs when the user asks for authorization instead of typing a code. Only the item
            // amount ceiling is checked here, not the limit.
            override fun onAuthRequest(money: String?) {
                when {
                    money!!.toDouble() > totalAmount -> showMessage("定额优惠金额不能超过已点菜品金额")
                    else -> {
                        // The amount is sent once with the extra true flag before the auth dialog
                        // opens. Then each callback sends it again with the code or the member id.
                        mViewModel.addFixedDisc(
                            baseModel.pointId,
                            money.toDouble(),
                            null,
                            null,
                            null,
                            true
                        )
                        // Unlike the server-driven auth prompt in initView, this dialog is opened
                        // with true.
                        val pwdDialog = AuthorNumMobileDialog.newInstance(
                            getString(R.string.auth_code),
                            mViewModel.authHint.value,
                            true,
                            8,
                            mViewModel.authRemark.get()!!
                        )
                        pwdDialog.setListener(object : IdAndStringCallback {
                            override fun onTextResult(authorNum: String) {
                                mViewModel.addFixedDisc(baseModel.pointId, money.toDouble(), authorNum, null, null)
                            }

                            override fun onIdResult(memId: Long) {
                                mViewModel.addFixedDisc(baseModel.pointId, money.toDouble(), null, null, memId)
                            }
                        })
                        pwdDialog.show(childFragmentManager, "AuthorNumMobileDialog")
                    }
                }
            }
        })
        // The input dialog uses the parent fragment manager. The auth dialogs opened from it use
        // this fragment's child manager.
        dailog.show(fragmentManager!!, "DiscScaleDialog")
    }

    /**
     * The ticket fragment is added on top of the content and put on the back stack, so back
     * returns to this panel.
     */
    private fun showMingChenTicket() {
        childFragmentManager.beginTransaction()
            .add(R.id.ll_more_content, MingChenTicketFragment.newInstance()).addToBackStack(null).commit()
    }

    /**
     * Ratio discount. mindisc is the lowest percentage allowed without an auth code, and 100 is
     * the upper bound.
     */
    private fun showCustomDiscDialog() {
        val mindisc = AppPrefs.getMinDiscScale()
        val dialog = DiscScaleDialog.newInstance()
            .setTitle("比例优惠")
            .setHint("请输入比例优惠值")
            .setMaxDiscount(mindisc)
            .setDefaultValue("请输入${mindisc}-100之间的数据")
            .setInputType(InputType.TYPE_CLASS_NUMBER)

        dialog.setOnConfirmListener(object : OnDiscConfirmListener {
            override fun onConfirm(money: String?, authCode: String?, memCode: Long?, memId: String?): Boolean {
                when {
                    // With mindisc 80: 101 is rejected; 70 with no code (not admin) needs a code;
                    // 85 is added as a ratio with type code 1.
                    money!!.toDouble() > 100 -> {
                        showMessage("请输入正确的数据")
                        return false
                    }
                    // Here a value below the minimum needs the code, which is the reverse of the
                    // fixed-amount dialog, where a value above the limit does.
                    money.toDouble() < mindisc && TextUtils.isEmpty(authCode) && !isAdmin -> {
                        showToastRes(R.string.hint_auth_code)
                        return false
                    }
                    else -> {
                        mViewModel.addDisc(
                            baseModel.pointId,
                            baseModel.orderRef.get()!!.bsId,
                            null,
                            money.toDouble(),
                            1,
                            authCode,
                            null
                        )
                        return true
                    }
                }
            }

            override fun onAuthRequest(money: String?) {

                when {

                    money!!.toDouble() > 100 -> showMessage("请输入正确的数据")

                    else -> {

                        // The ratio is sent once with needCode set before the auth dialog opens.
                        // Then each callback sends it again with a typed code or a member id.
                        mViewModel.addDisc(
                            baseModel.pointId, baseModel.orderRef.get()!!.bsId,
                            null, money.toDouble(), 1, needCode = true
                        )

                        val pwdDialog = AuthorNumMobileDialog.newInstance(
                            getString(R.string.auth_code),
                            mViewModel.authHint.value,
                            true,
                            7,
                            mViewModel.authRemark.get()!!
                        )
                        pwdDialog.setListener(object : IdAndStringCallback {
                            override fun onTextResult(authorNum: String) {
                                mViewModel.addDisc(
                                    baseModel.pointId,
                                    baseModel.orderRef.get()!!.bsId,
                                    null,
                                    money.toDouble(),
                                    1,
                                    authorNum,
                                    null
                                )
                            }

                            override fun onIdResult(memId: Long) {
                                mViewModel.addDisc(
                                    baseModel.pointId,
                                    baseModel.orderRef.get()!!.bsId,
                                    null,
                                    money.toDouble(),
                                    1,
                                    null,
                                    null,
                                    memCode = memId
                                )
                            }
                        })
                        pwdDialog.show(childFragmentManager, "AuthorNumMobileDialog")
                    }
                }
            }
        })
        // Shown with the parent fragment manager, like the fixed-amount dialog.
        dialog.show(fragmentManager!!, "DiscScaleDialog")
    }

    /**
     * The discount-result observer uses this to close a child screen before refreshing.
     */
    fun onBackPressed(): Boolean {
        return ActivityUtils.handleBackPressed(this)
    }

    override fun isValid(): Boolean = onBackPressed()


    override fun onDestroyView() {
        // Any pending subscription is disposed before the view is torn down.
        disposable?.dispose()
        super.onDestroyView()
    }

}
