/*
 * Builds and submits a request to seat a party at the point given by pointId. The init block fills
 * the form fields from the local database, AppPrefs and ConfigStore, and several features are
 * switched on only above certain server versions. The toggle methods copy each view's selected
 * state into the flags that buildSharePointParam reads. submitSharePoint validates and assembles
 * the request inside an Observable, sends it through apiService, and posts the reply to
 * sharePointResult. The autoAddItem state comes from loadOpenItems, which runs asynchronously, so
 * a submit made before that reply arrives sends autoAddItemFlg "0".
 */
package cn.com.pelribex.cy7.activity.open

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.text.TextUtils
import android.view.View

import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsRequest
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsResponse
import cn.com.pelribex.cy7.http.bean.request.SharePoint
import cn.com.pelribex.cy7.http.bean.request.SharePointResponse
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbDinnerType
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore

import io.reactivex.Observable

/**
 * pointId keys every seat lookup and both server requests; name is used only in the table title.
 */
class SharePointViewModel(application: Application, val pointId: Long, private val name: String) : BaseViewModel(application) {


    /**
     * Set only by toggleContinuedBill and sent as isContinuedBill.
     */
    var continuedBill = false
        private set

    /**
     * Mirrors the selected state of the member-price view and is sent as memberPriceFlg.
     */
    private var memberPrice = false

    // 餐别ID
    var dinnerTypeId = 0L

    //服务员工
    private var waiterId = 0L


    /**
     * Receives a value only when submitSharePoint's request succeeds.
     */
    val sharePointResult = MutableLiveData<SharePointResponse>()

    /**
     * Holds either every dinner type or the DAO's limit list, depending on loadDinnerTypes.
     */
    val dinnerTypes = MutableLiveData<MutableList<DbDinnerType>>()

    /**
     * Kept as text and parsed with toInt at submit, so non-numeric input throws inside the
     * Observable and ends in the error path.
     */
    val peopleQty = ObservableField<String>()

    val tableTitle = ObservableField<String>()

    val waiterCode = ObservableField<String>()

    val remark = ObservableField<String>()

    val salesmanCode = ObservableField<String>()

    val extraNote = ObservableField<String>()

    val reserveInfo = ObservableField<String>()

    /**
     * Gets a value only when the server version is at least 1.1.8; otherwise it stays null.
     */
    val switchState = MutableLiveData<Boolean>()

    /**
     * True when there are more than 8 dinner types.
     */
    val hasMoreDinnerTypes = ObservableBoolean()

    /**
     * Becomes true only after loadOpenItems returns items and manual loading is not enabled in
     * config.
     */
    var autoAddItem = ObservableBoolean(false)
        private set

    /**
     * Defaults to true and only affects the request while autoAddItem is true.
     */
    var autoAddItemFlag = true
        private set

    //初始化
    init {

        tableTitle.set("搭台<$name>")

        // A result of 0 means the seat has no assigned waiter.
        waiterId = getmDatabase().seatDao().getWaiterId(pointId)

        if (waiterId != 0L) {
            getmDatabase().employeeDao().queryCodeById(waiterId).let {
                // A missing or empty code becomes "".
                waiterCode.set(if (TextUtils.isEmpty(it)) "" else it)
            }
        } else {
            if (AppPrefs.getOperaterDefaultAsWaiter() == 1) {
                // With no seat waiter, the logged-in user fills in as waiter only when the
                // preference equals 1.
                waiterCode.set(AppPrefs.getLoginUser())
            } else {
                waiterCode.set("")
            }
        }

        // Versions are compared part by part as numbers, so "1.10.0" ranks above "1.2.0".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0) {
            // postValue is asynchronous, so value can still be null right after construction.
            switchState.postValue(false)
        }


