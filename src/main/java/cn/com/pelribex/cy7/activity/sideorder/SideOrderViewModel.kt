/*
 * Manages the side-dish and add-on picker for one main dish: it builds the pool of items that may
 * be added, the list already chosen, the category names, the display order and the running total.
 * addSideItem must run first, because it fills the source pool and puts the main dish at index 0
 * of the chosen list, which the quantity methods treat as fixed. Every change to the chosen list
 * goes through refreshLists, which rebuilds allItems and posts categories, display items, cart and
 * total. The category filter and the keyword search both read allItems, and the last category and
 * keyword are kept between calls.
 */
package cn.com.pelribex.cy7.activity.sideorder

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.model.db.AppDataBase
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.DoubleUtil
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

class SideOrderViewModel(application: Application) : BaseViewModel(application) {
    val categoryNames = MutableLiveData<List<String>>()
    val displayItems = MutableLiveData<List<RightItemBean>>()
    val cartItems = MutableLiveData<ArrayList<ShopCardBean>>()
    /**
     * Sum over chosen lines of qty × totalPrice plus each line's makePrice, recomputed by
     * updateTotals after every refresh.
     */
    val totalMoney = MutableLiveData<Double>()

    // Data caches
    private val allItems = ArrayList<RightItemBean>()          // 侧边栏当前展示的商品池
    /**
     * Only addSideItem adds to this pool and nothing here clears it; refreshLists reads it to
     * rebuild allItems.
     */
    private val sourceItems: MutableList<RightItemBean> = ArrayList() // 原始商品数据池(未过滤已加入配菜的)
    /**
     * Index 0 is the main dish added by addSideItem; setItemQty and decreaseQty never remove that
     * entry.
     */
    private val orderItems = ArrayList<ShopCardBean>()         // 已加入的配菜/加料列表

    private val appDatabase: AppDataBase = MyApplication.getInstance().database

    /**
     * 加载主商品可用的配菜/加料商品，并把主商品加入列表
     * @param shopCard 主商品
     * @param seatId 当前点餐座位 ID
     */
    fun addSideItem(shopCard: ShopCardBean, position: Int, seatId: Long) {
        // May be null; collectAvailableItems then skips the size check for multi-size items.
        val pointGroupId = getDatabase().seatDao().getPointGroupIdById(seatId)

        // 获取该主商品关联的配菜和加料
        val fittingItems = getDatabase().itemDao().getItemsByItemId(shopCard.id)
        // Appends to sourceItems rather than replacing it.
        collectAvailableItems(sourceItems, pointGroupId, fittingItems)
        // 加入并刷新配菜/加料列表
        orderItems.add(shopCard)
        refreshLists()
    }

    /** 构建配菜/加料点餐列表 */
    private fun collectAvailableItems(destination: MutableList<RightItemBean>, pointGroupId: Long?, candidates: List<RightItemBean>) {
        // A multi-size item is kept only if some size exists for this point group; with a null
        // group it is kept unchecked, and items without multi-size are always kept.
        candidates.forEach { item ->
            if (item.enableMutiSize == 1 && pointGroupId != null) {
                if (getDatabase().itemSizeDao().getByItemAndGroupId(item.id, pointGroupId) > 0) {
                    destination.add(item)
                }
            } else {
                destination.add(item)
            }
        }
    }

    /** 添加一个新的配菜/加料项 */
    fun addOrderItem(shopCard: ShopCardBean) {
        orderItems.add(shopCard)
        // refreshLists posts the unfiltered list; with postValue, a later post made before the
        // main thread runs replaces it, so the filtered list from the next line is what observers
        // get.
        refreshLists()
        // Same re-filter as in decreaseQty, so the view keeps the category last chosen.
        filterByClassName(mClassName ?: getString(R.string.TableAll));
    }

