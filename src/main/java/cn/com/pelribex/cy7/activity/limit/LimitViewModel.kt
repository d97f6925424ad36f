/*
 * Loads item limits and sold-out entries from the server, merges them with locally stored item
 * classes into one flat list of class headers and items, and lets the screen add, edit and remove
 * limits before sending the changes back. Loading runs in a fixed order: limits first, then
 * sellouts if the config flag is on, then the rebuild of the bean list, so each step sees the
 * lists filled by the one before. Edits change three things in step: the beans in selloutBeans,
 * the working lists limitItems and selloutItems, and the LiveData that observers read. Submitting
 * compares the working lists with the saved copies taken at load time and sends only additions and
 * deletions.
 */
package cn.com.pelribex.cy7.activity.limit

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.ItemLimit
import cn.com.pelribex.cy7.http.bean.ItemLimitResponse
import cn.com.pelribex.cy7.http.bean.ItemLimitSubmitRequest
import cn.com.pelribex.cy7.http.bean.ItemSellout
import cn.com.pelribex.cy7.http.bean.ItemSelloutResponse
import cn.com.pelribex.cy7.http.bean.ItemSelloutSubmitRequest
import cn.com.pelribex.cy7.http.bean.NewItem
import cn.com.pelribex.cy7.http.bean.NewItemLimit
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.toRequestParam
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import com.garlemex.LiveDataBus

class LimitViewModel(application: Application) : BaseViewModelKt(application) {
    val clazzItemsLiveData = MutableLiveData<List<OrderOption>>()
    val selloutItemsLiveData = MutableLiveData<List<SelloutLimitBean>>()
    /**
     * Working list of limits that edits change; submit compares it with savedLimitItems to find
     * what was added or removed.
     */
    var limitItems = mutableListOf<ItemLimit>()
    var selloutItems = mutableListOf<ItemSellout>()
    /**
     * Limits as the server returned them at load; only the load callback fills it, so it stays the
     * baseline for every later diff.
     */
    val savedLimitItems = mutableListOf<ItemLimit>()
    val savedSelloutItems = mutableListOf<ItemSellout>()
    val limitItemsLiveData by lazy { MutableLiveData<List<ItemLimit>>() }
    val limitCount = ObservableField<Int>(0)

    /**
     * Flat list of class header beans, each followed by that class's item beans; the limit and
     * sellout methods change these beans in place and repost the same list.
     */
    val selloutBeans = ArrayList<SelloutLimitBean>()

    val limitResultLiveData = MutableLiveData<Boolean>()
    val selloutResultLiveData = MutableLiveData<Boolean>()

    /**
     * Loading starts as soon as the view model is created, so observers may receive data before
     * the screen triggers anything.
     */
    init {
        loadLimitItems()
    }

    private fun loadLimitItems() {
        apiService.queryItemLimits(toRequestParam { })
                .flatMap(DataExtractor<ItemLimitResponse>())
                .subscribeOn(schedulerProvider.background())
                .subscribe(object :
                        Observer<ItemLimitResponse> {
                    override fun onComplete() {
                        showLoading.postValue(false)
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                        showLoading.postValue(true)
                    }

                    override fun onNext(t: ItemLimitResponse) {
                        // The working list is the response list itself after the cast, while the
                        // saved list gets its own copy of the elements, so later edits to
                        // limitItems leave savedLimitItems unchanged.
                        limitItems = t.itemLimits as MutableList<ItemLimit>
                        savedLimitItems.addAll(t.itemLimits)
                        limitItemsLiveData.postValue(limitItems)
                        // With sellouts on, rebuildBeans is deferred until the sellout response
                        // arrives, so beans are built once both lists are known.
                        if (ConfigStore.instance.isSelloutEnabled) loadSelloutItems() else rebuildBeans()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        showLoading.postValue(false)
                        messageLiveData.postValue(e.message)
                    }
                })
    }

