/*
 * Adds a quick cash settle flow to the add-order view model. loadItems fetches a FindBsidResponse
 * for pointId and posts it to bsidLiveData, which initFromParameter exposes. settleFastCash then
 * fetches a token and builds a FastCashSettleRequest from that response, the cart and the local
 * database. It posts the result to settleLiveData, which loadBsidPoint exposes. Because
 * buildSettleRequest reads bsidLiveData.value with !!, a settle only succeeds after a response has
 * arrived. After loadTempDetail has posted null, it fails until loadItems delivers a new response.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd

import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.AddOrderParameter
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.FastCashSettleRequest
import cn.com.pelribex.cy7.http.bean.request.FindBsidRequest
import cn.com.pelribex.cy7.http.bean.request.FindBsidResponse
import cn.com.pelribex.cy7.http.bean.request.Item
import cn.com.pelribex.cy7.http.bean.request.Method
import cn.com.pelribex.cy7.http.bean.request.Payway
import cn.com.pelribex.cy7.http.bean.request.Pkg
import cn.com.pelribex.cy7.http.bean.request.XRemark
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.applySchedulers
import cn.com.pelribex.cy7.utils.toRequestParamObservable

class XAddOrderViewModel constructor(application: MyApplication, addOrderParameter: AddOrderParameter)
    : AddOrderViewModel(application, addOrderParameter) {
    /**
     * Holds the latest bsid response. buildSettleRequest reads posId, bsId and bsCode from it.
     */
    private val bsidLiveData: MutableLiveData<FindBsidResponse> = MutableLiveData()

    fun initFromParameter(): MutableLiveData<FindBsidResponse> {
        return bsidLiveData
    }

    private val settleLiveData: MutableLiveData<FastCashSettleRequest> = MutableLiveData()

    /**
     * Observers of this LiveData receive each request built by settleFastCash.
     */
    fun loadBsidPoint(): MutableLiveData<FastCashSettleRequest> {
        return settleLiveData
    }

    /**
     * The token string from DataExtractor is passed to buildSettleRequest. There it becomes
     * tokenId through toLong, so a non-numeric token throws inside map. Any exception there,
     * including a missing bsid value, ends the stream with an error instead of posting a request.
     */
    fun settleFastCash(sign: String?, peo: Int, type: Int, settlePayWayBean: SettlePayWayBean) {
        apiService.getToken(BaseRequest())
                .flatMap(DataExtractor())
                .map { it ->
                    buildSettleRequest(sign, peo, type, settlePayWayBean, it)
                }
                .applySchedulers()
                .subscribe(object : ToastLoadingObserver<FastCashSettleRequest>(disposables, loadingState) {
                    override fun onNext(t: FastCashSettleRequest) {
                        super.onNext(t)
                        // postValue delivers on the main thread whichever thread onNext runs on.
                        loadBsidPoint().postValue(t)
                    }
                })
    }

    private fun buildSettleRequest(sign: String?, peo: Int, type: Int, settlePayWayBean: SettlePayWayBean, it: String): FastCashSettleRequest {
        // Every database read below happens inside one transaction, marked successful only at the
        // end; the transaction is always ended, even when an exception is thrown.
        getmDatabase().beginTransaction()
        try {
        // Passed to every cart's getBoxInfos. Each entry left in it afterwards becomes one extra
        // item, whose key is parsed as an item id with toLong and whose value is the quantity.
        val itemCounts = HashMap<String, Int>()

        val posId = bsidLiveData.value!!.posId
        val shopId = MyApplication.getInstance().shopId
        val pointId = this.pointId
        val bsId = bsidLiveData.value!!.bsId
        val bsCode = bsidLiveData.value!!.bsCode
        val userId = AppPrefs.getUserId()
        // orderInfo must hold a value. The number it gives becomes lastTotal, which is also the
        // amount of the single payway below.
        val totalPrice = orderInfo.get()!!.toDouble()

        val request = FastCashSettleRequest(bsId, userId, "3", false,
                orderCode = sign, peopleQty = peo, posId = posId, saleTypeId = type
                , pointId = pointId, shopId = shopId, bsCode = bsCode,
                lastTotal = totalPrice, tokenId = it.toLong())
        // When remarks is null, request.remarks stays null rather than becoming an empty list.
        request.remarks = remarks?.map {
            XRemark(it.id, it.bsRemark)
        }

        // Only one payway is built, so the whole lastTotal is charged to the chosen
        // settlePayWayBean. Its typeId is widened to Long.
        request.paywayList = listOf(Payway(bsidLiveData.value!!.bsId
                , request.lastTotal
                , settlePayWayBean.id
                , settlePayWayBean.typeId.toLong()
                , payName = settlePayWayBean.name))
        // Each cart line becomes one Item. The item and its price plan are looked up by the cart's
        // id, and the plan also by its sizeId. Either lookup is dereferenced directly, so an id
        // missing from the database throws and aborts the build.
        for (cart in cartManager.shopList) {
            val item = getmDatabase().itemDao().getItemById(cart.id.toLong())
            val itemInfo = getmDatabase().itemPlanDao().getInfoById(cart.id.toLong(), cart.sizeId)
            cart.getBoxInfos(itemCounts)
            // itemType is 1 when cart.type is 0 and 3 for every other type, so a cart with type 2
            // gives itemType 3.
            val rItem = Item(cart.id.toLong(), cart.sizeId.toLong(), cart.name, cart.sizeName, item.unitId,
                    cart.unitName, cart.serveWayId, item.costPrice, cart.price, itemInfo.promotePrice, itemInfo.salePrice,
                    item.memberPrice, cart.qty, type, isCanDiscount = item.isCanDiscount,
                    itemType = if (cart.type == 0) 1 else 3, priceType = itemInfo.priceType)
            // The items built from itemCounts apply the same priceType-to-discFlg rule.
            if (rItem.priceType == 3) {
                rItem.discFlg = 4
            }
            // methodList is created only when the first method is added. A cart without methods
            // therefore sends a null list, not an empty one.
            if (cart.methods != null) {
                for (method in cart.methods!!) {
                    if (rItem.methodList == null) {
                        rItem.methodList = java.util.ArrayList()
                    }
                    (rItem.methodList as MutableList<Method>).add(Method(method.id, method.isRelaCount, method.name,
                            method.raisePrice, method.qty))
                }
            }
            // pkgList is created lazily in the same way. Each package detail looks up its own item
            // only to get unitId.
            if (cart.details != null) {
                for (detail in cart.details!!) {
                    if (rItem.pkgList == null) {
                        rItem.pkgList = java.util.ArrayList()
                    }
                    val pkgItem = getmDatabase().itemDao().getItemById(detail.id.toLong())
                    // isPkgRaiseByQty is true only when detail.isRaiseByQty equals exactly 1.
                    val pkg = Pkg(
                            isPkgRaiseByQty = detail.isRaiseByQty == 1,
                            itemId = detail.id.toLong(),
                            itemName = detail.name,
                            itemSizeId = detail.sizeId.toLong(),
                            itemSizeName = detail.sizeName,
                            pkgRaisePrice = detail.raisePrice,
                            qty = detail.qty,
                            serveWayId = detail.serveWayId,
                            unitId = pkgItem.unitId
                    )

                    if (detail.methods != null) {
                        for (method in detail.methods!!) {
                            if (pkg.methodList == null) {
                                pkg.methodList = java.util.ArrayList()
                            }
                            pkg.methodList?.add(Method(method.id, method.isRelaCount, method.name,
                                    method.raisePrice, method.qty))
                        }
                    }
                    (rItem.pkgList as MutableList<Pkg>).add(pkg)
                }
            }
            request.items.add(rItem)
        }
        // Each counted entry becomes an item with sizeId -1, an empty size name and a null
        // serveWayId. Its price comes from stdPrice and its plan is looked up with size -1. For
        // example, the entry "120" to 2 adds item 120 with qty 2.0 and itemType 1.
        itemCounts.entries.forEach {
            val myItem = getmDatabase().itemDao().getItemById(it.key.toLong())
            val item = getmDatabase().itemDao().getItemByItemId(it.key.toLong())
            val plan = getmDatabase().itemPlanDao().getInfoById(it.key.toLong(), -1)
            val rItem = Item(it.key.toLong()
                    , -1L
                    , myItem.name
                    , ""
                    , myItem.unitId
                    , item.unitName
                    , null
                    , myItem.costPrice
                    , item.stdPrice
                    , plan.promotePrice
                    , plan.salePrice
                    , myItem.memberPrice
                    , it.value.toDouble(), type
                    , isCanDiscount = myItem.isCanDiscount
                    , itemType = 1
                    , priceType = plan.priceType)
            if (rItem.priceType == 3) {
                rItem.discFlg = 4
            }
            request.items.add(rItem)
        }
        // This is reached only when every lookup succeeded. If any step throws, the finally block
        // ends the transaction without it being marked successful.
        getmDatabase().setTransactionSuccessful()

        return request
        } finally {
            getmDatabase().endTransaction()
        }
    }

    /**
     * Builds FindBsidRequest(2, pointId) and sends it through findBsData. Each response it
     * receives is posted to bsidLiveData.
     */
    fun loadItems() {
        toRequestParamObservable {
            FindBsidRequest(2, pointId)
        }
                .flatMap { apiService.findBsData(it) }
                .applyDataSchedulers()
                .subscribe(object : ToastLoadingObserver<FindBsidResponse>(disposables, loadingState) {
                    override fun onNext(t: FindBsidResponse) {
                        super.onNext(t)
                        initFromParameter().postValue(t)
                    }
                })

    }

    /**
     * Clears the bsid response. Observers receive null, and settling fails until loadItems posts a
     * new response.
     */
    fun loadTempDetail() {
        bsidLiveData.postValue(null)
    }

}
