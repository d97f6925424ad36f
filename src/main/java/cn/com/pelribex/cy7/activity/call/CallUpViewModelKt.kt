/*
 * Backs a screen where checked call-up items are chosen and submitted. load either takes the items
 * handed in or fetches them by bsId, and both paths end in setItems, which fills allItems, tags
 * each item with its class name from the local database, and posts the class list and the items.
 * filterByClass, toggleAll and toggleItem only change which items are posted, their isChecked
 * flags and checkAll. submit later sends every checked item in allItems, so load must run first to
 * set pointId and bsId.
 */
package cn.com.pelribex.cy7.activity.call

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableBoolean
import android.text.TextUtils
import android.view.View
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.CallUpRequest
import cn.com.pelribex.cy7.http.bean.request.QueryCallUpRequest
import cn.com.pelribex.cy7.http.bean.response.CallUpItem
import cn.com.pelribex.cy7.http.bean.response.QueryCallUpItemResponse
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.applyNullSchedulers
import cn.com.pelribex.cy7.utils.toRequestParamObservable
import io.reactivex.Observable

class CallUpViewModelKt(application: Application) : BaseViewModel(application) {

    private var pointId: Long = 0

    private var bsId: Long? = null
    // 分类列表
    var classNames = MutableLiveData<MutableList<String>>()
    // 商品列表
    var items = MutableLiveData<List<CallUpItem>>()
    //是否全部选中
    var checkAll = ObservableBoolean()

    private val allItems = mutableListOf<CallUpItem>()

    /**
     * A null list and an empty list are treated the same: the items are fetched from the server
     * instead of showing nothing.
     */
    fun load(bsId: Long, pointId: Long, callUpItems: List<CallUpItem>?) {
        this.pointId = pointId
        this.bsId = bsId
        if (callUpItems == null || callUpItems.isEmpty()) {
            queryItems(bsId)
        } else {
            setItems(callUpItems)
        }
    }

    fun queryItems(bsId: Long?) {
        // Wraps the QueryCallUpRequest in a request parameter, then flatMap chains the API call so
        // it runs only after the parameter is built; the response items then go through setItems
        // like locally passed items.
        toRequestParamObservable {
            QueryCallUpRequest(bsId)
        }.flatMap {
            apiService.queryCallUpItems(it)
        }.applyDataSchedulers().subscribe(
                object : ToastLoadingObserver<QueryCallUpItemResponse>(disposables, loadingState) {
                    override fun onNext(queryCallUpItemResponse: QueryCallUpItemResponse) {
                        super.onNext(queryCallUpItemResponse)
                        setItems(queryCallUpItemResponse.items)
                    }
                })
    }

    /**
     * Class names keep first-seen order with 全部 always first, and duplicates and empty names are
     * dropped. For items of classes A, B, A and empty, the posted list is 全部, A, B, while all four
     * items stay in allItems.
     */
    private fun setItems(callUpItems: List<CallUpItem>?) {
        val classNames = mutableListOf<String>()
        classNames.add("全部")
        // On null, nothing is posted and allItems keeps its previous contents.
        if (callUpItems == null) return
        allItems.clear()
        callUpItems.forEach {
            // Looked up one item at a time from the local item table; the result is stored on the
            // item so that filterByClass can match on it later.
            val clsName = database.itemDao().getClassName(it.itemId)
            it.clazzName = clsName
            if (!TextUtils.isEmpty(clsName)) {
                if (!classNames.contains(clsName)) {
                    classNames.add(clsName)
                }
            }
            // allItems was cleared above, so it holds only the items from the latest call.
            allItems.add(it)
        }
        // postValue lets setItems run off the main thread.
        this.classNames.postValue(classNames)
        this.items.postValue(callUpItems)

    }

    fun submit() {
        // The whole submit is skipped when ClickUtils.isFastClick(1000) reports true.
        if (!ClickUtils.isFastClick(1000)) {
            buildConfirmRequest().flatMap {
                apiService.callUpItem(it)
            }.applyNullSchedulers().subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    // The server's string reply is handed to textLiveData for the view to show.
                    textLiveData.postValue(t)
                }
            })
        }
    }

    /**
     * 全部 matches every item. checkAll becomes true only if every matching item is checked, which
     * also holds when nothing matches.
     */
    fun filterByClass(data: String) {
        var allCheck = true
        val filterItems = mutableListOf<CallUpItem>()
        allItems.forEach { item ->
            if (data == item.clazzName || data == "全部") {
                filterItems.add(item)
                if (!item.isChecked) {
                    allCheck = false
                }
            }
        }
        checkAll.set(allCheck)
        this.items.postValue(filterItems)
    }

    /**
     * Acts only on the currently posted list; those are the same objects held in allItems, so
     * items hidden by the filter keep their flags. Requires items to have a value, otherwise the
     * !! throws.
     */
    fun toggleAll(view: View) {
        val callUpItems = items.value!!
        // The view's selected state, not checkAll, decides the direction: a selected view clears
        // every shown item, and an unselected one checks them all.
        when (view.isSelected) {
            true -> {
                checkAll.set(false)
                callUpItems.forEach {
                    it.isChecked = false
                }
            }

            false -> {
                checkAll.set(true)
                callUpItems.forEach {
                    it.isChecked = true
                }
            }
        }
        items.postValue(callUpItems)

    }

    /**
     * Checked items are taken from allItems, so items hidden by the current class filter are still
     * submitted.
     */
    private fun buildConfirmRequest(): Observable<BaseRequestParam<CallUpRequest>> {
        return Observable.create {
            val param = BaseRequestParam<CallUpRequest>()
            val request: CallUpRequest = CallUpRequest()
            request.pointId=pointId
            request.bsId=bsId
            val checkItems = mutableListOf<CallUpItem>()
            allItems.forEach {
                if (it.isChecked) {
                    checkItems.add(it)
                }
            }
            // An exception thrown inside create reaches the subscriber as onError, so with nothing
            // checked the callUpItem request is never sent.
            if(checkItems.size==0){
                throw RuntimeException("请选择相应的起菜品项")
            }
            request.callUps = checkItems
            param.params = request
            it.onNext(param)
            it.onComplete()
        }
    }

    fun toggleItem(data: CallUpItem) {
        data.isChecked = !data.isChecked
        var all=false
        // Unchecking always clears checkAll. Checking scans only the posted list; for example,
        // three shown items that are all checked after this toggle give true.
        if(data.isChecked){
            val items = items.value!!
            all=true
            items.forEach {
                if(!it.isChecked){
                    all=false
                    return@forEach
                }
            }
        }
         //只有所有的品项都选中时，全部选中的状态才为true
        checkAll.set(all)
    }


}
