/*
 * Looks up a group-meal ticket code on the server and turns each package bound to the ticket into
 * an editable shop card built from the local item database. It then submits the selected card as a
 * verification order and fetches print data for the result. verifyTicket must succeed before
 * prepareVerify or submitAddOrder, because the request builder reads checkTicketResult and
 * selectedShopCard and fails without them. prepareVerify chooses one of three routes from stored
 * settings: ask the screen to confirm through needsConfirm, submit a quick order at once, or
 * submit the default order. Results reach the screen only through LiveData and observable fields.
 */
package cn.com.pelribex.cy7.activity.verfymeal

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.bean.VerifyMealPkg
import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.CheckTicketRequest
import cn.com.pelribex.cy7.http.bean.CheckTicketResponse
import cn.com.pelribex.cy7.http.bean.TicketCode
import cn.com.pelribex.cy7.http.bean.VerifyNum
import cn.com.pelribex.cy7.http.bean.VerifyPkg
import cn.com.pelribex.cy7.http.bean.VerifyTicketRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.QueryPrintRequest
import cn.com.pelribex.cy7.http.bean.request.Remark
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse
import cn.com.pelribex.cy7.http.error.ApiException2
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.toRequestParam
import cn.com.pelribex.cy7.utils.toRequestParamObservable
import cn.com.pelribex.devices.print.bean.BasePrintItem
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Holds one verification session for the given business and point: bsId goes into the check and
 * verify requests, and pointId into the verify and print requests.
 */
open class VerifyMealViewModel(application: Application, val bsId: Long, val pointId: Long) : BaseViewModelKt(application) {
    val codeText = ObservableField<String>()
    /**
     * Set only after a successful check; its ticketCode is filled by verifyTicket and is later
     * required by createVerifyRequest.
     */
    val checkTicketResult = MutableLiveData<CheckTicketResponse>()
    val errorVisibility = ObservableInt(View.GONE)
    /**
     * Holds one card per package of the checked ticket; putShopCard replaces a card when the
     * screen edits its package, and pkgList supplies the index used to find cards.
     */
    val pkgShopCards = HashMap<VerifyMealPkg, ShopCardBean>()

    val pkgList = MutableLiveData<List<VerifyMealPkg>?>()
    /**
     * Holds the card that createVerifyRequest sends; it is set to the first package's card after
     * each check and changed by selectPkg or putShopCard.
     */
    val selectedShopCard = MutableLiveData<ShopCardBean>()

