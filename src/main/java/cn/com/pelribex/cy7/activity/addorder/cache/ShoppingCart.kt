/*
 * Keeps one process-wide cart: a list of ShopCardBean lines, plus the table's current order
 * response, for the ordering screens. Menu rows (RightItemBean) and size rows (MultiSizeBean)
 * enter through addItem and addSize. These get a limit from getRealLimit, run the max, min and
 * half-portion checks, then either add quantity to a matching line or append a new ShopCardBean.
 * Each returns an empty string on success and a localized tip otherwise. Quantity edits go through
 * updateQty, setItemQty, increaseQty, reduceQty, reduceItem and removeBean, which read limit data
 * from the item and size DAOs. Buffet checks weigh cart quantities against mResponse's ordered
 * lines, and buildOrderItems turns the lines into AddOrderItem requests. shopList is lateinit and
 * only getTotalQty guards it, so it must be assigned before any other member is called.
 */
package cn.com.pelribex.cy7.activity.addorder.cache

import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.MultiSizeBean
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.http.bean.GetDisplanBean
import cn.com.pelribex.cy7.http.bean.request.AddOrderItem
import cn.com.pelribex.cy7.http.bean.response.MaterialBean
import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore
import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteDetail
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.model.db.AppDataBase
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlin.math.max
import kotlin.math.min

/**
 * A price changed in the cart (price type 4) goes with the order line: a type-1 package with part pricing enabled and no
 * promotion sends it as stdPrice and leaves priceType unset; every other line sends priceType 4 with origPrice.
 */
fun AddOrderItem.carryChangedPrice(card: ShopCardBean) {
    if (card.priceType != 4) return
    // Only this branch leaves priceType as the AddOrderItem already had it; the else branch
    // overwrites both priceType and origPrice.
    if (card.pkgType == 1 && ConfigStore.pkgPartPriceTypeDetailEnabled() && !card.isPromote) {
        stdPrice = card.origPrice
    } else {
        priceType = 4
        origPrice = card.origPrice
    }
}

class ShoppingCart {

    /**
     * Read when the cart is constructed, and the database field below is taken from it at that
     * moment, so MyApplication must already have its instance when the holder is first touched.
     */
    private val application: MyApplication = MyApplication.getInstance()

    // Database and other properties
    private val database: AppDataBase = application.database
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    // Singleton implementation
    object ShoppingCartHolder {
        /**
         * The JVM initializes this object on first access, so the cart, with its database
         * reference, is built at that moment and not at class load of ShoppingCart.
         */
        private val instance = ShoppingCart()
        fun getInstance(): ShoppingCart = instance
    }

    companion object {
        /**
         * The companion defers to the holder through lazy, so every caller shares the one instance
         * held by ShoppingCartHolder.
         */
        private val instanceLazy = lazy { ShoppingCartHolder.getInstance() }
        @JvmStatic
        fun getInstance(): ShoppingCart = instanceLazy.value

    }

    // Data properties
    lateinit var shopList: ArrayList<ShopCardBean>
    /**
     * Copied into each new ShopCardBean when addItem or addSize creates it; changing it later does
     * not touch lines already in shopList.
     */
    var pointAreShowServer = false

    /**
     * Sums qty over top-level lines with this id, and over child lines in splelleds with this id.
     * Example: lines id 5 with qty 2 and 1.5, plus a line id 9 whose splelleds holds id 5 with qty
     * 1, give 4.5.
     */
    fun getTotalQty(id: Long): Double {
        // The only member that tolerates shopList not yet being assigned; it answers 0.0 then.
        if (!::shopList.isInitialized) return 0.0
        if (shopList.isEmpty()) return 0.0

        var qty = 0.0
        shopList.filter {
            it.id == id || it.splelleds?.any { child -> child.id == id } ?: false
        }.forEach {
            // A line whose own id matches counts only its own qty; matching children inside that
            // same line are not added on top.
            qty += if (it.id == id) it.qty else it.splelleds!!.first { child -> child.id == id }.qty
        }
        return qty
    }

    /**
     * Counts material entries, not quantities: each matching line or child adds the size of its
     * materialList. Example: two id-5 lines with 3 and 0 materials give 3.0.
     */
    fun getMaterialCount(id: Long): Double {
        var sum = 0.0
        shopList.filter {
            it.id == id || it.splelleds?.any { child -> child.id == id } ?: false
        }.forEach {
            sum += if (it.id == id) {
                if (it.materialList != null && it.materialList!!.size > 0) {
                    it.materialList!!.size.toDouble()
                } else {
                    0.0
                }
            } else {
                val child = it.splelleds!!.first { child -> child.id == id }
                if (child.materialList != null && child.materialList!!.size > 0) {
                    child.materialList!!.size.toDouble()
                } else {
                    0.0
                }
            }
        }
        return sum
    }

    /**
     * Only top-level lines are counted, so children inside splelleds never add to a size total;
     * lines without a size carry sizeId -1.
     */
    fun getQtyBySize(id: Long, sizeId: Long): Double {
        return shopList.filter { it.id == id && it.sizeId == sizeId }.sumOf { it.qty }
    }

    fun hasMultipleEntries(id: Long): Boolean {
        // True when at least two top-level lines share the id, regardless of size or methods.
        return shopList.filter { it.id == id }.take(2).size >= 2
    }