    private fun loadSelloutItems() {
        apiService.queryItemSellouts(toRequestParam { })
                .flatMap(DataExtractor<ItemSelloutResponse>())
                .subscribeOn(schedulerProvider.background())
                .subscribe(object : Observer<ItemSelloutResponse> {
                    override fun onComplete() {
                        showLoading.postValue(false)

                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                        showLoading.postValue(true)
                    }

                    override fun onNext(t: ItemSelloutResponse) {
                        // selloutItems is replaced here, but savedSelloutItems is appended to, so
                        // a second load would add duplicates to the baseline.
                        selloutItems = t.itemSellouts as MutableList<ItemSellout>
                        savedSelloutItems.addAll(t.itemSellouts)
                        // keep only the limits that have no matching sellout entry
                        val limitItemsToRemove = ArrayList<ItemLimit>()
                        // Example: limits for sizes 1 and 2 of item 7 and a sellout for size 2 of
                        // item 7 leave only the size 1 limit, since only exact item-and-size pairs
                        // match.
                        for (limitItem in limitItems) {
                            val resultItems = ArrayList<ItemSellout>()
                            selloutItems.forEach {
                                if (limitItem.itemSizeId == it.itemSizeId && limitItem.itemId == it.itemId) resultItems.add(it)
                            }
                            if (resultItems.size == 0)
                                limitItemsToRemove.add(limitItem)
                        }
                        limitItems.clear()
                        limitItems.addAll(limitItemsToRemove)
                        limitItemsLiveData.postValue(limitItems)
                        rebuildBeans()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        showLoading.postValue(false)
                        messageLiveData.postValue(e.message)
                    }

                })
    }

    /**
     * Uses custom classes when at least one exists and standard classes otherwise; a class with no
     * items is left out of both the class list and the bean list, so header positions match
     * clazzItemsLiveData.
     */
    private fun rebuildBeans() {
        val selection = AppPrefs.getChoseShowItems()
        val clazzList = ArrayList<OrderOption>()

        val customClazzItems = fetchCustomClazzItems(selection)
        if (customClazzItems.size != 0) {
            for (clazz in customClazzItems) {
                val queryItemsForClazz = queryCustomItemsForClazz(selection, clazz)
                if (queryItemsForClazz.isNotEmpty()) {
                    clazzList.add(clazz)
                    // Header bean for the class; indexOfClazz finds these by itemType 1 and the
                    // class id.
                    val selloutLimitBean = SelloutLimitBean(clazz.id, clazz.code, 1)
                    selloutLimitBean.spanSize = 3
                    selloutBeans.add(selloutLimitBean)
                    selloutBeans.addAll(queryItemsForClazz)
                }
            }
        } else {
            for (clazz in fetchClazzItems(selection)) {
                val queryItemsForClazz = queryItemsForClazz(selection, clazz)
                if (queryItemsForClazz.isNotEmpty()) {
                    clazzList.add(clazz)
                    val selloutLimitBean = SelloutLimitBean(clazz.id, clazz.code, 1)
                    selloutLimitBean.spanSize = 3
                    selloutBeans.add(selloutLimitBean)
                    selloutBeans.addAll(queryItemsForClazz)
                }
            }
        }
        clazzItemsLiveData.postValue(clazzList)

        // The limit data is applied first and the sellout data after it, so an item that is both
        // limited and sold out ends with restQuantity 0. The !! on ids throws if the server sends
        // a limit or sellout without an item or size id.
        for(item in selloutBeans.iterator()) {
            for(limitItem in limitItems.iterator()) {
                if(item.id == limitItem.itemId!!.toLong() && item.sizeId == limitItem.itemSizeId!!.toLong()){
                    item.limitQuantity = limitItem.limitQuantity
                    item.restQuantity = limitItem.restQuantity
                    item.type = limitItem.type
                    item.isAutoRestore = limitItem.isAutoRestore
                    item.salesQuantity = limitItem.salesQuantity
                    item.isLimit = true
                    item.isLimitTime = limitItem.isLimitTime
                    item.limitTimeString=limitItem.limitTimeString
                }
            }
            if(ConfigStore.instance.isSelloutEnabled) {
                for(selloutItem in selloutItems.iterator()) {
                    if(item.id == selloutItem.itemId!!.toLong() && item.sizeId == selloutItem.itemSizeId!!.toLong()){
                        item.selloutFlg = 1
                        item.isSellout = true
                        item.restQuantity = 0.0
                    }
                }
            }
        }
        selloutItemsLiveData.postValue(selloutBeans)
        limitCount.set(limitItems.size)
    }

    /**
     * The saved selection only narrows the classes when the show-chosen and choose-by-class
     * preferences are both on and the selection is not empty; otherwise every class is returned.
     */
    private fun fetchCustomClazzItems(selection: List<Long>): List<OrderOption> {
        if (AppPrefs.isShowChoseItem() && AppPrefs.isChoseItemByClass() && selection.isNotEmpty()) {
            return getmDatabase().customItemClazzDao().getclazzItems(selection)
        } else {
            return getmDatabase().customItemClazzDao().getclazzItems()
        }
    }

