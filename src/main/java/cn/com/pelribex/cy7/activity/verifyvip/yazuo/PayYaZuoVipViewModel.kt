package cn.com.pelribex.cy7.activity.verifyvip.yazuo

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.text.Editable
import android.text.TextWatcher
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.YazuoStoreRequest
import cn.com.pelribex.cy7.http.bean.response.YazuoStoreResponse
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.SimpleTextWatcher

/**
 * Pays part of a bill from a YaZuo (Xiabu) member card's stored value: the amount typed starts at
 * what the card can cover of the amount due; the server's code comes back in payResult (1 paid,
 * -3 password needed, -4 wrong password).
 */
class PayYaZuoVipViewModel(
    application: Application,
    private val cardNo: String,
    private val pointId: Long,
    private val bsId: Long,
    private val needPay: Double,
    private val cardBalance: Double
) : BaseViewModel(application) {

    /** The amount to pay, as typed. */
    val inputAmount = ObservableField<String>(NumberFormatUtils.formatTwoDecimalsTrimmed(Math.min(needPay, cardBalance)))

    /** "可用余额…": the balance left after the amount typed. */
    val balanceText = ObservableField<String>("可用余额" + NumberFormatUtils.formatTwoDecimalsTrimmed(cardBalance - Math.min(needPay, cardBalance)))

    /** The amount still due on the bill. */
    val valueLive = MutableLiveData<String>().apply { value = NumberFormatUtils.formatTwoDecimalsTrimmed(needPay) }

    val inputWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            inputAmount.set(s.toString())
        }
    }

    val payResult = MutableLiveData<YazuoStoreResponse>()

    fun balance(): Double = cardBalance

    fun pay(payWays: MutableList<SelectPayWayBeanKt>?, password: String, amount: String) {
        val param = BaseRequestParam<YazuoStoreRequest>()
        param.params = YazuoStoreRequest(cardNo, bsId, amount.toDouble(), password, payWays)
        apiService.queryYaZuoStore(param)
            .compose(RxTransformers().getDataTransformer<YazuoStoreResponse>())
            .subscribe(object : ToastLoadingObserver<YazuoStoreResponse>(disposables, loadingState) {
                override fun onNext(response: YazuoStoreResponse) {
                    payResult.value = response
                }
            })
    }
}
