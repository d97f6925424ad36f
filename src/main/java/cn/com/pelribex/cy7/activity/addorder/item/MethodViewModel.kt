/*
 * Holds the method-picking state for one order item: it loads candidate methods from the local
 * database as groups, as a flat item list or as class buckets, runs each list through the shared
 * search filter, and publishes the results through LiveData. One selection list lives in
 * selectedMethodsLiveData; every loader replaces it, and selectMethod edits that same list in
 * place and posts it again. Temp methods come from the caller's list when the server version
 * counts as legacy, and otherwise from a network request. searchMode and searchKeyword must be set
 * before a load, because filtering happens only while loading.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.MethodClassBean
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.UpdateTempMethodRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbMethodClazz
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.compatRemoveIf

class MethodViewModel(application: Application) : BaseViewModelKt(application) {
    val methodClassListLiveData = MutableLiveData<List<MethodClassBean>>()
    /**
     * 记录原始数据
     **/
    private var sourceMethods: List<MakeMethod>? = null
    /**
     * Groups from the last group load, keeping only those whose method list is non-empty after the
     * search filter; validateGroups checks required groups against this list only.
     */
    val methodGroupsLiveData = MutableLiveData<List<DbMethodGroup>>()
    /**
     * selectMethod changes this ArrayList in place and posts the same instance again, so observers
     * get the same object each time; the loaders and temp-method paths replace it with a new list.
     */
    val selectedMethodsLiveData: MutableLiveData<ArrayList<MakeMethod>> = MutableLiveData()
    val methodClazzLiveData = MutableLiveData<List<DbMethodClazz>>()

    /**
     * The flat list the method screen shows; selectMethod resets qty and isSelected on its entries
     * in single-select mode.
     */
    val filteredMethodsLiveData = MutableLiveData<List<MakeMethod>>()
    /**
     * First group of the latest group load, or null when there were none; fetchTempMethods passes
     * it to selectMethod when it auto-selects a temp method.
     */
    var currentGroup: DbMethodGroup? = null
    var searchMode = false
    var searchKeyword = ""


    /**
     * Publishes the list as given, without filtering; loadItemMethods passes a list it has already
     * filtered.
     */
    fun setSourceMethods(sourceMethods: List<MakeMethod>?) {
        this.sourceMethods = sourceMethods
        filteredMethodsLiveData.value = sourceMethods
    }

    /**
     * Looks up groups by item and stage, using -1 when the stage is null, and tags each method
     * with its group's limitedQty and groupId. checkGroupLimit later sums by that groupId.
     */
    fun loadMethodGroups(makeItemId: Long, makeStageId: Long?, packageAdditionalMethodList: List<MakeMethod>?) {
        val groups = database.methodGroupDao().getMethodGroupById(makeItemId, makeStageId ?: -1)
        for (mg in groups) {
            // A group whose methods all fail the search ends with an empty list and is dropped at
            // publish time; if the DAO returns null, the group keeps the list it already had.
            val methods = database.methodDao().getMethodByGroupId(mg.groupId)?.filter { matchesSearch(it) }
            methods?.forEach {
                it.limitedQty = mg.limitedQty
                it.groupId = mg.groupId
            }
            if (methods != null) mg.methodList = methods
        }

        // Taken from the unfiltered groups, so it can be a group that is not published because
        // search emptied it.
        currentGroup = groups.firstOrNull()

        //打包商品附加做法集合已选做法
        val packageAdditionalMethodSelectedList: ArrayList<MakeMethod> = arrayListOf()
        // Only entries with a non-zero groupId carry over into the selection, so methods that came
        // from no group are dropped.
        if (!packageAdditionalMethodList.isNullOrEmpty()) {

            packageAdditionalMethodList.forEach { makeMethod ->
                if (makeMethod.groupId != 0L) {
                    packageAdditionalMethodSelectedList.add(makeMethod)
                }
            }

        }
        selectedMethodsLiveData.value = packageAdditionalMethodSelectedList

        methodGroupsLiveData.value = groups.filter { !it.methodList.isNullOrEmpty() }
    }

    /**
     * Works like loadMethodGroups but reads the menu-item tables and also collects
     * default-selected methods.
     */
    fun loadMenuItemMethodGroups(
        makeItemId: Long,
        makeStageId: Long?,
        packageAdditionalMethodList: List<MakeMethod>?,
        isNotFirst: Boolean
    ) {
        val groups = database.menuItemMethodGroupDao().getMenuItemMethodGroupById(makeItemId, makeStageId ?: -1)
        val defaultSelectedMethod = arrayListOf<MakeMethod>()
        for (mg in groups) {
            val methods = database.menuItemMethodDao().getMethodByGroupId(mg.groupId)?.filter { matchesSearch(it) }
            methods?.forEach {
                //设置默认选择菜品
                val isDefault = database.menuItemMethodDao().isDefaultSelect(it.id, mg.groupId)
                it.isDefaultSelect = isDefault
                if (isDefault) {
                    it.isSelected = true
                    it.qty = 1.0
                    defaultSelectedMethod.add(it)
                }
                mg.methodList = methods

                it.limitedQty = mg.limitedQty
                it.groupId = mg.groupId
            }
            if (methods != null) mg.methodList = methods
        }
        //打包商品附加做法集合已选做法
        currentGroup = groups.firstOrNull()
        // Defaults become the selection only on a first load with no package list. Example:
        // isNotFirst true and a null list gives an empty selection, not the defaults.
        if (packageAdditionalMethodList.isNullOrEmpty() && !isNotFirst) {
            selectedMethodsLiveData.value = defaultSelectedMethod
        } else {
            val packageAdditionalMethodSelectedList: ArrayList<MakeMethod> = arrayListOf()
            if (!packageAdditionalMethodList.isNullOrEmpty()) {
                packageAdditionalMethodList.forEach { makeMethod ->
                    if (makeMethod.groupId != 0L) {
                        packageAdditionalMethodSelectedList.add(makeMethod)
                    }
                }
            }
            selectedMethodsLiveData.value = packageAdditionalMethodSelectedList
        }


        methodGroupsLiveData.value = groups.filter { !it.methodList.isNullOrEmpty() }

    }

    /**
     * Outside search mode every method passes. The pinyin is checked first, and the name is
     * checked only when the pinyin fails.
     */
    fun matchesSearch(method: MakeMethod): Boolean {
        if (searchMode) {
            // Both the pinyin and the keyword are lowercased before matching. A null name counts
            // as no match.
            val matchPinyin = (method.pinyin?.lowercase()?.contains(searchKeyword.lowercase()) == true)
            if (!matchPinyin) {
                // The name check is case-sensitive, unlike the pinyin check. Example: keyword "Ab"
                // does not match a name holding "ab" unless the pinyin matches.
                val matchName = method.name?.contains(searchKeyword) ?: return false
                if (!matchName) return false
            }
        }
        return true
    }

    /**
     * Packages on a legacy server version use the query that leaves fees out; everything else uses
     * the regular item query.
     */
    fun loadItemMethods(parameter: MultiParameter, packageAdditionalMethodList: List<MakeMethod>?) {
        val methods: List<MakeMethod> =
                if (parameter.isPackage == 1 && isLegacyVersion) {
                    database.itemMethodDao().getMethodByItemIdWithoutFee(parameter.id)
                } else {
                    database.itemMethodDao().getMethodByItemId(parameter.id)
                }

        //打包商品附加做法集合已选做法
        val packageAdditionalMethodSelectedList: ArrayList<MakeMethod> = arrayListOf()
        // Package entries are matched by id against the unfiltered list, so a selection survives
        // even when search hides that method.
        if (!packageAdditionalMethodList.isNullOrEmpty()) {
            packageAdditionalMethodList.forEach { makeMethod ->
                if (methods.firstOrNull { makeMethod.id == it.id } != null) {
                    packageAdditionalMethodSelectedList.add(makeMethod)
                }
            }
        }
        selectedMethodsLiveData.value = packageAdditionalMethodSelectedList
        // sourceMethods therefore holds the search-filtered list, not the full query result.
        setSourceMethods(methods.filter { matchesSearch(it) })
    }

    /**
     * Builds class buckets limited to the ids from collectMethodIds. When isShopFlg is false,
     * shopCardItem must be non-null because of the !! on it.
     */
    fun loadClazzMethods(parameter: MultiParameter, packageAdditionalMethodList: List<MakeMethod>?, makeStageId: Long?, isShopFlg: Boolean) {
        val methodIdList = collectMethodIds(parameter, makeStageId ?: -1)
        val allClazz = database.methodClazzDao().getAll()
        val sortedClazz = filterClazzesByClass(allClazz, parameter)

        sortedClazz.forEach { clazz ->
            val imId = if (isShopFlg) -1 else parameter.shopCardItem!!.id
            clazz.methodList = database.methodDao().getMethodByItemIdAndParentId(imId, clazz.id, methodIdList)
        }

        val selected: ArrayList<MakeMethod> = arrayListOf()

        //打包商品附加做法集合已选做法
        if (!packageAdditionalMethodList.isNullOrEmpty()) {
            // A package entry is added once for every class whose list contains its id, so an id
            // found in two classes is added twice.
            packageAdditionalMethodList.forEach { makeMethod ->
                sortedClazz.forEach { clazz ->
                    val first = clazz.methodList?.firstOrNull { makeMethod.id == it.id }
                    if (first != null) {
                        selected.add(makeMethod)
                    }
                }
            }
        }

        //数据筛过滤
        if (searchMode) {
            sortedClazz.forEach { clazz ->
                clazz.methodList = clazz.methodList?.filter { matchesSearch(it) }
            }
        }
        // The class list is posted and lands later, while the selection is set right away on the
        // next line.
        methodClazzLiveData.postValue(sortedClazz.filter { !it.methodList.isNullOrEmpty() })
        selectedMethodsLiveData.value = selected
    }


    /**
     * Returns an empty list when method groups are switched off. The shop-menu flag picks the
     * menu-item tables or the regular tables, and ids found in several groups are not
     * deduplicated.
     */
    fun collectMethodIds(parameter: MultiParameter, makeStageId: Long): List<Long> {
        val methods = arrayListOf<MakeMethod>()
        if (!ConfigStore.methodGroupEnabled()) {
            return emptyList()
        }
        if (AppPrefs.isShopMenuFlg()) {
            val groups = database.menuItemMethodGroupDao().getMenuItemMethodGroupById(parameter.id, makeStageId)
            groups.forEach {
                methods.addAll(database.menuItemMethodDao().getMethodByGroupId(it.groupId))
            }
        } else {
            val groups = database.methodGroupDao().getMethodGroupById(parameter.id, makeStageId)
            groups.forEach {
                methods.addAll(database.methodDao().getMethodByGroupId(it.groupId))
            }
        }

        return methods.map { it.id }.toList()
    }

    //根据服务器版本和方法过滤设置确定要显示的方法
    private fun filterClazzesByClass(clazzList: List<DbMethodClazz>, item: MultiParameter): List<DbMethodClazz> {
        // Filtering applies only when compareVersion ranks the server version at or above 1.3.8,
        // the method-filter setting is off, and the item's small class has isArchClassMt set; in
        // every other case all classes are returned.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.8") >= 0 && !ConfigStore.methodFilterEnabled()) {
            // Requires item.shopCardItem to be non-null because of the !!.
            val clazz = database.itemClazzDao().getClazzById(item.shopCardItem!!.smallClassId)
            if (clazz != null && clazz.isArchClassMt) {
                // 获取类所关联的方法
                val clazzMethods = database.itemClazzDao().getClazzMethods(item.shopCardItem!!.smallClassId)
                // Keeps only classes whose id equals some imClassId among the small class's linked
                // methods.
                return clazzList.filter { methodClass ->
                    clazzMethods.any { method ->
                        method.imClassId == methodClass.id
                    }
                }
            }
        }
        return clazzList
    }

    /**
     * Builds a single temp method with id -1, qty 1 and newlines stripped from its name. Example:
     * price text "2.5" gives raisePrice 2.5, and "abc" gives null.
     */
    fun addTempMethod(tmpName: String?, tmpAddPrice: String?): List<MakeMethod> {
        val all: ArrayList<MakeMethod> = arrayListOf()
        val list: ArrayList<MakeMethod> = arrayListOf()
        val tmpMethod = MakeMethod().apply {
            id = -1
            name = tmpName?.replace("\n".toRegex(), "")
            raisePrice = tmpAddPrice?.toDoubleOrNull()
            setRelaCount(true)
            isTmp = true
            qty = 1.0
        }
        all.add(tmpMethod)
        list.add(tmpMethod)
        if (!tmpName.isNullOrEmpty()) {
            // Replaces the whole selection with just this method, and only when a name was given;
            // the update is posted and lands later.
            selectedMethodsLiveData.postValue(all)
        }

        filteredMethodsLiveData.value = list.filter { matchesSearch(it) }
        // Returns an empty list when the temp method fails the search filter.
        return filteredMethodsLiveData.value ?: arrayListOf()
    }


    /**
     * 根据不同的当前服务器版本做出临时做法的不同处理
     * @param methodList 已有的做法集合
     *
     * @param makeMethodTmpName  临时做法的名称
     * @param price   临时做法的价格
     */
    fun updateTempMethods(methodList: List<MakeMethod>? = null, makeMethodTmpName: String? = null, price: Double? = null, limitMethods: List<MakeMethod>? = null) {
        // Every argument defaults to null, so a call with no arguments reloads temp methods and
        // replaces the selection with an empty one without selecting anything.
        fetchTempMethods(methodList, makeMethodTmpName, price, limitMethods)
    }

    private fun fetchTempMethods(methodList: List<MakeMethod>?, makeMethodTmpName: String?, price: Double?, methodsByLimited: List<MakeMethod>?) {
        val tmpSelected: ArrayList<MakeMethod> = arrayListOf()
        // Legacy path: the isTmp entries of methodList become both the shown list and the
        // selection, with no request made and no search filter applied.
        if (isLegacyVersion) {
            val all = arrayListOf<MakeMethod>()
            methodList?.forEach {
                if (it.isTmp) {
                    all.add(it)
                    tmpSelected.add(it)
                }
            }

            // When a name is given the selection is left untouched here.
            if (makeMethodTmpName.isNullOrEmpty()) {
                selectedMethodsLiveData.postValue(tmpSelected)
            }
            filteredMethodsLiveData.postValue(all)
        } else {
            apiService.updateTempMethod( BaseRequestParam<UpdateTempMethodRequest>().apply {
                    params = UpdateTempMethodRequest(1)
                })
                .flatMap { ResponseChecker.checkDataResponse(it) }
                .map {
                    val all = arrayListOf<MakeMethod>()
                    it.methodList?.forEach { data ->
                        val method = MakeMethod(data.id, data.name, data.fee).apply {
                            setRelaCount(data.isRelaCount() == 1)
                            isTmp = true
                            qty = 0.0
                            isNeedFee = data.isNeedFee
                            feeType = data.feeType
                            feePercentage = data.feePercentage
                        }
                        //如果与选中的做法名字相同，则设置为选中
                        if(!makeMethodTmpName.isNullOrEmpty() && method.name.equals(makeMethodTmpName)){
                            method.isSelected = true
                            method.qty = 1.0
                            // singleSelect 0 puts selectMethod in single-select mode, which
                            // removes earlier selections in currentGroup, or all selected entries
                            // when it is null. price falls back to 0.0. Example: feeType 2 with
                            // feePercentage 10 and no price gives vprice 0.
                            selectMethod(method,price?:0.0, currentGroup, 0, methodsByLimited)
                        }
                        if (!methodList.isNullOrEmpty()) {
                            val first = methodList.firstOrNull { method.id == it.id }
                            if (first != null) {
                                // An id already present in methodList keeps its earlier qty and is
                                // added to the selection.
                                method.qty = first.qty
                                tmpSelected.add(method)
                            }
                        }
                        all.add(method)
                    }
                    if(makeMethodTmpName.isNullOrEmpty()){
                        selectedMethodsLiveData.postValue(tmpSelected)
                    }
                    all
                }
                .compose(RxTransformers().getSchedulerTransformer<List<MakeMethod>>())
                .subscribe(object : ToastLoadingObserver<List<MakeMethod>>(disposables, loadingState) {
                    override fun onNext(t: List<MakeMethod>) {
                        super.onNext(t)
                        // Unlike the legacy path, the shown list here passes through the search
                        // filter.
                        filteredMethodsLiveData.postValue(t.filter { matchesSearch(it) })
                    }
                })
        }
    }


    /**
     * Returns a new list that holds the same element objects, so changing an element's qty also
     * changes the live selection.
     */
    fun copySelectedMethods(): ArrayList<MakeMethod> {
        val methods: ArrayList<MakeMethod> = arrayListOf()
        selectedMethodsLiveData.value?.forEach {
            methods.add(it)
        }
        return methods
    }

    /**
     * 选择做法
     *
     * @param makeMethod      要选择的做法
     * @param group           做法组
     * @param singleSelect    单选模式 1多选 0单选
     */
    fun selectMethod(
        makeMethod: MakeMethod,
        price: Double,
        group: DbMethodGroup? = null,
        singleSelect: Int? = null,
        limitMethods: List<MakeMethod>? = null,
        isItemGroup: Boolean = false
    ) {
        // Everything runs on the current selection list; when it is null the call does nothing. A
        // qty of 0 or less removes every entry with that id.
        selectedMethodsLiveData.value?.run {
            if (makeMethod.qty <= 0) {//取消选择
                compatRemoveIf {
                    it.id == makeMethod.id
                }
                selectedMethodsLiveData.postValue(this)
                return@run
            }
            //如果已经在选择里面就直接更新数量
            val first = firstOrNull { it.id == makeMethod.id }
            if (first != null) {
                first.qty = makeMethod.qty
            } else {
                // Refuses to add a limited method when limitMethods already holds a limited method
                // whose isRelaCount differs. The return exits selectMethod without posting.
                if (makeMethod.useLimit() && limitMethods != null) {
                    // 检查是否存在不同计量方式且启用限制的菜品
                    if (limitMethods.firstOrNull { it.isRelaCount != makeMethod.isRelaCount && it.useLimit() } != null) {
                        // 如果存在，则不允许添加并显示提示信息
                        val msg = getString(R.string.not_add_qty_fixed_premium)
                        showToast(msg)
                        return
                    }
                }

                // Single-select mode turns on when singleSelect is 0 or the group's selectModel is
                // 0. Selected entries in the group are removed, or every selected entry when group
                // is null. Other shown methods are then reset, and for item groups they are also
                // removed from the selection.
                if (singleSelect == 0 || group?.selectModel == 0) {
                    compatRemoveIf {
                        group?.run {
                            isInGroup(
                                it,
                                this
                            ) && it.isSelected
                        } ?: it.isSelected
                    }
                    filteredMethodsLiveData.value?.forEach {
                        if (it.id != makeMethod.id) {
                            it.qty = 0.0
                            it.isSelected = false
                            // 从已选中移除该做法
                            if (isItemGroup) {
                                compatRemoveIf { dbMethod ->
                                    dbMethod.id == it.id
                                }
                            }
                        }
                    }
                }
                // Sums the selected entries in the group's list, counting qty 0 as 1, before the
                // new method is added. Example: limitedQty 2 with A at qty 1 and B at qty 0 gives
                // a sum of 2, so the add is refused.
                var qtySum = 0.0
                group?.apply {
                    this@run.forEach {
                        if (methodList.orEmpty().contains(it)) {
                            qtySum += if (it.qty == 0.0) {
                                1.0
                            } else {
                                it.qty
                            }
                        }

                    }
                    // 是否限家数
                    if (limitedQty != 0 && qtySum >= limitedQty) {
                        val msg = getString(R.string.than_current_group_limit)
                        showToast(msg)
                        if (qtySum == 0.0) return
                        return
                    }
                }
                //加价菜品价格计算
                if (makeMethod.feeType == 2 && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0) {
                    makeMethod.vprice = makeMethod.feePercentage * price * 0.01
                }
                add(makeMethod)
            }
            // Posts the same list instance again, both after an add and after a qty update.
            selectedMethodsLiveData.postValue(this)
        }
    }

    /**
     * 是否超过家数限制
     */
    fun checkGroupLimit(selectQty: Double, limitedQty: Int, groupId: Long?): String {
        // A null groupId matches nothing, so the sum stays 0. Unlike selectMethod, this check
        // includes selectQty and refuses only when the total goes strictly above the limit.
        // Example: limit 3 with 2 already selected and selectQty 1 returns "".
        var qtySum = 0.0
        selectedMethodsLiveData.value?.filter { groupId != null && groupId == it.groupId }?.forEach {
            qtySum += if (it.qty == 0.0) {
                1.0
            } else {
                it.qty
            }
        }
        return if (limitedQty != 0 && qtySum + selectQty > limitedQty) {
            val msg = getString(R.string.than_current_group_limit)
            showToast(msg)
            msg
        } else ""
    }

    // 判断一个菜品选择是否在指定的菜品组
    private fun isInGroup(method: MakeMethod, group: DbMethodGroup): Boolean {
        // Membership is decided by id alone, not by object identity.
        return group.methodList.any {
            it.id == method.id
        }
    }

    /**
     * 校验所有作法组是否填
     *
     */
    fun validateGroups(): ArrayList<MakeMethod> {
        // Throws an Exception that carries the group name for the first required published group
        // with no selected member; otherwise it returns a copy of the selection.
        val methods = copySelectedMethods()
        methodGroupsLiveData.value?.forEach { group ->
            if (group.isNeed) {
                val groupMethods = group.methodList
                val selected = groupMethods.any { groupMethod ->
                    methods.any { method ->
                        method.id == groupMethod.id
                    }
                }
                if (!selected) {
                    throw Exception("${group.groupName}" + getString(R.string.must_choice_set))
                }
            }
        }
        return methods
    }

    val validLiveData = MutableLiveData<Boolean>()

    /**
     * Recomputed from the stored server version on every read; it is true when compareVersion
     * ranks that version below 1.2.0.
     */
    val isLegacyVersion: Boolean
        get() = StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") < 0

    val confirmEnabledLiveData = MutableLiveData<Boolean>()

    // MethodFragment asks whether a returned temp method comes from a typed keyword (search mode)
    fun isModifyKeyword(): Boolean = searchMode
}
