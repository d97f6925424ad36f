/*
 * Drives an item-ordering detail page. Assigning `parameter` looks the item up in the database,
 * sets the name and price text, applies quantity defaults and loads the list of selectable sizes,
 * filtered and repriced by buffet-plan rules. Quantity buttons, size selection and scan input then
 * edit the observable fields. `loadFragments` checks the quantity against shopping-cart limits,
 * saves each tab fragment's data, fills `resultParam` and signals `showResultEvent`. Make-methods
 * are held per group in `methodsByGroup`, where they are updated, cleared or merged. Most methods
 * return early, return false or return an empty string until `parameter` has been set.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart
import cn.com.pelribex.cy7.activity.scan.SelectedValueHolder
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.MethodClassBean
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.MultiSizeBean
import cn.com.pelribex.cy7.bean.SearchSelectMethodBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteDetail
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.model.db.tables.DbItemBean
import cn.com.pelribex.cy7.model.db.tables.DbMethodClazz
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.compatRemoveIf
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.formatShowCount
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 点餐详情页 ViewModel
 * 管理规格选择、数量增减、客制化做法选择等状态和逻辑
 */
class ItemPageViewModel(application: Application) : BaseViewModelKt(application) {

    // ========== 页面参数 ==========
    var searchText: String? = null
    /**
     * Order matters in this setter: name and price are set first, quantity defaults next, and
     * `loadSizeList` last. That last step may overwrite the name and price and reads the
     * `itemBean` assigned here.
     */
    var parameter: MultiParameter? = null
        set(value) {
            field = value
            if (value?.shopCardItem?.tempItem != null) {
                // 临时菜：名称、价格、单位取自购物车中的临时菜
                itemName.set(value.shopCardItem?.tempItem?.name)
                updatePriceText(value.shopCardItem?.tempItem?.price ?: 0.0, value.shopCardItem?.unitName)
            } else {
                // A null id is looked up as 0L. The row found, or null, decides which branch
                // `loadSizeList` takes later.
                itemBean = database.itemDao().getItemById(value?.id ?: 0L)
                // When there is no database row and raw data is not requested, the name and price
                // come from the cart entry. Otherwise they come from `value.item`.
                if (itemBean == null && value != null && !value.isShowRawData) {
                    itemName.set(value.shopCardItem?.name)
                    updatePrice(value.shopCardItem?.price ?: 0.0)
                } else {
                    itemName.set(value?.item?.name)
                    updatePrice(value?.item?.stdPrice ?: 0.0)
                }
            }
            if (value != null) {
                applyParameterDefaults(value)
            }
            // Runs for temporary items as well. It returns at once only when `value` is null.
            loadSizeList()
        }
    /**
     * Filled only by `loadSizeList` when `multiFlag` is on and a buffet plan id is present. When
     * non-empty, prices are zeroed and `buildResultParam` uses `checkAddLimit` instead of
     * `checkModifyLimit`.
     */
    private var promoteDetails: List<DbBmPromoteDetail>? = null
    private var itemBean: DbItemBean? = null
    /**
     * Unit price of the current selection, copied into a new `ShopCardBean` by
     * `buildShopCardItem`.
     */
    var price: Double = 0.0
        private set
    /**
     * Null means no size is chosen, and `getSelectedSizeId` then reports -1.
     */
    private var selectedSize: MultiSizeBean? = null

    var searchScope: Int = 0
    var sortMode: Int = 0
    var dialogType: Int = 0
    var selectType: Int = 0

    // ========== 做法数据 (动态分组) ==========
    /** key = 分组类型ID, value = 该分组下的做法列表 */
    val methodsByGroup: MutableMap<Int, MutableList<MakeMethod>> = mutableMapOf()

    // ========== 页面UI数据 ==========
    val itemName = ObservableField<String>()
    val priceText = ObservableField<String>()
    val mainNum = ObservableField<String>()
    val auxNum = ObservableField<String>()
    val auxUnitText = ObservableField<String>()
    val mainNumVisibility = ObservableInt(View.GONE)
    val auxVisibility = ObservableInt(View.GONE)
    val advanceNumEnabled = ObservableBoolean(false)
    val auxEnabled = ObservableBoolean(false)
    val sizeList = MutableLiveData<List<MultiSizeBean>>()
    /**
     * Filled by `buildResultParam` and serialized by `getResultJson`.
     */
    val resultParam = MultiReturnParameter()

