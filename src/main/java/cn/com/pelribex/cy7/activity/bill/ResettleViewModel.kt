package cn.com.pelribex.cy7.activity.bill

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.bean.ReturnSettleRequest
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.map
import cn.com.pelribex.cy7.utils.toRequestParam
import com.google.gson.Gson

class ResettleViewModel(application: Application) : BaseViewModelKt(application) {
    val successMessage = MutableLiveData<String>()
    val authReasonId = MutableLiveData<Long>()//需要授权码时发出 需要去做授权码弹窗
    val errorMessage = MutableLiveData<String>()
    val requestJson = ObservableField<String>()

    val reasons: LiveData<List<ResettleReasonBean>>

    init {
        reasons = getmDatabase().resettleReasonDao().all.map { list ->
            list.map {
                ResettleReasonBean().apply {
                    name = it.name
                    id = it.id
                    // Preselects the configured default reason, so confirm can succeed without any
                    // tap.
                    checked = it.id == ConfigStore.instance.getDefaultReturnPointReasonId()
                }
            }
        }
    }

    /**
     * authCode and memberId are both null on the first submit; a resubmit fills exactly one of
     * them, depending on which callback fired.
     */
    fun submitResettle(bean: ResettleBean, reasonId: Long, authCode: String? = null, memberId: Long? = null) {
        val request =  ReturnSettleRequest(bean.resettleId, bean.createTime, bean.billId,
            reasonId, bean.shopId, authCode, memberId, bean.remarks)
        // Stored before the request starts so a failure can hand this exact request body to the
        // mobile authorization dialog.
        requestJson.set(Gson().toJson(request))
        launchOnlyNullResult({
            ordererReceiveApi.returnPointAndSettle(toRequestParam { request })
        }, {
            successMessage.postValue(it)
            // Cleared on success so a later authorization dialog does not show a stale error text.
            errorMessage.value = ""
        }, {
            // Only ApiException opens the authorization flow; any other failure is shown as a
            // plain error and nothing is posted to authReasonId.
            if (it is ApiException) {
                //授权码错误 弹起输入授权码弹窗
                errorMessage.value = it.message
                // Posts the reason id; the dialog's observer reads it back as the reasonId argument
                // when resubmitting with an authorization code.
                authReasonId.postValue(reasonId)
            } else {
                showError(it)
            }
        })
    }
}