    /**
     * Read from the stored quick setting once, at construction, while prepareVerify and
     * createVerifyRequest read the setting again on every call.
     */
    var featureEnabled = ObservableField(AppPrefs.isQuickModel())
        private set
    /**
     * Versions are compared part by part as numbers, so for example "1.4.0" passes and "1.3.3" does not;
     * 1.2.6 is accepted on its own. The value is read once, when the view model is built.
     */
    var versionSupported =
            ObservableField(AppPrefs.getServerVersion() == "1.2.6"
                    || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.4") >= 0)
        private set
    /**
     * Posted true when a quick order should first gather details on the screen before
     * submitAddOrder is called.
     */
    val needsConfirm = MutableLiveData<Boolean>()
    val addOrderResult = MutableLiveData<AddOrderResponse>()
    val printItems = MutableLiveData<List<BasePrintItem>>()
    val reprintItems = MutableLiveData<List<BasePrintItem>>()

    /**
     * Only the bsRemark of each entry is used, joined by joinRemarks.
     */
    var remarks = arrayListOf<Remark>()
        private set

    fun verifyTicket(code: String) {
        // An empty code fails inside createCheckRequest, so it arrives as onError and no request
        // is sent.
        createCheckRequest(code)
                .flatMap { apiService.checkTicket(it) }
                .applyDataSchedulers()
                .observeOn(schedulerProvider.io())
                .map { response ->
                    if (response.ticketType != 1) throw IllegalAccessException("请输入正确的团餐券券号")
                    // Rejects tickets that are not type 1 and tickets with no packages; an
                    // exception thrown inside map reaches the observer's onError with its message.
                    val verifyMealPkgs = response.ticket.pkgList.takeIf { !it.isNullOrEmpty() }
                            ?: throw IllegalAccessException("请绑定对应的套餐信息")
                    val list = arrayListOf<VerifyMealPkg>()
                    // Stored on the response so the verify request resends exactly the code that
                    // was checked.
                    response.ticketCode = code
                    // Runs on the io scheduler because buildShopCard queries the database.
                    verifyMealPkgs.forEach { pkg ->
                        pkgShopCards[pkg] = buildShopCard(pkg)
                        list.add(pkg)
                    }
                    if (list.size > 0) {
                        pkgList.postValue(list)
                        // postValue is needed because this runs off the main thread; the first
                        // package becomes the default selection.
                        selectedShopCard.postValue(pkgShopCards[list[0]])
                    }
                    response
                }
                .observeOn(schedulerProvider.ui())
                .subscribe(object : ToastLoadingObserver<CheckTicketResponse>(disposables, loadingState) {
                    override fun onNext(t: CheckTicketResponse) {
                        super.onNext(t)
                        checkTicketResult.postValue(t)
                        errorVisibility.set(View.VISIBLE)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorVisibility.set(View.INVISIBLE)
                        // Only server-side errors clear the typed code; local failures such as an
                        // empty code or a wrong ticket type leave it in place for correction.
                        if (e is ApiException2) {
                            codeText.set("")
                        }
                    }
                })
    }

    /**
     * Builds a package's default card with quantity 1 and the price from the local item row. It
     * adds one detail card for each package item with unitPrice above 0 in every package class of
     * the item. Throws if the item row or its stdPrice is missing.
     */
    private fun buildShopCard(pkg: VerifyMealPkg): ShopCardBean {
        val rightItemBean = database.itemDao().getItemByItemId(pkg.id)!!
        return ShopCardBean().apply card@{
            qty = 1.0
            sizeId = -1
            id = pkg.id
            name = pkg.name
            price = rightItemBean.stdPrice!!
            details = arrayListOf()
            // If this lookup throws, the failure is swallowed and unitId keeps the card's default.
            try {
                unitId = database.itemDao().getItemById(pkg.id).unitId
            } catch (e: Throwable) {
            }
            // A null class list or a null item list adds no details, which leaves the card with an
            // empty details list.
            database.pkgClazzDao().findByItemId(pkg.id)?.forEach { pkgClz ->
                database.pkgItemDao().findByPkgClazzItemId(pkgClz.pkgClassId, pkg.id, null)?.filter { it.unitPrice > 0 }
                        ?.forEach {
                            ShopCardBean().apply {
                                qty = it.unitPrice
                                price = it.addPrice
                                isRaiseByQty = it.addType
                                raisePrice = it.addPrice
                                id = it.itemId
                                pkgClassId = it.mealId
                                name = it.name
                                unitName = it.code
                                type = 2
                                sizeId = it.categoryId
                                sizeName = it.subName
                                costPrice = it.basePrice
                                isConfirmWeigh = it.isChecked
                                isApportionFlg = it.isAvailable
                                unitId = it.groupItemId
                                pkgClassId = it.mealId
                                this@card.details.add(this)
                            }
                        }
            }
        }
    }

    /**
     * Wraps the code in a request param inside an Observable, so the empty check runs on
     * subscription and fails through the stream.
     */
    private fun createCheckRequest(code: String): Observable<BaseRequestParam<CheckTicketRequest>> = Observable.create<BaseRequestParam<CheckTicketRequest>> {
        require(code.isNotEmpty()) { "请输入券号" }
        it.onNext(BaseRequestParam<CheckTicketRequest>().apply { params = CheckTicketRequest(bsId, code) })
        it.onComplete()
    }

    /**
     * Quick mode asks for confirmation when the server version is 1.2.6 or at least 1.3.4, or when
     * the Xjd setting is on; otherwise it submits a quick order without extra details. Outside
     * quick mode the default verify endpoint is used.
     */
    fun prepareVerify() {
        if (AppPrefs.isQuickModel()) {
            when {
                AppPrefs.getServerVersion() == "1.2.6" || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.4") >= 0 || AppPrefs.isXjdModel() -> needsConfirm.postValue(true)
                else -> submitAddOrder()
            }
        } else submitDefaultOrder()
    }

    /**
     * Fetches a token, checks the response, builds the verify request with that token and calls
     * the fast verify endpoint. Every argument is optional and stays null when prepareVerify
     * submits directly.
     */
    fun submitAddOrder(code: String? = null, peopleQty: Int? = null, tableCode: String? = null, fastFoodPointId: Long? = null, bsRemark: String? = null) {
        apiService.getToken(BaseRequest())
                .flatMap { ResponseChecker.checkDataResponse(it) }
                .flatMap {
                    val request = createVerifyRequest(it, code, peopleQty, tableCode, fastFoodPointId, bsRemark)
                    apiService.fastVerifyTicket(request)
                }
                .compose(RxTransformers().getDataTransformer<AddOrderResponse>())
                .subscribe(object : ToastLoadingObserver<AddOrderResponse>(disposables, loadingState) {
                    override fun onNext(t: AddOrderResponse) {
                        super.onNext(t)
                        addOrderResult.postValue(t)
                    }
                })
    }

    /**
     * Follows the same token-then-verify chain as submitAddOrder, but sends no order, table or
     * remark details and uses the regular verify endpoint.
     */
    private fun submitDefaultOrder() {
        apiService.getToken(BaseRequest())
                .flatMap { ResponseChecker.checkDataResponse(it) }
                .flatMap {
                    val request = createVerifyRequest(it)
                    apiService.verifyTicket(request)
                }
                .compose(RxTransformers().getDataTransformer<AddOrderResponse>())
                .subscribe(object : ToastLoadingObserver<AddOrderResponse>(disposables, loadingState) {
                    override fun onNext(t: AddOrderResponse) {
                        super.onNext(t)
                        addOrderResult.postValue(t)
                    }
                })
    }

    /**
     * The token is parsed with toLong, so a non-numeric token throws NumberFormatException.
     */
    private fun createVerifyRequest(token: String, code: String? = null, peopleQty: Int? = null, tableCode: String? = null, fastFoodPointId: Long? = null, bsRemark: String? = null) = toRequestParam<VerifyTicketRequest> {
        // Fails when no ticket has been checked or no package has been selected in this view
        // model.
        val checkTicketResponse = checkTicketResult.value ?: throw IllegalAccessException("核销前请先验券")
        val shopCard = selectedShopCard.value ?: throw IllegalAccessException("请先选择对应的套餐")

        // The amount is the card's calTotalPrice plus calMakePrice; the market price, code, deal
        // id and ticket price come from the checked ticket.
        val verifyTicketRequest = VerifyTicketRequest(bsId, pointId, 1, token.toLong(), BigDecimalUtils.add(shopCard.calTotalPrice, shopCard.calMakePrice),
                checkTicketResponse.ticket.marketPrice, checkTicketResponse.ticketCode!!, checkTicketResponse.ticket.dealId, checkTicketResponse.ticket.price, 1)
        verifyTicketRequest.pkgId = shopCard.id
        verifyTicketRequest.orderCode = code
        verifyTicketRequest.peopleQty = peopleQty
        verifyTicketRequest.tableCode = tableCode
        // Remarks are attached only when some exist, so the full_remark fallback of joinRemarks is
        // never sent from here.
        if (remarks.size > 0) {
            verifyTicketRequest.remark = joinRemarks()
        }
        verifyTicketRequest.fastFoodPointId = fastFoodPointId
        verifyTicketRequest.bsRemark = bsRemark
        val verifyPkg = VerifyPkg()
        verifyPkg.itemId = shopCard.id
        verifyPkg.name = shopCard.name
        verifyPkg.price = shopCard.price
        verifyPkg.serveWayId = shopCard.serveWayId?:0
        verifyPkg.itemName = shopCard.name
        verifyPkg.unitId = shopCard.unitId
        verifyTicketRequest.pkg = verifyPkg

        // Quick mode sets control mode "3" and lists the single ticket code with a verify count of
        // 1.
        if (AppPrefs.isQuickModel()) {
            verifyTicketRequest.controlMode = "3"
            verifyTicketRequest.ticketCodes.add(TicketCode(listOf(checkTicketResponse.ticketCode!!)))
            verifyTicketRequest.verifyNums.add(VerifyNum(listOf(1)))
        }

        // Each detail card becomes a nested entry under the package; raise-by-quantity is an Int
        // on the card and is sent as true only when it equals 1.
        shopCard.details?.forEach {
            val vPkg = VerifyPkg()
            vPkg.itemId = it.id
            vPkg.name = it.name
            vPkg.itemName = it.name
            vPkg.price = it.price
            vPkg.methodList = it.methods
            vPkg.itemSizeId = it.sizeId
            vPkg.serveWayId = it.serveWayId?:0
            vPkg.raisePrice = it.raisePrice
            vPkg.isRaiseByQty = it.isRaiseByQty == 1
            vPkg.costPrice = it.costPrice
            vPkg.apportionFlg = it.isApportionFlg
            vPkg.unitId = it.unitId
            vPkg.qty = it.qty
            vPkg.raisePriceType = 1
            vPkg.pkgClassId = it.pkgClassId
            verifyPkg.pkgList.add(vPkg)
        }
        return@toRequestParam verifyTicketRequest
    }

    /**
     * Throws if the package has no card, which is the case for a package that was not part of a
     * check.
     */
    fun selectPkg(pkg: VerifyMealPkg) {
        selectedShopCard.postValue(pkgShopCards[pkg]!!)
    }

    /**
     * Returns null and shows a message when the index is past the end. With 3 packages, i = 3
     * gives 3 > 2 and returns null; with no list loaded, every index from 0 up returns null.
     */
    fun getShopCardAt(i: Int): ShopCardBean? {
        if (i > (pkgList.value?.size ?: 0) - 1) {
            showMessage("请选择套餐")
            return null
        }
        return pkgShopCards[pkgList.value!![i]]!!
    }

    /**
     * Requires pkgList to be loaded and i to be in range, otherwise it throws; the new card also
     * becomes the selected one.
     */
    fun putShopCard(i: Int, shopCardBean: ShopCardBean) {
        val pkg = pkgList.value!![i]
        pkgShopCards[pkg] = shopCardBean
        selectedShopCard.postValue(shopCardBean)
    }

    /**
     * Requests print data for an added order as type 1 with the order's bsId and ssId, gives it a
     * fixed title and builds printable items on the io scheduler; a null response throws inside
     * the stream.
     */
    open fun printAddOrder(addOrderResponse: AddOrderResponse?) {
        Observable.fromCallable {
            val request = QueryPrintRequest(pointId, addOrderResponse!!.bsId, 1, addOrderResponse.ssId)
            val param = BaseRequestParam<QueryPrintRequest>()
            param.params = request
            val waiterId = database.seatDao().getWaiterId(pointId)
            // A waiter id of 0 means no waiter is bound to the point, so the param keeps its own
            // userId.
            if (waiterId != 0L) {
                param.userId = waiterId
            }
            param
        }
                .flatMap { apiService.queryPrintBill(it) }
                .flatMap(DataExtractor())
                .flatMap { queryPrintResponse ->
                    queryPrintResponse.title = "加单"
                    PrintBillBuilder.buildQueryPrint(queryPrintResponse)
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(object : ToastLoadingObserver<List<BasePrintItem>>(disposables, loadingState) {
                    override fun onNext(t: List<BasePrintItem>) {
                        printItems.postValue(t)
                    }
                })
    }

    /**
     * Joins each bsRemark with commas and drops the final comma, so remarks "A" and "B" give
     * "A,B"; with no remarks it returns the full_remark string resource.
     */
    open fun joinRemarks(): String {
        return if (remarks.size > 0) {
            val sb = StringBuilder()
            remarks.forEach { remark ->
                sb.append(remark.bsRemark).append(",")
            }
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length - 1)
            }
            sb.toString()
        } else {
            getString(R.string.full_remark)
        }
    }

