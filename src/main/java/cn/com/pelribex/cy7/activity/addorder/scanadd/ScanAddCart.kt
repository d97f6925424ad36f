/*
 * Keeps an in-memory scan-to-order cart and checks every add or quantity change against the dish's
 * minimum, maximum and stock limits. Each method returns an empty string on success or a Chinese
 * message saying why the change was refused. addMenuItem and addMultiSizeItem either append a new
 * line or add a step to a matching line. The setters, decreaseItem and increaseItemQty change or
 * remove an existing line. New lines go to the end of shopList and to the front of
 * scanAddShopList, and removals are applied to both lists. Limits come from effectiveLimit,
 * combining item fields or database lookups with ConfigStore.
 */
package cn.com.pelribex.cy7.activity.addorder.scanadd

import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.MultiSizeBean
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.model.db.AppDataBase
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils

/**
 * 名称：ScanAddCart
 * 
 * 描述：类是管理购物车的
 */
class ScanAddCart {
    /**
     * Read once when the cart is built, and the cart is built only through SingletonHolder.
     */
    private var database: AppDataBase = MyApplication.getInstance().database

    /**
     * Must be assigned before any method runs, since every check and sum reads it; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var shopList: ArrayList<ShopCardBean>

    lateinit var shopInfos: MutableLiveData<List<ShopCardBean>>

    //找个抽象出去
    lateinit var scanAddShopList: ArrayList<ShopCardBean>

    /**
     * ---查询当前菜品是否能加入-------begin----
     */

