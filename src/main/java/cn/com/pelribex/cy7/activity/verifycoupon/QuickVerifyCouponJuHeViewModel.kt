/*
 * Runs the quick verification of an aggregated coupon. queryTicket fetches the coupon for a
 * barcode and stores its type, its first ticket and its usable count, then refreshQty picks a
 * starting quantity. calcTotalMoney turns that quantity into a deduction capped at needPay.
 * submitVerify either signals the screen through verifyRequired or calls verifyTicketNew, which
 * builds a request from the stored ticket, quantity and total plus either the pay-way list
 * (payment mode) or the selected item (item mode), then posts the reply to verifyResult.
 * ticketPayMode, groupCoupon, couponType, maxQty and the LiveData fields are set by the query and
 * read by every later step, so the query must succeed first.
 */
package cn.com.pelribex.cy7.activity.verifycoupon

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.databinding.ObservableField
import android.text.TextUtils
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.bean.CouponShowItem
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.AppConstants
import cn.com.pelribex.cy7.http.bean.JuHeCanAddItem
import cn.com.pelribex.cy7.http.bean.JuHeTicketBean
import cn.com.pelribex.cy7.http.bean.QueryJuHeTicketRequest
import cn.com.pelribex.cy7.http.bean.QueryJuHeTicketResponse
import cn.com.pelribex.cy7.http.bean.VerifyJuHeTicketRequest
import cn.com.pelribex.cy7.http.bean.VerifyJuHeTicketResponse
import cn.com.pelribex.cy7.http.bean.request.AddOrderItem
import cn.com.pelribex.cy7.http.bean.request.Remark
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.DoubleUtil
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import kotlin.math.min

/**
 * 快速核销聚合券 ViewModel。
 *
 * 此类封装了聚合券的查询、核销以及相关的业务逻辑处理。
 * 包括：查询券信息、核销券、选择品项、处理支付方式、处理组合券（团餐券/套餐券）逻辑等。
 */
open class QuickVerifyCouponJuHeViewModel(application: Application, val bsId: Long, private val pointId: Long, val needPay: Double, private val lastTotal: Double, private var selectPayWay: String?) : BaseViewModelKt(application) {

    /**
     * 最大可用券数。
     */
    var maxQty = 1
    /**
     * 标志位，跳过限量校验。
     */
    var skipLimitCheck = ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled()
        /**
         * Read once from ConfigStore at construction, and nothing in this class reassigns it. It
         * decides whether checkQtyValid and refreshQty apply a dish's limitCount.
         */
        private set

    /**
     * 查询结果事件。
     * 分组券按收款且无可用菜品时发出查询结果。
     */
    val ticketResultEvent = MutableLiveData<QueryJuHeTicketResponse>()
    /**
     * 当前模式下需由界面继续处理核销时触发。
     */
    val verifyRequired = MutableLiveData<Boolean>()

    /*  ================= UI fields ================= */
    val displayText = ObservableField<String>()
    private var selectMode = 1

    /** 券类型 */
    var couponType: Int? = 1


    //是否收款
    var ticketPayMode = false

    // 分组券模式
    var groupCoupon = false
    //是否启用服务方式（添加服务）
    private var serveWayEnabled: Boolean = false

    /**
     * 收款输入框内容。
     */
    val needPayText = ObservableField<String>()
    /**
     * 核销券的抵扣总额。
     */
    val totalMoney = MutableLiveData<Double>()
    /**
     * 核销券的数量。
     * 用于标识核销券的数量。
     */
    val qtyLiveData = MutableLiveData<Int>()
    /**
     * 核销券的查询结果。
     * 用于标识核销券的查询结果。
     */
    val ticketResponse = MutableLiveData<QueryJuHeTicketResponse>()
    /**
     * 核销券的Bean对象。
     * 用于标识核销券的Bean对象。
     */
    var ticketBean = MutableLiveData<JuHeTicketBean>()
    /**
     * 选中的品项。
     */
    var selectedItem: CouponShowItem? = null
    /**
     * 核销结果。
     */
    val verifyResult = MutableLiveData<VerifyJuHeTicketResponse>()
    /**
     * 备注列表。
     * 传入 null 时置为空列表。
     */
    var remarks: ArrayList<Remark>? = ArrayList()
        set(value) {
            field = value ?: ArrayList()
        }

    /**
     * 创建 QuickVerifyCouponJuHeViewModel 的工厂。
     */
    class ViewModelFactory(private val bsId: Long, private val pointId: Long, private val needPay: Double, private val lastTotal: Double, private val preSettleList: String?) : ViewModelProvider.Factory {

