/*
 * Holds the editing state for one cart item's cooking methods: the selected method list, the serve
 * way choice, and a temporary method's name and price typed by the user. Construction splits the
 * item's methods into the id -1 entry, which fills the temp name and price fields, and the rest,
 * which become selectedMethods; it then loads serve ways from the local database and marks the one
 * matching the item. addMethod and addGroupMethod change that same list in place and post it
 * again, refusing additions that break the useLimit, isRelaCount or group-limit rules.
 * saveTempMethod sends a temp method to the server through requestTempMethod, and the reordered
 * reply goes to fetchedMethods. Several features depend on the server version in AppPrefs, and
 * checkMustChoiceGroups sees no groups until setGroupMethodList is called.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.text.TextUtils
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.ServeWay
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.UpdateTempMethodRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.compatRemoveIf
import cn.com.pelribex.cy7.views.SwitchTextView

class RequestViewModel(instance: MyApplication, item: ShopCardBean) : BaseViewModel(instance) {
    /**
     * Assigned during construction by loadServeWays; it copies the switch state into switchValue,
     * which saveTempMethod sends as the checked flag.
     */
    var switchListener: SwitchTextView.OnSwitchChangedListener? = null
        private set

    val shopCard: ShopCardBean = item
    /**
     * Stays empty until setGroupMethodList is called, and while it is empty checkMustChoiceGroups
     * returns false.
     */
    private var dbMethodGroups: List<DbMethodGroup> = arrayListOf()

    /**
     * Compared with each loaded serve way to mark the item's current one as selected; when it is
     * null no serve way is marked.
     */
    private val serveWayId: Long?
    private val type: Int
    /**
     * Starts false and becomes true once init has finished; every temp method request sends it as
     * isRelaCount, and setRelaCount can change it.
     */
    private var relaCount = false

    val serveWays: MutableLiveData<List<ServeWay>> = MutableLiveData()

    val tempName: ObservableField<String> = ObservableField()
    val tempPrice: ObservableField<String> = ObservableField()
    /**
     * Toggled by toggleTempChecked and reset to false in loadServeWays, so it has a value before
     * any toggle.
     */
    val tempChecked: ObservableField<Boolean> = ObservableField()

    /**
     * The list posted in loadServeWays is later mutated in place and posted again, so the add and
     * clear methods rely on the value being present.
     */
    val selectedMethods: MutableLiveData<ArrayList<MakeMethod>> = MutableLiveData()

    /**
     * Temp methods returned by the server, with the current temp method moved to the front.
     */
    val fetchedMethods: MutableLiveData<List<MakeMethod>> = MutableLiveData()

    /**
     * An empty string means there is no tip to show.
     */
    val tipMessage: MutableLiveData<String> = MutableLiveData()

    val switchValue: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * With 2, the entered value is treated as a percentage of the item price; for example, price
     * 20 with feePercentage 15 gives vprice 3.0 in addMethod.
     */
    private var feeType = 1

    init {
        this.serveWayId = shopCard.serveWayId
        tempPrice.set("0")
        shopCard.methods?.let {
            it.forEach {
                // An id of -1 marks the locally built temp method, which getSubmitMethods creates
                // in the same form.
                if (it.id == -1L) {
                    tempName.set(it.name)
                    // A null raisePrice on an id -1 entry leaves the price at its default.
                    it.raisePrice?.let { raise -> tempPrice.set(raise.toString()) }
                }
            }
        }
        // Read by isTempSupported, where types 1 and 2 hide the temp method input.
        this.type = shopCard.type

        // Reads serve ways synchronously from the database and posts both the method list and the
        // serve way list.
        loadServeWays()
        relaCount = true
    }

    private fun loadServeWays() {
        tempChecked.set(false)
        val methods = arrayListOf<MakeMethod>()
        if (shopCard.methods != null) {
            // The filtered list is new, but its MakeMethod objects are the item's own, so qty
            // updates made later by addMethod change them in place.
            methods.addAll(shopCard.methods!!.filter { it.id != -1L })
        }
        selectedMethods.postValue(methods)

        val serveWays = database.serveWayDao().all
        for (serveWay in serveWays) {
            // Only the first serve way with a matching id is marked; the loop stops there.
            if (serveWay.id.equals(serveWayId)) {
                serveWay.isSelected = true
                break
            }
        }
        this.serveWays.postValue(serveWays)

        switchListener = object : SwitchTextView.OnSwitchChangedListener {
            override fun onSwitchChanged(prefKey: String, on: Boolean) {
                if (on) {
                    switchValue.value = true
                } else {
                    switchValue.value = false
                }
            }
        }
    }

    fun toggleTempChecked(view: View) {
        // Safe to unwrap only because loadServeWays sets the field to false first.
        tempChecked.set(!tempChecked.get()!!)
    }

    fun clearTempPrice() {
        // saveTempMethod treats an empty price as 0.0.
        tempPrice.set("")
    }

    fun getTempVisibility(): Int {
        return if (isTempSupported()) View.VISIBLE else View.GONE
    }

    fun isTempSupported(): Boolean {
        // Versions are compared part by part as numbers, so "1.10.0" sorts above "1.2.0"; every
        // version check in this class works the same way.
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.4") >= 0 && type != 1 && type != 2
    }

    /**
     * Returns null when no serve way is marked or when the list has not been posted yet.
     */
    fun getSelectedServeWayId(): Long? {
        return this.serveWays.value?.firstOrNull { it.isSelected }?.id
    }

    fun getSelectedServeWayName(): String? {
        return this.serveWays.value?.firstOrNull { it.isSelected }?.name
    }

    /**
     * 获取加料，临时做法
     */
    fun getSubmitMethods(): ArrayList<MakeMethod> {
        // Before server version 1.2.0 the temp method is built here and appended; from 1.2.0
        // onward requestTempMethod adds it to selectedMethods instead.
        val methods = arrayListOf<MakeMethod>()

        val selectedMethods = this.selectedMethods.value!!

        methods.addAll(selectedMethods)

        val tempName = tempName.get()

        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") < 0 && !TextUtils.isEmpty(tempName)){
            // A name made only of newlines adds no method, and newlines are stripped from the
            // name, so "a\nb" becomes "ab".
            if (!TextUtils.isEmpty(tempName?.replace("\n".toRegex(), ""))) {
                val method = MakeMethod()
                method.id = -1L
                method.name = this.tempName.get()!!.replace("\n".toRegex(), "")
                // A price that does not parse as a number leaves raisePrice null.
                method.raisePrice = this.tempPrice.get()!!.toDoubleOrNull()
                method.isRelaCount = true
                method.qty = 1.0
                methods.add(method)
            }
        }

        return methods
    }

    /**
     * 检测临时做法checkbox
     * 判断绑定套餐必选
     * 如果没有提示
     * 做法分组校验开启及必选分组校验成功之后就不执行清除提示
     */
    fun checkTempMethod() {
        // When grouping is on and a required group is unfilled, checkMustChoiceGroups has already
        // posted its message and the tip is left unchanged; when grouping is off that check never
        // runs.
        if (!ConfigStore.getInstance().methodGroupEnabled() || !checkMustChoiceGroups()) {
            // From 1.2.0 onward, a non-empty temp name asks whether to clear the temp method; in
            // every other case the tip is cleared.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0) {
                if (!tempName.get().isNullOrEmpty()) {
                    tipMessage.postValue(getString(R.string.is_clear_temp_method))
                } else {
                    tipMessage.postValue("")
                }
            } else {
                tipMessage.postValue("")
            }
        }
    }

    fun addMethod(method: MakeMethod?) {
        if (method != null) {
            val selectedMethods: ArrayList<MakeMethod> = this.selectedMethods.value!!

            // A quantity of zero or less removes every selected method with the same id.
            if (method.qty <= 0) {
                selectedMethods.compatRemoveIf(SameMethodIdPredicate(method = method))
            } else {
                // 找到有没有匹配的，找到的话，更新数量即可
                val existMethod = selectedMethods.firstOrNull { existMethod -> existMethod.id == method.id }
                // A method that is already selected only has its quantity updated, and no limit
                // checks are run.
                if (existMethod != null) {
                    existMethod.qty = method.qty
                } else {
                    // A useLimit method is refused while the list holds a useLimit method whose
                    // isRelaCount differs.
                    if (method.useLimit()) {
                        val sameCountForFixedOrAdditional = selectedMethods.firstOrNull {
                            (it.isRelaCount != method.isRelaCount) && it.useLimit()
                        }
                        if (sameCountForFixedOrAdditional != null) {
                            showCode(R.string.not_add_qty_fixed_premium)
                            return
                        }
                    }
                    // A percentage fee is priced only when feeType is 2, quick mode is off and the
                    // server version is 1.3.6 or higher.
                    if (method.feeType == 2 && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0) {
                        method.vprice = shopCard.price * method.feePercentage * 0.01
                    }
                    selectedMethods.add(method)
                }
            }
            // The same list instance is posted again so that observers are notified of the change.
            this.selectedMethods.postValue(selectedMethods)
        }
    }

    fun clearSelectedMethods() {
        val value = this.selectedMethods.value!!
        value.clear()
        this.selectedMethods.postValue(value)
    }

    fun queryTempMethods() {
        // Type 1 queries the list without a name; saveTempMethod uses type 0 to save one.
        requestTempMethod(1)
    }

    private fun requestTempMethod(type: Int, name: String? = null, price: Double? = null, checked: Boolean? = null, feePercentage: Double? = null) {
        val request = BaseRequestParam<UpdateTempMethodRequest>()
        val params = UpdateTempMethodRequest(type, name, price, checked)
        params.feeType = feeType
        params.feePercentage = feePercentage

        params.isRelaCount = relaCount

        request.params = params
        // The response is checked, mapped to MakeMethod entries, moved onto the shared schedulers
        // and then delivered to onNext.
        apiService.updateTempMethod(request)
                .flatMap { res -> ResponseChecker.checkDataResponse(res) }
                .map { res ->
                    val methods = ArrayList<MakeMethod>()
                    if (res.methodList != null) {
                        for (method in res.methodList!!) {
                            val m = MakeMethod(method.id, method.name, method.fee)
                            m.setRelaCount(method.isRelaCount() == 1)
                            m.setTmp(true)
                            m.qty = 1.0
                            m.setNeedFee(method.isNeedFee)
                            m.setFeeType(method.feeType)
                            m.setFeePercentage(method.feePercentage)

                            val tempMethod = getTempMethod()
                            // When saving and no temp method is selected yet, the returned entry
                            // named like the saved one is selected and moved to the front.
                            if (type == 0 && tempMethod == null && method.name == name) {
                                println("空临时做法" + m.name)
                                addMethod(m)
                                methods.add(0, m)
                            } else if (method.name == tempMethod?.name) {
                                methods.add(0, m)
                            } else {
                                methods.add(m)
                            }
                        }
                    }
                    methods
                }
                .compose(RxTransformers().getSchedulerTransformer())
                .subscribe(object : ToastLoadingObserver<List<MakeMethod>>(disposables, loadingState) {
                    override fun onNext(t: List<MakeMethod>) {
                        super.onNext(t)
                        // The input fields are cleared only after a successful response, then the
                        // list is published.
                        tempName.set("")
                        clearTempPrice()
                        fetchedMethods.postValue(t)
                    }
                })

    }

    /**
     * 设置加料方式
     */
    fun setFeeType(feeType: Int) {
        this.feeType = feeType
    }

    fun saveTempMethod() {
        val name = tempName.get()
        // With an empty name a message is shown and no request is sent.
        if (TextUtils.isEmpty(name)) {
            showMessage("临时做法不能为空")
        } else {
            val price = tempPrice.get()
            // Text that is not a number is refused with a message.
            val p_price: Double? = if (price == null || price.isEmpty()) 0.0 else tempPrice.get()!!.toDoubleOrNull()

            if (p_price == null) {
                showMessage("临时做法价格无效")
            } else if (feeType == 2) {
                requestTempMethod(0, name, null, switchValue.value, p_price)
            } else {

                requestTempMethod(0, name, p_price, switchValue.value)
            }

        }
    }

    /**
     * 获取临时添加做法
     */
    fun getTempMethod(): MakeMethod? {
        // The temp method is found by its isTmp flag, which requestTempMethod sets, rather than by
        // id -1.
        return this.selectedMethods.value?.firstOrNull { it.isTmp }
    }

    fun setRelaCount(relaCount: Boolean) {
        this.relaCount = relaCount
    }

    fun isVersion125Plus(): Boolean {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0
    }
    fun isVersion136Plus(): Boolean {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0
    }
    fun isVersion139Plus(): Boolean {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0 || AppPrefs.getServerVersion() == "1.3.6.98"
    }

    fun addGroupMethod(makeMethod: MakeMethod, dbMethodGroup: DbMethodGroup) {
        val data = this.selectedMethods.value!!
        // Quantity and existing-entry handling match addMethod; only new entries go through the
        // group rules.
        if (makeMethod.qty <= 0) {
            data.compatRemoveIf(SameMethodIdPredicate(method = makeMethod))
        } else {
            val methodResponse = data.firstOrNull { it.id == makeMethod.id }
            if (methodResponse != null) {
                methodResponse.qty = makeMethod.qty
            } else {
                // With selectModel 0 a new method replaces the group's current choice, so the
                // conflict check skips methods that belong to this group.
                if (dbMethodGroup.selectModel == 0) {
                    if (makeMethod.useLimit()) {
                        val sameCountForFixedOrAdditional = data.firstOrNull {
                            ((it.isRelaCount != makeMethod.isRelaCount) && it.useLimit() && !dbMethodGroup.methodList.contains(it))
                        }
                        if (sameCountForFixedOrAdditional != null) {
                            showCode(R.string.not_add_qty_fixed_premium)
                            return
                        }
                        replaceGroupMethod(data, dbMethodGroup, makeMethod)
                    } else {
                        replaceGroupMethod(data, dbMethodGroup, makeMethod)
                    }
                } else {
                    if (makeMethod.useLimit()) {
                        val sameCountForFixedOrAdditional = data.firstOrNull {
                            (it.isRelaCount != makeMethod.isRelaCount) && it.useLimit()
                        }
                        if (sameCountForFixedOrAdditional != null) {
                            showCode(R.string.not_add_qty_fixed_premium)
                            return
                        }
                    }
                    // Counts the selected methods that the group's methodList contains; for
                    // example, with limitedQty 2 and two of them selected, a third is refused.
                    var countData = 0
                    data.forEach { methodResponse ->
                        if (!dbMethodGroup.methodList.isNullOrEmpty()) {
                            dbMethodGroup.methodList.apply {
                                if (this.contains(methodResponse)) {
                                    countData += 1
                                }
                            }
                        }
                    }
                    // A limitedQty of 0 means the group has no count limit.
                    if (dbMethodGroup.limitedQty != 0 && countData >= dbMethodGroup.limitedQty) {
                        showCode(R.string.than_current_group_limit)
                        return
                    }
                    data.add(makeMethod)

                }
            }
        }
        selectedMethods.postValue(data)
    }

    /**
     * 单选做法分组 点击一个做法自动替换已有所选择做法
     */
    private fun replaceGroupMethod(data: ArrayList<MakeMethod>, dbMethodGroups: DbMethodGroup, item: MakeMethod) {
        // Removes only the first selected method that belongs to the group, then appends the new
        // one at the end.
        val firstOrNull = data.firstOrNull { dbMethodGroups.methodList.contains(it) }
        if (firstOrNull != null) {
            data.remove(firstOrNull)
        }
        data.add(item)
    }

    /**
     * 必选分组中没有选择任何做法时提示并返回 true
     */
    fun checkMustChoiceGroups(): Boolean {
        // Returns true at the first group marked isNeed that has none of its methods selected; a
        // required group with an empty methodList always fails.
        val list = dbMethodGroups
        for (item in list) {
            if (!item.isNeed) {
                continue
            }
            var isChecked = false
            item.methodList.forEach {
                val value = selectedMethods.value!!
                if (value.contains(it)) {
                    isChecked = true
                }
            }
            if (!isChecked) {
                // Uses setValue, so the method must be called on the main thread.
                messageLiveData.value = item.groupName + getString(R.string.must_choice_set)
                return true
            }
        }
        return false
    }

    fun setGroupMethodList(groupMethodList: List<DbMethodGroup>) {
        dbMethodGroups = groupMethodList
    }

    fun clearTempName() {
        tempName.set("")
    }
}
