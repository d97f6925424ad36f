/*
 * Holds the state of a sellout screen. On creation it loads the server's current sellout records,
 * then builds a class-grouped item list from the local database and marks the items that are sold
 * out. The UI then adds, removes or clears sellouts, and the net difference is submitted.
 * selectedSellouts is the working set and originalSellouts is the loaded snapshot. addSellout,
 * removeSellout and clearSellouts keep the selloutFlg values in items in step with
 * selectedSellouts and republish limitsLiveData, selectedCount and selloutLiveData. print fetches
 * sellout data from the server and turns it into print items for printLiveData.
 */
package cn.com.pelribex.cy7.activity.sellout

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.bean.SelloutTypeBean
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.ItemSellout
import cn.com.pelribex.cy7.http.bean.ItemSelloutResponse
import cn.com.pelribex.cy7.http.bean.ItemSelloutSubmitRequest
import cn.com.pelribex.cy7.http.bean.NewItem
import cn.com.pelribex.cy7.http.bean.SelloutPrintRequest
import cn.com.pelribex.cy7.http.bean.SelloutPrintResponse
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbSelloutReason
import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.toRequestParam
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.devices.print.bean.BasePrintItem
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import com.garlemex.LiveDataBus

class SelloutViewModel(application: Application): BaseViewModelKt(application) {

    /**
     * Holds only the classes that have at least one item, in the same order as their header rows
     * in limitsLiveData.
     */
    val itemsLiveData = MutableLiveData<List<OrderOption>>()

    /**
     * Holds the flattened list: for each listed class, one header entry followed by that class's
     * items.
     */
    val limitsLiveData = MutableLiveData<List<SelloutLimitBean>>()

    /**
     * Starts as the list from the server response and is then edited by addSellout, removeSellout
     * and clearSellouts.
     */
    var selectedSellouts: MutableList<ItemSellout> = mutableListOf()
    /**
     * Holds a separate list of the loaded element references, so later edits to selectedSellouts
     * leave it unchanged for the diff in buildSubmitParam.
     */
    val originalSellouts: MutableList<ItemSellout> = mutableListOf()

    val selloutLiveData: MutableLiveData<List<ItemSellout>> by lazy { MutableLiveData<List<ItemSellout>>() }
    val printLiveData: MutableLiveData<List<BasePrintItem>> by lazy { MutableLiveData<List<BasePrintItem>>() }

    val selectedCount = ObservableField<Int>(0)

    /**
     * Is appended to by rebuildItems and is never cleared there.
     */
    val items = ArrayList<SelloutLimitBean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val hasItems = ObservableField<Boolean>()


    /**
     * Loading starts as soon as the view model is created.
     */
    init {
        loadSellouts()
    }

