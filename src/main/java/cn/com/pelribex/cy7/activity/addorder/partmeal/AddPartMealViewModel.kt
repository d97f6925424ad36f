/*
 * Holds the working state for building a package out of separately chosen parts. The parts live in
 * one ArrayList inside shopCardList, and every change goes through post(). post() republishes that
 * list, recomputes the price summary fields bound by the layout and reports the touched item id.
 * On construction the package's existing details are copied in and the pickable menu is read from
 * the local database, with a header row placed before each class. Server calls lock or unlock
 * stock for weighed parts before they are dropped, load a changeable-parts menu for a price range,
 * check whether the parts total may differ from the package price, and save edits of a package
 * already on a bill. buildPkgBean writes the parts back into mealBean.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View
import cn.com.pelribex.cy7.activity.addorder.ChargeRateProvider
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.ActionBean
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockRequest
import cn.com.pelribex.cy7.http.bean.PkgPartAuthRequest
import cn.com.pelribex.cy7.http.bean.PkgPartAuthResponse
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.EditItemPkgBean
import cn.com.pelribex.cy7.http.bean.request.EditItemPkgBillRequest
import cn.com.pelribex.cy7.http.bean.request.EditItemPkgDetailBean
import cn.com.pelribex.cy7.http.bean.request.EditItemMakeMethod
import cn.com.pelribex.cy7.http.bean.request.MenutempNewRequest
import cn.com.pelribex.cy7.http.bean.request.MenutempNewResponse
import cn.com.pelribex.cy7.http.bean.request.ModifyMenu
import cn.com.pelribex.cy7.http.bean.request.ModifyMenuSmallClass
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.google.gson.Gson
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * State of the package-from-parts screen (PartMealActivity and its fragments, all activity
 * scoped): the package card being built (mealBean), the parts chosen for it (shopCardList), the
 * menu the parts are picked from, and the package's price summary shown by fragment_part_list.
 * Written from its users; the parts end up in mealBean.details.
 */