    private fun fetchClazzItems(selection: List<Long>): List<OrderOption> {
        if (AppPrefs.isShowChoseItem() && AppPrefs.isChoseItemByClass() && selection.isNotEmpty()) {
            return getmDatabase().itemClazzDao().getClazzItems(selection)
        } else {
            return getmDatabase().itemClazzDao().getClazzItems()
        }
    }

    private fun queryItemsForClazz(
            selection: List<Long>,
            clazz: OrderOption
    ) = getmDatabase().itemDao().getItemswithMulti(clazz.id, AppPrefs.getItemSortType())

    private fun queryCustomItemsForClazz(
            selection: List<Long>,
            clazz: OrderOption
    ) = getmDatabase().itemDao().getCustomItemswithMulti(clazz.id)

    /**
     * Returns the position in the bean list of the header for the given class, -1 if no header
     * matches, and 0 while the list has not been posted yet.
     */
    fun indexOfClazz(data: OrderOption): Int {
        selloutItemsLiveData.value?.let {
            var index = 0
            for (bean in it) {
                if(bean.itemType == 1 && bean.id==data.id) return index
                index++
            }
            return -1
        }
        return 0
    }

    /**
     * Same lookup over the class list: -1 when the id is absent, 0 before any list is posted.
     */
    fun indexOfClazzId(clazzId: Long?): Int {
        clazzItemsLiveData.value?.let {
            var index = 0
            for (clazz in it) {
                if(clazz.id == clazzId) return index
                index++
            }
            return -1
        }
        return 0
    }

    /**
     * Marks the matching beans as limited and not sold out, then appends the limit. It drops the
     * first sellout for the same item and size, so if that sellout came from the server it lands
     * in the delete list of the next sellout submit.
     */
    fun addLimit(itemLimit: ItemLimit) {
        for(it in selloutBeans.iterator()) {
            if(it.id == itemLimit.itemId!!.toLong() && it.sizeId == itemLimit.itemSizeId!!.toLong()){
                it.limitQuantity = itemLimit.limitQuantity
                it.restQuantity = itemLimit.restQuantity
                it.type = itemLimit.type
                it.isAutoRestore = itemLimit.isAutoRestore
                it.isLimitTime = itemLimit.isLimitTime
                it.limitTimeString = itemLimit.limitTimeString
                it.isSellout=false
                it.isLimit=true
            }
        }
        selloutItemsLiveData.postValue(selloutBeans)
        limitItems.add(itemLimit)
        limitCount.set(limitItems.size)
        limitItemsLiveData.postValue(limitItems)
        if(selloutItems.size>0) {
            val filter = selloutItems.filter { it -> itemLimit.itemId == it.itemId && itemLimit.itemSizeId==it.itemSizeId }
            if(filter.isNotEmpty()) selloutItems.remove(filter[0])
        }
    }

    /**
     * Replaces any existing limit for the item and size with the given one. Only beans whose
     * sizeId equals the limit's size id are updated, so a size id of -1 updates only beans that
     * also carry -1.
     */
    fun updateLimit(limit: ItemLimit) {
        for(it in selloutBeans.iterator()) {
            if(it.id == limit.itemId!!.toLong() && it.sizeId == limit.itemSizeId!!.toLong()){
                it.limitQuantity = limit.limitQuantity
                it.restQuantity = limit.restQuantity
                it.type = limit.type
                it.isAutoRestore = limit.isAutoRestore
                it.isLimit=true
                it.isLimitTime = limit.isLimitTime
                it.limitTimeString = limit.limitTimeString
                it.isSellout=false
                it.isLimit=true
            }
        }
        selloutItemsLiveData.postValue(selloutBeans)
        val itemSizeId = limit.itemSizeId!!.toLong()
        // a size id of -1 matches every entry of the item regardless of size
        if (itemSizeId == -1L) {
            if (limitItems.size > 0) {
                val filter = limitItems.filter { it -> limit.itemId!!.toLong() == it.itemId!!.toLong()}
                // Only the first match is removed; any other limits for the same item stay in the
                // list next to the new one.
                if (filter.isNotEmpty()) limitItems.remove(filter[0])
            }
            if (selloutItems.size > 0) {
                val filter = selloutItems.filter { it -> limit.itemId!!.toLong() == it.itemId!!.toLong() }
                if (filter.isNotEmpty()) selloutItems.remove(filter[0])
            }
        } else {
            if (limitItems.size > 0) {
                val filter = limitItems.filter { it -> limit.itemId!!.toLong() == it.itemId!!.toLong() && limit.itemSizeId!!.toLong() == it.itemSizeId!!.toLong()}
                if (filter.isNotEmpty()) limitItems.remove(filter[0])
            }
            if (selloutItems.size > 0) {
                val filter = selloutItems.filter { it -> limit.itemId!!.toLong() == it.itemId!!.toLong() && limit.itemSizeId!!.toLong() == it.itemSizeId!!.toLong() }
                if (filter.isNotEmpty()) selloutItems.remove(filter[0])
            }
        }
        // The new limit is appended after the old one is removed. If the edited limit does not
        // equal the saved one, the next submit sends it as new and the old one as deleted.
        limitItems.add(limit)
        limitCount.set(limitItems.size)
        limitItemsLiveData.postValue(limitItems)
    }

