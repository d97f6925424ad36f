/*
 * Backs the screen where the component items of a package are chosen: it builds candidate MealItem
 * rows per package class from the local database, checks each quantity change against item,
 * package and group limits, and turns the choice back into a ShopCardBean. On creation it either
 * refreshes limit and sell-out data from the server first or goes straight to loadMealItems.
 * loadMealItems fills the flat items list shown by the UI and groupMap, and both hold the same
 * MealItem objects, so a quantity set through one is seen through the other. addItemQty and
 * addItem apply the canAdd step that canIncreaseQty computes and stores on the row. Every change
 * ends in refreshRaisePrice, which posts the surcharge and total text; checkChoices validates the
 * groups and buildCardBean writes the selected rows into the card's details.
 */
package cn.com.pelribex.cy7.activity.addorder.meal

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.databinding.PropertyChangeRegistry
import android.text.TextUtils
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.bean.request.ItemUpdateRequest
import cn.com.pelribex.cy7.http.bean.response.LimitUpdateResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteDetail
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.model.db.tables.DbPkgClazz
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.DoubleUtil
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import kotlin.math.min

/**
 * cardBean is the package line being built or edited and is changed in place (unitId, type,
 * details); pointId is the seat, mapped to its point group for menu filtering; priceFlg picks the
 * price column that fills itemPrice; isModify keeps default quantities off rows that are not
 * already in the card.
 */
