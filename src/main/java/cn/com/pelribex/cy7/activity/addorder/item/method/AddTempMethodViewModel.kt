/*
 * Holds the form state for the temporary method screen, then validates and submits it. The name
 * and price fields are bound to the layout. feeEnabled is driven by switchListener, and feeType by
 * the two select methods, defaulting to fixed amount. submit checks the name, then does one of two
 * things. For servers older than 1.2.0 it posts nameResult at once. Otherwise it builds an update
 * request and posts nameResult when the response arrives, which the activity observes to close.
 * The version helpers compare the server version from AppPrefs against fixed strings.
 */
package cn.com.pelribex.cy7.activity.addorder.item.method

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.UpdateTempMethodRequest
import cn.com.pelribex.cy7.http.bean.UpdateTempMethodResponse
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.views.SwitchTextView

class AddTempMethodViewModel(application: Application) : BaseViewModelKt(application) {
    val name = ObservableField<String>()
    val price = ObservableField<String>()
    val feeEnabled = MutableLiveData<Boolean>()
    val nameResult = MutableLiveData<String>()
    val feeType = MutableLiveData<DiscountType>()
    /**
     * Assigned in init, so it exists before anything reads it.
     */
    lateinit var switchListener : SwitchTextView.OnSwitchChangedListener
    /**
     * Copied from the activity's switch and sent as isRelaCount only when the fee is enabled.
     */
    var relaCount = false
    init {
        initSwitchListener()
        // Sets a default so the activity's first observation shows fixed amount as selected.
        feeType.value = DiscountType.FixAcount
    }

    private fun initSwitchListener() {
        switchListener = object : SwitchTextView.OnSwitchChangedListener {
            // prefKey is ignored; only isChecked sets feeEnabled.
            override fun onSwitchChanged(prefKey: String, isChecked: Boolean) {
                if(isChecked){
                    feeEnabled.value = true
                }else{
                    feeEnabled.value = false
                }
            }
        }
    }
    fun isVersionAtLeast136() : Boolean{
        // These compare the versions part by part as numbers; for example "1.10.0" is newer
        // than "1.3.6".
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0
    }
    fun isVersionAtLeast139OrSpecial() : Boolean{
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0 ||  AppPrefs.getServerVersion().compareTo("1.3.6.98")==0
    }
    fun isVersionAtLeast125() : Boolean{
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0
    }
    fun isVersionBefore120() : Boolean{
        // For example, "1.1.9" gives true, and submit then skips the network call.
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") < 0
    }
    fun selectFixedAmount(view: View) {
        feeType.value = DiscountType.FixAcount
    }
    fun selectConsumptionRatio(view: View) {
        feeType.value = DiscountType.ConsumptionRatio
    }
    fun submit() {
        val methodName = name.get()
        // A null or empty name shows the hint and stops before any price check.
        if(methodName.isNullOrEmpty()) {
            tipLiveData.value = getString(R.string.temp_method_name_hint)
            return
        }
        if(isVersionBefore120()){
            // On old servers the price is neither parsed nor sent.
            nameResult.postValue(methodName)
            return
        }
        val priceVal = price.get()
        // An empty price is sent as 0.0; text that cannot be parsed shows a hint and nothing is sent.
        val amount = if(priceVal.isNullOrEmpty()) 0.0 else priceVal!!.toDoubleOrNull()
        if(amount == null) {
            tipLiveData.value = getString(R.string.hint_input_money)
            return
        }
        val updateTempMethodRequest = BaseRequestParam<UpdateTempMethodRequest>()
        val param = UpdateTempMethodRequest(0, methodName, amount, feeEnabled.value).apply {
            if(feeEnabled.value == true) {
                // This return leaves submit itself, so no request is sent. It checks the raw text,
                // so an enabled fee with an empty price is rejected even though amount defaulted
                // to 0.0.
                if(price.get().isNullOrEmpty()) {
                    tipLiveData.value = getString(R.string.hint_input_money)

                    return
                }
                // 1: fixed amount, 2: percentage of consumption
                feeType = if (this@AddTempMethodViewModel.feeType.value == DiscountType.FixAcount) 1 else 2
                // For a ratio, the parsed amount goes into feePercentage and stdPrice is cleared.
                // For a fixed amount, those fields keep what the constructor set.
                if (feeType == 2){
                    feePercentage = amount
                    stdPrice = null
                }
                isRelaCount = this@AddTempMethodViewModel.relaCount
            }
        }
        updateTempMethodRequest.params = param
        // The response is unwrapped by ResponseChecker and given the scheduler transformer. The
        // observer is tied to disposables and loadingState.
        apiService.updateTempMethod(updateTempMethodRequest)
                .flatMap(ResponseMapper::unwrapResponse)
                .compose(RxTransformers().getSchedulerTransformer())
                .subscribe(object : ToastLoadingObserver<UpdateTempMethodResponse>(disposables, loadingState) {
                    override fun onNext(t: UpdateTempMethodResponse) {
                        super.onNext(t)
                        // methodName was captured before the call, so later edits to the field do
                        // not change the posted result.
                        nameResult.postValue(methodName)
                    }
                })
    }

    /**
     * Lets flatMap take the unwrap step as a method reference.
     */
    private object ResponseMapper {
        fun unwrapResponse(res: BaseResponse<UpdateTempMethodResponse>) = ResponseChecker.checkDataResponse(res)
    }
}
