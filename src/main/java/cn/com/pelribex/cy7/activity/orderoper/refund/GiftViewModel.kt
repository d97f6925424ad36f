/*
 * Loads the items already ordered for a point, splits them into gift rows and normal rows for a
 * selection screen, and turns the quantities the user picks into a gift request. Construction runs
 * queryOrderItems; its response sets bsId and publishes presentItems and normalItems. The screen
 * then changes each row's quantity, directly or through the select-all methods. giveOrder builds
 * the request with createGiveRequest, sends it, and routes each failure type to its own LiveData.
 * submitGive runs the same checks without throwing and stores the request as JSON in requestJson
 * instead of sending it.
 */
package cn.com.pelribex.cy7.activity.orderoper.refund

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.activity.orderoper.OrderOperException
import cn.com.pelribex.cy7.activity.orderoper.RefundItem
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.GiveRequest
import cn.com.pelribex.cy7.http.bean.request.QueryOrderRequest
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems
import cn.com.pelribex.cy7.http.bean.response.QueryOrderResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.applyNullSchedulers
import cn.com.pelribex.cy7.utils.createBaseRequestParam
import com.garlemex.LiveDataBus
import com.google.gson.Gson

/**
 * pointId is nullable, but the query and both request builders dereference it with !!. It must
 * therefore be non-null whenever one of them runs.
 */
class GiftViewModel(application: Application, val pointId: Long?) : BaseGiftViewModel(application) {

    /**
     * Stays null until the first successful order query. Both request builders use bsId!!, so
     * building a request before that response arrives throws.
     */
    var bsId: Long? = null
    /**
     * Holds each gift item's parent row, followed by its package-detail child rows.
     */
    val presentItems = MutableLiveData<List<RefundItem<QueryOrderItems>>>()
    val normalItems = MutableLiveData<List<RefundItem<QueryOrderItems>>>()
    /**
     * Receives the discount-cancellation prompt that createGiveRequest throws as an
     * OrderOperException.
     */
    val warningMessage = MutableLiveData<String>()
    /**
     * A non-blank saved code is copied into every request, but a non-blank code passed to
     * giveOrder replaces it.
     */
    var authCode = MutableLiveData<String>()
    val errorMessage by lazy { MutableLiveData<String>() }
    /**
     * Only submitGive fills this field.
     */
    var requestJson = ObservableField<String>()

    init {
        // The query starts at construction, so the item lists begin loading before the screen asks
        // for them.
        queryOrderItems()
    }


    /**
     * 查询已点的菜品
     */
    fun queryOrderItems() {
        createBaseRequestParam { QueryOrderRequest(pointId!!, 2) }
            .flatMap { service.queryOrder(it) }
            .applyDataSchedulers()
            .subscribe(object : ToastLoadingObserver<QueryOrderResponse>(disposables, loadingState) {

                override fun onNext(t: QueryOrderResponse) {
                    super.onNext(t)
                    // bsId is stored before the rows are published, so any request built from
                    // those rows can use it.
                    bsId = t.bsId
                    publishItems(t)
                }
            })
    }

    /**
     * 显示返回的菜品信息
     * @param response 接口返回信息
     */
    private fun publishItems(response: QueryOrderResponse) {
        val items: MutableList<RefundItem<QueryOrderItems>> = mutableListOf()
        val presentItems: MutableList<RefundItem<QueryOrderItems>> = mutableListOf()
        // 按赠送品和普通品分组，套餐明细作为子行添加
        if (response.items != null) {
            // Items are split on isPresent. For example, items A (present), B and C give
            // presentItems = rows of A and normalItems = rows of B then C. A missing group leaves
            // its list empty, and both lists are still posted, so an empty order clears the
            // screen.
            val data = response.items.groupBy { it.isPresent }
            data[true]?.forEach {
                addItemRow(it, presentItems)
            }
            data[false]?.forEach {
                addItemRow(it, items)
            }
        }
        // postValue applies the new list asynchronously, so reading .value right after this line
        // may still return the old list.
        this.presentItems.postValue(presentItems)
        this.normalItems.postValue(items)
    }

    private fun addItemRow(it: QueryOrderItems, items: MutableList<RefundItem<QueryOrderItems>>) {
        RefundItem<QueryOrderItems>().apply {
            isExpanded = false
            name = it.showName
            total = it.lastQty
            auxUnitId = it.auxiliaryUnitId
            auxUnit = it.auxiliaryUnitName
            auxTotal = it.auxiliaryUnitQty
            data = it
            // The earlier false is overwritten: a row starts expanded only when the item DAO
            // returns 1 for its itemId.
            isExpanded = database.itemDao().getPkgTypeById(it.itemId) == 1L
            items.add(this)
        }
        // Each package detail becomes a child row placed right after its parent. Only name and
        // total are set, and data is never assigned here, so the data != null filters in the
        // request builders skip these rows.
        it.pkgs?.forEach {
            RefundItem<QueryOrderItems>().apply {
                setChild(true)
                name = it.itemName
                total = it.lastQty
                items.add(this)
            }
        }
    }

