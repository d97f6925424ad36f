/*
 * Backs a screen where dishes are added as ShopCardBean cards next to the card passed to
 * addSeatItems. rightItems holds candidate items loaded for a seat's point group, and shopCardList
 * is the cart. Every change to the cart calls refreshLists, which rebuilds allItems, the class
 * names and the total, and posts them to the LiveData fields. filterByClass and searchItems work
 * on allItems, so they show the state from the last refresh. The remaining helpers build cards
 * from an item or a size and decide whether an item needs options picked before it can be added.
 */
package cn.com.pelribex.cy7.activity.spelling

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiSizeBean
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.model.db.AppDataBase
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ConfigStore

class SplellingViewModel(application: Application) : BaseViewModel(application) {

    val classNames = MutableLiveData<List<String>>()
    val items      = MutableLiveData<List<RightItemBean>>()
    val shopCards  = MutableLiveData<ArrayList<ShopCardBean>>()
    val totalPrice = MutableLiveData<Double>()

    /**
     * Only updateQty reads through this field; the other queries go through getDatabase().
     */
    private val database5: AppDataBase = MyApplication.getInstance().database
    /**
     * addSeatItems appends to this pool and nothing clears it.
     */
    private var rightItems = mutableListOf<RightItemBean>()

    private val shopCardList = ArrayList<ShopCardBean>()
    var selectedItem: RightItemBean? = null

    /**
     * rightItems is filled before refreshLists runs, so the card's own item is already left out of
     * allItems on the first refresh.
     */
    fun addSeatItems(shopCard: ShopCardBean, splellType: Int, seatId: Long){
        val pointId = getDatabase().seatDao().getPointGroupIdById(seatId)
        val categoryMenuItems = getDatabase().itemDao().getItemsSplelling(splellType, pointId)
        filterByMultiSize(rightItems, pointId, categoryMenuItems)
        shopCardList.add(shopCard)
        refreshLists()
    }

     /** 处理多尺寸规格过滤 */
    private fun filterByMultiSize(targetList: MutableList<RightItemBean>, pointId: Long?, categoryMenuItems: List<RightItemBean>) {
        categoryMenuItems.forEach { item ->
            if (item.enableMutiSize == 1 && pointId != null) {
                if (getDatabase().itemSizeDao().getByItemAndGroupId(item.id, pointId) > 0) {
                    targetList.add(item)
                }
            } else {
                targetList.add(item)
            }
        }
    }

     fun addShopCard(shopCard: ShopCardBean){
        shopCardList.add(shopCard)
         refreshLists()
    }

    /**
     * value must be non-null. Zero removes the card, except at position 0, where an error code is
     * posted and the card stays.
     */
    fun updateQty(position: Int, value: Double?) {
        val card = shopCardList[position]
        // 验证逻辑
        if (value!! == 0.0 && position != 0) {
            shopCardList.removeAt(position)
            refreshLists()
            return
        } else if (value == 0.0 && position == 0) {
            codeLiveData.postValue(R.string.main_cannot_zero)
            return
        }
        val enableHalf = database5.itemDao().getEnableHalfById(card.id) == 1
        // Only values below 1.0 are checked, so 0.5 is refused for an item whose enableHalf is not
        // 1, but 1.5 is accepted.
        if (!enableHalf && value < 1.0) {
            codeLiveData.postValue(R.string.item_not_allowed_half)
            return
        }
        card.qty = value
        refreshLists()
    }

    fun increaseQty(position: Int) {
        val card = shopCardList[position]
        card.qty += 1
        refreshLists()
    }

    fun decreaseQty(position: Int) {
        val card = shopCardList[position]
        // A card above 1 drops by one, so 1.5 becomes 0.5. At 1 or below, the card is removed
        // unless it sits at position 0, where its qty stays unchanged.
        if (card.qty > 1) {
            card.qty -= 1
        } else if (card.qty <= 1 && position != 0) {
            shopCardList.removeAt(position)
        }
        refreshLists()
    }

