/*
 * Holds the treat payment state: the amount due, the chosen pay way, the reason list and the
 * amount typed by the user. submitPayment checks the input against the amount due, stores the
 * request as JSON and asks the server whether the employee may use this pay way. It reports the
 * outcome through messageLiveData. After an empty message, the activity calls buildSelectedPayWay
 * to turn the same input into the result bean.
 */
package cn.com.pelribex.cy7.activity.settle.pay.treat

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.text.TextUtils
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.bean.JudgePayWayOptRequest
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.model.db.tables.DbTreatReason
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.toRequestParam
import com.google.gson.Gson

class TreatViewModel(
    application: Application,
    need: Double,
    settlePayWayBean: SettlePayWayBean,
    pointId: Long
) : BaseViewModelKt(application) {
    val messageLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val payWayName = ObservableField<String>()
    val amountText: ObservableField<String> = ObservableField<String>()
    val inputPay: ObservableField<String> = ObservableField<String>()
    /**
     * Upper limit for the entered amount, set once from the constructor.
     */
    private var needAmount = 0.0
    private var payWay: SettlePayWayBean
    val reasonsLiveData: MutableLiveData<List<DbTreatReason>> =
        MutableLiveData<List<DbTreatReason>>()
    val remark = ObservableField<String?>()
    var reasonId: Long? = null
    var authorNum: String? = null
    /**
     * Set only by submitPayment and read by buildSelectedPayWay.
     */
    private var discountAmount = 0.0
    private var pointId: Long

    /**
     * 请求authorizeId的json字符串
     */
    val requestJson = ObservableField<String?>()

    init {
        needAmount = need
        this.payWay = settlePayWayBean
        this.pointId = pointId
        payWayName.set(this.payWay.name)
        amountText.set(formatNumberTwoDecimals(need) + getString(R.string.yuan))
        // The editable amount starts at the whole amount due.
        inputPay.set(formatNumberTwoDecimals(need))

        //默认不需要,id为0
        val dbTreatReason =
            DbTreatReason()
        dbTreatReason.name = getString(R.string.not_have)
        dbTreatReason.id = 0
        // The placeholder is inserted ahead of the stored reasons so it becomes row 0, which the
        // observer selects by default.
        val list = database.treatReasonDao().queryAll()
        list.add(0, dbTreatReason)
        // postValue stores the list for delivery on the main thread, and observers added later
        // still receive this latest value.
        reasonsLiveData.postValue(list)
    }

    /**
     * 提交支付
     */
    fun submitPayment(
        authCode: String?,
        authorId: Long?
    ) {

        val oldTextValue: String? = inputPay.get()
        val inputAmount = "$oldTextValue"
        // An empty field or a lone decimal point cannot be parsed as an amount.
        if (TextUtils.isEmpty(inputAmount) || "." == inputAmount) {
            showCode(R.string.input_valid_amount)
            return
        }
        val inputPay = inputAmount.toDouble()

        // Amounts under one cent, such as 0.001, are rejected.
        if (inputPay < 0.01f) {
            showCode(R.string.input_valid_amount)
            return
        }

        // Example: with 50 due, an input of 60 gives 10, which exceeds the amount due and stops
        // here; an input of 30 gives -20, which is reset to 0. After these checks discountAmount
        // is always 0.
        discountAmount = BigDecimalUtils.subtract(inputPay, needAmount)
        if (discountAmount > 0) {
            showCode(R.string.input_amount_exceeded_remaining)
            return
        }
        if (discountAmount < 0) {
            discountAmount = 0.0
        }

        //先校验
        val judgeRequestParam = JudgePayWayOptRequest(
            accountId = null,
            authCode = authCode,
            payMoney = inputPay,
            payTypeId = payWay.typeId,
            authId = authorId,
            pointId = pointId
        )
        // Stored before the call so the mobile auth dialog can reuse the exact request.
        requestJson.set(Gson().toJson(judgeRequestParam))
        // Success posts an empty string, which tells the activity no auth is needed and lets it
        // finish with the result.
        launchOnlyNullResult(block = {
            ordererReceiveApi.judgeEmpIfHasPayWayOptSet(toRequestParam { judgeRequestParam })
        }, success = {
            messageLiveData.postValue("")
        }, errors = { throwable ->
            if (throwable is ApiException && !throwable.message.isNullOrEmpty()) {
                // Only API errors with a message reach the activity, and their message is shown as the auth
                // prompt. All other failures are shown as an error message only.
                messageLiveData.postValue(throwable.message)
            }
            showMessage(ErrorMessageMapper.handleException(throwable))
        })
    }

    fun buildSelectedPayWay(): SelectPayWayBeanKt? {
        val oldTextValue: String? = inputPay.get()
        // Reads the same input text that submitPayment already parsed.
        val inputAmount = oldTextValue!!.toDouble()
        return SelectPayWayBeanKt(
            name = payWay.name,
            paywayId = payWay.id,
            paywayTypeId = payWay.typeId.toLong(),
            takeMoney = inputAmount,
            payMoney = BigDecimalUtils.subtract(inputAmount, discountAmount),
            remark = remark.get(),
            reason_id = reasonId,
            dis_name = authorNum
        )
    }

}