    /** 设置指定项的数量 */
    fun setItemQty(position: Int, qty: Double?) {
        // A null qty throws at the !! below, and an out-of-range position throws here.
        val shopCard = orderItems[position]

        // 如果数量为0且不是第一项，则从列表中移除
        if (qty!!.compareTo(0.0) == 0 && position != 0) {
            // Removal is final: no half-portion check is made for a zero quantity.
            orderItems.removeAt(position)
            refreshLists()
            return
        } else if (qty.compareTo(0.0) == 0 && position == 0) {
            // 第一项数量不能为0
            codeLiveData.postValue(R.string.main_cannot_zero)
            return
        }

        // 检查是否允许非整数数量（半份等）
        val isEnableHalf = appDatabase.itemDao().getEnableHalfById(shopCard.id) == 1
        // Example: qty 0.5 on an item whose enable-half flag is not 1 is rejected and the quantity
        // is left as it was.
        if (!isEnableHalf && qty < 1) {
            codeLiveData.postValue(R.string.item_not_allowed_half)
            return
        }

        shopCard.qty = qty
        refreshLists()
    }

    /** 增加指定项的数量 */
    fun increaseQty(position: Int) {
        val shopCard = orderItems[position]

        // 限购检查
        if (shopCard.limitQuantity != -1.0 && shopCard.qty + 1 > shopCard.limitQuantity) {
            // A limitQuantity of -1.0 means no limit. Example: limit 3 and qty 3 gives 4 > 3, so
            // only the message is posted.
            messageLiveData.postValue("该菜品最多点${shopCard.limitQuantity.formatNumberTwoDecimals()}份")
            return
        }

        shopCard.qty += 1
        refreshLists()
    }

    /** 减少指定项的数量 */
    fun decreaseQty(position: Int) {
        val shopCard = orderItems[position]

        // Example: qty 1.5 becomes 0.5; the next call sees qty ≤ 1 and removes the line unless it
        // is the main dish.
        if (shopCard.qty > 1) {
            shopCard.qty -= 1
        } else if (shopCard.qty <= 1 && position != 0) {
            // At position 0 with qty ≤ 1 nothing changes, yet the lists are still refreshed.
            orderItems.removeAt(position)
        }

        refreshLists()
        // Re-applies the last class name filter, since refreshLists posted the unfiltered pool.
        filterByClassName(mClassName ?: getString(R.string.TableAll));
    }

    /** 重新构建并发布配菜/加料商品池列表 */
    private fun refreshLists() {
        // Ids of everything already chosen, the main dish included, so chosen items drop out of
        // the pool.
        val addedItemIds = mutableListOf<Long>()
        // 排序：售出的靠后，未售出的靠前
        val displayItems = mutableListOf<RightItemBean>();

        addedItemIds.clear()
        // 收集已添加的所有配菜/加料 ID，用于去重
        orderItems.forEach { addedItemIds.add(it.id) }

        val categories = mutableListOf<String>()
        categories.add(getString(R.string.TableAll))

        // allItems is rebuilt from scratch on every call, so it always mirrors sourceItems minus
        // chosen items and packages.
        allItems.clear()
        sourceItems.forEach { item ->
            // 排除已加入配菜列表的项目和套餐
            val isAlreadyAdded = addedItemIds.contains(item.id)
            // Package items are left out of the pool.
            val isProductType = item.isPackage.toInt() == 1
            if (!isAlreadyAdded && !isProductType) {
                // 根据 ID 查询商品属于哪个分类，并加入分类列表
                val className = getDatabase().itemDao().getClassName(item.id);
                item.clazzName = className
                // Categories keep first-seen order after the leading "all" label; empty names and
                // repeats are skipped.
                if (!TextUtils.isEmpty(className) && !categories.contains(className)) {
                    categories.add(className)
                }

                allItems.add(item)
            }
        }

        // 按售罄标志分组
        val grouped = mutableMapOf<Boolean, MutableList<RightItemBean>>()

        allItems.forEach {

            // Despite the name, the key is true when selloutFlg is 0.
            val isSoldOut = it.selloutFlg == 0

            grouped.getOrPut(isSoldOut) {
                mutableListOf()
            }.add(it)
        }

        grouped.forEach {
            val isSoldOut = it.key

            if (isSoldOut) {
                // Prepending means the key-true group always ends up first whatever the map's
                // order. Example: pool [A(1), B(0), C(1)] gives [B, A, C].
                displayItems.addAll(0, it.value)
            } else {
                displayItems.addAll(it.value)
            }
        }

        categoryNames.postValue(categories)
        this.displayItems.postValue(displayItems)
        // Posts the orderItems list itself, so observers hold the same list that later calls
        // change.
        cartItems.postValue(orderItems)
        updateTotals()
    }

