/*
 * Backs a dialog for adding one dish to an order: it reads sizes, prices, cooking methods, method
 * groups and side items from the local database, and can fetch raw materials and lock stock
 * through the API. Screens bind to the observable fields and LiveData it fills, then call the
 * check and build methods with the user's choices before handing a MultiReturnParameter back.
 * updateShowFlags should run before loadData, since loadMaterials only sends its request when
 * showAdvanceNum is already true. Within loadData, bindSizeAndPrice runs before loadMethodGroups
 * because it replaces itemSizeId with the size it selects. The method, method-group, material and
 * side-item beans live in LiveData and are changed in place by selection, by getSelectedMethods
 * and by getSelectedRightItems.
 */
package cn.com.pelribex.cy7.activity.addorder.dialog

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.MultiSizeAdapter
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.MultiSizeBean
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.section.MethodGroupSection
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.ActionBean
import cn.com.pelribex.cy7.http.bean.GainmMterialRequest
import cn.com.pelribex.cy7.http.bean.GainmMterialResponse
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockRequest
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockResponse
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.MaterialBean
import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteDetail
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbItemBean
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The constructor's parameter is kept for the model's lifetime and supplies the item id, size id,
 * buffet plan, price flag, seat and display flags that every query and check reads.
 */
class MultiDialogViewModel(application: Application, parameter: MultiParameter) : BaseViewModel(application) {

    private val parameter: MultiParameter
    /**
     * Promotion rows of the buffet plan for this item; stays null unless the parameter has a
     * buffetPlanId, and checkSubmit picks the buffet-aware quantity check when it is non-empty.
     */
    private var promoteDetails: List<DbBmPromoteDetail>? = null

    val itemName: ObservableField<String> = ObservableField()
    val priceText: ObservableField<String> = ObservableField()
    val selectedPosition: MutableLiveData<Int> = MutableLiveData()
    val sizeList: MutableLiveData<List<MultiSizeBean>> = MutableLiveData()
    val showMultiSize: ObservableField<Boolean> = ObservableField()
    /**
     * Starts as the parameter's size id and is replaced by the selected size's id in
     * bindSizeAndPrice, so hasMethodGroups and later group loads use the chosen size.
     */
    private var itemSizeId: Long = parameter!!.itemSizeId
    /**
     * Unit price of the selected item or size; getSelectedMethods uses it as the base for
     * percentage fees.
     */
    private var price: Double = 0.0

    val methodList: MutableLiveData<List<MakeMethod>> = MutableLiveData()
    val showPriMethod: ObservableField<Boolean> = ObservableField()
    val rightItems: MutableLiveData<List<RightItemBean>> = MutableLiveData()
    private val showEatMore: ObservableField<Boolean> = ObservableField()
    val showNum: ObservableField<Boolean> = ObservableField()
    val showModifyNum: ObservableField<Boolean> = ObservableField()
    val showAuxiliary: ObservableField<Boolean> = ObservableField()
    val showAdvanceNum: ObservableField<Boolean> = ObservableField()
    val showAdvanceAuxiliary: ObservableField<Boolean> = ObservableField() // 预估辅助数量
    private val showExtra: ObservableField<Boolean> = ObservableField()

    /**
     * Groups in the same order as the headers in methodGroupSections, so a section's
     * currentSection value indexes this list directly.
     */
    private val methodGroups: MutableLiveData<List<DbMethodGroup>> = MutableLiveData()
    val methodGroupSections: MutableLiveData<List<MethodGroupSection>> = MutableLiveData()
    val sectionIndex: MutableLiveData<Int> = MutableLiveData()

    val mainNum: ObservableField<String> = ObservableField()
    val modifyNum: ObservableField<String> = ObservableField()
    val unitName: ObservableField<String> = ObservableField()
    val auxiliaryNum: ObservableField<String> = ObservableField()
    val auxiliaryUnitName: ObservableField<String> = ObservableField()

    val materialDatas: MutableLiveData<List<MaterialBean>> = MutableLiveData() // 预估原材料列表

    val weightText = ObservableField<String>() // 本次称重 - 重量
    val countText = ObservableField<String>() // 本次称重 - 个数

    /**
     * Filled by the lockStock response and read by buildAdvanceReturnParameter; stays null until
     * that response arrives.
     */
    val billNo: MutableLiveData<String> = MutableLiveData() // 批量锁库返回的上架单号

