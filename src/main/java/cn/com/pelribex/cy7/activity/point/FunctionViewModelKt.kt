/*
 * Backs a seat/point screen with two jobs: it builds the function grid from the local database,
 * and it runs bill, settlement, weighing, call-up, sauce and make-up package requests whose
 * results it publishes to LiveData fields for the screen to observe. Most requests wrap a request
 * body with createBaseRequestParam, flatMap it into an apiService call, apply a scheduler or
 * response transformer, and subscribe a loading observer that shares disposables and loadingState.
 * loadFunctions runs once from init and is called again to switch between the common and expanded
 * lists. Failures are sent to different LiveData fields depending on the exception type.
 */
package cn.com.pelribex.cy7.activity.point

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import cn.com.pelribex.cy7.activity.weight.WeightSelection
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.AbandonBillRequest
import cn.com.pelribex.cy7.http.bean.request.AddSettleLockRequest
import cn.com.pelribex.cy7.http.bean.request.AddSourceRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.CallupClassRequest
import cn.com.pelribex.cy7.http.bean.request.CloseBillRequest
import cn.com.pelribex.cy7.http.bean.request.MakeUpPkgViewRequest
import cn.com.pelribex.cy7.http.bean.request.MakeUpPkgViewResponse
import cn.com.pelribex.cy7.http.bean.request.ManualUnlock
import cn.com.pelribex.cy7.http.bean.request.MergeBillItem
import cn.com.pelribex.cy7.http.bean.request.QueryCallUpRequest
import cn.com.pelribex.cy7.http.bean.request.QueryOrderRequest
import cn.com.pelribex.cy7.http.bean.response.AddSauceItem
import cn.com.pelribex.cy7.http.bean.response.AddSourceResponse
import cn.com.pelribex.cy7.http.bean.response.CallUpItem
import cn.com.pelribex.cy7.http.bean.response.CallupClassResponse
import cn.com.pelribex.cy7.http.bean.response.QueryCallUpItemResponse
import cn.com.pelribex.cy7.http.bean.response.QueryOrderResponse
import cn.com.pelribex.cy7.http.bean.response.QueryWeightRequest
import cn.com.pelribex.cy7.http.error.AlertException
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.error.DataException
import cn.com.pelribex.cy7.http.error.ServerException2
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbFunction
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.FunctionIds
import cn.com.pelribex.cy7.utils.ToastUtils
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.applyNullSchedulers
import cn.com.pelribex.cy7.utils.applySchedulers
import cn.com.pelribex.cy7.utils.createBaseRequestParam
import cn.com.pelribex.cy7.utils.toApiException
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

class FunctionViewModelKt(application: Application) : BaseViewModelKt(application) {

    /**
     * Keeps the database LiveData currently attached to functions, so the next loadFunctions call
     * can detach it before attaching a new query.
     */
    private var functionSource: LiveData<List<DbFunction?>>? = null
    /**
     * Receives the chosen function list plus one appended toggle entry; consumers get
     * null-tolerant elements.
     */
    val functions = MediatorLiveData<List<DbFunction?>?>()
    val orderItems = MutableLiveData<List<MergeBillItem>>()
    val closeBillSuccess = MutableLiveData<Boolean>()
    val alertMessage = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String?>()
    val dialogType = MutableLiveData<Int>()
    val weightItems = MutableLiveData<List<WeightSelection>>()
    val callUpItems = MutableLiveData<List<CallUpItem>>()
    val callUpSuccess = MutableLiveData<Boolean>()
    val callupClassResponse = MutableLiveData<CallupClassResponse>()
    val addSauceQty = MutableLiveData<Double>()
    val needAddSauce = MutableLiveData<Boolean>()
    /**
     * Filled on the first isAllowedFunction call and never cleared, so the id set is fixed for the
     * ViewModel's lifetime.
     */
    private val allowedFunctionIds = ArrayList<Int>()
    val makeUpSuccess = MutableLiveData<Boolean>()

    init {
        loadFunctions(false)
    }

