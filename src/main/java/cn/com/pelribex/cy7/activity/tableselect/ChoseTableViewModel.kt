/*
 * Builds and keeps current the seat list for a table-selection screen. Each change of area, point
 * state or search text swaps the database LiveData query that feeds seats, and every emitted
 * result passes through applyPoints. That step merges reservation data into the seats, relabels or
 * filters them by payment, narrows them to reserved ids and, when configured, hides cancelled-bill
 * points before posting. WebSocket listeners registered at ON_CREATE write pushed table statuses
 * into the seat and virtual-seat tables, so the current query emits again. Server order checks
 * feed orderCount and drive a repeating sound-and-vibration alert whose handle is kept in
 * subscription.
 */
package cn.com.pelribex.cy7.activity.tableselect

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.databinding.ObservableField
import android.os.Vibrator
import android.util.Log
import android.view.View
import cn.com.pelribex.cy7.activity.main.BasePointViewModel
import cn.com.pelribex.cy7.activity.point.ReserveMap
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.bean.PointDeleteData
import cn.com.pelribex.cy7.bean.TableStatusData
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.AddOrderUnlockRequest
import cn.com.pelribex.cy7.http.bean.request.AddSettleLockRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.QueryWuuOrderRequest
import cn.com.pelribex.cy7.http.bean.response.CheckWuuOrderListResponse
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbArea
import cn.com.pelribex.cy7.model.db.tables.DbSeat
import cn.com.pelribex.cy7.model.db.tables.DbVirtualSeat
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.SoundPlayer
import cn.com.pelribex.cy7.utils.parseDoubleOrZero
import cn.com.pelribex.cy7.websocket.WebSocketManager
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * When isWMManageTable is true, applyPoints skips the reserved-id narrowing even while table
 * management is switched on.
 */