    /**
     * Holds the result of the last refreshLists and is shared by filterByClass and searchItems.
     */
    private val allItems = ArrayList<RightItemBean>()
    private fun refreshLists(){
        val cardIds = ArrayList<Long>()
        cardIds.clear()
        shopCardList.forEach {
            cardIds.add(it.id)
        }
        // The list starts with the "all" label, followed by each distinct non-empty class name in
        // the order it is first met.
        val data = ArrayList<String>()
        data.add(getString(R.string.TableAll))
        allItems.clear()
        rightItems.forEach {
            // Items already in the cart, matched by id, and packages are left out. The class name
            // is looked up for each item and stored on the bean, which filterByClass later matches
            // against.
            if (!cardIds.contains(it.id) && it.isPackage != 1){
                val clazzName = getDatabase().itemDao().getClassName(it.id)
                it.setClazzName(clazzName)
                if (!TextUtils.isEmpty(clazzName) && !data.contains(clazzName)) {
                    data.add(clazzName)
                }
                allItems.add(it)
            }
        }

        classNames.postValue(data)
        items.postValue(allItems)
        shopCards.postValue(shopCardList)

        refreshTotal()
    }

    /**
     * A card with splellType 1 always adds qty times totalPrice. Type 2 adds it when the
     * preference is 0 and adds zero when it is 1. Other types add only makePrice, which is added
     * for every card. A type-1 card with qty 2, price 3 and makePrice 1, next to a type-2 card
     * priced 5 with the preference at 1, totals 7.
     */
    private fun refreshTotal(){
        var price = 0.0
        var gPrice = 0.0
        shopCardList.forEach {
            if (it.splellType == 1){
                price = BigDecimalUtils.add(price, BigDecimalUtils.multiply(it.qty, it.totalPrice))
            } else if (it.splellType == 2 && AppPrefs.getPincaiZeroPrice() == 0){
                price = BigDecimalUtils.add(price, BigDecimalUtils.multiply(it.qty, it.totalPrice))
            } else if (it.splellType == 2){
                if (AppPrefs.getPincaiZeroPrice() == 1) price = BigDecimalUtils.add(price, BigDecimalUtils.multiply(it.qty, 0.0))
            }
            price = BigDecimalUtils.add(price, it.makePrice)
            gPrice = BigDecimalUtils.add(gPrice, it.makePrice)
        }

        totalPrice.postValue(price)
    }

    fun filterByClass(data: String) {
        val fItems = ArrayList<RightItemBean>()
        allItems.forEach {
            // The "all" label matches every item.
            if (data == it.clazzName || data == getString(R.string.TableAll)) {
                fItems.add(it)
            }
        }

        items.postValue(fItems)
    }

    // 工具方法：创建 ShopCardBean
    fun createShopCardFromSize(item: MultiSizeBean, method: ArrayList<MakeMethod>?, qty: String): ShopCardBean {
        val shopCard = ShopCardBean(item.itemId, item.id, item.itemName, qty.toDouble(), item.stdPrice!!,
            item.unitName, item.minAddQty, item.maxAddQty, item.costPrice)
        shopCard.sizeName = item.name
        shopCard.splellType = 2
        shopCard.type = 4
        shopCard.isConfirmWeigh = item.isConfirmWeigh
        shopCard.costPrice = item.costPrice
        shopCard.auxiliaryUnitId = item.auxiliaryUnitId
        shopCard.auxiliaryUnitName = item.auxiliaryUnitName
        shopCard.auxiliaryUnitQty = item.auxiliaryUnitQty

        if (method != null && method.size > 0) {
            shopCard.methods = method
        }

        return shopCard
    }

    fun createShopCardFromItem(item: RightItemBean, method: ArrayList<MakeMethod>?, qty: String): ShopCardBean {
        // -1L as the size id is what the adapter reads as a card without a size. Unlike
        // createShopCardFromSize, this also copies serveWayId.
        val shopCard = ShopCardBean(item.id!!, -1L, item.name, qty.toDouble(), item.stdPrice!!,
            item.unitName, item.minAddQty, item.maxAddQty, item.costPrice)
        shopCard.splellType = 2
        shopCard.type = 4
        shopCard.isConfirmWeigh = item.isConfirmWeigh
        shopCard.costPrice = item.costPrice
        shopCard.auxiliaryUnitId = item.auxiliaryUnitId
        shopCard.auxiliaryUnitName = item.auxiliaryUnitName
        shopCard.auxiliaryUnitQty = item.auxiliaryUnitQty
        shopCard.serveWayId = item.serveWayId

        if (method != null && method.size > 0) {
            shopCard.methods = method
        }

        return shopCard
    }