    // ========== 事件信号 ==========
    val showResultEvent = MutableLiveData<Boolean>()
    val finishEvent = MutableLiveData<Boolean>()
    val searchSelectMethodLive = MutableLiveData<SearchSelectMethodBean>()
    val methodClassList = MutableLiveData<List<MethodClassBean>>()
    val methodCountLive = MutableLiveData<Int>()
    val pageIndexLive = MutableLiveData<Int>()
    val confirmEvent = MutableLiveData<Boolean>()
    val cancelEvent = MutableLiveData<Boolean>()

    // ========== 已选做法 ==========
    val selectedMakeMethods: MutableList<MakeMethod> = mutableListOf()

    val dismissEvent = MutableLiveData<Boolean>()

    val errorEvent = MutableLiveData<Boolean>()
    val toastEvent = MutableLiveData<Boolean>()
    val messageLive = MutableLiveData<String>()

    private var firstLoad: Boolean = true
    /**
     * Read once when the ViewModel is created, so a config change only takes effect for later
     * pages.
     */
    private val multiFlag: Boolean = ConfigStore.instance.multiFlagEnabled()

    // ========== 规格选择 ==========

    fun updatePriceText(price: Double, unitName: String?) {
        // Plain string concatenation is used, so a null unit name is appended as the text "null".
        priceText.set("￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(price) + "/"+ unitName)
    }


    fun updatePrice(price: Double) {
        // Uses the database item's unit first and falls back to the unit carried by the parameter.
        val unitName = itemBean?.unitName ?: parameter?.unitName
        updatePriceText(price,unitName)
    }

    /**
     * Later checks override earlier ones. `mainNum` takes `defaultQty`, then the modify default,
     * then `selectedNum`. `isForceHideNum` runs last, so it hides both rows whatever the flags
     * above set.
     */
    private fun applyParameterDefaults(parameter: MultiParameter) {
        mainNum.set(parameter.defaultQty)
        mainNumVisibility.set(View.VISIBLE)
        advanceNumEnabled.set(true)

        if (parameter.isShowModifyNum) {
            mainNum.set(parameter.defaultMOdifyQty)
        }
        if (parameter.isShowAuxiliary) {
            auxVisibility.set(View.VISIBLE)
            auxEnabled.set(true)
        }
        if (parameter.isShowAdvanceNum) {
            advanceNumEnabled.set(false)
        }
        // Shows the auxiliary row but leaves it disabled, overriding `auxEnabled` set by
        // `isShowAuxiliary`.
        if (parameter.isShowAdvanceAuxiliary) {
            auxVisibility.set(View.VISIBLE)
            auxEnabled.set(false)
        }
        auxNum.set(parameter.defaultAuxiliaryUnitQty)

        parameter.selectedNum?.let {
            val d = it.formatShowCount()
            mainNum.set(d)
        }
        parameter.selectedAssistNum?.let {
            auxNum.set(formatNumberTwoDecimals(it))
        }

        if (parameter.isForceHideNum) {
            mainNumVisibility.set(View.GONE)
            auxVisibility.set(View.GONE)
        }
    }

    /**
     * The -1 sentinel is passed straight into the method-group DAO queries when no size is
     * selected.
     */
    fun getSelectedSizeId(): Long = selectedSize?.id ?: -1L




    /**
     * Builds the size list in three steps. First the database rows are filtered by the buffet or
     * hide rules. Then a default size and its price are picked. Last, `isForceOnlySize` may narrow
     * the list to one fixed size.
     */
    private fun loadSizeList() {
        val param = parameter ?: return
        val pointGroupId = database.seatDao().getPointGroupIdById(param.pointId)
        var sizes = database.itemSizeDao().getSizeInfoById(param.id, param.priceFlg, pointGroupId)
        if (multiFlag) {
            if (param.buffetPlanId != null) {
                promoteDetails = database.bmPromoteDetailDao().getItems(param.buffetPlanId, param.id)
                promoteDetails?.let {
                    // When this config is on, the full list is kept minus sizes the plan hides.
                    // When it is off, only sizes listed in the plan's details survive.
                    if (ConfigStore.instance.newBuffetPlanlingdianEnabled()) {
                        // 移除套餐中隐藏的规格
                        filterHiddenBuffetSizes(sizes)
                    } else {
                        // 只保留套餐中包含的规格
                        sizes = sizes.filter { s -> it.any { d -> d.itemSizeId == s.id } }.toMutableList()
                    }
                    // 套餐内的规格价格置为0
                    sizes.forEach { s ->
                        if (it.any { d -> d.itemId == s.itemId && d.itemSizeId == s.id }) {
                            // A size is zeroed only when both its item id and its size id match a
                            // plan detail.
                            s.stdPrice = 0.0
                        }
                    }
                }
                // Re-queries the database and keeps only sizes matched by a cooking item. The list
                // and the zeroed prices produced above are replaced by these fresh rows whenever
                // cooking items exist.
                if (ConfigStore.instance.isShowItemOutBuffetPlan()) {
                    val cookingItems = database.cookingItemDao().getCookingItemsById(param.id)
                    if (!cookingItems.isNullOrEmpty()) {
                        val newSizes = mutableListOf<MultiSizeBean>()
                        val allSizes = database.itemSizeDao().getSizeInfoById(param.id, param.priceFlg, pointGroupId)
                        allSizes.forEach { s ->
                            cookingItems.forEach { f ->
                                if (f.itemId == s.itemId && f.itemSizeId == s.id) {
                                    newSizes.add(s)
                                }
                            }
                        }
                        sizes = newSizes
                    }
                }
            } else {
                // 非自助点餐，移除单独隐藏的规格
                filterSingleHideSizes(sizes)
            }
        }

        var defaultSize: MultiSizeBean? = null
        val bean = itemBean
        if (bean != null && !param.isShowRawData) {
            itemName.set(bean.name)
            // The item-level price is read from the database only outside a buffet plan. Inside a
            // plan the shown price starts at 0.
            val d = if (promoteDetails.isNullOrEmpty()) {
                price = database.itemDao().getItemPrice(param.priceFlg, bean.id)
                price
            } else {
                0.0
            }
            updatePrice(d)
            // Copies the item's add limits and auxiliary unit onto every size. The last size
            // flagged default and not sold out becomes the candidate default.
            sizes.forEach { s ->
                s.minAddQty = bean.minAddQty
                s.maxAddQty = bean.maxAddQty
                s.auxiliaryUnitId = bean.auxiliaryUnitId
                s.auxiliaryUnitName = bean.auxiliaryUnitName
                if (s.isDefault == 1 && s.selloutFlg == 0) {
                    defaultSize = s
                }
            }
            // A preselected size id takes precedence. If it is not in the list, `defaultSize`
            // becomes null. The fallback below runs only when no id was passed.
            param.selectedSizeId?.let { sizeId ->
                defaultSize = sizes.firstOrNull { s -> s.id == sizeId }
            } ?: let {
                if (defaultSize == null && sizes.size > 0) {
                    defaultSize = findDefaultSize(sizes)
                }
            }
            // A size that appears in the plan details costs 0. Otherwise its price is read from
            // the database for the current price flag.
            defaultSize?.let { sz ->
                val d = if (promoteDetails.isNullOrEmpty() || promoteDetails!!.none { p ->
                        p.itemId == sz.itemId && p.itemSizeId == sz.id
                    }
                ) {
                    database.itemSizeDao().getMulitItemPrice(param.priceFlg, sz.itemId, sz.id)
                } else {
                    0.0
                }
                price = d
                updatePrice(d)
            }
        } else {
            // With no database row, or when raw data is requested, no default size is chosen and
            // the price is the item's standard price.
            param.item?.let { s ->
                itemName.set(s.name)
                price = s.stdPrice?:0.0
                updatePrice(price)
            }
        }

        selectedSize = defaultSize
        // Replaces the whole list with the single size given by `param.itemSizeId` and makes it
        // the selection and the price source.
        if (param.isForceOnlySize) {
            val selected = database.itemSizeDao().getSizeInfoById(param.id, param.itemSizeId, param.priceFlg)
            sizes = mutableListOf()
            selectedSize = selected
            sizes.add(selected)
            price = selected.stdPrice ?: 0.0
            updatePrice(price)
        }
        // Posted asynchronously, so `sizeList.value` read right after this call may still hold the
        // previous list.
        sizeList.postValue(sizes)
    }

    /**
     * Example: for sizes [isDefault=0 sold out, isDefault=0 available], the second one is
     * returned. If every size is sold out, the result is null.
     */
    private fun findDefaultSize(list: List<MultiSizeBean>): MultiSizeBean? {
        return list.firstOrNull { it.isDefault == 0 && it.selloutFlg == 0 }
    }

    // ========== 做法操作 ==========

    /** 判断是否有匹配的方法组 */
    fun hasMethodGroupMatch(searchContent: String = ""): Boolean {
        val param = parameter ?: return false
        // The shop-menu preference decides which method-group table is counted.
        return if (AppPrefs.isShopMenuFlg()) {
            database.menuItemMethodGroupDao().countMenuItemMethodGroupById(param.id, getSelectedSizeId(), searchContent) > 0
        } else {
            database.methodGroupDao().countMethodGroupById(param.id, getSelectedSizeId(), searchContent) > 0
        }
    }

    /** 判断是否有匹配的做法类 */
    fun hasMatchingMethods(searchContent: String = "", methodType: Int? = null): Boolean {
        // Gathers method ids for the given tab type. If the type is null or unknown, `ids` stays
        // empty and the count is limited only by the visible classes.
        val param = parameter ?: return false
        val ids: MutableList<Long> = mutableListOf()
        if (methodType != null) {
            if (methodType == ItemPageActivity.TYPE_METHOD_SPECIAL) {
                ids.addAll(database.itemMethodDao().countMethodByItemId(param.id, searchContent))
            } else if (methodType == ItemPageActivity.TYPE_METHOD_GROUP) {
                ids.addAll(database.methodGroupDao().methodGroupById(param.id, getSelectedSizeId(), searchContent))
            } else if (methodType == ItemPageActivity.TYPE_METHOD_SHOP) {
                ids.addAll(database.menuItemMethodGroupDao().menuItemMethodGroupById(param.id, getSelectedSizeId(), searchContent))
            }
        }
        val classes = database.methodClazzDao().all
        var visibleClasses = filterVisibleClasses(classes, param)

        return if (ids.isEmpty()) {
            database.methodClazzDao().countCommonMethod(searchContent, visibleClasses.map { it.id }) > 0
        } else {
            database.methodClazzDao().countCommonMethod(searchContent, visibleClasses.map { it.id }, ids) > 0
        }
    }

    /**
     * Returns every class unless a category id is known, the server version is at least 1.3.8,
     * method filtering is off, and the category is flagged `isArchClassMt`. In that case only the
     * classes linked to the category are kept.
     */
    private fun filterVisibleClasses(list: List<DbMethodClazz>, param: MultiParameter): List<DbMethodClazz> {
        val categoryId = param.shopCardItem?.smallClassId ?: itemBean?.smallClassId
        categoryId ?: return list
        // Versions compare numerically part by part. For example, "1.10.0" sorts above "1.3.8".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.8") >= 0 && !ConfigStore.instance.methodFilterEnabled()) {
            val dbClazz = database.itemClazzDao().getClazzById(categoryId)
            if (dbClazz?.isArchClassMt == true) {
                val dbClazzMethods = database.itemClazzDao().getClazzMethods(categoryId)
                return list.filter { m -> dbClazzMethods.any { d -> d.imClassId == m.id } }
            }
        }
        return list
    }