        /**
         * isAssignableFrom accepts this class or any supertype of it. preSettleList is passed as
         * the constructor's selectPayWay, which is the pay-way JSON that buildVerifyRequest
         * parses.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(QuickVerifyCouponJuHeViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return QuickVerifyCouponJuHeViewModel(MyApplication.getInstance() as Application, bsId, pointId, needPay, lastTotal, preSettleList) as T
            }
            // Any class this factory cannot produce fails immediately rather than returning a
            // wrong type.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * 查询核销券的信息。
     * @param barcode 必要参数，表示核销券的券号。
     */
    fun queryTicket(barcode: String) {
        // Scanning the same barcode as the current ticket does nothing, so a repeat scan does not
        // refetch or reset the quantity. With no ticket yet, every barcode is queried.
        if (barcode != ticketBean.value?.couponSearchContent) {
            //判断是否需要支付
            needPayText.set(needPay.formatNumberTwoDecimals())
            // This method only ever sets ticketPayMode to true. Once a positive needPay has been
            // seen, later queries stay in payment mode.
            if (needPay > 0) {
                ticketPayMode = true
            }
            // The create block runs at subscription, after ticketPayMode is set above. An empty
            // barcode makes it throw, and RxJava delivers that to the observer's onError, so no
            // request is sent.
            createQueryObservable(barcode)
                .flatMap { getApiService().queryJuHeTicketBill(it) }
                .applyDataSchedulers()
                .observeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : ToastLoadingObserver<QueryJuHeTicketResponse>(disposables, loadingState) {
                    override fun onNext(t: QueryJuHeTicketResponse) {
                        super.onNext(t)
                        if (t.code == 1) {
                            //判断是否是组合券
                            if (!t.data.ticketAllParam.isNullOrEmpty()) {
                                // If ticketAllParam is empty, couponType keeps its previous value,
                                // which starts at 1.
                                couponType = t.data.ticketAllParam?.get(0)?.couponType
                            }
                            // Only six coupon types pass. Any other type, including null, stops
                            // here before ticketResponse or ticketBean change, so the previous
                            // ticket stays current.
                            if (couponType != AppConstants.COUPON_TYPE_CASH && couponType != AppConstants.COUPON_TYPE_GROUP_MEAL && couponType != AppConstants.COUPON_TYPE_SINGLE_ITEM && couponType != AppConstants.COUPON_TYPE_CATEGORY && couponType != AppConstants.COUPON_TYPE_CLASS && couponType != AppConstants.COUPON_TYPE_TIMES_CARD) {
                                showWarning.value = "不支持当前券类型"
                                return
                            }

                            val canAddItem = t.data.canAddItem
                            // Sorts in place so items whose ifSellout is not true come before
                            // sold-out ones.
                            if (canAddItem != null && canAddItem.size > 1) {
                                canAddItem.sortWith(SelloutComparator())
                            }
                            groupCoupon = isValidCouponType(couponType)
                            ticketResponse.value = t
                            getDatabase().itemDao()
                            //获取券
                            if (!t.data.ticketAllParam.isNullOrEmpty()) {
                                // Only the first ticket becomes current. The barcode is stored on
                                // it so the repeat check above and buildVerifyRequest's ticketCode
                                // can read it.
                                ticketBean.value = t.data.ticketAllParam!![0]
                                ticketBean.value?.couponSearchContent = barcode
                            }
                            // A missing canUseMaxCount becomes 0. refreshQty must run after
                            // groupCoupon, ticketResponse and ticketBean are set, because it reads
                            // all three.
                            maxQty = t.data.canUseMaxCount ?: 0
                            refreshQty()
                        } else {
                            // On a non-success code the earlier ticket state is kept unchanged.
                            showWarning.value = t.msg ?: ""
                        }
                    }
                })
        }
    }

    private fun createQueryObservable(barcodeFromCamera: String): Observable<QueryJuHeTicketRequest> {
        return Observable.create(ObservableOnSubscribe { emitter ->
            if (barcodeFromCamera.isEmpty()) {
                throw IllegalArgumentException("请输入券号");
            } else {
                val requst = QueryJuHeTicketRequest(
                    bsId,
                    barcodeFromCamera,
                    1
                )
                // The choice between query types follows ticketPayMode, and remainMoney always
                // carries the full needPay.
                if (ticketPayMode) {
                    requst.queryType =  2
                } else {
                    requst.queryType = 4
                }
                requst.remainMoney = needPay
                requst.queryPosition = 1
                emitter.onNext(requst);
                emitter.onComplete();
            }
        })
    }


    /**
     * Item mode needs a selected item first. In code model 2 or 3, the screen is expected to
     * gather order details and call verifyTicketNew itself. Otherwise verification runs at once
     * with every optional argument null.
     */
    fun submitVerify() {
        if (!ticketPayMode && selectedItem == null) {
            showWarning.value = "请先选择品项"
            return
        }
        if (AppPrefs.getCodeModel() == 2 || AppPrefs.getCodeModel() == 3) {
            verifyRequired.postValue(true)
        } else {
            verifyTicketNew()
        }
    }

    /**
     * 验证票务信息。
     * 此函数首先获取票务信息，然后根据需要构建验证请求，并发送到API进行验证。
     * 如果票务信息为空，则显示提示信息并返回。
     * 此函数不返回任何值。
     */
    open fun verifyTicketNew(orderCode: String? = null, guestCount: Int? = null, tableCode: String? = null, tableId: Long? = null, unifiedRemark: String? = null) {

        /*  1. 获取票务信息 */
        val verifyBean = ticketBean.value ?: run {
            // verifyTicketNew can be called directly, so it repeats the check that a query has
            // succeeded.
            showWarning.value = "核销前请先验券"
            return
        }

        /*  2. 构建核销请求 */
        val request: VerifyJuHeTicketRequest = buildVerifyRequest(verifyBean, orderCode, guestCount, tableCode, tableId, unifiedRemark)

        /*  3. 发送请求 */
        getApiService().verifyJuHeTicketBill(request).compose(RxTransformers().getDataTransformer<VerifyJuHeTicketResponse>()).subscribe(object : ToastLoadingObserver<VerifyJuHeTicketResponse>(disposables, loadingState) {
                override fun onNext(t: VerifyJuHeTicketResponse) {
                    super.onNext(t)
                    // Only code 1 reaches verifyResult. Any other code is shown as a message and
                    // leaves the state untouched.
                    if (t.code == 1) {
                        verifyResult.postValue(t);
                    } else {
                        showMessage(t.msg ?: "")
                    }
                }
            })
    }