        salesmanCode.set("")
        //人数
        if (ConfigStore.instance.isZeroPeopleAllowed()) {
            peopleQty.set("0")
        } else {
            //配置需要设置成空的是空的
            if (!ConfigStore.instance.defaultEmptyByOpenTableEnabled()) {
                // Prefills the seat's default capacity unless config asks for an empty field; a
                // capacity of 0 leaves the field null, which submit rejects as empty.
                val pointBean = getmDatabase().seatDao().getSeatById(pointId)
                if (pointBean != null) {
                    if (pointBean.defCapacity != 0) {
                        peopleQty.set(pointBean.defCapacity.toString())
                    }
                }
            }
        }
        // Uses the same 1.2.7 gate that buildSharePointParam applies before sending
        // autoAddItemFlg.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0) {
            loadOpenItems()
        }

    }

    /**
     * An unknown code gives "" rather than null.
     */
    fun getEmployeeName(str: String): String =
            getmDatabase().employeeDao().queryNameByCode(str) ?: ""

    /**
     * 加载
     */
    fun loadDinnerTypes(all: Boolean) {
        val dinnerTypes = getmDatabase().dinnerTypeDao().all
        // For example, 8 types gives false and 9 gives true.
        if (dinnerTypes.size <= 8) {
            hasMoreDinnerTypes.set(false)
        } else {
            hasMoreDinnerTypes.set(true)
        }
        if (all) {
            this@SharePointViewModel.dinnerTypes.postValue(dinnerTypes)
        } else {
            this@SharePointViewModel.dinnerTypes.postValue(getmDatabase().dinnerTypeDao().limit)
        }
    }

    fun getSeatInfoVisibility(): Int = if (AppPrefs.isMemberPrice()) View.VISIBLE else View.GONE

    fun getDinnerTypeVisibility(): Int = if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0) View.VISIBLE else View.GONE

    fun toggleMemberPrice(view: View) {
        // Reads the old selection before flipping it, so an unselected view becomes selected and
        // memberPrice becomes true.
        memberPrice = !view.isSelected
        view.isSelected = memberPrice
    }

    fun toggleContinuedBill(view: View) {
        continuedBill = !view.isSelected
        view.isSelected = continuedBill
    }

    fun getMemberPriceVisibility(): Int? = if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.6") >= 0 && !ConfigStore.instance.isMemberPriceHidden()) View.VISIBLE else View.GONE

    fun toggleSwitchState(view: View) {
        // Requires switchState to already hold a value; the !! throws if the version gate never
        // set it or its post has not landed yet.
        val value = switchState.value!!
        switchState.postValue(!value)
    }

    fun getContinuedBillVisibility(): Int? = if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) View.VISIBLE else View.GONE

    fun getAutoAddVisibility(): Int? = if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) View.VISIBLE else View.GONE

    fun toggleAutoAddItem(view: View) {
        autoAddItemFlag = !view.isSelected
        view.isSelected = autoAddItemFlag
    }

    fun loadOpenItems() {
        val request = BaseRequestParam<QueryOpenLoadItemsRequest>()
        request.params = QueryOpenLoadItemsRequest(pointId)
        apiService
                .queryOpenLoadItems(request)
                .compose(RxTransformers().getDataTransformer())
                .subscribe(object : ToastLoadingObserver<QueryOpenLoadItemsResponse>(disposables, loadingState) {
                    override fun onNext(t: QueryOpenLoadItemsResponse) {
                        super.onNext(t)
                        // For example, with manual loading off and 3 items this gives true; with 0
                        // items it gives false.
                        autoAddItem.set(!ConfigStore.instance.openManualLoadItemsEnabled() && t.items.size > 0)
                    }
                })
    }

    fun submitSharePoint() {


        // Any exception thrown while building the request is emitted as an error, so flatMap never
        // calls sharePoint and the observer receives the failure.
        buildSharePointParam()
                .flatMap {
                    apiService
                            .sharePoint(it)
                }
                .compose(RxTransformers().getDataTransformer())
                .subscribe(object : ToastLoadingObserver<SharePointResponse>(disposables, loadingState) {
                    override fun onNext(t: SharePointResponse) {
                        super.onNext(t)
                        sharePointResult.postValue(t)
                    }
                })
    }

    private fun buildSharePointParam(): Observable<BaseRequestParam<SharePoint>> {
        return Observable.create {
            // This local copy shadows the field so the text is read only once.
            var peopleQty = peopleQty.get() ?: ""

            if (peopleQty.isEmpty()) {
                throw RuntimeException("请输入正确的人数")
            } else if (!ConfigStore.instance.isZeroPeopleAllowed()) {
                // With zero allowed, "0" passes here but still has to meet the seat's minimum
                // capacity below.
                if (peopleQty.toInt() == 0) throw RuntimeException("请输入正确的人数")
            }

            val seat = getmDatabase().seatDao().getRealSeatById(pointId)
            val maxCapacity = seat.maxCapacity
            val minCapacity = seat.minCapacity
            // && binds tighter than ||. With min 2 and max 4, a count of 5 fails with range [2-4].
            // With max 0 there is no upper bound and the message prints the unlimited text
            // instead.
            if (maxCapacity != 0 && peopleQty.toInt() > maxCapacity || peopleQty.toInt() < minCapacity) {
                val sb = StringBuilder()
                sb.append("超出人数容纳范围[").append(minCapacity).append("-").append(if (maxCapacity == 0) "无限制" else maxCapacity.toString()).append("]")
                throw RuntimeException(sb.toString())
            }

            val sharePoint = SharePoint()
            sharePoint.pointId = this.pointId
            sharePoint.peopleQty = peopleQty.toInt()
            val waiterCodeText = waiterCode.get()
            // A blank code leaves waiterId unset, but a code that is not found fails the whole
            // submit.
            if (!waiterCodeText.isNullOrBlank()) {
                val waiter = getmDatabase().employeeDao().queryByCode(waiterCodeText) ?: throw RuntimeException("请输入正确的服务员编号")
                sharePoint.waiterId = waiter.id
            }

            // The salesman row's code is kept in remark; salesmanCode holds the waiter's name shown beside the waiter code.
            val salesmanCodeText = remark.get()
            if (!salesmanCodeText.isNullOrBlank()) {
                val salesman = getmDatabase().employeeDao().queryByCode(salesmanCodeText) ?: throw RuntimeException("请输入正确的营销员编号")
                sharePoint.salesmanId = salesman.id
            }

            //会员价
            sharePoint.memberPriceFlg = memberPrice
            //续单
            sharePoint.isContinuedBill = continuedBill

            // dinnerTypeId is sent only to servers at version 1.1.8 or higher, matching
            // getDinnerTypeVisibility.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0) sharePoint.dinnerTypeId = dinnerTypeId
            //预留信息
            sharePoint.remark = reserveInfo.get()

            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0) {
                if(autoAddItem.get()){
                    // For example, when items were loaded and the view was deselected, "0" is
                    // sent.
                    sharePoint.autoAddItemFlg = if (autoAddItemFlag) "1" else "0"
                }else{
                    sharePoint.autoAddItemFlg = "0"
                }
            }


            val requestParam = BaseRequestParam<SharePoint>()
            requestParam.params = sharePoint


            // One emission followed by completion, so flatMap issues exactly one sharePoint call.
            it.onNext(requestParam)
            it.onComplete()
        }
    }
}
