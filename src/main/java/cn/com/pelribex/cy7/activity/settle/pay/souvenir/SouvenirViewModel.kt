/*
 * Holds the settle context passed in by SouvenirViewModelFactory, verifies coupon codes with the
 * server and builds the final settle request from them. verifyTicket appends returned coupons to
 * coupons and records a code in exchangeCodes to block verifying it again, and removeCoupon undoes
 * that; both post the same coupons list to couponsLiveData for the activity's list. settle needs
 * at least one coupon. It decodes the presettle JSON into a SettleRequest, appends one pay-way
 * entry carrying all codes, and posts true to successLiveData when the call emits.
 */
package cn.com.pelribex.cy7.activity.settle.pay.souvenir

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.SettleRequest
import cn.com.pelribex.cy7.http.bean.request.SxCoupons
import cn.com.pelribex.cy7.http.bean.request.SxCouponsRequest
import cn.com.pelribex.cy7.http.bean.request.SxCouponsResponse
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.applyNullSchedulers
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.toRequestParam
import com.google.gson.Gson

class SouvenirViewModel(application: Application,
                        need: Double,
                        settlePayWayBean: SettlePayWayBean,
                        pointId: Long,
                        bsId: Long,
                        presettleData: String
) : BaseViewModelKt(application) {
    private val amount: Double = need
    private val settlePayWay: SettlePayWayBean = settlePayWayBean
    private val pointId: Long = pointId
    private val bsId: Long = bsId
    private val presettleData: String = presettleData

    /**
     * paywayName, moneyText and countText are set in init from the constructor values.
     */
    val paywayName = ObservableField<String>()

    val moneyText = ObservableField<String>()

    val countText = ObservableField<String>()

    val ticketCode = ObservableField<String>()

    val couponsLiveData by lazy {
        MutableLiveData<List<SxCoupons>>()
    }


    /**
     * exchangeCodes holds one code per verify. removeCoupon drops a code once no coupon carries it.
     */
    val coupons: MutableList<SxCoupons> = ArrayList()

    val exchangeCodes: MutableList<String> = ArrayList()

    val successLiveData by lazy {
        MutableLiveData<Boolean>()
    }


    init {
        paywayName.set(settlePayWay.name)
        // For example, 12.5 becomes 12.50 followed by the yuan string resource; countText gets the
        // same figure without it.
        moneyText.set(amount.formatNumberTwoDecimals() + getString(R.string.yuan))
        countText.set(amount.formatNumberTwoDecimals())

    }

    fun verifyTicket(ticket: String) {
        val param = BaseRequestParam<SxCouponsRequest>()
        // The request carries bsId, the entered code and the pay way's sxqId.
        param.params = SxCouponsRequest(bsId, ticket, settlePayWay.sxqId)
        ApiClient.getInstance().posApi.getCouponsByExchangeCode(param)
                .compose(RxTransformers().getDataTransformer<SxCouponsResponse>())
                .subscribe(object : ToastLoadingObserver<SxCouponsResponse>(disposables, loadingState) {
                    override fun onNext(t: SxCouponsResponse) {
                        super.onNext(t)
                        if (t.data != null) {
                            // Only the first returned coupon's code is checked and recorded, while
                            // every returned coupon is appended. If a code returns two coupons,
                            // both are added along with one exchangeCodes entry; verifying that
                            // code again posts the 已验过 message and adds nothing. A null data
                            // leaves everything unchanged.
                            if (!exchangeCodes.contains(t.data[0].exchangeCode)) {
                                exchangeCodes.add(t.data[0].exchangeCode)
                                coupons.addAll(t.data)
                                couponsLiveData.postValue(coupons)
                            } else {
                                messageLiveData.postValue("此券码已验过，请勿重复验券！")
                            }
                        }
                    }

                })
    }

    fun settle() {
        if (this.coupons.size == 0) {
            messageLiveData.postValue("核销前请先验券!")
        } else {
            // presettleData must be JSON that Gson can map to SettleRequest; its paywayList
            // receives the coupon entry built below.
            val settleRequest = Gson().fromJson<SettleRequest>(presettleData, SettleRequest::class.java)
            var couponNos = ""
            for (coupon in coupons) {
                // Codes are joined with commas and the trailing comma is cut, so codes A and B
                // give "A,B".
                couponNos = couponNos + coupon.exchangeCode + ","
            }
            if (couponNos.length > 0) {
                couponNos = couponNos.substring(0, couponNos.length - 1)
            }
            val payWayRequest = SelectPayWayBeanKt()
            payWayRequest.name = settlePayWay.name
            payWayRequest.paywayId = settlePayWay.id
            payWayRequest.paywayTypeId = settlePayWay.typeId.toLong()
            // The money fields are zero; the coupons are conveyed by ticket_count, here the number
            // of coupons, and by the joined codes.
            payWayRequest.takeMoney = 0.0
            payWayRequest.payMoney = 0.0
            payWayRequest.ticket_value = "0"
            payWayRequest.ticket_count = coupons.size.toString()
            payWayRequest.exchangeCodes = couponNos

            settleRequest.paywayList.add(payWayRequest)
            settleRequest.paywayId = settlePayWay.id

            val settlePib = apiService.ticketPresettle(toRequestParam { settleRequest })
            settlePib.applyNullSchedulers()
                    .subscribe(object : ToastLoadingObserver<String>(disposables,  loadingState) {
                        // The returned string is not read; any emission counts as success and lets
                        // the activity finish.
                        override fun onNext(s: String) {
                            successLiveData.postValue(true)
                        }
                    })

        }

    }

    fun removeCoupon(position: Int) {
        // position must be a valid index into coupons, or removeAt throws. For example, with
        // coupons [A, A] and exchangeCodes [A], removing one keeps A blocked, and removing the
        // second frees A for another verify.
        val removed = coupons.removeAt(position)
        // The code is released only when no remaining coupon carries it.
        if (coupons.none { it.exchangeCode == removed.exchangeCode }) exchangeCodes.remove(removed.exchangeCode)
        couponsLiveData.postValue(coupons)
    }
}