    private fun buildVerifyRequest(verifyBean: JuHeTicketBean, orderCode: String? = null, guestCount: Int? = null, tableCode: String? = null, tableId: Long? = null, unifiedRemark: String? = null): VerifyJuHeTicketRequest = VerifyJuHeTicketRequest().apply {
        /*  1. 基础字段 */
        this.bsId = this@QuickVerifyCouponJuHeViewModel.bsId
        posId = ConfigStore.instance.getPosId()
        this.pointId = this@QuickVerifyCouponJuHeViewModel.pointId
        ticketCode = verifyBean.couponSearchContent
        // ticketAllParam sends every ticket in the response, while ticketCode and ticketValue come
        // from the first ticket only.
        ticketAllParam = ticketResponse.value?.data?.ticketAllParam

        ticketValue = verifyBean.discount
        // ticketCount is null if refreshQty has never set a quantity.
        ticketCount = qtyLiveData.value
        channel = verifyBean.channel.toString()

        /*  2. 收款/商品分支 */
        if (ticketPayMode) {
            verifyType = 2
            var index = 1
            // The pay ways from selectPayWay are renumbered 1, 2, … in list order, and the
            // coupon's pay way takes the next number. For example, two existing pay ways get 1 and
            // 2 and the coupon gets 3. With no JSON, the coupon gets 1.
            if (!selectPayWay.isNullOrEmpty()) {
                val payWayBeans = Gson().fromJson(selectPayWay, SettleViewMode.PayWayListHolder::class.java)
                for (bean in payWayBeans.payWayList) {
                    bean.sort_order = index++
                }
                paywayList.addAll(payWayBeans.payWayList)
            }
            // The coupon's pay way takes and pays totalMoney, falling back to 0.0 when
            // calcTotalMoney has never run.
            paywayList.add(
                SelectPayWayBeanKt(paywayId = 839,
                    paywayTypeId = 509,
                    payway_name = ticketBean.value?.channelName ?: "",
                    takeMoney = totalMoney.value ?: 0.0,
                    payMoney = totalMoney.value ?: 0.0,
                    sort_order = index,
                    isDeposit = 0
                )
            )
            // mealTotal and takeMoney stay null when totalMoney has no value. lastTotal is the
            // constructor's value, not the deduction.
            mealTotal = totalMoney.value
            takeMoney = totalMoney.value
            lastTotal = this@QuickVerifyCouponJuHeViewModel.lastTotal
            /*  分组券按数量截取可用菜品 */
            if ((groupCoupon)) {
                val canUseItems = ticketResponse.value?.data?.canUseItems
                if (!canUseItems.isNullOrEmpty()) {
                    val qty = qtyLiveData.value
                    // Sends the first qty usable dishes as a view of the response list. In payment
                    // mode, refreshQty and checkQtyValid keep qty within canUseItems.size, which
                    // keeps subList in range.
                    useItems = canUseItems.subList(0, qty ?: 1)
                }
            }
        } else {
            // In item mode a selection is required. Calling verifyTicketNew without one throws
            // NullPointerException here.
            val selected = selectedItem ?: throw NullPointerException()
            // The capped price from buildItemPrice is used as the meal total, the taken money,
            // lastTotal and the single pay way with sort order 1.
            val price = buildItemPrice(selected)
            verifyType = 4
            mealTotal = price
            takeMoney = price
            lastTotal = price
            paywayList.add(
                SelectPayWayBeanKt(paywayId = 839,
                    paywayTypeId = 509,
                    payway_name = ticketBean.value?.channelName ?: "",
                    takeMoney = price,
                    payMoney = price,
                    sort_order = 1,
                    isDeposit = 0
                )
            )

            itemList = buildAddOrderItems()

            // Each optional argument only overwrites the request field when the caller passed a
            // value.
            guestCount?.let { peopleQty = it.toString() }
            orderCode?.let { this.orderCode = it }
            tableCode?.let { this.tableCode = it }
            unifiedRemark?.let { remark = it }

            if (!ticketPayMode) {
                // The joined remarks are sent only when the response allows remarks and at least
                // one remark produced text.
                if (ticketResponse.value?.data?.ifSupportRemarkAndUnprint == true && getRemarkText().isNotEmpty()) {
                    ssRemark = getRemarkText()
                }
            }
        }
    }

