/*
 * Backs a screen that lists part items grouped by class for one small class and forwards add,
 * edit, split and remove actions to the shared ShoppingCart singleton. loadItems must run first,
 * because it stores the MultiParameter that most later queries read with a non-null assertion. The
 * cart is handed this model's shopCardList in init, so changes the cart makes to that list are
 * seen by getQuantity, filterShopCardsById and markShopCardsAsMoreEat. Cart calls return a message
 * string: an empty one means success and the affected id is pushed to selectedIdLiveData,
 * otherwise the message goes to messageLiveData.
 */
package cn.com.pelribex.cy7.activity.addorder.neweatmore

import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.text.TextUtils
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.MultiSizeBean
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.math.BigDecimal

class NewEatViewModel(application: Application) : BaseViewModelKt(application), QuantityProvider {

    /**
     * Classes that have at least one part item, in the same order as their header rows in
     * itemList.
     */
    val clazzList = MutableLiveData<List<OrderOption>>()

    /**
     * Flat list mixing class header rows (itemType 1) and item rows, each header directly followed
     * by its class's items.
     */
    val itemList = MutableLiveData<List<RightItemBean>>()

    private var parameter: MultiParameter? = null

    /**
     * Not read by this class.
     */
    var selectedItem: RightItemBean? = null

    private val shopCardList = ArrayList<ShopCardBean>()

    /**
     * Id of the item or cart entry to highlight after a cart change.
     */
    val selectedIdLiveData = MutableLiveData<Long>()

    //点池
    private val eatMoreManager = ShoppingCart.getInstance()

    val shopCardListLiveData = MutableLiveData<List<ShopCardBean>>()

    /**
     * Cart entry that applyEditResult writes into; when it is null that call does nothing.
     */
    var editingShopCard: ShopCardBean? = null

    /**
     * Only read by isServeWayEnabled when the per-point setting is on, so it keeps its last value,
     * initially false, otherwise.
     */
    private var addServiceEnabled = false

    val searchHint = ObservableField<String>()

    init {
        // Hands the cart this same list instance, so every change the cart makes to it shows up
        // here without copying.
        eatMoreManager!!.shopList = shopCardList

        // The hint text depends on whether the system keyboard is used.
        searchHint.set(if (AppPrefs.isUseSysKeyboard())
            "\u8bf7\u8f93\u5165\u7f16\u53f7/\u62fc\u97f3/\u540d\u79f0"
        else
            "\u8bf7\u8f93\u5165\u7f16\u53f7/\u62fc\u97f3")
    }

    fun loadItems(multiParameter: MultiParameter) {
        parameter = multiParameter

        // The per-point check runs only when that setting is on; a true result from either the
        // seat lookup or the area lookup for the point is enough.
        if (ConfigStore.instance.addServiceWhenAddOrderByPointEnabled()) {
            //按点位配置时，台位或区域任一开启即可
            val seatAddService = database.seatDao().isAddServiceWhenAddorder(parameter!!.pointId)
            val areaAddService = database.areaDao().isAddServiceWhenAddorder(parameter!!.pointId)
            addServiceEnabled = seatAddService || areaAddService
        }

        val list = ArrayList<RightItemBean>()
        val clazzArray = ArrayList<OrderOption>()
        // Nothing is posted when the parameter has no small class id.
        multiParameter.smallClassId?.let {
            val smallClassId = it

            val listClazz = database.itemClazzDao().getClazzBySmallClassId(smallClassId)
            listClazz.forEach {
                val partItems = getPartItems(it)
                // Classes with no part items are left out of both lists, so clazzList index k
                // matches the k-th header row in itemList.
                if (partItems.size > 0) {
                    clazzArray.add(it)
                    // Header row built from the class id and code with item type 1;
                    // indexOfItemByClazz looks for this type.
                    list.add(RightItemBean(it.id, it.code, 1))
                    list.addAll(partItems)
                }
            }
            clazzList.postValue(clazzArray)
            itemList.postValue(list)
        }
    }

    //获取所有部位算子
    private fun getPartItems(clazz: OrderOption): List<RightItemBean> {
        // Queries with the class id, the saved sort type, the price flag and the point group, then
        // drops package items.
        return database.itemPartDao().getItems(
            clazz.id,
            AppPrefs.getItemSortType(),
            parameter!!.priceFlg,
            parameter!!.pointGroupId
        ).filter {
            //部位算子过滤套餐
            it.isPackage == 0
        }
    }

