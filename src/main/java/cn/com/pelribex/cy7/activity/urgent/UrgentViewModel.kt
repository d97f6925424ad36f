/*
 * Loads the server's current urgent items and the stored categories and items, merges them into
 * one flat list of title rows and item rows with urgent flags, and lets the screen mark, replace,
 * clear and submit urgent items. Loading starts in init: the request runs on a fixed-thread
 * scheduler, and on success or failure buildSelloutList reads the database on that thread and
 * posts the category list and the row list. urgentItems is the working set edited by the add,
 * replace and clear methods, each of which also updates urgentCount and reposts the lists.
 * initialUrgentItems keeps the loaded set so submitUrgentItems sends only the differences.
 */
package cn.com.pelribex.cy7.activity.urgent

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.ItemUrgent
import cn.com.pelribex.cy7.http.bean.ItemUrgentResponse
import cn.com.pelribex.cy7.http.bean.ItemUrgentSubmitRequest
import cn.com.pelribex.cy7.http.bean.UrgentItem
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.toRequestParam
import com.garlemex.LiveDataBus
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class UrgentViewModel(application: Application) : BaseViewModelKt(application) {

    /**
     * Only categories that have at least one item are posted here, in the same order as the title
     * rows in selloutLiveData.
     */
    val clazzLiveData = MutableLiveData<List<OrderOption>>()
    val selloutLiveData = MutableLiveData<List<SelloutLimitBean>>()
    /**
     * Replaced by the server's list on load, then edited in place by the add, replace and clear
     * methods.
     */
    var urgentItems = mutableListOf<ItemUrgent>()
    /**
     * Filled once on load and never edited, so it stays the baseline for the submit diff.
     */
    val initialUrgentItems = mutableListOf<ItemUrgent>()
    val urgentItemsLiveData by lazy { MutableLiveData<List<ItemUrgent>>() }

    val urgentCount = ObservableField<Int>(0)

    /**
     * Flat list of title rows (type 1) each followed by its items; the same bean objects are
     * mutated and reposted.
     */
    val selloutBeans = arrayListOf<SelloutLimitBean>()

    val submitFlag = MutableLiveData<Boolean>()

    init {
        loadUrgentItems()
    }

    private fun loadUrgentItems() {
        apiService.queryItemUrgent(toRequestParam { })
                .flatMap(DataExtractor())
                .subscribeOn(schedulerProvider.fixedThreadDispatcher())
                .subscribe(object : Observer<ItemUrgentResponse> {
                    override fun onSubscribe(d: Disposable) {
                        loadingState.postValue(true)
                    }

                    override fun onNext(t: ItemUrgentResponse) {
                        // urgentItems takes the response's own list, while initialUrgentItems gets
                        // its own copy of the entries, so later edits to urgentItems leave the
                        // baseline unchanged.
                        urgentItems = t.itemUrgent as MutableList<ItemUrgent>
                        initialUrgentItems.addAll(t.itemUrgent)
                        urgentItemsLiveData.postValue(urgentItems)

                        buildSelloutList()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loadingState.postValue(false)
                        messageLiveData.postValue(e.message)
                        // The list is still built on failure, with urgentItems left empty, so
                        // every item shows as not urgent.
                        buildSelloutList()
                    }

                    override fun onComplete() {
                        loadingState.postValue(false)
                    }
                })
    }

    private fun buildSelloutList() {
        val showCustomClazzIds = AppPrefs.getChoseShowItems()

        val categoryList = arrayListOf<OrderOption>()
        val customClzList: List<OrderOption> = getCustomClazzes(showCustomClazzIds)
        // If any custom category exists, only custom categories and their items are shown, and the
        // regular categories are not read at all.
        if (customClzList.isNotEmpty()) { //有自定义分类
            customClzList.forEach { clazz ->
                val items = queryCustomItemsForClazz(showCustomClazzIds, clazz)
                // Empty categories are skipped, so the left list and the title rows stay paired
                // one to one.
                if (items.size > 0) {
                    categoryList.add(clazz)
                    val title: SelloutLimitBean = SelloutLimitBean(clazz.id, clazz.code, 1)
                    // The title row gets span size 3 while item rows keep their own.
                    title.spanSize = 3
                    // Rows are appended without clearing, so the list holds one load's rows only
                    // because this runs once per load.
                    selloutBeans.add(title)
                    selloutBeans.addAll(items)
                }
            }
        }
        else {
            val clazzList = queryClazzes(showCustomClazzIds)
            clazzList.forEach { clazz ->
                val items = queryItemsForClazz(showCustomClazzIds, clazz)
                if (items.size > 0) {
                    categoryList.add(clazz)
                    val title: SelloutLimitBean = SelloutLimitBean(clazz.id, clazz.code, 1)
                    title.spanSize = 3
                    selloutBeans.add(title)
                    selloutBeans.addAll(items)
                }
            }
        }
        clazzLiveData.postValue(categoryList)

        // Each row is checked against every urgent entry by item id and size id; a null id or
        // size_id in any entry throws here.
        selloutBeans.forEach {
            urgentItems.forEach { urgent ->
                if (it.id == urgent.id!!.toLong() &&
                        it.sizeId == urgent.size_id!!.toLong()) {
                    it.urgentFlg = 1
                    it.urgentType = urgent.urgentType
                }
            }
        }
        selloutLiveData.postValue(selloutBeans)
        urgentCount.set(urgentItems.size)
    }

    private fun getCustomClazzes(showCustomClazzIds: List<Long>): List<OrderOption> {
        // The chosen-id filter is applied only when both preferences are on and some ids are
        // chosen; otherwise every category is returned.
        return if (AppPrefs.isShowChoseItem() && AppPrefs.isChoseItemByClass() && showCustomClazzIds.isNotEmpty()) {
            database.customItemClazzDao().getclazzItems(showCustomClazzIds)
        }
        else {
            database.customItemClazzDao().getclazzItems()
        }
    }

    private fun queryClazzes(showCustomClazzIds: List<Long>): List<OrderOption> {
        return if (AppPrefs.isShowChoseItem() && AppPrefs.isChoseItemByClass() && showCustomClazzIds.isNotEmpty()) {
            database.itemClazzDao().getClazzItems(showCustomClazzIds)
        }
        else {
            database.itemClazzDao().getClazzItems()
        }
    }

    private fun queryItemsForClazz(showCustomClazzIds: List<Long>, clazz: OrderOption): List<SelloutLimitBean> {
        return database.itemDao().getItemswithMultiPkg(clazz.id, AppPrefs.getItemSortType())
    }

    private fun queryCustomItemsForClazz(showCustomClazzIds: List<Long>, clazz: OrderOption): List<SelloutLimitBean> {
        return database.itemDao().getCustomItemswithMultiPkg(clazz.id)
    }

    /**
     * Returns the index of the title row for a category, -1 if it is not in the list, or 0 before
     * any list has been posted; with rows [title 5, item, item, title 8], category 8 gives 3.
     */
    fun findSelloutPosition(data: OrderOption): Int {
        selloutLiveData.value?.let {
            it.forEachIndexed { index, selloutLimitBean ->
                if (selloutLimitBean.itemType == 1 && selloutLimitBean.id == data.id) return index
            }
            return -1
        }
        return 0
    }

    /**
     * Maps a category id back to its index in the left list, with the same -1 and 0 results as
     * findSelloutPosition.
     */
    fun findClazzPosition(id: Long?): Int {
        clazzLiveData.value?.let {
            it.forEachIndexed { index, orderOption ->
                if (id == orderOption.id) return index
            }
            return -1
        }
        return 0
    }

    /**
     * Rows match only when both the item id and size id agree. The entry is appended without
     * checking for an existing one, so the count grows by one on each call.
     */
    fun addUrgentItem(itemSellout: ItemUrgent) {
        selloutBeans.forEach {
            if (it.id == itemSellout.id!!.toLong() && it.sizeId == itemSellout.size_id!!.toLong()) {
                it.urgentFlg = 1
                it.urgentType = itemSellout.urgentType
            }
        }
        selloutLiveData.postValue(selloutBeans)
        urgentItems.add(itemSellout)
        urgentCount.set(urgentItems.size)
        urgentItemsLiveData.postValue(urgentItems)
    }

    fun replaceUrgentItem(itemUrgent: ItemUrgent) {
        // The rows are reposted unchanged; only the urgent entry is swapped.
        selloutLiveData.postValue(selloutBeans)
        // A size_id of "-1" matches entries by item id alone; otherwise both ids must match. The
        // first match is removed, and removeList[0] throws if there is none.
        if (itemUrgent.size_id == "-1") {
            val removeList = urgentItems.filter { itemUrgent.id == it.id!! }
            urgentItems.remove(removeList[0])
        }
        else {
            val removeList = urgentItems.filter { itemUrgent.id == it.id!! && itemUrgent.size_id == it.size_id!! }
            urgentItems.remove(removeList[0])
        }
        // The new entry goes to the end of the list, so its position changes.
        urgentItems.add(itemUrgent)
        urgentCount.set(urgentItems.size)
        urgentItemsLiveData.postValue(urgentItems)
    }

    /**
     * Row flags are reset only where the size id equals sizeId exactly, including -1. Removal then
     * uses item id alone when sizeId is -1, and throws if no entry matches.
     */
    fun clearUrgentItem(itemId: Long?, sizeId: Long) {
        selloutBeans.forEach {
            if (it.id == itemId && it.sizeId == sizeId) {
                it.urgentFlg = 0
                // -1 is the urgentType value for an unmarked row.
                it.urgentType = -1
            }
        }
        selloutLiveData.postValue(selloutBeans)
        if (sizeId == -1L) {
            val removeList = urgentItems.filter { itemId == it.id!!.toLong() }
            urgentItems.remove(removeList[0])
        }
        else {
            val removeList = urgentItems.filter { itemId == it.id!!.toLong() } .filter { sizeId == it.size_id!!.toLong() }
            urgentItems.remove(removeList[0])
        }
        urgentCount.set(urgentItems.size)
        urgentItemsLiveData.postValue(urgentItems)
    }

    /**
     * Resets every row and empties the working set, so a later submit cancels every entry in
     * initialUrgentItems.
     */
    fun clearAllUrgent() {
        selloutBeans.forEach {
            it.urgentFlg = 0
            it.urgentType = -1
        }
        selloutLiveData.postValue(selloutBeans)
        urgentItems.clear()
        urgentCount.set(urgentItems.size)
        urgentItemsLiveData.postValue(urgentItems)
    }

    /**
     * Sends the diff built from the working set and baseline. On success it posts a text and a
     * message on the "refreshLimit" channel so other screens reload their limit data.
     */
    fun submitUrgentItems(auth: String) {
        with(ApiClient.getInstance()) {
            posApi
                    .itemUrgentCommit(buildSubmitParam(auth))
                    .compose(RxTransformers().getStringTransformer())
                    .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                        override fun onNext(t: String) {
                            loadingState.value = false
                            textLiveData.postValue("推荐成功")
                            LiveDataBus.getInstance().getChannel("refreshLimit", String::class.java)!!.postValue("刷新快餐界面限量沽清信息")
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            e.printStackTrace()
                            // Only ApiException failures post false to submitFlag; both paths post
                            // the error message.
                            if (e is ApiException) {
                                submitFlag.postValue(false)
                                messageLiveData.value = e.message
                            }
                            else {
                                messageLiveData.value = e.message
                            }
                        }
                    })
        }
    }

    private fun buildSubmitParam(auth: String): BaseRequestParam<ItemUrgentSubmitRequest> {
        val submitRequest = ItemUrgentSubmitRequest(auth)
        // newly marked items are submitted as urgent, unmarked initial ones as cancelled
        val addList = ArrayList<UrgentItem>()
        val cancelList = ArrayList<UrgentItem>()
        // Membership uses ItemUrgent equality: with baseline {A, B} and current {B, C}, C is added
        // and A is cancelled.
        urgentItems.forEach {
            if (!initialUrgentItems.contains(it)) {
                addList.add(UrgentItem(it.id!!.toLong(), it.size_id!!.toLong(), it.urgentType))
            }
        }
        initialUrgentItems.forEach {
            if (!urgentItems.contains(it)) {
                // Cancelled entries carry a null urgent type.
                cancelList.add(UrgentItem(it.id!!.toLong(), it.size_id!!.toLong(), null))
            }
        }
        submitRequest.urgentList = addList
        submitRequest.cancelUrgentList = cancelList
        return BaseRequestParam<ItemUrgentSubmitRequest>().also {
            it.params = submitRequest
        }
    }
}