    fun loadFunctions(isExpandFun: Boolean) {
        // Detaching first matters: without it, each reload would leave an extra source attached,
        // and older queries would keep overwriting functions.
        val previousSource = functionSource
        if (previousSource != null) {
            functions.removeSource(previousSource)
        }

        // From server version 1.4.1, function 22 is removed without the make-up package permission and
        // re-inserted with it, so the table follows the current permission on every load.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.1") >= 0 && !AppPrefs.hasMakeUpPkgAuth()) {
            getmDatabase().functionDao().deleteById(22)
        } else if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.1") >= 0 && AppPrefs.hasMakeUpPkgAuth()) {
            val insertItem = DbFunction(22, "组成宴会套餐", 22, 0)
            getmDatabase().functionDao().insert(insertItem)
        }

        val isOpenCrmFlag = AppPrefs.getHaveMemberQueryAuth()
        // The CRM flag picks one of four queries, and any flag that is not exactly 1 or 0 drops to
        // the last branch; for example isExpandFun = true with a null flag, or with a flag of 2,
        // yields commonFuncNoVerifyCrm.
        functionSource = if (isExpandFun && isOpenCrmFlag != null && isOpenCrmFlag == 1) {
            getmDatabase().functionDao().allFunctions
        } else if (isExpandFun && isOpenCrmFlag != null && isOpenCrmFlag == 0) {
            getmDatabase().functionDao().allFunctionsNoVerifyCrm
        } else if (!isExpandFun && isOpenCrmFlag != null && isOpenCrmFlag == 1) {
            getmDatabase().functionDao().commonFunc
        } else {
            getmDatabase().functionDao().commonFuncNoVerifyCrm
        }

        // Each emission from the selected query is copied and gets a toggle entry with id 0,
        // labelled by isExpandFun; with six functions the toggle is inserted at index 4 (fifth
        // slot), pushing the rest back, while with three it is appended as the fourth and last.
        functions.addSource(functionSource!!, Observer { fs ->
            val list: MutableList<DbFunction?> = fs!!.toMutableList()
            val additionText = if (isExpandFun) "关闭" else "更多"
            val additionFunction = DbFunction(0, additionText, 1, 1)
            if (list.size > 4) {
                list.add(4, additionFunction)
            } else {
                list.add(additionFunction)
            }
            // postValue delivers asynchronously on the main thread, so a read of functions.value
            // right after this may still see the previous list.
            functions.postValue(list)
        })

    }



    /**
     * 关台
     */
    fun closeBill(pointId: Long, bsId: Long) {
        // On success closeBillSuccess becomes true; on failure the server or exception message is
        // shown with a prefix through messageLiveData.
        createBaseRequestParam {
            CloseBillRequest().apply {
                setBsId(bsId)
                setPointId(pointId)
            }
        }.flatMap {
            apiService.closeBill(it)
        }
            .applyNullSchedulers()
            .subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    closeBillSuccess.value = true
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    messageLiveData.value = "关台失败：${e.message}"
                }
            })
    }

    fun queryOrder(bsId: Long) {
        createBaseRequestParam {
            QueryOrderRequest(bsId, 0)
        }.flatMap {
            apiService.queryOrder(it)
        }.applyDataSchedulers()
            .subscribe(object : LogLoadingObserver<QueryOrderResponse>(disposables, loadingState) {
                override fun onNext(t: QueryOrderResponse) {
                    // Each order line becomes a MergeBillItem whose qty comes from lastQty; when
                    // the response has no items the field gets an empty list, so observers never
                    // receive null from this path.
                    orderItems.value = t.items?.map { orderItems ->
                        MergeBillItem().apply {
                            scId = orderItems.scId
                            itemId = orderItems.itemId
                            itemName = orderItems.itemName
                            qty = orderItems.lastQty
                            itemSizeId = orderItems.itemSizeId
                        }
                    } ?: ArrayList()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    tipLiveData.value = "获取账单失败：${e.message}"
                }
            })
    }

    /**
     * Returns whatever queryOrder last stored, or an empty list before any successful query.
     */
    fun getSelectedOrderItems(): List<MergeBillItem> {
        return orderItems.value ?: ArrayList()
    }

    /**
     * Set from the ssId of a checkAddSource response; abandonBill takes its own authCode
     * parameter, which shadows this field inside that method.
     */
    var authCode: String? = null
    /**
     * 作废账单
     */
    fun abandonBill(pointId: Long, authCode: String?) {
        createBaseRequestParam {
            AbandonBillRequest().apply {
                setAuthCode(authCode)
                setPointId(pointId)
            }
        }.flatMap {
            apiService.abandonedBill(it)
        }.compose(RxTransformers().stringTransformer)
            .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    // The server's result text goes to textLiveData; the base observer handles
                    // loading and toast behaviour.
                    textLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Only ApiException sets dialogType to 1, which lets observers tell this
                    // failure apart from the manualUnlock failure, which posts 2.
                    if (e is ApiException) {
                        dialogType.postValue(1)
                    }
                }
            })
    }

    /**
     * 申请锁单/解锁
     *
     * @param billId 账单id
     * @param pointId 客位主键id
     */
    fun lockSettle(billId: Long, pointId: Long) {
        // hasPayWait is false only when the server version is at least 1.3.5 and multiple
        // settlement is enabled; with version 1.3.4, for example, it stays null whatever the
        // config says.
        val hasPayWait: Boolean?
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.5") >= 0 && ConfigStore.instance.multipleSettlementEnabled()) {
            // 无等待支付
            hasPayWait = false
        } else {
            hasPayWait = null
        }
        createBaseRequestParam {
            AddSettleLockRequest(billId, pointId, 1).apply { this.hasPayWait = hasPayWait }
        }.flatMap {
            apiService.addSettleLock(it)
        }.compose(RxTransformers().stringTransformer)
            .subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    // An empty string on errorMessage marks success here, while ServerException2
                    // failures post their message to the same field, so observers must check for
                    // emptiness.
                    errorMessage.postValue("")
                    // The stored JSON is built with the two-argument constructor, so it does not
                    // carry the hasPayWait value or the third argument sent in the lock request.
                    val json = Gson().toJson(AddSettleLockRequest(billId, pointId))
                    AppPrefs.setUnlockSettle(json)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Errors are split by type: ServerException2 goes to errorMessage,
                    // DataException to tipLiveData, and AlertException to both messageLiveData and
                    // alertMessage; anything else becomes a mapped toast.
                    when (e) {
                        is ServerException2 -> {
                            errorMessage.postValue(e.message)
                        }
                        is DataException -> {
                            tipLiveData.postValue(e.message)
                        }
                        is AlertException -> {
                            messageLiveData.postValue(e.message)
                            alertMessage.postValue(e.message)
                        }
                        else -> {
                            ToastUtils.showShortToast(ErrorMessageMapper.handleException(e))
                        }
                    }
                }
            })
    }

    /**
     * 解锁
     */
    fun manualUnlock(pointId: Long, bsId: Long, authCode: String?) {
        createBaseRequestParam {
            // There is no onNext override, so a successful unlock only passes through the base
            // observer; on failure an ApiException posts dialogType 2.
            ManualUnlock(pointId, bsId, authCode)
        }.flatMap {
            apiService.manualUnlock(it)
        }.compose(RxTransformers().stringTransformer)
            .subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    when (e) {
                        is ApiException -> {
                            dialogType.postValue(2)
                        }
                        is DataException -> {
                            tipLiveData.postValue(e.message)
                        }
                        else -> {
                            ToastUtils.showShortToast(ErrorMessageMapper.handleException(e))
                        }
                    }
                }
            })
    }

    fun queryWeight(bsId: Long, pointId: Long) {
        // Unlike the other requests, this one builds BaseRequestParam by hand and calls posApi
        // through ResponseChecker, so loadingState is raised here and lowered in onNext.
        val param = QueryWeightRequest(pointId, bsId)
        val request = BaseRequestParam<QueryWeightRequest>()
        request.params = param
        loadingState.value = true
        val source = ApiClient.getInstance().posApi.queryWeighItems(request)
            .flatMap {
                ResponseChecker.checkDataResponse(it)
            }
            .map {
                val results = ArrayList<WeightSelection>()
                it.items?.forEach { item ->
                    val selection = WeightSelection()
                    selection.weightItem = item
                    // Each weigh selection starts with price taken from the item's lastQty, plus
                    // the auxiliary quantity and unit id copied from the item.
                    selection.price = item.lastQty
                    selection.auxQuantity = item.auxiliaryUnitQty
                    selection.setAuxUnitId(item.auxiliaryUnitId)
                    results.add(selection)
                }
                results
            }
        source.applySchedulers()
            .subscribe(object : ToastLoadingObserver<List<WeightSelection>>(disposables, loadingState) {
                override fun onNext(t: List<WeightSelection>) {
                    super.onNext(t)
                    weightItems.postValue(t)
                    loadingState.value = false
                }
            })
    }

    fun queryCallUpItems(callUpId: Long?) {
        createBaseRequestParam {
            QueryCallUpRequest(callUpId)
        }.flatMap {
            apiService.queryCallUpItems(it)
        }
            .applyDataSchedulers()
            .subscribe(object : ToastLoadingObserver<QueryCallUpItemResponse>(disposables, loadingState) {
                override fun onNext(t: QueryCallUpItemResponse) {
                    super.onNext(t)
                    // With department call-up enabled, the response only triggers callUpSuccess,
                    // or a message when both items and callDeptList are empty; otherwise the raw
                    // item list, which may be null, is posted to callUpItems.
                    if (ConfigStore.instance.isOpenDeptCallUp) {
                        if (t.items.isNullOrEmpty() && t.callDeptList.isNullOrEmpty()) {
                            showMessage("当前客位没有可起菜的品项")
                        } else {
                            callUpSuccess.postValue(true)
                        }
                    } else {
                        callUpItems.postValue(t?.items)
                    }
                }
            })
    }

    fun queryCallupClass(classId: Long) {
        val request = BaseRequestParam<CallupClassRequest>()
        request.params = CallupClassRequest(classId)
        val payApi = ApiClient.getInstance().payApi
        // The request runs as a flow inside launchRequest with the loading indicator shown, and
        // the block below receives the emitted data, which may be null.
        launchRequest(flow<CallupClassResponse?> {
            val responseInfo = payApi.callUpView(request)
            if (responseInfo.result != 1) {
                // A result other than 1 is turned into an exception so that launchRequest handles it
                // as a failure and never emits partial data.
                throw responseInfo.toApiException()
            }
            emit(responseInfo.data)
        }, showLoading = true) {
            callupClassResponse.postValue(it)
        }
    }

    fun checkAddSourceNoForce(pointId:Long,bsId: Long){
        checkAddSource(pointId,bsId,false)
    }

    fun checkAddSourceForce(pointId:Long,bsId: Long){
        checkAddSource(pointId,bsId,true)
    }
    /**
     * The force and no-force entry points differ only in isForce; the third constructor argument
     * is always false here.
     */
    private fun checkAddSource(pointId:Long,bsId: Long,isForce:Boolean){
        createBaseRequestParam {
            AddSourceRequest(bsId, pointId, false, isForce)
        }.flatMap {
            apiService.checkSauceAndFillQty(it)
        }.applyDataSchedulers()
            .subscribe(object : ToastLoadingObserver<AddSourceResponse>(disposables, loadingState) {
                override fun onNext(t: AddSourceResponse) {
                    super.onNext(t)
                    // The response's ssId is kept in authCode for later calls.
                    authCode = t.ssId
                    val list = t.needAddSauceList
                    // needAddSauce becomes true only when the list is null or empty; otherwise the
                    // total is published, for example 1.5 and 2.0 give 3.5.
                    if (list == null || list.isEmpty()) {
                        needAddSauce.value = true
                    } else {
                        addSauceQty.value = sumNeedAddQty(list)
                    }
                }
            })
    }

    private fun sumNeedAddQty(list: List<AddSauceItem>): Double {
        var totalNeedQty = 0.0
        for (item in list) {
            totalNeedQty+= item.needAddQty
        }
        return totalNeedQty
    }

    // 功能id是否属于固定的功能列表
    fun isAllowedFunction(functionId: Int): Boolean {
        // The list holds 14 ids, including FunctionIds.EXTRA_FUNCTION_ID; any id outside the list
        // returns false.
        if (allowedFunctionIds.isEmpty()) {
            allowedFunctionIds.add(1)
            allowedFunctionIds.add(4)
            allowedFunctionIds.add(7)
            allowedFunctionIds.add(10)
            allowedFunctionIds.add(12)
            allowedFunctionIds.add(14)
            allowedFunctionIds.add(18)
            allowedFunctionIds.add(3)
            allowedFunctionIds.add(5)
            allowedFunctionIds.add(16)
            allowedFunctionIds.add(9)
            allowedFunctionIds.add(FunctionIds.EXTRA_FUNCTION_ID)
            allowedFunctionIds.add(6)
            allowedFunctionIds.add(19)
        }
        return allowedFunctionIds.contains(functionId)
    }

    // SXQHX
    fun isSxqhxOpen(seatId: Long): Boolean {
        // True only when the DAO returns exactly 1 for this seat; any other value gives false.
        return getmDatabase().seatDao().getOpenSxqhxtById(seatId) == 1
    }

    fun queryMakeUpPkgView(bsId: Long, type: Int) {
        val makeUpPkgViewParam = BaseRequestParam<MakeUpPkgViewRequest>()
        val makeUpPkgViewRequest = MakeUpPkgViewRequest()
        makeUpPkgViewRequest.bsId = bsId
        makeUpPkgViewRequest.type = type
        makeUpPkgViewParam.params = makeUpPkgViewRequest
        // The request is not wrapped by createBaseRequestParam, and getDataTransformer unwraps the
        // response; success only sets makeUpSuccess to true, and the response content is not
        // stored.
        apiService.makeUpPkgView(makeUpPkgViewParam)
            .compose(RxTransformers().getDataTransformer<MakeUpPkgViewResponse>())
            .subscribe(object : ToastLoadingObserver<MakeUpPkgViewResponse>(disposables, loadingState) {
                override fun onNext(t: MakeUpPkgViewResponse) {
                    super.onNext(t)
                    makeUpSuccess.postValue(true)
                }
            })
    }
}
