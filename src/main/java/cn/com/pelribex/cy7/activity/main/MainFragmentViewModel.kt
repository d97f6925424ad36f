/*
 * Builds the seat (point) list for a main screen and runs its online-order alerts. Each change of
 * area, state tab or search text leads to reloadSeats, which swaps the one database query feeding
 * the points mediator. Every emitted list then passes through applyFilters, which copies
 * reservation data into the beans, relabels or narrows them by pointState and posts the result.
 * Alongside this, polling and WebSocket pushes call checkOrder, which counts pending online orders
 * for the reserved points and starts or stops a repeating sound-and-vibration alert held in
 * voicePollDisposable. Construction also starts a per-minute seat time update and retries any
 * unlock or settle-lock release stored by an earlier session.
 */
package cn.com.pelribex.cy7.activity.main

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
import android.view.ViewGroup
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.point.ReserveMap
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.AddOrderUnlockRequest
import cn.com.pelribex.cy7.http.bean.BsidAndPointRequest
import cn.com.pelribex.cy7.http.bean.request.AddSettleLockRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.CleanRequest
import cn.com.pelribex.cy7.http.bean.request.QueryOrderAllRequest
import cn.com.pelribex.cy7.http.bean.request.QueryWuuOrderRequest
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.CheckWuuOrderListResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbArea
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.SoundPlayer
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.parseDoubleOrZero
import cn.com.pelribex.cy7.utils.toRequestParam
import cn.com.pelribex.cy7.websocket.WebSocketManager
import com.google.gson.Gson
import com.garlemex.LiveDataBus
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField

/**
 * The all flag is kept in showAll; when it is false and table management is on, applyFilters shows
 * only reserved points.
 */
class MainFragmentViewModel(application: Application, all: Boolean) : BasePointViewModel(application) {
    /**
     * Handle of the online-order poll; startOrderPolling disposes it before subscribing again, so
     * calls to that method leave one interval running.
     */
    private var orderPollDisposable: Disposable? = null

    /**
     * Handle of the repeating voice alert; startOrderAlert and checkOrder treat null or disposed
     * as no alert loop running.
     */
    private var voicePollDisposable: Disposable? = null

    /**
     * selectTab stores the highlighted tab here and in previousTab; after each selection both
     * point to the same view, so the next call can un-highlight it.
     */
    private var selectedTab: ViewGroup? = null
    private var previousTab: ViewGroup? = null
    /**
     * Zero means no area filter, which matches the id 0 entry that init inserts at the front of
     * areas.
     */
    var areaId: Long = 0
    /**
     * Chosen by onTabClicked; -1 and -2 are the payment tabs, whose lists are worked out from
     * payment data by the filter methods rather than read as stored states.
     */
    var pointState: Int = 0
    /**
     * Written by loadOrderForPoint before selectedPoint changes, so observers of selectedPoint can
     * read the matching response.
     */
    var orderResponse: QueryOrderAllResponse? = null
    /**
     * Point id sent by unlockPoint; it has to be set before that call.
     */
    var currentPid: Long? = null
    private val showAll = all
    @JvmField
    val scanLoadingState = MutableLiveData<Boolean>()

    @JvmField
    val areas = MediatorLiveData<List<DbArea>>()

    private val vibrator: Vibrator
    @JvmField
    val points = MediatorLiveData<List<PointBean>>()

    private val soundManager: SoundPlayer

    @JvmField
    val unpaidCount = MutableLiveData<Int>()

    @JvmField
    val selectedPoint = MutableLiveData<PointBean>()

    @JvmField
    val areaIdChanged = MutableLiveData<Long>()

    private val gson = Gson()

    val messageLive = MutableLiveData<String>()
    val unlockResult = MutableLiveData<Boolean>()

    @JvmField
    val searchInput = ObservableField<String>("")

    val selectAll = ObservableField<Boolean>(false)

    var searchText = ""