    /** 计算已选配菜/加料的总价和做法费 */
    private fun updateTotals() {
        var totalPrice = 0.0
        var totalMakePrice = 0.0
        orderItems.forEach {
            // DoubleUtil does the arithmetic instead of plain double operators.
            totalPrice = DoubleUtil.add(totalPrice, DoubleUtil.mul(it.qty, it.totalPrice))
            // makePrice is added once per line, not scaled by qty. Example: qty 2, totalPrice 3.5,
            // makePrice 1 adds 8.
            totalPrice = DoubleUtil.add(totalPrice, it.makePrice)
            totalMakePrice = DoubleUtil.add(totalMakePrice, it.makePrice)
        }
        this.totalMoney.postValue(totalPrice)
    }


    // Search/filter state
    var mSearchKeyword: String? = ""
    /**
     * Stays null until the first filter call; addOrderItem and decreaseQty then fall back to the
     * "all" label.
     */
    private var mClassName: String? = null

    /** 按分类名称过滤当前展示的商品列表 */
    fun filterByClassName(data: String) {
        // Stored so later refreshes can re-apply the same category.
        mClassName = data
        val filtered = ArrayList<RightItemBean>()
        val gridItems = mutableListOf<RightItemBean>()

        // Filters allItems, so chosen items and packages are already gone; the category list is
        // not posted again.
        allItems.forEach { item ->
            // 如果匹配分类或选中"全部"
            if (data == item.clazzName || data == getString(R.string.TableAll)) {
                filtered.add(item)
            }
        }

        // 按售罄标志分组
        val grouped = mutableMapOf<Boolean, MutableList<RightItemBean>>()
        filtered.forEach {
            val isSoldOut = it.selloutFlg == 0

            grouped.getOrPut(isSoldOut) {
                mutableListOf()
            }.add(it)
        }

        grouped.forEach {
            val isSoldOut = it.key

            if (isSoldOut) {
                gridItems.addAll(0, it.value)
            } else {
                gridItems.addAll(it.value)
            }
        }


        // Only the display list changes; categories, cart and total stay as posted by the last
        // refresh.
        this.displayItems.postValue(gridItems)
    }

    /**
     * 创建配菜/加料 ShopCardBean
     * @param sideItem 配菜/加料商品
     * @param selectedMakes 选中的做法
     * @param qty 数量
     */
    fun createShopCard(sideItem: RightItemBean, selectedMakes: ArrayList<MakeMethod>?, qty: String): ShopCardBean {
        // Throws if the id or standard price is null or qty is not a number string.
        val shopcard = ShopCardBean(sideItem.id!!, -1, sideItem.name, qty.toDouble(), sideItem.stdPrice!!, sideItem.unitName, sideItem.minAddQty, sideItem.maxAddQty, sideItem.costPrice)

        // Same sideType and type values as createShopCardFromParameter, so both ways of building a
        // side line give matching cards.
        shopcard.sideType = 2
        shopcard.type = 4
        shopcard.isConfirmWeigh = sideItem.isConfirmWeigh
        shopcard.costPrice = sideItem.costPrice

        // 如果选择了做法，附带到 ShopCard
        if (selectedMakes != null && selectedMakes.size > 0) {
            // An empty or null selection leaves methods as the constructor set them.
            shopcard.methods = selectedMakes
        }
        shopcard.limitQuantity = sideItem.limitQuantity
        //辅助单位
        shopcard.auxiliaryUnitId = sideItem.auxiliaryUnitId
        shopcard.auxiliaryUnitName = sideItem.auxiliaryUnitName
        return shopcard
    }