    /**添加菜谱 */
    fun addMenuItem(item: RightItemBean, arrayList: ArrayList<MakeMethod>?, qty: Double): String {
        // Returned only in sushi mode when the item's selloutFlg is 1.
        val tip = "菜品已经沽清"

        if (AppPrefs.isSuShiMode() && item.selloutFlg == 1) {
            return tip
        }

        val itemId = item.id
        //当中所有多规格的数量
        val mixQty = sumQtyById(itemId)
        val minAddQty = item.minAddQty
        val maxAddQty = item.maxAddQty
        // Zero from the item's maxAddQty means no maximum here; see effectiveLimit.
        val limit = effectiveLimit(item.limitQuantity, maxAddQty, item.limitFlg)
        val addMaxQty = qty

        val maxMsg = "该菜品最多点${NumberFormatUtils.formatTwoDecimalsTrimmed(limit)}份"


        // With qty 0 the add is refused once the total already reaches the limit; with a given qty
        // it is refused when the new total would pass it. For example, limit 5, mixQty 4 and qty 2
        // give 6 > 5, so it is refused.
        if (mixQty >= limit && addMaxQty == 0.0 || addMaxQty != 0.0 && mixQty + addMaxQty > limit) {
            return maxMsg
        } else if (item.mainQty != 0.0 && mixQty + item.mainQty > limit) {
            return maxMsg
        }

        //是否小于最小点单数
        if (minAddQty > limit && addMaxQty == 0.0 || addMaxQty != 0.0 && minAddQty > mixQty + addMaxQty) {
            // With qty 0 this refuses only when minAddQty is above the limit, so the minimum can
            // never be reached; otherwise it refuses when the new total stays below minAddQty.
            return "不满足最小点单数"
        } else if (item.mainQty != 0.0 && minAddQty > item.mainQty + mixQty) {
            return "不满足最小点单数"
        }


        // No line of this dish yet (counting sub items), so a first line is created.
        if (mixQty == 0.0) {

            // A given qty is used as is. Otherwise mainQty is used when it lies above minAddQty
            // and within the limit, else minAddQty if above 1. For example, minAddQty 2, mainQty 0
            // and limit 10 give 2. A limit below 1 gives the limit itself.
            var itemQty = if (addMaxQty != 0.0) {
                addMaxQty
            } else {
                //保证点单数量大于最小点单数量小于最大点单数量
                when {
                    item.mainQty != 0.0 && item.mainQty > minAddQty && item.mainQty <= limit -> item.mainQty
                    minAddQty != 0.0 && minAddQty > 1 -> minAddQty
                    limit < 1 -> limit
                    else -> 1.0
                }
            }
            // A sizeId of -1 marks a dish without sizes, which sumQtyBySize and the limit lookups
            // depend on; the !! throws if the id or stdPrice is null.
            val shopCartBean = ShopCardBean(item.id!!, -1, item.name, itemQty, item.stdPrice!!, item.unitName, minAddQty, maxAddQty, item.costPrice)
            shopCartBean.isConfirmWeigh = item.isConfirmWeigh
            shopCartBean.methods = arrayList
            shopCartBean.auxiliaryUnitId = item.auxiliaryUnitId
            shopCartBean.auxiliaryUnitQty = item.auxiliaryUnitQty
            shopCartBean.auxiliaryUnitName = item.auxiliaryUnitName

            shopList.add(shopCartBean)
            // Inserted at index 0 so the newest scan shows first; shopList keeps adding order.
            scanAddShopList.add(0, shopCartBean)

            return ""
        } else {

            // Only method names are joined here, so it can equal methodsInfos only when that field
            // holds the same comma-joined names.
            val actionId = arrayList?.joinToString(",") { it.name }
            // A line matches when methodsInfos equals actionId, or when both it and the chosen
            // methods are empty. It must also have no serve way, not be a present item, have no
            // sub items, not appear as a sub item elsewhere and have no auxiliary unit.
            val shopCarBean = shopList.firstOrNull { it.id == item.id && !(it.methodsInfos != actionId && (!it.methodsInfos.isNullOrEmpty() || !arrayList.isNullOrEmpty())) && it.serveWayId == null && !it.isPresentItem && it.splelleds.isNullOrEmpty() && !containsSubItem(it.id) && it.auxiliaryUnitId == 0L }

            // The step is capped by the room left. For example, limit 3 and mixQty 2.5 give
            // min(1.0, 0.5) = 0.5.
            val erQty = when (addMaxQty == 0.0) {
                true ->
                    when {
                        item.mainQty != 0.0 -> Math.min(item.mainQty, limit - mixQty)
                        else -> Math.min(1.0, limit - mixQty)
                    }
                false -> addMaxQty
            }

            // With mergeAddBill 1 or no match a new line is appended; otherwise the step is added
            // to the matched line. Only the appending branch checks half portions.
            return when {
                AppPrefs.getMergeAddBill() == 1 || shopCarBean == null -> {
                    // Without enableHalf 1, a step under one portion is refused. For example, room
                    // left 0.5 or a mainQty of 0.5 is refused.
                    if (item.enableHalf != 1 && (limit - mixQty < 1 || item.mainQty != 0.0 && item.mainQty < 1)) {
                        return "菜品不允许半份"

                    }
                    val li = ShopCardBean(item.id!!, -1, item.name, erQty, item.stdPrice!!, item.unitName, minAddQty, maxAddQty, item.costPrice)
                    li.isConfirmWeigh = item.isConfirmWeigh
                    li.methods = arrayList
                    li.auxiliaryUnitId = item.auxiliaryUnitId
                    li.auxiliaryUnitQty = item.auxiliaryUnitQty
                    li.auxiliaryUnitName = item.auxiliaryUnitName


                    shopList.add(li)
                    scanAddShopList.add(0, li)

                    return ""
                }
                else -> {
                    // The same object sits in scanAddShopList, so that list shows the new qty too.
                    shopCarBean.qty = shopCarBean.qty + erQty
                    return ""
                }

            }


        }

    }

    /**
     * True if any cart line carries a sub item with this id, which keeps addMenuItem from merging
     * into a dish that is also used inside another line.
     */
    fun containsSubItem(id: Long): Boolean {
        return shopList.any { item ->
            item.splelleds?.any { it.id == id } ?: false
        }
    }

    /**
     * Totals only lines of this exact size; plain dishes all share sizeId -1, so they are summed
     * together.
     */
    fun sumQtyBySize(id: Long, sizeId: Long): Double {
        val shopCarBeans = shopList.filter { it.id == id && it.sizeId == sizeId }
        var mixQty = 0.0
        for (shopCarBean in shopCarBeans) {
            mixQty += shopCarBean.qty

        }
        return mixQty
    }