    val busyLive = MutableLiveData<Boolean>()
    /**
     * The single query currently attached to points. It is initialised before the init block that
     * attaches it, with the search text still empty, and reloadSeats removes it before replacing
     * it so an old query cannot post again.
     */
    var seatSource: LiveData<List<PointBean>> = database.seatDao().getAllSeats1(searchInput.get())
        private set

    init {
        // Each emission of the area list gets an id 0 entry inserted at index 0; reloadSeats reads
        // areaId 0 as "no area filter".
        areas.addSource(database.areaDao().getAllAreas()) { list ->
            list!!.add(0, DbArea(0, "全部"))
            areas.value = list
        }

        // The lambda only calls applyFilters, which posts to points itself.
        points.addSource(seatSource) { list ->
            applyFilters(list?.toMutableList())
        }

        startTimeUpdater()

        vibrator = application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        soundManager = SoundPlayer(application)
        // Both retries run once per ViewModel creation and use values stored in MMKV or AppPrefs
        // by earlier sessions.
        resumeUnlockedOrder()
        syncSettleLock()
    }

    /**
     * 每60秒更新一次台位时间
     */
    private fun startTimeUpdater() {
        // First tick after 60 seconds; each tick runs updateTime on preferences.io(), and the
        // subscription goes into disposables so base cleanup ends it.
        disposables.add(Observable.interval(60, TimeUnit.SECONDS)
                .observeOn(preferences.io())
                .subscribe {
                    database.seatDao().updateTime()
                }
        )
    }

    /**
     * Clears both search holders so reloadSeats falls back to the blank-search queries.
     */
    fun onSearchCleared(view: View) {
        searchInput.set("")
        searchText = ""
        reloadSeats()
    }

    fun setAreaIdAndRefresh(areaId: Long) {
        this.areaId = areaId
        areaIdChanged.postValue(areaId)
        reloadSeats()
    }

    fun refreshSeats() {
        reloadSeats()
    }

    /**
     * Branch order matters: the payment tabs -1 and -2 are tested before any area case, so they
     * apply for every areaId, and the final branch covers areaId 0 with a non-zero state. Example:
     * areaId 0 and pointState 2 fail the first four tests and use getSeatsByState1. A non-blank
     * searchText switches each branch to its ByCode query.
     */
    private fun reloadSeats() {
        points.removeSource(seatSource)
        seatSource = when {
            areaId == 0L && pointState == 0 -> {
                if (searchText.isBlank()) {
                    database.seatDao().getAllSeats1(searchInput.get())
                } else {
                    database.seatDao().getAllSeatsByCode(searchText)
                }
            }

            pointState == -1 || pointState == -2 -> {
                if (searchText.isBlank()) {
                    database.seatDao().getSeatsByAreaIdOnPay(areaId, searchInput.get())
                } else {
                    database.seatDao().getSeatsByAreaIdByCodeOnPay(areaId, searchText)
                }
            }

            areaId != 0L && pointState != 0 -> {
                if (searchText.isBlank()) {
                    database.seatDao().getSeatsByIdAndState1(areaId, pointState, searchInput.get())
                } else {
                    database.seatDao().getSeatsByIdAndStateByCode(areaId, pointState, searchText)
                }
            }

            areaId != 0L -> {
                if (searchText.isBlank()) {
                    database.seatDao().getSeatsByAreaId1(areaId, searchInput.get())
                } else {
                    database.seatDao().getSeatsByAreaIdByCode(areaId, searchText)
                }
            }

            else -> {
                if (searchText.isBlank()) {
                    database.seatDao().getSeatsByState1(pointState, searchInput.get())
                } else {
                    database.seatDao().getSeatsByStateByCode(pointState, searchText)
                }
            }
        }
        // Attaching the new query means its next emission replaces the points value through
        // applyFilters.
        points.addSource(seatSource) { list ->
            applyFilters(list?.toMutableList())
        }

    }