    /**
     * Clears the limit fields on the matching beans and removes the first matching limit. A sizeId
     * of -1 matches any size in the list but still only beans with sizeId -1.
     */
    fun removeLimit(itemId: Long?, sizeId: Long) {
        for(it in selloutBeans.iterator()) {
            if(it.id == itemId){
                if(it.sizeId == sizeId){
                    it.isLimit=false
                    it.restQuantity = 0.0
                    it.type = "0"
                    it.isLimitTime = false
                    it.limitTimeString=""
                }
            }
        }
        selloutItemsLiveData.postValue(selloutBeans)
        if (sizeId == -1L) {
            val filter = limitItems.filter { it -> itemId==it.itemId!!.toLong()}
            if (filter.isNotEmpty()) limitItems.remove(filter[0])
        } else {
            val filter = limitItems.filter { it -> itemId==it.itemId!!.toLong() && sizeId==it.itemSizeId!!.toLong()}
            if (filter.isNotEmpty()) limitItems.remove(filter[0])
        }
        limitCount.set(limitItems.size)
        limitItemsLiveData.postValue(limitItems)
    }

    /**
     * Resets every bean, limited or not, and empties limitItems, so the next submit marks every
     * saved limit for deletion.
     */
    fun resetAllLimits() {
        for (bean in selloutBeans) {
            bean.isLimit = false
            bean.restQuantity = 0.0
        }
        selloutItemsLiveData.postValue(selloutBeans)
        limitItems.clear()
        limitCount.set(limitItems.size)
        limitItemsLiveData.postValue(limitItems)
    }

    /**
     * Same result as resetAllLimits for the lists, but only beans that currently have a limit are
     * changed.
     */
    fun clearLimits() {
        for (bean in selloutBeans) {
            if (bean.isLimit) {
                bean.isLimit = false
                bean.restQuantity = 0.0
            }
        }
        selloutItemsLiveData.postValue(selloutBeans)
        limitItems.clear()
        limitCount.set(limitItems.size)
        limitItemsLiveData.postValue(limitItems)
    }

    /**
     * Emptying selloutItems makes the next sellout submit list every saved sellout for deletion;
     * the limit count and list are reposted unchanged so observers refresh.
     */
    fun clearSellouts() {
        for (bean in selloutBeans) {
            if (bean.isSellout) {
                bean.isSellout = false
            }
        }
        selloutItemsLiveData.postValue(selloutBeans)
        selloutItems.clear()
        limitCount.set(limitItems.size)
        limitItemsLiveData.postValue(limitItems)
    }

    /**
     * Sends the limit diff. On success, with sellouts on it goes straight on to the sellout submit
     * with an empty author number and shows that call's message; otherwise it shows the server's
     * reply. Both paths post the refresh event on the bus channel.
     */
    fun submitLimits(authorNum:String) {
        ApiClient.getInstance().posApi.submitItemLimits(buildLimitRequest(authorNum))
                .compose(RxTransformers().stringTransformer)
                .subscribe(object : ToastLoadingObserver<String>(compositeDisposable, showLoading) {
                    override fun onNext(t: String) {
                        showLoading.value = false
                        if(ConfigStore.instance.isSelloutEnabled) {
                            submitSellouts("")
                        } else {
                            tipLiveData.postValue(t)
                        }
                        LiveDataBus.getInstance().getChannel("refreshLimit", String::class.java)!!.postValue("刷新快餐界面限量沽清信息")
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        e.printStackTrace()
                        // Only API errors post false to limitResultLiveData; both kinds of error
                        // put their message into messageLiveData.
                        if(e is ApiException) {
                            limitResultLiveData.postValue(false)
                            messageLiveData.value = e.message
                        } else {
                            messageLiveData.value = e.message
                        }
                    }
                })
    }

