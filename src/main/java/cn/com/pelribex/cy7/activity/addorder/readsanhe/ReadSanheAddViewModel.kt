/*
 * Backs an add-dishes screen that reads RFID chips on dish plates and sends the matching dishes to
 * the server as an order addition. startInventory polls the reader in a tight loop and posts each
 * round's EPC strings, and the screen feeds chip codes back through addPendingRfid. Those codes
 * are queried in batches every 1.5 s until the server returns an item for them. Returned items
 * collect in rfidItems, which is the shared state that regrouping, item counting, deletion and
 * order building all read. regroupRfidItems matches items against the rules loaded by
 * fetchPlateBindItems, so those rules must be loaded for chips to get dish names. submitOrder
 * first fetches a token and then submits one order line per chip.
 */
package cn.com.pelribex.cy7.activity.addorder.readsanhe

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.PlateBindItem
import cn.com.pelribex.cy7.http.bean.QueryItemsByRfidsRequest
import cn.com.pelribex.cy7.http.bean.QueryItemsByRfidsResponse
import cn.com.pelribex.cy7.http.bean.QueryPlateBindItemResponse
import cn.com.pelribex.cy7.http.bean.RfidBean
import cn.com.pelribex.cy7.http.bean.RfidBeanRequest
import cn.com.pelribex.cy7.http.bean.RfidGroup
import cn.com.pelribex.cy7.http.bean.request.AddOrderItem
import cn.com.pelribex.cy7.http.bean.request.AddOrderRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.toRequestParam
import com.daltavel.api.cls.Reader
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField

/**
 * 扫描加菜
 */
class ReadSanheAddViewModel(application: Application) : BaseViewModel(application) {

    /**
     * pointId and chainId go into every chip query; pointId also goes into the order request.
     */
    var pointId: Long = 0L
    var chainId: Long = 0L
    /**
     * Set in onSubscribe, so the next startInventory call can dispose the previous reading loop.
     */
    private var readSubscription: Disposable? = null
    private var pollSubscription: Disposable? = null


    /**
     * Receives one list per successful read round, holding the EPCs read in that round.
     */
    @JvmField
    val tagEpcLiveData: MutableLiveData<List<String>> = MutableLiveData()

    val addOrderResult: MutableLiveData<AddOrderResponse> =
        MutableLiveData()

    /**
     * Set to 1 when submitting fails with an ApiException.
     */
    val errorType: MutableLiveData<Int> = MutableLiveData()

    // 列表中是否没有 dataType 不为 0 的芯片
    val noItemsState: MutableLiveData<Boolean> = MutableLiveData()

    // 被删除的 rfid
    val removedRfid: MutableLiveData<String> = MutableLiveData()

    val errorMessage: MutableLiveData<String> = MutableLiveData()


    // Added to on the main thread while the polling thread reads it: each read sees a snapshot.
    val pendingRfids: MutableList<String> = CopyOnWriteArrayList()

    /**
     * Items the server has resolved, kept sorted by dataType descending; positions passed to
     * removeRfidAt index into this list.
     */
    val rfidItems: MutableList<RfidBean> = arrayListOf()
    val rfidItemsLiveData: MutableLiveData<MutableList<RfidBean>> = MutableLiveData()
    private val rfidGroups: MutableList<RfidGroup> = arrayListOf()
    private val ungroupedItems: MutableList<RfidBean> = arrayListOf()
    val rfidGroupsLiveData: MutableLiveData<MutableList<RfidGroup>> = MutableLiveData()
    /**
     * Matching rules used by regroupRfidItems; fetchPlateBindItems appends to it and never clears
     * it.
     */
    val plateBindItems: MutableList<PlateBindItem> = arrayListOf()
    /**
     * Last polling error message shown, so a repeated identical error is not posted again.
     */
    var lastError = ""
    private var cachedToken: String? = null // 缓存 Token


    /**
     * While true, read rounds are not published.
     */
    var submitting: Boolean = false