class ChoseTableViewModel(application: Application, private val isWMManageTable: Boolean)
    : BasePointViewModel(application) {

    private val gson = Gson()
    private val searchResult = MutableLiveData<String>()
    private val refreshSignal = MutableLiveData<Boolean>()
    private val vibrator: Vibrator = application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val player = SoundPlayer(application)

    /**
     * 0 stands for every area, matching the synthetic entry added to areas. setAreaId only stores
     * the value, while selectArea also reruns the query.
     */
    private var areaId: Long = 0
    /**
     * 0 means every state. -1 and -2 pick seats by advance balance or payment status in the filter
     * methods below, and 2 is narrowed there as well; any other value is passed straight to the
     * DAO.
     */
    private var pointState = 0

    @JvmField
    var refreshing = MutableLiveData<Boolean>()

    @JvmField
    var areas = MediatorLiveData<List<DbArea>>()
    @JvmField
    var seats = MediatorLiveData<List<PointBean>>()
    @JvmField
    var orderCount = MutableLiveData<Int>()

    @JvmField
    var selectedSeat = MutableLiveData<PointBean>() // 选中的桌位
    @JvmField
    var selectedAreaId = MutableLiveData<Long>()

    @JvmField
    var searchInput = ObservableField("") // 模糊搜索
    val searchActive = ObservableField(false) // 搜索状态控制
    /**
     * When non-blank, this takes precedence over searchInput in requerySeats, which then calls the
     * code-based DAO method instead of the fuzzy one.
     */
    var accurateText = "" // 精准搜索

    val refreshDone = MutableLiveData<Boolean>()

    /**
     * Handle of the repeating order alert started in startOrderAlert; it is null when no alert has
     * been started or after checkOrder stops it.
     */
    private var subscription: Disposable? = null

    /**
     * Starts as the all-seats query for the current search text; requerySeats replaces the
     * reference, so getSeatSource returns whichever query is current.
     */
    private var seatSource: LiveData<List<PointBean>> = database.seatDao().getAllSeats1(searchInput.get())

    init {
        // 更新区域
        areas.addSource(database.areaDao().getAllAreas()) { areaBeans ->
            areaBeans!!.add(0, DbArea(0, "全部"))
            areas.value = areaBeans
        }

        // 更新桌台
        seats.addSource(seatSource) { pointBeans ->
            applyPoints(pointBeans?.toMutableList())
        }

        // These three run once at construction, before any lifecycle event reaches initSocket or
        // checkOrder.
        startPeriodicUpdate()
        // Resend any unlock or settle-lock request stored by an earlier session; both clear their
        // stored value only on success.
        requestOrderUnlock()
        requestSettleLock()
    }

    fun getSeatSource() = seatSource

    private fun startPeriodicUpdate() {
        // The first tick arrives after 60 seconds, not immediately; the subscription is held in
        // disposables alongside the other background work.
        disposables.add(Observable.interval(60, TimeUnit.SECONDS)
                .observeOn(preferences.io())
                .subscribe {
                    database.seatDao().updateTime()
                })
    }

    fun setAreaId(areaId: Long) {
        this.areaId = areaId
    }

    // 清除精准搜索记录
    fun clearSearch(view: View) {
        // Both search inputs are cleared, so the next query takes the plain branch of whichever
        // area/state case applies.
        searchInput.set("")
        accurateText = ""
        requerySeats()
    }

    // 选择区域
    fun selectArea(areaId: Long) {
        this.areaId = areaId
        // postValue lets this be called off the main thread; observers get the value on a later
        // main-loop pass.
        selectedAreaId.postValue(areaId)
        requerySeats()
    }

    fun reloadSeats() {
        requerySeats()
    }

    // 查询桌台
    private fun requerySeats() {
        // The old query must be detached first; otherwise it would keep pushing its results into
        // seats alongside the new one.
        seats.removeSource(seatSource)
        // Branch order decides the query. For areaId 5 with pointState -1, the payment branch
        // matches before the area-and-state branch. For areaId 0 with pointState -1, the payment
        // DAO call receives area 0. For areaId 0 with pointState 3, only the final state-only
        // branch matches.
        seatSource = when {
            // 全部区域并且全部状态
            areaId == 0L && pointState == 0 -> {
                if (accurateText.isBlank()) database.seatDao().getAllSeats1(searchInput.get())
                else database.seatDao().getAllSeatsByCode(accurateText)
            }
            // 按支付状态查询
            (pointState == -1 || pointState == -2) -> {
                if (accurateText.isBlank()) database.seatDao().getSeatsByAreaIdOnPay(areaId, searchInput.get())
                else database.seatDao().getSeatsByAreaIdByCodeOnPay(areaId, accurateText)
            }
            // 区域状态相匹配
            areaId != 0L && pointState != 0 -> {
                if (accurateText.isBlank()) database.seatDao().getSeatsByIdAndState1(areaId, pointState, searchInput.get())
                else database.seatDao().getSeatsByIdAndStateByCode(areaId, pointState, accurateText)
            }
            // 一般查询依赖区域
            areaId != 0L -> {
                if (accurateText.isBlank()) database.seatDao().getSeatsByAreaId1(areaId, searchInput.get())
                else database.seatDao().getSeatsByAreaIdByCode(areaId, accurateText)
            }
            // 只依赖于状态
            else -> {
                if (accurateText.isBlank()) database.seatDao().getSeatsByState1(pointState, searchInput.get())
                else database.seatDao().getSeatsByStateByCode(pointState, accurateText)
            }
        }

        // Reattach with the same handler so the new query's results also pass through applyPoints.
        seats.addSource(seatSource) { pointBeans ->
            applyPoints(pointBeans?.toMutableList())
        }
    }

    /**
     * Mutates the beans and the list in place through the filter helpers, then posts either that
     * list or a filtered copy; a null list is posted as null.
     */
    private fun applyPoints(pointBeans: MutableList<PointBean>?) {
        // Only seats with an entry in ReserveMap get their booking fields overwritten; the others
        // keep the values read from the database.
        if (ConfigStore.instance.reserveSyncEnabled()) {
            pointBeans?.forEach {
                val reserveInfo = ReserveMap.getReserveInfo(it.id)
                reserveInfo?.let { reserve ->
                    it.bookFlg = reserve.bookFlg
                    it.bookPerson = reserve.bookPerson
                    it.bookOrderId = reserve.bookOrderId
                    it.expectArriveTime = reserve.expectArriveTime
                    it.reservePeopleQty = reserve.reservePeopleQty
                    it.contactTel = reserve.contactTel
                }
            }
        }

        // Runs only when isSeatSyncEnabled holds; the payment-status setting chooses between the
        // paymentStatus-based filter and the advance-balance one.
        if (isSeatSyncEnabled()) {
            if (ConfigStore.instance.supportPaymentStatusEnabled())
                filterByPaymentState(pointBeans)
            else filterByPointState(pointBeans)
        }

        // In this branch isManageTable is true, so getReservedIds returns the stored reserve
        // points. A seat is kept if its own id or its parent pid is listed, and an empty list
        // keeps every seat.
        if (AppPrefs.isManageTable() && pointBeans != null && !isWMManageTable) {
            val tmp = ArrayList<PointBean>()
            val reservedIds = getReservedIds()
            if (reservedIds.isNotEmpty()) {
                for (bean in pointBeans) {
                    if (reservedIds.contains(bean.id) || reservedIds.contains(bean.pid))
                        tmp.add(bean)
                }
            } else tmp.addAll(pointBeans)

            // Seats whose cancelBillPointFlg equals 1 are dropped from the posted list.
            if (ConfigStore.instance.hideCancelledBillPoints()) {
                seats.postValue(tmp.filter {
                    it.cancelBillPointFlg != 1
                })
            } else seats.postValue(tmp)
        } else {
            if (ConfigStore.instance.hideCancelledBillPoints()) {
                seats.postValue(pointBeans?.filter {
                    it.cancelBillPointFlg != 1
                })
            } else seats.postValue(pointBeans)
        }
    }

    /**
     * For -1, a seat with advanceBalance "50" and lastTotal 80 is kept and relabelled -1, because
     * 50 is not 80 and is above 0. With "0" it goes to -2 instead. State 2 keeps seats whose
     * lastTotal is 0 or equals the balance, and state 0 only relabels. Other states leave the list
     * unchanged.
     */
    private fun filterByPointState(pointBeans: MutableList<PointBean>?) {
        if (!pointBeans.isNullOrEmpty()) {
            if (pointState == -1 || pointState == -2) {
                val filter = pointBeans.filter {
                    val advance = it.advanceBalance
                    !advance.isNullOrEmpty() && advance.parseDoubleOrZero() != it.lastTotal &&
                            if (pointState == -1) advance.parseDoubleOrZero() > 0
                            else advance.parseDoubleOrZero() <= 0
                }

                filter.forEach { it.pointState = pointState }

                // The list is cleared and refilled instead of replaced because applyPoints posts
                // this same list object.
                pointBeans.clear()
                pointBeans.addAll(filter)
            } else if (pointState == 2) {
                val filter = pointBeans.filter {
                    // A lastTotal of 0.0 keeps the seat whatever its balance; otherwise a missing
                    // balance drops it.
                    if (it.lastTotal != 0.0) {
                        val advance = it.advanceBalance
                        !advance.isNullOrEmpty() && it.lastTotal == advance.parseDoubleOrZero()
                    } else true
                }

                pointBeans.clear()
                pointBeans.addAll(filter)
            } else if (pointState == 0) {
                val map = pointBeans.map {
                    // Only occupied-state seats with a positive total and a balance differing from
                    // it are relabelled; for example, balance "30" with total 100 becomes -1, and
                    // an empty balance leaves the seat at 2.
                    if (it.pointState == 2 && it.lastTotal > 0) {
                        val advance = it.advanceBalance
                        if (!advance.isNullOrEmpty() && advance.parseDoubleOrZero() != it.lastTotal) {
                            if (advance.parseDoubleOrZero() > 0) {
                                it.pointState = -1
                            } else {
                                it.pointState = -2
                            }
                        }
                    }
                    it
                }
                pointBeans.clear()
                pointBeans.addAll(map)
            }
        }
    }

    /**
     * This is the paymentStatus counterpart of filterByPointState. Status 1 maps to -1 and status
     * 2 to -2. For state 2 it keeps seats in state 2 with neither status, and state 0 only
     * relabels. Other states and empty lists are left alone.
     */
    private fun filterByPaymentState(pointBeans: MutableList<PointBean>?) {
        if (!pointBeans.isNullOrEmpty()) {
            if (pointState == -1) {
                val filter = pointBeans.filter {
                    it.paymentStatus == 1
                }

                filter.forEach { it.pointState = pointState }

                pointBeans.clear()
                pointBeans.addAll(filter)
            } else if (pointState == -2) {
                val filter = pointBeans.filter {
                    it.paymentStatus == 2
                }
                filter.forEach { it.pointState = pointState }
                pointBeans.clear()
                pointBeans.addAll(filter)
            } else if (pointState == 2) {
                val filter = pointBeans.filter {
                    it.pointState == 2 && it.paymentStatus != 1 && it.paymentStatus != 2
                }
                pointBeans.clear()
                pointBeans.addAll(filter)
            } else if (pointState == 0) {
                pointBeans.forEach {
                    if (it.pointState == 2 && it.paymentStatus == 1)
                        it.pointState = -1
                    else if (it.pointState == 2 && it.paymentStatus == 2)
                        it.pointState = -2
                }
            }
        }
    }

    /**
     * Like selectArea, this reruns the query right away; the filter helpers read the new value on
     * the next emission.
     */
    fun setPointState(pointState: Int) {
        this.pointState = pointState
        requerySeats()
    }

    /**
     * With table management on, the ids come from stored reserve points; otherwise every seat id
     * from the database is returned.
     */
    private fun getReservedIds(): List<Long> {
        return if (AppPrefs.isManageTable()) AppPrefs.getReservePoints()
        else database.seatDao().getAllSeatsId()
    }

    /**
     * Stops the three WebSocket listeners started in initSocket after the base cleanup.
     */
    override fun clearDisposables() {
        super.clearDisposables()
        WebSocketManager.stopOnlineOrder()
        WebSocketManager.stopTableStatus()
        WebSocketManager.stopChannel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initSocket() {
        // The online-order listener is registered only outside quick mode and when the server
        // version compares at or above 1.2.0. Its checkOrder call is skipped whenever
        // ClickUtils.isRapidRefresh(4000) returns true.
        if (!AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0) {
            WebSocketManager.listenOnlineOrder(Consumer {
                LoggerUtils.logAndReport("online order changed")
                if (!ClickUtils.isRapidRefresh(4000)) checkOrder()
            })
        }
        if (ConfigStore.instance.tableStatusPushEnabled()) {
            // Table-status pushes call loadPointState without the throttle used for online orders.
            WebSocketManager.listenTableStatus(Consumer {
                LoggerUtils.logAndReport("table status changed")
                loadPointState(false)
            })
        }
        if (ConfigStore.instance.reserveSyncEnabled()) {
            // The first consumer receives lists of pushed table statuses and the second lists of
            // virtual seats to delete.
            WebSocketManager.listenChannel(Consumer {
                saveTableStatuses(it)
            }, Consumer {
                deleteVirtualSeats(it)
            })
        }
    }

    /**
     * Each entry removes the virtual seat matching its parent pid and its own id.
     */
    private fun deleteVirtualSeats(it: List<PointDeleteData>) {
        launchMain {
            it.forEach { delete ->
                database.virtualSeatDao().deleteBy(delete.pid, delete.id)
            }
        }
    }

    private fun applyTableStatus(dbSeat: DbSeat, it: TableStatusData, isVIP: Int) {
        // A free table (state 1) shows as 4 when reserve sync is on and any of its booked orders
        // has state 4. For example, state 1 with bookOrderList [state 4] stores 4, and a null
        // state stores 0.
        dbSeat.pointState = if (it.state == 1 && ConfigStore.instance.reserveSyncEnabled() &&
                hasBookedOrders(it.bookOrderList)) {
            4
        } else it.state ?: 0
        dbSeat.peopleQty = it.peopleqty
        dbSeat.lastTotal = it.lastTotal
        dbSeat.cardNo = it.pointCard
        dbSeat.addDuration = it.spendTime?.toIntOrNull() ?: 0
        dbSeat.isVIP = isVIP
        dbSeat.upFoodCount = it.upFoodCount ?: 0.0
        dbSeat.upFoodQty = it.upFoodQty ?: 0.0
        dbSeat.advanceBalance = it.advanceBalance?.toString()
        dbSeat.continuedBill = it.isContinuedBill?.toIntOrNull() ?: 0
        dbSeat.defCapacity = it.defCapacity ?: 0
        dbSeat.teamName = it.team_name
        dbSeat.pointGroupId = it.pointGroupId
        dbSeat.haveItems = it.have_item ?: 0
        dbSeat.startTime = it.openTime
        dbSeat.deposit = it.deposit?.toDouble() ?: 0.0
    }

    private fun hasBookedOrders(bookOrderList: List<TableStatusData>?): Boolean {
        return if (bookOrderList.isNullOrEmpty()) false
        else bookOrderList.any { it.state == 4 }
    }

    private fun createVirtualSeat(it: TableStatusData, isVIP: Int): DbVirtualSeat {
        val virtualSeat = DbVirtualSeat()
        // Requires a non-null pid; the !! throws otherwise. A null areaid or one that does not
        // parse as a number becomes area 0.
        virtualSeat.pid = it.pid!!
        virtualSeat.pointId = it.id
        virtualSeat.pointState = it.state ?: 0
        virtualSeat.pointCode = it.code
        virtualSeat.addDuration = it.spendTime?.toIntOrNull() ?: 0

        virtualSeat.isVIP = isVIP
        virtualSeat.peopleqty = it.peopleqty
        virtualSeat.lastTotal = it.lastTotal
        virtualSeat.areaId = it.areaid?.toLongOrNull() ?: 0

        virtualSeat.advanceBalance = it.advanceBalance?.toString()
        virtualSeat.pointName = it.name
        virtualSeat.cardNo = it.pointCard
        virtualSeat.upFoodCount = it.upFoodCount ?: 0.0
        virtualSeat.upFoodQty = it.upFoodQty ?: 0.0
        virtualSeat.continuedBill = it.isContinuedBill?.toIntOrNull() ?: 0
        virtualSeat.defCapacity = it.defCapacity ?: 0
        virtualSeat.teamName = it.team_name
        virtualSeat.pointGroupId = it.pointGroupId
        virtualSeat.haveItems = it.have_item ?: 0
        virtualSeat.startTime = it.openTime
        virtualSeat.deposit = it.deposit?.toDouble() ?: 0.0
        return virtualSeat
    }

    /**
     * Splits the pushed list into real-seat updates, virtual-seat updates, parent ids whose
     * virtual children are dropped, and new virtual seats, then writes them all in one
     * transaction.
     */
    private fun saveTableStatuses(list: List<TableStatusData>) {
        launchMain {
            val seats = ArrayList<DbSeat>()
            val virtualSeats = ArrayList<TableStatusData>()
            val tmp = ArrayList<DbVirtualSeat>()
            val deletes = ArrayList<Long>()
            for (it in list) {
                val isVIP = if (it.isVIP == true) 1 else 0
                // A null pid marks a real seat. If no real seat matches its id, the entry is
                // skipped entirely, including its booking list.
                if (it.pid == null) {
                    val dbSeat = database.seatDao().getRealSeatById(it.id)
                    dbSeat?.apply {
                        applyTableStatus(dbSeat, it, isVIP)
                        seats.add(dbSeat)
                        deletes.add(it.id)

                        // Reserve entries of the seat's current virtual children are removed
                        // because those children are deleted by parent in the transaction below.
                        val virtualSeatsByParent = database.virtualSeatDao().getSeatsByParent(it.id)
                        virtualSeatsByParent.forEach { vir ->
                            ReserveMap.instance.removeReserveInfo(vir.pointId!!)
                        }

                        if (it.bookOrderList.isNullOrEmpty()) {
                            ReserveMap.instance.removeReserveInfo(it.id)
                        } else {
                            // Only the first state-4 booking on a free seat is attached to the
                            // seat itself. Each other booking becomes a new virtual seat with its
                            // own reserve entry; for a free seat with bookings in states 4, 4 and
                            // 2, one reserve entry goes on the seat and two virtual seats are
                            // created.
                            var flag = true
                            it.bookOrderList?.forEach { book ->
                                if (it.state == 1 && book.state == 4 && flag) {
                                    ReserveMap.instance.updateReserveInfo(book, it.id)
                                    Log.i("TAG", "updateTable: ")
                                    flag = false
                                } else {
                                    tmp.add(createVirtualSeat(book, isVIP))
                                    ReserveMap.instance.updateReserveInfo(book)
                                }
                            }
                        }
                    }
                } else {
                    // A virtual entry that already exists is updated in place; otherwise it is
                    // inserted as a new row.
                    if (database.virtualSeatDao().countBy(it.pid!!, it.id) > 0)
                        virtualSeats.add(it)
                    else tmp.add(createVirtualSeat(it, isVIP))
                    ReserveMap.instance.updateReserveInfo(it)
                }
            }
            // Deletes by parent run before insertAll so virtual seats just created from booking
            // lists are not wiped by their own parent's deletion.
            database.runInTransaction {
                database.seatDao().updateSeats(seats)
                virtualSeats.forEach {
                    val isVIP = if (it.isVIP == true) 1 else 0
                    database.virtualSeatDao().updateState(it.pid!!, it.id, it.state,
                            it.peopleqty, it.lastTotal, it.pointCard, it.spendTime?.toIntOrNull()
                            ?: 0, isVIP, it.upFoodCount
                            ?: 0.0, it.upFoodQty ?: 0.0)
                }
                deletes.forEach {
                    database.virtualSeatDao().deleteByParent(it)
                }
                database.virtualSeatDao().insertAll(tmp)
            }
        }
    }

    /**
     * Runs at ON_RESUME and from the online-order socket listener; the mapped count lands in
     * orderCount.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Synchronized
    fun checkOrder() {
        val requestOrderList = QueryWuuOrderRequest()
        val param = BaseRequestParam<QueryWuuOrderRequest>()
        param.params = requestOrderList
        apiService.checkWuuOrder(param)
                .map {
                    var count = 0
                    if (it.result == 1) {
                        val wmBookOrderListResponse = it.data as CheckWuuOrderListResponse //订单相关
                        val newRvTime = wmBookOrderListResponse.newRvTime //上一次最近一条通知订单的下单时间
                        val reservedIds = getReservedIds()
                        wmBookOrderListResponse.bills!!.forEach {
                            // 未关联桌台的订单也计入
                            val pid = it.pointId
                            // A bill with no pointId always counts. With table management on and
                            // no stored reserve points, every bill counts; otherwise only bills on
                            // reserved ids do. Reserved [3, 7] with bill pointIds [3, null, 9]
                            // gives 2.
                            if (pid == null || (AppPrefs.isManageTable() && reservedIds.isEmpty()) || reservedIds.contains(pid)) {
                                count++
                            }
                        }
                        // A newer order time with bills restarts the alert, the same time keeps a
                        // running alert going, and zero bills stops it. A result other than 1
                        // yields 0 without touching the alert.
                        if (newRvTime != AppPrefs.getRvTime() && count > 0) {
                            AppPrefs.setRvTime(newRvTime)
                            startOrderAlert(true)
                        } else if (newRvTime == AppPrefs.getRvTime() && count > 0) {
                            startOrderAlert(false)
                        } else if (count == 0 && subscription != null) {
                            subscription?.dispose()
                            subscription = null
                        }
                    }
                    count
                }
                .compose(RxTransformers().getSchedulerTransformer<Int>())
                .subscribe(object : LogLoadingObserver<Int>(disposables, null) {
                    override fun onNext(t: Int) {
                        orderCount.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    @Synchronized
    fun startOrderAlert(hasNewOrder: Boolean) {
        // An interval of 0 means no repeating alert: a single buzz, and only for a new order.
        if (AppPrefs.getOrderInterval() == 0) {
            if (hasNewOrder) {
                viber()
            }
        } else {
            // A new order restarts a running alert, while a repeat call for an old order leaves a
            // live alert alone. A disposed or missing handle falls through to a fresh start.
            if (subscription != null && hasNewOrder) {
                // 如果已经在运行，则重新开始
                subscription?.dispose()
                subscription = null
                Log.i("CSHTAG", "onNext: 停止轮训")
            } else if (subscription != null && !subscription!!.isDisposed && !hasNewOrder) {
                // 仍在运行且无需重新开始时不再重复订阅
                return
            }
            // The first buzz fires immediately, then repeats every interval plus 7 seconds; an
            // interval of 10 gives a buzz every 17 seconds.
            Observable.interval(0, AppPrefs.getOrderInterval().toLong() + 7, TimeUnit.SECONDS)
                    .subscribe(object : LogLoadingObserver<Long>(disposables, null) {
                        override fun onSubscribe(disposable: Disposable) {
                            super.onSubscribe(disposable)
                            // The handle is stored so checkOrder and later calls can cancel this
                            // alert.
                            subscription = disposable
                        }

                        override fun onNext(t: Long) {
                            super.onNext(t)
                            viber()
                            Log.i("CSHTAG", "onNext: ")
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // On error the alert is started again with the same flag.
                            startOrderAlert(hasNewOrder)
                        }
                    })
        }
    }

    @Synchronized
    private fun viber() {
        Log.d("MainViewModel", "viber()")
        // SoundPool.play with volumes 1, priority 1, loop 0 and rate 1 plays the sound once at
        // normal speed; the device then vibrates for 300 ms.
        player.soundPool.play(SoundPlayer.dididiSoundId, 1f, 1f, 1, 0, 1f)
        vibrator.vibrate(300)
    }

    fun requestOrderUnlock() {
        // -1 means no locked order is pending; UnlockResetObserver writes -1 back after a
        // successful unlock so the request is not resent.
        val lockedOrderId = MMKV.defaultMMKV().decodeLong(ConfigKeys.unlockBsid, -1L)
        if (lockedOrderId != -1L) {
            val param = BaseRequestParam<AddOrderUnlockRequest>()
            param.params = AddOrderUnlockRequest(false, lockedOrderId, null)
            apiService.unlock(param)
                    .compose(RxTransformers().stringTransformer)
                    .subscribe(UnlockResetObserver())
        }
    }

    fun requestSettleLock() {
        val unlockSettle = AppPrefs.getUnlockSettle()
        // The stored value is the JSON of an AddSettleLockRequest; an empty string means nothing
        // is pending, and it is reset to empty after success.
        if (unlockSettle != "" && ConfigStore.instance.reserveSyncEnabled()) {
            val param = BaseRequestParam<AddSettleLockRequest>()
            param.params = Gson().fromJson(unlockSettle, AddSettleLockRequest::class.java)
            apiService.addSettleLock(param)
                    .compose(RxTransformers().stringTransformer)
                    .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                        override fun onNext(t: String) {
                            super.onNext(t)
                            AppPrefs.setUnlockSettle("")
                        }
                    })
        }
    }

    /**
     * True only when multiple settlement is enabled and the server version compares at or above
     * 1.3.9; applyPoints uses it to decide whether to filter by state.
     */
    fun isSeatSyncEnabled() = ConfigStore.instance.multipleSettlementEnabled()
            && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0

    /**
     * On a successful unlock it resets the stored order id to -1.
     */
    class UnlockResetObserver(disposable: CompositeDisposable? = null) : LogLoadingObserver<String>(disposable, null) {
        override fun onNext(t: String) {
            super.onNext(t)
            MMKV.defaultMMKV().encode(ConfigKeys.unlockBsid, -1)
        }
    }
}