    /**
     * Returns "" when the cart changed, otherwise the tip that stopped it; shopList is only
     * touched on the paths that set no tip. A null bean.id throws at the first !!.
     */
    fun addItem(
        bean: RightItemBean,
        list: ArrayList<MakeMethod>?,
        addQty: Double,
        parameter: MultiReturnParameter?
    ): String {
        var tip = ""

        // In the sushi model a sold-out item is refused before any limit is read.
        if (AppPrefs.isSuShiModel() && bean.selloutFlg == 1) {
            tip = application.getString(R.string.tip_item_is_sellout)
        } else {
            // With preset-weighing materials, the running total is the number of material entries
            // already in the cart, so the limit is then compared against material counts rather
            // than quantities.
            val total =
                if (hasMaterials(parameter)) getMaterialCount(bean.id!!) else getTotalQty(bean.id!!)
            val minAddQty = bean.minAddQty
            val maxAddQty = bean.maxAddQty

            // First check limit quantity
            val itemLimit = bean.limitQuantity
            val limit = getRealLimit(itemLimit, maxAddQty, bean.limitFlg)

            // && binds tighter than ||, so this is (at limit, no explicit addQty, no materials) or
            // (explicit addQty would pass the limit). Example: limit 5, total 4, addQty 2 gives 6
            // > 5 and the max tip.
            if (total >= limit && addQty == 0.0 && !hasMaterials(parameter) || addQty != 0.0 && total + addQty > limit) {
                // All cases that directly return max add error message
                tip =
                    application.getString(R.string.item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(limit))
            } else if ((!hasMaterials(parameter) && bean.mainQty != 0.0) &&
                (bean.mainQty!! + total > limit)
            ) {
                // Reached when the item's preset main quantity on top of the cart total would pass
                // the limit, e.g. mainQty 3, total 3, limit 5.
                tip =
                    application.getString(R.string.item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(limit))
            } else {
                // Check minimum add quantity
                if (minAddQty > limit && addQty == 0.0 || addQty != 0.0 && minAddQty > total + addQty) {
                    // This is a minimum add requirement error, not a max add error
                    tip = application.getString(R.string.not_satisfied_min_num)
                } else if (bean.mainQty != 0.0 && minAddQty > bean.mainQty!! + total) {
                    // Both minimum checks refuse: with no addQty, a minAddQty above the limit can
                    // never be met; with an explicit addQty or a preset mainQty, the resulting
                    // total must still reach minAddQty.
                    tip = application.getString(R.string.not_satisfied_min_num)
                } else {
                    // Proceed with adding to cart
                    if (total != 0.0) {
                        // Check if item with same properties exists
                        val compareValue = list?.joinToString(",") { item -> item.name }
                        // A line is merged into only when it is the same item, its methods compare
                        // equal as strings (or both are empty), it is not a gift, has no splelleds
                        // children, is not itself a child of another line, uses no auxiliary unit,
                        // the item does not allow easy quantity edits, and its serve way matches.
                        val filterBean = shopList.firstOrNull { itemBean ->
                            (bean.id == itemBean.id) && (((itemBean.methodsWithoutServerWay.toString() == compareValue) || (itemBean.methodsWithoutServerWay.isNullOrEmpty() && list.isNullOrEmpty())) &&
                                    !itemBean.isPresentItem && (itemBean.splelleds == null || itemBean.splelleds!!.isEmpty()) &&
                                    !hasChildWithId(itemBean.id) &&
                                    itemBean.auxiliaryUnitId == 0L &&
                                    !bean.isEnableEasyDiskModifyQty &&
                                    checkServeWay(
                                        bean.id!!,
                                        itemBean,
                                        false
                                    ))
                        }

                        // Determine quantity to add
                        val qtyCount = when {
                            // Quantity for a repeat add: an explicit addQty wins; then mainQty,
                            // capped by the room left unless materials are counted; otherwise 1
                            // capped by the room. Example: limit 5, total 4.5 gives min(1, 0.5) =
                            // 0.5.
                            addQty != 0.0 -> addQty
                            bean.mainQty != 0.0 && !hasMaterials(
                                parameter
                            ) -> min(bean.mainQty!!, limit - total)

                            bean.mainQty != 0.0 && hasMaterials(
                                parameter
                            ) -> bean.mainQty!!

                            else -> min(1.0, limit - total)
                        }

                        // When merge-add is 1, every add makes a separate line even if filterBean
                        // matched; otherwise a match only has its quantity raised.
                        if (AppPrefs.getMergeAddBill() == 1 || filterBean == null) {
                            // Check half quantity restriction
                            if (bean.enableHalf != 1 && (limit - total < 1 && !hasMaterials(
                                    parameter
                                ) || bean.mainQty != 0.0 && bean.mainQty!! < 1.0)
                            ) {
                                // Without half portions, a new line is refused when less than 1
                                // unit of room is left (material counts excepted) or the preset
                                // mainQty is below 1. Example: limit 5, total 4.5 gives this tip
                                // rather than a 0.5 line.
                                tip = application.getString(R.string.item_not_allowed_half)
                            } else {
                                // -1 is the sizeId for lines without a size, matching the sizeId
                                // != -1L checks used by the edit methods.
                                val shopBean = ShopCardBean(
                                    bean.id!!,
                                    -1,
                                    bean.name,
                                    qtyCount,
                                    bean.stdPrice!!,
                                    bean.unitName,
                                    minAddQty,
                                    maxAddQty,
                                    bean.costPrice
                                ).apply {
                                    isConfirmWeigh = bean.isConfirmWeigh
                                    methods = list
                                    auxiliaryUnitId = bean.auxiliaryUnitId
                                    auxiliaryUnitQty = bean.auxiliaryUnitQty
                                    auxiliaryUnitName = bean.auxiliaryUnitName
                                    isEnableEasyDiskModifyQty = bean.isEnableEasyDiskModifyQty
                                    isAdvanceWeighing = bean.isAdvanceWeighing
                                    // The bill number and material list are only taken when the
                                    // item pre-weighs, the preset-weighing config is on and a
                                    // parameter was passed.
                                    if (bean.isAdvanceWeighing && ConfigStore.supportPresetWeighingEnabled() && parameter != null) {
                                        billNo = parameter.billNo
                                        materialList = parameter.materialList
                                    }
                                    serveWayId = bean.serveWayId
                                    // One DAO lookup per new line; a null serveWayId gives a null
                                    // name.
                                    serveWayName = getServeWayName(bean.serveWayId)
                                    // The label is needed: inside apply an unqualified
                                    // pointAreShowServer is the bean's own property, so the bean's
                                    // value would be assigned to itself.
                                    pointAreShowServer = this@ShoppingCart.pointAreShowServer
                                }

                                shopList.add(shopBean)
                            }
                        } else {
                            // A merge only adds quantity; the half-portion check above is not
                            // applied on this path.
                            filterBean.qty = filterBean.qty + qtyCount
                        }
                    } else {
                        // Add new item
                        val count = when {
                            // Quantity for the first add of the item. Example: addQty 0, mainQty
                            // 0, minAddQty 2 gives 2.0; with minAddQty 0 and limit 0.5 it gives
                            // 0.5; otherwise 1.0. A mainQty of 3 with minAddQty 2 and limit 10
                            // gives 3.0.
                            addQty != 0.0 -> addQty
                            bean.mainQty != 0.0 && bean.mainQty!! > minAddQty && !hasMaterials(
                                parameter
                            ) && bean.mainQty!! <= limit -> {
                                bean.mainQty!!
                            }

                            bean.mainQty != 0.0 && bean.mainQty!! > minAddQty && hasMaterials(
                                parameter
                            ) && parameter!!.materialList!!.size <= limit -> {
                                bean.mainQty!!
                            }

                            minAddQty != 0.0 && minAddQty > 1.0 -> minAddQty
                            limit < 1 -> limit

                            else -> 1.0
                        }

                        // Built the same way as the repeat-add line, sizeId -1 included.
                        val shopBean = ShopCardBean(
                            bean.id!!,
                            -1,
                            bean.name,
                            count,
                            bean.stdPrice!!,
                            bean.unitName,
                            minAddQty,
                            maxAddQty,
                            bean.costPrice
                        ).apply {
                            isConfirmWeigh = bean.isConfirmWeigh
                            methods = list
                            auxiliaryUnitId = bean.auxiliaryUnitId
                            auxiliaryUnitQty = bean.auxiliaryUnitQty
                            auxiliaryUnitName = bean.auxiliaryUnitName
                            isEnableEasyDiskModifyQty = bean.isEnableEasyDiskModifyQty

                            // Set material list for advance weighing
                            isAdvanceWeighing = bean.isAdvanceWeighing
                            if (bean.isAdvanceWeighing && ConfigStore.supportPresetWeighingEnabled() && parameter != null) {
                                billNo = parameter.billNo
                                materialList = parameter.materialList
                            }

                            serveWayId = bean.serveWayId
                            serveWayName = getServeWayName(bean.serveWayId)
                            pointAreShowServer = this@ShoppingCart.pointAreShowServer
                        }

                        shopList.add(shopBean)
                    }
                }
            }
        }
        return tip
    }

