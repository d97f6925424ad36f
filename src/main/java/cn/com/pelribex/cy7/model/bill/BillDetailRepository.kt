/*
 * Turns an order query response into a flat list of bill detail rows and emits it once through an
 * RxJava Observable. loadBillDetails refreshes the class lists in the object's two properties,
 * then builds one head row per order item, with its package sub-rows right after it. When class
 * customization is on, arrangeItems regroups the rows by those shared class lists and renumbers
 * them. Items of busiType 4 with no merge target, or with discFlg 1, are rewritten in the response
 * itself.
 */
package cn.com.pelribex.cy7.model.bill

import android.text.TextUtils
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.BillDetailBean
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderItem
import cn.com.pelribex.cy7.utils.AppPrefs
import io.reactivex.Observable
import io.reactivex.ObservableSource

object BillDetailRepository {
    /**
     * Only its emptiness is read, in findClazzItem, to choose which DAO answers class lookups.
     */
    private var customClazzItems: List<OrderOption> = emptyList()
    /**
     * Its order sets the order of class groups in arrangeItems; it falls back to the item class
     * table when the custom table is empty.
     */
    private var clazzItems: List<OrderOption> = emptyList()

    /**
     * loadClazzItems runs when this method is called, on the caller's thread, while the rows are
     * built only on subscription; with the flag off the class lists keep their earlier values.
     */
    fun loadBillDetails(response: QueryOrderAllResponse, isClassCustomize: Boolean = false): ObservableSource<List<BillDetailBean>> {
        loadClazzItems(isClassCustomize)
        return Observable.create { emitter ->
            val arrayList: ArrayList<BillDetailBean> = arrayListOf()

            response.itemList?.forEachIndexed { index, item ->
                val itemName = when {
                    // busiType 1 with a mergeScId, or any busiType not covered here (such as 2),
                    // falls to the else branch and gets the "(拼)" prefix.
                    item.busiType == 0 || (item.busiType == 1 && item.mergeScId == null) ||
                            (item.busiType == 3 && item.mergeScId == null) || (item.busiType == 4 && item.mergeScId == null) -> item.itemName
                    item.busiType == 3 && item.mergeScId != null -> "(配)${item.itemName!!}"
                    item.busiType == 4 && item.mergeScId != null -> {
                        // The merge is kept only if the target's scId is in the same response and
                        // the item is not discounted.
                        if (containsMergeTarget(response.itemList, item) && item.discFlg != 1) {
                            item.itemName!!
                        } else {
                            // No merge target or discounted: show as a plain item
                            val name = item.itemName!!
                            // Writing to the response item makes the checks below, and any later
                            // reader of the response, treat it as a plain unmerged row.
                            item.busiType = 0
                            item.mergeScId = null
                            name
                        }
                    }
                    else -> {
                        "(拼)${item.itemName!!}"
                    }
                }

                // A size id of -1 means no size, so the size name is left blank.
                val curItem = BillDetailBean(itemName, item.discFlg, item.quantity, item.price,
                        if (item.itemSizeId != -1L) item.itemSizeName else "",
                        item.unitName, item.subTotal, item.methodText,
                        item.discMoney, item.isConfirmWeigh, item.hasConfirmWeigh,item.isChangePrice
                )

                curItem.serveWayId = item.serveWayId
                curItem.serveWayName = item.serveWayName
                // Show type 1 marks a head row; it becomes 3 below when the item has a package
                // list.
                curItem.setItemShowType(1)

                curItem.setItemType(item.itemType)
                curItem.id = item.itemId
                curItem.busiType = item.busiType
                curItem.scId = item.scId
                curItem.mergeScId = item.mergeScId
                curItem.hastenTimes = item.hastenTimes
                curItem.materialText = item.materialText
                curItem.pkgType = item.pkgType
                // Rows merged into another item hide their divider so they read as one block with
                // their target.
                if (item.busiType == 4 && item.mergeScId != null) {
                    curItem.isShowDivider = false
                }
                assignClass(curItem, item, isClassCustomize)
                // Timing fields are copied, and the row is expanded, only when an order time
                // exists and the display setting is on.
                if(!TextUtils.isEmpty(item.orderTime) && AppPrefs.isDisplayFoodOrderTime()) {
                    curItem.orderTime = item.orderTime
                    curItem.isExpand = true
                    curItem.servingTime = item.servingTime
                    curItem.standardTime = item.standardTime
                }
                if (item.auxiliaryUnitId != 0L) {
                    curItem.auxiliaryUnitId = item.auxiliaryUnitId
                    curItem.auxiliaryUnitName = item.auxiliaryUnitName
                    curItem.auxiliaryUnitQty = item.auxiliaryUnitQty
                }
                // Numbers are 1-based positions in itemList, so the third item gets "3";
                // arrangeItems renumbers when customization is on.
                curItem.orderNumber = (index + 1).toString()

                curItem.fullGiftId = item.fullGiftId
                curItem.scaleFlg = item.scaleFlg

                arrayList.add(curItem)

                // Runs for any non-null list, so even an empty package list turns the head into
                // show type 3.
                item.pkgList?.run {
                    curItem.setItemShowType(3)
                    val addList = arrayListOf<BillDetailBean>()
                    forEach {
                        // Only busiType 0, or busiType 1 without a merge id, keeps a plain name;
                        // every other sub-item is prefixed.
                        val name = if (it.busiType == 0 || (it.busiType == 1 && it.mergeScId == null)) {
                            it.name
                        } else {
                            "(拼)${it.name!!}"
                        }
                        // The size name and discMoney come from the parent item, not from the
                        // sub-item.
                        val billDetailBean = BillDetailBean(name, it.discFlg, it.quantity, it.price,
                                if (item.itemSizeId != -1L) item.itemSizeName else "",
                                it.unitName, it.subTotal, it.methodText, item.discMoney)
                        billDetailBean.serveWayId = it.serveWayId
                        billDetailBean.hastenTimes = it.hastenTimes
                        billDetailBean.serveWayName = it.serveWayName
                        billDetailBean.setItemShowType(2)
                        if (it.auxiliaryUnitId != 0L) {
                            billDetailBean.auxiliaryUnitId = it.auxiliaryUnitId
                            if (it.auxiliaryUnitName != null) {
                                billDetailBean.auxiliaryUnitName = it.auxiliaryUnitName
                            }
                            billDetailBean.auxiliaryUnitQty = it.auxiliaryUnitQty
                        }
                        billDetailBean.realRaisePrice = it.realRaisePrice
                        billDetailBean.isNotFollowAmount = it.notFollowAmount
                        // Holds the parent's quantity.
                        billDetailBean.itemQuantity = item.quantity
                        billDetailBean.raiseMemberPrice = it.raiseMemberPrice
                        billDetailBean.raisePriceType = it.raisePriceType
                        billDetailBean.materialText = it.materialText
                        billDetailBean.scId = it.scId
                        // Sub-rows take their class from the head so they stay grouped with it.
                        copyClassInfo(curItem, billDetailBean, isClassCustomize)
                        arrayList.add(billDetailBean)
                        addList.add(billDetailBean)
                    }
                    // The head keeps references to its sub-rows; arrangeItems uses them to leave
                    // sub-rows unnumbered.
                    curItem.pkgList.addAll(addList)
                }
            }
            if (isClassCustomize) {
                emitter.onNext(arrangeItems(arrayList))
            } else {
                emitter.onNext(arrayList)
            }
            emitter.onComplete()
        }
    }