    /**
     * Sums qty over cart entries without a tempItem whose item maps to classId; entries whose
     * class cannot be found are skipped. For example, two such entries of 1.5 and 2 give 3.5.
     */
    override fun getQuantity(classId: Long): Double {
        var sumQty = BigDecimal.ZERO
        // The per-entry class lookups are wrapped in a single database transaction.
        database.beginTransaction()
        shopCardList
            .filter { it.tempItem == null }
            .forEach {
                val cid = database.itemDao().getClassId(it.id) ?: return@forEach
                if (cid == classId) {
                    sumQty = sumQty.add(BigDecimal(it.qty))
                }
            }
        database.setTransactionSuccessful()
        database.endTransaction()
        return sumQty.toDouble()
    }

    /**
     * Linear scan over header rows only. With rows [A header, item, item, B header], class B gives
     * 3. Returns 0 when nothing matches, which is the same index as the first header.
     */
    fun indexOfItemByClazz(data: OrderOption): Int {
        itemList.value?.let {
            var i = 0
            val size = it.size
            while (i < size) {
                if (it[i].itemType != 1) {
                    i++
                    continue
                }
                if (it[i].id != null && it[i].id == data.id) {
                    return i
                }
                i++
            }
        }
        return 0
    }

    /**
     * Returns 0 when the id is missing; throws if clazzList has not been posted yet.
     */
    fun indexOfClazzById(classId: Long): Int {
        val value = clazzList.value!!
        value.forEachIndexed { index, clazz ->
            if (classId == clazz.id) {
                return index
            }
        }
        return 0
    }

    /**
     * Copies the item's quantity, unit and flags into a new parameter and takes the price flag,
     * point, buffet and eater values from the parameter saved by loadItems.
     */
    fun buildPartParameter(item: RightItemBean): MultiParameter {
        val partParameter = MultiParameter()

        partParameter.item = item
        partParameter.id = item.id
        partParameter.qty = item.qty
        partParameter.minAddQty = item.minAddQty
        partParameter.auxiliaryUnitId = item.auxiliaryUnitId
        partParameter.auxiliaryUnitName = item.auxiliaryUnitName
        partParameter.auxiliaryUnitQty = item.auxiliaryUnitQty
        partParameter.enableEasyDiskModifyQty = item.isEnableEasyDiskModifyQty
        partParameter.isPackage = item.isPackage
        partParameter.unitName = item.unitName
        partParameter.type = getMultiSizeType(item)
        partParameter.priceFlg = parameter!!.priceFlg

        partParameter.isNomalAdd = true
        partParameter.isWuuorderOrTemp = parameter!!.isWuuorderOrTemp
        partParameter.pointId = parameter!!.pointId
        partParameter.isAdvanceWeighing = item.isAdvanceWeighing
        partParameter.buffetPlanId = parameter!!.buffetPlanId
        partParameter.eaterQty = parameter!!.eaterQty

        val itemById = database.itemDao().getItemById(item.id)

        // The item's default serve way is preselected only when serve ways are enabled and the
        // item exists in the database.
        if (isServeWayEnabled() && itemById != null) {
            partParameter.selectedServeWayId = itemById.serveWayId
        }

        partParameter.smallClassId = item.smallClassId

        partParameter.isShowNewEat = false
        partParameter.title = "\u90e8\u4f4d\u8be6\u60c5"
        partParameter.isPartItem = true

        return partParameter
    }

    /**
     * All four conditions must hold; the last one checks addServiceEnabled only when the per-point
     * setting is on and is otherwise true.
     */
    private fun isServeWayEnabled(): Boolean {
        return !AppPrefs.isQuickModel() &&
                StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.0") >= 0 &&
                ConfigStore.instance.addServiceWhenAddorderEnabled() &&
                (if (ConfigStore.instance.addServiceWhenAddOrderByPointEnabled()) addServiceEnabled else true)
    }

    /**
     * Returns 1 for multi-size with methods, 2 for multi-size without methods, 3 for methods only,
     * -1 when it has neither.
     */
    fun getMultiSizeType(item: RightItemBean): Int {
        if (item.enableMutiSize == 1 && getMakeMethods(item.id).size > 0) {
            return 1
        } else if (item.enableMutiSize == 1 && getMakeMethods(item.id).size <= 0) {
            return 2
        } else if (item.enableMutiSize != 1 && getMakeMethods(item.id).size > 0) {
            return 3
        }
        return -1
    }

    //算子是否有规格、做法等需选择的选项，套餐除外
    fun hasOptions(item: RightItemBean): Boolean {
        // Because && binds tighter than ||, each line pair is its own condition and any one is
        // enough; package items still return false.
        if (item.enableMutiSize == 1 &&
            getSizeList(item).size >= 1 ||
            getMakeMethods(item.id).size > 0 && !ConfigStore.instance.methodGroupEnabled() ||
            item.isEnableEasyDiskModifyQty &&
            !item.isSpelled ||
            item.isSupportAuxiliaryUnit &&
            !AppPrefs.isQuickModel() ||
            hasMethodGroup(item.id) ||
            hasMenuItemMethodGroup(item.id)
        ) {
            return item.isPackage == 0
        }
        return false
    }

