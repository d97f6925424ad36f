/*
 * Holds the cheque payment screen's state and validates the entered amount before the result is
 * built. On creation it fills the bound fields from the amount due and pay way, and it publishes
 * the stored cheque types with a placeholder first entry. checkPay rejects empty, too small or
 * excessive amounts, then asks the server whether this pay way may be used and reports the outcome
 * through errorMessage. buildPayWay turns the amount, chosen type and remark into the result bean
 * and relies on checkPay having set paidAmount first.
 */
package cn.com.pelribex.cy7.activity.settle.pay.cheque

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
import cn.com.pelribex.cy7.model.db.tables.DbChequeType
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.toRequestParam
import com.google.gson.Gson

class ChequeViewModel(application: Application, need: Double, settlePayWayBean: SettlePayWayBean,
                      pointId: Long) : BaseViewModelKt(application) {

    //应付金额
    private val remainingAmount: Double = need
    //支付方式
    private val payWay: SettlePayWayBean = settlePayWayBean
    private var paidAmount = 0.0

    val payWayName = ObservableField<String>()
    //还需支付
    val amountText = ObservableField<String>()
    //输入支付
    val inputPay = ObservableField<String>()
    //备注
    val remark = ObservableField<String>("")

    val chequeTypes = MutableLiveData<List<DbChequeType>>()
    var selectedTypeId: Long? = null
    var selectedName: String? = null

    val authCode = ObservableField<String>()
    private val requestJson = ObservableField<String>()
    private val pointId: Long = pointId

    init {
        payWayName.set(payWay.name)

        amountText.set(remainingAmount.formatNumberTwoDecimals() + getString(R.string.yuan))

        // The input starts at the full amount due, so confirming without editing pays all of it.
        inputPay.set(remainingAmount.formatNumberTwoDecimals())

        // The placeholder with id 0 goes first so index 0, which the activity highlights, stands
        // for no cheque type; add needs the DAO to return a mutable list.
        val list = database.chequeTypeDao().queryAll()
        val type: DbChequeType = DbChequeType()
        type.name = getString(R.string.not_have)
        type.id = 0
        list.add(0, type)
        chequeTypes.postValue(list)
    }

    fun buildPayWay(): SelectPayWayBeanKt {
        // Throws if the text is not a number; the activity calls this only after checkPay has
        // accepted the same text.
        val payAmount = inputPay.get()!!.toDouble()
        return SelectPayWayBeanKt(
                payWay.name, payWay.id, payWay.typeId.toLong(), takeMoney = payAmount,
                payMoney = BigDecimalUtils.subtract(payAmount, paidAmount),
                dis_name = selectedName, type_id = selectedTypeId?.toString(), remark = remark.get()).apply { authorMessage = authCode.get() ?: "" }
    }

    fun checkPay(pass: String?, authorize: Long?) {
        val text = inputPay.get().toString()
        if (TextUtils.isEmpty(text) || "." == text) {
            showCode(R.string.input_valid_amount)
            return
        }
        val amount = text.toDouble()
        if (amount < 0.01f) {
            showCode(R.string.input_valid_amount)
            return
        }
        // With 100.00 due, 120 gives 20 and is refused, 60 gives -40 and is clamped to 0 below,
        // and 100 gives 0 and passes.
        paidAmount = BigDecimalUtils.subtract(amount, remainingAmount)
        if (paidAmount > 0) {
            showCode(R.string.input_amount_exceeded_remaining)
            return
        }
        // Underpayment is allowed; paidAmount is clamped to zero so payMoney in buildPayWay
        // equals the entered amount.
        if (paidAmount < 0) {
            paidAmount = 0.0
        }

        val request = JudgePayWayOptRequest(authCode = pass, accountId = null, payMoney = amount,
                payTypeId = payWay.typeId, authId = authorize, pointId = pointId)
        requestJson.set(Gson().toJson(request))
        // Success posts an empty string, which the activity takes as leave to submit. An
        // ApiException posts its message, or its string form when the message is empty, which
        // opens the authorization dialog. Every failure is also shown as a mapped message.
        launchOnlyNullResult({ ordererReceiveApi.judgeEmpIfHasPayWayOptSet(toRequestParam { request }) },
                {
                    errorMessage.postValue("")
                },
                { e ->
                    if (e is ApiException) {
                        errorMessage.postValue(e.message?.takeIf { it.isNotEmpty() } ?: e.toString())
                    }
                    showMessage(ErrorMessageMapper.handleException(e))
                })
    }

    val errorMessage: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
}