    // True if some item in the list is the one this item is merged into
    private fun containsMergeTarget(list: List<QueryOrderItem>, item: QueryOrderItem): Boolean {
        // Compares the string form of mergeScId with scId, so a null mergeScId becomes "null".
        return list.any { item.mergeScId.toString() == it.scId }
    }

    private fun loadClazzItems(isClassCustomize: Boolean) {
        if (isClassCustomize) {
            // Both properties start from the same custom query.
            customClazzItems = MyApplication.getInstance().database.customItemClazzDao().getclazzItems()
            clazzItems = MyApplication.getInstance().database.customItemClazzDao().getclazzItems()
            if(clazzItems.isEmpty()) clazzItems = MyApplication.getInstance().database.itemClazzDao().getClazzItems()
        }
    }

    private fun assignClass(billDetails: BillDetailBean, item: QueryOrderItem, isClassCustomize: Boolean) {
        if (isClassCustomize) {
            // Rows of itemType 2 take their class from the response; other rows look their class
            // up by the row's item id.
            if (billDetails.itemType() == 2) {
                billDetails.classId = item.classId
                billDetails.className = item.className
            } else {
                val clazzBean = findClazzItem(billDetails.id)
                if (clazzBean != null) {
                    billDetails.classId = clazzBean.id
                    billDetails.className = clazzBean.code
                }
            }
        }
    }