    fun getSizeList(item: RightItemBean): List<MultiSizeBean> {
        return database.itemSizeDao().getSizeInfoById(
            item.id,
            parameter!!.priceFlg,
            parameter!!.pointGroupId
        )
    }

    /**
     * Throws if itemId is null.
     */
    fun getMakeMethods(itemId: Long?): List<MakeMethod> {
        return database.itemMethodDao().getMethodByItemId(itemId!!)
    }

    //算子是否有做法组
    fun hasMethodGroup(id: Long): Boolean {
        return ConfigStore.instance.methodGroupEnabled() &&
                database.methodGroupDao().getMethodGroupById(id, -1L).size > 0
    }
    //算子是否有菜谱做法组
    fun hasMenuItemMethodGroup(id: Long): Boolean {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 &&
                ConfigStore.instance.methodGroupEnabled() &&
                AppPrefs.isShopMenuFlg() &&
                database.menuItemMethodGroupDao().getMenuItemMethodGroupById(id).size > 0
    }

    /**
     * After either branch, selectedIdLiveData ends with bean.itemId.
     */
    fun addSizeItem(bean: MultiSizeBean, list: ArrayList<MakeMethod>?) {
        val msg = eatMoreManager!!.addSize(bean, list)
        if (TextUtils.isEmpty(msg)) {
            selectedIdLiveData.value = bean.id
        } else {
            messageLiveData.postValue(msg)
        }
        selectedIdLiveData.value = bean.itemId
    }

    fun addItemWithMethods(
        bean: RightItemBean,
        list: ArrayList<MakeMethod>?,
        parameter: MultiReturnParameter?
    ): String {
        // Passes bean.tmepQty as the quantity to add.
        val msg = eatMoreManager!!.addItem(bean, list, bean.tmepQty, parameter)
        if (TextUtils.isEmpty(msg)) {
            selectedIdLiveData.value = bean.id
        } else {
            messageLiveData.postValue(msg)
        }
        return msg
    }

    fun applyItemChange(bean: RightItemBean) {
        eatMoreManager!!.reduceQty(bean)
        selectedIdLiveData.value = bean.id
    }

    /**
     * Publishes only the cart entries for one item; the index-based methods below index into this
     * filtered list, not into shopCardList.
     */
    fun filterShopCardsById(id: Long) {
        shopCardListLiveData.postValue(
            shopCardList.filter { it.id == id }
        )
    }

    /**
     * Changes the shared list in place, so the cart sees the new types too, and returns that same
     * instance.
     */
    fun markShopCardsAsMoreEat(): ArrayList<ShopCardBean> {
        shopCardList.forEach {
            it.moreEatType = 2
            it.type = 4
        }
        return shopCardList
    }

    fun addItemWithQty(item: RightItemBean, qty: Double): String {
        val msg = eatMoreManager!!.updateQty(item, qty)
        if (TextUtils.isEmpty(msg)) {
            selectedIdLiveData.value = item.id
        } else {
            messageLiveData.postValue(msg)
        }
        return msg
    }

    /**
     * Returns null when the item is not found for the current price flag; otherwise the part
     * parameter is prefilled with the entry's size, methods, serve way, quantities and materials
     * and serialized with Gson.
     */
    fun buildShopCardJson(bean: ShopCardBean): String? {
        val itemById = database.itemDao().getItemById(bean.id, parameter!!.priceFlg) ?: return null
        val partParameter = buildPartParameter(itemById)
        partParameter.isForceDisableEatMore = true
        // Entries of type 2 may only change size, with the quantity hidden.
        if (bean.type == 2) {
            partParameter.isForceOnlySize = true
            partParameter.isForceHideNum = true
        }
        partParameter.selectedSizeId = bean.sizeId
        partParameter.selectedMethods = bean.methods
        partParameter.selectedServeWayId = bean.serveWayId
        partParameter.selectedNum = bean.qty
        partParameter.selectedAssistNum = bean.auxiliaryUnitQty
        partParameter.selectedMaterialList = bean.materialList
        partParameter.isPartItem = true
        return Gson().toJson(partParameter)
    }