    fun getItemType(item: RightItemBean): Int {
        // Returns 1 for multi-size with methods, 2 for multi-size without, 3 for methods only,
        // otherwise -1; each branch may query the methods table again.
        if (item.enableMutiSize == 1 && getMethodsByItemId(item.id).size > 0) {
            return 1
        } else if (item.enableMutiSize == 1 && getMethodsByItemId(item.id).size <= 0) {
            return 2
        } else if (item.enableMutiSize != 1 && getMethodsByItemId(item.id).size > 0) {
            return 3
        } else {
            return -1
        }
    }

    fun getMethodsByItemId(itemId: Long?): MutableList<MakeMethod> {
        val itemMethodDao = getDatabase().itemMethodDao()
        // A null id throws here.
        return itemMethodDao.getMethodByItemId(itemId!!)
    }

    val searchResults = MutableLiveData<List<RightItemBean>>()


    /**
     * 按关键字过滤商品列表（助记码/拼音/编号/名称）
     * @param keyword 搜索关键字
     * @param fromUser 为 true 时不更新保存的关键字
     */
    fun filterItems(keyword: String?, fromUser: Boolean) {

        // With fromUser true the keyword argument is ignored and the stored keyword is used.
        if (!fromUser) {
            mSearchKeyword = keyword
        }

        val results = ArrayList<RightItemBean>()
        val size = allItems.size

        // Searches allItems, not the category-filtered list. An empty keyword matches every item
        // with at least one non-null field, and a stored null keyword throws at the !! below.
        for (i in 0 until size) {
            val item = allItems.get(i)
            // Only the pinyin comparison ignores case; the other fields are compared as given,
            // so matching is case-sensitive there.
            if ((item.getNumberKey() != null && item.getNumberKey().contains(mSearchKeyword!!)) || (item.getPinyin() != null && item.getPinyin().lowercase()
                    .contains(mSearchKeyword!!.lowercase())) || (item.getCode() != null && item.getCode().contains(mSearchKeyword!!)) || (item.getName() != null && item.getName().contains(mSearchKeyword!!))) {
                results.add(item)
            }
        }

        // Uses setValue, so this must be called on the main thread, unlike the refresh methods
        // that post.
        searchResults.value = results
    }

    /** 检查商品是否有做法分组 */
    fun hasMethodGroup(mainItemId: Long): Boolean {
        // Both the config switch and at least one stored group are required.
        return ConfigStore.methodGroupEnabled() && getDatabase().methodGroupDao().getMethodGroupById(mainItemId, -1).size > 0
    }

    /** 检查商品是否有菜单做法分组 */
    fun hasMenuMethodGroup(mainItemId: Long): Boolean {
        // 仅在服务端版本不低于1.4.4且支持门店菜单时检查
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && AppPrefs.isShopMenuFlg()) {
            // Reached only when the version and shop-menu checks both pass.
            if (ConfigStore.methodGroupEnabled() && getDatabase().menuItemMethodGroupDao().getMenuItemMethodGroupById(mainItemId).size > 0) {
                return true
            }
        }