    /**
     * checkQtyValid shows its own message when it rejects the new quantity. This throws if no
     * quantity has been set yet. It does not recompute totalMoney; calcTotalMoney reads the new
     * value when called.
     */
    fun increaseQty() {
        if (checkQtyValid((qtyLiveData.value ?: throw NullPointerException("")) + 1)) {
            qtyLiveData.value = (qtyLiveData.value ?: throw NullPointerException("") ) + 1
        }
    }

    /**
     * The quantity never drops below 1. Decreasing shows no message and skips checkQtyValid.
     */
    fun decreaseQty() {
        if ((qtyLiveData.value ?: throw NullPointerException("")) > 1) {
            qtyLiveData.value = (qtyLiveData.value ?: throw NullPointerException("")) - 1
        }
    }

    /**
     * 判断券类型是否按分组券处理（团餐券、单品券、次卡）。
     * @param couponType 必要参数，表示核销券类型。
     */
    fun isValidCouponType(couponType: Int?): Boolean {
        // The result becomes groupCoupon in queryTicket. Null or unknown types count as non-group.
        return when (couponType) {
            AppConstants.COUPON_TYPE_CASH, AppConstants.COUPON_TYPE_CATEGORY, AppConstants.COUPON_TYPE_CLASS -> false
            AppConstants.COUPON_TYPE_GROUP_MEAL, AppConstants.COUPON_TYPE_SINGLE_ITEM, AppConstants.COUPON_TYPE_TIMES_CARD -> true
            else -> false
        }
    }

    /**
     * The unit price is totalPrice plus makePrice, plus raiseTotal when the bean has package
     * details, capped at the coupon discount and multiplied by qty. Example: 30 + 2 + 5 = 37,
     * capped at a 35 discount gives 35, and qty 2 gives 70. With no bean or no discount the result
     * is 0.
     */
    private fun buildItemPrice(selected: CouponShowItem): Double {
        val bean = selected.shopCardBean
        selected.shopCardBean?.calMakePrice
        val basePrice = DoubleUtil.add(bean?.totalPrice ?: 0.0, bean?.makePrice ?: 0.0)
        var unitPrice =
            if (bean?.details?.isNotEmpty() ?: false) DoubleUtil.add(basePrice, bean?.raiseTotal ?: 0.0) else basePrice
        unitPrice = min(ticketBean.value?.discount ?: 0.0, unitPrice)
        return DoubleUtil.mul(unitPrice, qtyLiveData.value?.toDouble() ?: 1.0)
    }