    fun hasItemMethod(searchContent: String = ""): Boolean {
        val param = parameter ?: return false
        // Checks whether the id list returned by the item-method query is non-empty.
        return database.itemMethodDao().countMethodByItemId(param.id, searchContent).size > 0
    }

    // ========== 数量操作 ==========

    fun increaseQty() {
        // Text that is not a number counts as 0. Example: with `multiplyFlg` set and `minQty` 0.5,
        // a value of 1 becomes 1.5. Without the flag, or with `minQty` 0, the value goes up by 1.
        val value = mainNum.get()?.toDoubleOrNull() ?: 0.0
        val param = parameter
        val newValue = if (param != null && param.multiplyFlg) {
            if (param.minQty != 0.0) value + param.minQty else value + 1
        } else {
            value + 1
        }
        mainNum.set(newValue.formatShowCount())
    }

    /**
     * Example with `minQty` 2 and no multiply flag: 3.5 becomes 2.5, because 3.5-2 ≥ 1. Then 2.5
     * becomes 2, because 0.5 < 1, so the value snaps to `minQty`.
     */
    fun decreaseQty() {
        val value = mainNum.get()?.toDoubleOrNull() ?: 0.0
        val param = parameter

        val newValue = if (param != null && param.multiplyFlg && param.minQty != 0.0) {
            value - param.minQty
        } else if (param != null && param.minQty != 0.0) {
            if ((value - param.minQty) >= 1) value - 1 else param.minQty
        } else {
            value - 1
        }

        // A result of 0 or less is ignored, so this method never sets a quantity of zero.
        if (newValue > 0) {
            if (param != null && param.minQty != 0.0) {
                // Example with `multiplyFlg` and `minQty` 2: a value of 3 would become 1, which is
                // below 2, so the field is left unchanged.
                if (newValue < param.minQty) return
                mainNum.set(newValue.formatShowCount())
            } else if (param != null && param.enableHalf == 0 && (newValue - 1) < 1) {
                mainNum.set("1")
            } else {
                mainNum.set(newValue.formatShowCount())
            }
        }
    }

