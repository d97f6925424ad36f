/*
 * Loads the shift total and the pay-way breakdown when the model is created. A print or no-print
 * click then requests the bill data and builds print items from it. Depending on canPrint(), it
 * either hands the items straight to the activity or first calls posSerial and then publishes
 * them. The click handlers set printMode before submitAudit runs, and that flag is read both by
 * the item builder and by canPrint. Results reach the activity through printItems, messageLiveData
 * and errorLiveData, while collectedItems carries the items from the filter step to the final
 * onNext.
 */
package cn.com.pelribex.cy7.activity.audit

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.view.View
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.AuditQueryResponse
import cn.com.pelribex.cy7.http.bean.response.SettledPayWay
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.devices.print.bean.BasePrintItem

class AuditViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Only the two click handlers change this flag.
     */
    private var printMode = false

    val isPrintMode: Boolean
        get() = printMode

    val totalText = ObservableField<String>()
    val payWays = MutableLiveData<List<SettledPayWay>>()

    val printItems = MutableLiveData<List<BasePrintItem>>()
    /**
     * The same ArrayList instance is cleared, refilled and posted on each printable submission.
     */
    val collectedItems = ArrayList<BasePrintItem>()

    val titleText = ObservableField<String>()


    /**
     * This runs once per model instance, so a rotation does not query again.
     */
    init {
        queryPayWays()
        //服务器版本>=1.1.9且isClosePS时显示新标题结班单
        titleText.set( if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.9") >= 0 && AppPrefs.isClosePS()) {
            "\u7ed3\u73ed\u5355"
        } else {
            "\u7ed3\u73ed\u7a3d\u6838\u5355"
        })
    }

    fun onPrintClick(view: View) {
        printMode = true
        submitAudit()
    }

    fun onNoPrintClick(view: View) {
        printMode = false
        submitAudit()
    }

    private fun queryPayWays() {
        // Loading is switched on before the request, and the observer receives loadingState so
        // that it can switch it off again.
        loadingState.value = true
        val request = BaseRequestParam<Any>()
        val obs = ApiClient.getInstance().posApi.queryPsData(request)
                .compose(RxTransformers().getDataTransformer())
        obs.subscribe(object : ToastLoadingObserver<AuditQueryResponse>(disposables, loadingState) {
            override fun onNext(t: AuditQueryResponse) {
                super.onNext(t)
                totalText.set("￥ ${t.sumPayMoney.formatNumberTwoDecimals()}")
                payWays.value = t.paywayDetails
            }
        })

    }

    private fun submitAudit() {
        val request = BaseRequestParam<Any>()
        ApiClient.getInstance().posApi.queryPrintPs(request)
                .flatMap(DataExtractor())
                .flatMap {
                    // printMode is passed through, so the print and no-print clicks build their
                    // items separately.
                    PrintBillBuilder.buildAuditPrint(it, printMode)
                }
                .filter {
                    if (AuditViewModel@this.canPrint()) {
                        AuditViewModel@this.collectedItems.clear()
                        AuditViewModel@this.collectedItems.addAll(it)
                        true
                    } else {
                        // postValue is used because this step may run off the main thread.
                        AuditViewModel@this.printItems.postValue(it)
                        false
                    }
                }
                .flatMap {
                    val posSerialRequest = BaseRequestParam<Any>()
                    AuditViewModel@this.apiService.posSerial(posSerialRequest)
                }
                .compose(RxTransformers().getStringTransformer())
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {

                    // This override replaces the base handling without calling super; it turns
                    // loading off itself and forwards the error text.
                    override fun onError(e: Throwable) {
                        if (loadingState != null) {
                            loadingState.postValue(false)
                        }
                        errorLiveData.postValue(e.message)
                    }

                    override fun onNext(t: String) {
                        super.onNext(t)
                        // Whether the device type supports printing decides between printing the
                        // collected items and posting a message that closes the activity.
                        if (TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())){
                            printItems.postValue(collectedItems)
                        }else{
                            messageLiveData.postValue("\u7ed3\u73ed\u6210\u529f")
                        }

                    }
                })


    }

    /**
     * For example, after onPrintClick with a server version that compares at least equal to 1.1.9
     * and isClosePS true, this returns true. After onNoPrintClick it returns false whatever the
     * version is.
     */
    fun canPrint():Boolean{
        return isPrintMode && isVersionSupported()
    }

    fun isVersionSupported(): Boolean {
        // This is the same condition the init block uses to choose titleText.
        return  (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.9") >= 0) && AppPrefs.isClosePS()
    }
}