    /**
     * Subscribes on the IO scheduler, and its callbacks publish through postValue. The item list
     * is rebuilt on both success and error, so the screen still gets the database items when the
     * server call fails.
     */
    private fun loadSellouts() {
        apiService.getItemSellouts(toRequestParam { })
            .flatMap(DataExtractor<ItemSelloutResponse>())
            .subscribeOn(schedulerProvider.getIoScheduler())
            .subscribe(object : Observer<ItemSelloutResponse> {
                override fun onSubscribe(d: Disposable) {
                    loadingState.postValue(true)
                }

                override fun onNext(t: ItemSelloutResponse) {
                    selectedSellouts = t.itemSellouts as MutableList<ItemSellout>
                    // The snapshot is filled here and only here, so it reflects the server state
                    // at load time.
                    originalSellouts.addAll(t.itemSellouts)
                    selloutLiveData.postValue(selectedSellouts)
                    hasItems.set(t.itemSellouts.size > 0)
                    rebuildItems()
                }

                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    messageLiveData.postValue(t.message)
                    rebuildItems()
                    loadingState.postValue(false)
                }

                override fun onComplete() {
                    loadingState.postValue(false)
                }
            })
    }

    /**
     * Tries custom classes first and falls back to the standard classes when none are returned. A
     * class with no items is left out of both lists. For example, with classes A (2 items), B (0)
     * and C (1), itemsLiveData is [A, C] and the limit list is [header A, a1, a2, header C, c1].
     */
    private fun rebuildItems() {
        val dbItemList = mutableListOf<OrderOption>()
        //赋值快餐界面展示的分类
        val choseClazz = AppPrefs.getChoseShowItems()

        val data = queryCustomClazzItems(choseClazz)

        if (data == null || data.size == 0) {
            queryClazzItems(choseClazz)!!
                .forEach {
                    val queryItemsByClazz = queryItemsByClazz(choseClazz, it)
                    if (queryItemsByClazz.size > 0) {
                        dbItemList.add(it)
                        // Each header entry takes its class's id and code and has spanSize 3.
                        items.add(SelloutLimitBean(it.id, it.code, 1).apply {
                            spanSize = 3
                        })
                        items.addAll(queryItemsByClazz)
                    }
                }
        } else {
            data.forEach {
                val queryCustomItemsByClazz = queryCustomItemsByClazz(choseClazz, it)
                if (queryCustomItemsByClazz.size > 0) {
                    dbItemList.add(it)
                    items.add(SelloutLimitBean(it.id, it.code, 1).apply {
                        spanSize = 3
                    })
                    items.addAll(queryCustomItemsByClazz)
                }
            }
        }
        itemsLiveData.postValue(dbItemList)
        //标记已沽清的菜品
        for (bean in items) {
            for (sellout in selectedSellouts) {
                if (bean.id == sellout.itemId!!.toLong() && bean.sizeId == sellout.itemSizeId!!.toLong()) {
                    bean.selloutFlg = 1
                }
            }
        }
        limitsLiveData.postValue(items)
        selectedCount.set(selectedSellouts.size)
    }

    private fun queryCustomClazzItems(choseClazz: List<Long>): List<OrderOption> {
        return when {
            // Filters by the chosen classes only when showing chosen items and choosing by class
            // are both enabled and at least one class is chosen. Otherwise it returns all custom
            // classes.
            AppPrefs.isShowChoseItem() && AppPrefs.isChoseItemByClass() && choseClazz.size != 0 -> {
                getDatabase().customItemClazzDao().getclazzItems(choseClazz)
            }
            else -> getDatabase().customItemClazzDao().getclazzItems()
        }
    }

    private fun queryClazzItems(choseClazz: List<Long>): List<OrderOption>? {
        return when {
            AppPrefs.isShowChoseItem() && AppPrefs.isChoseItemByClass() && choseClazz.size != 0 -> {
                getDatabase().itemClazzDao().getClazzItems(choseClazz)
            }
            else -> getDatabase().itemClazzDao().getClazzItems()
        }
    }

    /**
     * Loads the items of class it.id in the order given by the saved item sort type.
     */
    private fun queryItemsByClazz(
        choseClazz: List<Long>,
        it: OrderOption
    ): List<SelloutLimitBean> {
        return getDatabase().itemDao().getItemswithMulti(it.id, AppPrefs.getItemSortType())
    }

    private fun queryCustomItemsByClazz(
        choseClazz: List<Long>,
        it: OrderOption
    ): List<SelloutLimitBean> {
        return when {
            else -> {
                getDatabase().itemDao().getCustomItemswithMulti(it.id)
            }
        }
    }

    /**
     * Returns the position in the flattened list of the first entry with itemType 1 whose id
     * equals the option's id. It returns 0 when the list has no value yet, and -1 when nothing
     * matches.
     */
    fun indexOfItem(data: OrderOption): Int {
        limitsLiveData.value?.forEachIndexed { index, it ->
            if (it.itemType == 1 && it.id == data.id) {
                return index
            }
        } ?: return 0
        return -1
    }

    /**
     * Returns the option's position in the class list, which matches its order among the header
     * rows. It returns 0 when no list has been posted and -1 when no id matches. In the example
     * above, C's id gives 1.
     */
    fun indexOfClazz(clazzId: Long?): Int {
        itemsLiveData.value?.forEachIndexed { index, orderOption ->
            if (orderOption.id == clazzId) {
                return index
            }
        } ?: return 0
        return -1
    }

    /**
     * Returns early with a message on devices that cannot print, so every request below is built
     * only on supported devices.
     */
    fun print() {
        if (!TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
            showMessage("设备不支持打印")
            return
        }

        val baseRequestParam = BaseRequestParam<SelloutPrintRequest>()
        baseRequestParam.params = SelloutPrintRequest(TcslPrinter.isSupportPrint(AppPrefs.getDeviceType()))

        ApiClient.getInstance().posApi.getSelloutPrint(baseRequestParam)
            .flatMap(DataExtractor<SelloutPrintResponse>())
            .flatMap { selloutPrintResponse: SelloutPrintResponse ->
                val useAlt = selloutPrintResponse.itemSellouts?.any {
                    !it.selloutReason.isNullOrEmpty()
                }

                if (useAlt == true) {
                    PrintBillBuilder.buildSelloutPrintAlt(selloutPrintResponse)
                } else {
                    PrintBillBuilder.buildSelloutPrint(selloutPrintResponse)
                }
            }
            .compose(RxTransformers().getSchedulerTransformer<List<BasePrintItem>>())
            .subscribe(object : ToastLoadingObserver<List<BasePrintItem>>(disposables, loadingState) {
                override fun onNext(basePrintItems: List<BasePrintItem>) {
                    super.onNext(basePrintItems)
                    // The device check is repeated, and print items are published only when it
                    // passes.
                    if (TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                        printLiveData.postValue(basePrintItems)
                    }
                }
            })
    }

    /**
     * Flags every entry whose id and sizeId match the record, then appends the record. Adding the
     * same record twice leaves two copies in selectedSellouts.
     */
    fun addSellout(itemSellout: ItemSellout) {
        items.forEach {
            if (it.id == itemSellout.itemId!!.toLong() && it.sizeId == itemSellout.itemSizeId!!.toLong()) {
                it.selloutFlg = 1
            }
        }
        limitsLiveData.postValue(items)
        selectedSellouts.add(itemSellout)
        selectedCount.set(selectedSellouts.size)
        selloutLiveData.postValue(selectedSellouts)
    }

    /**
     * A sizeId of -1 removes the first record with the same itemId, whatever its size. Any other
     * value removes the first record matching both itemId and sizeId. In both cases only entries
     * whose id and sizeId equal the given values are unflagged.
     */
    fun removeSellout(itemId: Long?, sizeId: Long) {
        items.forEach {
            if (it.id == itemId && it.sizeId == sizeId) {
                it.selloutFlg = 0
            }
        }
        limitsLiveData.postValue(items)
        if (sizeId == -1L) {
            val toList: List<ItemSellout> = selectedSellouts.filter {
                itemId == it.itemId!!.toLong()
            }
            selectedSellouts.remove(toList[0])
        } else {
            val toList: List<ItemSellout> = selectedSellouts.filter {
                itemId == it.itemId!!.toLong() && sizeId == it.itemSizeId!!.toLong()
            }
            selectedSellouts.remove(toList[0])
        }
        selectedCount.set(selectedSellouts.size)
        selloutLiveData.postValue(selectedSellouts)
    }

    /**
     * Unflags every entry and empties the working set. Records that were loaded still remain in
     * originalSellouts, so a submit after clearing lists all of them for removal.
     */
    fun clearSellouts() {
        items.forEach {
            it.selloutFlg = 0
        }
        limitsLiveData.postValue(items)
        selectedSellouts.clear()
        selectedCount.set(selectedSellouts.size)
        selloutLiveData.postValue(selectedSellouts)
    }

    /**
     * Compares the working set with the snapshot using contains, so the result depends on how
     * ItemSellout defines equality. For example, original {A, B} and selected {B, C} give
     * newItemSellouts [C] and ids [A]. New entries carry their type and reason fields; removals
     * carry only the item and size ids.
     */
    private fun buildSubmitParam(authorCode: String): BaseRequestParam<ItemSelloutSubmitRequest> {
        val submitRequest = ItemSelloutSubmitRequest(null, authorCode)

        val newSellouts = mutableListOf<NewItem>()
        val idSellouts = mutableListOf<NewItem>()
        selectedSellouts.forEach {
            if (!originalSellouts.contains(it)) {
                val newItem = NewItem(it.itemId, it.itemSizeId, it.type)
                newItem.selloutReasonId = it.selloutReasonId
                newItem.selloutReason = it.selloutReason
                newSellouts.add(newItem)
            }
        }
        originalSellouts.forEach {
            if (!selectedSellouts.contains(it)) {
                idSellouts.add(NewItem(it.itemId, it.itemSizeId, null))
            }
        }
        submitRequest.newItemSellouts = newSellouts
        submitRequest.ids = idSellouts
        val param = BaseRequestParam<ItemSelloutSubmitRequest>()
        param.params = submitRequest
        return param
    }

    /**
     * On success the loading state is cleared, the server's text is shown, and a message is posted
     * on the bus channel named refreshLimit so that its listeners can reload. Both error branches
     * set messageLiveData; only an ApiException also posts false to loadingLiveData.
     */
    fun submitSellouts(authorNum: String) {
        ApiClient.getInstance().posApi
            .submitItemSellouts(buildSubmitParam(authorNum))
            .compose(RxTransformers().stringTransformer)
            .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(t: String) {
                    loadingState.value = false
                    tipLiveData.postValue(t)
                    val channel = LiveDataBus.getInstance().getChannel("refreshLimit", String::class.java)
                    channel!!.postValue("刷新快餐界面限量沽清信息")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    e.printStackTrace()
                    if (e is ApiException) {
                        loadingLiveData.postValue(false)
                        messageLiveData.value = e.message
                    } else {
                        messageLiveData.value = e.message
                    }
                }
            })
    }

    /**
     * Each read queries the database again.
     */
    val selloutReasons: List<DbSelloutReason>
        get() = getDatabase().selloutReasonDao().queryAll()

    /**
     * Each read builds a new list of three fixed options, with codes 2, 1 and 0.
     */
    val selloutTypes: List<SelloutTypeBean>
        get() {
        return mutableListOf(
            SelloutTypeBean(2, "当天"),
            SelloutTypeBean(1, "当前市别"),
            SelloutTypeBean(0, "不指定")
        )
    }
}
