/*
 * Backs a screen that opens a buffet table, or changes one already opened, on a seat point. Plans
 * are read from the local database, filtered ticket lists are attached to them, and the result
 * goes to promotePlans. On submit, the selected plan, ticket counts, deposit and waiter code are
 * checked and turned into a request inside Observable.create. Because that lambda throws or calls
 * onError, any validation failure reaches the subscriber's onError rather than the server.
 * bindPoint must run first so pointId is set, and submitChange needs the constructor that takes a
 * change request, since buildChangeRequest dereferences it.
 */
package cn.com.pelribex.cy7.activity.open.selfhelp

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.text.TextUtils
import cn.com.pelribex.cy7.activity.point.OpenPointViewModel
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.bean.PromotePlanBean
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.ChangePeoRequest
import cn.com.pelribex.cy7.http.bean.request.EatersBean
import cn.com.pelribex.cy7.http.bean.request.OpenRequest
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.OpenBillResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteEaterPriceDTO
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OpenPointSelfHelpViewModel : BaseViewModelKt {
    /**
     * Overwritten by each open or change request build with the id of the plan the adapter has
     * selected.
     */
    var buffetPlanId: Long? = null
    /**
     * Written only by buildOpenRequest, and only once every check before the assignment has
     * passed.
     */
    var eaters: MutableList<EatersBean>? = null

    /**
     * Read from the seat table in bindPoint, where 0 means the seat has no waiter assigned.
     */
    private var waiterId: Long = 0
    /**
     * Filled from bsId in the open-bill response, so it stays 0 until an open succeeds.
     */
    var seatId: Long = 0
    var pointId: Long = 0
        private set
    var flag: Boolean? = null
    /**
     * In this class it is only posted false, when a change fails with an ApiException.
     */
    var closeFlag: MutableLiveData<Boolean> = MutableLiveData()
        private set
    var toast: MutableLiveData<String> = MutableLiveData()
        private set
    var amountText: ObservableField<String> = ObservableField("")
        private set
    val promotePlans: MutableLiveData<List<PromotePlanBean>> = MutableLiveData()
    var waiterCode: ObservableField<String> = ObservableField("")
        private set
    /**
     * Text parsed with parseDouble on submit, so a non-numeric entry fails the build and reaches
     * onError. The constructor prefills it.
     */
    var depositAmount: ObservableField<String> = ObservableField()
        private set
    /**
     * True only when deposits are enabled in ConfigStore and an existing deposit is not being
     * edited, as loadPromotePlans works out.
     */
    var depositRequired: MutableLiveData<Boolean> = MutableLiveData()
        private set

    /**
     * When true, no deposit is required in the UI and buildChangeRequest leaves buffetDeposit off
     * the change request.
     */
    private var buffetDepositEdit: Boolean = false
    var sourcePointId: Long? = null
        private set
    var changeRequest: ChangePeoRequest? = null
        private set

    constructor(application: Application) : super(application) {}

    constructor(application: MyApplication, changePeoRequest: ChangePeoRequest?,
        isBuffetDepositEdit: Boolean,
        sourcePointId: Long?) : this(application as Application) {
        this.buffetDepositEdit = isBuffetDepositEdit
        this.sourcePointId = sourcePointId
        this.changeRequest = changePeoRequest
        // A deposit already on the change request wins: the return leaves the constructor, so the
        // configured default below is skipped.
        if (hasChangeRequest()) {
            changeRequest?.buffetDeposit?.let {
                depositAmount.set(it.formatNumberTwoDecimals())
                return
            }
        }
        // The configured default deposit is used only when there is no change request or it
        // carries no deposit.
        if (!ConfigStore.getDepositSetMoney().isNullOrEmpty()) {
            depositAmount.set(ConfigStore.getDepositSetMoney())
        }
    }

    fun hasChangeRequest(): Boolean {
        return changeRequest != null
    }

    fun loadPromotePlans() {
        if (ConfigStore.depositSetEnabled() && !buffetDepositEdit) {
            depositRequired.postValue(true)
        } else {
            depositRequired.postValue(false)
        }

        // Plans and their tickets are built in two chained steps, so fillTicketLists always
        // receives the full plan list from queryPromotePlans.
        queryPromotePlans().flatMap { this.fillTicketLists(it) }
            .compose<List<PromotePlanBean>>(RxTransformers().getSchedulerTransformer<List<PromotePlanBean>>())
            .subscribe(object : ToastLoadingObserver<List<PromotePlanBean>>(disposables, loadingState) {
                override fun onNext(value: List<PromotePlanBean>) {
                    super.onNext(value)
                    // selectedIndex was already set by queryPromotePlans before this list is
                    // published.
                    promotePlans.setValue(value)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }


    fun loadWaiterCode(waiterId: Long?) {
        // A null id, or an employee without a code, both leave the field as an empty string.
        waiterId?.let {
            val code = database.employeeDao().queryCodeById(waiterId)
            waiterCode.set(if (TextUtils.isEmpty(code)) "" else code)

        } ?: waiterCode.set("")

    }

    private fun queryPromotePlans(): Observable<List<PromotePlanBean>> {
        // Counts plan positions in the emitted list so the default plan's index can be recorded.
        var index = -1
        return Observable.create { observableEmitter ->
            val promotePlanBeen = ArrayList<PromotePlanBean>()
            val dbPromoteDTOS = database.promoteDTODao().all
            for (dbPromoteDTO in dbPromoteDTOS) {
                val planBean = PromotePlanBean()
                planBean.planBean = dbPromoteDTO
                promotePlanBeen.add(planBean)
                index++
                if (dbPromoteDTO.isDefault) {
                    selectedIndex = index
                }
            }
            observableEmitter.onNext(promotePlanBeen)
            observableEmitter.onComplete()
        }
    }

    /**
     * Index into promotePlans of the plan flagged as default; -1 means none has been found.
     */
    var selectedIndex = -1


    /**
     * 补充门票列表
     *
     * @param promotePlanBeen 方案
     */
    private fun fillTicketLists(promotePlanBeen: List<PromotePlanBean>): Observable<List<PromotePlanBean>> {
        return Observable.create { observableEmitter ->
            for (bean in promotePlanBeen) {
                val ticketList = ArrayList<DbBmPromoteEaterPriceDTO>()
                val dtoList =
                    database.bmPromoteEaterPriceDTODao().getPromoteEaterByPromoteId(bean.planBean!!.id)
                // A plan with no rows keeps whatever ticketList it already had, because nothing is
                // assigned.
                if (dtoList.isNotEmpty()) {
                    for (dto in dtoList) {
                        // A ticket row is kept only if its item is found for the plan. For
                        // example, three rows with one unknown item leave two tickets.
                        if (database.itemDao().getItemByIdOnPlan(dto.itemId).isNotEmpty()) {
                            ticketList.add(dto)
                        }
                    }
                    bean.ticketList = ticketList
                }
            }
            observableEmitter.onNext(promotePlanBeen)
            observableEmitter.onComplete()
        }


    }


    fun queryEmployeeName(code: String): String {
        val name = database.employeeDao().queryNameByCode(code)
        // An unknown code gives an empty string, not null.
        return name ?: ""
    }

    fun bindPoint(pointId: Long) {
        this.pointId = pointId
        waiterId = database.seatDao().getWaiterId(this.pointId)
        // The seat's own waiter comes first. If there is none, the logged-in user is used only
        // when that preference equals 1, otherwise the code is cleared.
        if (waiterId != 0L) {
            val code = database.employeeDao().queryCodeById(waiterId)
            waiterCode.set(if (TextUtils.isEmpty(code)) "" else code)
        } else {
            if (AppPrefs.getOperaterDefaultAsWaiter() == 1) {
                waiterCode.set(AppPrefs.getLoginUser())
            } else {
                waiterCode.set("")
            }
        }
    }


    fun submitOpen(gearSelectionAdapter: SingleSelectionAdapter, bmPromoteEaterPriceDTOList: List<DbBmPromoteEaterPriceDTO>) {
        // Loading is turned on before subscribing so it covers the local validation as well as the
        // network call.
        loadingState.setValue(true)
        buildOpenRequest(gearSelectionAdapter, bmPromoteEaterPriceDTOList)!!
            .flatMap { request -> ApiClient.getInstance().posApi.openBill(request) }
            .compose(RxTransformers().getDataTransformer<OpenBillResponse>())
            .subscribe(object : ToastLoadingObserver<OpenBillResponse>(disposables, loadingState) {
                override fun onNext(value: OpenBillResponse) {
                    super.onNext(value)
                    // Keeps the bill id returned by the server before the local record for the
                    // point is removed.
                    seatId = value.bsId
                    deleteSolidRecord()
                    toast.setValue("开台成功")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    showError(e, "开台失败")
                }
            })
    }

    private fun showError(e: Throwable, prefix: String) {
        e.printStackTrace()
        // Validation messages are shown as they are. Other errors get the prefix, so a network
        // failure reads as the prefix followed by the exception message.
        if (e is OpenPointViewModel.ValidationException) {
            messageLiveData.value = e.message
        } else {
            messageLiveData.value = "$prefix${e.message}"
        }
    }

    private fun buildOpenRequest(gearSelectionAdapter: SingleSelectionAdapter,
        bmPromoteEaterPriceDTOList: List<DbBmPromoteEaterPriceDTO>?): Observable<BaseRequestParam<OpenRequest>>? {
        return Observable.create { observableEmitter ->
            val openRequest = OpenRequest()
            openRequest.dinnerMode = 2
            // A negative position means no plan is selected in the adapter.
            if (gearSelectionAdapter.selectedPosition < 0) {
                throw OpenPointViewModel.ValidationException("请选择档位")
            }
            val planBean = gearSelectionAdapter.data[gearSelectionAdapter.selectedPosition] as PromotePlanBean
            buffetPlanId = planBean.planBean!!.id
            openRequest.buffetPlanId = buffetPlanId
            // A plan whose ticket list is null or empty cannot be opened.
            if (bmPromoteEaterPriceDTOList == null || bmPromoteEaterPriceDTOList.isEmpty()) {
                throw OpenPointViewModel.ValidationException("该档位无门票，请联系管理员")
            }
            // The deposit is required whenever deposits are enabled, unlike a change, which also
            // checks the deposit-edit flag.
            if (ConfigStore.depositSetEnabled()) {
                if (depositAmount.get().isNullOrEmpty()) {
                    throw OpenPointViewModel.ValidationException("请输入押金金额")
                } else {
                    openRequest.buffetDeposit = java.lang.Double.parseDouble(depositAmount.get()!!)
                }
            }
            val eaterList = ArrayList<EatersBean>()
            for (dbPromoteEaterDTO in bmPromoteEaterPriceDTOList) {
                // Ticket types with a count of 0 are left out. For example, 2 adults and 0
                // children give one eater entry.
                if (dbPromoteEaterDTO.number > 0) {
                    eaterList.add(EatersBean(dbPromoteEaterDTO.eaterTypeId, dbPromoteEaterDTO.number,
                        dbPromoteEaterDTO.itemId, dbPromoteEaterDTO.sizeId))
                }
            }
            if (eaterList.isEmpty()) {
                throw OpenPointViewModel.ValidationException("请选择门票")
            }
            eaters = eaterList
            openRequest.eaters = eaterList
            // An empty waiter code simply omits waiterId. A non-empty code must match an employee,
            // or the build fails.
            if (!TextUtils.isEmpty(waiterCode.get())) {
                val employee = database.employeeDao().queryByCode(waiterCode.get())
                if (employee == null) {
                    throw OpenPointViewModel.ValidationException("请输入正确的服务员编号")
                } else {
                    openRequest.waiterId = employee.id
                }
            }
            val dbSeat = database.seatDao().getSeatById(pointId)
            // peopleQty is sent only when the seat exists and has a non-zero default capacity.
            if (dbSeat != null && dbSeat.defCapacity != 0) {
                openRequest.peopleQty = dbSeat.defCapacity
            }
            openRequest.pointId = pointId
            val requestParam = BaseRequestParam<OpenRequest>()
            requestParam.params = openRequest
            observableEmitter.onNext(requestParam)
            observableEmitter.onComplete()
        }
    }


    /**
     * 提交修改开台
     *
     * @param authorNum           授权号
     */
    fun submitChange(authorNum: String, gearSelectionAdapter: SingleSelectionAdapter,
        ticketDataList: List<DbBmPromoteEaterPriceDTO>?) {
        loadingState.setValue(true)
        buildChangeRequest(authorNum, gearSelectionAdapter, ticketDataList)!!
            .flatMap { ApiClient.getInstance().posApi.updateBill(it) }
            .flatMap { ResponseChecker.checkMessageResponse(it as BaseResponse<String>) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onNext(o: Any) {
                    loadingState.setValue(false)
                    messageLiveData.setValue("修改开台成功")
                    toast.setValue("修改开台成功")
                }


                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loadingState.setValue(false)
                    // Only server-side ApiException failures post closeFlag false. Both branches
                    // show the exception message without a prefix.
                    if (e is ApiException) {
                        closeFlag.postValue(false)
                        messageLiveData.setValue(e.message)
                    } else {
                        messageLiveData.setValue(e.message)
                    }
                }

                override fun onComplete() {

                }
            })
    }

    private fun buildChangeRequest(authorNum: String, gearSelectionAdapter: SingleSelectionAdapter,
        ticketDataList: List<DbBmPromoteEaterPriceDTO>?): Observable<BaseRequestParam<ChangePeoRequest>>? {
        return Observable.create { observableEmitter ->
            val changePeoRequest = ChangePeoRequest()
            changePeoRequest.dinnerMode = 2
            if (gearSelectionAdapter.selectedPosition < 0) {
                throw OpenPointViewModel.ValidationException("请选择档位")
            }
            val planBean = gearSelectionAdapter.data[gearSelectionAdapter.selectedPosition] as PromotePlanBean
            buffetPlanId = planBean.planBean!!.id
            changePeoRequest.buffetPlanId = buffetPlanId
            // Unlike an open, a change rejects only a null list. An empty list then fails at the
            // eater-count check below.
            if (ticketDataList == null) {
                throw OpenPointViewModel.ValidationException("请选择门票该档位无门票，请联系管理员")
            }
            // While an existing deposit is being edited, the deposit is not sent again.
            if (!buffetDepositEdit && ConfigStore.depositSetEnabled()) {
                if (depositAmount.get().isNullOrEmpty()) {
                    throw OpenPointViewModel.ValidationException("请输入押金金额")
                } else {
                    changePeoRequest.buffetDeposit = java.lang.Double.parseDouble(depositAmount.get()!!)
                }
            }
            // Carries the original deposit id over from the change request passed to the
            // constructor.
            changePeoRequest.depositId = changeRequest?.depositId
            val eaterList = ArrayList<EatersBean>()
            for (dbPromoteEaterDTO in ticketDataList) {
                if (dbPromoteEaterDTO.number > 0) {
                    eaterList.add(EatersBean(dbPromoteEaterDTO.eaterTypeId, dbPromoteEaterDTO.number,
                        dbPromoteEaterDTO.itemId, dbPromoteEaterDTO.sizeId))
                }
            }
            if (eaterList.size == 0) {
                throw OpenPointViewModel.ValidationException("请选择门票")
            }
            changePeoRequest.eaters = eaterList
            // An empty waiter code sets clearWaiterFlag to 1 instead of sending a waiter id.
            if (!TextUtils.isEmpty(waiterCode.get())) {
                val employee = database.employeeDao().queryByCode(waiterCode.get())
                if (employee == null) {
                    observableEmitter.onError(OpenPointViewModel.ValidationException("请输入正确的服务员编号"))
                    return@create
                } else {
                    changePeoRequest.waiterId = employee.id
                }
            } else
            //如果服务员编号为空，传递清除服务员标识
                changePeoRequest.clearWaiterFlag = 1


            // A source point of null or 0 both mean none, and then the current point's seat
            // supplies the people count.
            changePeoRequest.pointId = pointId
            //有来源台位时按来源台位取人数
            val seatById: PointBean = if (sourcePointId == null || sourcePointId == 0L)
                database.seatDao().getSeatById(pointId)
            else database.seatDao().getSeatById(sourcePointId)
            changePeoRequest.peopleQty = seatById.defCapacity.toLong()

            // Requires the constructor that takes a change request. Otherwise changeRequest is
            // null and this throws, which arrives as onError.
            changePeoRequest.bsId = changeRequest!!.bsId
            changePeoRequest.authorNum = authorNum
            val requestParam = BaseRequestParam<ChangePeoRequest>()
            requestParam.params = changePeoRequest
            observableEmitter.onNext(requestParam)
        }
    }



    /**
     * Called only after a successful open, and removes the solid records stored under the current
     * point id.
     */
    private fun deleteSolidRecord() {
        database.solidDao().delete(pointId)
    }


    // OpenPointSelfHelpActivity sets the deposit-edit flag from the change request it edits
    fun setDepositEdit(depositEdit: Boolean?) {
        // A null argument counts as false.
        buffetDepositEdit = depositEdit == true
    }

    // SinglePointFragment passes the flag on to OpenPointViewModel.modifyOpen
    val depositEdit: Boolean get() = buffetDepositEdit
}
