/*
 * Holds the state of the stop-food screen for one stop-food id. It loads that id's item lists
 * through stopFoodView, sends stop and unstop changes through stopFood, and searches the loaded
 * lists locally. setStopFoodId must be called before either request, because both force-unwrap the
 * id. updateStopFood reads kitchenEnable from viewData, so it depends on an earlier successful
 * requestStopFoodView.
 */
package cn.com.pelribex.cy7.activity.stopfood

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.StopFoodRequest
import cn.com.pelribex.cy7.http.bean.request.StopFoodViewRequest
import cn.com.pelribex.cy7.http.bean.response.StopFoodItem
import cn.com.pelribex.cy7.http.bean.response.StopFoodResponse
import cn.com.pelribex.cy7.http.bean.response.StopFoodViewResponse
import cn.com.pelribex.cy7.utils.toApiException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlinx.coroutines.flow.flow

class StopFoodViewModel(application: Application) : BaseViewModelKt(application) {
    /**
     * Stays null until setStopFoodId is called, and either request then fails with a
     * NullPointerException at the !! unwrap.
     */
    private var stopFoodId: Long? = null
    val tabTitles = MutableLiveData<List<String>>()
    val filterType = MutableLiveData<String>()
    val viewData = MutableLiveData<StopFoodViewResponse>()
    val stopFoodResult = MutableLiveData<StopFoodResponse>()

    fun setStopFoodId(id: Long?) {
        stopFoodId = id
    }

    //加载Tab标题
    fun loadTabTitles() {
        // The screen gets exactly two tab titles, held in a fixed order.
        val titles = mutableListOf("可停品项", "已停品项")
        tabTitles.value = titles
    }

    // 请求 stopFoodView 接口
    fun requestStopFoodView() {
        val request = BaseRequestParam<StopFoodViewRequest>().apply {
            setParams(StopFoodViewRequest(stopFoodId!!))
        }
        val api = ApiClient.getInstance().payApi
        launchRequest(
            flow {
                val response = api.stopFoodView(request)
                // Any result other than 1 is thrown as an exception inside the flow, so the
                // success lambda is skipped and viewData keeps its old value.
                if (response.result != 1) throw response.toApiException()
                emit(response.data)
            },
            showLoading = true,
            success = { data ->
                viewData.value = data
            }
        )
    }

    fun updateStopFood(isStopFood: Int, stopItemIds: MutableList<String>? = null, unStopItemIds: MutableList<String>? = null, isSearch: Boolean = false) {
        // This is null if the view data has not loaded yet, and the null is passed into the
        // request as it is.
        val isEnable = viewData.value?.kitchenEnable
        val request = BaseRequestParam<StopFoodRequest>().apply {
            setParams(StopFoodRequest(stopFoodId!!, isEnable, isStopFood, stopItemIds, unStopItemIds))
        }
        val api = ApiClient.getInstance().payApi
        launchRequest(
            flow {
                val response = api.stopFood(request)
                // This uses the same success rule as the view request, so stopFoodResult and the
                // tip are set only when result is 1.
                if (response.result != 1) throw response.toApiException()
                emit(response.data)
            },
            showLoading = true,
            success = { data ->
                showTipSuccess.value = data.msg
                stopFoodResult.value = data
                if (isSearch) {
                    // If both id lists are non-empty, both checks run and the later one wins,
                    // leaving filterType as "stopFood".
                    if (!stopItemIds.isNullOrEmpty()) {
                        filterType.value = "unStopFood"
                    }
                    if (!unStopItemIds.isNullOrEmpty()) {
                        filterType.value = "stopFood"
                    }
                }
            }
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun searchFoods(key: String?): ObservableSource<List<StopFoodItem>> {
        val searchResults = mutableListOf<StopFoodItem>()
        // An empty or null key, or view data that has not loaded, makes the observable emit an
        // empty list.
        if (!key.isNullOrEmpty() && viewData.value != null) {
            // 先将 viewData.value 转换为 JSON 字符串
            val viewDataJson = Gson().toJson(viewData.value)

            // 再将 JSON 字符串转换为 StopFoodViewResponse 对象
            val viewDataClone = Gson().fromJson<StopFoodViewResponse>(
                viewDataJson,
                object : TypeToken<StopFoodViewResponse>() {}.type
            )

            // Gson serialises and then parses the data into new objects, so setting type below
            // does not change the items held in viewData.
            viewDataClone?.let { data ->
                data.unStopFoodList?.filter {
                    // The pinyin and the key are both lowercased for the pinyin match.
                    it.itemPinyin?.lowercase()?.contains(key.lowercase()) == true ||
                    it.itemCode?.contains(key) == true ||
                    it.itemName?.contains(key) == true
                }?.forEach {
                    it.type = "unStopFood"
                    searchResults.add(it)
                }
                data.stopFoodList?.filter {
                    // The same rules as the first list apply: only the pinyin match ignores case.
                    // For example, key "AB" matches pinyin "xab", but it does not match the name
                    // "xab".
                    it.itemPinyin?.lowercase()?.contains(key.lowercase()) == true ||
                    it.itemCode?.contains(key) == true ||
                    it.itemName?.contains(key) == true
                }?.forEach {
                    // The type tag records which list a result came from, and the not-stopped
                    // matches come before the stopped ones.
                    it.type = "stopFood"
                    searchResults.add(it)
                }
            }
        }
        // Each subscriber gets the same list, which was built when the method was called, emitted
        // once before completion.
        return Observable.create<MutableList<StopFoodItem>> { emitter ->
            emitter.onNext(searchResults)
            emitter.onComplete()
        } as ObservableSource<List<StopFoodItem>>
    }
}