    init {
        this.parameter = parameter
    }

    var itemBean: DbItemBean? = null
        private set

    /**
     * The order matters: bindSizeAndPrice must set itemSizeId before loadMethodGroups reads it,
     * and loadMaterials depends on showAdvanceNum having been set beforehand.
     */
    fun loadData() {
        bindInputFields()
        bindSizeAndPrice()
        loadMethods()
        loadRightItems()
        loadMethodGroups(itemSizeId)
        loadMaterials()
    }

    /**
     * Hidden quantity inputs are cleared to an empty string rather than given defaults, so
     * checkSubmit only enforces number format on them when their show flags are on.
     */
    private fun bindInputFields() {
        if (!parameter!!.isShowNum) {
            mainNum.set("")
        } else {
            mainNum.set(parameter.defaultQty)
        }
        if (!parameter.isShowModifyNum) {
            modifyNum.set("")
        } else {
            modifyNum.set(parameter.defaultMOdifyQty)
        }
        unitName.set(parameter.unitName)
        // The auxiliary quantity always gets its default whatever the flags, and checkSubmit
        // validates it without consulting any flag.
        auxiliaryNum.set(parameter.defaultAuxiliaryUnitQty)
        auxiliaryUnitName.set(parameter.auxiliaryUnitName)
    }

    /**
     * Builds the size list and price text, choosing a selected size along the way;
     * selectedPosition is assigned with setValue, which LiveData allows only on the main thread.
     */
    private fun bindSizeAndPrice() {
        if (parameter!!.buffetPlanId != null) {
            // Loaded before the size query so the buffet filtering and zero-pricing below can use
            // it.
            promoteDetails = database.bmPromoteDetailDao().getItems(parameter.buffetPlanId, parameter.id)
        }
        val pointGroupId: Long? = database.seatDao().getPointGroupIdById(parameter.pointId)
        var mSizeList: List<MultiSizeBean> = database.itemSizeDao().getSizeInfoById(parameter.id, parameter.priceFlg, pointGroupId)
        itemBean = database.itemDao().getItemById(parameter.id)
        if (promoteDetails != null) {
            // With the new buffet option off, only sizes named in the plan's promotion rows
            // remain; with it on, all sizes stay but the plan's sizes are still priced at zero
            // below.
            if (!ConfigStore.getInstance().newBuffetPlanlingdianEnabled()) {
                mSizeList = mSizeList.filter { multiSizeBean ->
                    promoteDetails!!.any { promoteDetail ->
                        promoteDetail.itemSizeId == multiSizeBean.id
                    }
                }
            }
            // Any size that appears in the promotion rows for the same item gets a standard price
            // of 0, so buffet sizes display as free.
            for (multiSizeBean: MultiSizeBean in mSizeList) {
                for (promoteDetail: DbBmPromoteDetail in promoteDetails!!) {
                    if (promoteDetail.itemId == multiSizeBean.itemId && promoteDetail.itemSizeId == multiSizeBean.id) {
                        multiSizeBean.setStdPrice(0.0)
                    }
                }
            }
        }
        if (itemBean != null) {
            itemName.set(itemBean!!.getName())

            var itemPrice = 0.0
            // The item-level price is looked up only when there is no buffet promotion or a row
            // applies to the whole item (itemSizeId -1); otherwise the header shows 0.
            if (promoteDetails == null || promoteDetails!!.isEmpty() || promoteDetails!!.any { promoteDetail: DbBmPromoteDetail ->
                        promoteDetail.itemSizeId == -1L
                    }
            ) {
                itemPrice = database.itemDao().getItemPrice(parameter.priceFlg, itemBean!!.getId())
                price = itemPrice
            }
            priceText.set("\uffe5" + NumberFormatUtils.formatTwoDecimalsTrimmed(itemPrice) + "/" + itemBean!!.getUnitName())
            // Copies the item's add limits and auxiliary unit onto each size, and picks a default
            // size that is not sold out; if several qualify, the last one wins because later
            // matches overwrite.
            for (i in mSizeList.indices) {
                val itemSizeBean: MultiSizeBean = mSizeList.get(i)
                itemSizeBean.setMinAddQty(itemBean!!.getMinAddQty())
                itemSizeBean.setMaxAddQty(itemBean!!.getMaxAddQty())
                itemSizeBean.setAuxiliaryUnitId(itemBean!!.getAuxiliaryUnitId())
                itemSizeBean.setAuxiliaryUnitName(itemBean!!.getAuxiliaryUnitName())
                if (itemSizeBean.getIsDefault() == 1) {
                    if (itemSizeBean.getSelloutFlg() == 0) {
                        selectedPosition.value = i
                    }
                }
            }
            // Fallback when no flagged default is available: findDefaultPosition picks the first
            // unflagged size that is not sold out, else index 0.
            if (selectedPosition.value == null && mSizeList.size > 0) {
                selectedPosition.value = findDefaultPosition(mSizeList)
            }
            if (mSizeList.size > 0) {
                // A selected position is guaranteed here because the list is non-empty and the
                // fallback above always assigns one.
                val itemSize: MultiSizeBean = mSizeList.get(selectedPosition.value!!)!!
                itemSizeId = itemSize.id

                var sizePrice = 0.0
                if (promoteDetails == null || promoteDetails!!.isEmpty() || promoteDetails!!.none { promoteDetail: DbBmPromoteDetail ->
                            promoteDetail.itemId == itemSize.itemId
                                    && promoteDetail.itemSizeId == itemSizeId
                        }
                ) {
                    // The size price is read only when no promotion row matches this item and
                    // size; a matching row leaves it at 0, so a buffet size shows a zero price and
                    // has no base for percentage fees.
                    sizePrice = database.itemSizeDao().getMulitItemPrice(parameter.priceFlg, itemSize.itemId, itemSize.id)
                }
                price = sizePrice

                priceText.set("\uffe5" + NumberFormatUtils.formatTwoDecimalsTrimmed(sizePrice) + "/" + itemBean!!.getUnitName())
            }
        } else if (parameter.item != null) {
            itemName.set(parameter.item!!.getName())
            price = parameter.item!!.getStdPrice()
            priceText.set("\uffe5" + NumberFormatUtils.formatTwoDecimalsTrimmed(parameter.item!!.getStdPrice())
                    + "/" + parameter.item!!.getUnitName())
        }

        // Posted, so sizeList.value is only readable after delivery to the main thread;
        // getAddQtyTip relies on it for size positions.
        sizeList.postValue(mSizeList)
    }