    /**
     * Fields are written straight into editingShopCard, which is also an object held in the cart's
     * list.
     */
    fun applyEditResult(parameter: MultiReturnParameter) {
        editingShopCard?.apply {
            // A null or unparsable main quantity leaves qty unchanged; the same holds for the
            // auxiliary quantity below.
            try {
                qty = parameter.mainNum!!.toDouble()
            } catch (e: Exception) {
            }

            try {
                auxiliaryUnitQty = parameter.auxiliaryNum!!.toDouble()
            } catch (e: Exception) {
            }

            // The size is changed only when a different size id comes back, so the price and
            // present state are reset only then.
            parameter.multiSizeBean?.let { sizeBean ->
                if (sizeBean.id != sizeId) {
                    applySize(this, sizeBean)
                }
            }
            methods = parameter.makeMethods

            // A null or -1 serve way id clears the serve way and its name.
            if (parameter.serveWayId == null || parameter.serveWayId == -1L) {
                serveWayId = null
                serveWayName = ""
            } else {
                serveWayId = parameter.serveWayId
                serveWayName = getServeWayName(parameter.serveWayId)
            }

            // A null or empty material list keeps the entry's current materials.
            if (parameter.materialList != null && parameter.materialList!!.size > 0) {
                materialList = parameter.materialList
            }

            selectedIdLiveData.postValue(id)
        }
    }

    /**
     * Switching size takes the new standard price, limits and cost and clears custom pricing,
     * present-item state and reason.
     */
    private fun applySize(bean: ShopCardBean, multiSizeBean: MultiSizeBean) {
        bean.sizeId = multiSizeBean.id
        bean.sizeName = multiSizeBean.name
        bean.price = multiSizeBean.stdPrice
        bean.maxAddQty = multiSizeBean.maxAddQty
        bean.minAddQty = multiSizeBean.minAddQty
        bean.costPrice = multiSizeBean.costPrice
        bean.priceType = 0
        bean.origPrice = 0.0
        bean.tempPresentItemQty = 0.0
        bean.isPresentItem = false
        bean.reasonId = 0L
        bean.reasonDesc = null
    }

    fun getServeWayName(id: Long?): String {
        if (id != null) {
            return database.serveWayDao().getServeWayNameById(id)
        }
        return ""
    }

    /**
     * index refers to shopCardListLiveData's filtered list; throws if that list was never posted
     * or index is out of range.
     */
    fun addShopCardAt(index: Int) {
        val bean = shopCardListLiveData.value!![index]
        eatMoreManager!!.reduceItem(bean, selectedIdLiveData)
        selectedIdLiveData.value = bean.id
    }

    fun checkShopCardAt(index: Int) {
        val bean = shopCardListLiveData.value!![index]
        val msg = eatMoreManager!!.increaseQty(bean)
        if (TextUtils.isEmpty(msg)) {
            selectedIdLiveData.value = bean.id
        } else {
            messageLiveData.postValue(msg)
        }

    }

    fun applyShopCardAt(index: Int) {
        val bean = shopCardListLiveData.value!![index]
        eatMoreManager!!.removeBean(bean, selectedIdLiveData)
        selectedIdLiveData.value = bean.id
    }

    fun updateShopCardQtyWithParam(
        index: Int,
        qty: Double,
        parameter: MultiReturnParameter?
    ) {
        val bean = shopCardListLiveData.value!![index]
        val msg = eatMoreManager!!.setItemQty(bean, qty, parameter, selectedIdLiveData)
        if (TextUtils.isEmpty(msg)) {
            selectedIdLiveData.value = bean.id
        } else {
            messageLiveData.postValue(msg)
        }
    }

    fun updateShopCardQty(index: Int, qty: Double) {
        val bean = shopCardListLiveData.value!![index]
        val msg = eatMoreManager!!.splitItem(bean, qty)
        if (TextUtils.isEmpty(msg)) {
            selectedIdLiveData.value = bean.id
        } else {
            messageLiveData.postValue(msg)
        }
    }

    /**
     * Searches only item rows (itemType 2) by number key, code, name, or pinyin ignoring case. The
     * list is built when this method is called, and the returned source emits it once, then
     * completes.
     */
    fun searchItems(s: String?): ObservableSource<List<RightItemBean>> {
        val list = arrayListOf<RightItemBean>()

        itemList.value?.let {
            val items = it.filter { bean -> bean.itemType == 2 }
            items.filterTo(list) {
                it.numberKey?.contains(s!!) ?: false ||
                        it.pinyin?.lowercase()?.contains(s!!.lowercase()) ?: false ||
                        it.code?.contains(s!!) ?: false ||
                        it.name?.contains(s!!) ?: false
            }
        }

        return Observable.create<List<RightItemBean>> { e ->
            e.onNext(list)
            e.onComplete()
        }
    }

}