    /**
     * Diffs the working list against the saved baseline using equals. Example: saved {A, B} and
     * current {B, C} give inserts [C] and deletes [A]; B is not sent. A type string that is not a
     * number makes toInt throw here.
     */
    private fun buildLimitRequest(authorNum: String): BaseRequestParam<ItemLimitSubmitRequest> {
        val itemLimitSubmitRequest = ItemLimitSubmitRequest(null, authorNum)
        val insertItemLimits= ArrayList<NewItemLimit>()
        val deleteItemLimits= ArrayList<NewItemLimit>()
        for (itemLimit in limitItems.iterator()) { // 判断新增列表
            if(!savedLimitItems.contains(itemLimit)) insertItemLimits.add(NewItemLimit(
                    itemLimit.itemId,
                    itemLimit.itemSizeId,
                    itemLimit.type.toInt(),
                    itemLimit.isAutoRestore,
                    itemLimit.salesQuantity,
                    itemLimit.restQuantity,
                    itemLimit.limitQuantity,
                    itemLimit.isPackage,
                    itemLimit.isLimitTime,
                    itemLimit.limitTimeString))
        }
        for (itemLimit in savedLimitItems.iterator()) { // 判断删除列表
            // Deletions carry no type or auto-restore value; only ids and quantities are sent.
            if(!limitItems.contains(itemLimit)) deleteItemLimits.add(NewItemLimit(
                    itemLimit.itemId,
                    itemLimit.itemSizeId,
                    null,
                    null,
                    itemLimit.salesQuantity,
                    itemLimit.restQuantity,
                    itemLimit.limitQuantity))
        }
        itemLimitSubmitRequest.newItemLimits = insertItemLimits
        itemLimitSubmitRequest.ids = deleteItemLimits
        val request = BaseRequestParam<ItemLimitSubmitRequest>()
        request.params = itemLimitSubmitRequest
        return request
    }

    fun isSelloutEnabled(): Boolean {
        return ConfigStore.instance.isSelloutEnabled

    }

    /**
     * Sends the sellout diff; on success it shows a fixed message and posts the same refresh event
     * as submitLimits.
     */
    fun submitSellouts(authorNum:String) {
        ApiClient.getInstance().posApi.submitItemSellouts(buildSelloutRequest(authorNum))
                .compose(RxTransformers().stringTransformer)
                .subscribe(object : ToastLoadingObserver<String>(compositeDisposable, showLoading) {
                    override fun onNext(t: String) {
                        showLoading.value = false
                        tipLiveData.postValue("限量成功")
                        LiveDataBus.getInstance().getChannel("refreshLimit", String::class.java)!!.postValue("刷新快餐界面限量沽清信息")
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        e.printStackTrace()
                        // As in submitLimits, only API errors post false to selloutResultLiveData.
                        if(e is ApiException) {
                            selloutResultLiveData.postValue(false)
                            messageLiveData.value = e.message
                        } else {
                            messageLiveData.value = e.message
                        }
                    }
                })
    }

    /**
     * Same diff as for limits: sellouts in selloutItems but not in the baseline are inserted with
     * their reason fields, and baseline sellouts no longer present are sent for deletion with no
     * type.
     */
    private fun buildSelloutRequest(authorNum: String): BaseRequestParam<ItemSelloutSubmitRequest> {
        val itemSelloutSubmitRequest = ItemSelloutSubmitRequest(null, authorNum)
        val insertItems= ArrayList<NewItem>()
        val deleteItems= ArrayList<NewItem>()
        for (sellout in selloutItems.iterator()) { // 判断新增列表
            if(!savedSelloutItems.contains(sellout)) {
                val newItem = NewItem(
                        sellout.itemId,
                        sellout.itemSizeId,
                        sellout.type.toInt())
                newItem.selloutReasonId = sellout.selloutReasonId
                newItem.selloutReason = sellout.selloutReason
                insertItems.add(newItem)
            }
        }
        for (sellout in savedSelloutItems.iterator()) { // 判断删除列表
            if(!selloutItems.contains(sellout)) deleteItems.add(NewItem(sellout.itemId, sellout.itemSizeId, null))
        }
        itemSelloutSubmitRequest.newItemSellouts = insertItems
        itemSelloutSubmitRequest.ids = deleteItems
        val request = BaseRequestParam<ItemSelloutSubmitRequest>()
        request.params = itemSelloutSubmitRequest
        return request
    }
}
