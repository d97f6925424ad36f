/*
 * Holds the skip screen's state: display text and an input amount derived from needAmount, and the
 * reasons loaded from the local database in init. requestJudgePayWay sends the amount, pay type,
 * point id and optional code to the server, then reports through messageLiveData. buildPayWayBean
 * later reads inputAmount, reasonId, remark and authCode, so these must be set before the activity
 * calls it.
 */
package cn.com.pelribex.cy7.activity.settle.pay.skip

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.bean.JudgePayWayOptRequest
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.model.db.tables.DbSkipReason
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.toRequestParam
import com.google.gson.Gson

class SkipViewModel(
    application: Application,
   private val needAmount:Double,
   private val payWayBean: SettlePayWayBean,
   private val pointId:Long
) : BaseViewModelKt(application) {
    private var discount=0.00 //折扣

    val payWayName=ObservableField<String>() //支付方式名字

    val amountText= ObservableField<String>() //支付金额

    val inputAmount= ObservableField<Double>(0.0) //输入金额

    var reasonId:Long?=null //跳过原因id

    var remark:String?=null

    val skipReasons = MutableLiveData<List<DbSkipReason>>()

    //授权码
    val authCode = ObservableField<String>()

    private val requestJson=ObservableField<String>()

    //授权判断结果，为空时无需授权码
    val messageLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    init {
        payWayName.set(payWayBean.name)
        // The same formatted text feeds the display string and, parsed back to Double,
        // inputAmount, so the amount sent and returned is the formatted value rather than the raw
        // extra.
        amountText.set("${formatNumberTwoDecimals(needAmount)}${getString(R.string.yuan)}")
        inputAmount.set(formatNumberTwoDecimals(needAmount).toDouble())
        // queryAll runs while the view model is being constructed; postValue hands the list to
        // observers later on the main thread.
        skipReasons.postValue(getDatabase().skipReasonDao().queryAll())
    }

    //判断支付方式是否需要授权码
    fun requestJudgePayWay(code:String?,memberLevelId:Long?){
        val dto=JudgePayWayOptRequest(null,code,inputAmount.get(),payWayBean.typeId,memberLevelId,pointId)

        requestJson.set(Gson().toJson(dto))

        // On success, "" is posted, meaning no code is needed. On failure, only an ApiException
        // with a message posts that message, and every failure shows a toast.
        launchOnlyNullResult({ordererReceiveApi.judgeEmpIfHasPayWayOptSet(toRequestParam { dto })},   {
            messageLiveData.postValue("")
        },{
            if (it is ApiException && !it.message.isNullOrEmpty()){
               messageLiveData.postValue(it.message)
            }
            showToast(ErrorMessageMapper.handleException(it))
        })
    }

    //构建支付方式信息
    fun buildPayWayBean():SelectPayWayBeanKt{
        // discount is always 0 here, so payMoney equals takeMoney, e.g. 12.50 - 0 = 12.50.
        return SelectPayWayBeanKt(name =payWayBean.name,
            takeMoney = inputAmount.get()!!,
            payMoney = BigDecimalUtils.subtract(inputAmount.get()!!,discount),
            paywayId = payWayBean.id,
            paywayTypeId = payWayBean.typeId.toLong(),
            remark = remark,
            reason_id = reasonId).apply { authorMessage = authCode.get() ?: "" }
    }
}
