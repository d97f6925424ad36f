/*
 * A view model for one shop-cart item (ShopCardBean) that lets the user pick serve ways and make
 * methods, and create temporary methods. Construction seeds the temporary-method name and price
 * from the item's id -1 method. It then posts an empty selection list, reads serve ways from the
 * local database and installs the fee switch listener. The selection is a single ArrayList in
 * selectedMethodsLive: addMethod and clearSelected change it in place and re-post it, and
 * buildMethodList copies it. requestTempMethods loads or creates temporary methods on the server,
 * sending the current feeType and relaCount, and publishes them through methodsLive.
 */
package cn.com.pelribex.cy7.activity.addorder.request.bulkoperation

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.text.TextUtils
import android.view.View
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.ServeWay
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.UpdateTempMethodRequest
import cn.com.pelribex.cy7.http.bean.UpdateTempMethodResponse
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.compatRemoveIf
import cn.com.pelribex.cy7.views.SwitchTextView

/**
 * item supplies the type, price and existing methods read here; isCover, canShowTip and
 * clearTipLive are read by callers outside this class.
 */
class RequestBulkViewModel(instance: MyApplication, val item: ShopCardBean) : BaseViewModel(instance) {
    /**
     * Read only by addMethod, where mode 3 blocks every limited method, mode 1 blocks limited
     * fixed-price ones and mode 2 blocks limited per-quantity ones.
     */
    var mode = 0
    var isCover: Boolean = false
    var switchListener: SwitchTextView.OnSwitchChangedListener? = null

    val serveWayLive = MutableLiveData<List<ServeWay>>()

    private val serveWayId = item.serveWayId
    val tempMethodName = ObservableField<String>()
    val tempPrice = ObservableField<String>()
    val selectedMethodsLive = MutableLiveData<ArrayList<MakeMethod>>()

    val methodsLive = MutableLiveData<List<MakeMethod>>()
    val clearTipLive = MutableLiveData<String>()
    val feeEnabledLive = MutableLiveData<Boolean>()
    private val type = item.type
    /**
     * Sent as isRelaCount with every temporary-method request, whatever the action.
     */
    var relaCount = true

    /**
     * Sent with every temporary-method request; when it is 2, submitTempMethod sends the typed
     * number as feePercentage and leaves price null.
     */
    var feeType = 1
    init {
        tempPrice.set("0")
        item.methods?.forEach {
            if (it.id == -1L) {
                tempMethodName.set(it.name)
                // A null raisePrice on an id -1 entry leaves the price at its default.
                it.raisePrice?.let { raise -> tempPrice.set(raise.toString() + "") }
            }
        }
        loadServeWays()
    }

    fun getVisibility(): Int =if(isTempAllowed())View.VISIBLE else View.GONE


    private fun loadServeWays() {
        val selected = ArrayList<MakeMethod>()
        // addMethod, clearSelected and buildMethodList read this value with !!, so they expect
        // this empty list to have been delivered first.
        selectedMethodsLive.postValue(selected)
        val dao = getmDatabase().serveWayDao()
        val serveWayList = dao.all
        serveWayLive.postValue(serveWayList)
        // The listener ignores prefKey and only mirrors the switch into feeEnabledLive, which
        // submitTempMethod later sends as the checked flag.
        switchListener = object : SwitchTextView.OnSwitchChangedListener {
            override fun onSwitchChanged(prefKey: String, checked: Boolean) {
                if (checked) {
                    feeEnabledLive.value = true
                } else {
                    feeEnabledLive.value = false
                }
            }
        }
    }


    fun clearTempPrice() {
        tempPrice.set("")
    }

    /**
     * Returns the first selected serve way, or null when none is selected or the list has not been
     * delivered yet.
     */
    fun selectedServeWayId(): Long? {
        serveWayLive.value?.forEach {
            if (it.isSelected) {
                return it.id
            }
        }
        return null
    }

