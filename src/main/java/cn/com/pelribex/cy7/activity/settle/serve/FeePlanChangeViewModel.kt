/*
 * Holds the form for changing a service's charge plan and submits it. bindServiceResponse seeds
 * the fields from a loaded ServiceResponse and keeps the service id. selectPlan replaces the plan
 * and its rule flags when the user picks another. savePlan checks the plan and time range before
 * sending a ModifyServiceFeeV2Request, and results reach the UI only through these LiveData and
 * observable fields.
 */
package cn.com.pelribex.cy7.activity.settle.serve

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.bean.ChargePlan
import cn.com.pelribex.cy7.http.bean.ModifyServiceFeeV2Request
import cn.com.pelribex.cy7.http.bean.ServiceResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.utils.parseTimeMillis
import cn.com.pelribex.cy7.utils.toRequestParam

class FeePlanChangeViewModel(application: Application) : BaseViewModelKt(application) {
    val chargePlanName = ObservableField<String>()
    val showTime = ObservableField<String>()
    val startTime = ObservableField<String>()
    val endTime = ObservableField<String>()

    // 累计计费
    val addRules1 = MutableLiveData<Int>()
    // 优惠后累计或叠加
    val addRules2 = MutableLiveData<Int>()
    val chargeInterval = MutableLiveData<Int>()

    /** 网络是否有错误发生 */
    var networkError = MutableLiveData<Boolean>()
        private set
    val toastMessage = MutableLiveData<String>()
    /**
     * Set only by bindServiceResponse or selectPlan; savePlan refuses to submit while it is null.
     */
    var planId:Long?=null
        private set
    private var serviceResponse:ServiceResponse?=null
    private var serviceId:Long=0


    fun bindServiceResponse(serviceRes: ServiceResponse?,serviceId:Long) {
        // The default is posted first. A matched plan posts its own interval afterwards, and
        // postValue delivers only the latest pending value, so the plan's interval wins.
        chargeInterval.postValue(30)
        serviceRes?.let { res->
            res.serviceFeeInfo?.let {
                showTime.set(it.showTime)
                startTime.set(it.startTime)
                endTime.set(it.endingTime)
                addRules1.postValue(it.addRulesFlg1)
                addRules2.postValue(it.addRulesFlg2)
            }
        }
        // Matches the plan whose id equals the fee info's chargePlanId. With no match the name
        // shows the placeholder and planId keeps its previous value.
        val chargePlan=serviceRes?.chargePlanList?.find { it.id==serviceRes.serviceFeeInfo?.chargePlanId }
        if(chargePlan==null){
            chargePlanName.set("请选择")
        }else{
            chargePlanName.set(chargePlan.name)
            planId = chargePlan.id
            chargeInterval.postValue(chargePlan?.chargeInterval)
        }
        serviceResponse=serviceRes
        this.serviceId=serviceId
    }

    fun savePlan(remark: String?=null) {
        val startTime = startTime.get()
        val endTime = endTime.get()
        if (planId == null) {
            showMessage( "请选择计费方案")
            return
        }

        if (startTime == null || endTime == null) {
            showMessage("请选择开始时间和结束时间")
            return
        }
        // Plain string comparison; it orders chronologically because both values share the fixed
        // yyyy-MM-dd HH:mm layout parsed below.
        if (startTime > endTime) {
            showMessage("开始时间必须小于结束时间")
            return
        }

        if (endTime.parseTimeMillis("yyyy-MM-dd HH:mm") > System.currentTimeMillis()) {
            showMessage("结束时间不能超过当前时间")
            return
        }

        // Seconds are appended to the minute-precision fields, so a value shaped yyyy-MM-dd HH:mm
        // is sent as yyyy-MM-dd HH:mm:00. The point id falls back to 0 when no response was bound.
        val param = toRequestParam {
            ModifyServiceFeeV2Request(
                pointId = serviceResponse?.pointMng?.point_id ?: 0L,
                bsId = serviceId,
                beginTime = "$startTime:00",
                endTime = "$endTime:00",
                chargePlanId = planId,
                authCode = remark,
                addRulesFlg2 = addRules2.value,
                addRulesFlg1 = addRules1.value)
        }
        launchOnlyNullResult({
            ordererReceiveApi.modifyServiceFeeV2(param)
        }, {
            showMessage( "计费方案调整成功")
            toastMessage.postValue("")
        }, {
            if (it is ApiException) {
                networkError.postValue(true)
            } else {
                showMessage(ErrorMessageMapper.handleException(it))
            }
        })
    }

    /**
     * Overrides the values bindServiceResponse loaded from the fee info, including both rule
     * flags, with the chosen plan's values.
     */
    fun selectPlan(chargePlan: ChargePlan) {
        chargePlanName.set(chargePlan.name)
        planId = chargePlan.id
        addRules1.postValue(chargePlan.addRulesFlg1)
        addRules2.postValue(chargePlan.addRulesFlg2)
        chargeInterval.postValue(chargePlan.chargeInterval)
    }
}
