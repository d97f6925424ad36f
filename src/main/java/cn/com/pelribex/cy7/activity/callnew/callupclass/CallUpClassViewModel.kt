/*
 * Decides which call-up categories the user may use and sends call-up requests to the pay API.
 * refreshClassTypes reads permission flags from AppPrefs and posts the allowed categories to
 * classTypes. setBsId and setPointId store ids that requestCallUp copies into every request it
 * builds, so they should be set before calling it. The public response field is only read here, to
 * decide whether a point call-up has anything to send. A request whose result is not 1 is thrown
 * as an exception inside the flow; otherwise a tip is shown and true is posted to successLiveData.
 */
package cn.com.pelribex.cy7.activity.callnew.callupclass

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.CallBigClassList
import cn.com.pelribex.cy7.http.bean.request.CallUpRequest
import cn.com.pelribex.cy7.http.bean.request.CallUpSmallClassRequest
import cn.com.pelribex.cy7.http.bean.response.CallUpItem
import cn.com.pelribex.cy7.http.bean.response.CallupClassResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.toApiException
import kotlinx.coroutines.flow.flow

class CallUpClassViewModel(application: Application) : BaseViewModelKt(application) {
    val classTypes = MutableLiveData<List<CallUpType>>()
    val successLiveData = MutableLiveData<Boolean>()

    var response: CallupClassResponse? = null
   private var pointId: Long?=null
   private var bsId: Long?=null

    /**
     * The list keeps the check order item, big class, small class, and is posted empty when no
     * flag is set.
     */
    fun refreshClassTypes() {
        val list = ArrayList<CallUpType>()
        if (AppPrefs.hasItemCallUpAuth()) {
            list.add(CallUpType.ItemClass)
        }
        if (AppPrefs.hasBigClassCallUpAuth()) {
            list.add(CallUpType.BigClass)
        }
        if (AppPrefs.hasSmallClassCallUpAuth()) {
            list.add(CallUpType.SmallClass)
        }
        classTypes.value = list
    }

    fun setBsId(bsId: Long?) {
        this.bsId = bsId
    }

    fun setPointId(pointId: Long?) {
        this.pointId = pointId
    }


    fun requestCallUp(
        callUpRequest: List<CallUpItem>? = null,
        callBigClassList: List<CallBigClassList>? = null,
        callUpClass: List<CallUpSmallClassRequest>? = null,
        pointCallUp: Boolean? = null
    ) {
        if (ClickUtils.isFastClick(1000)) {
            return
        }

        val callUpItemRequest =
                BaseRequestParam<CallUpRequest>()
        callUpItemRequest.params = CallUpRequest()
        callUpItemRequest.params?.isPointCallUp = pointCallUp
        // A null point id is sent as 0, whereas a null bsId stays null.
        callUpItemRequest.params?.pointId = pointId?:0
        callUpItemRequest.params?.bsId = bsId

        if (pointCallUp == true) {
            // A null response counts as empty, so a point call-up stops with a tip and sends
            // nothing.
            if (response?.callUpList.isNullOrEmpty() && response?.callBigClassList.isNullOrEmpty() && response?.callUpClassList.isNullOrEmpty()) {
                showTipCenter.value = "暂无品项"

                return
            }
        } else {
            callUpItemRequest.params?.callUps = callUpRequest
            callUpItemRequest.params?.callBigClassList = callBigClassList
            callUpItemRequest.params?.callUpClassList = callUpClass
        }

        val api = ApiClient.getInstance().payApi
        launchRequest(flow {
            val result = api.callUpItem(callUpItemRequest)
            // any result other than 1 is turned into an error for the collector
            if (result.result != 1) {
                throw result.toApiException()
            }
            emit(result.data)
        }) {
            showTipCenter.value = "起菜成功"
            successLiveData.value = true
        }
    }
}