    /**
     * 构建添加订单项列表。
     * 该函数从用户选择的订单项中提取信息，并构建一个添加订单项列表。
     * 列表中的每个订单项都包含了其ID、大小、数量、价格等信息。
     * 此外，还会根据需要添加套餐列表。
     * 最后，返回构建好的添加订单项列表。
     * @return 添加订单项列表。
     */
    private fun buildAddOrderItems(): List<AddOrderItem> {
        // Builds a single order line from selectedItem. Each field falls back to null or a default
        // when the selection or its canAddItem is missing.
        val orderItem = AddOrderItem()
        val canAddItem = selectedItem?.canAddItem

        /*  1. 基础赋值 */
        orderItem.itemId = canAddItem?.itemId?.toLong()
        orderItem.itemSizeId = canAddItem?.itemSizeId?.toLong()
        orderItem.qty = qtyLiveData.value?.toDouble() ?: 0.0
        // canAddItem.itemType 1 maps to order item type 3, and everything else maps to 1.
        orderItem.itemType = if (canAddItem?.itemType == 1) 3 else 1

        /*  2. 普通商品分支 */
        if (selectedItem?.shopCardBean == null) {
            selectedItem?.canAddItem?.let { addItem ->
                /*  2.1 辅助单位/称重 */
                addItem.item?.let { item ->
                    orderItem.auxiliaryUnitId = item.auxiliaryUnitId?.toLong()
                    orderItem.auxiliaryUnitName = item.auxiliaryUnitName
                    orderItem.isAdvanceWeighing = item.isAdvanceWeighing ?: false
                    orderItem.isConfirmWeigh = item.isConfirmWeigh ?: false
                    orderItem.isNotFollowAmount = item.isNotFollowAmount ?: false
                    orderItem.itemName = item.itemName
                    orderItem.unitId = item.unitId?.toLong()
                }
                /*  2.2 服务方式 */
                orderItem.serveWayId = 0
            }
        } else {
            /*  3. 点菜/套餐分支 */
            selectedItem?.shopCardBean?.let { bean ->
                if (bean.details == null) orderItem.serveWayId = bean.serveWayId ?: 0L
                orderItem.unitId = when {
                    bean.unitId != null -> bean.unitId
                    else -> selectedItem?.canAddItem?.item?.unitId?.toLong()
                }

                /*  3.1 属性去重 */
                orderItem.methodList = bean.methods?.distinctBy { it.id }?.toMutableList()
                //拆分多做法价格的问题
                orderItem.methodList?.forEach { it.vprice = it.raisePrice}
                /*  3.2 其他基础字段 */
                orderItem.reasonId = bean.reasonId
                orderItem.reasonInfo = bean.reasonDesc
                orderItem.isPresentItem = bean.isPresentItem
                orderItem.isConfirmWeigh = bean.isConfirmWeigh
                /*  3.3 辅助单位 */
                if (bean.isSupportAuxiliaryUnit && !AppPrefs.isQuickModel()) {
                    orderItem.auxiliaryUnitId = bean.auxiliaryUnitId
                    orderItem.auxiliaryUnitName = bean.auxiliaryUnitName
                    orderItem.auxiliaryUnitQty = bean.auxiliaryUnitQty
                }
                orderItem.isNotFollowAmount = bean.isNotFollowAmount
                /*  3.4 套餐列表 */
                bean.details?.let { details ->
                    orderItem.pkgList = ArrayList()
                    details.forEach { detail ->
                        val pkgItem = AddOrderItem(detail.id, detail.qty, detail.sizeId, detail.serveWayId)
                        pkgItem.methodList = detail.methods?.distinctBy { it.id }?.toMutableList()
                        pkgItem.methodList?.forEach { it.vprice = it.raisePrice}
                        pkgItem.apportionFlg = detail.isApportionFlg
                        if (detail.isSupportAuxiliaryUnit && !AppPrefs.isQuickModel()) {
                            pkgItem.auxiliaryUnitId = detail.auxiliaryUnitId
                            pkgItem.auxiliaryUnitName = detail.auxiliaryUnitName
                            pkgItem.auxiliaryUnitQty = detail.auxiliaryUnitQty
                        }
                        // Preset weighing and its bill number are copied only when the detail has
                        // advance weighing, allows easy-disk quantity edits and the store config
                        // enables preset weighing.
                        if (detail.isAdvanceWeighing && detail.isEnableEasyDiskModifyQty && ConfigStore.instance.supportPresetWeighingEnabled()) {
                            pkgItem.isAdvanceWeighing = detail.isAdvanceWeighing
                            pkgItem.billNo = detail.billNo
                        }
                        pkgItem.unitId = detail.unitId
                        pkgItem.pkgClassId = detail.pkgClassId
                        pkgItem.raisePrice = detail.raisePrice
                        pkgItem.raisePriceType = 1
                        orderItem.pkgList!!.add(pkgItem)
                    }
                }
            }
        }

        /*  4. 价格/名称 */
        orderItem.itemSizeId = canAddItem?.itemSizeId?.toLong()

        // All price fields use canAddItem.price, not the discount-capped price from
        // buildItemPrice, which goes into the request totals instead.
        orderItem.origPrice = canAddItem?.price
        orderItem.lastPrice = canAddItem?.price
        orderItem.costPrice = canAddItem?.price
        orderItem.discFlg = canAddItem?.item?.discFlg
        orderItem.salePrice = canAddItem?.price
            orderItem.priceType = 1
            orderItem.itemName = canAddItem?.item?.itemName
            orderItem.stdPrice = canAddItem?.price
            orderItem.pkgFlg = false
            orderItem.raisePriceType = 1

        /*  5. Params 字段 */
        orderItem.params = AddOrderItem.Params().apply {
            price = canAddItem?.price
            unitName = canAddItem?.item?.unitName
        }

        // The request always carries exactly one top-level order line.
        return arrayListOf(orderItem)
    }

    /**
     * Checks run in order, and the first failure shows a message and returns false. The upper
     * limit comes from the response's canUseMaxCount, not maxQty, so a null count rejects every
     * positive quantity. For non-group coupons the test uses the current total. Example: with
     * needPay 50 and discount 20, going from 2 to 3 is allowed because the total is 40. At 3 the
     * capped total is 50, so going to 4 is refused.
     */
    fun checkQtyValid(qty: Int): Boolean {
        val max = ticketResponse.value?.data?.canUseMaxCount ?: 0
        val canUseItems = ticketResponse.value?.data?.canUseItems
        if (qty <= 0) {
            showMessage("券数量不能为" + qty);
            return false;
        } else {
            if (qty > max) {
                showMessage("已超过当前可使用的券数");
                return false;
            } else {
                // 分组券判断是否数量超过商品总数
                if (groupCoupon) {
                    if (ticketPayMode) {
                        if (qty > (canUseItems?.size ?: 0)) {
                            showMessage("最大使用数量不能超过菜品数量");
                            return false;
                        }
                    } else {
                        // With the limit check on, a limited dish rejects a quantity above its
                        // limit.
                        if (!skipLimitCheck) {
                            // When the limit check is on, the dish limit comes from the current
                            // selectedItem, and an unlimited dish or a null limit passes.
                            val limitCount = selectedItem?.canAddItem?.limitCount
                            // 判断菜品是否限量
                            if (selectedItem?.canAddItem?.ifLimit == true && limitCount != null && qty > limitCount) {
                                showMessage("该菜品限量" + limitCount.formatNumberTwoDecimals());
                                return false;
                            }
                        }
                    }
                } else {
                    // 判断是否已达到待支付金额
                    if (totalMoney.value != null && totalMoney.value!! >= needPay) {
                        showMessage("最大使用数量不能超过待支付金额");
                        return false;
                    }
                }
                return true;
            }
        }
    }