    /**
     * True only for a parameter whose materialList exists and has at least one entry.
     */
    private fun hasMaterials(parameter: MultiReturnParameter?): Boolean {
        return parameter?.materialList != null && parameter.materialList!!.size > 0
    }

    /**
     * Works from the menu row's qty, not the cart line's qty, and only ever changes the first cart
     * line with that id. A line with bean.id must be in shopList, and minAddQty must be non-null.
     */
    fun reduceQty(bean: RightItemBean) {
        // Remove the item once it is at its minimum or would drop to zero or below
        var num = max(bean.minAddQty!!, bean.qty - 1)
        // Example: qty 1 with minimum 0 gives num 0, so the line is removed. qty 3 gives num 2,
        // which is written to the line.
        if (bean.qty <= bean.minAddQty!! || (num <= 0)) {
            val index = shopList.indexOfFirst { it.id == bean.id }
            shopList.removeAt(index)
        } else {
            if (bean.enableHalf != 1 && num < 1 && num > 0) {
                // Example: qty 1.5 with minimum 0 gives num 0.5, which becomes 1.0 when the item
                // has no half portions.
                num = 1.0
            }

            shopList.first { it.id == bean.id }.qty = num
        }
    }

    /**
     * Decides whether an existing line's serve way matches what a new add of this item or size
     * would get, so that only such lines are merged into.
     */
    private fun checkServeWay(id: Long, bean: ShopCardBean, isMultiSize: Boolean): Boolean {
        var matched: Boolean
        // The version is compared part by part as numbers.
        if (AppPrefs.isQuickModel() || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.0") < 0 || !ConfigStore.addServiceWhenAddorderEnabled()) {
            // With serve ways off (quick model, server before 1.3.0, or the config disabled), only
            // lines without a serve way match.
            matched = bean.serveWayId == null
        } else if (isMultiSize) {
            val mulitSizeServeWayIdById = database.itemDao().getMulitSizeServeWayIdById(id)
            // For sizes, a line matches only when it has a serve way equal to the size's stored
            // one; a line without a serve way never matches here.
            matched = (bean.serveWayId != null && bean.serveWayId == mulitSizeServeWayIdById)
        } else {
            val serveWayIdById = database.itemDao().getServeWayIdById(id)
            // A stored serve way of 0 means the item has none, so a line without a serve way
            // matches it.
            if (serveWayIdById == 0L && bean.serveWayId == null) {
                matched = true
            } else {
                matched = (bean.serveWayId != null && bean.serveWayId == serveWayIdById)
            }
        }
        return matched
    }