    private fun loadMethods() {
        val normalMethod: MutableList<MakeMethod>
        // Packages on servers older than 1.2.0 load methods without fees. The versions are
        // compared part by part as numbers, so "1.10.0" is newer than "1.2.0".
        if (parameter!!.isPackage == 1 && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") < 0) {
            normalMethod = database.itemMethodDao().getMethodByItemIdWithoutFee(parameter.id)
        } else {
            normalMethod = database.itemMethodDao().getMethodByItemId(parameter.id)
        }
        // An empty result is not posted, so methodList keeps its previous value, which is null at
        // first.
        if (normalMethod.size > 0) {
            methodList.postValue(normalMethod)
        }
    }

    private fun loadRightItems() {
        if (parameter!!.item != null) {
            val rightList: List<RightItemBean> = database.itemDao().getItemsByItemId(parameter.item!!.getId())
            rightItems.postValue(rightList)
        }
    }

    /**
     * Public so the screen can reload groups for another size id. The flat section list holds one
     * header per group followed by its methods, each tagged with the group's index, e.g. G0 with
     * m1, m2 and G1 with m3 give [G0, m1(0), m2(0), G1, m3(1)].
     */
    fun loadMethodGroups(itemSizeId: Long) {
        if (ConfigStore.getInstance().methodGroupEnabled()) {
            val sections: MutableList<MethodGroupSection> = ArrayList()
            val groupList: List<DbMethodGroup> = database.methodGroupDao().getMethodGroupById(parameter!!.id, itemSizeId)
            for (group: DbMethodGroup in groupList) {
                val methodList: MutableList<MakeMethod> = database.methodDao().getMethodByGroupId(group.getGroupId())
                // The method list is attached to the group so that selectMethod and
                // getMissingGroupTip can tell which methods belong to which group.
                group.setMethodList(methodList)
                sections.add(MethodGroupSection(true, group.getGroupName(), group.getLimitedQty(), group.isNeed))
                for (method: MakeMethod in methodList) {
                    sections.add(MethodGroupSection(method, groupList.indexOf(group)))
                }
            }
            methodGroups.postValue(groupList)
            methodGroupSections.postValue(sections)
        }
    }