    /**
     * Runs on every seatSource emission and changes the beans in place. When isPointFeatureEnabled
     * holds, the list is narrowed or relabelled by pointState, using paymentStatus if the config
     * supports it and otherwise comparing advanceBalance with lastTotal. The result is published
     * with postValue.
     */
    private fun applyFilters(list: MutableList<PointBean>?) {
        if (ConfigStore.bingshengEnabled()) {
            list?.forEach { bean ->
                ReserveMap.getReserveInfo(bean.id)?.let { reserveInfo ->
                    // 将预约信息复制到PointBean对象中
                    bean.bookFlg = reserveInfo.bookFlg
                    bean.bookPerson = reserveInfo.bookPerson
                    bean.bookOrderId = reserveInfo.bookOrderId
                    bean.expectArriveTime = reserveInfo.expectArriveTime
                    bean.reservePeopleQty = reserveInfo.reservePeopleQty
                    bean.contactTel = reserveInfo.contactTel
                }
            }
        }
        if (isPointFeatureEnabled()) {
            if (ConfigStore.supportPaymentStatusEnabled()) {
                filterByPaymentStatus(list)
            } else {
                filterByPointState(list)
            }
        }
        // With table management on and showAll false, a point is kept when its id or its pid is in
        // the reserve list; an empty reserve list keeps everything. Example: with reserve [3], a
        // point with id 3 and a point with pid 3 are both kept.
        if (AppPrefs.isManageTable() && list != null && !showAll) {
            val shownPoints = arrayListOf<PointBean>()
            val reservePoints = getReservePoints()
            if (reservePoints.isNotEmpty()) {
                list.forEach {
                    if (reservePoints.contains(it.id) || reservePoints.contains(it.pid)) {
                        shownPoints.add(it)
                    }
                }
            } else {
                shownPoints.addAll(list)
            }
            points.postValue(shownPoints)
        } else {
            points.postValue(list)
        }
    }