    /**
     * 发起请求 赠送
     * @param config 是否提示将被取消的优惠
     * @param code 验证码
     */
    fun giveOrder(config: Boolean, code: String?, authId: Long?) {
        createGiveRequest(config, code,authId)
            .flatMap { service.presentItem(it) }
            .applyNullSchedulers()
            .subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    tipLiveData.value = "赠单/取消赠单成功"
                    // After a success, this notifies whatever listens on the querybillbyorder
                    // channel.
                    LiveDataBus.getInstance().getChannel("querybillbyorder",String::class.java).postValue("调用账单查询（按顺序）")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // OrderOperException (the discount prompt) goes to warningMessage.
                    // ApiException goes to both errorMessage and messageLiveData. Any other error,
                    // including IllegalArgumentException from require, goes to messageLiveData.
                    when (e) {
                        is OrderOperException -> warningMessage.postValue(e.message)
                        is ApiException -> {
                            errorMessage.value = e.message
                            messageLiveData.postValue(e.message)
                        }
                        else -> messageLiveData.postValue(e.message)
                    }
                }
            })
    }

    /**
     *  创建赠单请求
     *  @param config 是否有优惠提示确认
     *  @param code 验证码
     *  @return 被观察者
     */
    private fun createGiveRequest(config: Boolean, code: String?,authId:Long?) =
        createBaseRequestParam {
            GiveRequest().apply {
                // Only rows with data and a non-zero quantity are sent. For example, normal
                // quantities [0.0, 2.0] with no gift rows selected yield one normal item, and a
                // reason then becomes mandatory.
                val presentList = presentItems.value?.filter { it.data != null && it.quantity != 0.0 }
                val normalList = normalItems.value?.filter { it.data != null && it.quantity != 0.0 }
                require(!(presentList.isNullOrEmpty() && normalList.isNullOrEmpty()), { "未选择赠送或取消赠送品项" })
                // A reason is required only when at least one normal row is selected; gift rows
                // alone pass without one.
                require(normalList.isNullOrEmpty() || selectedReasonId != -1L, { "请选择赠单原因" })
                // -1 marks "no reason chosen". The shared field itself is reset to null, so
                // reasonId stays unset on this request and on later ones.
                if (selectedReasonId == -1L)
                    selectedReasonId = null
                this.bsId = this@GiftViewModel.bsId!!
                this.pointId = this@GiftViewModel.pointId!!
                selectedReasonId?.let { this.reasonId = it.toString() }
                this.reasonInfo = reasonText
                // 已保存的验证码
                if (this@GiftViewModel.authCode.value.isNullOrBlank().not()) {
                    this.authCode = this@GiftViewModel.authCode.value
                }
                // 传入的验证码优先
                if (code.isNullOrBlank().not()) {
                    this.authCode = code
                }
                if(authId!=null){
                    this.authId = authId
                }
                // 用来显示优惠提示
                val list = mutableSetOf<String>()

                normalList?.forEach {
                    val item = GiveRequest.GiveItem()
                    item.itemId = it.data.itemId
                    item.scId = it.data.scId
                    item.qty = it.quantity
                    // Only normal rows also copy the quantity into count.
                    item.count = it.quantity
                    // Auxiliary-unit fields are sent only when the server version compares at or
                    // above 1.2.4 and the row supports an auxiliary unit.
                    if(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0 && it.isSupportAuxiliaryUnit){
                        item.auxiliaryUnitId = it.auxUnitId
                        item.auxiliaryUnitName = it.auxUnit
                        item.auxiliaryUnitQty = it.auxQuantity
                    }
                    // type 0 marks a normal item being gifted. Gift rows below use type 1.
                    item.type = 0
                    this.items.add(item)
                    if (config) {
                        addDiscountName(list, it.data!!)
                    }
                }
                presentList?.forEach {
                    val item = GiveRequest.GiveItem()
                    item.itemId = it.data.itemId
                    item.scId = it.data.scId
                    item.qty = it.quantity
                    if(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0 && it.isSupportAuxiliaryUnit){
                        item.auxiliaryUnitId = it.auxUnitId
                        item.auxiliaryUnitName = it.auxUnit
                        item.auxiliaryUnitQty = it.auxQuantity
                    }
                    item.type = 1
                    this.items.add(item)

                }
                // When any discount would be dropped, the build throws instead of returning a
                // request, so nothing is sent. Calling again with config false skips the
                // collection and sends. For example, types 1 and 3 produce a prompt listing both
                // names, separated by a comma.
                if (list.isNotEmpty()) {
                    val builder = list.joinToString(",", "确认赠单将自动取消", "优惠，是否继续？")
                    throw OrderOperException(builder)
                }
            }
        }

    /**
     * 校验所选品项并将赠单请求保存为JSON
     * @param codeLiveData 是否收集将被取消的优惠名称
     * @return 校验未通过时返回true
     */
    fun submitGive(codeLiveData: Boolean): Boolean {
        // Uses the same filters and checks as createGiveRequest, but reports failures through
        // messageLiveData and returns true instead of throwing.
        val presentList = presentItems.value?.filter { it.data != null && it.quantity != 0.0 }
        val normalList = normalItems.value?.filter { it.data != null && it.quantity != 0.0 }
        if (presentList.isNullOrEmpty() && normalList.isNullOrEmpty()) {
            messageLiveData.postValue("未选择赠送或取消赠送品项")
            return true
        }
        if (!(normalList.isNullOrEmpty() || selectedReasonId != -1L)) {
            messageLiveData.postValue("请选择赠单原因")
            return true
        }

        // Like in createGiveRequest, this clears the shared selectedReasonId when it is -1.
        if (selectedReasonId == -1L)
            selectedReasonId = null
        val giftRequest = GiveRequest().apply {
            this.bsId = this@GiftViewModel.bsId!!
            this.pointId = this@GiftViewModel.pointId!!
            selectedReasonId?.let { this.reasonId = it.toString() }
            this.reasonInfo = reasonText
            // Only the saved code is used here, because this method takes no code argument.
            if (this@GiftViewModel.authCode.value.isNullOrBlank().not()) {
                this.authCode = this@GiftViewModel.authCode.value
            }
        }
        val list = mutableSetOf<String>()
        normalList?.forEach {
            GiveRequest.GiveItem().apply {
                this.itemId = it.data.itemId
                this.scId = it.data.scId
                this.qty = it.quantity
                if(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0 && it.isSupportAuxiliaryUnit){
                    this.auxiliaryUnitId = it.auxUnitId
                    this.auxiliaryUnitName = it.auxUnit
                    this.auxiliaryUnitQty = it.auxQuantity
                }
                this.type = 0
                giftRequest.items.add(this)
                if (codeLiveData) {
                    addDiscountName(list, it.data!!)
                }
            }
        }
        presentList?.forEach {
            GiveRequest.GiveItem().apply {
                this.itemId = it.data.itemId
                this.scId = it.data.scId
                this.qty = it.quantity
                if(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0 && it.isSupportAuxiliaryUnit){
                    this.auxiliaryUnitId = it.auxUnitId
                    this.auxiliaryUnitName = it.auxUnit
                    this.auxiliaryUnitQty = it.auxQuantity
                }
                this.type = 1
                giftRequest.items.add(this)
            }
        }
        // The request is serialized with Gson into requestJson, where callers read it after a
        // false return.
        requestJson.set(Gson().toJson(giftRequest))
        return false
    }

    /**
     * 添加优惠名称，用于提示赠单时取消优惠
     * @param set 优惠名称集合
     * @param item 要赠单的品项
     */
    private fun addDiscountName(set: MutableSet<String>, item: QueryOrderItems) {
        // Each known discountType adds a fixed display name. Type 2 adds the item's own plan name
        // unless isCupFlg is 1. Any other type adds nothing.
        when (item.discountType) {
            -1 -> set.add("一卡通（会员优惠）")
            1 -> set.add("比例优惠")
            2 -> {
                if (item.isCupFlg != 1) {
                    set.add(item.discountPlanName)
                }
            }
            3 -> set.add("单品优惠")
            4 -> set.add("全单优惠")
            5 -> set.add("类比优惠")
        }
    }

    /**
     * 是否全选 赠送品
     * @param selected 选中？
     */
    fun setPresentItemsSelected(selected: Boolean) {
        // Selecting sets each row's quantity to its full total; deselecting sets it to zero. Rows
        // are changed in place and nothing is posted, so observers of presentItems are not
        // notified.
        presentItems.value?.forEach {
            if (selected) {
                it.quantity = it.total
            } else {
                it.quantity = 0.0
            }
        }
    }

    /**
     * 是否全选 普通品
     * @param selected 选中？
     */
    fun setNormalItemsSelected(selected: Boolean) {
        // Same behaviour as setPresentItemsSelected, applied to the normal rows.
        normalItems.value?.forEach {
            if (selected) {
                it.quantity = it.total
            } else {
                it.quantity = 0.0
            }
        }
    }

    /**
     * 是否支持赠菜
     */
    fun isGiftSupported(): Boolean {
        // Gifting is supported only when the server version compares at or above 1.3.2 and
        // ConfigStore reports mobile auth as enabled.
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.2") >= 0&&ConfigStore.mobileAuthEnabled()
    }
}