    private fun loadMaterials() {
        // Only fetches when advance quantity is shown, which in this class is set by
        // updateShowFlags from the parameter.
        if (showAdvanceNum.get() == true) {
            val param: BaseRequestParam<GainmMterialRequest> = BaseRequestParam()
            param.params = GainmMterialRequest(parameter!!.id, parameter.itemSizeId)
            apiService.gainMaterial(param)!!
                    .compose(RxTransformers().getDataTransformer<GainmMterialResponse>())
                    .subscribe(object : ToastLoadingObserver<GainmMterialResponse>(disposables, loadingState) {
                        public override fun onNext(response: GainmMterialResponse) {
                            super.onNext(response)
                            materialDatas.postValue(response!!.materialList)
                        }
                    })
        }
    }

    /**
     * Sums the weight of selected materials and counts them, e.g. two selected with weights 1.5
     * and 2.25 give a total of 3.75 and a count of 2; requires materialDatas to have a value.
     */
    fun updateMaterialTotals() {
        var total: Double = 0.0
        var count: Int = 0
        for (b: MaterialBean in materialDatas.value!!) {
            if (b.isSelected) {
                total += b.getWeight()
                count++
            }
        }
        weightText.set(formatNumberTwoDecimals(total))
        countText.set(formatNumberTwoDecimals(count))
    }

    /**
     * Looks for a size that is not flagged default and not sold out; if none matches, it returns 0
     * even when that size is sold out.
     */
    private fun findDefaultPosition(sizeList: List<MultiSizeBean>): Int {
        for (i in sizeList.indices) {
            val multiSizeBean: MultiSizeBean = sizeList.get(i)
            if (multiSizeBean.getIsDefault() == 0 && multiSizeBean.getSelloutFlg() == 0) {
                return i
            }
        }
        return 0
    }

    /**
     * 检查方式限制
     */
    fun checkMethodLimit(position: Int): Boolean {
        // Returns false when a limited method is chosen while another selected limited method
        // differs in isRelaCount, so the two kinds cannot be mixed; unlimited methods always pass.
        val allMethods: List<MakeMethod> = methodList.value!!
        val checkedMethod: MakeMethod = allMethods.get(position)!!
        if (checkedMethod.useLimit()) {
            val fixedMethod: MakeMethod? = allMethods.firstOrNull { m: MakeMethod? ->
                m!!.isSelected && m.useLimit() && m.isRelaCount != checkedMethod.isRelaCount
            }
            if (fixedMethod != null) {
                showMessage(getString(R.string.not_add_qty_fixed_premium))
                return false
            }
        }
        return true
    }

    /**
     * 分组方式选择并校验
     */
    fun selectMethod(section: MethodGroupSection): Boolean {
        // Header sections carry no method, so tapping one is rejected.
        if (section.t == null) {
            return false
        }
        val checkedMethod: MakeMethod = section.t as MakeMethod
        val group: DbMethodGroup = methodGroups.value!!.get(section.currentSection)
        // Select model 0 acts as single choice within the group: other selected methods in the
        // same group are cleared and their positions posted so the list can refresh them, while
        // methods in other groups are only checked for limit conflicts.
        if (group.getSelectModel() == 0) {
            for (t: MethodGroupSection in methodGroupSections.value!!) {
                if (t.t != null) {
                    val method: MakeMethod = t.t as MakeMethod
                    if (!group.getMethodList().contains(method)) {
                        if (checkedMethod.useLimit()
                                && method.isSelected && method.useLimit() && method.isRelaCount != checkedMethod.isRelaCount) {
                            messageLiveData.postValue(getString(R.string.not_add_qty_fixed_premium))
                            return false
                        }
                    } else {
                        if (method != checkedMethod) {
                            if (method.isSelected) {
                                method.setSelected(false)
                                sectionIndex.postValue(methodGroupSections.value!!.indexOf(t))
                            }
                        }
                    }
                }
            }
        } else {
            // Other models allow several choices: first the limit conflict is checked against
            // every selected method, in any group.
            for (t: MethodGroupSection in methodGroupSections.value!!) {
                if (t.t != null) {
                    val method: MakeMethod = t.t as MakeMethod
                    if (checkedMethod.useLimit()) {
                        if (method.isSelected && method.useLimit()
                                && method.isRelaCount != checkedMethod.isRelaCount) {
                            messageLiveData.postValue(getString(R.string.not_add_qty_fixed_premium))
                            return false
                        }
                    }
                }
            }
            // The group cap only applies when adding, since a method that is already selected is
            // being toggled off; e.g. with limit 2 and two selected in the group, a third is
            // refused.
            if (group.getLimitedQty() != 0 && !checkedMethod.isSelected) {
                var count: Int = 0
                for (t: MethodGroupSection in methodGroupSections.value!!) {
                    if (t.t != null) {
                        val method: MakeMethod = t.t as MakeMethod
                        if (group.getMethodList().contains(method) && method.isSelected) count++
                    }
                }
                if (count >= group.getLimitedQty()) {
                    messageLiveData.postValue(getString(R.string.than_current_group_limit))
                    return false
                }
            }
        }
        return true
    }