    /**
     * 按台位状态和预付金额筛选台位列表
     */
    private fun filterByPointState(list: MutableList<PointBean>?): Unit {
        // Null or empty input is returned unchanged. Each branch builds a new list and then
        // refills the same list object, so the caller's list holds the result.
        if (list.isNullOrEmpty()) return
        when (pointState) {
            // The occupied tab keeps points whose lastTotal is 0, or whose advanceBalance parses
            // to exactly lastTotal. Example: lastTotal 80 with "80" is kept; "30" or an empty
            // balance is dropped.
            2 -> {
                list.filter {
                    it.advanceBalance.run {
                        if (it.lastTotal != 0.0) {
                            return@run if (!isNullOrEmpty()) {
                                if (it.lastTotal == parseDoubleOrZero(this)) {
                                    true
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        } else {
                            return@run true
                        }
                    }
                }.apply {
                    list.clear()
                    list.addAll(this)
                }
            }
            -2 -> {
                // Keeps points whose advanceBalance is non-empty, differs from lastTotal and
                // parses to zero or less, and marks them -2. Example: lastTotal 50 with "0" is
                // kept.
                list.filter {
                    it.advanceBalance.run {
                        if (!isNullOrEmpty() && parseDoubleOrZero(this) != it.lastTotal) {
                            parseDoubleOrZero(this) <= 0.0
                        } else {
                            false
                        }
                    }
                }.map {
                    it.apply { it.pointState = this@MainFragmentViewModel.pointState }
                }.apply {
                    list.clear()
                    list.addAll(this)
                }
            }
            -1 -> {
                // Same test but the balance must be positive, for example lastTotal 50 with "20";
                // matches are marked -1.
                list.filter {
                    it.advanceBalance.run {
                        if (!isNullOrEmpty() && parseDoubleOrZero(this) != it.lastTotal) {
                            parseDoubleOrZero(this) > 0.0
                        } else {
                            false
                        }
                    }

                }.map {
                    it.apply { it.pointState = this@MainFragmentViewModel.pointState }
                }.apply {
                    list.clear()
                    list.addAll(this)
                }
            }
            0 -> {
                // The all tab drops nothing. An occupied point with lastTotal above 0 and a
                // non-empty balance that differs from lastTotal becomes -1 if the balance is
                // positive, otherwise -2. Example: lastTotal 100 with "30" becomes -1, "0" becomes
                // -2 and "100" stays 2.
                list.map {
                    it.apply {
                        if (it.pointState == 2 && it.lastTotal > 0) {
                            it.advanceBalance.run {
                                if (!isNullOrEmpty() && parseDoubleOrZero(this) != it.lastTotal) {
                                    if (parseDoubleOrZero(this) > 0.0) {
                                        it.pointState = -1
                                    } else {
                                        it.pointState = -2
                                    }
                                }
                            }
                        }
                    }
                }.apply {
                    list.clear()
                    list.addAll(this)
                }
            }
            else -> {

            }
        }

    }

    /**
     * 根据支付状态筛选台位列表
     */
    private fun filterByPaymentStatus(list: MutableList<PointBean>?) {
        if (list.isNullOrEmpty()) return

        // Any pointState other than -1, -2, 2 and 0 leaves the list as it is.
        when (pointState) {
            -1 -> {
                // 部分支付状态(-1)：
                // 1. 筛选出已支付状态等于1的台位
                // 2. 将符合条件的台位状态码修改为-1
                list.filter { it.paymentStatus == 1 }.map {
                    // Inside apply, pointState resolves to the bean's property, not the
                    // ViewModel's.
                    it.apply {
                        pointState = -1
                    }
                }.apply {
                    list.clear()
                    list.addAll(this)
                }
            }
            -2 -> {
                // 全部支付状态(-2)：
                // 1. 筛选出已支付状态等于2的台位
                // 2. 将符合条件的台位状态码修改为-2
                list.filter { it.paymentStatus == 2 }.map {
                    it.apply {
                        pointState = -2
                    }
                }.apply {
                    list.clear()
                    list.addAll(this)
                }
            }
            2 -> {
                // 占用状态(2)：
                // 1. 筛选出台位状态等于2且已支付状态不为1和2的台位
                // 2. 这些台位保持原状态码不变
                list.filter {
                    it.pointState == 2 && it.paymentStatus != 1 && it.paymentStatus != 2
                }.apply {
                    list.clear()
                    list.addAll(this)
                }
            }
            0 -> {
                // 全部状态(0)：
                // 1. 遍历所有台位，根据已支付状态修改台位状态
                // 2. 台位状态为2且已支付状态为1的台位状态修改为-1
                // 3. 台位状态为2且已支付状态为2的台位状态修改为-2
                // 4. 其他状态保持不变
                list.map {
                    when {
                        it.pointState == 2 && it.paymentStatus == 1 -> it.apply { pointState = -1 }
                        it.pointState == 2 && it.paymentStatus == 2 -> it.apply { pointState = -2 }
                        else -> it
                    }
                }.apply {
                    list.clear()
                    list.addAll(this)
                }
            }
        }
    }

    /**
     * All tab paths end here; pointState has to be written before reloadSeats reads it.
     */
    fun setPointStateAndReload(state: Int) {
        pointState = state
        reloadSeats()
    }

    fun selectTab(view: ViewGroup) {
        // Clicking the tab that is already selected changes nothing.
        if (view == selectedTab) return
        selectedTab = view
        selectedTab!!.setBackgroundResource(R.drawable.pic)
        (selectedTab!!.getChildAt(0) as TextView).setSelected(true)
        // On the first call previousTab is still null, so there is nothing to un-highlight.
        if (previousTab != null) {
            previousTab!!.setBackgroundResource(R.drawable.trans)
            (previousTab!!.getChildAt(0) as TextView).setSelected(false)
        }
        previousTab = view
    }

    fun onTabClicked(view: View) {
        // A view id that is not listed below only changes the highlight, not the filter.
        selectTab(view as ViewGroup)
        when (view.id) {
            R.id.table_state_all -> setPointStateAndReload(0)
            R.id.table_state_empty -> setPointStateAndReload(1)
            R.id.table_state_occupy -> setPointStateAndReload(2)
            R.id.table_state_lock -> setPointStateAndReload(5)
            R.id.table_state_md -> setPointStateAndReload(3)
            R.id.table_state_yufu -> setPointStateAndReload(6)
            R.id.table_state_ordered -> setPointStateAndReload(4)
            R.id.table_state_clean -> setPointStateAndReload(8)
            R.id.table_state_part_pay -> setPointStateAndReload(-1)
            R.id.table_state_equal_pay -> setPointStateAndReload(-2)
        }
    }

    fun selectPointState(state: Int) {
        setPointStateAndReload(state)
    }

    fun isNormalMode(): Boolean {
        return AppPrefs.isManageTable() && !AppPrefs.isSuShiModel()
    }

    fun isReserveMode(): Boolean {
        return AppPrefs.isManageTable() && AppPrefs.isSuShiModel()
    }

    /**
     * With table management on this returns the stored reserve list, which may be empty; otherwise
     * it returns every seat id in the database.
     */
    private fun getReservePoints(): List<Long> {
        return if (AppPrefs.isManageTable()) {
            AppPrefs.getReservePoints()
        } else {
            database.seatDao().getAllSeatsId()
        }
    }

    /**
     * @describe 启动线上点餐单轮训
     */
    fun startOrderPolling() {
        if (AppPrefs.isQuickModel()) return //快餐模式不需要监听
        // An earlier poll is disposed first, so repeated calls, including the restart from
        // onError, do not stack intervals.
        orderPollDisposable?.takeUnless { it.isDisposed }?.dispose()
        LoggerUtils.logAndReport("启动轮训")
        // First tick after 10 seconds, then one every 30 seconds.
        Observable.interval(10, 30, TimeUnit.SECONDS)
                .subscribe(object : LogLoadingObserver<Long>(disposables, null) {

                    fun onTick(time: Long) {
                        super.onNext(time)
                        soundManager.soundPool.play(SoundPlayer.soundId, 0f, 0f, 1, 0, 1f)
                        //4秒内未查询过才重新查询
                        if (!ClickUtils.isRapidRefresh(4000)) {
                            LoggerUtils.logAndReport("线上点餐单轮训checkOrder")
                            checkOrder()
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        orderPollDisposable = d
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        LoggerUtils.logAndReport("线上点餐单轮训中断" + e.message)
                        startOrderPolling() // 出错后重新启动轮训
                    }

                    override fun onNext(l: Long) {
                        onTick(l)
                    }
                })
    }

    /**
     * Stops the three WebSocket listeners after the base cleanup, so pushes no longer call
     * checkOrder or post to the loginout channel.
     */
    override fun clearDisposables() {
        super.clearDisposables()
        WebSocketManager.stopOnlineOrder()
        WebSocketManager.stopTableStatus()
        WebSocketManager.stopChannel()
    }

    /**
     * @describe 监听服务端推送
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initSocket() {
        // The server version is compared numerically, part by part, so "1.10.0" sorts after
        // "1.2.0".
        if (!AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0) {//快餐模式不需要监听
            // The first consumer handles online-order pushes by querying again. The second
            // consumer posts true on the loginout channel of LiveDataBus.
            WebSocketManager.listenOnlineOrder(Consumer<String> {
                //有变化则重新查询线上点餐单
                LoggerUtils.logAndReport("online order changed")
                if (!ClickUtils.isRapidRefresh(4000)) {//4秒内未查询过才重新查询
                    checkOrder()
                }

            }, Consumer<String> {
                LoggerUtils.logAndReport("收到推送退回到登录页面shopMenuChange")
                LiveDataBus.getInstance().getChannel("loginout", Boolean::class.java).postValue(true)
            })
        }
    }


    /**
     * @describe 查询是否有线上点餐单未处理
     */
    @Synchronized
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkOrder() {
        // Runs on ON_RESUME, and also from the polling loop and the push handler.
        val request = QueryWuuOrderRequest()
        apiService.queryWuuOrder(BaseRequestParam<QueryWuuOrderRequest>()
                .apply { params = request })
                .map(object : Function<BaseResponse<CheckWuuOrderListResponse>, Int> {
                    override fun apply(o: BaseResponse<CheckWuuOrderListResponse>): Int {
                        var count = 0
                        // A result other than 1 returns 0 and leaves the alert state as it is.
                        if (o.result == 1) {
                            val newRvTime = (o.data as CheckWuuOrderListResponse).newRvTime
                            val reservePoint = getReservePoints()
                            (o.data as CheckWuuOrderListResponse).bills!!.forEach {
                                // A bill without a pointId always counts. A bill with one counts
                                // when table management is on and the reserve list is empty, or
                                // when the reserve list contains that id. Example: reserve [5, 7]
                                // and bill points 5, 9 and null give a count of 2.
                                it.pointId.apply {
                                    if (it.pointId != null) {
                                        if ((AppPrefs.isManageTable() && reservePoint.isEmpty()) || reservePoint.contains(it.pointId)) {
                                            count++
                                        }
                                    } else {
                                        count++
                                    }
                                }

                            }
                            // A changed newRvTime with pending bills is stored and handled as a
                            // new order. The same time with pending bills keeps a running alert or
                            // starts one. A count of zero stops the alert loop.
                            if (newRvTime != AppPrefs.getRvTime() && count > 0) {
                                AppPrefs.setRvTime(newRvTime)
                                startOrderAlert(true)
                            } else if (newRvTime == AppPrefs.getRvTime() && count > 0) {
                                startOrderAlert(false)
                            } else if (count == 0) {
                                voicePollDisposable?.let {
                                    it.dispose()
                                    voicePollDisposable = null
                                }
                            }
                        }
                        return count
                    }
                })
                .compose(RxTransformers().getSchedulerTransformer<Int>())
                .subscribe(object : LogLoadingObserver<Int>(disposables, null) {
                    // The count is posted even when result is not 1; in that case it is 0.
                    fun onUnpaidCount(count: Int) {
                        unpaidCount.postValue(count)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(count: Int) {
                        onUnpaidCount(count)

                    }
                })
    }

    @Synchronized
    fun startOrderAlert(hasNewOrder: Boolean) {
        // An interval of 0 means no repeating loop: only a new order plays a single alert.
        if (AppPrefs.getOrderInterval() == 0) {
            if (hasNewOrder) {
                playVoiceAlert()
            }
        } else {
            // A new order restarts the loop so the alert plays at once. A running loop with no new
            // order is left alone. A handle that is non-null but already disposed falls through
            // and a new loop starts.
            if (voicePollDisposable != null && hasNewOrder) {
                voicePollDisposable!!.dispose()
                voicePollDisposable = null
                Log.i("CSHTAG", "onNext: 停止轮训")
            } else if (voicePollDisposable != null && !voicePollDisposable!!.isDisposed && !hasNewOrder) {
                return
            }
            // The first alert plays immediately, then one plays every interval + 7 seconds; for
            // example, an interval of 5 gives one every 12 seconds.
            Observable.interval(0, AppPrefs.getOrderInterval() + 7L, TimeUnit.SECONDS).subscribe(object : LogLoadingObserver<Long>(disposables, null) {

                fun onTick(time: Long) {
                    super.onNext(time)
                    playVoiceAlert()
                    Log.i("CSHTAG", "onNext: ")
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    voicePollDisposable = d
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The error path subscribes again with the same flag.
                    startOrderAlert(hasNewOrder)
                }

                override fun onNext(l: Long) {
                    onTick(l)
                }
            })
        }

    }

    /**
     * Each alert plays dididiSoundId at full volume on both channels and vibrates for 300 ms.
     */
    @Synchronized
    private fun playVoiceAlert() {
        Log.d("MainViewModel", "viber()")
        soundManager.soundPool.play(SoundPlayer.dididiSoundId, 1f, 1f, 1, 0, 1f)
        vibrator.vibrate(300)
    }

    /**
     * Sends the point id; the string that stringTransformer yields is posted to messageLive.
     */
    fun cleanPoint(data: PointBean) {
        apiService
                .clean(CleanRequest(data.id))
                .compose(RxTransformers().stringTransformer)
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {

                    fun handleResult(s: String) {
                        super.onNext(s)
                        messageLive.postValue(s)
                    }

                    override fun onNext(t: String) {
                        handleResult(t)
                    }

                })
    }

    fun loadOrderForPoint(pointBean: PointBean) {
        launchOnlyResult(block = {
            ordererReceiveApi.queryBillByTotal(toRequestParam { QueryOrderAllRequest(pointBean.id, 0) })
        }, {
            // orderResponse is set before selectedPoint so observers see the response for this
            // point; any returnPointState other than 1 is stored on the bean as 0.
            orderResponse = it
            if (it.returnPointState == 1) {
                pointBean.returnPointState = 1
            } else {
                pointBean.returnPointState = 0
            }
            // setValue, unlike the postValue used elsewhere, delivers at once and must run on the
            // main thread.
            selectedPoint.value = pointBean
        })
    }


    fun isPointInUse(bean: PointBean): Boolean {
        // Looks up the state of bean.pid, not bean.id. State 1 (the empty tab) and state 4 (the
        // ordered tab) count as not in use; every other value counts as in use.
        val state = database.seatDao().getStateById(bean.pid)
        return state != 1 && state != 4
    }

    fun resumeUnlockedOrder() {
        // A stored -1 means no unlock is pending. The subscriber gets null disposables and a null
        // loading state.
        MMKV.defaultMMKV().decodeLong(ConfigKeys.unlockBsid, -1L).takeIf { it != -1L }?.let {
            apiService
                    .unlock(BaseRequestParam<AddOrderUnlockRequest>()
                            .apply { params = AddOrderUnlockRequest(false, it, null) })
                    .compose(RxTransformers().stringTransformer)
                    .subscribe(UnlockSubscriber(null, null))
        }
    }

    /**
     * A nested class, not an inner one, so it keeps no reference to the ViewModel. On success it
     * writes -1 back so the unlock is not sent again at the next start.
     */
    class UnlockSubscriber(disposables: CompositeDisposable?, data: MutableLiveData<Boolean>?) : LogLoadingObserver<Any>(disposables, data) {

        fun handleResult(s: String) {
            super.onNext(s)
            MMKV.defaultMMKV().encode(ConfigKeys.unlockBsid, -1)
        }

        override fun onNext(o: Any) {
            handleResult(o as String)
        }
    }

    fun syncSettleLock() {
        val unlockSettle = AppPrefs.getUnlockSettle()
        // Runs only when a stored AddSettleLockRequest JSON is present and the bingsheng config is
        // on. Success clears the stored value; a failure leaves it for the next start.
        if (unlockSettle != "" && ConfigStore.bingshengEnabled()) {
            val request = BaseRequestParam<AddSettleLockRequest>()
            request.params = Gson().fromJson(unlockSettle, AddSettleLockRequest::class.java)
            apiService
                .removeSettleLock(request)
                .compose(RxTransformers().stringTransformer)
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {

                    fun handleResult(s: String) {
                        super.onNext(s)
                        AppPrefs.setUnlockSettle("")
                    }

                    override fun onNext(t: String) {
                        handleResult(t)
                    }

                })
        }
    }

    /**
     * Controls whether applyFilters runs the state and payment filters at all.
     */
    fun isPointFeatureEnabled(): Boolean {
        // This is the same numeric comparison of versions as in initSocket.
        return ConfigStore.multipleSettlementEnabled() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0
    }

    fun unlockPoint(unlockCode: String? = null) {
        // Sends currentPid with the optional code. Success shows unlock_ok and posts false to
        // unlockResult, and an ApiException posts true. Any other error shows the mapped message
        // and posts nothing.
        launchOnlyNullResult(block = {
            ordererReceiveApi
                .unlockPoint(toRequestParam {
                    BsidAndPointRequest(null, currentPid, unlockCode)
                })
        }, success = {
            showCode(R.string.unlock_ok)
            unlockResult.postValue(false)
        }, errors = {
            when (it) {
                is ApiException -> {
                    unlockResult.postValue(true)
                }

                else -> {
                    showMessage(ErrorMessageMapper.handleException(it))
                }
            }
        })
    }

    // MainBottomFragment re-selects the "all" tab when this is set
    @JvmField
    val resetTab = MutableLiveData<Boolean>()
}
