/*
 * Shows a list of seats (PointBean) with area tabs above it and routes taps and long presses on
 * each seat to a screen or dialog chosen by its pointState. Data comes from
 * MainFragmentViewModel's LiveData: areas fill the header, points fill the list, and flags such as
 * busyLive, unlockResult and selectedPoint lead to toasts and dialogs. Area taps, debounced typing
 * and scan results change the view model's filter state and then call refreshSeats or
 * setAreaIdAndRefresh. The host context must implement MainCallback, because bindContext casts it
 * and later clicks and count updates call it with !!. Reserve details kept in ReserveMap by seat
 * id are read when a reserved seat is opened, and are cleared in onDestroy.
 */
package cn.com.pelribex.cy7.activity.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity
import cn.com.pelribex.cy7.activity.addorder.readsanhe.ReadSanHeAddActivity
import cn.com.pelribex.cy7.activity.open.SharePointActivity
import cn.com.pelribex.cy7.activity.open.selfhelp.OpenPointSelfHelpActivity
import cn.com.pelribex.cy7.activity.point.BillDetailActivity
import cn.com.pelribex.cy7.activity.point.OpenPointActivity
import cn.com.pelribex.cy7.activity.point.ReserveMap
import cn.com.pelribex.cy7.activity.point.changetable.ChangeTableDialog
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.activity.tableselect.ManageTableActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.AddOrderParameter
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.bean.PointColorBean
import cn.com.pelribex.cy7.databinding.FragmentMainBinding
import cn.com.pelribex.cy7.http.bean.response.CheckWuuOrderListResponse
import cn.com.pelribex.cy7.model.db.tables.DbArea
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.applySchedulers
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.showAuthCodeDialog

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import com.garlemex.LiveDataBus

class MainFragmentKt : BaseBindingFragment<FragmentMainBinding, MainFragmentViewModel>() {

    /**
     * Created lazily with an empty list; the points observer in setupMainList replaces its data
     * through setNewData.
     */
    private val mainAdapter by lazy { MainPointAdapterKt(arrayListOf()) }

    /**
     * Set in initView. scrollToTop and the header click handler dereference it with !!, so they
     * only work after initView has run.
     */
    private var headAdapter: AreaHeaderAdapter? = null
    /**
     * Holds the debounced search-text subscription so onDestroyView can dispose it when the view
     * goes away.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Assigned in bindContext. The drawer button and the unpaidCount observer call it with !!, so
     * the fragment has to be bound to a context before those fire.
     */
    private var listener: MainCallback? = null

    override fun createBinding(inflater: LayoutInflater): FragmentMainBinding {
        return inflate(inflater)
    }

    override fun createViewModel(): MainFragmentViewModel {
        return obtainViewModel()
    }