    /**
     * 生成必选分组缺失提示
     */
    fun getMissingGroupTip(): String {
        // Returns the first required group that has no selected method, matched to the section
        // list by method id; an empty string means every required group is satisfied.
        for (group: DbMethodGroup in methodGroups.value!!) {
            if (group.isNeed) {
                var hasSelected: Boolean = false
                for (method: MakeMethod in group.getMethodList()) {
                    for (t: MethodGroupSection in methodGroupSections.value!!) {
                        if (t.t != null) {
                            val current: MakeMethod = t.t as MakeMethod
                            if (current.getId() == method.id && current.isSelected) {
                                hasSelected = true
                            }
                        }
                    }
                }
                if (!hasSelected) {
                    return group.getGroupName() + getString(R.string.must_choice_set)
                }
            }
        }
        return ""
    }

    /**
     * 获取加菜提示语
     */
    fun getAddQtyTip(position: Int): String {
        if (itemBean == null) {
            return ""
        }
        val itemMinAddQty: Double? = itemBean!!.getMinAddQty()
        val itemMaxAddQty: Double? = itemBean!!.getMaxAddQty()
        val cart: ShoppingCart = ShoppingCart.getInstance()
        var itemQty: Double
        var limitQty: Double
        var limitFlg: Int
        if (position == -1) {
            if (itemBean!!.getSelloutFlg() == 1) {
                return getString(R.string.tip_item_is_sellout)
            }
            itemQty = cart.getTotalQty(parameter!!.id)
            limitQty = itemBean!!.getLimitQuantity()
            limitFlg = itemBean!!.getLimitFlg()
        } else {
            val size: MultiSizeBean = sizeList.value!!.get(position)!!
            if (size.selloutFlg == 1) {
                return getString(R.string.multi_is_soldout)
            }
            itemQty = cart.getQtyBySize(parameter!!.id, size.id)
            limitQty = size.limitQty
            limitFlg = size.limitFlg
        }
        val realLimit: Double = cart.getRealLimit(limitQty, itemMaxAddQty, limitFlg)
        // The max-add tip applies once the cart quantity reaches the real limit, e.g. a real limit
        // of 5 with 5 already in the cart gives the tip; a null minimum also counts as not 0.0
        // here.
        if (itemMinAddQty != 0.0 && itemQty >= realLimit) {
            return getFormattedString(R.string.item_max_add,
                    NumberFormatUtils.formatTwoDecimalsTrimmed(realLimit))
        }
        return ""
    }