    /**
     * Fetches print data for the last order again as type 2, builds it with buildQueryPrintByModel
     * and posts it to reprintItems; errors are mapped to a message posted on contentLiveData.
     */
    fun reprint() {
        createReprintRequest()
                .flatMap { apiService.queryPrintBill(it) }
                .flatMap(DataExtractor())
                .flatMap { queryPrintResponse -> PrintBillBuilder.buildQueryPrintByModel(queryPrintResponse) }
                .compose(RxTransformers().getSchedulerTransformer<List<BasePrintItem>>())
                .subscribe(object : Observer<List<BasePrintItem>> {
                    override fun onNext(t: List<BasePrintItem>) {
                        reprintItems.postValue(t)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // The loading indicator is shown on subscribe and hidden in onComplete
                        // or onError.
                        showLoading()
                        disposables.add(d)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        hideLoading()
                        contentLiveData.postValue(ErrorMessageMapper.handleException(e))
                    }

                    override fun onComplete() {
                        hideLoading()
                    }
                })
    }

    private fun createReprintRequest(): Observable<BaseRequestParam<QueryPrintRequest>> = Observable.create<BaseRequestParam<QueryPrintRequest>> { emitter ->
        val request = BaseRequestParam<QueryPrintRequest>()
        // When no order result exists yet, bsId 0 is sent.
        request.params = QueryPrintRequest(pointId, addOrderResult.value?.bsId
                ?: 0, 2, null)
        val waiterId = database.seatDao().getWaiterId(pointId)
        if (waiterId != 0L) {
            request.userId = waiterId
        }
        emitter.onNext(request)
        emitter.onComplete()
    }
}
