/*
 * Holds the minimum-charge display state and sends waive and restore requests for a dialog. Each
 * request runs through launchOnlyNullResult with three blocks: a block that sends a
 * ModifyServiceFeeRequest, a success block, and an error block. On success the view model shows a
 * message and posts to toastLiveData. An ApiException instead posts an operation code to
 * actionLiveData so the dialog can retry with an auth code. refreshMinCharge converts a
 * ServiceResponse into the three display strings.
 */
package cn.com.pelribex.cy7.activity.settle.mincharge

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.activity.settle.serve.ServeViewMode
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.bean.ModifyServiceFeeRequest
import cn.com.pelribex.cy7.http.bean.ServiceResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.toRequestParam

class MinChargeViewMode(application: Application) : BaseViewModelKt(application) {

    /**
     * Posted with ServeViewMode.codeWaive or codeRestore to say which request needs an
     * authorization code.
     */
    val actionLiveData = MutableLiveData<Int>()
    /**
     * Posted with an empty string after each successful request, purely as a completion signal.
     */
    val toastLiveData = MutableLiveData<String>()

    /** 最低消费规则 */
    val minChargeStatus = ObservableField<String>("无")
    /** 最低消费费用，已免除时为“免除” */
    val minChargeFee = ObservableField<String>("0")
    /** 最低消费数值 */
    val minChargeValue = ObservableField<String>("0")

    //免除最低消费
    fun waiveMinCharge(pointId: Long?, bsId: Long?, authCode: String? = null) {
        // pointId, bsId and authCode may each be null; they are copied into the request unchanged.
        launchOnlyNullResult({
            ordererReceiveApi.offMinimunCharge(toRequestParam {
                ModifyServiceFeeRequest().apply {
                    this.pointId = pointId
                    this.bsId = bsId
                    this.authCode = authCode
                }
            })
        }, {
            showMessage("免除最低消费成功")
            toastLiveData.postValue("")
        }, { throwable ->
            if (throwable is ApiException) {
                // Every ApiException is treated as a call for an authorization code, whatever its
                // content. Other throwables become a shown message via ErrorMessageMapper.
                actionLiveData.postValue(ServeViewMode.codeWaive)
            } else {
                showMessage(ErrorMessageMapper.handleException(throwable))
            }
        })
    }

    //恢复最低消费
    fun restoreMinCharge(pointId: Long?, bsId: Long?, authCode: String? = null) {
        launchOnlyNullResult({
            ordererReceiveApi.onMinimunCharge(toRequestParam {
                ModifyServiceFeeRequest().apply {
                    this.pointId = pointId
                    this.bsId = bsId
                    this.authCode = authCode
                }
            })
        }, {
            showMessage("恢复最低消费成功")
            toastLiveData.postValue("")
        }, { throwable ->
            if (throwable is ApiException) {
                actionLiveData.postValue(ServeViewMode.codeRestore)
            } else {
                showMessage(ErrorMessageMapper.handleException(throwable))
            }
        })
    }

    /**
     * Covers three of the four null cases. With a null pointMng but a non-null minimunCharge, no
     * branch runs and all three fields keep their previous values.
     */
    fun refreshMinCharge(data: ServiceResponse?) {
        val pointMng = data?.pointMng
        val minimunCharge = data?.minimunCharge
        if (pointMng == null && minimunCharge == null) {
            // minChargeFee and minChargeValue are not reset here or in the next branch, so they
            // keep their last values (initially "0").
            minChargeStatus.set("无")
        } else if (pointMng != null && minimunCharge == null) {
            minChargeStatus.set("不收取")
        } else if (pointMng != null && minimunCharge != null) {
            // Type 1 labels the rule as per seat and type 2 as per person, each followed by
            // pointMng.minimum_charge formatted to two decimals. Any other type is labelled as not
            // charged.
            when (pointMng.minimum_charge_type) {
                1 -> {
                    minChargeStatus.set("按每客位收取${pointMng.minimum_charge.formatNumberTwoDecimals()}")
                }
                2 -> {
                    minChargeStatus.set("按每人收取${pointMng.minimum_charge.formatNumberTwoDecimals()}")
                }
                else -> {
                    minChargeStatus.set("不收取")
                }
            }
            minChargeValue.set(minimunCharge.minimum_charge.formatNumberTwoDecimals())
            // When is_modify is true the fee shows the waived label; otherwise it shows orig_fee
            // formatted to two decimals.
            if (minimunCharge.is_modify) {
                minChargeFee.set("免除")
            } else {
                minChargeFee.set(minimunCharge.orig_fee.formatNumberTwoDecimals())
            }
        }
    }
}
