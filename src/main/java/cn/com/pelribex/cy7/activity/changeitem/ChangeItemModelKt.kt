/*
 * View model for moving dish items from an order to another point and submitting that change.
 * loadOrder fills orderItems with the order's items, keeps a deep copy in originItems, and empties
 * changedItems. adjustChangeQty and restoreItem then shift quantities between the two live lists,
 * and originItems serves as the untouched reference. submitChange can refuse discounted items and
 * otherwise sends changedItems to tranItem, reporting through preferentialError, authRequired,
 * textLiveData and contentLiveData. The adjust method needs loadOrder's posted lists to have
 * arrived first, because LiveData postValue delivers on the main thread later.
 */
package cn.com.pelribex.cy7.activity.changeitem

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.MessageExtractor
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.ChangeItemBean
import cn.com.pelribex.cy7.http.bean.request.ChangeItemRequest
import cn.com.pelribex.cy7.http.bean.request.QueryOrderRequest
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems
import cn.com.pelribex.cy7.http.bean.response.QueryOrderResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.CacheKeys
import cn.com.pelribex.cy7.utils.SingleLiveEvent
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.compatRemoveIf
import cn.com.pelribex.cy7.utils.toRequestParam
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangeItemModelKt(application: Application) : BaseViewModelKt(application) {
    /**
     * Items still on the order; adjustChangeQty edits these elements and this list in place before
     * reposting the same instance.
     */
    @JvmField
    val orderItems = MutableLiveData<MutableList<QueryOrderItems>>()
    /**
     * Items chosen for the move, with at most one entry per scId, since adjustChangeQty adds new
     * quantities into an existing entry.
     */
    @JvmField
    val changedItems = MutableLiveData<MutableList<QueryOrderItems>>()
    /**
     * Deep copy of the loaded items that the adjust methods never mutate; restoreItem and
     * switchList copy out of it.
     */
    val originItems = mutableListOf<QueryOrderItems>()
    /**
     * Posted false when tranItem fails with an ApiException.
     */
    @JvmField
    val authRequired = SingleLiveEvent<Boolean>()
    /**
     * Formatted message naming the discount kinds that block a change.
     */
    @JvmField
    val preferentialError = MutableLiveData<String>()

    /**
     * Queries the bill, runs the response through ResponseChecker.checkDataResponse, and handles
     * the result on the main thread with LogLoadingObserver driving loadingState.
     */
    fun loadOrder(billId: Long) {
        val request = QueryOrderRequest(billId, 0)
        BaseRequestParam<QueryOrderRequest>().apply { params = request }.run {
            ApiClient.getInstance().posApi.queryOrder(this)
                    .flatMap { ResponseChecker.checkDataResponse(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : LogLoadingObserver<QueryOrderResponse>(disposables, loadingState) {
                        override fun onNext(queryOrderResponse: QueryOrderResponse) {
                            orderItems.postValue(queryOrderResponse.items)
                            changedItems.postValue(mutableListOf())
                            originItems.clear()
                            queryOrderResponse.items?.let {
                                // The Gson round trip makes independent objects, so later in-place
                                // quantity edits on orderItems elements cannot reach originItems.
                                // If the response has no items, originItems stays empty and
                                // restoreItem's first() would throw.
                                originItems.addAll(Gson().fromJson(Gson().toJson(it), object : TypeToken<List<QueryOrderItems>>() {}.type))
                            }
                        }
                    })
        }

    }

    /**
     * 调整换菜明细，但是原明细不发生变化，只改动changedItems中对应的产品
     * @param adjustedQty 需要调整的数量
     */
    fun adjustChangeQty(queryOrderItem: QueryOrderItems, adjustedQty: Double, adjustedAuxQty: Double) {
        // Both lists must already be set, as after loadOrder's posts are delivered; otherwise the
        // !! throws.
        val changedList = changedItems.value!!
        var currentList = orderItems.value!!
        // Example: lastQty 3 and adjustedQty 1 leaves 2 on the order; adjustedQty 3 or more
        // removes the whole line. adjustedQty is not capped at lastQty.
        if (queryOrderItem.lastQty > adjustedQty) {
            queryOrderItem.lastQty = BigDecimalUtils.subtract(queryOrderItem.lastQty, adjustedQty)
            queryOrderItem.auxiliaryUnitQty = BigDecimalUtils.subtract(queryOrderItem.auxiliaryUnitQty, adjustedAuxQty)
        } else {
            currentList.remove(queryOrderItem)
        }
        // Matching by scId merges repeated moves of the same line, so moving 1 and then 1 more
        // gives a changed entry with lastQty 2.
        var changedItem: QueryOrderItems? = changedList.firstOrNull { it.scId == queryOrderItem.scId }
        if (changedItem == null) {
            //深拷贝  避免因修改数量导致原始明细的数量改变
            changedItem = Gson().fromJson<QueryOrderItems>(Gson().toJson(queryOrderItem), object : TypeToken<QueryOrderItems>() {}.type)
            // The copy carries the moved quantities, not the remaining ones.
            changedItem.lastQty = adjustedQty
            changedItem.auxiliaryUnitQty = adjustedAuxQty
            changedList.add(changedItem)
        } else {
            changedItem.lastQty = BigDecimalUtils.add(changedItem.lastQty, adjustedQty)
            changedItem.auxiliaryUnitQty = BigDecimalUtils.add(changedItem.auxiliaryUnitQty, adjustedAuxQty)
        }

        // Reposting the same mutated instances is what notifies observers of the edits.
        orderItems.postValue(currentList)
        changedItems.postValue(changedList)

    }

    /**
     * 恢复菜品到换菜之前
     */
    fun restoreItem(index: Int) {
        // index points into changedItems; an out-of-range value throws.
        val changedList = changedItems.value ?: mutableListOf()
        val currentList = orderItems.value ?: mutableListOf()
        val changedItem = changedList[index]
        // Throws NoSuchElementException if originItems has no item with this scId.
        val originBean = originItems.first { it.scId == changedItem.scId }
        //深拷贝  避免修改当前菜品的换菜数量时影响原始数据
        val item = Gson().fromJson<QueryOrderItems>(Gson().toJson(originBean), object : TypeToken<QueryOrderItems>() {}.type)
        // Any remainder of the same scId is dropped before the full original is appended, so the
        // dish appears once, at the end. Example: original 3 and moved 1 leaves 2 on the order;
        // restoring puts back a fresh item with 3 and drops the changed entry.
        currentList.compatRemoveIf { it.scId == item.scId }
        currentList.add(item)
        changedList.remove(changedItem)
        orderItems.postValue(currentList)
        changedItems.postValue(changedList)
    }

    /**
     * 提交换菜
     * @param fromPointId 开单点位ID
     * @param pointId 换菜点位ID
     * @param bsId 班次Id
     * @param authCode 授权码
     */
    fun submitChange(fromPointId: Long, pointId: Long, bsId: Long, authCode: String?, setting: Boolean) {

        val list = mutableListOf<ChangeItemBean>()
        val currentList = changedItems.value ?: listOf()
        // With nothing chosen, only the message code is shown and no request is made.
        if (currentList.isEmpty()) {
            showCode(R.string.error_has_no_change_item)
        }
            //判断是否可以换菜
        else {
            // The discount check runs only when setting is true.
            if (setting) {
                val preferentialList = arrayListOf<String>()
                // Collects distinct labels. Types 0 and unlisted values add nothing, and type 2
                // adds its plan name.
                currentList.forEach {
                    when (it.discountType) {
                        0 -> {
                            //无正常优惠

                        }
                        1 -> {
                            //百分比优惠
                            if (!preferentialList.contains(getString(R.string.percent_preferential))) {
                                preferentialList.add(getString(R.string.percent_preferential))
                            }
                        }
                        2 -> {
                            //自定义优惠，isCupFlg为1时不做限制
                            if (it.isCupFlg != 1 && !preferentialList.contains(it.discountPlanName)) {
                                preferentialList.add(it.discountPlanName)
                            }
                        }
                        3 -> {
                            //单品优惠
                            if (!preferentialList.contains(getString(R.string.item_preferential))) {
                                preferentialList.add(getString(R.string.item_preferential))
                            }
                        }
                        4 -> {
                            //整单优惠
                            if (!preferentialList.contains(getString(R.string.all_preferential))) {
                                preferentialList.add(getString(R.string.all_preferential))
                            }
                        }
                        5 -> {
                            if (!preferentialList.contains(getString(R.string.class_preferential))) {
                                preferentialList.add(getString(R.string.class_preferential))
                            }
                        }
                        -2 ->{
                              //会员

                            if (!preferentialList.contains(getString(R.string.member_preferential))) {
                                preferentialList.add(getString(R.string.member_preferential))
                            }
                        }

                    }
                }
                // Any label blocks the request. Example: one item of type 1 and one of type 4 give
                // a message with the percent label and the whole-order label joined by ','.
                if (preferentialList.size > 0) {
                    val errMsg = getString(R.string.error_change_has_preferential)
                    preferentialError.postValue(String.format(errMsg, StringUtils2.join(preferentialList, ',')))
                    return
                }
            }
            ChangeItemRequest().apply {
                setFromPointId(fromPointId)
                setPointId(pointId)
                setBsId(bsId)
                setAuthCode(authCode)
            }.let {
                // One bean per changed entry, with qty taken from lastQty, meaning the moved
                // quantity.
                currentList.forEach { queryOrderItem ->
                    list.add(ChangeItemBean().apply {
                        this.scId = queryOrderItem.scId
                        this.itemId = queryOrderItem.itemId
                        this.itemName = queryOrderItem.itemName
                        this.qty = queryOrderItem.lastQty
                        this.itemSizeId = queryOrderItem.itemSizeId
                        // The server version is compared numerically, part by part.
                        // Auxiliary-unit fields are sent only when that check passes and
                        // auxiliaryUnitId is non-zero.
                        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0) {
                            if (queryOrderItem.auxiliaryUnitId != 0L) {
                                this.auxiliaryUnitId = queryOrderItem.auxiliaryUnitId
                                this.auxiliaryUnitName = queryOrderItem.auxiliaryUnitName
                                this.auxiliaryUnitQty = queryOrderItem.auxiliaryUnitQty
                            }
                        }
                    })
                }
                it.setItems(list)
                // MessageExtractor turns the response into its message string, and
                // ToastLoadingObserver handles loading state.
                ApiClient.getInstance().posApi.tranItem(toRequestParam { it })
                        .flatMap(MessageExtractor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                            override fun onNext(message: String) {
                                // On success, a tip is posted and a value is posted to
                                // CacheKeys.queryBillByOrderCache for its observers; the local
                                // lists are left unchanged.
                                textLiveData.postValue(getString(R.string.tip_change_ok))
                                CacheKeys.queryBillByOrderCache.postValue("调用账单查询（按顺序）")
                            }

                            // Overrides the inherited error handling, so loading is hidden here.
                            // ApiException becomes authRequired false, and any other error becomes
                            // a mapped message on contentLiveData.
                            override fun onError(e: Throwable) {
                                hideLoading()
                                if (e is ApiException) {
                                    authRequired.postValue(false)
                                } else {
                                    contentLiveData.postValue(ErrorMessageMapper.handleException(e))
                                }

                            }
                        })

            }
        }


    }

    /**
     * 切换原订单和换后订单，同时发出通知
     */
    fun switchList(isOrigin: Boolean) {
        // Copies originItems afresh on each call, so edits made to either list later never reach
        // the reference copy.
        val items = mutableListOf<QueryOrderItems>()
        items.addAll(Gson().fromJson(Gson().toJson(originItems), object : TypeToken<List<QueryOrderItems>>() {}.type))
        // true moves every original item into changedItems; false puts all of them back on the
        // order with nothing moved.
        if (isOrigin) {
            orderItems.postValue(mutableListOf())
            changedItems.postValue(items)
        } else {
            orderItems.postValue(items)
            changedItems.postValue(mutableListOf())
        }
    }

}
