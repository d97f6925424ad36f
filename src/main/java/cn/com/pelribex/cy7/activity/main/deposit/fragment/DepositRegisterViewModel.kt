/*
 * Cancels part or all of a deposit record and publishes a locally built record for the
 * cancellation. cancelDeposit fetches a token, checks that response, then sends a cancel request
 * that buildCancelRequest fills from selectedItem and the amount. On success it posts the server's
 * message and a record from createDepositItem. setSelectedItem must be called before
 * cancelDeposit, because both the request and the result record read selectedItem, and a null
 * selectedItem leaves their copied fields null.
 */
package cn.com.pelribex.cy7.activity.main.deposit.fragment

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.CancelDepositRequest
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.http.bean.request.PayWayDto
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatTrimmedDecimal
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

class DepositRegisterViewModel(application: Application) : BaseViewModelKt(application) {

    /**
     * Receives the locally built record after each successful cancel; postValue delivers it to
     * observers on the main thread.
     */
    val detailLiveData: MutableLiveData<DepositDetailItem> = MutableLiveData()

    private var cancelAmount = ""

    /**
     * Null until setSelectedItem is called; read by both request and result builders.
     */
    private var selectedItem: DepositDetailItem? = null

    fun cancelDeposit(amount: String) {
        cancelAmount = amount

        // The token call must succeed first: checkDataResponse yields the token id string that the
        // next flatMap passes into the request, and an error at either step ends the chain before
        // onNext.
        apiService
            .getToken(BaseRequest())
            .flatMap { ResponseChecker.checkDataResponse(it) }
            .flatMap { tokenId ->
                apiService.cancelDeposit(buildCancelRequest(tokenId, amount))
            }
            .compose(RxTransformers().stringTransformer)
            .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState){
                // The base observer's handling runs first, then the server message and the new
                // record are posted.
                override fun onNext(t: String) {
                    super.onNext(t)
                    messageLiveData.postValue(t)
                    detailLiveData.postValue(createDepositItem(amount))
                }
            })
    }

    /**
     * The amount string passed to cancelDeposit becomes cancelMoney; the record's bsId comes from
     * selectedItem.
     */
    private fun buildCancelRequest(tokenId: String, amount: String): BaseRequestParam<CancelDepositRequest> {
        val request = CancelDepositRequest().apply {
            id = selectedItem?.id
            code = selectedItem?.code
            this.bsId = selectedItem?.bsId
            linkData = selectedItem?.code
            // BigDecimal throws NumberFormatException if the formatted amount is not a decimal
            // number.
            cancelMoney = BigDecimal(amount.formatTrimmedDecimal())
            pointId = selectedItem?.relationPointId?.toString()
            // toLong throws NumberFormatException for a token that is not a plain integer, such as
            // "12a".
            this.tokenId = tokenId.toLong()
            refundTokenId = selectedItem?.refundTokenId
            if(ConfigStore.instance.refundTokenIdEnabled()){
                if(selectedItem?.refundTokenId != null){
                    refundTokenId = selectedItem?.refundTokenId
                }
            }
        }
        val param = BaseRequestParam<CancelDepositRequest>()
        param.params = request
        return param
    }

    /**
     * Builds the record shown after a cancel: state 2, the amount as payMoney and one payment row
     * carrying the first payment way name of selectedItem, with the other fields copied from
     * selectedItem.
     */
    private fun createDepositItem(amount: String): DepositDetailItem {
        return DepositDetailItem().apply {
            state = 2
            code = selectedItem?.code
            peopleQty = selectedItem?.peopleQty
            // "HH" is the 24-hour clock, so 14:05 shows as 14:05.
            operateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            operatorName = selectedItem?.operatorName
            relationPointName = selectedItem?.relationPointName
            remark = selectedItem?.remark
            // Parsed as Double, so a non-numeric amount throws NumberFormatException here.
            payMoney = amount.formatTrimmedDecimal().toDouble()
            (paywayDTOList!! as MutableList<PayWayDto>).add(
                PayWayDto(
                    payMoney = amount.formatTrimmedDecimal().toDouble(),
                    paywayName = selectedItem?.paywayDTOList?.get(0)?.paywayName))
        }
    }

    fun setSelectedItem(item: DepositDetailItem?) {
        selectedItem = item
    }
}