class AddMealViewModelKt(
    application: Application,
    private val cardBean: ShopCardBean,
    private val pointId: Long,
    private val priceFlg: Int,
    private val isModify: Boolean
) : BaseViewModel(application) {

    /**
     * Package item id used to find its classes in pkgClazzDao; read once from cardBean at
     * construction.
     */
    private val itemId: Long = cardBean.id

    /**
     * Package classes from the last load; checkChoices walks all of them, including classes that
     * produced no group in groupMap.
     */
    private var pkgClazzList: List<DbPkgClazz>? = null

    /**
     * Added to the unit price when setUnitPrice posts the total. Inside the MealItem.resolvePrice
     * extension the same name resolves to the row's own addPrice, because the extension receiver
     * wins over this class.
     */
    private var addPrice = 0.0

    /**
     * Price of the package itself, stored by setUnitPrice; setAddPrice adds a surcharge to it for
     * priceText.
     */
    private var price = 0.0

    /**
     * Name of a required row removed by the menu filter; while it is set, checkChoices fails.
     */
    private var mustItemName: String? = null

    /**
     * Seat-or-area flag set at the start of loadMealItems; isServeWayEnabled reads it and every
     * row gets a copy, so it must be set before the rows are built.
     */
    private var addServiceWhenAddOrder = false

    /**
     * Only selectItem writes this and selectedPosition, always together.
     */
    var selectedItem: MealItem? = null
        private set

    var selectedPosition: Int = 0
        private set

    /**
     * Carries the flat list to the UI; updated with postValue because loading can run on the io
     * thread.
     */
    val itemsLiveData = MutableLiveData<List<MultiItemEntity>>()

    /**
     * Flat UI list: for each class with rows, a MealTitleItem followed by its MealItem rows.
     * Rebuilt by loadMealItems and edited in place by addItem and removeItem.
     */
    var items: MutableList<MultiItemEntity> = ArrayList()
        private set

    /**
     * Class id (pkgClassId) to its rows. Lookups use item.mealId and assert a hit with !!, so a
     * row's mealId must be one of these keys.
     */
    private var groupMap = HashMap<Long, ArrayList<MealItem>>()

    @Transient
    private var propertyRegistry = PropertyChangeRegistry()

    /**
     * Package title; gets the modify suffix when the card already has details.
     */
    val name = ObservableField<String>()

    /**
     * Formatted unit price plus surcharge.
     */
    val priceText = MutableLiveData<String>()

    val raisePriceText = MutableLiveData<String>()

    val unitPriceText = MutableLiveData<String>()

    /**
     * Item ids the shop menu leaves out for the current point group; stays empty unless the server
     * is 1.4.4+ and the shop menu flag is on.
     */
    private var excludedItemIds: List<Long> = ArrayList()

    /**
     * refreshLimits calls loadMealItems on success and on error, so either branch ends with the
     * list built.
     */
    init {
        // Versions are compared numerically, part by part. For example, "1.10.0" counts as
        // newer than "1.3.6".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0)
            refreshLimits()
        else loadMealItems()
    }

    /**
     * Chooses the surcharge column for a row. When its addPrice is non-zero and multi-price is on
     * outside quick mode, the area price flag for pointId picks vipPrice (1), discountPrice (2),
     * weightPrice (3) or memberPrice (any other value). A null column keeps the old addPrice, and
     * a zero addPrice is never replaced.
     */
    private fun MealItem.resolvePrice() {
        var price: Double? = addPrice
        if (addPrice != 0.0 && AppPrefs.isMultiPriceEnabled() && !AppPrefs.isQuickModel()) {
            price = when (getmDatabase().areaDao().getPriceFlg(pointId)) {
                1 -> vipPrice
                2 -> discountPrice
                3 -> weightPrice
                else -> memberPrice
            }
            if (price == null)
                price = addPrice
        }
        // Cannot be null here: it starts as addPrice and a null from the when is replaced.
        addPrice = price!!
    }

    /**
     * Fetches current limit and sell-out data, writes it to the local tables, then builds the
     * list. With subscribeOn(io) and no observeOn, the callbacks, and so loadMealItems, run on the
     * io thread, which is why only postValue is used. On error the list is still built from what
     * the tables already hold.
     */
    fun refreshLimits() {
        getApiService().updateItem(ItemUpdateRequest())
            .flatMap(DataExtractor<LimitUpdateResponse>())
            .subscribeOn(schedulerProvider.io())
            .subscribe(object : Observer<LimitUpdateResponse> {
                override fun onSubscribe(d: Disposable) {
                    loadingState.postValue(true)
                }

                override fun onNext(t: LimitUpdateResponse) {
                    saveLimits(t)
                    loadMealItems()
                }

                override fun onComplete() {
                    loadingState.postValue(false)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loadingState.postValue(false)
                    loadMealItems()
                }
            })
    }

    /**
     * Replaces local limit and sell-out state in one transaction: all flags are cleared, then set
     * again from the response. If anything throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the whole change back, so the clear-all never stands alone.
     */
    private fun saveLimits(res: LimitUpdateResponse) {
        getmDatabase().beginTransaction()
        try {
            val limitQtys = res.limitList
            val itemDao = getmDatabase().itemDao()
            val itemSizeDao = getmDatabase().itemSizeDao()
            val pkgItemDao = getmDatabase().pkgItemDao()
            itemDao.clearSellOutAndLimit()
            itemSizeDao.clearSellOutAndLimit()
            if (limitQtys != null && limitQtys.size > 0) {
                for (limit in limitQtys) {
                    // itemSizeId -1 marks an item-level entry; any other value targets one size of
                    // the item.
                    if (limit.itemSizeId == -1L)
                        itemDao.updateLimit(limit.itemId, limit.qty)
                    else itemSizeDao.updateLimit(limit.itemId, limit.itemSizeId, limit.qty)
                }
            }
            val sellouts = res.selloutList
            if (sellouts != null && sellouts.size > 0) {
                for (sellOut in sellouts) {
                    if (sellOut.itemSizeId == -1L) {
                        itemDao.updateSellOut(sellOut.itemId)
                    } else {
                        itemSizeDao.updateSellOut(sellOut.itemId, sellOut.itemSizeId)
                        // When getCount reports no sizes left for the item (0 or less), the item
                        // itself is marked sold out too.
                        if (itemSizeDao.getCount(sellOut.itemId) <= 0)
                            itemDao.updateSellOut(sellOut.itemId)
                    }
                    // Packages containing the sold-out item or size are marked sold out as well.
                    val pkgIds = pkgItemDao.selectPkgIdByItemId(sellOut.itemId, sellOut.itemSizeId)
                    if (pkgIds != null)
                        itemDao.updatePkSellOut(pkgIds)
                }
            }
            getmDatabase().setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        getmDatabase().endTransaction()
    }

    /**
     * Builds the candidate rows for each package class and restores earlier choices from
     * cardBean.details. All database reads run on the caller's thread, and the results go out
     * through postValue.
     */
    private fun loadMealItems() {
        // With per-point add service on, either the seat or its area enabling it is enough.
        if (ConfigStore.instance.addServiceWhenAddOrderByPointEnabled()) {
            val seatFlag = getmDatabase().seatDao().isAddServiceWhenAddorder(pointId)
            val areaFlag = getmDatabase().areaDao().isAddServiceWhenAddorder(pointId)
            addServiceWhenAddOrder = seatFlag || areaFlag
        }
        // From here pointId is the seat's point group id; the menu filter and the pkgItem query
        // both use it.
        @Suppress("NAME_SHADOWING")
        val pointId = getmDatabase().seatDao().getPointGroupIdById(pointId)
        // Menu filter data is only read for servers 1.4.4+ with the shop menu on.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && AppPrefs.isShopMenuFlg()) {
            val containsItemId =
                getmDatabase().itemGroupDao().getContainsItemId(pointId)
            excludedItemIds = getmDatabase().itemGroupDao().getFilterItem(containsItemId)
        }
        val mainCost = cardBean.price
        setUnitPrice(mainCost)
        // Existing details indexed by itemId_sizeId_pkgClassId, e.g. 12_-1_5. A row whose
        // itemId_itemSizeId_mealId key matches takes its quantity, methods, serve way and
        // auxiliary quantity from these entries.
        @Suppress("NAME_SHADOWING") val cardBean = HashMap<String, ArrayList<ShopCardBean>>()
        // Refreshes the card's unitId from the item table before the details are rebuilt.
        try {
            val itemCost = getmDatabase().itemDao().getItemById(this.cardBean.id)
            this.cardBean.unitId = itemCost.unitId
        } catch (e: Exception) {
            // 查不到品项时保留原单位
        }
        // No details means a new package: type 1 and a zero surcharge are set. Otherwise the title
        // gets the modify suffix and the details are indexed.
        if (this.cardBean.details == null || this.cardBean.details.size == 0) {
            name.set(this.cardBean.name)
            this.cardBean.type = 1
            setAddPrice(0.0)
        } else {
            name.set(this.cardBean.name + "[" + getString(R.string.modify) + "]")
            for (bean in this.cardBean.details) {
                val bKey = bean.id.toString() + "_" + bean.sizeId + "_" + bean.pkgClassId
                @Suppress("NAME_SHADOWING") var list: ArrayList<ShopCardBean>? = cardBean[bKey]
                if (list == null) {
                    list = ArrayList()
                }
                list.add(bean)
                cardBean[bKey] = list
            }
        }
        // Reset so a reload does not append to the old list; groupMap is not cleared, and only
        // classes that yield rows overwrite their entry.
        items = ArrayList()
        pkgClazzList = getmDatabase().pkgClazzDao().findByItemId(itemId)
        if (pkgClazzList != null)
            for (dbPkgClazz in pkgClazzList!!) {
                val list: MutableList<MealItem> =
                    getmDatabase().pkgItemDao().findByPkgClazzItemId(dbPkgClazz.pkgClassId, itemId, pointId)

                if (AppPrefs.isShopMenuFlg()) {
                    removeExcludedItems(list, pointId)
                }

                val children = ArrayList<MealItem>()
                // Rows are skipped when nameless or, with the item filter on, when unavailable or
                // pointing at a size with no count.
                for (child in list) {
                    if (child.name == null) {
                        continue
                    }
                    if (ConfigStore.instance.itemFilterEnabled() && child.availableFlg == 0)
                        continue
                    if (ConfigStore.instance.itemFilterEnabled() && child.itemSizeId != -1L && getmDatabase().itemSizeDao()
                            .getSizeCountById(child.itemId, child.itemSizeId) == 0
                    )
                        continue
                    child.resolvePrice()
                    // Any non-null size id, -1 included, is looked up for a cost; the row keeps
                    // its own cost if none is found.
                    if (child.itemSizeId != null) {
                        val cost =
                            getmDatabase().itemSizeDao().getCost(
                                child.itemId,
                                child.itemSizeId
                            )
                        if (cost != null)
                            child.setCost(cost)
                    }
                    // Sell-out and limit data per size only apply to real sizes.
                    if (child.itemSizeId != -1L) {
                        child.selloutFlg =
                            getmDatabase().itemSizeDao().getSelloutFlg(
                                child.itemId,
                                child.itemSizeId
                            )
                        val limitQty =
                            getmDatabase().itemSizeDao().getLimitQtyById(child.itemId, child.itemSizeId)
                        if (limitQty == 0.0 && getmDatabase().itemSizeDao()
                                .getSizeCountById(child.itemId, child.itemSizeId) != 0
                        )
                            child.limitQty = limitQty
                    }
                    // itemPrice is the row's price in the priceFlg column, from the item table for
                    // size -1 and from the size table otherwise; percentage method fees in
                    // refreshRaisePrice are computed from it.
                    child.itemPrice =
                        (if (child.itemSizeId == -1L) getmDatabase().itemDao()
                            .getItemPrice(priceFlg, child.itemId) else getmDatabase().itemSizeDao()
                            .getMulitItemPrice(priceFlg, child.itemId, child.itemSizeId))

                    val key = child.itemId!!.toString() + "_" + child.itemSizeId + "_" + child.mealId
                    // Every row carries its class's choiceQty, which the group checks compare
                    // portions against.
                    child.choiceQty = dbPkgClazz.choiceQty
                    // Serve way defaults come from the item table; a matching saved detail
                    // overrides them below.
                    if (isServeWayEnabled()) {
                        val appDatabase = MyApplication.getInstance().database
                        child.serveWayId = appDatabase.itemDao().getServeWayIdById(child.itemId!!)
                        child.serveWayName =
                                appDatabase.serveWayDao().getServeWayNameById(child.serveWayId!!)
                    }
                    child.setAddServiceWhenAddOrder(addServiceWhenAddOrder)
                    // Each earlier detail with this key becomes one row: the first fills this row
                    // and every further one gets a deep copy, so two detail lines for the same
                    // item, e.g. with different methods, come back as two rows. The continue skips
                    // the default-quantity path.
                    if (cardBean.containsKey(key)) {
                        val beans = cardBean[key]!!
                        for (i in 0 until beans.size) {
                            val bean = beans[i]
                            if (i == 0) {
                                child.selectedQty = bean.qty
                                child.makeMethods = bean.methods
                                child.serveWayId = bean.serveWayId
                                child.serveWayName = bean.serveWayName
                                child.auxiliaryUnitQty = bean.auxiliaryUnitQty
                                children.add(child)
                            } else {
                                val copy = MealItem.deepCopy(child)
                                copy.selectedQty = bean.qty
                                copy.makeMethods = bean.methods
                                copy.serveWayId = bean.serveWayId
                                copy.serveWayName = bean.serveWayName
                                copy.auxiliaryUnitQty = bean.auxiliaryUnitQty
                                children.add(copy)
                            }
                        }
                        continue
                    }
                    // When modifying, rows not in the card keep the selectedQty the query gave
                    // them instead of defaultQty.
                    if (!isModify)
                        child.selectedQty = child.defaultQty
                    children.add(child)
                }
                // Classes left without rows get neither a title nor a groupMap entry, and
                // checkChoices then skips them.
                if (children.size > 0) {

                    items.add(
                        MealTitleItem(
                            dbPkgClazz.pkgClassId,
                            dbPkgClazz.pkgClassName,
                            dbPkgClazz.choiceMinQty,
                            dbPkgClazz.choiceQty
                        )
                    )
                    items.addAll(children)
                    // groupMap holds this same children list, so later add and remove calls on it
                    // change the group.
                    groupMap[dbPkgClazz.pkgClassId] = children
                }
            }
        itemsLiveData.postValue(items)
        refreshRaisePrice()
    }

    /**
     * Drops rows whose itemId is in excludedItemIds, doing nothing when pointId is null. If a
     * dropped row is required (mustFlg 1), its name is kept in mustItemName so that checkChoices
     * refuses the package.
     */
    private fun removeExcludedItems(list: MutableList<MealItem>, pointId: Long?) {
        if (pointId != null) {
            for (excludedItemId in excludedItemIds) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.itemId != null && excludedItemId == item.itemId) {
                        iterator.remove()
                        if (item.mustFlg == 1)
                            mustItemName = item.name
                    }
                }
            }

        }
    }

    /**
     * Adds the row's canAdd step to its quantity. For rows without qty raise that have a package
     * limit (lastQty non-zero), the step is first cut to what the limit leaves: lastQty 5, 4
     * already in the group for this item, selectQty 2 gives canAdd 1. Methods are replaced only by
     * a non-empty list.
     */
    fun addItemQty(item: MealItem, methods: ArrayList<MakeMethod>?, selectQty: Double) {
        if (methods != null && methods.size > 0)
            item.makeMethods = methods
        val meal = groupMap[item.mealId]
        var count = 0.0
        for (addItem in meal!!) {
            if (addItem.itemId == item.itemId && addItem.itemSizeId == item.itemSizeId)
                count = DoubleUtil.add(count, addItem.selectedQty)
        }
        if (!item.isQtyRaise() && item.lastQty != 0.0 && count + selectQty > item.lastQty)
            item.canAdd = item.lastQty - count
        item.selectedQty = item.selectedQty + item.canAdd
        refreshRaisePrice()
    }

    /**
     * Decides whether one more step may be added and, if so, stores that step in item.canAdd; on
     * refusal it posts the matching tip.
     */
    fun canIncreaseQty(item: MealItem): Boolean {
        // A weigh-confirmed row already selected counts as one portion whatever its weight, so,
        // unless package weigh limiting is on, it passes at once with a step of 1 and no other
        // checks.
        if (item.selectedQty != 0.0 && item.isChecked && !AppPrefs.isPkgWeighLimit()) {
            item.canAdd = 1.0
            return true
        }
        // realQty sums this item and size across the group's rows. The group count converts every
        // row to portions: a checked selected row counts 1, a qty-raise row selectedQty/unitCount,
        // any other row its selectedQty. maxQty -1 and lastQty 0 mean no limit.
        val meal = groupMap[item.mealId]
        var realQty = 0.0 // 同一品项已选数量
        var canExistSelectedItemCount = 0.0 // 本组已选份数
        for (addItem in meal!!) {
            if (addItem.itemId == item.itemId && addItem.itemSizeId == item.itemSizeId) {
                realQty =
                    if (addItem.selectedQty > 0 && addItem.isChecked && !AppPrefs.isPkgWeighLimit())
                        DoubleUtil.add(realQty, 1.0)
                    else DoubleUtil.add(realQty, addItem.selectedQty)
            }
            canExistSelectedItemCount +=
                    if (addItem.selectedQty > 0 && addItem.isChecked && !AppPrefs.isPkgWeighLimit())
                        1.0
                    else if (addItem.isQtyRaise())
                        DoubleUtil.div(addItem.selectedQty, addItem.unitCount)
                    else
                        addItem.selectedQty
        }
        // A qty-raise row always adds a whole unitCount, so the test is whether that step would
        // pass the limit; other rows are blocked only once the limit is reached and get their step
        // trimmed below.
        if (item.isQtyRaise()) {
            if (item.maxQty != -1.0 && realQty + item.unitCount > item.maxQty) {
                showTip.postValue(
                        getFormattedString(
                        R.string.item_max_add,
                        NumberFormatUtils.formatTwoDecimals(item.maxQty)
                    ))
                return false
            }
            if (item.lastQty != 0.0 && realQty + item.unitCount > item.lastQty) {
                showTip.postValue(
                        getFormattedString(
                        R.string.item_pkg_limit_add,
                        NumberFormatUtils.formatTwoDecimals(item.lastQty)
                    ))
                return false
            }
        } else {
            if (item.maxQty != -1.0 && realQty >= item.maxQty) {
                showTip.postValue(
                        getFormattedString(
                        R.string.item_max_add,
                        NumberFormatUtils.formatTwoDecimals(item.maxQty)
                    ))
                return false
            }
            if (item.lastQty != 0.0 && realQty >= item.lastQty) {
                showTip.postValue(
                        getFormattedString(
                        R.string.item_pkg_limit_add,
                        NumberFormatUtils.formatTwoDecimals(item.lastQty)
                    ))
                return false
            }
        }

        // A full group fails; for qty-raise rows a remainder under one portion fails too, since it
        // cannot hold a whole unit.
        if (canExistSelectedItemCount >= item.choiceQty) {
            showTip.postValue(
                    getFormattedString(
                    R.string.group_max_add,
                    NumberFormatUtils.formatTwoDecimals(item.choiceQty)
                ))
            return false
        } else if (item.isQtyRaise() && DoubleUtil.sub(item.choiceQty, canExistSelectedItemCount) < 1.0) {
            showTip.postValue(
                    getFormattedString(
                    R.string.group_max_add,
                    NumberFormatUtils.formatTwoDecimals(item.choiceQty)
                ))
            return false
        } else {
            // The step is one portion, or unitCount for the first add of a fixed-raise row, capped
            // by the portions left: choiceQty 3 with 2.5 used gives 0.5; fixed raise with
            // unitCount 2 and nothing used gives 2. Qty-raise turns portions back into quantity (1
            // × unitCount 0.5 = 0.5); other rows are also capped by maxQty and lastQty minus
            // realQty.
            var count =
                min(
                    if (item.isFixedRaise() && item.selectedQty == 0.0) item.unitCount else 1.0,
                    DoubleUtil.sub(item.choiceQty, canExistSelectedItemCount)
                )
            if (item.isQtyRaise()) {
                item.canAdd = DoubleUtil.mul(count, item.unitCount)
            } else {
                if (item.maxQty != -1.0) {
                    count = min(count, DoubleUtil.sub(item.maxQty, realQty))
                }

                item.canAdd = if (item.lastQty != 0.0) min(count, DoubleUtil.sub(item.lastQty, realQty)) else count
            }
        }
        return true
    }

    /**
     * Sums selectedQty for this item and size across all groups, not only the row's own class.
     */
    fun getTotalQty(item: MealItem): Double {
        var totalQty = 0.0
        for ((_, value) in groupMap) {
            var itemQty = 0.0
            value.filter {
                it.itemId == item.itemId && it.itemSizeId == item.itemSizeId
            }.forEach {
                itemQty += it.selectedQty
            }
            totalQty += itemQty
        }
        return totalQty
    }

    /**
     * Computes the next lower quantity and applies it with the limit checks skipped. Qty-raise
     * rows drop one unitCount. Otherwise, with unitCount 2: 3 becomes 2, 2.5 becomes 2 and 2
     * becomes 0; with unitCount 0: 3 becomes 2, 1 becomes 0 and 0.5 becomes 0. updateItemQty
     * clamps a negative result to 0.
     */
    fun decreaseQty(item: MealItem?) {
        if (item != null) {
            val selectQty = when {
                item.isQtyRaise() -> DoubleUtil.sub(item.selectedQty, item.unitCount)
                item.selectedQty - item.unitCount >= 1 -> item.selectedQty - 1
                item.selectedQty - item.unitCount != 0.0 -> item.unitCount
                else -> 0.0
            }
            updateItemQty(item, selectQty, true)
        }
    }

    /**
     * Drops the row from both lists and reposts them; updateItemQty calls it when a non-expanded
     * row reaches zero.
     */
    private fun removeItem(item: MealItem){
        items.remove(item)
        groupMap[item.mealId]!!.remove(item)
        itemsLiveData.postValue(items)
    }

    /**
     * Validates a typed quantity before updateItemQty: it must reach unitCount when one is set,
     * and without unitCount a value under 1 is refused unless isPinned allows halves
     * (toMultiParameter passes isPinned on as enableHalf).
     */
    fun setSelectedItem(item: MealItem, selectQty: Double) {
        if (item.unitCount != 0.0 && selectQty < item.unitCount)
            showTip.postValue("该菜品设置了最小数量【 ${item.unitCount.formatNumberTwoDecimals()}】")
        else if (item.unitCount == 0.0 && !item.isPinned && selectQty < 1) {
            showTip.postValue("菜品不允许半份")
        } else {
            updateItemQty(item, selectQty, false)
        }
    }

    /**
     * Sets a row to an absolute quantity; isDecrease is asserted non-null. A required expanded row
     * cannot go to zero. For increases the checks use the net change selectQty - selectedQty:
     * maxQty 4, 3 of the item already in the group with 1 on this row, new value 3 gives 3 + 3 - 1
     * = 5 > 4 and is refused.
     */
    fun updateItemQty(item: MealItem, selectQty: Double, isDecrease: Boolean?) {
        if (item.mustFlg == 1 && selectQty <= 0 && item.expanded) {
            codeLiveData.postValue(R.string.item_is_must)
            return
        }
        var qty = selectQty
        if (!isDecrease!!) {
            val meal = groupMap[item.mealId]
            var realQty = 0.0 // 同一品项已选数量
            var canExistSelectedItemCount = 0.0 // 本组已选份数
            for (addItem in meal!!) {
                if (addItem.itemId == item.itemId && addItem.itemSizeId == item.itemSizeId) {
                    realQty = DoubleUtil.add(realQty, addItem.selectedQty)
                }
                canExistSelectedItemCount +=
                        if (addItem.selectedQty > 0 && addItem.isChecked && !AppPrefs.isPkgWeighLimit())
                            1.0
                        else if (addItem.isQtyRaise())
                            DoubleUtil.div(addItem.selectedQty, addItem.unitCount)
                        else
                            addItem.selectedQty
            }
            // A weigh-confirmed row counts as one portion whatever its weight, so only switching
            // it on from zero is checked against the group.
            if (item.isChecked && !AppPrefs.isPkgWeighLimit()) {
                if (item.selectedQty == 0.0 && canExistSelectedItemCount + 1 > item.choiceQty) {
                    showTip.postValue(
                            getFormattedString(
                            R.string.group_max_add,
                            NumberFormatUtils.formatTwoDecimals(item.choiceQty)
                        ))
                    return
                }
            } else {
                if (item.maxQty != -1.0 && realQty + selectQty - item.selectedQty > item.maxQty) {
                    showTip.postValue(
                            getFormattedString(
                            R.string.item_max_add,
                            NumberFormatUtils.formatTwoDecimals(item.maxQty)
                        ))
                    return
                }
                if (item.lastQty != 0.0 && realQty + selectQty - item.selectedQty > item.lastQty) {
                    showTip.postValue(
                            getFormattedString(
                            R.string.item_pkg_limit_add,
                            NumberFormatUtils.formatTwoDecimals(item.lastQty)
                        ))
                    return
                }

                // The multiple check builds BigDecimal values from the decimal strings, so 0.3
                // with unitCount 0.1 leaves remainder 0, where Double's % leaves about 0.1. 1.2
                // with unitCount 0.5 leaves 0.2 and is refused.
                if (item.isQtyRaise()) {
                    val bdSelectQty = BigDecimal(selectQty.toString())
                    val bdUnitCount = BigDecimal(item.unitCount.toString())
                    val remainder =
                        bdSelectQty.remainder(bdUnitCount)
                    if (remainder.formatNumberTwoDecimals() != "0") {
                        showTip.postValue(
                                "该菜品设置了最小数量为【" +
                                        item.unitCount.formatNumberTwoDecimals() +
                                        "】的倍数加单")
                        return
                    }
                    // Portion change for qty-raise: with unitCount 0.5, going from 0.5 to 1.5 adds
                    // 2 portions to the group count.
                    if ((selectQty - item.selectedQty) / item.unitCount + canExistSelectedItemCount > item.choiceQty) {
                        showTip.postValue(
                                getFormattedString(
                                R.string.group_max_add,
                                NumberFormatUtils.formatTwoDecimals(item.choiceQty)
                            ))
                        return
                    }
                } else if (canExistSelectedItemCount - item.selectedQty + selectQty > item.choiceQty) {
                    showTip.postValue(
                            getFormattedString(
                            R.string.group_max_add,
                            NumberFormatUtils.formatTwoDecimals(item.choiceQty)
                        ))
                    return
                }
            }
        }
        if (qty < 0) {
            qty = 0.0
        }
        if (qty == 0.0) {
            item.makeMethods = null
        }
        // Non-expanded rows at zero leave both lists; expanded rows stay listed with quantity 0.
        if (qty <= 0 && !item.expanded) {
            removeItem(item)
        }
        item.selectedQty = qty
        refreshRaisePrice()
    }

    /**
     * Recomputes the surcharge over all groups. A row's addPrice counts per unit when addType is 1
     * (3 × qty 2 = 6) and once otherwise (3). Method fees count only when the card does not
     * already include them: percentage fees (feeType 2, server 1.3.6+, outside quick mode) take
     * feePercentage% of itemPrice, e.g. 10% of 20 = 2; others add their fixed raisePrice.
     */
    fun refreshRaisePrice() {
        var raisePrice = 0.0
        for (value in groupMap.keys) {
            for (addItem in groupMap[value]!!) {
                val price = addItem.addPrice
                if (price != 0.0 && addItem.selectedQty != 0.0) {
                    if (addItem.addType == 1) {
                        raisePrice = DoubleUtil.add(raisePrice, DoubleUtil.mul(price, addItem.selectedQty))
                    } else {
                        raisePrice = DoubleUtil.add(raisePrice, price)
                    }
                }

                // Methods count whatever the quantity; updateItemQty clears them when a row
                // reaches zero.
                val methods = addItem.makeMethods
                if (methods != null) {
                    if (!cardBean.isIncludeMethodPrice) {
                        for (method in methods) {
                            if (method.feeType == 2 && !AppPrefs.isQuickModel()
                                && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0
                            ) {
                                raisePrice = DoubleUtil.add(raisePrice, DoubleUtil.mul(addItem.itemPrice, method.feePercentage * 0.01))
                            } else {
                                if (method.raisePrice != 0.0)
                                    raisePrice = DoubleUtil.add(raisePrice, method.raisePrice)
                            }
                        }
                    }
                }
            }
        }
        setAddPrice(raisePrice)
    }

    /**
     * Posts the surcharge text and the unit price plus this surcharge; the addPrice field is not
     * written.
     */
    fun setAddPrice(price: Double) {
        raisePriceText.postValue(getString(R.string.raise_price) + price.formatNumberTwoDecimals())
        priceText.postValue(DoubleUtil.add(this.price, price).formatNumberTwoDecimals())
    }

    /**
     * Stores the unit price and reposts its text and the total, using the addPrice field as the
     * surcharge.
     */
    fun setUnitPrice(price: Double) {
        this.price = price
        unitPriceText.postValue(getString(R.string.unit_price) + price.formatNumberTwoDecimals())
        priceText.postValue(DoubleUtil.add(this.price, addPrice).formatNumberTwoDecimals())
    }

    /**
     * Validation before the package is saved. The return inside forEach leaves checkChoices
     * itself, because forEach is inline. A non-empty group must end between choiceMinQty and
     * choiceQty inclusive: min 1 and max 2 accept 1 or 2 portions.
     */
    fun checkChoices(): Boolean {
        if (!mustItemName.isNullOrEmpty()) {
            showTip.postValue("必选品项" + mustItemName + "不在当前客位分组下")
            return false
        }
        // Without package classes there is nothing to validate.
        if (pkgClazzList == null || pkgClazzList!!.isEmpty()) {
            return true
        }
        for (clazz in pkgClazzList!!) {
            val pkgList = groupMap[clazz.pkgClassId]
            var choiceQty = 0.0
            if (pkgList != null) {
                pkgList
                    .forEach { addItem ->
                        if (addItem.selloutFlg == 1 && addItem.selectedQty > 0) {
                            var content = addItem.name
                            val subName = addItem.subName
                            if (!TextUtils.isEmpty(subName)) {
                                content += "_$subName"
                            }
                            showTip.postValue("${content}已经沽清")
                            return false
                        }
                        // A checked item counts as one portion once its selectedQty is above 0,
                        // as in the other counters.
                        choiceQty += if (addItem.selectedQty > 0 && addItem.isChecked && !AppPrefs.isPkgWeighLimit())
                            1.0
                        else if (addItem.isQtyRaise())
                            DoubleUtil.div(addItem.selectedQty, addItem.unitCount)
                        else
                            addItem.selectedQty
                    }
            }
            if (pkgList != null && pkgList.isNotEmpty()) {
                if (choiceQty > clazz.choiceQty || choiceQty < clazz.choiceMinQty) {
                    showTip.postValue(clazz.pkgClassName + getString(R.string.choices_num_is_wrong))
                    return false
                }
            }
        }
        return true
    }

    /**
     * Writes rows with quantity above zero into cardBean.details in items order and returns that
     * same cardBean, already changed.
     */
    fun buildCardBean(): ShopCardBean {
        val details = ArrayList<ShopCardBean>()
        for (value in items) {
            if (value is MealItem && value.selectedQty > 0) {
                details.add(toShopCardBean(value))
            }
        }
        cardBean.details = details
        return cardBean
    }

    /**
     * Maps one row to a detail line of type 2 with its quantity, surcharge, size, methods and
     * serve way. Methods are set only when non-empty, and auxiliary unit fields only when
     * auxiliaryUnitQty is non-zero.
     */
    fun toShopCardBean(detail: MealItem): ShopCardBean {
        return ShopCardBean().apply {
            qty = detail.selectedQty
            price = detail.itemPrice
            price = 0.0
            raisePrice = detail.addPrice
            isRaiseByQty = detail.addType

            id = detail.itemId
            pkgClassId = detail.mealId
            name = detail.name
            unitName = detail.code
            type = 2
            sizeId = detail.itemSizeId
            sizeName = detail.subName
            costPrice = detail.basePrice
            isConfirmWeigh = detail.isChecked
            isApportionFlg = detail.isAvailable
            unitId = detail.groupItemId
            if (detail.makeMethods != null && detail.makeMethods.size > 0) {
                methods = detail.makeMethods
            }
            if (detail.auxiliaryUnitQty != 0.0) {
                auxiliaryUnitId = detail.auxUnitId
                auxiliaryUnitName = detail.unit
                auxiliaryUnitQty = detail.auxiliaryUnitQty
            }
            serveWayId = detail.serveWayId
            serveWayName = detail.serveWayName
        }
    }

    /**
     * Servers 1.2.0+ read methods with fees, older ones without; itemId must be non-null.
     */
    fun getMakeMethods(itemId: Long?): List<MakeMethod> {
        return if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0)
            getmDatabase().itemMethodDao().getMethodByItemId(itemId!!)
        else
            getmDatabase().itemMethodDao().getMethodByItemIdWithoutFee(itemId!!)
    }

    /**
     * 3 when the item has make methods, -1 otherwise; toMultiParameter passes it on as type.
     */
    fun getMethodType(item: MealItem): Int {
        return if (getMakeMethods(item.itemId).size > 0) 3 else -1
    }

    /**
     * Only an unselected row can need extra choices; a selected row gives false at once and a null
     * item throws. It does when it has methods while method groups are off, is hidden, supports an
     * auxiliary unit, or has method groups by size or by menu.
     */
    fun needsMethodSelection(item: MealItem?): Boolean {
        return if (item == null || item.selectedQty == 0.0) {
            if (item == null)
                throw NullPointerException()
            (getMakeMethods(item.itemId).size > 0 && item.selectedQty == 0.0 && !ConfigStore.instance.methodGroupEnabled())
                    || item.isHidden
                    || item.isSupportAuxiliaryUnit
                    || hasMethodGroup(item.itemId!!, item.itemSizeId!!)
                    || hasMenuMethodGroup(item.itemId!!)
        } else false
    }

    /**
     * True only for servers 1.4.4+ with the shop menu and method groups on and at least one menu
     * method group for the item.
     */
    fun hasMenuMethodGroup(itemId: Long): Boolean {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 &&
                AppPrefs.isShopMenuFlg() &&
                ConfigStore.instance.methodGroupEnabled() &&
                getmDatabase().menuItemMethodGroupDao().getMenuItemMethodGroupById(itemId).isNotEmpty()
    }

    /**
     * True only with method groups on and at least one group for this item and size.
     */
    fun hasMethodGroup(itemId: Long, sizeId: Long): Boolean {
        return ConfigStore.instance.methodGroupEnabled()
                && getmDatabase().methodGroupDao().getMethodGroupById(itemId, sizeId).isNotEmpty()
    }

    /**
     * Packs the row's state into a MultiParameter: the size is forced, isPackage is 1, the minimum
     * is unitCount and enableHalf is 1 only for pinned rows. itemId and itemSizeId must be
     * non-null.
     */
    fun toMultiParameter(mealItem: MealItem): MultiParameter {
        val parameter = MultiParameter()
        parameter.id = mealItem.itemId!!
        parameter.qty = mealItem.selectedQty
        parameter.auxiliaryUnitId = mealItem.auxUnitId
        parameter.auxiliaryUnitName = mealItem.unit
        parameter.auxiliaryUnitQty = mealItem.auxiliaryUnitQty
        parameter.enableEasyDiskModifyQty = mealItem.isHidden
        parameter.unitName = mealItem.code
        parameter.itemSizeId = mealItem.itemSizeId!!
        parameter.isForceOnlySize = true
        parameter.isPackage = 1
        parameter.type = getMethodType(mealItem)
        parameter.selectedServeWayId = mealItem.serveWayId
        parameter.selectedMethods = mealItem.makeMethods
        parameter.minQty = mealItem.unitCount
        parameter.multiplyFlg = mealItem.isMultiply
        parameter.enableHalf = if (!mealItem.isPinned) 0 else 1
        return parameter
    }

    /**
     * Serve ways need server 1.3.0+, no quick mode and add service on; with the per-point setting
     * on, the flag found for this seat or area is needed too.
     */
    private fun isServeWayEnabled() =
        !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.0") >= 0 && ConfigStore.instance.addServiceWhenAddorderEnabled() &&
                (!ConfigStore.instance.addServiceWhenAddOrderByPointEnabled() || addServiceWhenAddOrder)

    /**
     * Adds canAdd to the row, then appends it to its group and inserts it into items just after
     * position, so it shows under the tapped row while groupMap keeps it last in its group.
     */
    fun addItem(position: Int, item: MealItem, methods: ArrayList<MakeMethod>?) {
        if (methods != null && methods.size > 0)
            item.makeMethods = methods
        item.selectedQty += item.canAdd
        groupMap[item.mealId]!!.add(item)
        items.add(position + 1, item)
        itemsLiveData.postValue(items)
        refreshRaisePrice()
    }

    /**
     * 自助餐方案限量校验，超出时提示并返回 true
     */
    fun isOverBuffetLimit(itemId: Long, sizeId: Long, addQty: Double = 0.0, currentQty: Double = 0.0): Boolean {
        // Only buffet cards (plan id not -1) outside quick mode are checked. limitQtyNum scales
        // with eaterQty. Type 1 counts unsubmitted quantity, type 2 adds what is already ordered.
        // Without currentQty the test is >=, so an add that just reaches the limit is refused:
        // limit 4, 3 unsubmitted, addQty 1 gives 4 >= 4. With currentQty the test is >. showTip is
        // set with setValue, so this runs on the main thread.
        if (cardBean.buffetPlanId != -1L && !AppPrefs.isQuickModel()) {
            val notOrderedQty = getOrderedQty(itemId, sizeId)
            val promoteDetail: DbBmPromoteDetail? = getmDatabase().bmPromoteDetailDao()
                .getItem(cardBean.buffetPlanId, itemId, sizeId)
            if (promoteDetail != null) {
                val limitQtyNum = promoteDetail.getLimitQtyNum(cardBean.eaterQty)
                if (promoteDetail.limitType == 1) {
                    if (currentQty == 0.0) {
                        if (notOrderedQty + addQty >= limitQtyNum) {
                            showTip.value = "您当前所点品项数量超过台位就餐人数最大数量" +
                                    NumberFormatUtils.formatTwoDecimals(limitQtyNum.toDouble())
                            return true
                        }
                    } else if (notOrderedQty + currentQty + addQty > limitQtyNum) {
                        showTip.value = "您当前所点品项数量超过台位就餐人数最大数量" +
                                NumberFormatUtils.formatTwoDecimals(limitQtyNum.toDouble())
                        return true
                    }
                } else if (promoteDetail.limitType == 2) {
                    val orderedQty = getOrderedQty(itemId, sizeId, true)
                    if (currentQty == 0.0) {
                        if (orderedQty + (notOrderedQty + addQty) >= limitQtyNum) {
                            showTip.value = "您当前所点品项数量超过台位就餐人数最大数量" +
                                    NumberFormatUtils.formatTwoDecimals(limitQtyNum.toDouble())
                            return true
                        }
                    } else if (orderedQty + (notOrderedQty + addQty + currentQty) > limitQtyNum) {
                        showTip.value = "您当前所点品项数量超过台位就餐人数最大数量" +
                                NumberFormatUtils.formatTwoDecimals(limitQtyNum.toDouble())
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 统计已点（或未下单）品项中该品项规格的数量，套餐明细按套餐数量折算
     */
    fun getOrderedQty(itemId: Long, sizeId: Long, isOrdered: Boolean = false): Double {
        // Rows match directly or through a package detail. A direct match adds its own qty; a
        // package adds each matching detail's qty times its own qty, e.g. 1.5 × 2 = 3. A null or
        // empty list gives 0.
        if (cardBean.orderedItemList.isNullOrEmpty()) {
            return 0.0
        }
        return cardBean.orderedItemList.filter {
            it.isOrdered == isOrdered &&
                    ((it.id == itemId && it.sizeId == sizeId) ||
                            it.details?.firstOrNull { detail -> detail.id == itemId && detail.sizeId == sizeId } != null)
        }.sumByDouble {
            if (it.id == itemId) it.qty
            else it.details.filter { detail -> detail.id == itemId && detail.sizeId == sizeId }
                .sumByDouble { item -> item.qty * it.qty }
        }
    }

    fun selectItem(mealItem: MealItem, position: Int) {
        selectedItem = mealItem
        selectedPosition = position
    }

    /**
     * A null id gives null without a query.
     */
    fun getServeWayName(serveWayId: Long?): String? {
        return serveWayId?.let { getmDatabase().serveWayDao().getServeWayNameById(it) }
    }

    /**
     * Qty-raise rows change in multiples of unitCount and count selectedQty/unitCount portions
     * toward the group.
     */
    fun MealItem.isQtyRaise() = isMultiply && unitCount != 0.0

    /**
     * Fixed-raise rows count plain quantity, but their first add jumps straight to unitCount.
     */
    fun MealItem.isFixedRaise() = !isMultiply && unitCount != 0.0

}