    fun sumQtyById(id: Long): Double {
        // A line counts either by its own id or through its sub items. When its own id matches,
        // only the line qty is added. Otherwise the first sub item with the id supplies its qty.
        // For example, a line of 2 plus a set holding this dish at 1 gives 3.
        val shopCarBeans = shopList.filter { it.id == id || it.splelleds?.any { sub -> sub.id == id } == true }
        var mixQty = 0.0
        for (shopCarBean in shopCarBeans) {
            mixQty += when (shopCarBean.id == id) {
                true -> shopCarBean.qty
                false -> shopCarBean.splelleds.first { it.id == id }.qty
            }
        }
        return mixQty
    }

    /**添加多规格 */
    fun addMultiSizeItem(multiSizeBean: MultiSizeBean, arrayList: ArrayList<MakeMethod>?): String {

        // Unlike addMenuItem there is no qty argument, and the total covers only this size, not
        // the whole dish.
        val minAddQty = multiSizeBean.minAddQty
        val maxAddQty = multiSizeBean.maxAddQty
        //当中所有多规格的数量
        var mixQty = sumQtyBySize(multiSizeBean.itemId, multiSizeBean.id)

        val limit = effectiveLimit(multiSizeBean.limitQty, maxAddQty, multiSizeBean.limitFlg)

        val maxMsg = "该菜品最多点${NumberFormatUtils.formatTwoDecimalsTrimmed(limit)}份"

        //判断主菜最大点单数
        if (mixQty >= limit) {
            // With no explicit qty, reaching the limit is enough to refuse.
            return maxMsg
        } else if (multiSizeBean.mainQty != 0.0 && mixQty + multiSizeBean.mainQty > limit) {
            return maxMsg
        }

        //当前最小点单数量
        if (minAddQty > limit) {
            return "不满足最小点单数"
        } else if (multiSizeBean.mainQty != 0.0 && minAddQty > mixQty + multiSizeBean.mainQty) {
            return "不满足最小点单数"
        }

        if (mixQty == 0.0) {
            val itemQty = when {
                multiSizeBean.mainQty != 0.0 && multiSizeBean.mainQty > minAddQty && multiSizeBean.mainQty <= limit -> multiSizeBean.mainQty
                //最小点单数量为空 或者小于1默认点单1份
                minAddQty != 0.0 && minAddQty > 1 -> minAddQty
                limit < 1 -> limit
                else -> 1.0
            }

            val shopCartBean = ShopCardBean(multiSizeBean.itemId, multiSizeBean.id, multiSizeBean.itemName, itemQty, multiSizeBean.stdPrice!!, multiSizeBean.unitName, multiSizeBean.minAddQty, multiSizeBean.maxAddQty, multiSizeBean.costPrice)
            shopCartBean.sizeName = multiSizeBean.name
            shopCartBean.methods = arrayList
            shopCartBean.isConfirmWeigh = multiSizeBean.isConfirmWeigh
            shopCartBean.auxiliaryUnitId = multiSizeBean.auxiliaryUnitId
            shopCartBean.auxiliaryUnitName = multiSizeBean.auxiliaryUnitName
            shopCartBean.auxiliaryUnitQty = multiSizeBean.auxiliaryUnitQty

            shopList.add(shopCartBean)
            scanAddShopList.add(0, shopCartBean)
            return ""
        } else {

            //判断当前菜品有没有同样的口味 同样的推荐位信息
            val actionId = arrayList?.joinToString(",") {
                // Methods with a raise price are written with price and count so that their text
                // can match methodsInfos; lines with different priced methods stay apart.
                if (it.raisePrice != 0.0) {
                    "${it.name}(+￥${NumberFormatUtils.formatAuto(it.raisePrice)}×${NumberFormatUtils.formatAuto(it.qty)})"
                } else {
                    it.name
                }
            }
            // Same rules as addMenuItem, except that appearing as a sub item elsewhere does not
            // block a merge.
            val shopCarBean = shopList.firstOrNull {
                multiSizeBean.itemId == it.id &&
                        multiSizeBean.id == it.sizeId &&
                        !(it.methodsInfos != actionId && (!it.methodsInfos.isNullOrEmpty() || !arrayList.isNullOrEmpty()))
                        && it.serveWayId == null
                        && !it.isPresentItem
                        && it.splelleds.isNullOrEmpty()
                        && it.auxiliaryUnitId == 0L
            }
            // The step is the room left, capped at mainQty or else at one portion; a given qty is
            // never used here.
            val erQty = when (multiSizeBean.mainQty != 0.0) {
                true -> Math.min(multiSizeBean.mainQty, limit - mixQty)
                false -> Math.min(1.0, limit - mixQty)
            }

            return when {
                //合单
                AppPrefs.getMergeAddBill() == 1 || shopCarBean == null -> {
                    // The half-portion flag is read from the database by item id, not from the
                    // size bean.
                    if (database.itemDao().getEnableHalfById(multiSizeBean.itemId) != 1 &&
                            (limit - mixQty < 1 || multiSizeBean.mainQty != 0.0 && multiSizeBean.mainQty < 1)) {
                        return "菜品不允许半份"

                    }
                    val newCard = ShopCardBean(multiSizeBean.itemId, multiSizeBean.id, multiSizeBean.itemName, erQty, multiSizeBean.stdPrice!!, multiSizeBean.unitName, multiSizeBean.minAddQty, multiSizeBean.maxAddQty, multiSizeBean.costPrice)
                    newCard.sizeName = multiSizeBean.name
                    newCard.methods = arrayList
                    newCard.isConfirmWeigh = multiSizeBean.isConfirmWeigh
                    newCard.auxiliaryUnitId = multiSizeBean.auxiliaryUnitId
                    newCard.auxiliaryUnitName = multiSizeBean.auxiliaryUnitName
                    newCard.auxiliaryUnitQty = multiSizeBean.auxiliaryUnitQty
                    shopList.add(newCard)
                    scanAddShopList.add(0, newCard)
                    return ""
                }
                else -> {
                    shopCarBean.qty = shopCarBean.qty + erQty
                    ""
                }
            }


        }


    }