    fun selectedServeWayName(): String? {
        return serveWayLive.value?.firstOrNull{
            it.isSelected
        }?.name
    }

    fun buildMethodList(): ArrayList<MakeMethod> {
        val list = ArrayList<MakeMethod>()
        // The list is new but holds the same MakeMethod objects, so changing an entry's fields
        // also changes the selection.
        list.addAll(selectedMethodsLive.value!!)
        val tmpMethodName = tempMethodName.get()
        // Server version is compared part by part as numbers, so "1.10.0" sorts above "1.2.0"; the
        // same holds for every version check in this class. Below 1.2.0 the typed temporary
        // method is appended locally with id -1 and newlines stripped, instead of being saved
        // through requestTempMethods.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") < 0 && !TextUtils.isEmpty(tmpMethodName) && !tmpMethodName!!.replace("\n".toRegex(), "").isEmpty()) {
            val method = MakeMethod()
            method.id = -1
            method.name = tempMethodName.get()!!.replace("\n".toRegex(), "")
            method.raisePrice = tempPrice.get()?.toDoubleOrNull() ?: 0.0
            method.isRelaCount = true
            method.qty = 1.0
            method.isTmp = true
            list.add(method)
        }
        return list
    }
    /**
     * type=1 ，套餐不显示
     * type=2 码餐不显示
     * @return 显示的条件
     */
    private fun isTempAllowed(): Boolean {
        // For example, version "1.1.4" with type 3 gives true, while type 1 or 2 gives false at
        // any version.
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.4") >= 0 && type != 1 && type != 2
    }

    fun canShowTip():Boolean{
        return true
    }


    fun checkClearTip() {
        // From 1.2.0 typed temporary methods must be submitted, so leftover text raises a confirm
        // prompt; an empty string means there is nothing to clear.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0 && !tempMethodName.get().isNullOrEmpty()) {
            clearTipLive.postValue("还有未添加的临时做法，是否清空?")
            return
        }
        clearTipLive.postValue("")
    }

    fun addMethod(method: MakeMethod?) {
        if (method == null) {
            return
        }
        val methods = selectedMethodsLive.value!!
        // A qty of zero or less removes every entry with that id; for an id already present, only
        // qty is updated and the limit checks below are skipped.
        if (method.qty <= 0.0 ) {
            methods.compatRemoveIf { it.id == method.id }
        } else {
            val existedMethod = methods.firstOrNull { it.id == method.id }
            if (existedMethod != null) {
                existedMethod.qty = method.qty
            } else {

                if (method.useLimit()) {
                    // && binds tighter than ||, so this reads as mode 3, or mode 1 with a
                    // fixed-price method, or mode 2 with a per-quantity method.
                    if (mode == 3 || mode == 1 && !method.isRelaCount || mode == 2 && method.isRelaCount) {
                        messageLiveData.postValue("不能同时添加按数量加价和固定加价的制作方法")
                        return
                    }
                    var anotherMethod: MakeMethod? = null
                    // Finds any selected limited method whose isRelaCount differs; return@forEach
                    // ends only the current step, but any match still blocks the add.
                    methods.forEach {
                        if (it.isRelaCount != method.isRelaCount && it.useLimit())
                        {
                            anotherMethod = it
                            return@forEach
                        }
                    }
                    if (anotherMethod != null) {
                        messageLiveData.postValue("不能同时添加按数量加价和固定加价的制作方法")
                        return
                    }
                }
                // feeType 2：按菜品价格的百分比加价
                if (method.feeType == 2 && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0){
                    // For example, an item price of 20 and feePercentage 15 give vprice 20 × 15 ×
                    // 0.01 = 3.0.
                    method.vprice = item.price * method.feePercentage * 0.01
                }
                methods.add(method)
            }
        }
        // The same list instance is re-posted so observers see the change.
        selectedMethodsLive.postValue(methods)
    }

    fun clearSelected() {
        val methods = selectedMethodsLive.value!!
        methods.clear()
        selectedMethodsLive.postValue(methods)
    }

    /**
     * action 1 loads the temporary methods (loadData) and action 0 adds one (submitTempMethod);
     * omitted arguments are sent as null.
     */
    private fun requestTempMethods(action: Int, name: String? = null, price: Double? = null, checked: Boolean? = null, feePercentage: Double? = null) {
        val param = BaseRequestParam<UpdateTempMethodRequest>()
        val request = UpdateTempMethodRequest(action, name, price, checked).apply {
            this@apply.feeType = feeType
            this@apply.feePercentage = feePercentage
            this@apply.isRelaCount = relaCount
        }
        param.setParams(request)
        val single = apiService.updateTempMethod(param)
                .flatMap { ResponseChecker.checkDataResponse(it) }
                .map {data ->
                    val methods = ArrayList<MakeMethod>()
                    val response = data as UpdateTempMethodResponse
                    response.methodList?.forEach {
                        // Each server entry becomes a temporary method with qty 1; the integer
                        // isRelaCount flag is true only when it equals 1.
                        val method = MakeMethod(it.id, it.name, it.fee).apply {
                            this@apply.isRelaCount = it.isRelaCount() == 1
                            this@apply.isTmp = true
                            this@apply.qty = 1.0
                            this@apply.isNeedFee = it.isNeedFee
                            this@apply.feeType = it.feeType
                            this@apply.feePercentage = it.feePercentage
                        }
                        if (action == 0 && selectedTempMethod() == null&& (it.name ==name)) {
                            //如果添加的时候是没有选中临时做法时则默认选中
                            println("空临时做法" + method.name)
                            addMethod(method)
                            methods.add(0, method)
                        } else {
                            // Otherwise the entry named like the selected temporary method goes
                            // first; with [A, B, C] returned and B selected, the result is [B, A,
                            // C].
                            if (it.name == selectedTempMethod()?.name ) {
                                methods.add(0, method)
                            }else{
                                methods.add(method)
                            }
                        }
                    }
                    return@map methods
        }
        single
                .compose(RxTransformers().getSchedulerTransformer())
                .subscribe(object : ToastLoadingObserver<List<MakeMethod>>(disposables, loadingState) {
                    // On success the typed name and price are cleared, so checkClearTip then posts
                    // an empty tip.
                    override fun onNext(t: List<MakeMethod>) {
                        super.onNext(t)
                        tempMethodName.set("")
                        clearTempPrice()
                        methodsLive.postValue(t)
                    }
                })
    }

    fun loadData() {
        requestTempMethods(1)
    }

    fun submitTempMethod() {
        val name = tempMethodName.get()
        if(TextUtils.isEmpty(name)){
            showMessage("临时做法不能为空")
            return
        }
        val priceString = tempPrice.get()
        // An empty price becomes 0.0, "5" becomes 5.0, and an unparseable text such as "abc"
        // becomes null and is rejected below.
        val price = if (priceString.isNullOrEmpty()) 0.0 else priceString!!.toDoubleOrNull()

        if (price == null) {
            showMessage("临时做法价格无效")
        } else if (feeType == 2){
            // With feeType 2 the typed number is a percentage, so it goes in feePercentage rather
            // than price.
            requestTempMethods(0,name,null,feeEnabledLive.value,price)
        }else{
            requestTempMethods(0,name,price,feeEnabledLive.value)
        }
    }

    /**
     * Returns the first selected method marked isTmp, or null; requestTempMethods uses it to pick
     * the default selection and the ordering.
     */
    fun selectedTempMethod(): MakeMethod? {
        selectedMethodsLive.value?.forEach {
            if (it.isTmp) {
                return it
            }
        }
        return null
    }

    fun isVersion125OrLater(): Boolean{
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0
    }
    fun isVersion136OrLater(): Boolean{
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0
    }

    fun isVersion139OrLater(): Boolean{
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0 || AppPrefs.getServerVersion().compareTo("1.3.6.98") == 0
    }
}