    /**
     * 根据券数量计算抵扣总金额。
     * 类别券按券面额列表依次累加，分组券按可用菜品小计累加，其余按单张券面额计算，均不超过待支付金额。
     */
    fun calcTotalMoney() {
        (qtyLiveData.value ?: 1).also { max ->
            //类别券按券面额列表依次累加
            if (couponType == AppConstants.COUPON_TYPE_CATEGORY || couponType == AppConstants.COUPON_TYPE_CLASS) {
                // Adds list entries for the first qty coupons and clamps the running sum to
                // needPay after each add. Example: list [30, 30, 30], needPay 50, qty 2 gives 30,
                // then 60 clamped to 50.
                val list = ticketResponse.value?.data?.classTicketMoneyList
                if (list != null) {
                    var preEnd = 0.0
                    // When the list is shorter than qty, totalMoney keeps its previous value.
                    if (list.size < max) return
                    for (i in 0..max-1) {
                        preEnd += list[i]
                        preEnd = if (needPay < preEnd) needPay else preEnd
                    }
                    totalMoney.value = preEnd
                }
                // Category coupons return here even with no list, so they never use the face-value
                // formula.
                return
            }
            // Group coupons add lastSubtotal of the first qty usable dishes and cap the result at
            // needPay. With no dish list, face value is used instead.
            if (groupCoupon) {
                val canUseItems = ticketResponse.value?.data?.canUseItems
                if (canUseItems != null) {
                    // 数量不够，不允许统计金额
                    if (canUseItems.size < max) return
                    var preEnd = 0.0
                    for (i in 0..max-1) {
                        preEnd += canUseItems[i].lastSubtotal
                    }
                    totalMoney.value = if (preEnd > needPay) needPay else preEnd
                    return
                }
            }
            // 按单张券面额计算
            val price = max * ((ticketBean.value?.discount) ?: 0.0)
            totalMoney.value = if(price > needPay) needPay else price
        }
    }

    /**
     * 根据券类型与可用数量刷新核销数量。
     * 券信息缺失时数量置为 0。
     */
    fun refreshQty() {
        val discount = ticketBean.value?.discount
        // Without a ticket discount no branch runs, and the quantity falls through to 0 at the
        // end.
        if (discount != null) {
            // 分组券
            if (groupCoupon) {
                val canUseItems = ticketResponse.value?.data?.canUseItems
                // 按收款
                if (ticketPayMode) {
                    val size = canUseItems?.size ?: 0
                    // With no usable dishes in payment mode, the response is posted to
                    // ticketResultEvent and the quantity is left unchanged.
                    if (size == 0 && (couponType == AppConstants.COUPON_TYPE_GROUP_MEAL || couponType == AppConstants.COUPON_TYPE_SINGLE_ITEM || couponType == AppConstants.COUPON_TYPE_TIMES_CARD)) {
                        ticketResultEvent.postValue(ticketResponse.value)
                        return
                    }
                    // The smaller of the dish count and maxQty, so 3 dishes with maxQty 5 gives 3.
                    qtyLiveData.value = if (size < maxQty) size else maxQty
                } else {
                    // 次卡不能被分解使用
                    if(couponType == AppConstants.COUPON_TYPE_TIMES_CARD) {
                        qtyLiveData.value = 1
                    } else {
                        val item = selectedItem?.canAddItem
                        // The limit is read from selectedItem at call time, and with no selection
                        // the quantity is maxQty. Example: maxQty 5 with limit 3.0 gives 3, and
                        // maxQty 2 gives 2. A fractional limit is truncated by toInt.
                        if (!skipLimitCheck && item?.ifLimit == true && item.limitCount != null) {
                            val limitCount = item.limitCount ?: throw NullPointerException("")
                            qtyLiveData.value = if (maxQty.toDouble() < (item.limitCount ?: throw NullPointerException(""))) maxQty else limitCount.toInt()
                        } else {
                            qtyLiveData.value = maxQty
                        }
                    }
                }
                return
            } else {
                if (couponType == AppConstants.COUPON_TYPE_CATEGORY || couponType == AppConstants.COUPON_TYPE_CLASS) {
                    var preEnd = 0.0
                    val list = ticketResponse.value?.data?.classTicketMoneyList
                    if (list != null) {
                        // The first count whose running sum reaches needPay is used; the walk
                        // stops at the end of a list with fewer than maxQty entries.
                        for (i in 0 until minOf(maxQty, list.size)) {
                            preEnd += list[i]
                            if (needPay <= preEnd) {
                                qtyLiveData.value = i + 1
                                return
                            }
                        }
                        qtyLiveData.value = maxQty
                        // A category coupon with no money list skips this return and ends with
                        // quantity 0.
                        return
                    }
                } else {
                    // Ceil
                    val amount = kotlin.math.ceil(needPay / (ticketBean.value?.discount ?: 1.0)).toInt()
                    qtyLiveData.value = (if (amount < maxQty) amount else maxQty)
                    return
                }
            }
        }
        qtyLiveData.value = 0
    }