    /**
     * 修改扫码点单数量
     *
     * @param item
     * @param qty
     * @return
     */
    fun updateScanItemQty(item: ShopCardBean, qty: Double): String {
        // Sets an absolute qty for a scanned line. The minimum, maximum and half-portion checks
        // are tested against the total for this size after the change, and qty 0 removes the line.
        val minAddQty = item.minAddQty
        val maxAddQty = item.maxAddQty
        val halfable = database.itemDao().getEnableHalfById(item.id) == 1

        //限量
        val limitQty = if (item.sizeId != -1L) {
            // A sized line uses the size's limit and flag, while a plain line uses the item's;
            // both feed effectiveLimit.
            database.itemSizeDao().getLimitQtyById(item.id, item.sizeId)
        } else {
            database.itemDao().getLimitQtyById(item.id)
        }
        val limitFlg = if (item.sizeId != -1L) {
            database.itemSizeDao().getLimitFlg(item.id, item.sizeId)
        } else {
            database.itemDao().getLimitFlg(item.id)
        }

        //当中所有多规格的数量
        val mixQty = sumQtyBySize(item.id, item.sizeId)
        // This line's old qty is swapped for the new one. For example, lines of 2 and 1 of the
        // same size give mixQty 3; setting the 1 to 4 gives 3 + 4 - 1 = 6.
        val newTotalQty = mixQty + qty - item.qty
        val limit = effectiveLimit(limitQty, maxAddQty, limitFlg)
        item.auxiliaryUnitQty = item.auxiliaryUnitQty

        // Tested before removal. A minAddQty of 2 with this as the only line refuses qty 0, so the
        // line cannot be cleared below the minimum this way.
        if (minAddQty != 0.0 && newTotalQty < minAddQty) {
            return "不能小于最小点单数"
        }

        return when {
            // The maximum is checked only when the line has a nonzero maxAddQty; the stock limit
            // alone is checked by the limitFlg branch below.
            maxAddQty != 0.0 && newTotalQty > limit -> "该菜品最多点${NumberFormatUtils.formatTwoDecimalsTrimmed(limit)}份"

            !halfable && qty != 0.0 && newTotalQty < 1.0 -> "该品项不允许半份"

            // The stock limit applies only with limitFlg 1 and when ordering past a zero limit is
            // not enabled.
            limitFlg == 1 && !ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled() && limitQty < mixQty + qty - item.qty -> "超出限量数据"

            qty == 0.0 -> {
                removeFromShopList(item)
                removeFromScanAddList(item)
                ""
            }

            else -> {
                // The line is the same object in both lists, so setting its qty changes both.
                item.qty = qty
                ""
            }
        }
    }

