/*
 * Loads the account list once on creation, puts enabled accounts first and publishes it through
 * accountsLiveData. filterAccounts republishes a subset without changing accountList.
 * submitPayment validates the entered amount and the chosen account, then asks the server to
 * approve the operation. Only after that approval does buildPayWayBean have a selected account to
 * read.
 */
package cn.com.pelribex.cy7.activity.settle.pay.accounts

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.activity.settle.PayBean
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.http.bean.AccountsResponseItem
import cn.com.pelribex.cy7.http.bean.JudgePayWayOptRequest
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.toRequestParam
import com.google.gson.Gson
import java.math.BigDecimal

class AccountsViewModel(
    application: Application, private var payBean: PayBean, private var pointId: Long
) : BaseViewModelKt(application) {
    /**
     * -1 means no account has been confirmed yet; only the success callback in submitPayment
     * changes it.
     */
    private var selectedIndex = -1
    val messageLiveData by lazy { MutableLiveData<String>() }
    /**
     * The full sorted list; filters always start from it, so typing again never narrows an earlier
     * filter result.
     */
    var accountList = listOf<AccountsResponseItem>()
    val accountsLiveData by lazy { MutableLiveData<List<AccountsResponseItem>?>() }
    val payableAmount =
        ObservableField<String?>(payBean.need.formatNumberTwoDecimals())//收款金额
    val remark = ObservableField("")
    val inputAmount =
        ObservableField<String?>(payBean.need.formatNumberTwoDecimals())//输入金额
    var requestJson = ObservableField<String>()
        private set

    init {
        launchOnlyResult({ ordererReceiveApi.accounts(toRequestParam { }) }, { data ->
            accountList = data.sortedWith(compareBy { !it.isEnable })
            accountsLiveData.postValue(accountList)
        })
    }

    fun filterAccounts(input: String) {
        // Case-sensitive substring match on name, company name or contact phone; null or blank
        // fields never match.
        val list = accountList.filter {
            it.name?.contains(input) == true || !it.companyName.isNullOrBlank() && it.companyName.contains(
                input
            )
                    || !it.contactTel.isNullOrBlank() && it.contactTel.contains(
                input
            )
        }
        accountsLiveData.postValue(list)
    }

    /**
     * index points into the currently published list, which may be filtered, not into accountList.
     */
    fun submitPayment(index: Int, remark: String?, remarkId: Long?) {
        if (index == -1) {
            showMessage("请先选择挂账用户")
            return
        }
        val inputAmount = inputAmount.get()
        // Text that does not parse counts as 0.0, so "abc" and "0.00" are both rejected here.
        if (inputAmount.isNullOrBlank() || (inputAmount.toDoubleOrNull() ?: 0.0) == 0.0) {
            showMessage("请输入正确的数据！")
            return
        }
        // For example, with need 50.0, an input of "50.01" is rejected.
        if (inputAmount.toDouble() > payBean.need) {
            showMessage("输入金额已超过还需支付金额！")
            return
        }
        val item = accountsLiveData.value?.get(index)!!
        // The credit check uses the exact decimal text rather than the Double value.
        if (BigDecimal(inputAmount) > item.availableSum) {
            showMessage("超出可用额度！")
            return
        }
        val request = JudgePayWayOptRequest(
            accountId = item.id,
            remark = remark,
            payMoney = inputAmount.toDouble(),
            payTypeId = payBean.bean.typeId,
            authId = remarkId,
            pointId = pointId
        )
        requestJson.set(Gson().toJson(request))
        launchOnlyNullResult(
            { ordererReceiveApi.judgeEmpIfHasPayWayOptSet(toRequestParam { request }) },
            {
                // On success, an empty message tells the observer to go on; ApiException messages
                // also go through messageLiveData, and other errors are shown via showMessage.
                selectedIndex = index
                messageLiveData.postValue("")
            },
            {
                if (it is ApiException && !it.message.isNullOrEmpty()) messageLiveData.postValue(it.message)
                else showMessage(ErrorMessageMapper.handleException(it))
            })
    }

    fun buildPayWayBean(): SelectPayWayBeanKt {
        // Both money fields take the same entered amount; the account comes from selectedIndex in
        // the published list.
        val inputAmount = inputAmount.get()!!
        return SelectPayWayBeanKt(
            name = payBean.bean.name,
            paywayId = payBean.bean.id,
            paywayTypeId = payBean.bean.typeId!!.toLong(),
            takeMoney = inputAmount.toDouble(),//优惠 收
            payMoney = inputAmount.toDouble(),
            remark = remark.get(),
            accountId = accountsLiveData.value?.get(selectedIndex)?.id
        )
    }
}