class AddPartMealViewModel(
        application: Application,
        val mealBean: ShopCardBean,
        val pointId: Long,
        private val modify: Boolean,
        private val promote: Boolean,
        val isWuuorderOrTemp: Boolean,
        val mealScId: Long
) : BaseViewModel(application), ChargeRateProvider {

    /** 0 on the list screen; the pushed screens set 1 (classes), 2 (modify), 3 (modify search). */
    var selectedIndex = 0
    /**
     * Menu item being configured before it becomes a part; buildNewItem writes the chosen
     * quantities into this object itself and returns null while it is unset.
     */
    var itemToAdd: RightItemBean? = null
    /**
     * Card that applyModifyResult edits in place; nothing happens until setItemToModify has been
     * called.
     */
    private var itemToModify: ShopCardBean? = null
    private var priceLocked = false
    private var skipKitchenPrint = false
    /**
     * 0 means no person count; setEaterQty refreshes the summary, but showTotal is only computed
     * in init.
     */
    private var eaterQty = 0
    /**
     * Price the parts total is compared against; starts as the package card's price and
     * setPkgPrice changes it together with mealBean.price.
     */
    private var pkgPrice: Double = mealBean.price

    /**
     * Observers are notified by reassigning the same list instance, so the list they hold is the
     * one being mutated.
     */
    val shopCardList = MutableLiveData<ArrayList<ShopCardBean>>()
    /**
     * Snapshot of the lines of one item id made by filterSameItems; positions passed with
     * fromSameList index into this list, not into shopCardList.
     */
    val sameItemList = MutableLiveData<List<ShopCardBean>>()
    /**
     * Set after the list and the summary are refreshed, so an observer of it sees both up to date.
     */
    val itemChangedId = MutableLiveData<Long>()
    val refreshFlag = MutableLiveData<Boolean>()
    /** 0 inside the package price, 1 above it, 2 below it. */
    val limitStatus = MutableLiveData<Int>()
    /**
     * Empty string when the server allows the price difference, otherwise the server's message.
     */
    val authMessage = MutableLiveData<String>()
    val splitDone = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val closeFlag = MutableLiveData<Boolean>()
    val categoryList = MutableLiveData<List<OrderOption>>()
    val rightItemList = MutableLiveData<List<RightItemBean>>()
    /**
     * Classes of the changeable-parts menu, in the order the server returned them.
     */
    val smallClassList = MutableLiveData<List<ModifyMenuSmallClass>>()
    /**
     * Changeable-parts menu with a heading row (itemKind 1) before the items of each class.
     */
    val menuList = MutableLiveData<List<ModifyMenu>>()

    // fragment_part_list
    val title = ObservableField<String>()
    val name = ObservableField<String>()
    val label = ObservableField<String>()
    val detail = ObservableField<String>()
    val remark = ObservableField<String>()
    /**
     * Package total: pkgPrice when the package keeps its own price, otherwise the parts total.
     */
    val amount = ObservableField<String>()
    /**
     * Always the parts total, whatever the price mode.
     */
    val prefixedAmount = ObservableField<String>()
    val unitPrice = ObservableField<String>()
    val unitText = ObservableField<String>()
    val originalPrice = ObservableField<String>()
    val originalPriceVisibility = ObservableInt(View.GONE)
    /**
     * How much the parts exceed the package price, 0 when they do not.
     */
    val makeAddText = ObservableField<String>()
    // ivSwitch's image (a drawable id, bound as its src); the parts count shows in tvCount through remark.
    val count = ObservableField<Int>(0)
    val countVisibility = ObservableInt(View.GONE)
    val visibleFlag = ObservableField<Boolean>(false)
    val secondFlag = ObservableField<Boolean>(false)
    val showTotal = ObservableField<Boolean>(false)
    val priceEditable = ObservableField<Boolean>(false)

    /**
     * Kept alongside the LiveData so lookups and searches read plain fields without waiting for
     * posted values.
     */
    private var categories: List<OrderOption> = emptyList()
    /**
     * Flat list of header rows and item rows, in the same order as rightItemList.
     */
    private var items: List<RightItemBean> = emptyList()
    private var menus: List<ModifyMenu> = emptyList()

    init {
        // A new list is made so mealBean.details itself is not changed until buildPkgBean; the
        // cards in it are the same objects, so quantity edits reach them.
        val parts = ArrayList<ShopCardBean>()
        mealBean.details?.let { parts.addAll(it) }
        shopCardList.value = parts
        title.set(mealBean.name)
        name.set(mealBean.name)
        unitText.set(mealBean.unitName)
        // Evaluated once, while eaterQty is still 0, so hasPersonCount() is false here.
        showTotal.set(isFixedPriceMode() || isAlternatePriceMode() || hasPersonCount())
        // Must follow the list assignment because the summary reads the parts from shopCardList.
        refreshSummary()
        // the menu the parts are picked from (PartClassFragment observes it)
        loadCategories()
    }

    fun isModify(): Boolean = modify
    fun isPromote(): Boolean = promote
    fun isPriceLocked(): Boolean = priceLocked
    fun setPriceLocked(locked: Boolean) { priceLocked = locked }
    fun isSkipKitchenPrint(): Boolean = skipKitchenPrint
    fun setSkipKitchenPrint(skip: Boolean) { skipKitchenPrint = skip }
    fun setEaterQty(qty: Int) { eaterQty = qty; refreshSummary() }
    fun setItemToModify(card: ShopCardBean) { itemToModify = card }

    /** The package keeps its own price (not the sum of its parts). */
    fun isFixedPriceMode(): Boolean = !mealBean.isNotFollowAmount
    /** The package price follows the parts but may be changed by hand. */
    fun isAlternatePriceMode(): Boolean = mealBean.isNotFollowAmount && AppPrefs.isAddOrderPriceAuth()
    fun hasPersonCount(): Boolean = eaterQty > 0
    fun canModifyItemUnitPrice(): Boolean = priceEditable.get() == true

    /**
     * Returns the live list; if the value is null an empty list is created and published so that
     * callers always mutate the published instance.
     */
    private fun cards(): ArrayList<ShopCardBean> = shopCardList.value ?: ArrayList<ShopCardBean>().also { shopCardList.value = it }

    /**
     * Reassigns the same list to trigger observers, then refreshes the summary; changedId is only
     * reported when given.
     */
    private fun post(changedId: Long? = null) {
        shopCardList.value = cards()
        refreshSummary()
        changedId?.let { itemChangedId.value = it }
    }

    /** Sum of the parts' line prices. */
    fun partsTotal(): Double {
        // Built from toString values so decimal prices add exactly; e.g. price 12.5 × qty 2 plus a
        // method raise of 1.5 × its own qty 2 gives 25 + 3 = 28.
        var sum = BigDecimal.ZERO
        for (card in cards()) {
            sum = sum.add(BigDecimal(card.price.toString()).multiply(BigDecimal(card.qty.toString())))
            card.methods?.forEach { m ->
                val raise = m.raisePrice ?: 0.0
                // Raise is multiplied by the method's own qty, not by the part's qty.
                sum = sum.add(BigDecimal(raise.toString()).multiply(BigDecimal(m.qty.toString())))
            }
        }
        return sum.toDouble()
    }

    /**
     * Example: pkgPrice 30 and parts 35 give extra 5, visibleFlag true and limitStatus 1; parts 28
     * give extra 0 and limitStatus 2, and amount is 30 in fixed-price mode or 28 otherwise.
     */
    private fun refreshSummary() {
        val parts = partsTotal()
        val total = if (isFixedPriceMode()) pkgPrice else parts
        amount.set(total.formatNumberTwoDecimals())
        prefixedAmount.set(parts.formatNumberTwoDecimals())
        unitPrice.set(pkgPrice.formatNumberTwoDecimals())
        originalPrice.set(mealBean.price.formatNumberTwoDecimals())
        originalPriceVisibility.set(if (pkgPrice != mealBean.price) View.VISIBLE else View.GONE)
        val extra = if (parts > pkgPrice) parts - pkgPrice else 0.0
        makeAddText.set(extra.formatNumberTwoDecimals())
        visibleFlag.set(extra > 0)
        // Quantities are summed as doubles and then truncated, so lines of 1.5 and 2 show as 3.
        val qty = cards().sumOf { it.qty }
        remark.set(qty.toInt().toString())
        countVisibility.set(if (qty > 0) View.VISIBLE else View.GONE)
        // One name×quantity entry per line, comma separated, with each quantity at two decimals.
        detail.set(cards().joinToString(",") { it.name + "×" + it.qty.formatNumberTwoDecimals() })
        // Exact double comparison, so the status is 0 only when both values are equal.
        limitStatus.value = when {
            parts > pkgPrice -> 1
            parts < pkgPrice -> 2
            else -> 0
        }
    }

    fun setPkgPrice(price: Double) {
        pkgPrice = price
        // Also written into the package card so it carries the new price when returned.
        mealBean.price = price
        refreshSummary()
    }

    /**
     * Sums the quantities of the parts whose smallClassId equals tnmType; two such lines of qty 2
     * and 1 give 3.0, and no match gives 0.
     */
    override fun getChargeRate(tnmType: Long): Double {
        var sum = BigDecimal.ZERO
        for (card in cards()) {
            if (card.smallClassId == tnmType) sum = sum.add(BigDecimal(card.qty.toString()))
        }
        return sum.toDouble()
    }

    // ---------------- menu to pick parts from ----------------

    fun loadCategories() {
        // Reads the database on the calling thread; the results are posted with postValue, so
        // observers get them on the main thread.
        categories = getmDatabase().itemClazzDao().getClazzItems()
        val all = ArrayList<RightItemBean>()
        for (clazz in categories) {
            val header = RightItemBean()
            // itemType 1 marks a class header spanning 3 columns; its smallClassId lets
            // indexOfCategoryItem land on it.
            header.itemType = 1
            header.name = clazz.code
            header.clazzName = clazz.code
            header.smallClassId = clazz.id
            header.spanSize = 3
            all.add(header)
            // Packages (isPackage != 0) are left out so a package cannot become a part; the rest
            // are marked as item rows under their class.
            all.addAll(getmDatabase().itemPartDao().getItems(clazz.id, 0, AppPrefs.getItemSortType(), null)
                    .filter { it.isPackage == 0 }
                    .onEach { it.itemType = 2; it.clazzName = clazz.code })
        }
        items = all
        categoryList.postValue(categories)
        rightItemList.postValue(all)
    }

    /**
     * -1 when the class is not in the menu.
     */
    fun indexOfCategory(smallClassId: Long?): Int = categories.indexOfFirst { it.id == smallClassId }

    /**
     * The header is added before its items and carries the class id, so this returns the header's
     * position.
     */
    fun indexOfCategoryItem(option: OrderOption): Int = items.indexOfFirst { it.smallClassId == option.id }

    /**
     * Runs when subscribed and reads items at that time. Header rows are skipped, and name and
     * code must contain the key exactly, while pinyin is matched ignoring case.
     */
    fun filterRightItems(key: String): Observable<MutableList<RightItemBean>> = Observable.fromCallable {
        items.filter { it.itemType != 1 && (it.name?.contains(key) == true || it.pinyin?.contains(key, true) == true || it.code?.contains(key) == true) }
                .toMutableList()
    }

    /** Cart quantity of one menu item, summed over all its lines. */
    fun sumQtyOfItem(item: RightItemBean): Double = cards().filter { it.id == item.id }.sumOf { it.qty }

    /**
     * A size of null or -1 on the menu item matches lines of any size.
     */
    fun findMatchingShopCards(item: RightItemBean): List<ShopCardBean> =
            cards().filter { it.id == item.id && (item.itemSizeId == null || item.itemSizeId == -1L || it.sizeId == item.itemSizeId) }

    /**
     * True only when two or more lines share the id.
     */
    fun hasMultipleOfId(itemId: Long?): Boolean = cards().count { it.id == itemId } > 1

    /**
     * A null id returns an empty list without a database query.
     */
    fun getMethodsByItemId(itemId: Long?): List<MakeMethod> =
            if (itemId == null) emptyList() else getmDatabase().itemMethodDao().getMethodByItemId(itemId)

    fun hasItemRequests(itemId: Long?): Boolean = getMethodsByItemId(itemId).isNotEmpty()

    /**
     * The database is only queried when the id is non-null and method groups are enabled.
     */
    fun hasMethodGroup(itemId: Long?): Boolean = itemId != null && ConfigStore.instance.methodGroupEnabled()
            && getmDatabase().methodGroupDao().getMethodGroupById(itemId, -1L).isNotEmpty()

    /**
     * Needs a non-null id, a server version at least the compared one, the shop menu flag, method
     * groups enabled and at least one stored group; checks stop at the first false.
     */
    fun hasMenuItemMethodGroup(itemId: Long?): Boolean = itemId != null && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0
            && AppPrefs.isShopMenuFlg() && ConfigStore.instance.methodGroupEnabled()
            && getmDatabase().menuItemMethodGroupDao().getMenuItemMethodGroupById(itemId).isNotEmpty()

    /**
     * More than one size is needed; a single size counts as none.
     */
    fun hasMultiSizes(itemId: Long?): Boolean = itemId != null && getmDatabase().itemSizeDao().getSizeCountById(itemId) > 1

    fun getServeWayName(serveWayId: Long?): String? = serveWayId?.let { getmDatabase().serveWayDao().getServeWayNameById(it) }

    /** True (with a message) when adding [add] more of the item breaks its limit quantity. */
    fun checkBuffetLimit(itemId: Long?, sizeId: Long?, qty: Double, add: Double = 1.0): Boolean {
        val item = items.firstOrNull { it.id == itemId } ?: return false
        val limit = item.limitQuantity ?: -1.0
        if (limit >= 0 && qty + add > limit) {
            messageLiveData.postValue("超出限量数量")
            return true
        }
        return false
    }

    // ---------------- parts in the package ----------------

    fun addShopCard(card: ShopCardBean) {
        // Appended as a new line even if the same item is already present; lines are not merged.
        cards().add(card)
        post(card.id)
    }

    fun buildShopCard(item: RightItemBean, methods: ArrayList<MakeMethod>?): ShopCardBean {
        // A missing or non-positive mainQty gives 1; size -1 and price 0 stand in for missing
        // values.
        val qty = if (item.mainQty != null && item.mainQty > 0) item.mainQty else 1.0
        val card = ShopCardBean(item.id, item.itemSizeId ?: -1L, item.name, qty, item.stdPrice ?: 0.0, item.unitName,
                item.minAddQty, item.maxAddQty, item.costPrice)
        card.type = 2
        card.smallClassId = item.smallClassId
        card.serveWayId = item.serveWayId
        card.serveWayName = item.serveWayName
        card.isEnableEasyDiskModifyQty = item.isEnableEasyDiskModifyQty
        card.isAdvanceWeighing = item.isAdvanceWeighing
        card.isConfirmWeigh = item.isConfirmWeigh
        card.isNotFollowAmount = item.isNotFollowAmount
        // Auxiliary unit values are copied only when the item supports one.
        if (item.isSupportAuxiliaryUnit) {
            card.auxiliaryUnitId = item.auxiliaryUnitId
            card.auxiliaryUnitName = item.auxiliaryUnitName
            card.auxiliaryUnitQty = item.auxiliaryUnitQty
        }
        // Without methods the card keeps whatever its constructor set.
        if (methods != null) card.methods = methods
        return card
    }

    fun addItem(item: RightItemBean, methods: ArrayList<MakeMethod>?, parameter: MultiReturnParameter?) {
        val card = buildShopCard(item, methods)
        parameter?.materialList?.let { card.materialList = it }
        parameter?.billNo?.let { card.billNo = it }
        addShopCard(card)
    }

    fun buildNewItem(parameter: MultiReturnParameter): ShopCardBean? {
        val item = itemToAdd ?: return null
        // Unparsable numbers are ignored and leave the item's value unchanged.
        parameter.mainNum?.toDoubleOrNull()?.let { item.mainQty = it }
        parameter.auxiliaryNum?.toDoubleOrNull()?.let { item.auxiliaryUnitQty = it }
        item.serveWayId = parameter.serveWayId
        item.serveWayName = getServeWayName(parameter.serveWayId)
        return buildShopCard(item, parameter.makeMethods)
    }

    fun removeItemAt(position: Int) {
        val list = cards()
        // Out-of-range positions are ignored; no stock action is sent here.
        if (position !in list.indices) return
        val removed = list.removeAt(position)
        post(removed.id)
    }

    fun replaceShopCardAt(card: ShopCardBean, position: Int) {
        val list = cards()
        // An out-of-range position appends the card instead.
        if (position in list.indices) list[position] = card else list.add(card)
        post(card.id)
    }

    private fun listFor(fromSameList: Boolean): List<ShopCardBean> = if (fromSameList) sameItemList.value ?: emptyList() else cards()

    fun increaseQty(position: Int, fromSameList: Boolean) {
        // A position outside the chosen list does nothing.
        val card = listFor(fromSameList).getOrNull(position) ?: return
        // Checks the total of all lines of this id plus one against the item's limit, not this
        // line alone.
        if (checkBuffetLimit(card.id, card.sizeId, sumQtyOf(card.id))) return
        card.qty = card.qty + 1
        post(card.id)
        // Rebuilds the snapshot so the same-item list shows the new quantity.
        if (fromSameList) filterSameItems(card.id)
    }

    fun decreaseQty(position: Int, fromSameList: Boolean) {
        val card = listFor(fromSameList).getOrNull(position) ?: return
        // A line of 1 or less is removed rather than going to 0 or below; e.g. 0.5 is dropped.
        if (card.qty <= 1) cards().remove(card) else card.qty = card.qty - 1
        post(card.id)
        if (fromSameList) filterSameItems(card.id)
    }

    private fun sumQtyOf(id: Long): Double = cards().filter { it.id == id }.sumOf { it.qty }

    fun decrementItem(item: RightItemBean) {
        // Acts on the last line of the item, so the most recently added one shrinks first.
        val card = cards().lastOrNull { it.id == item.id } ?: return
        if (card.qty <= 1) cards().remove(card) else card.qty = card.qty - 1
        post(card.id)
    }

    fun updateQty(card: ShopCardBean, qty: Double, parameter: MultiReturnParameter?) {
        // Zero or negative removes the line; auxiliary quantity and materials are only updated
        // when the line stays.
        if (qty <= 0) {
            cards().remove(card)
        } else {
            card.qty = qty
            parameter?.auxiliaryNum?.toDoubleOrNull()?.let { card.auxiliaryUnitQty = it }
            parameter?.materialList?.let { card.materialList = it }
        }
        post(card.id)
    }

    fun updateItemQty(item: RightItemBean, qty: Double) {
        // Takes the first line of the id regardless of size; a new line is added only for a
        // positive qty.
        val card = cards().firstOrNull { it.id == item.id }
        if (card == null) {
            if (qty > 0) addShopCard(buildShopCard(item, null).also { it.qty = qty })
        } else updateQty(card, qty, null)
    }

    fun updateItemQtyBySize(item: RightItemBean, qty: Double) {
        // Matches size too, with -1 standing for no size, and carries the menu item's auxiliary
        // quantity onto the line.
        val card = cards().firstOrNull { it.id == item.id && it.sizeId == (item.itemSizeId ?: -1L) }
        if (card == null) {
            if (qty > 0) addShopCard(buildShopCard(item, null).also { it.qty = qty; it.auxiliaryUnitQty = item.auxiliaryUnitQty })
        } else {
            card.auxiliaryUnitQty = item.auxiliaryUnitQty
            updateQty(card, qty, null)
        }
    }

    /** Moves [qty] of the line at [position] onto a new line of its own. */
    fun splitItem(position: Int, qty: Double) {
        val list = cards()
        val card = list.getOrNull(position) ?: return
        // qty must be strictly between 0 and the line's qty; e.g. a line of 5 split by 2 leaves 3
        // and inserts a line of 2 right after it.
        if (qty <= 0 || qty >= card.qty) {
            messageLiveData.postValue("拆分数量需小于品项数量")
            return
        }
        // A JSON round trip builds the new line as a separate object, so changing one line's qty
        // does not change the other.
        val copy = Gson().fromJson(Gson().toJson(card), ShopCardBean::class.java)
        copy.qty = qty
        card.qty = card.qty - qty
        list.add(position + 1, copy)
        post(card.id)
    }

    fun hasMultipleChecked(): Boolean = cards().count { it.isChecked } > 1

    /** Joins the checked lines of one item into the first of them. */
    fun splitChecked() {
        // Example: checked A(2), A(1), B(1) become A(3) and B(1); lines of another item or size
        // stay as they are.
        val checked = cards().filter { it.isChecked }
        val first = checked.firstOrNull() ?: return
        for (card in checked.drop(1)) {
            if (card.id == first.id && card.sizeId == first.sizeId) {
                first.qty = first.qty + card.qty
                cards().remove(card)
            }
        }
        post(first.id)
        // Signals the screen after the list has been republished.
        splitDone.value = true
    }

    fun setAllChecked(checked: Boolean) {
        cards().forEach { it.isChecked = checked }
        post()
    }

    fun filterSameItems(itemId: Long) {
        // A snapshot only; it has to be rebuilt after each change, as increaseQty and decreaseQty
        // do.
        sameItemList.value = cards().filter { it.id == itemId }
    }

    fun applyServeWayAndMethods(card: ShopCardBean, serveWayId: Long, serveWayName: String?, forAll: Boolean, methods: List<*>?) {
        val targets = if (forAll) cards() else listOf(card)
        for (target in targets) {
            // -1 leaves the serve way unchanged; with forAll every line gets it, but the methods
            // below go to the given card only.
            if (serveWayId != -1L) {
                target.serveWayId = serveWayId
                target.serveWayName = serveWayName
            }
        }
        if (methods != null) {
            // Elements that are not MakeMethod are dropped.
            card.methods = ArrayList(methods.filterIsInstance<MakeMethod>())
        }
        post(card.id)
    }

    fun applyModifyResult(parameter: MultiReturnParameter) {
        val card = itemToModify ?: return
        // Only the values present in the result overwrite the card.
        parameter.mainNum?.toDoubleOrNull()?.let { card.qty = it }
        parameter.auxiliaryNum?.toDoubleOrNull()?.let { card.auxiliaryUnitQty = it }
        parameter.makeMethods?.let { card.methods = it }
        parameter.serveWayId?.let { card.serveWayId = it; card.serveWayName = getServeWayName(it) }
        parameter.materialList?.let { card.materialList = it }
        post(card.id)
    }

    fun createMultiParameter(item: RightItemBean, isChangeItem: Boolean = false): MultiParameter {
        val parameter = MultiParameter()
        parameter.item = item
        // A null item id becomes 0 and a missing size becomes -1.
        parameter.id = item.id ?: 0
        parameter.qty = item.qty
        parameter.itemSizeId = item.itemSizeId ?: -1L
        parameter.smallClassId = item.smallClassId
        parameter.pointId = pointId
        parameter.isPartItem = true
        parameter.isChangeItem = isChangeItem
        parameter.isWuuorderOrTemp = isWuuorderOrTemp
        parameter.eaterQty = eaterQty
        parameter.enableEasyDiskModifyQty = item.isEnableEasyDiskModifyQty
        parameter.isAdvanceWeighing = item.isAdvanceWeighing
        parameter.unitName = item.unitName
        return parameter
    }

    fun createMultiParameterFromCard(card: ShopCardBean): MultiParameter {
        val parameter = MultiParameter()
        // Pre-fills the current quantity, methods, serve way and materials, and marks the
        // parameter as a modification.
        parameter.shopCardItem = card
        parameter.id = card.id
        parameter.qty = card.qty
        parameter.itemSizeId = card.sizeId
        parameter.selectedNum = card.qty
        parameter.selectedMethods = card.methods
        parameter.selectedServeWayId = card.serveWayId
        parameter.selectedMaterialList = card.materialList
        parameter.pointId = pointId
        parameter.isPartItem = true
        parameter.isModify = true
        parameter.isWuuorderOrTemp = isWuuorderOrTemp
        parameter.enableEasyDiskModifyQty = card.isEnableEasyDiskModifyQty
        parameter.isAdvanceWeighing = card.isAdvanceWeighing
        parameter.unitName = card.unitName
        return parameter
    }

    fun toJsonParam(card: ShopCardBean): String = Gson().toJson(createMultiParameterFromCard(card))

    /** Name of the first weighed part that has no weight yet, or null. */
    fun findUnweighedItemName(): String? =
            cards().firstOrNull { it.isConfirmWeigh && it.qty <= 0.0 }?.name

    // ---------------- stock, modify menu, server ----------------

    private fun stockAction(card: ShopCardBean, actionType: Int): ActionBean? {
        // Only lines that allow quick quantity edits, are weighed in advance, have no size (-1)
        // and carry materials get a stock action; others return null and callers drop them.
        val weighed = card.isEnableEasyDiskModifyQty && card.isAdvanceWeighing && card.sizeId == -1L
                && !card.materialList.isNullOrEmpty()
        if (!weighed) return null
        val action = ActionBean()
        action.itemId = card.id
        action.itemName = card.name ?: ""
        action.sizeId = card.sizeId
        action.billNo = card.billNo
        action.lockNum = 1.0
        action.actionType = actionType
        action.materialList = card.materialList
        return action
    }

    private fun sendStockActions(actions: List<ActionBean>, done: () -> Unit) {
        // With nothing to send, done runs at once; otherwise it runs only after a successful
        // reply, so a failed request leaves the list unchanged.
        if (actions.isEmpty()) {
            done()
            return
        }
        val param = BaseRequestParam<LockOrUnlockStockRequest>()
        param.params = LockOrUnlockStockRequest(actions)
        apiService.lockOrUnlockStock(param).flatMap(DataExtractor()).compose(RxTransformers().getSchedulerTransformer())
                .subscribe(object : ToastLoadingObserver<Any>(disposables, loadingState) {
                    override fun onNext(t: Any) {
                        super.onNext(t)
                        done()
                    }
                })
    }

    fun lockStockAndRemove(card: ShopCardBean, position: Int) {
        // The line is removed only after the server accepts the stock action, and the same-item
        // snapshot is rebuilt if it held the card.
        sendStockActions(listOfNotNull(stockAction(card, 2))) {
            cards().remove(card)
            post(card.id)
            if (sameItemList.value?.contains(card) == true) filterSameItems(card.id)
        }
    }

    fun unlockStockThenClear() {
        // One request covers every qualifying line, and the whole list is cleared once it
        // succeeds.
        sendStockActions(cards().mapNotNull { stockAction(it, 2) }) {
            cards().clear()
            post()
        }
    }

    /**
     * -1 when the menu is not loaded or the class is absent.
     */
    fun indexOfSmallClass(smallClassId: Long): Int = smallClassList.value?.indexOfFirst { it.id == smallClassId } ?: -1

    /**
     * Heading rows carry their class id, so the first match is the heading.
     */
    fun indexOfMenuSmallClass(smallClass: ModifyMenuSmallClass): Int = menus.indexOfFirst { it.smallClassId == smallClass.id }

    /**
     * Heading rows (itemKind 1) are left out; name and code must contain the key exactly, while
     * pinyin is matched ignoring case.
     */
    fun filterMenus(key: String): Observable<MutableList<ModifyMenu>> = Observable.fromCallable {
        menus.filter { it.itemKind != 1 && (it.name.contains(key) || it.pinyin.contains(key, true) || it.code.contains(key)) }.toMutableList()
    }

    /** Menu of the parts a line may be changed to, within the given price range. */
    fun updatePkgPriceOnServer(lower: Double, upper: Double) {
        val param = BaseRequestParam<MenutempNewRequest>()
        // Bounds go through toString into BigDecimal so they are sent as the decimals shown.
        param.params = MenutempNewRequest(BigDecimal(lower.toString()), BigDecimal(upper.toString()))
        apiService.menuTempNewByChange(param).flatMap(DataExtractor<MenutempNewResponse>())
                .compose(RxTransformers().getSchedulerTransformer())
                .subscribe(object : ToastLoadingObserver<MenutempNewResponse>(disposables, loadingState) {
                    override fun onNext(t: MenutempNewResponse) {
                        super.onNext(t)
                        val list = ArrayList<ModifyMenu>()
                        for (smallClass in t.itemSmallClassList) {
                            // the heading carries its class as the held band reads it (smallName of the row at the top)
                            list.add(ModifyMenu(name = smallClass.name, smallClassId = smallClass.id, itemKind = 1, smallName = smallClass.name))
                            // Items whose class is not in itemSmallClassList are left out of the
                            // menu.
                            list.addAll(t.items.filter { it.smallClassId == smallClass.id })
                        }
                        // menus is set before the LiveData so lookups are ready when observers
                        // react.
                        menus = list
                        smallClassList.value = t.itemSmallClassList
                        menuList.value = list
                        refreshFlag.value = true
                    }
                })
    }

    /** Asks the server whether the parts' total may differ from the package price. */
    fun validateAndSubmit() {
        val param = BaseRequestParam<PkgPartAuthRequest>()
        // Sends the package price, the current parts total and the user id; the answer arrives in
        // authMessage.
        param.params = PkgPartAuthRequest(pkgPrice, partsTotal(), AppPrefs.getUserId().toString())
        checkAuth(param)
    }

    fun authorizeDiscount(authCode: String) {
        val param = BaseRequestParam<PkgPartAuthRequest>()
        // Same check, with the entered authorisation code added.
        param.params = PkgPartAuthRequest(pkgPrice, partsTotal(), AppPrefs.getUserId().toString()).also { it.authCode = authCode }
        checkAuth(param)
    }

    private fun checkAuth(param: BaseRequestParam<PkgPartAuthRequest>) {
        apiService.checkItemPkgPartAuth(param).flatMap(DataExtractor<PkgPartAuthResponse>())
                .compose(RxTransformers().getSchedulerTransformer())
                .subscribe(object : ToastLoadingObserver<PkgPartAuthResponse>(disposables, loadingState) {
                    override fun onNext(t: PkgPartAuthResponse) {
                        super.onNext(t)
                        // result 1: allowed; otherwise msg says which authority is needed.
                        authMessage.value = if (t.result == 1) "" else t.msg
                    }
                })
    }

    /** The package card handed back to the ordering screen, with the parts as its details. */
    fun buildPkgBean(keepPrice: Boolean): ShopCardBean? {
        // An empty package posts a message and returns null.
        val parts = cards()
        if (parts.isEmpty()) {
            messageLiveData.postValue("请选择套餐品项")
            return null
        }
        for (part in parts) {
            // Each part is stamped with the package's class id before being handed back.
            part.pkgClassId = mealBean.pkgClassId
        }
        // A new list, so later changes to shopCardList's list do not alter details; the cards are
        // shared.
        mealBean.details = ArrayList(parts)
        mealBean.eaterQty = eaterQty
        // The price becomes the parts total only when the package follows its parts and keepPrice
        // is false.
        if (!keepPrice && !isFixedPriceMode()) mealBean.price = partsTotal()
        return mealBean
    }

    /** Saves the changed parts of a package already on the bill (mealScId). */
    fun submitPkgEdit() {
        val pkg = EditItemPkgBean()
        pkg.itemId = mealBean.id.toString()
        pkg.realItemId = mealBean.id
        pkg.itemSizeId = mealBean.sizeId
        pkg.name = mealBean.name
        pkg.unitId = mealBean.unitId
        pkg.qty = mealBean.qty
        // Sent with the same value as qty, since the package quantity is not edited here.
        pkg.oldPkgQty = mealBean.qty
        pkg.price = pkgPrice
        // Fixed-price packages sell at pkgPrice, others at the parts total.
        pkg.salePrice = if (isFixedPriceMode()) pkgPrice else partsTotal()
        pkg.isNotFollowAmount = mealBean.isNotFollowAmount
        pkg.pkgList = cards().map { card ->
            EditItemPkgDetailBean().apply {
                itemId = card.id
                realItemId = card.id
                itemSizeId = card.sizeId
                code = card.code
                name = card.name
                unitId = card.unitId
                unitName = card.unitName
                qty = card.qty
                serveWayId = card.serveWayId
                type = card.type
                smallClassId = card.smallClassId
                stdPrice = card.price
                auxiliaryUnitId = card.auxiliaryUnitId
                auxiliaryUnitQty = card.auxiliaryUnitQty
                auxiliaryUnitName = card.auxiliaryUnitName
                isAdvanceWeighing = card.isAdvanceWeighing
                billNo = card.billNo
                // Each method keeps only its id, name and raise price.
                methodList = card.methods?.map { m ->
                    EditItemMakeMethod().apply { id = m.id; name = m.name; price = m.raisePrice }
                }
            }
        }.toMutableList()
        val request = EditItemPkgBillRequest()
        request.pointId = pointId
        request.scId = mealScId
        request.items = pkg
        request.skipKitchenPrint = skipKitchenPrint
        val param = BaseRequestParam<EditItemPkgBillRequest>()
        param.params = request
        // The reply's message text is extracted and shown through message.
        apiService.editItemPkgBill(param).flatMap(cn.com.pelribex.cy7.http.MessageExtractor())
                .compose(RxTransformers().getSchedulerTransformer())
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        message.value = t
                    }
                })
    }

    // The header's action icon (FragmentParkClazzBinding ivAction): shows or hides the header's
    // second row (secondFlag, which nothing else sets).
    fun onActionClick() = secondFlag.set(secondFlag.get() != true)
}
