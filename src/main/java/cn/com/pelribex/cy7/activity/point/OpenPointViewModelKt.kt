/*
 * Backs the screen that opens a point (seats a party) by gathering person count, waiter, salesman,
 * table count, dinner type, remark and option flags from bound fields, then opening either plainly
 * or against a selected reservation bill. openPoint must run first: it records the point ids,
 * pre-fills waiter and person count, starts loading reservation bills, dinner types and auto-add
 * items, and deletes the point's solid rows. onOpenClick then picks the path, either
 * buildReserveRequest plus token, submission, member check and menu caching, or buildOpenRequest
 * into openBill. Outcomes reach the UI through toastLiveData, tipLiveData and showLoading, and
 * server version comparisons gate several requests and fields.
 */
package cn.com.pelribex.cy7.activity.point

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.ForBookingRequest
import cn.com.pelribex.cy7.http.bean.request.OpenRequest
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsRequest
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsResponse
import cn.com.pelribex.cy7.http.bean.request.QueueupInfoRequest
import cn.com.pelribex.cy7.http.bean.request.ReserveRequest
import cn.com.pelribex.cy7.http.bean.request.VerifyVipRequest
import cn.com.pelribex.cy7.http.bean.response.ForBookingResponse
import cn.com.pelribex.cy7.http.bean.response.QueueupInfoResponse
import cn.com.pelribex.cy7.http.bean.response.ReserveBill
import cn.com.pelribex.cy7.http.bean.response.ReserveBillResponse
import cn.com.pelribex.cy7.http.bean.response.ReserveResponse
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.model.db.tables.DbDinnerType
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.toApiException
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class OpenPointViewModelKt(application: Application) : BaseViewModelKt(application) {
    //是否是虚拟座位
    private var isVirtuaPoint = false
    /**
     * Set by openPoint; after a reservation open with booking enabled it is replaced by the
     * server's pointId, so later requests use the returned point.
     */
    private  var pointId:Long = 0
    /**
     * Thrown by the request builders for input the user must correct; its message is the text
     * shown to the user.
     */
    class PointException(msg: String) : Exception(msg)

    /**
     * Set through setCardNo; while it is null or empty, verifyMember returns null and no member
     * verification request is made.
     */
    private var cardNo: String? = null
    /**
     * -1 means reservations are matched against pointId; any other value matches bills of this
     * point instead and marks the reserve request as a change of point.
     */
    private var reservePointId = -1L

    private var isMemberPrice = false
    /**
     * continuedBill and isAutoAddItem are kept mutually exclusive by their click handlers:
     * switching one on switches the other off.
     */
    private var continuedBill = false
    private var isAutoAddItem = true
    internal  var toastLiveData: MutableLiveData<String> = MutableLiveData()
    private  var reserveItemsLiveData: MutableLiveData<List<ReserveItem>> = MutableLiveData()

    private  var titleField: ObservableField<String> = ObservableField()
    private var bsId: Long = 0
    private  var personCountField: ObservableField<String> = ObservableField("")
    private  var waiterCodeField: ObservableField<String> = ObservableField()
    private var queueNo: String? = ""
    private  var salesmanCodeField: ObservableField<String> = ObservableField()
    private var salesmanCode: String = ""
    /**
     * Cleared and refilled by filterReserveBills, which returns this same list, so the published
     * reserve items and the list read by findSelectedBill and buildOpenRequest are one instance.
     */
    private  val reserveItems: MutableList<ReserveItem> = ArrayList()
    private  var dinnerTypeId: Long = 0
    internal val queueupInfoLiveData = MutableLiveData<QueueupInfoResponse>()
    private  var remarkField: ObservableField<String> = ObservableField()

    /**
     * 餐别
     */
    private  var dinnerTypes: List<DbDinnerType> = ArrayList()//liveData绑定的
    /**
     * Loaded once in init from the local database; dinnerTypes holds the slice currently shown.
     */
    private val allDinnerTypes: List<DbDinnerType>
    private  val dinnerTypesLiveData: MutableLiveData<List<DbDinnerType>> = MutableLiveData()
    private  val showDinnerTypeMore: ObservableBoolean = ObservableBoolean()
    private  val isExpandDinnerTypes: MutableLiveData<Boolean> = MutableLiveData()
    private  var showQueueItems: ObservableBoolean = ObservableBoolean(false)
    private  var tableNumField: ObservableField<String> = ObservableField("1")
    private  var showTableNumField: ObservableField<Boolean> = ObservableField(false)

    private var tableType: Int = 1//座位类型  1 为非宴会 2 为宴会

    private  var messageStringLiveData: MutableLiveData<String> = MutableLiveData()

    private var authCode: String = ""
    /**
     * Read once at construction, so a config change afterwards is not seen by isNeedAuth.
     */
    private  val isNeedAuth: Boolean =
        ConfigStore.reserveBillOperEnabled()
    private var refreshDinnerType: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Runs on construction: loads every dinner type, and sets the expand flag to false so the
        // non-null reads in loadDinnerTypes and onToggleDinnerTypeMore find a value.
        allDinnerTypes = getmDatabase().dinnerTypeDao().all
        isExpandDinnerTypes.setValue(false)
    }

    fun getToastLiveData(): MutableLiveData<String> {
        return toastLiveData
    }

    fun getReserveItemsLiveData(): MutableLiveData<List<ReserveItem>> {
        return reserveItemsLiveData
    }

    fun getTitleField(): ObservableField<String> {
        return titleField
    }

    fun getPointId(): Long {
        return pointId
    }

    fun getPersonCountField(): ObservableField<String> {
        return personCountField
    }

    fun setBsId(bsId: Long) {
        this.bsId = bsId
    }

    fun getBsId(): Long {
        return bsId
    }

    fun getWaiterCodeField(): ObservableField<String> {
        return waiterCodeField
    }

    fun setQueueNo(queueNo: String?) {
        this.queueNo = queueNo
    }

    fun getQueueNo(): String? {
        return queueNo
    }

    fun getSalesmanCodeField(): ObservableField<String> {
        return salesmanCodeField
    }

    fun getQueueupInfoLiveData(): MutableLiveData<QueueupInfoResponse> {
        return queueupInfoLiveData
    }

    fun getRemarkField(): ObservableField<String> {
        return remarkField
    }

    fun isContinuedBill(): Boolean {
        return continuedBill
    }

    fun isAutoAddItem(): Boolean {
        return isAutoAddItem
    }

    fun getDinnerTypesLiveData(): MutableLiveData<List<DbDinnerType>> {
        return dinnerTypesLiveData
    }

    fun getDinnerTypes(): List<DbDinnerType> {
        return allDinnerTypes
    }

    fun getShowDinnerTypeMore(): ObservableBoolean {
        return showDinnerTypeMore
    }

    fun getExpandDinnerTypes(): MutableLiveData<Boolean> {
        return isExpandDinnerTypes
    }

    fun getShowQueueItems(): ObservableBoolean {
        return showQueueItems
    }

    fun getTableNumField(): ObservableField<String> {
        return tableNumField
    }

    fun getShowTableNumField(): ObservableField<Boolean> {
        return showTableNumField
    }

    fun setTableType(tableType: Int) {
        this.tableType = tableType
    }

    fun getMessageLiveData(): MutableLiveData<String> {
        return messageStringLiveData
    }

    fun setAuthCode(authCode: String) {
        this.authCode = authCode
    }

    fun getAuthCode(): String {
        return authCode
    }

    fun isNeedAuth(): Boolean {
        return isNeedAuth
    }

    fun getRefreshDinnerType(): MutableLiveData<Boolean> {
        return refreshDinnerType
    }

    /**
     * 打开账单 即开台
     */
    fun openPoint(
        pointId: Long,
        pointName: String,
        billId: Long,
        reserveBillId: Long,
        filterByBill: Boolean,
        reservePointId: Long,
        virtualPointFlag: Boolean
    ) {
        // These three values feed every request built later, so openPoint must precede
        // onOpenClick.
        this.pointId = pointId

        this.reservePointId = reservePointId
        this.isVirtuaPoint = virtualPointFlag

        titleField.set("开台<$pointName>")
        // A waiter id of 0 means the seat has none assigned; the field then falls back to the
        // logged-in user when that preference equals 1, otherwise it stays empty.
        var waiter = getmDatabase().seatDao().getWaiterId(pointId)
        if (waiter != 0L) {
            var waiterCode = getmDatabase().employeeDao().queryCodeById(waiter)
            this.waiterCodeField.set(if (TextUtils.isEmpty(waiterCode)) "" else waiterCode)
        } else {
            if (AppPrefs.getOperaterDefaultAsWaiter() == 1) {
                this.waiterCodeField.set(AppPrefs.getLoginUser())
            } else {
                this.waiterCodeField.set("")
            }
        }
        LoggerUtils.logAndReport("调用getwuureservelist")
        // Preselection of a reservation happens only when filterByBill is true; see
        // filterReserveBills.
        loadBookingItems(reserveBillId, filterByBill)

        //版本不低于1.1.8，加载就餐类型
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0)
            // The same 1.1.8 threshold decides in buildOpenRequest whether dinnerTypeId is sent.
            loadDinnerTypes()

        //开台人数
        if (!ConfigStore.defaultEmptyByOpenTableEnabled()) {
            // The count is pre-filled from the seat's default capacity; a capacity of 0 leaves the
            // field at its initial empty value.
            var seat = getmDatabase().seatDao().getSeatById(pointId)
            if (seat != null) {
                if (seat.defCapacity != 0) {
                    personCountField.set(seat.defCapacity.toString())
                }
            }

        }
        //版本不低于1.2.7，加载开台自动加菜项
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0)
            // The same 1.2.7 threshold decides in buildOpenRequest whether autoAddItemFlg is sent.
            loadQueueItems()
        deleteSolidByPoint()

        //刷新是否显示席数
        refreshShowTableNum()

    }

    /**
     * 加载预订数据
     */
    private fun loadBookingItems(billId: Long, filterByBill: Boolean) {
        //全部预订 或者按单张预订
        val dataFlow = flow {
            // Fetches every reservation bill; narrowing to this point and bill happens locally in
            // filterReserveBills.
            val baseResponse = ApiClient.getInstance().payApi.getWuuReserveList(BaseRequestParam<Any>())
            // Any result other than 1 becomes an exception that launchFlowThread hands to the error
            // branch, which posts the message to tipLiveData.
            if (baseResponse.result != 1) throw baseResponse.toApiException()
            emit(baseResponse.data)
        }
        // The map step runs filterReserveBills on the emitted data, so a failed request never
        // reaches the filter; a successful one replaces reserveItemsLiveData's value.
        launchFlowThread(dataFlow.map { filterReserveBills(it, billId, filterByBill) }, {
                                tipLiveData.postValue(it.message)
                            }, true, {
                                reserveItemsLiveData.setValue(it)
                            }
        )
    }

    /**
     * Asks which items would be added automatically for the current pointId; showQueueItems
     * becomes true only when manual loading is off and the list is non-empty, and buildOpenRequest
     * reads that flag for autoAddItemFlg.
     */
    fun loadQueueItems() {
        launchSingleThread({
            val queryOpenLoadItemsRequestBaseRequestParam =
                BaseRequestParam<QueryOpenLoadItemsRequest>()
            queryOpenLoadItemsRequestBaseRequestParam.params =
                QueryOpenLoadItemsRequest(getPointId())
            val api = ApiClient.getInstance().payApi
            val baseResponse = api.queryOpenLoadItems(queryOpenLoadItemsRequestBaseRequestParam)
            if (baseResponse.result != 1) throw baseResponse.toApiException()
            baseResponse.data
        }, loading = true, onComplete = { response : QueryOpenLoadItemsResponse ->
                        showQueueItems.set(!ConfigStore.instance.openManualLoadItemsEnabled()
                                && response.items.isNotEmpty())
        })

    }


    /**
     * 预订单的预处理
     */
    internal fun filterReserveBills(
        t: ReserveResponse,
        billId: Long,
        filterByBill: Boolean
    ): List<ReserveItem> {
        // Clearing first keeps repeated loads from piling up duplicate items.
        reserveItems.clear()
        val billList = t.billList
        if (billList != null) {
            val filtered = ArrayList<ReserveBill>()
            for (i in billList) {
                // Matching example: reservePointId -1, pointId 12, billId -1 keeps every bill at
                // point 12; billId 5 keeps only bill 5, and only if it is at point 12. With
                // reservePointId 30, point 30 replaces 12 in both checks.
                if (reservePointId == -1L) {
                    if (i.pointId == pointId) {
                        if (billId != -1L) {
                            if (i.id == billId) {
                                if (i.pointId == pointId) {
                                    filtered.add(i)
                                }
                            }
                        } else {
                            filtered.add(i)
                        }
                    }
                } else {
                    if (i.pointId == reservePointId) {
                        if (billId != -1L) {
                            if (i.id == billId) {
                                if (i.pointId == reservePointId) {
                                    filtered.add(i)
                                }
                            }
                        } else {
                            filtered.add(i)
                        }
                    }
                }
            }
            for (reserveItem in filtered) {
                val item = ReserveItem()
                item.setReserveBill(reserveItem)
                // An item starts selected only when filterByBill is set and its id equals billId,
                // so onOpenClick then takes the reservation path without the user picking a bill.
                item.setSelected(filterByBill && reserveItem.id == billId)
                reserveItems.add(item)
            }
        }

        // Returns the field itself, not a copy.
        return reserveItems
    }

    /**
     * The salesman code is kept in a plain String updated on each change; both request builders
     * read salesmanCode, not salesmanCodeField.
     */
    fun getSalesmanCodeWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                salesmanCode = s.toString()
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
    }

    private fun isBookingEnabled(): Boolean {
        return ConfigStore.instance.getBookingEnabled()
    }

    /**
     * A selected reservation always wins; the plain open runs only when no item is selected.
     */
    fun onOpenClick(view: View?) {
        val reserveBill = findSelectedBill()
        if (reserveBill != null)
            openReserveBill(reserveBill)
        else
            loadPointOpenData()
    }

    private fun findSelectedBill(): ReserveBill? {
        // If several items are selected, the earliest in list order is used.
        return reserveItems.firstOrNull { it.isSelected() }?.getReserveBill()
    }

    /**
     * 预订单开台
     */
    private suspend fun submitReserveBill(request: BaseRequestParam<ReserveRequest>): ReserveBillResponse {
        // The token is fetched right before the submission, and the auth code is consumed and
        // cleared in the same step. A retry therefore sends an empty auth code unless setAuthCode
        // is called again.
        return withContext(fixedThreadDispatcher) {
            val api = ApiClient.getInstance().payApi
            val baseResponse = api.getToken(BaseRequest())
            if (baseResponse.result != 1) throw baseResponse.toApiException()

            // The token arrives as data and is parsed to Long for tokenId; a non-numeric value
            // throws NumberFormatException out of submitReserveBill.
            val token = baseResponse.data
            (request.params as ReserveRequest).authCode = getAuthCode()
            setAuthCode("")
            (request.params as ReserveRequest).tokenId = (token as String).toLong()

            val billBaseResponse = api.addWuuReserveBill(request)
            if (billBaseResponse.result != 1) throw billBaseResponse.toApiException()
            billBaseResponse.data as ReserveBillResponse
        }
    }


    /**
     * 会员处理
     */
    internal suspend fun verifyMemberAsync(bsId: Long):String? {
        // Moves the blocking verification onto fixedThreadDispatcher so openReserveBill can call
        // it from the main coroutine.
        return withContext(fixedThreadDispatcher){
            verifyMember(bsId)
        }
    }

    /**
     * Returns null when there is no card number, so openReserveBill adds no message; otherwise any
     * failure is caught and turned into a failure text, so a failed verification never stops the
     * open.
     */
    private suspend fun verifyMember(bsId: Long): String? {
        if (TextUtils.isEmpty(cardNo)) return null
        val api = ApiClient.getInstance().payApi
        try {
            val vipRequest = buildVerifyVipRequest()
            // bsId is the one returned by the reservation submission, linking the member to the
            // bill just opened.
            vipRequest.params.bsId = bsId
            val vipResponse = api.verifyVip(vipRequest)
            if (vipResponse.result != 1) throw vipResponse.toApiException()
            return "验证会员成功"
        } catch (throwable: Throwable) {
            return "验证会员失败"
        }
    }

    private fun openReserveBill(bill: ReserveBill) {
        // Any exception in the block, including a PointException from buildReserveRequest or a
        // failed token or submission, hides the loading indicator and posts its message to
        // tipLiveData.
        launchMain(CoroutineExceptionHandler { _, throwable ->
            showLoading.postValue(false)
            tipLiveData.postValue(throwable.message)
        }) {
            // The request is built before loading is shown, so a validation error surfaces without
            // a loading flash.
            val reserveRequestParam = buildReserveRequest(bill)
            showLoading.setValue(true)
            // Messages are joined in order; with a card number and menu lookup both succeeding the
            // toast has three parts: open, member result, menu result.
            var messages = mutableListOf<String>("开台成功")
            val reserveBillResponse = submitReserveBill(reserveRequestParam)
            setBsId(reserveBillResponse.bsId)
            if (this@OpenPointViewModelKt.isBookingEnabled()) {
                // Only with booking enabled does the server's point replace the local one, which
                // buildVerifyVipRequest then sends.
                this@OpenPointViewModelKt.pointId = reserveBillResponse.pointId
            }

            // Member verification and menu loading run one after the other, each returning null
            // when skipped so the toast only lists steps that ran.
            val memberMessage = this@OpenPointViewModelKt.verifyMemberAsync(reserveBillResponse.bsId)
            if (memberMessage != null) {
                messages.add(memberMessage)
            }
            val menuMessage = addBookingMenuAsync(bill)
            if (menuMessage != null) {
                messages.add(menuMessage)
            }

            toastLiveData.setValue(messages.joinToString("，"))
            showLoading.setValue(false)
        }
    }



    /**
     * 添加预订单排菜
     */
    suspend private  fun addBookingMenuAsync(bill: ReserveBill):String? {
        return withContext(fixedThreadDispatcher){
            addBookingMenu(bill)
        }
    }

    private suspend fun addBookingMenu(reserveBill: ReserveBill): String? {

        // Menu details are fetched only when booking and menu lookup are both enabled, or when the
        // server is at least 1.4.0.
        if (!(isBookingEnabled() && ConfigStore.instance.findMenuDetailEnabled()
            || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.0") >= 0)
        ) {
            // Returning null adds no message to the open toast.
            return null
        }

        val api = ApiClient.getInstance().payApi
        try {
            val request = BaseRequestParam<ForBookingRequest>()
            request.params = ForBookingRequest(reserveBill.id)
            val baseResponse = api.findMenuDetailForBooking(request)
            if (baseResponse.result != 1) throw baseResponse.toApiException()
            val forBookingResponse = baseResponse.data
            if (forBookingResponse != null) {
                // A null data still reports success; only a response with data overwrites the
                // cache.
                saveBookingCache(forBookingResponse)
            }
            return "添加排菜单成功"
        } catch (e: Throwable) {
            e.printStackTrace()
            return "添加排菜单失败"
        }

    }

    private fun saveBookingCache(forBookingResponse: ForBookingResponse) {
        // Stored as JSON under one fixed key, so each call replaces the previously cached booking
        // menu.
        getMmkv().putString(
            ConfigKeys.forBooking, Gson().toJson(forBookingResponse)
        )
    }

    /**
     * 查询就餐类型
     */
    fun loadDinnerTypes(): Int {
        // More than 8 types shows the expand control; exactly 8 or fewer hides it.
        if (allDinnerTypes.size <= 8) {
            showDinnerTypeMore.set(false)
        } else {
            showDinnerTypeMore.set(true)
        }
        dinnerTypes = java.util.ArrayList<DbDinnerType>()


        //默认显示8个（此值固定值）
        dinnerTypes = if (!isExpandDinnerTypes.getValue()!!) {
            if (isExpandDinnerTypes.getValue()!! || allDinnerTypes.size > 8) {
                allDinnerTypes.subList(0, 8)
            } else {
                allDinnerTypes
            }
        } else {
            allDinnerTypes
        }


        // postValue lets this run off the main thread; observers receive the list later, while the
        // returned size is immediate.
        dinnerTypesLiveData.postValue(dinnerTypes)

        return dinnerTypes.size
    }

    fun onToggleDinnerTypeMore(view: View?) {
        // Only flips the flag; the visible list changes when loadDinnerTypes runs again. Because
        // postValue is deferred, a read right after this call can still see the old value.
        isExpandDinnerTypes.postValue(!isExpandDinnerTypes.getValue()!!)
    }

    fun setDinnerTypeId(dinnerTypeId: Long) {
        this.dinnerTypeId = dinnerTypeId
    }

    /**
     * Success only shows the toast; the response data is not used beyond the result check.
     */
    private fun loadPointOpenData() {
        val api = ApiClient.getInstance().payApi
        val payBaseResponseFlow = flow {
            // buildOpenRequest runs inside the flow, so its PointException messages reach the user
            // through launchRequest's error handling.
            emit(api.openBill(buildOpenRequest()))
        }

        // A PointException from buildOpenRequest and a non-1 result both go through
        // launchRequest's error handling.
        launchRequest(
            payBaseResponseFlow.map { baseResponse ->
                if (baseResponse.result != 1) throw baseResponse.toApiException()
                baseResponse.data
            },
            showLoading = true,
            success = { toastLiveData.setValue("开台成功") }
        )
    }

    /**
     * Each identifier is sent only when non-empty; with both empty the request carries neither.
     */
    fun loadQueueupInfo(offlineSerialNo: String?, orderNo: String?, isManualEnter: Boolean) {
        val baseRequestParam = BaseRequestParam<QueueupInfoRequest>()
        val queueupInfoRequest = QueueupInfoRequest()
        if (!TextUtils.isEmpty(offlineSerialNo)) queueupInfoRequest.offlineSerialNo =
            offlineSerialNo
        if (!TextUtils.isEmpty(orderNo)) queueupInfoRequest.orderNo = orderNo
        baseRequestParam.params = queueupInfoRequest

        val api = ApiClient.getInstance().payApi
        val queueupFlow = flow {
            emit(api.getQueueupInfo(baseRequestParam))
        }

        // The loading indicator appears only for manual entry; success publishes the first entry,
        // or null for an empty or null list.
        launchRequest(
            queueupFlow.map { baseResponse ->
                if (baseResponse.result != 1) throw baseResponse.toApiException()
                baseResponse.data
            },
            showLoading = isManualEnter,
            success = { queueupInfoLiveData.setValue(it?.firstOrNull()) }
        )
    }

    /**
     * Uses the offlineserialno query parameter first; otherwise the t parameter, taking its second
     * underscore segment when it has one. Example: t=A_123_x gives 123, t=456 gives 456, t=A_
     * (split yields A and an empty part) gives an empty string. With neither parameter the result
     * is null or empty.
     */
    fun parseQueueNo(queueupinfoUrl: String): String? {
        var queueNo: String?

        val uri = Uri.parse(queueupinfoUrl)
        queueNo = uri.getQueryParameter("offlineserialno")

        if (TextUtils.isEmpty(queueNo)) {
            var t: String? = uri.getQueryParameter("t")
            if (!TextUtils.isEmpty(t)) {
                if (t!!.contains("_")) {
                    var temp = t.split("_")
                    if (temp.size >= 2)
                        queueNo = temp[1]
                } else {
                    queueNo = t
                }

            }
        }
        return queueNo
    }

    /**
     * bsId is left for the caller to set, since it is known only after the bill is opened.
     */
    private fun buildVerifyVipRequest(): BaseRequestParam<VerifyVipRequest> {
        val vipRequest = VerifyVipRequest()
        vipRequest.cardNo = cardNo
        vipRequest.pointId = pointId
        val baseRequestParam = BaseRequestParam<VerifyVipRequest>()
        baseRequestParam.params = vipRequest
        return baseRequestParam
    }

    /**
     * Checks run in order and the first failure is thrown: person count, reservation rule, waiter,
     * salesman, table count, seat capacity. A non-numeric person count fails in parseInt with
     * NumberFormatException rather than a PointException.
     */
    @Throws(Exception::class)
    internal fun buildOpenRequest(): BaseRequestParam<OpenRequest> {
        val personCount = personCountField.get()
        if (TextUtils.isEmpty(personCount) || Integer.parseInt(personCount) == 0)
            throw PointException("请输入人数")
        // When a reserve bill is required and this point has reservations, a plain open is
        // refused. The user has to select a bill, which routes onOpenClick through
        // openReserveBill instead.
        if (AppPrefs.isReservePointOnlyInOpenStage() && reserveItems.isNotEmpty())
            throw PointException("该客位已被预订，请选择预订单后进行开台")
        val request = OpenRequest()
        //在开台页面设置的员工
        if (!TextUtils.isEmpty(waiterCodeField.get())) {
            val dbEmployee =
                getmDatabase().employeeDao().queryByCode(waiterCodeField.get())
            if (dbEmployee == null) {
                throw PointException("请输入正确的服务员编号")
            } else {

                request.waiterId = dbEmployee.id
            }
        }
        //营销员
        if (!TextUtils.isEmpty(salesmanCode)) {
            val dbEmployee =
                getmDatabase().employeeDao().queryByCode(salesmanCode)
            if (dbEmployee == null) {
                throw PointException("请输入正确的营销员编号")
            } else {

                request.salesmanId = dbEmployee.id
            }
        }
        // Table-count rules, with a configured seat number of 10: non-banquet allows 1 to 9 and
        // rejects 10; banquet allows 10 or more and rejects 9.
        if (this.showTableNumField.get()!!) {
            if (TextUtils.isEmpty(tableNumField.get()) || Integer.parseInt(tableNumField.get()) == 0) {
                throw PointException("请输入席数")
            } else {
                //非宴会
                if (tableType == 1 && Integer.parseInt(tableNumField.get()) >= ConfigStore.instance.getUseSeatNumAsInt()) {
                    throw PointException(
                        "非宴会不能超过" + ConfigStore.instance.getUseSeatNumAsInt() + "席，请选择宴会类型"
                    )
                } else if (tableType == 2 && Integer.parseInt(tableNumField.get()) < ConfigStore.instance.getUseSeatNumAsInt()) {
                    throw PointException("宴会不得低于" + ConfigStore.instance.getUseSeatNumAsInt() + "席，请选择非宴会类型")
                } else {
                    request.tableType = tableType
                    request.tableQty = Integer.parseInt(tableNumField.get())
                }
            }

        }

        request.pointId = pointId

        val seat = getmDatabase().seatDao().getRealSeatById(pointId)


        //校验开台人数范围
        val number = Integer.parseInt(personCount)
        val maxCapacity = seat.maxCapacity
        val minCapacity = seat.minCapacity

        // maxCapacity 0 means no upper limit; minCapacity always applies. Example: min 2, max 6
        // rejects 1 and 7 with range [2-6]; min 1, max 0 rejects only 0 or less.
        if (maxCapacity != 0 && number > maxCapacity || number < minCapacity) {
            val msg = "超出人数容纳范围[" + minCapacity + "-" + (if (maxCapacity == 0)
                "无限制"
            else
                maxCapacity) + "]"
            throw PointException(msg)
        }
        request.peopleQty = Integer.parseInt(personCount)
        request.setMemberPriceFlg(isMemberPrice)
        request.setContinuedBill(continuedBill)
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0)
            request.dinnerTypeId = dinnerTypeId
        request.remark = remarkField.get()
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0) {
            // The flag is "1" only when auto-add items are shown and the option is on; below 1.2.7
            // it is not set at all.
            if (showQueueItems.get()) {
                request.autoAddItemFlg = if (isAutoAddItem) "1" else "0"
            } else {
                request.autoAddItemFlg = "0"
            }
        }
        val openRequestBaseRequestParam = BaseRequestParam<OpenRequest>()

        openRequestBaseRequestParam.params = request
        return openRequestBaseRequestParam
    }

    /**
     * Shares the person-count, waiter, salesman and table-count checks with buildOpenRequest, but
     * has no seat capacity check or reservation rule and sends dinnerTypeId as bookType with no
     * version gate.
     */
    @Throws(Exception::class)
    private fun buildReserveRequest(bill: ReserveBill): BaseRequestParam<ReserveRequest> {
        val personCount = personCountField.get()
        if (TextUtils.isEmpty(personCount) || Integer.parseInt(personCount) == 0)
            throw PointException("请输入人数")
        val request = ReserveRequest()
        request.reserveId = bill.id
        request.pointId = pointId
        request.setChangePoint(reservePointId != -1L)
        // The bill's count is a placeholder that the entered count overwrites further down.
        request.peopleQty = bill.peopleQty

        //在开台页面设置的员工
        if (!TextUtils.isEmpty(waiterCodeField.get())) {
            val dbEmployee =
                getmDatabase().employeeDao().queryByCode(waiterCodeField.get())
            if (dbEmployee == null) {
                throw PointException("请输入正确的服务员编号")
            } else {

                request.waiterId = dbEmployee.id
                if (ConfigStore.reserveBillOperEnabled())
                // With reservation authorisation enabled, a waiter other than the logged-in user
                // asks the server to check that waiter's authority.
                request.checkWaiterAuthFlg = if (waiterCodeField.get() != AppPrefs.getLoginUser()) 1 else 0
            }
        }
        //营销员
        if (!TextUtils.isEmpty(salesmanCode)) {
            val dbEmployee =
                getmDatabase().employeeDao().queryByCode(salesmanCode)
            if (dbEmployee == null) {
                throw PointException("请输入正确的营销员编号")
            } else {

                request.salesmanId = dbEmployee.id
            }
        }
        //开台人数
        try {
            request.peopleQty = Integer.parseInt(personCount)
        } catch (e: Exception) {
            throw PointException("输入人数有误")
        }
        // Carries the flag recorded by openPoint.
        request.setVirtualPointFlg(isVirtuaPoint)
        if (this.showTableNumField.get()!!) {
            if (TextUtils.isEmpty(tableNumField.get()) || Integer.parseInt(tableNumField.get()) == 0) {
                throw PointException("请输入席数")
            } else {
                //非宴会
                if (tableType == 1 && Integer.parseInt(tableNumField.get()) >= ConfigStore.instance.getUseSeatNumAsInt()) {
                    throw PointException(
                        "非宴会不能超过" + ConfigStore.instance.getUseSeatNumAsInt() + "席，请选择宴会类型"
                    )
                } else if (tableType == 2 && Integer.parseInt(tableNumField.get()) < ConfigStore.instance.getUseSeatNumAsInt()) {
                    throw PointException("宴会不得低于" + ConfigStore.instance.getUseSeatNumAsInt() + "席，请选择非宴会类型")
                } else {
                    request.tableType = tableType
                    request.tableQty = Integer.parseInt(tableNumField.get())
                }
            }

        }

        request.bookType = dinnerTypeId
        request.remark = remarkField.get()
        val openRequestBaseRequestParam = BaseRequestParam<ReserveRequest>()

        openRequestBaseRequestParam.params = request
        return openRequestBaseRequestParam
    }

    /**
     * Unknown or null codes yield an empty name rather than null.
     */
    fun getEmployeeName(code: String?):String {

        val name = getmDatabase().employeeDao().queryNameByCode(code)
        if (name == null) return ""
        return name
    }

    /**
     * The view's selected state is the source: each click inverts it and stores the result as the
     * member-price flag.
     */
    fun onMemberPriceClick(view: View) {
        isMemberPrice = !view.isSelected
        view.isSelected = isMemberPrice
    }

    fun getMemberPriceVisibility(): Int {
        return if (AppPrefs.isMemberPrice()) View.VISIBLE else View.GONE
    }

    fun getDinnerTypeVisibility(): Int {
        // Visible only when member price is off, member query authority equals 1 and the server is
        // at least 1.2.0.
        return if (!AppPrefs.isMemberPrice() && AppPrefs.getHaveMemberQueryAuth() != null
            && AppPrefs.getHaveMemberQueryAuth() == 1
            && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0
        ) View.VISIBLE else View.GONE
    }

    /**
     * Turning continued billing on switches auto-add off; turning it off leaves auto-add
     * unchanged. refreshDinnerType tells observers to redraw.
     */
    fun onContinuedBillClick(view: View) {
        continuedBill = !view.isSelected
        view.isSelected = continuedBill
        if (continuedBill) isAutoAddItem = false
        refreshDinnerType.setValue(true)
    }

    /**
     * Mirror of onContinuedBillClick: turning auto-add on switches continued billing off.
     */
    fun onAutoAddItemClick(view: View) {
        isAutoAddItem = !view.isSelected
        view.isSelected = isAutoAddItem
        if (isAutoAddItem) continuedBill = false
        refreshDinnerType.setValue(true)
    }

    fun getQueueVisibility(): Int {
        return if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.6") >= 0) View.VISIBLE else View.GONE
    }

    fun getAutoAddVisibility(): Int {
        return if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) View.VISIBLE else View.GONE
    }

    fun getRemarkVisibility(): Int {
        return if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) View.VISIBLE else View.GONE
    }

    /**
     * Depends only on booking being enabled, unlike showTableNumField, which refreshShowTableNum
     * sets from server version and seat usage.
     */
    fun getTableNumVisibility(): Int {
        val view : Boolean = isBookingEnabled()

        return if (view) View.VISIBLE else View.GONE
    }

    /**
     * Throws when the field is null, empty or not numeric.
     */
    fun getPersonCount() : Int {
        return Integer.parseInt(personCountField.get()!!)
    }

    fun setCardNo(cardNo: String?) {
        this.cardNo = cardNo
    }

    fun getSalesmanCode(): String {
       return salesmanCode
    }

    fun getEmployeeCodeById(employeeId: Long):String? {
        return (getmDatabase().employeeDao().queryCodeById(employeeId))
    }

    /**
     * 把时间转换成分钟
     */
    fun formatExpirationMinutes(expirationTime: String): String {
        // expirationTime is epoch milliseconds as a string; a non-numeric value throws from
        // parseLong before the try. Both times are formatted to whole seconds and parsed back, so
        // milliseconds drop out.
        val currentTime = System.currentTimeMillis()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var expirationText = simpleDateFormat.format(java.lang.Long.parseLong(expirationTime))
        var currentText = simpleDateFormat.format(java.lang.Long.valueOf(currentTime))

        val parseFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var currentDate: Date? = null
        var expirationDate: Date? = null
        try {
            currentDate = parseFormat.parse(currentText)
            expirationDate = parseFormat.parse(expirationText)

            // Positive once expired. Example: expired 150 s ago gives 2, since integer division
            // truncates; 30 s before expiry gives 0.
            val diff = currentDate!!.time - expirationDate!!.time
            val diffMinutes = diff / (60 * 1000)
            return diffMinutes.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    private fun deleteSolidByPoint() {
        // Runs on every openPoint, deleting any solid rows stored locally for this point.
        getmDatabase().solidDao().delete(pointId)
    }

    fun refreshShowTableNum() {
        // Both request builders check the table count only while this field is true.
        if ((StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0
            && ConfigStore.instance.useSeatEnabled())
        ) {

            showTableNumField.set(true)
        } else {
            showTableNumField.set(false)
        }
    }

    fun isCancelBillPoint(): Boolean {
        // Read from the local seat table for the current pointId.
        return getmDatabase().seatDao().isCancelBillPointFlg(pointId)
    }

    // read by OpenPointActivity behind ConfigStore.isOpenBillDetailEnabled, a switch this version has not
    fun shouldOpenBillDetail(): Boolean = false

}