    /**
    加菜数量提示(带自助档期限制)
     */
    fun getAddQtyTipWithLimit(position: Int): String {
        if (itemBean == null) {
            return ""
        }
        val itemMinAddQty: Double? = itemBean!!.getMinAddQty()
        val itemMaxAddQty: Double? = itemBean!!.getMaxAddQty()
        val cart: ShoppingCart = ShoppingCart.getInstance()
        var itemQty: Double
        var limitQty: Double
        var limitFlg: Int

        if (position == -1) {
            //检查是否沽清
            if (itemBean!!.getSelloutFlg() == 1) {
                return getString(R.string.tip_item_is_sellout)
            }
            itemQty = cart.getTotalQty(parameter!!.id)
            limitQty = itemBean!!.getLimitQuantity()
            limitFlg = itemBean!!.getLimitFlg()
            val buffetLimitTip = getBuffetLimitTip(parameter.id, -1)
            //如果不为空,则为自助档期限制错误提示
            if (buffetLimitTip.isNotEmpty()) {
                return buffetLimitTip
            }
        } else {
            val size: MultiSizeBean = sizeList.value!!.get(position)!!
            if (size.selloutFlg == 1) {
                return getString(R.string.multi_is_soldout)
            }
            itemQty = cart.getQtyBySize(parameter!!.id, size.id)
            limitQty = size.limitQty
            limitFlg = size.limitFlg
            val buffetLimitTip = getBuffetLimitTip(parameter.id, size.id)
            //如果不为空,则为自助档期限制错误提示
            if (buffetLimitTip.isNotEmpty()) {
                return buffetLimitTip
            }


        }
        val realLimit: Double = cart.getRealLimit(limitQty, itemMaxAddQty, limitFlg)

        if (itemMinAddQty != 0.0 && itemQty >= realLimit) {
            return getFormattedString(R.string.item_max_add,
                    NumberFormatUtils.formatTwoDecimalsTrimmed(realLimit))
        }
        return ""
    }

    /**
     * 自助限制
     */
    private fun getBuffetLimitTip(itemId: Long, itemSizeId: Long): String {
        val qty = ShoppingCart.getInstance().getQtyBySize(itemId, itemSizeId) //已点数量
        val dbBmPromoteDetail = database.bmPromoteDetailDao().getItem(parameter!!.buffetPlanId, parameter.id, itemSizeId)
        if (dbBmPromoteDetail != null) {
            val limitQtyNum = dbBmPromoteDetail.getLimitQtyNum(parameter.eaterQty)
            val buffetLimitQty = qty.compareTo(limitQtyNum)
            // Type 1 counts only what is in the cart now, e.g. a limit of 3 with 3 in the cart
            // gives the tip.
            if (dbBmPromoteDetail.limitType == 1) { // 限制本次消费
                if (buffetLimitQty >= 0) {
                    return getFormattedString(R.string.self_help_item_max_add
                            , NumberFormatUtils.formatTwoDecimalsTrimmed(limitQtyNum.toDouble()))
                }
            } else if (dbBmPromoteDetail.limitType == 2) { // 限制本次消费与本次点餐
                // Type 2 also needs the already-ordered quantity from the cart's loaded response,
                // so it returns an error tip when that response is missing.
                if (ShoppingCart.getInstance().mResponse == null) {
                    return "当前客位状态获取失败"
                }
                val orderedQty = ShoppingCart.getInstance().getOrderedQtyBySize(parameter.id, itemSizeId) //已点数量
                // Cart plus ordered quantity is compared with the limit, e.g. 2 in the cart and 1
                // ordered against a limit of 3 compares equal and gives the tip.
                val buffetLimitItemAndOrderedQtyCompareQty = (qty.plus(orderedQty)).compareTo(limitQtyNum)
                if (buffetLimitItemAndOrderedQtyCompareQty >= 0) {
                    return getFormattedString(R.string.self_help_item_max_add
                            , NumberFormatUtils.formatTwoDecimalsTrimmed(limitQtyNum.toDouble()))
                }
            }
        }

        return ""
    }

    /**
     * 获取当前选中的方式
     */
    fun getSelectedMethods(): ArrayList<MakeMethod> {
        // The result holds the live beans, which are modified here: each selected method gets
        // quantity 1.
        val result: ArrayList<MakeMethod> = ArrayList()
        // With method groups, the selection comes from the section list and no percentage fee is
        // computed; without groups it comes from methodList.
        if (hasMethodGroups()) {
            if (methodGroupSections.value != null && methodGroupSections.value!!.size > 0) {
                for (section: MethodGroupSection in methodGroupSections.value!!) {
                    if (section.t != null) {
                        val method: MakeMethod = section.t as MakeMethod
                        if (method.isSelected) {
                            method.setQty(1.0)
                            result.add(method)
                        }
                    }

                }
            }
        } else {
            if (methodList.value != null && methodList.value!!.size > 0) {
                for (makeMethod: MakeMethod in methodList.value!!) {
                    if (makeMethod.isSelected) {
                        makeMethod.setQty(1.0)
                        // Fee type 2 is a percentage of the unit price, e.g. price 30 and
                        // feePercentage 10 give a vprice of 30 × 10 × 0.01 = 3.0.
                        if (makeMethod.feeType == 2) {
                            makeMethod.setVprice(price * makeMethod.feePercentage * 0.01)
                        }
                        result.add(makeMethod)
                    }
                }
            }
        }
        return result
    }