    /**
     * The auxiliary quantity always steps by whole units, whatever `minQty` is.
     */
    fun increaseAuxQty() {
        val value = auxNum.get()?.toDoubleOrNull() ?: 0.0
        val newValue = value + 1
        auxNum.set(formatNumberTwoDecimals(newValue))
    }

    fun decreaseAuxQty() {
        val value = auxNum.get()?.toDoubleOrNull() ?: 0.0
        val newValue = value - 1
        // Like the main quantity, the auxiliary value never drops to 0 or below.
        if (newValue > 0) {
            auxNum.set(formatNumberTwoDecimals(newValue))
        }
    }

    /**
     * Returns true only when the selection actually changes. `priceText` is not refreshed here.
     */
    fun selectSize(size: MultiSizeBean): Boolean {
        if (size.id != getSelectedSizeId()) {
            selectedSize = size
            price = size.stdPrice
            return true
        }
        return false
    }

    // ========== 重建结果参数 + 保存做法数据 ==========

    /** 保存所有Fragment的数据并构建结果参数 */
    fun loadFragments(list: List<TabPage>) {
        // Limit checks report failure by throwing. This handler turns the message into a toast and
        // clears the loading state.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            loadingState.postValue(false)
            showToast(throwable.message ?: "失败")
        }
        launchMain(coroutineExceptionHandler) {
            loadingState.value = true
            // Runs before any fragment saves, so a failed limit check stops the flow before data
            // is saved and before `showResultEvent` fires.
            buildResultParam()
            for (item in list) {
                item.fragment.saveData()
            }
            loadingState.value = false
            showResultEvent.value = true
        }
    }

    /**
     * The check is chosen by whether the buffet plan supplied promote details.
     */
    private fun buildResultParam() {
        val promotes = promoteDetails
        if (promotes.isNullOrEmpty()) {
            checkModifyLimit()
        } else {
            checkAddLimit()
        }

        // The selected size is labelled with the parameter item's name, which is null when that
        // item is absent.
        selectedSize?.itemName = parameter?.item?.name

        resultParam.multiSizeBean = selectedSize
        // `modifyNum` and `mainNum` both receive the same main-quantity text.
        resultParam.modifyNum = mainNum.get() ?: ""
        resultParam.mainNum = mainNum.get() ?: ""
        val auxValue = auxNum.get()
        // A missing or blank auxiliary quantity is reported as "1".
        resultParam.auxiliaryNum = if (auxValue == null || auxValue.isBlank()) "1" else auxValue
        
    }
    /**
     * Checks cart limits only when the item has a non-zero `minAddQty`. Example: when modifying,
     * with qty 5, original 3, 4 already in the cart and a real limit of 5, the total 2+4 exceeds 5
     * and the check throws. When adding, it throws once the cart already holds the limit.
     */
    private fun checkModifyLimit(){
        val param = parameter ?: return
        val bean = itemBean ?: return
        val minAddQty = bean.minAddQty
        val maxAddQty = bean.maxAddQty
        val cart = ShoppingCart.getInstance()
        var addedQty = 0.0
        var limitQty: Double? = null
        var limitFlg = -1
        if (selectedSize == null) {
            if (bean.selloutFlg == 1) throw Exception(getString(R.string.tip_item_is_sellout))
            if (!param.isChangeItem) addedQty = cart.getTotalQty(param.id)
            limitQty = bean.limitQuantity
            limitFlg = bean.limitFlg
        } else {
            // Uses the last posted size list. If the selected id is not in it, the check runs with
            // 0 added, no limit quantity and flag -1.
            val list = sizeList.value
            if (list != null) {
                val sz = list.firstOrNull { s -> s.id == getSelectedSizeId() }
                if (sz != null) {
                    if (sz.selloutFlg == 1) throw Exception(getString(R.string.multi_is_soldout))
                    addedQty = cart.getQtyBySize(param.id, sz.id)
                    limitQty = sz.limitQty
                    limitFlg = sz.limitFlg
                }
            }
        }

        // The cart combines the size or item limit, the item's `maxAddQty` and the limit flag into
        // one ceiling.
        val realLimit = cart.getRealLimit(limitQty, maxAddQty, limitFlg)

        if (param.isModify) {
            val qty = mainNum.get()?.toDoubleOrNull() ?: 0.0
            val origQty = param.selectedNum ?: 0.0
            val delta = qty - origQty
            if (minAddQty != 0.0 && (delta + addedQty) > realLimit) throw Exception(getFormattedString(R.string.item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(realLimit)))
        } else {
            if (minAddQty != 0.0 && addedQty >= realLimit) throw Exception(getFormattedString(R.string.item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(realLimit)))
        }
    }
    /**
     * Buffet variant. Plan limit messages are checked before the general ceiling, and the total is
     * the new quantity plus the cart quantity minus the quantity already being edited. Example:
     * main 2, cart 3, selected 1 gives 4.
     */
    fun checkAddLimit() {
        val param = parameter ?: return
        val bean = itemBean ?: return
        val minAddQty = bean.minAddQty
        val maxAddQty = bean.maxAddQty
        val cart = ShoppingCart.getInstance()
        var addedQty = 0.0
        var limitQty: Double? = null
        var limitFlg = -1
        if (selectedSize == null) {
            if (bean.selloutFlg == 1) throw Exception(getString(R.string.tip_item_is_sellout))
            addedQty = cart.getTotalQty(param.id)
            limitQty = bean.limitQuantity
            limitFlg = bean.limitFlg
            // -1 is passed as the size id when the item has no size.
            val msg = getLimitMessage(param.id, -1L)
            if (!msg.isNullOrEmpty()) throw Exception(msg)
        } else {
            val list = sizeList.value
            if (list != null) {
                val sz = list.firstOrNull { s -> s.id == getSelectedSizeId() }
                if (sz != null) {
                    if (sz.selloutFlg == 1) throw Exception(getString(R.string.multi_is_soldout))
                    addedQty = cart.getQtyBySize(param.id, sz.id)
                    limitQty = sz.limitQty
                    limitFlg = sz.limitFlg
                    val msg = getLimitMessage(param.id, sz.id)
                    if (!msg.isNullOrEmpty()) throw Exception(msg)
                }
            }
        }

        val realLimit = cart.getRealLimit(limitQty, maxAddQty, limitFlg)
        // `mainNum` must hold a numeric text here. A null or non-numeric value throws.
        val totalQty = BigDecimalUtils.add(mainNum.get()!!.toDouble(), BigDecimalUtils.subtract(addedQty, param.selectedNum ?: 0.0))
        if (minAddQty != 0.0 && totalQty > realLimit) throw Exception(getFormattedString(R.string.item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(realLimit)))
    }

    /**
     * Returns an empty string when there is no limit to report. Limit type 1 counts only the cart.
     * Type 2 also counts quantities already ordered and needs the cart's last response. Example:
     * limit 3, cart 1, ordered 2 gives 3 ≥ 3, so the message is returned.
     */
    private fun getLimitMessage(itemId: Long, sizeId: Long): String {
        val param = parameter
        if (param != null) {
            val addedQty = ShoppingCart.getInstance().getQtyBySize(itemId, sizeId)

            val detail = database.bmPromoteDetailDao().getItem(param.buffetPlanId, param.id, sizeId)
            if (detail != null) {
                val limitQty = detail.getLimitQtyNum(param.eaterQty)
                if (detail.limitType == 1) {
                    if (addedQty >= limitQty.toDouble()) return getFormattedString(R.string.self_help_item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(limitQty.toDouble()))
                } else if (detail.limitType == 2) {
                    if (ShoppingCart.getInstance().mResponse == null) return "当前客位状态获取失败"
                    val sameSizeQty = ShoppingCart.getInstance().getOrderedQtyBySize(param.id, sizeId)
                    if ((addedQty + sameSizeQty) >= limitQty.toDouble()) return getFormattedString(R.string.self_help_item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(limitQty.toDouble()))
                }
            }
        }
        return ""
    }

    /**
     * Serializes the parameter filled by `buildResultParam`, so it should be called after
     * `loadFragments` completes.
     */
    fun getResultJson(): String {
        return Gson().toJson(resultParam)
    }

    // ========== ShopCardBean 构建 ==========

    fun buildShopCardItem(selectedMethods: ArrayList<MakeMethod>): ShopCardBean {
        // Reuses the cart item passed in with the parameter, setting its methods on that same
        // object. Only when none is present is a new bean built from the current id, size and
        // price.
        val param = parameter
        return (param?.shopCardItem ?: ShopCardBean().apply {
            id = param?.id ?: -1L
            sizeId = selectedSize?.id ?: -1L
            smallClassId = itemBean?.smallClassId
            splellType = 0
            price = this@ItemPageViewModel.price
        }).also {
            it.methods = selectedMethods
        }
    }

    // ========== 私有辅助 ==========

    private fun filterHiddenBuffetSizes(list: MutableList<MultiSizeBean>) {
        // Requires a non-null `parameter`. It is only called from `loadSizeList` after that check.
        val dao = database.bmPromoteDetailDao()
        val promoteDB = dao.getBuffetHideItem(parameter!!.buffetPlanId)
        // Only hidden entries for the parameter's item are kept. If `parameter.item` is null,
        // nothing matches and no size is removed.
        val buffetHideItem = promoteDB.filter { x -> parameter!!.item?.id == x.itemId }

        if (buffetHideItem.isNotEmpty()) {
            list.compatRemoveIf {
                x -> buffetHideItem.any{ buffetHideItem -> buffetHideItem.itemId == x.itemId && (x.id == buffetHideItem.itemSizeId)}
            }
        }
    }

    private fun filterSingleHideSizes(list: MutableList<MultiSizeBean>) {
       // Uses the global list of individually hidden sizes, independent of any buffet plan.
       val singleHideSizes= database.bmPromoteDetailDao().getSingleHideSizes()
        if (!singleHideSizes.isNullOrEmpty()) {
            list.compatRemoveIf {
                x -> singleHideSizes.any{ it.itemId == x.itemId && (x.id == it.itemSizeId)}
            }
        }
    }

    /** 清空所有分组的做法数据 */
    fun clearMethodLists() {
        // Empties each group's list but keeps the group keys in the map.
        for ((_, list) in methodsByGroup) {
            list.clear()
        }
    }

    /** 更新各分组中对应做法的数量，数量不大于0时移除该做法 */
    fun updateMethodQty(makeMethod: MakeMethod, price: Double, group: DbMethodGroup? = null, integer: Int? = null) {
        for ((_, list) in methodsByGroup) {
           // The qty carried by makeMethod decides the outcome, so price is never read. A qty of 0 or
           // less removes the method from every group, and otherwise each group's entry with the
           // same id gets that qty.
           if (makeMethod.qty > 0) {
                // Only the first entry with a matching id in each group has its quantity set.
                list.firstOrNull { m -> m.id == makeMethod.id }?.qty = makeMethod.qty
            } else {
               list.compatRemoveIf { it.id == makeMethod.id }
            }
        }
    }

    /** 收集所有分组中已选的做法，返回合并列表 */
    fun collectAllMethods(): List<MakeMethod> {
        // Lists follow the map's iteration order. A method present in several groups appears once
        // per group.
        val allMethods = mutableListOf<MakeMethod>()
        for ((_, methods) in methodsByGroup) {
            allMethods.addAll(methods)
        }
        return allMethods
    }

    /** 扫码带入的数量：首次直接使用，之后累加到当前数量上 */
    fun applyScanValue() {
        // The first value replaces the main quantity, and later ones are added to it. Example:
        // scans of 2 then 3 give 2, then 5. `firstLoad` is kept per ViewModel instance.
        val value = SelectedValueHolder.selectedValue
        if (value != null) {
            val d = if (firstLoad) {
                firstLoad = false
                value.toDouble()
            } else {
                val oldValue = mainNum.get()?.toDoubleOrNull() ?: 0.0
                BigDecimalUtils.add(oldValue, value.toDouble())
            }
            val formatted = formatNumberTwoDecimals(d)
            mainNum.set(formatted)
        }
    }

    // SearchMethodFragment: with a method group match the dedicated-method tab is left out
    fun rebuildResult(): Boolean = hasMethodGroupMatch(searchText ?: "")

}