    /**
     * Wires the header and list adapters, the observers, the buttons, the bottom fragment and the
     * search field, and starts order polling. The observers are bound to this fragment as the
     * lifecycle owner.
     */
    override fun initView() {
        binding.viewModel = viewModel
        binding.executePendingBindings()
        headAdapter = AreaHeaderAdapter(context, ArrayList())
        binding.rvHead.adapter = headAdapter
        // A tap on an area marks that tab as selected, redraws the whole header and reloads seats
        // for the area's id.
        headAdapter?.setOnItemClickListener(object : ItemClickListener<DbArea> {
            override fun onItemClick(holder: BaseViewHolder2?, item: DbArea, position: Int) {
                headAdapter!!.setSelectedPosition(position)
                headAdapter!!.notifyDataSetChanged()
                viewModel.setAreaIdAndRefresh(item.id)
            }
        })
        // Each emission replaces the full header list; the selected position is not reset here.
        viewModel.areas.observe(this, Observer {
            headAdapter!!.data = it
        })
        setupMainList()
        binding.drawerButton.setOnClickListener { listener!!.onDismiss() }
        binding.btnManageTable.setOnClickListener { startPage(ManageTableActivity::class.java) }
        // replace, not add, removes any fragment already in fl_bottom, so only one bottom fragment
        // stays in that container.
        childFragmentManager.beginTransaction().replace(
                R.id.fl_bottom,
                createBottomFragment()
        ).commit()
        viewModel.startOrderPolling()
        // A count of 0 hides the badge and any other count shows it. Either way the text is set
        // and forwarded to the host; for example, 3 shows "3" and calls onCountChanged(3). A null
        // value throws at it!!.
        viewModel.unpaidCount.observe(this, Observer {
            if (it == 0) {
                binding.tvWuunum.visibility = View.GONE
            } else binding.tvWuunum.visibility = View.VISIBLE
            binding.tvWuunum.text = "${it!!}"
            listener!!.onCountChanged(it)
        })
        // Confirming the message dialog reloads the state through refreshState.
        viewModel.messageLive.observe(this, Observer {
            showConfirmDialog(it) {
                viewModel.refreshState()
            }
        })
        binding!!.btnMore.setOnClickListener {
            showManageMenu()
        }
        // The points observer sets busyLive to true when a search is active and returns no seats,
        // so this toast means the search found nothing.
        viewModel.busyLive.observe(this, Observer {
            if (it == true) {
                showToast(getString(R.string.search_seat_no_result))
            }
        })

        // Opens the scanner. The scanned text comes back in the "scan_code" extra and may be null.
        binding.btnScan.setOnClickListener {
            val scanIntent = Intent(context, ScanActivity::class.java)
            IntentExtras.putExtras(arrayOf<Pair<String, Any?>>(), scanIntent)
            SmartJump.from(this@MainFragmentKt).startForResult(scanIntent, object : SmartJump.ResultCallback {
                override fun onResult(data: Intent) {
                    val code = data.getStringExtra("scan_code")
                    // When isXiabu is on, the code is not used as a search. It is wrapped in a
                    // WuuOrderItem inside an AddOrderParameter with isToWuuOrderDetailByScan set,
                    // and AddOrderActivity is opened for a result.
                    if (ConfigStore.isXiabu()) {
                        val param = AddOrderParameter()
                        val order = CheckWuuOrderListResponse.WuuOrderItem()
                        order.code = code
                        param.orderInfo = order
                        param.isToWuuOrderDetailByScan = true
                        val addOrderIntent = Intent(context, AddOrderActivity::class.java)
                        IntentExtras.putExtras(arrayOf<Pair<String, Any?>>("addOrderParameter" to param), addOrderIntent)
                        SmartJump.from(this@MainFragmentKt).startForResult(addOrderIntent, object : SmartJump.ResultCallback {
                            override fun onResult(data: Intent) {
                                // The host activity is closed only when AppPrefs.isGotoSettle() is
                                // true after AddOrderActivity returns.
                                if (AppPrefs.isGotoSettle() == true) {
                                    activity.finish()
                                }
                            }
                        })
                    } else if (code != null) {
                        // Otherwise the code becomes the seat search. seatSource is detached from
                        // the points mediator, and searchText keeps the scanned code so an empty
                        // result raises busyLive.
                        viewModel.run {
                            points.removeSource(seatSource)
                            this.searchText = code
                            // Resets the header to the first tab and clears currentPid, the area
                            // id and pointState, so the search runs over all areas.
                            this@MainFragmentKt.scrollToTop()
                            // ObservableField.set does not notify when the value is unchanged, so
                            // scanning the same code twice needs this direct refreshSeats call to
                            // reload.
                            if (code == viewModel.searchInput.get()) {
                                refreshSeats()
                            } else {
                                viewModel.searchInput.set(code)
                            }
                            this.scanLoadingState.value = true
                        }

                    }
                }

            })
        }


        // 首次发射为初始文本，不刷新
        var isFirst = true
        binding.searchEdit.run {
            val initialText = text.toString()
            // Emits the field's text after 400 ms with no further change. RxTextView has to be
            // subscribed on the main thread, which is why subscribeOn uses mainThread.
            searchDisposable = RxTextView.textChanges(this)
                    .debounce(400, TimeUnit.MILLISECONDS) //延迟时间
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map {
                        return@map it.toString()
                    }.applySchedulers().subscribe {
                        var vm = viewModel
                        // searchText only holds a scanned code while the field still shows that
                        // code. Once the typed text differs, it is cleared so that empty results
                        // no longer set busyLive; for example, a scan of "A12" followed by typing
                        // "A1" clears it.
                        if (vm.searchText != it) {
                            vm.searchText = ""
                        }
                        // Any non-empty text turns selectAll on, and clearing the field turns it
                        // off.
                        if (it.isNotEmpty()) {
                            vm.selectAll.set(true)
                        } else {
                            vm.selectAll.set(false)
                        }

                        // The first emission from textChanges is the field's current text, which needs
                        // no reload; the debounce drops it when a text follows within 400 ms, and that
                        // text, then emitted first, reloads seats.
                        if (!isFirst || it != initialText)
                            vm.refreshSeats()
                        isFirst = false
                    }

            // The keyboard's search action reloads at once, without waiting for the debounce.
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.refreshSeats()
                }
                false
            }
        }
    }

    private fun setupMainList() {
        binding.rvMain.adapter = mainAdapter
        // A tap on a non-null item opens the seat according to its state through openPointByState.
        mainAdapter.setOnItemClickListener { adapter, view, position ->
            val seat = adapter.getItem(position) as PointBean?
            if (seat != null) {
                openPointByState(seat)
            }
        }
        // A long press does nothing when cancelBillPointFlg is 1. States 2, 6, -1 and -2 load the
        // seat's order. State 8 needs clean permission. States 3 and 5 go straight to
        // selectedPoint, which opens the more-actions dialog. Other states are ignored, and
        // returning true consumes the press either way.
        mainAdapter.setOnItemLongClickListener { adapter, view, position ->
            val vm = viewModel
            // The item is asserted non-null, so a long press on a position without an item throws
            // here.
            val seat = (adapter.getItem(position) as PointBean?)!!
            println(seat.pid == seat.id)
            if (seat.cancelBillPointFlg != 1) {
                when {
                    seat.pointState == 2 || seat.pointState == 6 || seat.pointState == -1 || seat.pointState == -2 -> {
                        vm.loadOrderForPoint(seat)
                    }
                    seat.pointState == 8 -> {
                        if (AppPrefs.hasCleanAuth()) {
                            vm.selectedPoint.postValue(seat)
                        } else {
                            showConfirmDialog("无清扫权限", null)
                        }
                    }
                    seat.pointState == 3 || seat.pointState == 5 -> {
                        vm.selectedPoint.postValue(seat)
                    }

                }
            }

            true
        }
        // Each seat posted to selectedPoint opens a PointMoreDialog whose callbacks act on that
        // seat.
        viewModel.selectedPoint.observe(this, Observer { seat ->
            val dialog = PointMoreDialog.newInstance(seat!!)
            dialog.listener = (object : PointMoreListener {
                override fun onSetupTable() {
                    // With the legacy buffet plan on, shared opening is refused with a toast and
                    // the activity is not started.
                    if (ConfigStore.isLegacyBuffetPlanEnabled()) {
                        showToast("移动银台不支持自助餐开台，请去前台操作")
                        return
                    }
                    val intent = Intent(activity, SharePointActivity::class.java)
                    intent.putExtra(SharePointActivity.pointIdKey, seat!!.id)
                    intent.putExtra(SharePointActivity.pointNameKey, seat.name)
                    startActivity(intent)
                }

                override fun onCleanFinished() {
                    viewModel.cleanPoint(seat!!)
                }

                // unlockPoint uses currentPid, so the id has to be set first. The outcome comes
                // back through the unlockResult observer below.
                override fun onUnlock() {
                    viewModel.currentPid = seat!!.id
                    viewModel.unlockPoint()
                }

                // Builds the add-order parameters from vm.orderResponse, which is asserted
                // non-null, so the order for this seat must already be loaded. Totals are
                // formatted to two decimals, and the optional fee, original amount and item count
                // are copied only when present.
                override fun onAddOrder() {
                    val vm = viewModel
                    val intent = Intent(context, AddOrderActivity::class.java)

                    val param = AddOrderParameter()
                    param.pointId = seat!!.id
                    // A seat with no pid uses its own id as the source point.
                    param.source_pointId = seat.pid ?: seat.id
                    param.bsid = vm.orderResponse!!.bsId
                    param.costTotal = vm.orderResponse!!.costTotal.formatNumberTwoDecimals()
                    param.buffetPlanId = vm.orderResponse!!.buffetPlanId
                    param.itemsTotal = vm.orderResponse!!.itemsTotal.formatNumberTwoDecimals()
                    param.person = seat.peopleQty
                    param.total = vm.orderResponse!!.lastTotal.formatNumberTwoDecimals()
                    if (vm.orderResponse!!.svcFee != null) {
                        param.svcFee = vm.orderResponse!!.getSvcFee()
                    }
                    if (vm.orderResponse!!.itemOrigMoney != null) {
                        param.itemOrigMoney = vm.orderResponse!!.itemOrigMoney
                    }
                    if (vm.orderResponse!!.itemList != null) {
                        param.itemQty = vm.orderResponse!!.itemList.size
                    }

                    intent.putExtra("addOrderParameter", param)
                    startActivityForResult(intent, 0)
                }

                // Starts ReadSanHeAddActivity with the seat id and the loaded order's bsId. The
                // loaded order is asserted non-null here too.
                override fun onScanAddOrder() {
                    val intent = Intent(context, ReadSanHeAddActivity::class.java)
                    intent.putExtra(SettleArgKeys.pointIdKey, seat!!.id)
                    intent.putExtra(SettleArgKeys.bsIdKey, viewModel.orderResponse!!.bsId)
                    startActivityForResult(intent, 0)
                }
            })
            dialog.show(childFragmentManager, "PointMoreDialog")
        })
        // Every seat list goes to the adapter. busyLive is only recomputed while searchText is
        // non-empty, and a null or empty list sets it to true.
        viewModel.points.observe(this, Observer { data ->
            mainAdapter.setNewData(data)

            if (viewModel.searchText.isNotEmpty())
                viewModel.busyLive.value = data.isNullOrEmpty()
        })
        // The version parts are compared as numbers, so "1.10.0" sorts above "1.3.9".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0) {
            // For those server versions, each configLoadSuccess message resets the list's seat
            // colours to a new PointColorBean.
            LiveDataBus.getInstance().getChannel("configLoadSuccess", String::class.java)
                .observe(this, Observer { msg ->
                    mainAdapter.setPointColor(PointColorBean())
                })
        }

        // true means the unlock needs an authorisation code: the dialog collects one and retries
        // unlockPoint with it. Any other result reloads the state.
        viewModel.unlockResult.observe(this, Observer { needAuth ->
            if (needAuth == true) {
                showAuthCodeDialog(childFragmentManager) {
                    viewModel.unlockPoint(it)
                }

            } else {
                viewModel.refreshState()
            }
        })

    }

    private fun createBottomFragment(): Fragment {
        return MainBottomFragment.newInstance(0)
    }

    protected fun inflate(inflater: LayoutInflater): FragmentMainBinding {
        return FragmentMainBinding.inflate(inflater)
    }

    /**
     * The view model is scoped to this fragment and built by MainViewModelFactory with false.
     */
    protected fun obtainViewModel(): MainFragmentViewModel {
        return ViewModelProviders.of(this, MainViewModelFactory(false)).get(
                MainFragmentViewModel::class.java)
    }

    /**
     * The cast fails with ClassCastException when the host does not implement MainCallback.
     */
    override fun bindContext(context: Context) {
        super.bindContext(context)
        listener = context as MainCallback
    }

    /**
     * Selects and scrolls to the first area tab, and resets currentPid, the posted area id and
     * pointState to 0. The scan path uses it before a code search.
     */
    fun scrollToTop() {
        headAdapter!!.setSelectedPosition(0)
        headAdapter!!.notifyDataSetChanged()
        binding.rvHead.smoothScrollToPosition(0)
        viewModel.currentPid = 0L
        viewModel.areaIdChanged.postValue(0L)
        viewModel.pointState = (0)
    }

    /**
     * The search subscription is disposed before the view is torn down, so no debounced text
     * reaches a destroyed view.
     */
    override fun onDestroyView() {
        searchDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Billed or in-use states open the bill detail. States 1 and 4 go through opening checks, 5
     * and 8 only explain why the seat cannot be used, and any other state does nothing.
     */
    private fun openPointByState(seat: PointBean) {

        when (seat.pointState) {
            -1, -2, 2, 3, 6, 9, 10 -> {
                val intent = Intent(context, BillDetailActivity::class.java)
                intent.putExtra("pointId", seat.id)
                // SOURCE_ID falls back to the seat's own id. virtual is true whenever id differs
                // from pid, including when pid is null.
                intent.putExtra("SOURCE_ID", seat.pid ?: seat.id)
                intent.putExtra("virtual", seat.id != seat.pid)
                startActivity(intent)
            }
            1, 4 -> {
                // The order of these checks matters. Under bingsheng a state-4 seat goes to the
                // reserve flow before the buffet check, so the buffet block only applies to the
                // other cases.
                if (ConfigStore.bingshengEnabled() && seat.pointState == 4) {
                    handleReservedPoint(seat)
                } else if (ConfigStore.isLegacyBuffetPlanEnabled()) {
                    showToast("移动银台不支持自助餐开台，请去前台操作")

                } else if (seat.pointState == 4 && ConfigStore.reserveBillOperEnabled() && !AppPrefs.hasReserveBillAuth()) {
                    // A reserved seat without reserve-billing permission gets a hint through
                    // hintLiveData, not a dialog.
                    viewModel.hintLiveData.value = "该登录用户无预定开台的系统使用权限"
                } else {
                    // State 1 opens the self-help screen when self-help is on and
                    // AppPrefs.isIndustry() is false. State 4, and state 1 in every other case,
                    // opens OpenPointActivity.
                    val intent = buildPointIntent(seat)
                    if (ConfigStore.isSelfHelpEnabled && seat.pointState != 4 && !AppPrefs.isIndustry()) {
                        intent.setClass(context, OpenPointSelfHelpActivity::class.java)
                    } else {
                        intent.setClass(context, OpenPointActivity::class.java)
                    }
                    startActivity(intent)
                }
            }
            5 -> {
                showConfirmDialog("客位已锁定", null)

            }
            8 -> {
                showConfirmDialog("客位在清扫", null)

            }
        }
    }

    /**
     * Sets only the extras and no target class; each caller chooses the activity with setClass.
     */
    private fun buildPointIntent(seat: PointBean): Intent {
        val intent = Intent()
        intent.putExtra("key_point_id", seat.id)
        intent.putExtra("key_point_name", seat.displayName)
        intent.putExtra("key_point_areaid", seat.areaId)
        intent.putExtra("cardNo", "")
        return intent
    }

    /**
     * The reserve target is the ReserveMap booking id parsed as a Long, and it is left out when
     * the entry is missing or not numeric. Without a target, the point id falls back to seat.pid,
     * not seat.id. With a target, the seat's pid is also sent as reserve_origin_pointid; for
     * example, choosing table 15 sends key_point_id 15 with the origin set to seat.pid.
     */
    private fun openReserveOrder(
            seat: PointBean,
            targetPid: Long? = null,
            targetName: String? = null,
            targetAreaId: Long? = null,
            virtualPointFlg: Boolean? = false
    ) {
        val intent = Intent()
        ReserveMap.getReserveInfo(seat.id)?.bookOrderId?.toLongOrNull()?.let {
            intent.putExtra("reserve_target", it)
        }
        intent.putExtra("reserve_order_required", true)
        if (targetPid != null) {
            intent.putExtra("reserve_origin_pointid", seat.pid)
        }
        intent.putExtra("key_point_id", targetPid ?: seat.pid)
        intent.putExtra("key_point_name", targetName ?: seat.name)
        intent.putExtra("key_point_areaid", targetAreaId ?: seat.areaId)

        intent.putExtra("cardNo", "")
        intent.putExtra("virtualPointFlg", virtualPointFlg)
        intent.setClass(requireContext(), OpenPointActivity::class.java)

        startActivity(intent)
    }

    /**
     * A pid that is null, 0 or equal to the seat's id opens the seat directly with its reserve
     * target. Any other pid leads to a choice dialog that depends on whether isPointInUse reports
     * the seat as in use.
     */
    private fun handleReservedPoint(seat: PointBean) {
        if (seat.pid == null || seat.pid == 0L || seat.pid == seat.id) {
            val intent = buildPointIntent(seat)
            ReserveMap.getReserveInfo(seat.id)?.bookOrderId?.toLongOrNull()?.let {
                intent.putExtra("reserve_target", it)
            }
            intent.setClass(requireContext(), OpenPointActivity::class.java)
            startActivity(intent)
        } else {
            if (viewModel.isPointInUse(seat)) {
                // When the seat is in use, the virtual-point setting decides the options. With it
                // on, the user can open a new bill on a virtual point or change table. With it
                // off, changing table is the only action offered.
                if (ConfigStore.supportBookVirtualPointAddBillEnabled()) {
                    showCustomConfirmCancelDialog(
                        getString(R.string.bs_reserve_sub_new),
                        getString(R.string.reserve_table_open),
                        View.OnClickListener {
                            openReserveOrder(seat, virtualPointFlg = true)
                        },
                        getString(R.string.change_open),
                        View.OnClickListener {
                            showChangeTable(seat)
                        },
                        true
                    )
                } else
                    showConfirmCancelDialog(
                        getString(R.string.bs_reserve_sub_occupied),
                        View.OnClickListener {
                            showChangeTable(seat)
                        },
                        null
                    )
            } else {
                // When the seat is not in use, the user can open the reservation on this seat or
                // move it to another table.
                showCustomConfirmCancelDialog(
                    getString(R.string.bs_reserve_sub),
                    getString(R.string.reserve_open),
                    View.OnClickListener {
                        openReserveOrder(seat, virtualPointFlg = false)
                    },
                    getString(R.string.change_open),
                    View.OnClickListener {
                        showChangeTable(seat)
                    },
                    true
                )
            }
        }
    }

    /**
     * The table the user picks becomes the target point of the reserve order, with virtualPointFlg
     * left at its default of false.
     */
    private fun showChangeTable(seat: PointBean) {
        val dialog = ChangeTableDialog.newInstance(0, seat.id)
        dialog.pointListener = (object : ChangeTableDialog.PointSelectListener {
            override fun onPointSelected(targetPoint: PointBean) {
                openReserveOrder(seat, targetPoint.id, targetPoint.name, targetPoint.areaId)
            }

        })
        dialog.show(childFragmentManager, "ChangeTableDialog")
    }

    /**
     * Shows the more menu under the button, with actions to reload the state or open table
     * management.
     */
    private fun showManageMenu() {
        val popup = MoreMenuPopup(context)
        popup.setListener(object : MoreMenuListener {
            override fun onRefresh() {
                viewModel!!.refreshState()
            }

            override fun onManage() {
                startPage(ManageTableActivity::class.java)
            }

        })
        popup.showAsDropDown(binding!!.btnMore, 0, 0, 5)
    }

    /**
     * Drops the reserve info that openReserveOrder and handleReservedPoint look up by seat id.
     */
    override fun onDestroy() {
        ReserveMap.clear()
        super.onDestroy()

    }

}