    /**
     * Unlike addItem, the total here is per item and size (top-level lines only), and no sold-out,
     * addQty or material rules apply. Returns "" on success or the tip.
     */
    fun addSize(bean: MultiSizeBean, list: ArrayList<MakeMethod>?): String {
        var tip = ""
        var total: Double
        val minAddQty = bean.minAddQty

        val maxAddQty = bean.maxAddQty
        total = getQtyBySize(bean.itemId, bean.id)

        // Get limit considering all constraints
        val limit = getRealLimit(
            bean.limitQty,
            maxAddQty, bean.limitFlg
        )

        // Example: limit 3 and 3 of this size already in the cart gives the max tip at once.
        if (total >= limit) {
            tip = application.getString(R.string.item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(limit))
        } else if ((bean.mainQty != 0.0) && (bean.mainQty!! + total > limit)) {
            tip = application.getString(R.string.item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(limit))
        } else if (minAddQty > limit) {
            // A minimum above the limit can never be met, so the add is refused.
            tip = application.getString(R.string.not_satisfied_min_num)
        } else if ((bean.mainQty != 0.0) && (minAddQty > bean.mainQty!! + total)) {
            tip = application.getString(R.string.not_satisfied_min_num)
        } else {
            // First line of this size. Example: mainQty 0 with minAddQty 0 or 1 gives 1.0, or the
            // limit itself when the limit is below 1; minAddQty 3 gives 3.0.
            if (total == 0.0) {
                val count =
                    if ((bean.mainQty != 0.0) && (bean.mainQty!! > minAddQty) && (bean.mainQty!! <= limit)) {
                        bean.mainQty!!
                    } else if (minAddQty == 0.0 || minAddQty <= 1.0) (if (limit < 1) limit else 1.0) else minAddQty
                // The size row's itemId becomes the line id and its own id becomes the sizeId.
                val shopBean = ShopCardBean(
                    bean.itemId,
                    bean.id,
                    bean.itemName,
                    count,
                    bean.stdPrice!!,
                    bean.unitName,
                    bean.minAddQty,
                    bean.maxAddQty,
                    bean.costPrice
                ).apply {
                    sizeName = bean.name
                    methods = list
                    isConfirmWeigh = bean.isConfirmWeigh
                    auxiliaryUnitId = bean.auxiliaryUnitId
                    auxiliaryUnitName = bean.auxiliaryUnitName
                    auxiliaryUnitQty = bean.auxiliaryUnitQty
                    serveWayId = bean.serveWayId
                    serveWayName = getServeWayName(bean.serveWayId)
                    pointAreShowServer = this@ShoppingCart.pointAreShowServer
                }
                shopList.add(shopBean)
            } else {
                // Methods with a surcharge are compared as "name(+price×qty)"
                val compareValue = list?.joinToString(",") { item ->
                    if (item.raisePrice != 0.0) {
                        // Unlike addItem, which compares plain method names, a method with a
                        // surcharge takes part with its formatted price and quantity in the string
                        // compared with methodsWithoutServerWay.
                        item.name + "(+\uffe5" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.raisePrice) +
                                "\u00d7" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.qty) + ")"
                    } else {
                        item.name
                    }
                }
                // checkServeWay runs first for every line, so each line scanned costs a DAO query
                // even when the cheaper comparisons would fail.
                val filterBean: ShopCardBean? = shopList.firstOrNull { itemBean ->
                        val checkServeWay = checkServeWay(bean.id, itemBean, true)
                        (bean.itemId == itemBean.id) &&
                                (bean.id == itemBean.sizeId) &&
                                ((itemBean.methodsWithoutServerWay.toString() == compareValue || (itemBean.methodsWithoutServerWay.isNullOrEmpty() && list.isNullOrEmpty())) &&
                                        checkServeWay &&
                                        !itemBean.isPresentItem &&
                                        (itemBean.splelleds == null || itemBean.splelleds!!.isEmpty()) &&
                                        itemBean.auxiliaryUnitId == 0L)
                    }

                // Example: limit 5, total 4.5 and no mainQty gives min(1, 0.5) = 0.5 to add.
                val qtyCount = if ((bean.mainQty != 0.0)) {
                    min(bean.mainQty!!, limit - total)
                } else {
                    min(1.0, limit - total)
                }
                // Same rule as addItem: a matching line gets the quantity unless merge-add is 1,
                // which always makes a new line.
                if (filterBean != null && (AppPrefs.getMergeAddBill() != 1)) {
                    filterBean.qty = filterBean.qty + qtyCount
                } else {
                    // Half portions are read from the item's stored enableHalf flag, since the
                    // size row is not asked for it.
                    if (database.itemDao().getEnableHalfById(bean.itemId) != 1 && ((limit - total < 1) || ((bean.mainQty != 0.0) && (bean.mainQty!! < 1)))) {
                        tip = application.getString(R.string.item_not_allowed_half)
                    } else {
                        val shopBean = ShopCardBean(
                            bean.itemId,
                            bean.id,
                            bean.itemName,
                            qtyCount,
                            bean.stdPrice!!,
                            bean.unitName,
                            bean.minAddQty,
                            bean.maxAddQty,
                            bean.costPrice
                        ).apply {
                            sizeName = bean.name
                            methods = list
                            isConfirmWeigh = bean.isConfirmWeigh
                            auxiliaryUnitId = bean.auxiliaryUnitId
                            auxiliaryUnitName = bean.auxiliaryUnitName
                            auxiliaryUnitQty = bean.auxiliaryUnitQty
                            serveWayId = bean.serveWayId
                            serveWayName = getServeWayName(bean.serveWayId)
                            pointAreShowServer = this@ShoppingCart.pointAreShowServer
                        }
                        shopList.add(shopBean)
                    }
                }
            }
        }
        return tip
    }

    /**
     * Sets the first cart line of the item (any size) to number and returns "" or the refusing
     * tip. The early return skips unchanged numbers, except for auxiliary-unit items and the sushi
     * modes.
     */
    fun updateQty(item: RightItemBean, number: Double): String {
        if (item.qty == number && !item.isSupportAuxiliaryUnit && !(AppPrefs.isSuShiMode() || AppPrefs.isSuShiModel())) return ""
        var tip = ""
        if (AppPrefs.isSuShiModel() && item.selloutFlg == 1) {
            tip = application.getString(R.string.tip_item_is_sellout)
        } else {
            val minAddQty = item.minAddQty
            val maxAddQty = item.maxAddQty

            // An item that is not in the cart leaves nothing to update.
            val bean = shopList.firstOrNull { cartItem -> cartItem.id == item.id } ?: return ""

            // Limit and limit flag come from the size table when the line has a size, and from the
            // item table otherwise.
            val itemLimit = if (bean.sizeId != -1L) {
                database.itemSizeDao().getLimitQtyById(bean.id, bean.sizeId)
            } else {
                database.itemDao().getLimitQtyById(item.id!!)
            }

            val limitFlg = if (bean.sizeId != -1L) {
                database.itemSizeDao().getLimitFlg(bean.id, bean.sizeId)
            } else {
                database.itemDao().getLimitFlg(item.id!!)
            }

            // Copied before any check, so even a refused change carries the new auxiliary quantity
            // onto the line.
            bean.auxiliaryUnitQty = item.auxiliaryUnitQty
            // Check minimum quantity
            if (minAddQty != 0.0 && number != 0.0 && number < minAddQty) {
                // A number of 0 skips both the minimum and the half check, so it can reach the
                // removal below.
                tip = application.getString(R.string.cannot_less_min_num)
            } else if (item.enableHalf != 1 && number < 1 && number != 0.0) {
                tip = application.getString(R.string.item_not_allowed_half)
            } else {
                when {
                    // In the sushi model the line is clamped to the max and the tip is still
                    // returned. Example: max 5, number 7 leaves 5 in the cart.
                    maxAddQty != 0.0 && number > maxAddQty -> {
                        if (AppPrefs.isSuShiModel()) {
                            shopList.first { cartItem -> cartItem.id == item.id }.qty = maxAddQty
                        }
                        tip = application.getString(R.string.cannot_than_max_num)
                    }

                    // Compares number alone with the item limit, not the cart total over all
                    // lines; itemLimit is only dereferenced when this flag applies.
                    limitFlg == 1 && !ConfigStore.allowAddOrderWhenLimitZeroEnabled() && itemLimit!! < number -> {
                        tip = application.getString(R.string.data_beyond_limit)
                    }

                    else -> {
                        // 0 removes the first line of the item; any other accepted number replaces
                        // its quantity.
                        if (number == 0.0) {
                            // Remove bean from shopList
                            shopList.removeAt(shopList.indexOfFirst { cartItem -> cartItem.id == item.id })
                        } else {
                            shopList.first { cartItem -> cartItem.id == item.id }.qty = number
                        }
                    }
                }
            }
        }

        return tip
    }

    /**
     * Steps a cart line down by 1, but never below its minimum. Example: qty 1.5 with min 1 gives
     * 1.5 - min(1, 0.5) = 1.0; qty 0.5 with min 0 gives 0 and removes the line; qty 1.5 with min 0
     * and no half portions becomes 1.0.
     */
    fun reduceItem(bean: ShopCardBean, changedId: MutableLiveData<Long>) {
        if (bean.qty <= bean.minAddQty!!) {
            removeBean(bean, changedId)
        } else {
            val valueOrZero = bean.qty - min(1.0, bean.qty - bean.minAddQty!!)
            val getEnableHalfById =
                database.itemDao().getEnableHalfById(bean.id) == 1
            when {
                valueOrZero <= 0 -> {
                    removeBean(bean, changedId)
                }

                valueOrZero < 1 && !getEnableHalfById -> bean.qty = 1.0
                else -> bean.qty = valueOrZero
            }
        }
    }

    /**
     * Matches with ==, so ShopCardBean's equals decides. A top-level match is removed; otherwise
     * the first parent whose splelleds holds the bean loses that child. A bean found in neither
     * place leaves the cart unchanged.
     */
    fun removeBean(bean: ShopCardBean, changedId: MutableLiveData<Long>) {
        shopList.forEachIndexed { index, shopBean ->
            if (shopBean != bean) {
                // Each removal is followed by return, so the forEachIndexed iterator is never
                // advanced over a list it has just changed.
                if (shopBean.splelleds != null) {
                    val deleteBedPositions =
                        shopBean.splelleds!!.indexOfFirst { dropBean -> dropBean == bean }
                    if (deleteBedPositions != -1) {
                        shopBean.splelleds!!.removeAt(deleteBedPositions)
                        // For splellType 2 the parent entry is removed as well
                        if (bean.splellType == 2) {
                            // For splellType 2 the parent goes too, and its id is posted so
                            // observers can refresh that item.
                            shopList.removeAt(index)
                            changedId.postValue(shopBean.id)
                        }
                        return
                    }
                }
            } else {
                shopList.removeAt(index)
                return
            }
        }
    }

    /**
     * Adds 1 to this line, capped at the limit. Example: qty 2, limit 2.5, nothing else of the
     * size gives 2.5. At or over the limit, the size total gives the max tip instead.
     */
    fun increaseQty(bean: ShopCardBean): String {
        // 获取限购数量
        val itemLimit = if (bean.sizeId != -1L) {
            database.itemSizeDao().getLimitQtyById(bean.id, bean.sizeId)
        } else {
            database.itemDao().getLimitQtyById(bean.id)
        }

        val limitFlg = if (bean.sizeId != -1L) {
            database.itemSizeDao().getLimitFlg(bean.id, bean.sizeId)
        } else {
            database.itemDao().getLimitFlg(bean.id)
        }

        val maxAddQty = bean.maxAddQty
        val totalQty = getQtyBySize(bean.id, bean.sizeId)
        val limit = getRealLimit(itemLimit, maxAddQty, limitFlg)

        return if (totalQty >= limit) {
            application.getString(R.string.item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(limit))
        } else {
            val valueOrZero = min(bean.qty + 1, limit)
            bean.qty = valueOrZero
            ""
        }
    }

    /**
     * Combines the stock limit and the max-add quantity; null means unlimited and a maxAddQty of 0
     * means no max. Example: flag 1, config off, limit 3, max 5 gives 3; flag 0 with max 0 gives
     * Double.MAX_VALUE; flag 1 with max 0 and a null limit gives Double.MAX_VALUE.
     */
    fun getRealLimit(
        itemLimit: Double?,
        maxAddQty: Double?,
        limitFlg: Int
    ): Double {
        val itemLimit = itemLimit ?: Double.MAX_VALUE
        val maxAddQty = maxAddQty ?: Double.MAX_VALUE

        return if ((limitFlg == 1 && !ConfigStore.allowAddOrderWhenLimitZeroEnabled()) && (maxAddQty != 0.0)) {
            // Limited item with a max add quantity: the smaller of both applies
            min(itemLimit, maxAddQty)
        } else if (limitFlg != 1 || ConfigStore.allowAddOrderWhenLimitZeroEnabled()) {
            // Only the max add quantity applies
            if (maxAddQty != 0.0) maxAddQty else Double.MAX_VALUE
        } else {
            // Limited item without a max add quantity
            itemLimit
        }
    }

    /**
     * set bean qty
     */
    fun setItemQty(
        bean: ShopCardBean,
        number: Double,
        cardBean: MultiReturnParameter?,
        changedId: MutableLiveData<Long>
    ): String {
        // An unchanged number returns at once, before any DAO query.
        if (bean.qty == number) return ""

        val getEnableHalfById =
            database.itemDao().getEnableHalfById(bean.id) == 1

        val itemLimit = if (bean.sizeId != -1L) {
            database.itemSizeDao().getLimitQtyById(bean.id, bean.sizeId)
        } else {
            database.itemDao().getLimitQtyById(bean.id) ?: Double.MAX_VALUE
        }

        val limitFlg = if (bean.sizeId != -1L) {
            database.itemSizeDao().getLimitFlg(bean.id, bean.sizeId)
        } else {
            database.itemDao().getLimitFlg(bean.id)
        }

        val maxAddQty = bean.maxAddQty
        val minAddQty = bean.minAddQty
        val limit = getRealLimit(itemLimit, maxAddQty, limitFlg)
        // The totals count every line of the item, children included, with this line's old
        // quantity swapped for the new one. Example: lines of 2 and 3, setting the 3 to 5 gives
        // totalCount 7.
        val totalQty = getTotalQty(bean.id)
        val hasMaterial = getMaterialCount(bean.id)

        val totalCount = totalQty + number - bean.qty
        // With new materials, the material count swaps this line's old list size for the new
        // list's, which needs the line to already have a materialList.
        val materialTotal = if (hasMaterials(cardBean)) {
            hasMaterial + cardBean!!.materialList!!.size - bean.materialList!!.size
        } else {
            totalQty + number - bean.qty
        }

        // First check minimum quantity
        return when {
            // Checked in this order: minimum, then max (only when a maxAddQty is set), then half
            // portions (temp items exempt), then the stock limit by quantity or by materials; the
            // first failing one gives the tip.
            minAddQty != 0.0 && totalCount < minAddQty!! -> application.getString(R.string.cannot_less_min_num)
            maxAddQty != 0.0 && materialTotal > limit -> application.getString(
                R.string.item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(limit)
            )

            (!getEnableHalfById) && (totalCount < 1) && (bean.tempItem == null) -> application.getString(
                R.string.item_not_allowed_half
            )

            limitFlg == 1 && !ConfigStore.allowAddOrderWhenLimitZeroEnabled() && !hasMaterials(
                cardBean
            ) && itemLimit < (totalQty + number - bean.qty) -> application.getString(R.string.data_beyond_limit)

            limitFlg == 1 && !ConfigStore.allowAddOrderWhenLimitZeroEnabled() && hasMaterials(
                cardBean
            ) && itemLimit < (cardBean!!.materialList!!.size + hasMaterial - bean.qty) -> application.getString(R.string.data_beyond_limit)

            else -> {
                when {
                    // Zero or a negative number removes the line through removeBean, so a child
                    // line is taken out of its parent's splelleds.
                    number <= 0 -> {
                        removeBean(bean, changedId)
                    }

                    else -> {
                        bean.qty = number
                        // Update material and auxiliary data
                        if (cardBean != null) {
                            // A non-null cardBean must carry auxiliaryNum; its materials and bill
                            // number replace the line's.
                            bean.auxiliaryUnitQty = cardBean.auxiliaryNum!!.toDouble()
                            bean.materialList = cardBean.materialList
                            bean.billNo = cardBean.billNo
                        }
                    }
                }
                ""
            }
        }
    }

    /**
     * One DAO query per call; no id gives no name.
     */
    private fun getServeWayName(serveWayId: Long?) =
        if (serveWayId != null) database.serveWayDao().getServeWayNameById(serveWayId) else null

    /**
     * Split item
     */
    fun splitItem(bean: ShopCardBean, number: Double): String {
        val getEnableHalfById =
            database.itemDao().getEnableHalfById(bean.id) == 1

        // 拆分后的新数量
        val newQty = bean.qty - number

        return when {
            // 如果拆分后的任一部分小于0.01，不允许拆分
            number < 0.01 || newQty < 0.01 -> {
                application.getString(R.string.cannot_split_less)
            }

            // 如果不允许半份，且任一拆分结果小于1，不允许拆分
            !getEnableHalfById && (number < 1 || newQty < 1) -> {
                application.getString(R.string.cannot_split_half)
            }

            else -> {
                // 开始拆分操作
                val newJson = Gson().toJson(bean)
                // The Gson round trip builds a new object with its own nested lists, so changing
                // the copy's quantity or children does not touch the original.
                val newBean = Gson().fromJson(newJson, ShopCardBean::class.java)

                // 设置新的数量
                bean.qty = number
                newBean.qty = newQty
                // The copy starts collapsed whatever the original showed.
                newBean.isExpand = false

                shopList.add(newBean)
                ""
            }
        }
    }

    /**
     * First top-level line with the id, of any size; children inside splelleds are not searched.
     */
    fun findById(id: Long): ShopCardBean? {
        return shopList.firstOrNull { it.id == id }
    }

    /**
     * addItem uses this so it does not merge into a line whose item also sits as a child inside
     * another line.
     */
    fun hasChildWithId(id: Long): Boolean {
        return shopList.any { cartItem ->
            cartItem.splelleds?.any { child ->
                child.id == id
            } ?: false
        }
    }

    /** The table's current order (queryOrderAll); null while its state is not known. */
    var mResponse: QueryOrderAllResponse? = null

    /**
     * Same value as mResponse; null until an order response is stored.
     */
    fun getCurrent(): QueryOrderAllResponse? = mResponse

    /** Shows the cart quantity of each item on the menu rows. */
    fun markCartItems(items: List<RightItemBean>) {
        // Overwrites each row's qty with its cart total (children included); this is 0 before
        // shopList is assigned.
        items.forEach { it.qty = getTotalQty(it.id) }
    }

    /** Item ids of the buffet plan rows. */
    fun extractItemIds(details: List<DbBmPromoteDetail>): List<Long> = details.map { it.itemId }

    /** Drops the menu rows that the buffet plan hides. */
    fun removeHiddenItems(items: MutableList<RightItemBean>, hidden: List<DbBmPromoteDetail>) {
        // Edits the passed list in place, testing every hidden row for each menu row.
        items.removeAll { item -> hidden.any { it.itemId == item.id } }
    }

    /** A separate copy of a menu row (JSON round trip, as splitItem copies cart entries). */
    fun copyRightItem(bean: RightItemBean): RightItemBean =
        Gson().fromJson(Gson().toJson(bean), RightItemBean::class.java)

    /** True when at least one cart line is ticked. */
    fun hasCheckedItems(items: List<ShopCardBean>?): Boolean = items?.any { it.isChecked } ?: false

    // Members the ordering screen (AddOrderViewModel, ShopCardFragment, MultiDialogViewModel, ItemPageViewModel) calls on the cart.

    /** Quantity of an item/size already ordered on the table (mResponse); 0.0 while the order is not known. */
    fun getOrderedQtyBySize(id: Long, sizeId: Long): Double =
        mResponse?.itemList?.filter { it.itemId == id && it.itemSizeId == sizeId }?.sumOf { it.quantity } ?: 0.0

    /** Menu rows of the buffet plan (itemIds) cost nothing inside the plan. */
    fun setZeroPriceItems(items: List<RightItemBean>, itemIds: List<Long>) {
        // Changes the passed rows' stdPrice in place, so later reads of those same objects see 0.
        items.filter { itemIds.contains(it.id) }.forEach { it.stdPrice = 0.0 }
    }

    /** True when the buffet plan (not hidden) holds the item/size. */
    fun containsBuffetItem(details: List<DbBmPromoteDetail>?, itemId: Long, sizeId: Long): Boolean =
        details?.any { it.itemId == itemId && it.itemSizeId == sizeId } ?: false

    /**
     * True when adding addQty of the item/size goes past the buffet plan's limit (limitType 1: the cart;
     * limitType 2: the cart and what the table has ordered). No plan or no limit row: false.
     */
    fun checkBuffetLimit(buffetPlanId: Long?, itemId: Long, sizeId: Long?, eaterQty: Int, addQty: Double): Boolean {
        // Example: a plan limit of 4 with 3 in the cart and addQty 1 gives 4, which is not over
        // the limit; with limitType 2 and 1 already ordered it gives 5 and returns true.
        if (buffetPlanId == null) return false
        // a dish without sizes (itemSizeId null) is carried with sizeId -1
        val size = sizeId ?: -1L
        // The limit row is looked up by plan, item and size; an item or size without a row is
        // never limited.
        val detail = database.bmPromoteDetailDao().getItem(buffetPlanId, itemId, size) ?: return false
        val limit = detail.getLimitQtyNum(eaterQty).toDouble()
        var qty = getQtyBySize(itemId, size) + addQty
        if (detail.limitType == 2) qty += getOrderedQtyBySize(itemId, size)
        return qty > limit
    }

    /** The same limit for a cart line, counted over all its entries of the item (the plan's row for the whole item, size -1). */
    fun checkBuffetDetailLimit(buffetPlanId: Long?, bean: ShopCardBean?, eaterQty: Int, addQty: Double): Boolean {
        if (buffetPlanId == null || bean == null) return false
        // Uses the plan row for the whole item (size -1) and the cart total over all sizes and
        // children.
        val detail = database.bmPromoteDetailDao().getItem(buffetPlanId, bean.id, -1L) ?: return false
        val limit = detail.getLimitQtyNum(eaterQty).toDouble()
        var qty = getTotalQty(bean.id) + addQty
        // The ordered quantity is summed over every size of the item, matching the whole-item row.
        if (detail.limitType == 2) qty += mResponse?.itemList?.filter { it.itemId == bean.id }?.sumOf { it.quantity } ?: 0.0
        return qty > limit
    }

    /** Combining lines (拼菜) needs at least two ticked lines. */
    fun checkBuffet(items: List<ShopCardBean>?): Boolean = (items?.count { it.isChecked } ?: 0) >= 2

    /** The raw materials ticked on a cart line (lock requests send these). */
    fun getSelectedMaterials(bean: ShopCardBean): List<MaterialBean> = bean.materialList?.filter { it.isSelected } ?: listOf()

    /** Cart lines ordered by the order of their small class in clazzItems; lines of other classes keep their order at the end. */
    fun sortCartByClass(cards: List<ShopCardBean>, clazzItems: List<OrderOption>?): List<ShopCardBean> {
        // No class list means no sorting; the same list object is returned.
        if (clazzItems.isNullOrEmpty()) return cards
        val order = clazzItems.map { it.id }
        // sortedBy is stable, so lines of one class keep their order; a null smallClassId is
        // looked up as -1 and sorts last unless a class has that id.
        return cards.sortedBy { card -> order.indexOf(card.smallClassId ?: -1L).let { if (it < 0) Int.MAX_VALUE else it } }
    }

    /** Lines for the full-gift plan query (getDisplanByFullGift). */
    fun getDisplayBeans(): List<GetDisplanBean> = shopList.map {
        // The last argument marks temp items with 2 and all other lines with 1, and the price is
        // the line's getCalTotalPrice(true).
        GetDisplanBean(it.id, it.qty, it.getCalTotalPrice(true), it.sizeId, it.isPresentItem, if (it.tempItem != null) 2 else 1)
    }

    /** Adds lines from another screen (gift, copy) to the cart: a line of the same item, size and methods gets the quantity, others are appended. */
    fun mergeItems(cards: List<ShopCardBean>) {
        // Package lines (non-null details) never merge; others merge only with the same id, size,
        // gift flag and method names. An unmatched card is appended as the same object, so later
        // changes through either reference show in both.
        cards.forEach { card ->
            val same = shopList.firstOrNull {
                it.id == card.id && it.sizeId == card.sizeId && it.isPresentItem == card.isPresentItem && it.details == null && card.details == null &&
                        it.methods.joinToString(",") { m -> m.name ?: "" } == card.methods.joinToString(",") { m -> m.name ?: "" }
            }
            if (same != null) same.qty += card.qty else shopList.add(card)
        }
    }

    /**
     * The order lines of the cart (package parts in pkgList, methods with their raise price). isMark 1 sends
     * the present (gift) marks and reasons of the lines; other values send the lines unmarked.
     */
    fun buildOrderItems(isMark: Int): List<AddOrderItem> = shopList.flatMapIndexed { index, card ->
        val item = AddOrderItem(card.id, card.qty, card.sizeId, card.serveWayId)
        card.tempItem?.let { item.tempItem = it }
        item.itemName = card.name
        item.unitId = card.unitId
        item.pkgClassId = card.pkgClassId
        item.apportionFlg = card.isApportionFlg
        item.billNo = card.billNo
        item.isNotFollowAmount = card.isNotFollowAmount
        item.isAdvanceWeighing = card.isAdvanceWeighing
        item.isConfirmWeigh = card.isConfirmWeigh
        item.includeMethodPrice = card.isIncludeMethodPrice
        item.itemIndex = card.itemIndex
        item.mergeItemIndex = card.mergeItemIndex
        item.isOnlineItem = card.onlineItem
        if (card.isFullGift) item.fullGiftId = card.fullGiftId
        // Applied after the other fields, so a changed price can replace priceType and origPrice
        // or stdPrice on the request.
        item.carryChangedPrice(card)
        if (card.isSupportAuxiliaryUnit()) {
            item.auxiliaryUnitId = card.auxiliaryUnitId
            item.auxiliaryUnitName = card.auxiliaryUnitName
            item.auxiliaryUnitQty = card.auxiliaryUnitQty
        }
        // With isMark other than 1, the gift flag and reason fields keep the values the
        // AddOrderItem constructor gives them.
        if (isMark == 1) {
            item.isPresentItem = card.isPresentItem
            item.reasonId = card.reasonId
            item.reasonInfo = card.reasonName
        }
        item.methodList = card.methods?.toMutableList()
        // toMutableList copies the list but not the MakeMethod objects, so this vprice also lands
        // on the cart line's own methods.
        item.methodList?.forEach { it.vprice = it.raisePrice }
        // Each package part becomes a nested AddOrderItem carrying its methods, with the same
        // vprice step, plus its unit, package class and apportion flag.
        card.details?.let { details ->
            item.pkgList = details.map { d ->
                val part = AddOrderItem(d.id, d.qty, d.sizeId, d.serveWayId)
                part.methodList = d.methods?.toMutableList()
                part.methodList?.forEach { it.vprice = it.raisePrice }
                part.unitId = d.unitId
                part.pkgClassId = d.pkgClassId
                part.apportionFlg = d.isApportionFlg
                part
            }.toMutableList()
        }
        // a combined (拼菜) or side (配菜) dish goes with the dishes joined to it, each marked with its kind
        // (busiType 1 or 3) and the main line's place in the cart, as ReadEpcAddViewModel marks them
        val joined = card.splelleds.orEmpty().map { d ->
            val sub = AddOrderItem(d.id, d.qty, d.sizeId, d.serveWayId)
            // Joined lines carry their id, quantity, size, serve way, name, unit and methods;
            // their vprice is not set here.
            sub.itemName = d.name
            sub.unitId = d.unitId
            sub.methodList = d.methods?.toMutableList()
            sub
        }
        // Example: splellType 2 gives busiType 1, sideType 1 gives 3, and a plain line gives 0,
        // which skips the marking.
        val busiType = if (card.splellType == 1 || card.splellType == 2) 1 else if (card.sideType == 1 || card.sideType == 2) 3 else 0
        // Only from server 1.1.2 on; itemIndex then becomes the cart position as a string,
        // replacing the value copied from the line above.
        if (busiType != 0 && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.2") >= 0) {
            (listOf(item) + joined).forEach { it.busiType = busiType; it.itemIndex = index.toString() }
        }
        listOf(item) + joined
    }

    /** The cart's "more" functions (ids as ShopCardFragment handles them), stored for the type "shopping_cart"; a stored order is kept. */
    fun buildFunctionMores(spell: Boolean, canEdit: Boolean, hurry: Boolean, wait: Boolean, addSauce: Boolean, remark: Boolean,
                           present: Boolean, makeUpPkg: Boolean, changePrice: Boolean): List<DbFunctionMore> {
        // Stored entries are keyed by id, so each default keeps its saved order and state; the
        // list order and the last constructor argument come from the code and the flags passed in.
        val stored = database.functionMoreDao().getAllFunctionMoresbyType("shopping_cart").associateBy { it.id }
        val defs = listOf(
            DbFunctionMore(1, "打印", "", 0, true),
            DbFunctionMore(2, "批量", "取消批量", 0, canEdit || hurry || wait || remark || changePrice),
            DbFunctionMore(3, "赠菜", "", 0, present),
            DbFunctionMore(4, "加菜", "只读", 0, canEdit),
            DbFunctionMore(5, "清空", "", 0, true),
            DbFunctionMore(6, "满赠", "", 0, false),
            DbFunctionMore(7, "取消满赠", "", 0, addSauce),
            DbFunctionMore(8, "拼菜", "", 0, spell),
            DbFunctionMore(9, "换台", "", 0, canEdit),
            DbFunctionMore(10, "组成套餐", "", 0, makeUpPkg),
            DbFunctionMore(11, "复制菜品", "", 0, canEdit)
        )
        defs.forEach {
            it.type = "shopping_cart"
            // An entry never stored takes its own id as its order and state 0.
            it.orderId = stored[it.id]?.orderId ?: it.id
            it.state = stored[it.id]?.state ?: 0
        }
        return defs
    }

    // the cart lines handed to the meal screen for its quantity counts (AddOrderActivity, SushiFastActivity)
    fun getCartWithOrderedItems(): List<ShopCardBean> = ArrayList(shopList)

    // ShopCardFragment asks whether a line of a buffet order is held by the order's buffet plan (its price is not changed)
    fun isInBuffetPlan(itemId: Long, sizeId: Long): Boolean {
        // False with no current order or no buffet plan on it; otherwise true when the plan has a
        // row for this item and size.
        val planId = getCurrent()?.buffetPlanId ?: return false
        return database.bmPromoteDetailDao().getItem(planId, itemId, sizeId) != null
    }
}
