/*
 * Loads a settled bill's detail from the POS API into LiveData and can ask the server to print
 * that bill. Call loadBillDetail first, because it stores the bill, point and cashier ids that
 * printSettledBill later sends. A print response is either handled by the server's web printing or
 * turned into local print items. The visibility and flag properties are read from the stored
 * server version and quick-model setting. memberPaywayName reads whatever billDetail currently
 * holds.
 */
package cn.com.pelribex.cy7.activity.bill

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.PrintSettledBillRequest
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillDetailRequest
import cn.com.pelribex.cy7.http.bean.response.QuerySettledBillDetailResponseKt
import cn.com.pelribex.cy7.http.bean.response.print.QueryPrintResponse
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.devices.print.bean.BasePrintItem

class CheckedBillDetailViewModel(application: Application) : BaseViewModelKt(application) {

    /**
     * Public and mutable: loadBillDetail may replace it after the response arrives when the caller
     * passed -1.
     */
    var pointId = 0L
    private var bsId = 0L
    private var cashierId = 0L
    val billDetail = MutableLiveData<QuerySettledBillDetailResponseKt>()
    val printItems = MutableLiveData<List<BasePrintItem>>()


    /**
     *
     *[newPointId]  -1 表示 pointId 未知 通过获取第一条子结算pointID 得到
     */
    fun loadBillDetail(newPointId: Long, newBsId: Long, newCashierId: Long) {
        pointId = newPointId
        bsId = newBsId
        cashierId = newCashierId
        val param = BaseRequestParam<QuerySettledBillDetailRequest?>()
        val querySettledBillDetailRequest = QuerySettledBillDetailRequest()
        querySettledBillDetailRequest.bsId = newBsId
        param.params = querySettledBillDetailRequest
        ApiClient.getInstance().posApi.querySettledBillDetail(param)
            .compose(RxTransformers().getDataTransformer<QuerySettledBillDetailResponseKt>())
            .subscribe(object :
                ToastLoadingObserver<QuerySettledBillDetailResponseKt>(
                    disposables,
                    loadingState
                ) {
                override fun onNext(responseKt: QuerySettledBillDetailResponseKt) {
                    super.onNext(responseKt)

                    // A null or empty tsList leaves pointId at -1, so a later printSettledBill
                    // sends -1.
                    if (newPointId == -1L) {

                        responseKt.tsList?.let {
                            if (it.isNotEmpty()) {
                                pointId = it[0].pointId
                            }
                        }

                    }
                    // Published only after pointId is resolved, so observers reading pointId see
                    // the final value.
                    billDetail.value = responseKt
                }

            })

    }

    fun printSettledBill() {
        val param = BaseRequestParam<PrintSettledBillRequest?>()
        val printBillRequest = PrintSettledBillRequest()
        printBillRequest.bsId = bsId
        printBillRequest.pointId = pointId
        printBillRequest.cashierId = cashierId
        // Looks up the waiter for this point in the local database; 0 is treated as "none" and
        // leaves userId unset.
        val waiterId: Long = database.seatDao().getWaiterId(pointId)
        if (waiterId != 0L) {
            param.userId = waiterId
        }
        // Devices without a local printer fall back to web printing, which servers before 1.2.6
        // lack; versions are compared component by component as numbers.
        if (!TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.6") < 0) {
                contentLiveData.setValue(getString(R.string.device_not_support_print))
                return
            }
            // deviceType 0 asks the server to print the bill itself (web printing).
            printBillRequest.deviceType = 0 // web打印
        }
        param.params = printBillRequest
        apiService.printSettledBill(param)
            .compose(RxTransformers().getDataTransformer<QueryPrintResponse>())
            .filter { queryWebPrintResponse: QueryPrintResponse ->
                if ("success" == queryWebPrintResponse.print) {
                    showCode(R.string.web_print_ok)
                    return@filter false
                }
                true
            }
            .flatMap { queryPrintResponse: QueryPrintResponse ->
                PrintBillBuilder.buildQueryPrintByModel(queryPrintResponse)
            }
            .subscribe(object :
                ToastLoadingObserver<List<BasePrintItem>>(disposables, loadingState) {
                override fun onNext(queryPrintResponse: List<BasePrintItem>) {
                    super.onNext(queryPrintResponse)
                    // Only devices with a local printer publish the items; the check repeats the
                    // device test made before the request.
                    if (TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                        printItems.postValue(queryPrintResponse)
                    }
                }
            })
    }

    val isNotTrialVersion: Boolean
        get() = !AppPrefs.isQuickModel()

    val isNotTrialAndVersion127Plus: Boolean
        get() = (!AppPrefs.isQuickModel()
                && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0)

    val isNewFeatureEnabled: Boolean
        get() = (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.2") >= 0
                && !ConfigStore.instance.noRefundDisabled())

    /**
     * GONE only when all three flags are false. A quick-model device on server 1.3.1 gets false,
     * false, false and so GONE; the same device on 1.3.2 is VISIBLE unless
     * ConfigStore.instance.noRefundDisabled() is true.
     */
    val detailVisibility: Int
        get() = if (!isNotTrialVersion && !isNotTrialAndVersion127Plus && !isNewFeatureEnabled) View.GONE else View.VISIBLE

    val discountVisibility: Int
        get() = if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0 && !AppPrefs.isQuickModel()
        ) View.VISIBLE else View.GONE

    /**
     * Unlike discountVisibility, this ignores quick model and depends only on the server version
     * being at least 1.2.4.
     */
    val auxiliaryVisibility: Int
        get() = if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0
        ) View.VISIBLE else View.GONE

    val memberPaywayName: String?
        get() {
            if (billDetail.value == null)
                return null

            if (billDetail.value!!.paywayList == null)
                return null

            // Returns the name of the first payway whose type id is 507, or null when none
            // matches; a null entry in the list would throw here.
            return billDetail.value!!.paywayList?.find {
                it!!.paywayTypeId == 507L
            }?.paywayName
        }

}