    private fun copyClassInfo(source: BillDetailBean, target: BillDetailBean, isClassCustomize: Boolean) {
        if (isClassCustomize) {
            target.classId = source.classId
            target.className = source.className
        }
    }

    /**
     * Uses the item class DAO when no custom classes exist, otherwise the custom DAO.
     */
    private fun findClazzItem(classId: Long): OrderOption? {
        return if (customClazzItems.isEmpty()) {
            MyApplication.getInstance().database.itemClazzDao().getClazzItemBeanById(classId)
        } else {
            MyApplication.getInstance().database.customItemClazzDao().getClazzItemBeanById(classId)
        }
    }

    // Orders main items by class, puts unclassified ones under "其他",
    // places merged items right after their target and renumbers the result
    private fun arrangeItems(list: ArrayList<BillDetailBean>): ArrayList<BillDetailBean> {
        val mains = arrayListOf<BillDetailBean>()
        val all = arrayListOf<BillDetailBean>()
        val mainItems = list.filter { it.mergeScId == null }
        val mainItemsMap = mainItems.groupBy { it.classId }
        // Groups come out in clazzItems order and the first row of each is flagged; with classes
        // [A, B], rows x, y in A and z in B give x (shows A), y, z (shows B).
        clazzItems.forEach { clazz ->
            val items = mainItemsMap[clazz.id]
            if (!items.isNullOrEmpty()) {
                var isFirst = true
                items?.forEach {
                    if (isFirst) {
                        it.isShowClassName = true
                        isFirst = false
                    }
                }
                mains.addAll(items)
            }
        }
        var isOther = true
        // Main rows whose classId matched no class group are appended in their original order, and
        // only the first is relabelled "其他" and flagged.
        list.forEach {
            if (!mains.contains(it) && it.mergeScId == null) {
                if (isOther) {
                    it.isShowClassName = true
                    it.className = "其他"
                    isOther = false
                }
                mains.add(it)
            }
        }
        val mergeItems = list.filter { it.mergeScId != null }
        // Each merged row is placed directly after the main row whose scId matches its mergeScId;
        // a merged row with no matching main row is left out of the result.
        mains.forEach {
            if (!all.contains(it)) {
                all.add(it)
            }
            mergeItems.forEach { merge ->
                if (merge.mergeScId.toString() == it.scId && !all.contains(merge)) {
                    all.add(merge)
                }
            }
        }
        // Rows of itemType 2 and rows found by identity in some head's pkgList get no new number;
        // with head A, two sub-rows, then head B, A gets "1" and B gets "2".
        var index = 1
        val subRows = all.flatMap { it.pkgList }
        all.forEach {
            if (it.itemType() != 2 && subRows.none { sub -> sub === it }) {
                it.orderNumber = (index++).toString()
            }
        }
        return all
    }
}