    /**
     * 修改点单数量
     *
     * @param shopCardBean
     * @param qty
     * @return
     */
    fun setItemQty(shopCardBean: ShopCardBean, qty: Double): String {

        //数量不变直接返回
        if (shopCardBean.qty == qty) return ""

        // Works like updateScanItemQty, but it returns early when nothing changes and treats a
        // missing item limit as unlimited. The half check needs qty > 0, and any qty at or below 0
        // removes the line.
        val itemId = shopCardBean.id
        val sizeId = shopCardBean.sizeId

        val halfable = database.itemDao().getEnableHalfById(itemId) == 1

        //限量
        var limitQty = if (sizeId != -1L) {
            database.itemSizeDao().getLimitQtyById(itemId, sizeId)
        } else {
            // Only this plain-dish lookup gets a default; a null size limit is still mapped to
            // Double.MAX_VALUE by effectiveLimit, which leaves the limitFlg check below comparing
            // against null.
            database.itemDao().getLimitQtyById(itemId) ?: Double.MAX_VALUE
        }
        val limitFlg = if (sizeId != -1L) {
            database.itemSizeDao().getLimitFlg(itemId, sizeId)
        } else {
            database.itemDao().getLimitFlg(itemId)
        }
        //最大点单数量
        val maxAddQty = shopCardBean.maxAddQty
        //最小点单数量
        val minAddQty = shopCardBean.minAddQty
        val limit = effectiveLimit(limitQty, maxAddQty, limitFlg)

        //当中所有多规格的数量
        val mixQty = sumQtyBySize(itemId, sizeId)
        // The total for this size after this line's qty is replaced.
        val newTotalQty = mixQty + qty - shopCardBean.qty

        if (minAddQty != 0.0 && newTotalQty < minAddQty) {
            return "不能小于最小点单数"
        }

        if (maxAddQty != 0.0 && newTotalQty > limit) {
            return "该菜品最多点${NumberFormatUtils.formatTwoDecimalsTrimmed(limit)}份"
        }

        if (!halfable && qty > 0.0 && newTotalQty < 1) {
            return "该品项不允许半份"
        }

        //固定的已点总量 减去 原本数量+ 本次数量
        if (limitFlg == 1 && !ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled() && limitQty < mixQty + qty - shopCardBean.qty) {
            return "超出限量数据"
        }
        return when {
            // Zero or a negative qty removes the line from both lists.
            qty <= 0.0 -> {
                removeFromShopList(shopCardBean)
                removeFromScanAddList(shopCardBean)
                ""
            }

            else -> {
                shopCardBean.qty = qty
                ""
            }
        }


    }

    /**
     * 减少点单数量
     *
     * @param shopCardBean
     */
    fun decreaseItem(shopCardBean: ShopCardBean) {
        // Lowers by one portion without going under minAddQty; a line already at or below
        // minAddQty is removed outright.
        val qty = shopCardBean.qty
        val minAddQty = shopCardBean.minAddQty

        if (qty <= minAddQty) {
            //购物车少菜
            removeFromShopList(shopCardBean)
            removeFromScanAddList(shopCardBean)

        } else {
            //原始数量减去最小点单数
            val surplus = qty - minAddQty

            // The step shrinks near the minimum. For example, qty 2.5 with minAddQty 2 drops by
            // 0.5 to 2.0, and qty 5 drops by 1 to 4.
            val reducedQty = shopCardBean.qty - Math.min(1.0, surplus)

            val itemId = shopCardBean.id
            //半份
            val halfable = database.itemDao().getEnableHalfById(itemId) == 1
            when {
                reducedQty <= 0 -> {
                    removeFromShopList(shopCardBean)
                    removeFromScanAddList(shopCardBean)
                }

                // A dish without half portions is not left below one. For example, qty 1.5 with
                // minAddQty 0 reduces to 0.5, which is raised to 1.0.
                reducedQty < 1 && !halfable -> {
                    shopCardBean.qty = 1.0
                }
                else -> {
                    shopCardBean.qty = reducedQty

                }
            }


        }
    }