    /**
     * 应用核销券的结果。
     * 该函数会根据核销券的类型和数量，将结果应用到相应的变量中。
     * @param t 必要参数，表示核销券的结果。
     * @param couponSearchContent 必要参数，表示核销券的搜索内容。
     */
    fun applyTicketResult(t: QueryJuHeTicketResponse, couponSearchContent: String) {
        // Takes any query response and treats it as a face-value coupon. It sets the first ticket,
        // forces groupCoupon off and sets the quantity to min(ceil(needPay / discount),
        // canUseMaxCount). ticketResponse, couponType and maxQty stay as queryTicket left them.
        if (!t.data.ticketAllParam.isNullOrEmpty()) {
            ticketBean.value = t.data.ticketAllParam!![0]
            ticketBean.value?.couponSearchContent = couponSearchContent
        }
        groupCoupon = false;
        val bean = ticketBean.value
        val amount = kotlin.math.ceil(needPay / (bean?.discount ?: 1.0)).toInt()
        val canUseMaxCount = t.data.canUseMaxCount ?: 0
        val qty: Int = if ((amount) < canUseMaxCount) amount else canUseMaxCount
        qtyLiveData.value = qty
    }

    /**
     * 获取核销券类型名称。
     * @return 核销券类型名称。
     */
    fun getCouponTypeName(): String {
        // Group-meal coupons get one of two labels depending on whether the ticket's channel is 1.
        // Both category type constants share one label.
        return when (couponType) {
            AppConstants.COUPON_TYPE_CASH -> "代金券"
            AppConstants.COUPON_TYPE_GROUP_MEAL -> {
                if (ticketBean.value?.channel == 1) "套餐券"
                else "团餐券"
            }
            AppConstants.COUPON_TYPE_SINGLE_ITEM -> "单品券"
            AppConstants.COUPON_TYPE_CATEGORY -> "类别券"
            AppConstants.COUPON_TYPE_CLASS -> "类别券"
            AppConstants.COUPON_TYPE_TIMES_CARD -> "次卡"
            else -> "未知券"
        }
    }

    /**
     * 获取聚合券图标资源ID。
     * @return 聚合券图标资源ID。
     */
    fun getCouponIconRes(): Int {
        // The icon depends only on groupCoupon, not on the exact coupon type.
        return if (groupCoupon) R.drawable.ic_tuancanquan else R.drawable.ic_daijinjuan
    }

    /**
     * 将多个备注信息以 "|" 拼接成一个字符串。
     * @return 备注文本。
     */
    open fun getRemarkText(): String {
        // Example: remarks with bsRemark "A" and "B" become "A|B". An empty list, or one set to
        // null, gives an empty string.
        var remark: String
        val list = remarks
        if (list != null && list.size > 0) {
            val sb = StringBuilder()
            for (r in list) {
                sb.append(r.bsRemark).append("|")
            }
            remark = sb.toString()
            if (remark.endsWith("|")) {
                sb.deleteCharAt(sb.length - 1)
            }
            remark = sb.toString()
        } else {
            remark = ""
        }

        return remark
    }

    /**
     * Loads the coupon's item from the local item table, using 0 when it has no itemId, and
     * renames and reprices it with the coupon's values. It then serializes a MultiParameter that
     * locks the picker to size choice only. When a ShopCardBean already exists, its earlier
     * choices are preset. A missing item posts a warning and returns null.
     */
    fun buildItemJson(selectedCoupon: CouponShowItem): String? {
        val data: String?
        val canAddItem = selectedCoupon.canAddItem
        val rightItemBean = getDatabase().itemDao().getItemById(canAddItem?.itemId?.toLong()?: 0, 0)
        if (rightItemBean != null) {
            rightItemBean.name = selectedCoupon.showName
            rightItemBean.stdPrice = selectedCoupon.canAddItem?.price
            val multiParameter = buildMultiParameter(rightItemBean, selectedCoupon)
            multiParameter.isForceDisableEatMore = true
            multiParameter.isForceOnlySize = true
            multiParameter.isForceHideNum = true
            multiParameter.isShowRawData = true
            selectedCoupon.shopCardBean?.let {
                multiParameter.selectedSizeId = it.sizeId
                multiParameter.selectedMethods = it.methods
                multiParameter.selectedServeWayId = it.serveWayId
                multiParameter.selectedNum = it.qty
                multiParameter.selectedAssistNum = it.auxiliaryUnitQty
                multiParameter.selectedMaterialList = it.materialList
            }
            data = Gson().toJson(multiParameter)
        } else {
            showWarning.postValue("未找到该菜品，请确认该菜品是否在品项档案中。")
            data = null
        }
        return data
    }

    /**
     * Copies the item's unit, auxiliary-unit and weighing data from the database row, and takes
     * the quantity from qtyLiveData, defaulting to 1.
     */
    fun buildMultiParameter(itemBean: RightItemBean, selectedCoupon: CouponShowItem): MultiParameter {
        val bean = MultiParameter()
        bean.item = itemBean
        bean.id = itemBean.id
        bean.isForceOnlySize = true
        bean.selectedSizeId = itemBean.itemSizeId
        bean.qty = qtyLiveData.value?.toDouble() ?: 1.0
        bean.unitName = itemBean.unitName
        bean.minAddQty = itemBean.minAddQty
        bean.auxiliaryUnitId = itemBean.auxiliaryUnitId
        bean.auxiliaryUnitName = itemBean.auxiliaryUnitName
        bean.auxiliaryUnitQty = itemBean.auxiliaryUnitQty
        bean.enableEasyDiskModifyQty = itemBean.isEnableEasyDiskModifyQty
        bean.isPackage = itemBean.isPackage
        bean.unitName = itemBean.unitName
        bean.type = getItemSizeType(itemBean)
        bean.priceFlg = 0
        bean.isNomalAdd = false
        bean.isAdvanceWeighing = itemBean.isAdvanceWeighing

        // 复制选中服务方式信息bean
        selectedCoupon.shopCardBean?.serveWayId?.let {
            bean.selectedServeWayId = selectedCoupon.shopCardBean?.serveWayId
        } ?: kotlin.run {
            if (isServeWayAllowed()) {
                bean.selectedServeWayId = itemBean.serveWayId
            }
        }
        return bean
    }