        return false
    }

    /** 判断商品是否需要额外输入（规格/做法等） */
    fun requiresExtraInput(item: RightItemBean): Boolean {
        // True when any of these hold: methods exist while method groups are switched off, easy
        // quantity edit on an unspelled item, an auxiliary unit outside quick model, a method
        // group, multi-size, or a menu method group. Evaluation stops at the first true term, so
        // later database lookups may not run.
        return !(getMethodsByItemId(item.id).size <= 0 || ConfigStore.methodGroupEnabled()) || (item.isEnableEasyDiskModifyQty && !item.isSpelled) || (item.isSupportAuxiliaryUnit && !AppPrefs.isQuickModel()) || hasMethodGroup(item.id) || item.enableMutiSize == 1 || hasMenuMethodGroup(item.id)
    }

    /** 创建 MultiParameter */
    fun createMultiParameter(item: RightItemBean, priceFlg: Int, pointId: Long): MultiParameter {
        val multiParameter = MultiParameter()
        multiParameter.item = item
        multiParameter.id = item.id
        multiParameter.qty = item.qty
        multiParameter.minAddQty = item.minAddQty
        // 辅助单位相关属性
        multiParameter.auxiliaryUnitId = item.auxiliaryUnitId
        multiParameter.auxiliaryUnitName = item.auxiliaryUnitName
        multiParameter.auxiliaryUnitQty = item.auxiliaryUnitQty
        multiParameter.enableEasyDiskModifyQty = item.isEnableEasyDiskModifyQty
        multiParameter.isPackage = item.isPackage
        multiParameter.unitName = item.unitName
        // Type comes from getItemType, so it reflects the current multi-size flag and stored
        // methods.
        multiParameter.type = getItemType(item)
        multiParameter.priceFlg = priceFlg
        multiParameter.isNomalAdd = false
        multiParameter.pointId = pointId
        return multiParameter
    }

    /**
     * 根据规格/做法弹窗返回的结果构建 ShopCardBean
     * @param item 商品
     * @param multiReturnParameter 弹窗返回的参数
     * @return 构建好的 ShopCardBean
     */
    fun createShopCardFromParameter(item: RightItemBean, multiReturnParameter: MultiReturnParameter): ShopCardBean {

        // Starts at qty 1.0; the steps below overwrite it.
        val shopcard = ShopCardBean(item.id, (-1).toLong(), item.name, 1.0, item.stdPrice, item.unitName, item.minAddQty, item.maxAddQty, item.costPrice)

        // 辅助单位数量与名称
        if (!TextUtils.isEmpty(multiReturnParameter.auxiliaryNum)) {
            shopcard.auxiliaryUnitQty = multiReturnParameter.auxiliaryNum!!.toDouble()
        }
        shopcard.auxiliaryUnitName = item.auxiliaryUnitName
        shopcard.auxiliaryUnitId = item.auxiliaryUnitId

        // 主数量：主单位数量优先，其次 modifyNum
        if (!TextUtils.isEmpty(multiReturnParameter.mainNum)) {
            // Example: mainNum "2" gives qty 2.0 even if modifyNum is set; a non-numeric string
            // throws.
            shopcard.qty = multiReturnParameter.mainNum!!.toDouble()
        } else if (!TextUtils.isEmpty(multiReturnParameter.modifyNum)) {
            shopcard.qty = multiReturnParameter.modifyNum!!.toDouble()
        } else {
            shopcard.qty = 1.0
        }

        // The serve-way name is looked up only when an id came back.
        if ((multiReturnParameter.serveWayId != null)) {
            shopcard.serveWayId = multiReturnParameter.serveWayId
            shopcard.serveWayName = getServeWayName(multiReturnParameter.serveWayId)
        }
        val sizeBean = multiReturnParameter.multiSizeBean
        if (sizeBean != null) {
            shopcard.sizeId = sizeBean.id
            shopcard.sizeName = sizeBean.name
        }

        // Assigned even when null, unlike createShopCard, which keeps the default when nothing is
        // chosen.
        shopcard.methods = multiReturnParameter.makeMethods
        shopcard.sideType = 2
        shopcard.type = 4
        shopcard.isConfirmWeigh = item.isConfirmWeigh
        return shopcard
    }

    /**
     * 根据服务方式ID获取服务方式名称
     * @param serveWayId 服务方式ID
     * @return 服务方式名称，ID 为空时返回空字符串
     */
    fun getServeWayName(serveWayId: Long?): String {
        return if (serveWayId != null) getDatabase().serveWayDao().getServeWayNameById(serveWayId) else ""
    }

    // 当前选中的商品
    private var selectedItem: RightItemBean? = RightItemBean()

    fun setSelected(item: RightItemBean) {
        selectedItem = item
    }

    fun getSelected(): RightItemBean {
        // The field starts as a new RightItemBean and setSelected takes a non-null item, so this
        // never returns null.
        return selectedItem!!
    }
}