    /**
     * 1 means multi-size with methods, 2 multi-size without methods, 3 methods without multi-size,
     * and -1 neither. The method list can be queried up to three times.
     */
    fun getItemType(item: RightItemBean): Int {
        return when {
            item.enableMutiSize == 1 && getMethodsByItemId(item.id).size > 0 -> 1
            item.enableMutiSize == 1 && getMethodsByItemId(item.id).size <= 0 -> 2
            item.enableMutiSize != 1 && getMethodsByItemId(item.id).size > 0 -> 3
            else -> -1
        }
    }

    fun getMethodsByItemId(id: Long?): List<MakeMethod> {
        return getDatabase().itemMethodDao().getMethodByItemId(id!!)
    }

    /**
     * When isKeySearch is true, searchKey is not updated, so the previous key runs again against
     * the current allItems.
     */
    private var searchKey: String? = ""
    fun searchItems(query: String?, isKeySearch: Boolean) {
        if (!isKeySearch) {
            searchKey = query
        }

        // Fields are tried in order: numberKey, pinyin ignoring case, code, then name. An item is
        // added once, on its first match. An empty key matches any item with a non-null field.
        val fd = ArrayList<RightItemBean>()
        allItems.forEach {
            val numberKey = it.numberKey
            if (numberKey != null && numberKey.contains(searchKey!!)) {
                fd.add(it)
            } else {
                val pinyin = it.pinyin
                val lowerCase = pinyin?.lowercase()
                if (lowerCase != null && lowerCase.contains(searchKey!!.lowercase())) {
                    fd.add(it)
                } else {
                    if (it.code != null && it.code.contains(searchKey!!)) {
                        fd.add(it)
                    } else if (it.name != null && it.name.contains(searchKey!!)) {
                        fd.add(it)
                    }
                }
            }
        }
        // The value is set directly instead of posted, so this has to run on the main thread.
        filteredItems.value = fd
    }

    val filteredItems = MutableLiveData<List<RightItemBean>>()
    fun hasMethodGroup(itemId: Long): Boolean {
        if (ConfigStore.methodGroupEnabled()) {
            val methodGroups = getDatabase().methodGroupDao().getMethodGroupById(itemId, -1L)
            return methodGroups.size > 0
        } else {
            return false
        }
    }

    /**
     * 判断菜品是否需要先选择规格、做法或辅助单位才能添加
     */
    fun needsOptions(item: RightItemBean): Boolean {
        return item.let {
            (it.enableMutiSize == 1) ||
                    (getMethodsByItemId(it.id).size > 0 && !ConfigStore.methodGroupEnabled()) ||
                    (it.isSupportAuxiliaryUnit && !AppPrefs.isQuickModel()) ||
                    hasMethodGroup(it.id)||
                    hasMenuItemMethodGroup(it.id) }
    }

    /**
     * Returns true only when the server version is at least 1.4.4, the shop menu flag is on,
     * method groups are enabled and the item has at least one menu-item method group.
     */
    fun hasMenuItemMethodGroup(itemId: Long): Boolean {
        // The version check compares numbers part by part, so "1.10.0" ranks above "1.4.4".
        val isV144 = StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0
        if (!isV144) return false

        val isShopMenuFlg = AppPrefs.isShopMenuFlg()
        if (!isShopMenuFlg) return false

        if (ConfigStore.methodGroupEnabled()) {
            val menuItemMethodGroups = getDatabase().menuItemMethodGroupDao().getMenuItemMethodGroupById(itemId)
            return menuItemMethodGroups.size > 0
        } else {
            return false
        }
    }

    /**
     * type comes from getItemType, while isNomalAdd and isShowServeWay are always false here.
     */
    fun buildMultiParameter(item: RightItemBean, priceFlg: Int, pointId: Long): MultiParameter {
        val multiParameter = MultiParameter()
        multiParameter.item = item
        multiParameter.id = item.id
        multiParameter.qty = item.qty
        multiParameter.minAddQty = item.minAddQty
        multiParameter.enableEasyDiskModifyQty = item.isEnableEasyDiskModifyQty
        multiParameter.isPackage = item.isPackage
        multiParameter.unitName = item.unitName
        multiParameter.type = getItemType(item)
        multiParameter.priceFlg = priceFlg
        multiParameter.isNomalAdd = false
        multiParameter.pointId = pointId
        multiParameter.auxiliaryUnitId = item.auxiliaryUnitId
        multiParameter.auxiliaryUnitName = item.auxiliaryUnitName
        multiParameter.auxiliaryUnitQty = item.auxiliaryUnitQty
        multiParameter.isShowServeWay = false
        return multiParameter
    }
}