    fun startInventory(reader: Reader) {
        if (null != readSubscription) {
            readSubscription?.dispose()
        }
        // Starts at once and ticks with a one-microsecond period, so rounds run back to back; the
        // observer is tied to the shared disposables.
        Observable.interval(0, 1, TimeUnit.MICROSECONDS).subscribe(object : LogLoadingObserver<Long>(disposables, null) {
            override fun onNext(value: Long) {
                super.onNext(value)
                val tagCount = intArrayOf(0)
                // Locks on the observer object itself, so a round's inventory and GetNextTag calls
                // do not interleave.
                synchronized(this) {
                    val arrPower = intArrayOf(1)
                    // Runs one raw inventory on the single antenna listed in arrPower with a
                    // timeout argument of 50; tagCount[0] receives the number of tags found.
                    val ret = reader.TagInventory_Raw(
                        arrPower,
                        arrPower.size,
                        50.toShort(),
                        tagCount
                    )

                    if (ret == Reader.READER_ERR.MT_OK_ERR) {
                        if (tagCount[0] > 0) {

                            val count = tagCount[0]
                            // Slots left null when GetNextTag fails part way are dropped by
                            // filterNotNull, so a round of 5 that fails at the fourth tag posts 3
                            // EPCs.
                            val ss = arrayOfNulls<String>(count)

                            for (j in 0 until count) {
                                val taginfo = reader.TAGINFO()
                                val nextTagRet = reader.GetNextTag(taginfo)
                                if (nextTagRet == Reader.READER_ERR.MT_OK_ERR) {
                                    ss[j] = Reader.bytes_Hexstr(taginfo.EpcId)
                                } else {
                                    break
                                }
                            }
                            // The round's tags are posted together, so each reaches the screen. While
                            // an order is being submitted, tags are still read from the reader but not
                            // published, so no new chips join the list mid-submit.
                            if (!submitting) {
                                // 如果没有提交，post 数据
                                tagEpcLiveData.postValue(ss.filterNotNull())
                            }
                        }
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                readSubscription = d
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    /**
     * Each tick sends every pending chip code to the server; codes that come back with an item
     * leave the pending list and join rfidItems, while unknown codes stay pending and are
     * re-queried on later ticks.
     */
    fun startTagQueryPolling() {
        // Disposes any live loop first, so repeated calls never leave two polls running.
        if (null != pollSubscription && !pollSubscription!!.isDisposed) {
            pollSubscription!!.dispose()
        }
        LoggerUtils.logAndReport("启动轮训")
        Observable.interval(0, 1500, TimeUnit.MILLISECONDS).subscribe(object : LogLoadingObserver<Long>(disposables, null) {
            override fun onNext(value: Long) {
                super.onNext(value)
                // An empty pending list skips the tick and sends no request, but the loop keeps
                // running.
                if (pendingRfids.isEmpty() && pendingRfids.size == 0) {
                    return
                }
                // The snapshot is taken from the copy-on-write list, so codes added on the main
                // thread during this map join the next tick.
                val rfidList = pendingRfids.map { rfid ->
                    RfidBeanRequest(rfid = rfid)
                }
                apiService.queryItemsByRfids(toRequestParam {
                    QueryItemsByRfidsRequest(pointId, chainId, rfidList)
                }).compose(RxTransformers().getDataTransformer())
                    .subscribe(object : ToastLoadingObserver<QueryItemsByRfidsResponse>(disposables, null) {
                        // Replies with no items change nothing, so their codes stay pending.
                        override fun onNext(t: QueryItemsByRfidsResponse) {
                            super.onNext(t)
                            val newItems = t.items
                            if (newItems != null && newItems.isNotEmpty()) {
                                for (rfidBean in newItems) {
                                    if (pendingRfids.contains(rfidBean.rfid)) {
                                        pendingRfids.remove(rfidBean.rfid)
                                    }
                                }
                                synchronized(rfidItems) {
                                    // 避免重复添加
                                    for (rfidBean in newItems) {
                                        // Duplicate detection depends on RfidBean equality, so an
                                        // item already listed is not added twice.
                                        if (!rfidItems.contains(rfidBean)) {
                                            rfidItems.add(rfidBean)
                                        }
                                    }
                                    // 按 dataType 倒序排列
                                    rfidItems.sortByDescending { it.dataType }
                                }
                                // 更新 LiveData
                                rfidItemsLiveData.value = rfidItems
                                // Runs after rfidItems is updated so the empty-state flag and the
                                // groups reflect the new items.
                                updateNoItemsState()
                                regroupRfidItems()
                            }
                        }
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // Only a message that differs from the last one is posted; because
                            // lastError is never reset, an error repeated after a success stays
                            // silent.
                            if (lastError != e.message.toString()) {
                                messageLiveData.postValue(e.message.toString())
                                lastError = e.message.toString()
                            }
                        }
                    })
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                LoggerUtils.logAndReport("轮询芯片菜品信息中断${e.message}")
                // Resubscribes through the same method, which disposes the failed subscription
                // first.
                startTagQueryPolling()
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                pollSubscription = d
            }
        })

    }

    /**
     *  根据芯片信息，整理匹配对应的菜品信息
     */
    private fun regroupRfidItems() {
        // Both lists are rebuilt from rfidItems on every call, so groups always match the current
        // items.
        rfidGroups.clear()
        ungroupedItems.clear()
        // 1. 按照 rfid 第 3、4 位字符进行分组
        val groupedMap = linkedMapOf<String, MutableList<RfidBean>>()
        for (item in rfidItems) {
            // Takes the characters at indexes 2 and 3, so an rfid of "AB12CD" gives the key "12";
            // a null rfid or one shorter than 4 characters throws.
            val prefix = item.rfid!!.substring(2, 4)
            groupedMap.getOrPut(prefix) { mutableListOf() }.add(item)
        }
        // 2. 匹配分组对应的PlateBindItem
        for ((codeRule, items) in groupedMap) {
            var matchedPlateItem = false
            // The loop does not stop at the first match, so two rules with the same codeRule
            // produce two groups that each count all items under that key.
            for (plateItem in plateBindItems) {
                if (plateItem.codeRule == codeRule) {
                    val group = RfidGroup(codeRule, items.size)
                    group.itemName = plateItem.itemName
                    group.salePrice = plateItem.salePrice
                    group.isHaveGroup = true
                    group.sortGroupId = plateItem.id
                    rfidGroups.add(group)
                    matchedPlateItem = true
                }
            }

            if (!matchedPlateItem) {
                // 无匹配的PlateBindItem
                ungroupedItems.addAll(items)
            }
        }
        // Sorted before the "其他" group is appended, so that group always stays last.
        if (rfidGroups.size > 1){
            rfidGroups.sortWith(compareBy {
                it.sortGroupId // 按 sortGroupId 升序排序
            })
        }
        // 3. 合并未分组的芯片到"其他"
        if (ungroupedItems.size > 0){
            // Collects every chip whose key matched no rule, e.g. 2 chips keyed "12" and 1 keyed
            // "34" with no rules give one group counting 3.
            val othersGroup = RfidGroup("", ungroupedItems.size) // 因为没有具体的 ruleId，使用空字符串
            othersGroup.itemName = "其他" // 设置默认名称
            othersGroup.isHaveGroup = false
            rfidGroups.add(othersGroup)
        }
        // Posts the same list instance that the next call clears and refills.
        rfidGroupsLiveData.postValue(rfidGroups)
    }


    /**
     *  获取授权码
     */
    fun fetchAuthCode(){
        // Posts the server's reply string as a message.
        apiService.queryRfidAndItemAll(toRequestParam {  }).compose(RxTransformers().stringTransformer).subscribe(object :
            ToastLoadingObserver<String>(disposables,loadingState){
            override fun onNext(t: String) {
                super.onNext(t)
                messageLiveData.postValue(t)
            }

        })
    }

    /**
     *  获取匹配规则
     */
    fun fetchPlateBindItems(){
        apiService.queryPlateBindItem(toRequestParam {  }).compose(RxTransformers().getDataTransformer())
            .subscribe(object : ToastLoadingObserver<QueryPlateBindItemResponse>(disposables,loadingState){
                override fun onNext(t: QueryPlateBindItemResponse) {
                    super.onNext(t)
                    val newItems = t.plateBindItemList
                    if (newItems !=null && newItems.isNotEmpty()) {
                        // Rules are appended, so calling this twice duplicates them; groups are
                        // only rebuilt on the next poll result or removal.
                        plateBindItems.addAll(newItems)
                    }
                }

            })
    }

    /**
     * 提交订单
     * @param authCode 授权码
     */
    fun submitOrder(authCode: String?, remarks: String?, isCancel: Boolean,cashierId: Long?) {
        // An empty list shows a message and sends nothing, and submitting stays false.
        if (rfidItems.isEmpty()) {
            showMessage("无菜品信息")
            return
        }
        // 设置提交状态
        submitting = true
        // 构建请求
        val authRequest = BaseRequest()
        // Gets a token first and passes the extracted value into the addOrder call, so the token
        // arrives before the order is built.
        apiService.getToken(authRequest)
            .flatMap(DataExtractor())
            .flatMap {
                // 只在缓存为空时缓存 Token
                val tokenId = it as String
                // A token cached from an earlier failed submit is reused instead of the fresh one,
                // because only success clears cachedToken.
                if (TextUtils.isEmpty(cachedToken)) {
                    cachedToken = tokenId
                }
                // 使用缓存的 Token 进行加菜请求
                apiService.addOrder(buildAddOrderParam(cachedToken!!, authCode, remarks, isCancel,cashierId))
            }
            .flatMap(DataExtractor())
            .compose(RxTransformers().getSchedulerTransformer())
            .subscribe(object : ToastLoadingObserver<AddOrderResponse>(disposables, loadingState) {

                // Does not call super.onNext, so the base observer's own onNext handling is not
                // run here.
                override fun onNext(t: AddOrderResponse) {
                    handleAddOrderResponse(t)
                }

                private fun handleAddOrderResponse(t: AddOrderResponse) {
                    // 处理请求完成后的状态
                    submitting = false
                    // 清空缓存的 Token
                    cachedToken = null
                    addOrderResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    // Clears the flag and hides loading. API errors raise both message fields and
                    // errorType 1, while other failures go to contentLiveData only.
                    submitting = false
                    loadingState.postValue(false)
                    if (e is ApiException) {
                        messageLiveData.postValue(e.message)
                        errorMessage.value = (e.message)
                        errorType.postValue(1)
                    } else {
                        contentLiveData.postValue(e.message)
                    }
                }
            })
    }

    /**
     * 构建加菜通用参数
     */
    private fun buildAddOrderParam(
        tokenId: String,
        authCode: String?,
        extra: String?,
        isCancel: Boolean,
        cashierId: Long?
    ): BaseRequestParam<AddOrderRequest> {
        val addOrderRequest = AddOrderRequest().apply {

            // The token string must parse as a Long or NumberFormatException is thrown while
            // building the request.
            this.tokenId = tokenId.toLong()
            pointId = this@ReadSanheAddViewModel.pointId
            addOrderWaiterId = AppPrefs.getUserId()
            this.authCode = authCode
            this.authId = cashierId
            // Every order built here is flagged unKitchenPrinting.
            unKitchenPrinting = true
            items = buildAddOrderItems()
        }
        return BaseRequestParam<AddOrderRequest>().apply {
            this.params = addOrderRequest
        }
    }

    /**
     * 构建加菜项
     */
    fun buildAddOrderItems(): ArrayList<AddOrderItem> {
        // Builds one line per chip with quantity 1.0, so three chips of the same dish give three
        // separate lines rather than one line of 3.
        val items = arrayListOf<AddOrderItem>()
        synchronized(rfidItems) {
            for (item in rfidItems){
                val add = AddOrderItem(item.itemId, 1.0, item.itemSizeId, 0)
                add.rfidCode = item.rfid
                add.itemCode = item.itemCode
                items.add(add)
            }
        }
        return items
    }
    /**
     * 停止轮询并重置数据
     */
    fun resetState() {
        // 停止轮询
        if (null != pollSubscription && !pollSubscription!!.isDisposed) {
            // Only polling stops; a running inventory loop keeps reading.
            pollSubscription!!.dispose()
        }
        // 清空待处理的 RFID 列表
        pendingRfids.clear()
        // 清空已缓存的 RFID 菜品数据
        rfidItems.clear()
        // 清空分组
        rfidGroups.clear()
        // 通知界面刷新
        rfidItemsLiveData.postValue(mutableListOf())
        // Fresh empty lists are posted rather than the cleared instances.
        rfidGroupsLiveData.postValue(mutableListOf())

    }
    //删除对应的rfidItems
    fun removeRfidAt(position: Int) {
        // The position must be valid for the sorted rfidItems list, or removeAt throws.
        val rfidToRemove = rfidItems[position].rfid // 获取要删除的 RFID
        rfidItems.removeAt(position) // 从列表中删除指定位置的 RFID
        removedRfid.postValue(rfidToRemove) // 发送已删除的 RFID
        updateNoItemsState() // 更新状态
        rfidItemsLiveData.postValue(rfidItems) // 发送当前列表
        regroupRfidItems()
    }
    private fun updateNoItemsState() {
        // Posts true when the list is empty or every item has dataType 0.
        val hasRegularItems = rfidItems.filter { it.dataType != 0 }.size > 0
        if (hasRegularItems) {
            noItemsState.postValue(false)
        } else {
            noItemsState.postValue(true)
        }
    }
    fun addPendingRfid(rfid: String) {
        pendingRfids.add(rfid)
        // 列表从空变为有数据时启动轮询
        if (pendingRfids.size == 1) {
            startTagQueryPolling()
        }
    }
}