    /**
     * Multi-size with methods gives 1, multi-size without methods gives 2, single-size with
     * methods gives 3, and anything else gives -1. The method table can be queried up to three
     * times.
     */
    open fun getItemSizeType(item: RightItemBean): Int {
        return when {
            item.enableMutiSize == 1 && (getMethodsByItemId(item.id)?.size ?: 0) > 0 -> 1
            item.enableMutiSize == 1 && (getMethodsByItemId(item.id)?.size ?: 0) <= 0 -> 2
            item.enableMutiSize != 1 && (getMethodsByItemId(item.id)?.size ?: 0) > 0 -> 3
            else -> -1
        }
    }

    open fun getMethodsByItemId(itemId: Long?): List<MakeMethod>? {
        // A null itemId throws instead of querying.
        return getDatabase().itemMethodDao().getMethodByItemId(itemId ?: throw NullPointerException(""));
    }

    private fun isServeWayAllowed(): Boolean {
        // Requires all of these: quick mode off, a server version at least 1.3.0, the add-service
        // config enabled, and either the per-point option off or serveWayEnabled true.
        return !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.0") >= 0 &&
            ConfigStore.instance.addServiceWhenAddorderEnabled() &&
            (!ConfigStore.instance.addServiceWhenAddOrderByPointEnabled() || serveWayEnabled)
    }

    /**
     * 轻点选择器自动返回，构建一个购物卡片Bean对象，用以修改品项
     * @param coupon 选中的券品项
     * @param parameter 多返回参数
     * @return 购物卡片Bean对象
     */
    fun buildShopCardBean(coupon: CouponShowItem, parameter: MultiReturnParameter): ShopCardBean {
        val canAddItem = coupon.canAddItem?.item
        val shopCardBean = ShopCardBean(coupon.canAddItem?.itemId?.toLong() ?: throw NullPointerException(""), coupon.canAddItem?.itemSizeId?.toLong() ?: -1,
            canAddItem?.name, 1.0, canAddItem?.price ?: 0.0, canAddItem?.unitName)
        if (!TextUtils.isEmpty(parameter.auxiliaryNum)) {
            shopCardBean.setAuxiliaryUnitQty(parameter.auxiliaryNum?.toDouble() ?: throw NullPointerException(""));
        }
        shopCardBean.auxiliaryUnitName = canAddItem?.auxiliaryUnitName
        shopCardBean.setAuxiliaryUnitId(canAddItem?.auxiliaryUnitId?.toLong() ?: 0)
        if (!TextUtils.isEmpty(parameter.mainNum)) {
            shopCardBean.qty = parameter.mainNum?.toDouble() ?: throw NullPointerException("")
        } else if (!TextUtils.isEmpty(parameter.modifyNum)) {
            shopCardBean.qty = parameter.modifyNum?.toDouble() ?: throw NullPointerException("");
        } else {
            shopCardBean.qty = 1.0;
        }
        // 设置服务方式
        if (parameter.serveWayId != null) {
            shopCardBean.serveWayId = parameter.serveWayId
            shopCardBean.serveWayName = getServeWayName(parameter.serveWayId);
        }
        // 设置规格
        if (parameter.multiSizeBean != null) {
            shopCardBean.sizeId = parameter.multiSizeBean!!.id
            shopCardBean.sizeName = parameter.multiSizeBean!!.name
        }
        shopCardBean.methods = parameter.makeMethods
        shopCardBean.type = 4;
        shopCardBean.isConfirmWeigh = canAddItem?.isConfirmWeigh ?: false
        return shopCardBean
    }

    /**
     * A null id gives an empty name without querying the database.
     */
    fun getServeWayName(serveWayId: Long?): String {
        return if (serveWayId != null)
            getDatabase().serveWayDao().getServeWayNameById(serveWayId)
        else
            ""
    }

    /**
     * Builds a package card whose quantity follows qtyLiveData, defaulting to 1, with size -1 and
     * id 0 when the coupon item or its id is missing.
     */
    fun buildPkgCardBean(canAddItem: JuHeCanAddItem?): ShopCardBean {
        val packageData = canAddItem?.pkgBaseInfo
        val shopCardBean = ShopCardBean()
        shopCardBean.qty = qtyLiveData.value?.toDouble() ?: 1.0
        shopCardBean.sizeId = -1L
        shopCardBean.id = if (canAddItem != null && canAddItem.itemId != null) canAddItem.itemId?.toLong() ?: 0L else 0L
        shopCardBean.name = packageData?.name
        shopCardBean.unitId = if (packageData != null && packageData.unitId != null) packageData.unitId?.toLong() else null
        shopCardBean.price = canAddItem?.price ?: 0.0
        return shopCardBean
    }
}
