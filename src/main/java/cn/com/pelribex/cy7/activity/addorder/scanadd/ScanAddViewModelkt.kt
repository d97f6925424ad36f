/*
 * Backs a scan-to-add ordering screen: it turns scanned codes into items from the local database,
 * works out how much of an item may be added, and passes adds, quantity changes and removals to
 * the shared ScanAddCart instance. At construction it gives the cart the already-added cards, its
 * own working list shopCards and the cardsLiveData it posts to. After each cart call, an empty
 * returned string is treated as success and shopCards is reposted; otherwise the string goes to
 * messageLiveData. findItemByCode leaves the parsed scale weight in a field that applyMethods
 * passes to the cart, so both must run in that order for the same scan.
 */
package cn.com.pelribex.cy7.activity.addorder.scanadd

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiSizeBean
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.Method
import cn.com.pelribex.cy7.http.bean.UpdateTempMethodRequest
import cn.com.pelribex.cy7.http.bean.UpdateTempMethodResponse
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbItemBean
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.StringUtils2

class ScanAddViewModelkt(
    application: Application,
    private val priceFlag: Int,
    pointId: Long?,
    shopLists: ArrayList<ShopCardBean>,
) : BaseViewModel(application) {

    /**
     * Item found by the last findItemByCode call. It is written only there and stays set between
     * scans.
     */
    private var currentItem: RightItemBean? = null
    /**
     * Weight parsed from the last scale code, or 0.0 after a plain barcode. applyMethods hands it
     * to addMenuItem, so it must still belong to the item being added.
     */
    private var weight = 0.0

    /**
     * Working list given to the cart as scanAddShopList. This class never adds to it; it only
     * searches it in changeCardQty and posts it after successful cart calls, so observers see
     * whatever the cart keeps in it.
     */
    private val shopCards = ArrayList<ShopCardBean>()
    /**
     * New list holding the cards passed in, given to the cart as shopList instead of the caller's
     * list object.
     */
    private val addedCards: ArrayList<ShopCardBean> = ArrayList()
    private val cardsLiveData = MutableLiveData<List<ShopCardBean>>()
    private val orderRepo = ScanAddCart.instance

    /**
     * init stores cardsLiveData in orderRepo.shopInfos, so this getter reads this model's live
     * data back through the shared cart.
     */
    val cardLiveData: MutableLiveData<List<ShopCardBean>>
        get() = orderRepo.shopInfos

    init {
        /** 边扫边点已经点过的菜 */
        addedCards.addAll(shopLists)
        // 设置边扫边点单例的加入列表
        orderRepo.shopList = addedCards
        // 设置边扫边点单例的菜品列表
        orderRepo.scanAddShopList = shopCards
        // A new MutableLiveData has a null value, and postValue only sets the value once the main
        // thread runs it. Until then the position-based methods below cannot index
        // cardsLiveData.value.
        cardsLiveData.postValue(ArrayList())
        orderRepo.shopInfos = cardsLiveData
    }

    // 通过编码查找商品信息；某些秤码格式下需要从文本中解析重量
    fun findItemByCode(code: String): RightItemBean? {
        var rightItemBean: RightItemBean? = null
        // Scale code layout as the code reads it: characters 2 to 6 are the item code and
        // characters 7 to 11 hold the weight in hundredths. The last character is not read. For
        // example, 2012345001507 looks up item 12345 with weight 150 / 100 = 1.5.
        if (code.startsWith("20") && code.length == 13) {
            // 判断因为称重商品的限定，最多只有13位字符串，所以这样判断
            currentItem = database.itemDao().getItemByCode(code.substring(2, 7), priceFlag)
            if (currentItem != null) {
                // The parsed weight also becomes the item's qty, so the returned bean already
                // carries the weight.
                weight = StringUtils2.getString(code.substring(7, 12)).toDouble() / 100
                currentItem!!.qty = weight
            }
        } else {
            // Reset here so a plain barcode item is not added with the weight from an earlier
            // scale code.
            weight = 0.0
            currentItem = database.itemDao().getItemByBarCode(code, priceFlag)
        }
        // Checks run in order: not found, then sold out, then package. Only the first failing
        // check posts its string resource, and the method then returns null.
        if (currentItem == null) {
            codeLiveData.postValue(R.string.tip_cannot_find_item)
        } else {
            if (currentItem!!.selloutFlg == 1) { // 已销钉,不能再点
                codeLiveData.postValue(R.string.tip_item_is_sellout_noadd)
            } else {
                if (currentItem!!.isPackage == 1) { // 套餐不可加入
                    codeLiveData.postValue(R.string.tip_cannot_add_meal)
                } else {
                    rightItemBean = currentItem
                }
            }
        }
        return rightItemBean
    }

    // 加入商品，返回非空的提示信息表示加入失败
    fun applyMethods(rightItemBean: RightItemBean, methods: ArrayList<MakeMethod>?): String {
        // Passes the weight from the last scan along with the chosen methods.
        val message = orderRepo.addMenuItem(rightItemBean, methods, weight)
        if (TextUtils.isEmpty(message)) {
            cardsLiveData.postValue(shopCards)
        } else {
            messageLiveData.postValue(message)
        }
        return message
    }

    // 多规格商品加入扫描单列表
    fun applySizeMethods(parameter: MultiSizeBean, methods: ArrayList<MakeMethod>?) {
        val message = orderRepo.addMultiSizeItem(parameter, methods)
        if (TextUtils.isEmpty(message)) {
            cardsLiveData.postValue(shopCards)
        } else {
            messageLiveData.postValue(message)
        }
    }

    /**
     * Changes the quantity of the first card whose id matches the item. If no card matches, it
     * returns an empty string, the same value the cart returns on success.
     */
    fun changeCardQty(rightItemBean: RightItemBean, qty: Double): String {
        // 需求是单个商品的数量修改
        // 获取商品的信息
        var shopCardBean: ShopCardBean? = null
        for (i in shopCards.indices) {
            shopCardBean = shopCards[i]
            if (shopCardBean.id == rightItemBean.id) {
                break
            }
            // Cleared on a non-match, so after the loop the variable holds the first matching card
            // or null.
            shopCardBean = null
        }
        if (shopCardBean == null) return ""
        val message = orderRepo.updateScanItemQty(shopCardBean, qty)
        if (TextUtils.isEmpty(message)) {
            cardsLiveData.postValue(shopCards)
        } else {
            messageLiveData.postValue(message)
        }
        return message
    }

    fun removeCard(position: Int) {
        // position indexes the list observers last received, which can lag behind a postValue that
        // has not yet been dispatched.
        val cardBean: ShopCardBean = cardsLiveData.value!![position]
        orderRepo.decreaseItem(cardBean)
        cardsLiveData.postValue(shopCards)
    }

    fun printCard(position: Int) {
        // 获取相应位置的商品信息
        val shopCardBean: ShopCardBean = cardsLiveData.value!![position]
        // On success shopCards is reposted; on failure only the message is posted and the list is
        // left as it was.
        val message = orderRepo.increaseItemQty(shopCardBean)
        if (TextUtils.isEmpty(message)) {
            cardsLiveData.postValue(shopCards)
        } else {
            messageLiveData.postValue(message)
        }
    }

    fun assignCardMethods(
        position: Int,
        serveWayId: Long,
        serveWayName: String?,
        isDefault: Boolean,
        methods: ArrayList<MakeMethod?>?,
    ) {
        val cardBean: ShopCardBean = cardsLiveData.value!![position]
        assignMethodsAndServeWay(cardBean, serveWayId, serveWayName, isDefault, methods)
    }

    fun assignMethodsAndServeWay(
        cardBean: ShopCardBean,
        serveWayId: Long,
        serveWayName: String?,
        isDefault: Boolean,
        methods: ArrayList<MakeMethod?>?,
    ) {
        // serveWayId 为 -1 时清空上菜方式；isDefault 为 true 时同步到列表中的所有商品
        if (serveWayId != -1L) {
            cardBean.methods = methods
            cardBean!!.serveWayId = serveWayId
            cardBean.serveWayName = serveWayName
            if (isDefault) {
                for (shopCardBean: ShopCardBean in cardsLiveData.value!!) {
                    shopCardBean!!.serveWayId = serveWayId
                    shopCardBean.serveWayName = serveWayName
                }
            }
        } else {
            cardBean.methods = methods
            cardBean.serveWayId = null
            cardBean.serveWayName = ""
            if (isDefault) {
                for (shopCardBean: ShopCardBean in cardsLiveData.value!!) {
                    shopCardBean!!.serveWayId = null
                    shopCardBean.serveWayName = ""
                }
            }
        }
    }

    /**
     * weight becomes the card's quantity through setItemQty, and success or failure is handled as
     * in the other cart calls.
     */
    fun updateCardWeight(position: Int, weight: Double) {
        val cardBean: ShopCardBean = cardsLiveData.value!![position]
        val message = orderRepo.setItemQty(cardBean, weight)
        if (TextUtils.isEmpty(message)) {
            cardsLiveData.postValue(shopCards)
        } else {
            messageLiveData.postValue(message)
        }
    }

    // 计算本次可加数量，返回 0 表示不可加
    fun calcAddableQty(rightItemBean: RightItemBean): Double {
        // Returns how much to add on this tap. For 0.0 a reason has already been posted to
        // codeLiveData or messageLiveData.
        var editNumber = 1.0

        // 1. 销售状态校验
        if (rightItemBean.selloutFlg == 1) {
            codeLiveData.postValue(R.string.tip_item_is_sellout) // 商品已销钉
            return 0.0
        }

        // 2. 计算可加数量上限
        val minQty = rightItemBean.minAddQty
        // Quantity of this item already in the cart and the cart's upper limit, worked out from
        // the item's limit fields.
        val currentQty = orderRepo.sumQtyById(rightItemBean.id)
        val maxQty = orderRepo.effectiveLimit(rightItemBean.limitQuantity, rightItemBean.maxAddQty, rightItemBean.limitFlg)

        // Checked first, so a full item reports its maximum (for example "5", through
        // formatTwoDecimalsTrimmed) even if its minimum is also unreachable.
        if (currentQty >= maxQty) {
            // 已达最大可加数量
            messageLiveData.postValue(getFormattedString(R.string.item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(maxQty)))
            return 0.0
        }
        // The minimum is compared with the overall maximum, not with what remains. For example,
        // min 3 and max 2 always gives 0.
        if (minQty > maxQty) {
            editNumber = 0.0
            codeLiveData.postValue(R.string.not_satisfied_min_num) // 不满足起点份数
        } else {
            // 3. 数量计算逻辑
            if (currentQty == 0.0) {
                // 首次添加：允许最小份数
                editNumber = if (minQty == 0.0) {
                    1.0
                } else {
                    if (minQty > 1) {
                        minQty
                    } else {
                        1.0
                    }
                }

                // 上限不足 1 时以上限为准
                if (1 > maxQty) {
                    // Here minQty <= maxQty < 1, so for example max 0.5 gives 0.5.
                    editNumber = maxQty
                }
            } else {
                // Later adds without merged billing for a non-package item take 1 or whatever is
                // left, if less. For example, max 1.25 with 1 already added gives 0.25.
                if (AppPrefs.getMergeAddBill() != 1 && rightItemBean.isPackage != 1 ) {
                    // 后续添加：默认加 1，不超过剩余可加数量
                    editNumber = if (1.0 > BigDecimalUtils.subtract(maxQty, currentQty)) {
                        // 为了满足1.25这种不能超配
                        BigDecimalUtils.subtract(maxQty, currentQty)
                    } else {
                        1.0
                    }
                } else {
                    // Otherwise half portions take the same remainder rule. Without them, a
                    // remainder under 1 (for example 0.5) refuses the add.
                    if (rightItemBean.enableHalf == 1) {
                        // 允许半份
                        editNumber = if (1.0 > BigDecimalUtils.subtract(maxQty, currentQty)) {
                            // 为了满足1.25这种不能超配
                            BigDecimalUtils.subtract(maxQty, currentQty)
                        } else {
                            1.0
                        }
                    } else {
                        // 不允许半份：剩余不足 1 份时不可再加
                        editNumber = if (BigDecimalUtils.subtract(maxQty, currentQty) >= 1) {
                            1.0
                        } else {
                            // 不满足不可拆行一次性最小加点份数
                            codeLiveData.postValue(R.string.item_not_allowed_half)
                            return 0.0
                        }
                    }
                }
            }
        }
        return editNumber
    }

    fun loadItemMethods(itemBeans: List<RightItemBean>, item: RightItemBean) {
        val parameter = BaseRequestParam<UpdateTempMethodRequest>()
        // The item name is sent as the method name to look up.
        val request = UpdateTempMethodRequest(0, item.name, 0.0, null)
        parameter.params = request
        // DataExtractor unwraps the response and the transformer sets the threads. The observer
        // registers with disposables and drives loadingState.
        apiService.updateTempMethod(parameter)
            .flatMap(DataExtractor())
            .compose(RxTransformers().getSchedulerTransformer())
            .subscribe(object : ToastLoadingObserver<UpdateTempMethodResponse>(disposables, loadingState) {
                override fun onNext(updateTempMethodResponse: UpdateTempMethodResponse) {
                    handleResponse(updateTempMethodResponse)
                }

                fun handleResponse(updateTempMethodResponse: UpdateTempMethodResponse) {
                    // 对比返回的做法列表里面是否有同名的，有则加入，没有不处理
                    val methods: List<Method> = updateTempMethodResponse.methodList!!
                    for (method: Method in methods) {
                        if ((method.name == item.name)) {
                            val pmakeMethod = MakeMethod(method.id, method.name, method.fee)
                            addMethodToItems(pmakeMethod, itemBeans)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    /** 临时做法接口异常时，仍把商品加入列表 */
                    super.onError(e)
                    // On a failed request the items are still added, just without a method.
                    addMethodToItems(null, itemBeans)
                }
            })
    }

    // 把商品方法加入到餐列表中
    private fun addMethodToItems(pmakeMethod: MakeMethod?, items: List<RightItemBean>) {
        val finalPmakeMethod:MakeMethod? = pmakeMethod
        // Each item is added separately with weight 0.0, and each result is posted on its own. A
        // failure for one item does not stop the rest.
        for (item: RightItemBean in items) {
            // Holds the message string returned by addMenuItem: empty means added, anything else
            // is shown.
            var shopCardId: String
            if (finalPmakeMethod != null) {
                val methods = ArrayList<MakeMethod>()
                methods.add(finalPmakeMethod)
                shopCardId = orderRepo.addMenuItem(item, methods, 0.0)
            } else {
                shopCardId = orderRepo.addMenuItem(item, null, 0.0)
            }
            if (TextUtils.isEmpty(shopCardId)) {
                cardsLiveData.postValue(shopCards)
            } else {
                messageLiveData.postValue(shopCardId)
            }
        }
    }

    fun getItemType(item: RightItemBean): Int {
        val type: Int
        // 1 = multi-size with methods, 2 = multi-size without methods, 3 = single size with
        // methods, -1 = single size without methods. Each branch queries the methods again.
        if (item.enableMutiSize == 1 && getItemMethods(item.id).size > 0) {
            type = 1
        } else if (item.enableMutiSize == 1 && getItemMethods(item.id).size <= 0) {
            type = 2
        } else if (item.enableMutiSize != 1 && getItemMethods(item.id).size > 0) {
            type = 3
        } else {
            type = -1
        }
        return type
    }

    fun getItemMethods(itemId: Long?): List<MakeMethod> {
        // The !! throws if itemId is null.
        return database.itemMethodDao().getMethodByItemId(itemId!!)
    }

    // 套餐始终返回 false
    fun getCondition(rightItemBean: RightItemBean): Boolean {
        val result: Boolean
        // && binds tighter than ||, so this reads (multi-size with more than one size and (switch
        // off or default size sold out)) or the item has methods.
        if (rightItemBean.enableMutiSize == 1
            && getSizeInfos(rightItemBean).size > 1
            // 多规格开关关闭，或默认规格已估清
            && (!ConfigStore.addOrderMultiSpecificationEnabled()
                    || (ConfigStore.addOrderMultiSpecificationEnabled() && hasSelloutDefaultSize(rightItemBean)))
            || getItemMethods(rightItemBean.id).size > 0) {
            result = true
        } else {
            // Again && binds first: more-eat is available, or easy quantity edits are on for an
            // item that is not spelled and not already in several cart entries.
            if (isEatMoreAvailable(rightItemBean.id)
                || rightItemBean.isEnableEasyDiskModifyQty && !rightItemBean.isSpelled && !ShoppingCart.getInstance().hasMultipleEntries(rightItemBean.id)) {
                result = true
            } else {
                if (rightItemBean.isSupportAuxiliaryUnit && !AppPrefs.isQuickModel()) {
                    result = true
                } else {
                    result = hasMethodGroup(rightItemBean.id)
                }
            }
        }
        // Only isPackage == 0 passes, so any other value also gives false whichever branch set
        // result.
        return result && rightItemBean.isPackage == 0
    }

    // 商品有多吃配置且开启了多吃模式
    fun isEatMoreAvailable(id: Long): Boolean {
        // Both the item's more-eat count and the global more-eat mode are needed.
        return database.itemDao().getMoreEatCount(id) > 0 && AppPrefs.isMoreEatMode()
    }

    fun getSizeInfos(rightItemBean: RightItemBean): List<MultiSizeBean> {
        return database.itemSizeDao().getSizeInfoById(rightItemBean.id, priceFlag)
    }

    fun hasSelloutDefaultSize(rightItemBean: RightItemBean): Boolean {
        var containsSellOut = false
        val multiSizeBeans = getSizeInfos(rightItemBean)
        // Only default sizes are checked; a sold-out non-default size does not count.
        for (multiSizeBean: MultiSizeBean in multiSizeBeans) {
            if (multiSizeBean.isDefault == 1) {
                if (multiSizeBean.selloutFlg == 1) {
                    containsSellOut = true
                    break
                }
            }
        }
        return containsSellOut
    }

    // 能直接加入规格时加入并返回 true
    fun getFinished(rightItemBean: RightItemBean): Boolean? {
        // Never returns null despite the nullable type; false means the caller still has to choose
        // a size.
        var result = false
        val multiSizeBeans = getSizeInfos(rightItemBean)
        // A single size is added straight away, with unit, name and add limits copied onto it from
        // the item and its database row.
        if ((rightItemBean.enableMutiSize == 1) && multiSizeBeans.size == 1) {
            // 1.判断是否是多规格商品且只有一个规格此刻应该添加进点单
            val dbItemBean: DbItemBean = database.itemDao().getItemById(rightItemBean.id)
            val multiSizeBean = multiSizeBeans[0]
            multiSizeBean.unitName = rightItemBean.unitName
            multiSizeBean.itemName = dbItemBean.name
            multiSizeBean.minAddQty = dbItemBean.minAddQty
            multiSizeBean.maxAddQty = dbItemBean.maxAddQty
            applySizeMethods(multiSizeBean, null)
            result = true
        } else if ((rightItemBean.enableMutiSize == 1) && multiSizeBeans.size > 1
            && ConfigStore.addOrderMultiSpecificationEnabled()) {
            // 多个规格且开启了多规格开关时，直接加入默认规格
            var multiSizeBean: MultiSizeBean? = null
            // The first size flagged as default is used; sold-out state is not checked here.
            for (sizeBean: MultiSizeBean in multiSizeBeans) {
                if (sizeBean.isDefault == 1) {
                    multiSizeBean = sizeBean
                    break
                }
            }

            // With no default size nothing is added and false is returned.
            if (multiSizeBean == null) return result

            val dbItemBean: DbItemBean = database.itemDao().getItemById(rightItemBean.id)
            multiSizeBean.unitName = rightItemBean.unitName
            multiSizeBean.itemName = dbItemBean.name
            multiSizeBean.minAddQty = dbItemBean.minAddQty
            multiSizeBean.maxAddQty = dbItemBean.maxAddQty
            applySizeMethods(multiSizeBean, null)
            result = true
        }
        return result
    }

    fun hasMethodGroup(id: Long): Boolean {
        // Needs the method-group switch on and at least one group from the query for this item.
        return ConfigStore.methodGroupEnabled() && database.methodGroupDao().getMethodGroupById(id, -1L).size > 0
    }

    /**
     * Copies the item's quantity, unit and auxiliary-unit fields, and type comes from getItemType.
     * priceFlg and pointId are taken from the arguments, not from this model's fields.
     */
    fun buildParameter(rightItemBean: RightItemBean, priceFlg: Int, pointId: Long): MultiParameter {
        val parameter = MultiParameter()
        parameter.item = rightItemBean
        parameter.id = rightItemBean.id
        parameter.qty = rightItemBean.qty
        parameter.minAddQty = rightItemBean.minAddQty
        parameter.auxiliaryUnitId = rightItemBean.auxiliaryUnitId
        parameter.auxiliaryUnitName = rightItemBean.auxiliaryUnitName
        parameter.auxiliaryUnitQty = rightItemBean.auxiliaryUnitQty
        parameter.enableEasyDiskModifyQty = rightItemBean.isEnableEasyDiskModifyQty
        parameter.isPackage = rightItemBean.isPackage
        parameter.unitName = rightItemBean.unitName
        parameter.type = getItemType(rightItemBean)
        parameter.priceFlg = priceFlg
        // 默认普通点餐
        parameter.isNomalAdd = true
        parameter.pointId = pointId
        return parameter
    }
}