    /**
     * 点菜卡片中删除数量 减
     */
    fun removeFromShopList(cartItem: ShopCardBean) {

        // Removes only the first element that is equal to cartItem by equals; does nothing if none
        // is found.
        val index = shopList.indexOfFirst { it == cartItem }
        if (index >= 0) {
            shopList.removeAt(index)
        }

    }

    /**
     * Same lookup as removeFromShopList, applied to the scan list so that both lists stay in step.
     */
    fun removeFromScanAddList(cartItem: ShopCardBean) {

        val index = scanAddShopList.indexOfFirst { it == cartItem }
        if (index >= 0) {
            scanAddShopList.removeAt(index)
        }

    }

    /**
     * Adds one portion, refusing once the size total has reached the limit, with limits looked up
     * as in setItemQty.
     */
    fun increaseItemQty(shopCardBean: ShopCardBean): String {
        //限量
        var limitQty = if (shopCardBean.sizeId != -1L) {
            database.itemSizeDao().getLimitQtyById(shopCardBean.id, shopCardBean.sizeId)
        } else {
            database.itemDao().getLimitQtyById(shopCardBean.id)
        }
        val limitFlg = if (shopCardBean.sizeId != -1L) {
            database.itemSizeDao().getLimitFlg(shopCardBean.id, shopCardBean.sizeId)
        } else {
            database.itemDao().getLimitFlg(shopCardBean.id)
        }
        //最大点单数量
        val maxAddQty = shopCardBean.maxAddQty
        //当中所有多规格的数量
        val mixQty = sumQtyBySize(shopCardBean.id, shopCardBean.sizeId)
        val limit = effectiveLimit(limitQty, maxAddQty, limitFlg)

        return when {
            mixQty >= limit -> "该菜品最多点${NumberFormatUtils.formatTwoDecimalsTrimmed(limit)}份"
            else -> {
                // The clamp applies to this line's own qty. For example, a single line at 2.5 with
                // limit 3 becomes min(3.5, 3) = 3.
                shopCardBean.qty = Math.min(shopCardBean.qty + 1.0, limit)
                ""
            }
        }
    }

    /**
     * Null limits count as unlimited, and a maxAddQty of 0 means no maximum. The stock limit from
     * the database counts only with limitFlg 1 and when ordering past a zero limit is not enabled.
     */
    fun effectiveLimit(limitQtyFromDb: Double?, maxAddQty: Double?, limitFlg: Int): Double {
        val dbLimit = limitQtyFromDb ?: Double.MAX_VALUE
        val maxLimit = maxAddQty ?: Double.MAX_VALUE
        return when {
            // Both limits apply, so the smaller wins. For example, a stock of 5 and a max of 3
            // give 3, and with limitFlg 0 the result is still 3. A stock of 0 here gives limit 0,
            // which refuses every add.
            limitFlg == 1 && !ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled() && maxLimit != 0.0 -> minOf(
                dbLimit,
                maxLimit
            )

            limitFlg == 1 && !ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled() -> dbLimit
            maxLimit != 0.0 -> maxLimit
            else -> Double.MAX_VALUE
        }
    }


    /**
     * The object's instance is created on first access to SingletonHolder, so one cart is shared.
     */
    object SingletonHolder {
        private val cart = ScanAddCart()

        fun getInstance(): ScanAddCart {
            return SingletonHolder.cart
        }
    }


    companion object {
        /**
         * Hands out the cart held by SingletonHolder; every caller gets that same instance.
         */
        val instance: ScanAddCart by lazy { SingletonHolder.getInstance() }
    }

}