    /**
     * 获取当前选中的右侧菜品
     */
    fun getSelectedRightItems(): ArrayList<RightItemBean> {
        // Selected side items that support an auxiliary unit get an auxiliary quantity of 1 before
        // being returned; the beans themselves are changed.
        val result: ArrayList<RightItemBean> = ArrayList()
        if (rightItems.value != null && rightItems.value!!.size > 0) {
            for (bean: RightItemBean in rightItems.value!!) {
                if (bean.isSelected) {
                    if (bean.isSupportAuxiliaryUnit) {
                        bean.setAuxiliaryUnitQty(1.0)
                    }
                    result.add(bean)
                }
            }
        }
        return result
    }

    /**
     * Copies the parameter's flags into the observable fields and writes the method-group flag
     * back into the shared parameter; it queries the database twice, once for method groups and
     * once for more-eat items.
     */
    fun updateShowFlags() {
        parameter!!.isShowMethodGroup = hasMethodGroups()
        showMultiSize.set(parameter.isShowMultiSize)
        showPriMethod.set(parameter.isShowPriMethod)
        showEatMore.set(isShowMoreEat())
        showNum.set(parameter.isShowNum)
        showAuxiliary.set(parameter.isShowAuxiliary)
        showModifyNum.set(parameter.isShowModifyNum)
        showAdvanceNum.set(parameter.isShowAdvanceNum)
        showAdvanceAuxiliary.set(parameter.isShowAdvanceAuxiliary)
    }

    /**
     * True only when the item has more-eat entries, more-eat mode is on in prefs, and the
     * parameter marks a normal add.
     */
    fun isShowMoreEat(): Boolean {
        return database.itemDao().getMoreEatCount(parameter!!.id) > 0
                && AppPrefs.isMoreEatMode() && parameter.isNomalAdd
    }

    /**
     * Queries the database on each call, using the current itemSizeId, so its answer follows the
     * size chosen in bindSizeAndPrice.
     */
    fun hasMethodGroups(): Boolean {
        return ConfigStore.getInstance().methodGroupEnabled()
                && database.methodGroupDao().getMethodGroupById(parameter!!.id, itemSizeId).size > 0
    }

    /**
     * 提交时的综合校验，统一弹提示返回 true 表示拦截
     */
    fun checkSubmit(sizeAdapter: MultiSizeAdapter): Boolean {
        // The size adapter's selected position is passed as the tip position, so the adapter's
        // value decides whether the whole item (-1) or a size is checked.
        val position: Int = sizeAdapter.selectedPosition
        val tip: String
        // The buffet-aware tip is used only when promotion rows were loaded in bindSizeAndPrice.
        if (!promoteDetails.isNullOrEmpty()) {
            tip = getAddQtyTipWithLimit(position)
        } else {
            tip = getAddQtyTip(position)
        }

        // The quantity input format is validated whether or not method groups exist.
        if (tip.isEmpty()) {
            if (hasMethodGroups()) {
                val missingTip: String = getMissingGroupTip()
                if (missingTip.isNotEmpty()) {
                    messageLiveData.setValue(missingTip)
                    return true
                }
            }
            // Main and modify quantities must be numbers only when their inputs are shown; the
            // auxiliary quantity must always be one.
            if ((!BigDecimalUtils.isFloat("${mainNum.get()}") && parameter!!.isShowNum) || !BigDecimalUtils.isFloat("${auxiliaryNum.get()}") || (!BigDecimalUtils.isFloat("${modifyNum.get()}") && parameter!!.isShowModifyNum)) {
                messageLiveData.setValue(getString(R.string.input_correct_qty))
                return true
            }
        } else {
            messageLiveData.setValue(tip)
            return true
        }
        return false
    }


    /**
     * 把单位和数量化成parameter传出去
     */
    fun buildReturnParameter(): MultiReturnParameter {
        val returnParam = MultiReturnParameter()
        returnParam.makeMethods = getSelectedMethods()
        returnParam.moreEatBeans = getSelectedRightItems()
        returnParam.modifyNum = "${modifyNum.get()}"
        returnParam.mainNum = "${mainNum.get()}"
        val auxiliaryBre = "${auxiliaryNum.get()}"
        returnParam.auxiliaryNum = if (auxiliaryBre.isBlank()) "1" else auxiliaryBre
        return returnParam
    }

    /**
     * 把单位和数量化成parameter传出去 - 预估
     */
    fun buildAdvanceReturnParameter(): MultiReturnParameter {
        val returnParam = MultiReturnParameter()
        returnParam.makeMethods = getSelectedMethods()
        returnParam.moreEatBeans = getSelectedRightItems()

        // The weight and count come from updateMaterialTotals; if it has not run yet, it is run
        // here, so they are the totals of the selected materials.
        if (weightText.get() == null) updateMaterialTotals()
        val returnWeight = "${weightText.get()}"
        returnParam.mainNum = returnWeight
        val auxiliaryBre = "${countText.get()}"
        if (auxiliaryBre.isNotBlank()) {
            returnParam.auxiliaryNum = auxiliaryBre
        }

        // Materials and the stock bill number are attached only for advance weighing with preset
        // weighing enabled; billNo is null if lockStock has not completed.
        if (this.parameter!!.isAdvanceWeighing && ConfigStore.getInstance().supportPresetWeighingEnabled()) {
            returnParam.materialList = getSelectedMaterials()
            returnParam.billNo = billNo.value
        }

        return returnParam
    }

    /**
     * 批量锁库
     */
    fun lockStock() {
        val param: BaseRequestParam<LockOrUnlockStockRequest> = BaseRequestParam()
        val list: MutableList<ActionBean> = ArrayList()
        var actionBean = ActionBean()
        actionBean.itemId = parameter!!.id
        actionBean.itemName = parameter.item!!.getName()
        actionBean.sizeId = parameter.itemSizeId
        actionBean.lockNum = 1.0
        actionBean.actionType = 1
        actionBean.materialList = getMaterialsForLock()

        list.add(actionBean)
        val request: LockOrUnlockStockRequest = LockOrUnlockStockRequest(list)
        param.params = request

        apiService.lockOrUnlockStock(param)!!
                .compose(RxTransformers().getDataTransformer<LockOrUnlockStockResponse>())
                .subscribe(object : ToastLoadingObserver<LockOrUnlockStockResponse>(disposables, loadingState) {
                    public override fun onNext(response: LockOrUnlockStockResponse) {
                        super.onNext(response)
                        billNo.postValue(response!!.billNo)
                    }
                })
    }

    /**
     * 获取当前选中的原材料
     */
    fun getSelectedMaterials(): List<MaterialBean> {
        // Returns the live selected beans, not copies; an empty list when nothing was loaded.
        val result: ArrayList<MaterialBean> = ArrayList()
        if (materialDatas.value == null || materialDatas.value!!.isEmpty()) {
            return result
        }
        for (b: MaterialBean in materialDatas.value!!) {
            if (b.isSelected) {
                result.add(b)
            }
        }
        return result
    }

    /**
     * 批量锁库上送锁库列表
     */
    fun getMaterialsForLock(): List<MaterialBean> {
        // Works on a JSON round-trip copy so the lock numbers set below do not touch the beans
        // shown in the list.
        val result: ArrayList<MaterialBean> = ArrayList()
        if (materialDatas.value == null || materialDatas.value!!.isEmpty()) {
            return result
        }

        //列表数据转换(深拷贝)
        val gson: Gson = Gson()
        val json: String = gson.toJson(materialDatas.value!!)
        val mList: List<MaterialBean> = gson.fromJson(json, object : TypeToken<List<MaterialBean>>() {}.getType())

        val selectedList = mList.filter { b ->
            b.isSelected
        }
        // Groups selected copies by materialId, keeping first-seen order; e.g. selections A, A, B
        // yield the first A with lock number 2 and B with lock number 1.
        val map = mutableMapOf<Long?, MutableList<MaterialBean>>()
        for (b in selectedList) {
            map.getOrPut(b.materialId) { mutableListOf() }.add(b)
        }
        for (mutableEntry in map) {
            // Only the first copy of each group is sent, carrying the group's size as its lock
            // number.
            val b = mutableEntry.value[0]
            b.setLockNumber(mutableEntry.value.size.toDouble())
            result.add(b)
        }
        return result
    }


}
