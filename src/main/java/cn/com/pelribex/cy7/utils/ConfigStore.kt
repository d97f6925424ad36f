package cn.com.pelribex.cy7.utils

import cn.com.pelribex.cy7.http.bean.response.LoginResponseKt
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object ConfigStore {
    // The callers reach this object as ConfigStore.instance, ConfigStore.getInstance() and
    // (from Java) ConfigStore.Companion as well as INSTANCE: all name this one object.
    @JvmField val instance: ConfigStore = this
    @JvmField val Companion: ConfigStore = this
    fun getInstance(): ConfigStore = this

    val mmkv: MMKV by lazy {
        MMKV.mmkvWithID("config")
    }

    fun saveQueryConfigResponse(queryConfigResponseKt: QueryConfigResponseKt) {
        mmkv.putString("QueryConfigResponse", Gson().toJson(queryConfigResponseKt))
    }

    fun saveLoginResponse(loginResponse: LoginResponseKt) {
        mmkv.putString("LoginResponse", Gson().toJson(loginResponse))
    }

    private fun loadLoginResponse(): LoginResponseKt {
        val json = mmkv.getString("LoginResponse", "{}")!!
        return Gson().fromJson(json, LoginResponseKt::class.java)
    }

    private fun loadQueryConfigResponse(): QueryConfigResponseKt {
        val json = mmkv.getString("QueryConfigResponse", "{}")!!
        return Gson().fromJson(json, QueryConfigResponseKt::class.java)
    }

    // 添加加菜后打印总账单
    fun printBillAfterAddOrderEnabled() = loadQueryConfigResponse().isPrintBillAfterAddOrder == 1

    fun getGuestSingleIncrementalPrinting() = loadQueryConfigResponse().guestSingleIncrementalPrinting

    fun lockForAddItemEnabled() = loadQueryConfigResponse().isLockForAddItem == 1

    // 点单多规格直接弹窗，
    fun addOrderMultiSpecificationEnabled() = loadQueryConfigResponse().addOrderMultiSpecification == 1

    // 选座开台/空台默认开台
    fun defaultEmptyByOpenTableEnabled() = loadQueryConfigResponse().isDefaultEmptyByOpenTable == 1


    // 反结账理由编码
    fun getDefaultExitBillReasonId() = loadQueryConfigResponse().defaultExitBillReasonId

    // 赠送理由编码
    fun getDefaultPresentReasonId() = loadQueryConfigResponse().defaultPresentReasonId

    // 厨打额度为0的情况下允许点单，非厨打项目仍可下单（1：打开，0：关闭）
    fun allowAddOrderWhenLimitZeroEnabled() = loadQueryConfigResponse().isAllowAddOrderWhenLimitZero == 1

    // 打污理由编码
    fun getDefaultReturnPointReasonId() = loadQueryConfigResponse().defaultReturnPointReasonId

    fun openManualLoadItemsEnabled() = loadQueryConfigResponse().isOpenManualLoadItems == 1

    fun displayFoodOrderTimeTypeIsZero() = loadQueryConfigResponse().displayFoodOrderTimeType == "0"

    fun mobilePosContainPresentEnabled() = loadQueryConfigResponse().isMobilePosContainPresent == 1

    // app是否默认展开二级目录
    fun methodGroupEnabled() = loadQueryConfigResponse().isMethodGroup == 1

    // app点菜上方是否显示二级目录
    fun orderDisplayByItemClassEnabled() = loadQueryConfigResponse().isOrderDisplayByItemClass == 1

    // 辅助码默认为0
    fun auxiliaryDefaultZeroEnabled() = loadQueryConfigResponse().isAuxiliaryDefaultZero == 1

    fun getWipeZeroModeKey() = loadQueryConfigResponse().wipeZeroModeKey
    fun getWipeZeroPositionKey() =  loadQueryConfigResponse().wipeZeroPositionKey

    // 是否拥有看会员详情权限
    fun haveMemberDetailAuth() = loadLoginResponse().isHaveMemberDetailAuth == 1

    // 是否开启了点单时在购物车展示分单名称的权限
    fun haveEditLabelAuth() = loadLoginResponse().isHaveEditLabelAuth == 1

    // 多账单收银开关（0关1开）
    fun multipleSettlementEnabled() = loadQueryConfigResponse().isEnableMultipleSettlement == 1

    // 扫码支付直接开放支付功能开关（int型 0-关，1-开）
    fun paymentCodeDirectEnabled() = loadQueryConfigResponse().enablePaymentCodeDirect == 1

    // 支付完成，应收已清零后扫码支付自动关账开关（int型 0-关，1-开）
    fun payEnoughWithScanCodeToCloseBill() = loadQueryConfigResponse().isPayEnoughWithScanCodeToClossBill == 1

    //不允许有退款的功能
    fun noRefundDisabled() = loadQueryConfigResponse().isEnableNoRefund == 0

    // 左上角一级目录是否显示全部
    fun orderDisplayByItemClassShoppingCartEnabled() = loadQueryConfigResponse().isOrderDisplayByItemClassShoppingCart == 1

    //订单点单 ，是否先查询菜谱：后台配置参数为 1 
    //点击点单前不用去本地库里查询菜谱，直接就进入点单页面，菜谱需要每次进入点单时直接从后台查询 
    fun addOrderReadMenuEnabled() = loadQueryConfigResponse().isAddOrderReadMenu == 1

    // 自动保存点单功能
    fun autoSaveOrderMenuEnabled() = loadQueryConfigResponse().smallVersionMap.autoSaveOrderMenu == 1

    // 添加菜品时是否可以添加服务项目？
    fun addServiceWhenAddorderEnabled() = loadQueryConfigResponse().isAddServiceWhenAddorder == 1

    // 点单时是否添加点数菜品，1：是，2：否
    fun addServiceWhenAddOrderByPointEnabled() = loadQueryConfigResponse().isAddServiceWhenAddorderByPoint == "1"

    // 是否支持预设称重
    fun supportPresetWeighingEnabled() = if (AppPrefs.isDemo() && isXiabu()) {
        false
    } else {
        loadQueryConfigResponse().smallVersionMap.supportPresetWeighing
    }

    // 是否记录点菜时的档口数据字典
    fun dockOrderMiddleEnabled() = loadQueryConfigResponse().smallVersionMap.dockOrderMiddle

    // 套餐配件 自由点单 是否可设置套餐配件、部件价格
    fun pkgPartPriceTypeDetailEnabled() = loadQueryConfigResponse().smallVersionMap.pkgPartPriceTypeDetail && AppPrefs.isAdong()

    fun isXiabu() = loadLoginResponse().xiabuFlg == 1

    fun isXiabuPayTypeZero() = isXiabu() && loadQueryConfigResponse().xiabuPayType == 0

    fun bingshengEnabled() = loadLoginResponse().bingshengFlg == 1

    fun isVersion1_2_6_95() = AppPrefs.getServerVersion() == "1.2.6.95"

    // 是否允许使用 APP 改单退菜（验证管理员密码权限）
    fun mobileAuthEnabled() = loadQueryConfigResponse().isEnableMobileAuth == 1

    // 启用会员手动输入收银
    fun verifiedMemberManualInputEnabled() = loadQueryConfigResponse().verifiedMemberManualInput == 1

    fun showServiceFeeDisabled() = loadQueryConfigResponse().isEnableShowServiceFee == 0

    fun showMinConsumeDisabled() = loadQueryConfigResponse().isEnableShowMinConsume == 0

    fun newBuffetPlanEnabled() = loadQueryConfigResponse().isNewBuffetPlanEnable == 1

    fun isLegacyBuffetPlanEnabled() = AppPrefs.getOpenBuffetDeposit() == 1 && !newBuffetPlanEnabled()


    fun newBuffetPlanlingdianEnabled() = loadQueryConfigResponse().isNewBuffetPlanlingdian == 1

    fun rmitemTopEnabled() = loadQueryConfigResponse().rmitemTop == 1

    //后台的数据字典BS_Pos表哥
    fun getPosId() = loadLoginResponse().posId

    fun findMenuDetailEnabled() = loadQueryConfigResponse().findMenuDetail == 1

    fun methodFilterEnabled() = loadQueryConfigResponse().isMethodFilter == 1

    fun autoVerifyMemberByPhoneNumWhenBookingEnabled() = loadQueryConfigResponse().autoVerifyMemberByPhoneNumWhenbooking == 1

    fun getWuuPosPointStatusIdle() = loadQueryConfigResponse().wuuPosPointStatusIdle

    fun getWuuPosPointStatusOccupy() = loadQueryConfigResponse().wuuPosPointStatusOccupy

    fun getWuuPosPointStatusBook() = loadQueryConfigResponse().wuuPosPointStatusBook

    fun getWuuPosPointStatusCloseAccount() = loadQueryConfigResponse().wuuPosPointStatusCloseAccount

    fun getWuuPosPointStatusCleanUp() = loadQueryConfigResponse().wuuPosPointStatusCleanUp

    fun getWuuPosPointStatusLocking() = loadQueryConfigResponse().wuuPosPointStatusLocking

    fun getWuuPosPointStatusPartialPayment() = loadQueryConfigResponse().wuuPosPointStatusPartialPayment

    fun getWuuPosPointStatusEqualPayment() = loadQueryConfigResponse().wuuPosPointStatusEqualPayment

    fun getWuuPointLocationA() = loadQueryConfigResponse().wuuPointLocationA ?: ""

    fun getWuuPointLocationB() = loadQueryConfigResponse().wuuPointLocationB ?: ""

    fun getWuuPointLocationC() = loadQueryConfigResponse().wuuPointLocationC ?: ""

    fun gloryButlerEnabled() = loadLoginResponse().isGloryButlerEnable

    fun getDefaultSelloutReason() = loadQueryConfigResponse().defaultSelloutReason

    // 1 查询自助点单菜谱不查询售罄数据 0 查询自助点单菜谱要查询售罄数据
    fun isShowItemOutBuffetPlan() = loadQueryConfigResponse().showItemOutBuffetplan == "1"

    //账单界面添加自适应虚点功能，版本控制和后台控制 订菜阶段不显示，收银和反结账阶段都显示
    //编辑收银及收银后均显示
    fun supportBookVirtualPointAddBillEnabled() = loadQueryConfigResponse().smallVersionMap.supportBookVirtualPointAddBill

    fun hiddenMemberPhone4DigitEnabled() = loadQueryConfigResponse().isHiddenMemberPhone4Digit == "1"

    // 定金功能开关
    fun depositSetEnabled() = loadQueryConfigResponse().depositSetFlg == "1"

    fun getDepositSetMoney() = loadQueryConfigResponse().depositSetMoney

    // 允许编辑定金金额
    fun depositEditEnabled() = loadQueryConfigResponse().depositEdit == "1"

    fun yueCaiEnabled() = loadQueryConfigResponse().yueCaiFlag == "1"

    fun paywayUnionpayEnabled() = loadQueryConfigResponse().smallVersionMap.paywayUnionpay == 1

    fun clearPreSettleEnabled() = loadQueryConfigResponse().smallVersionMap.clearPreSettle == 1
    fun reserveBillOperEnabled() = loadQueryConfigResponse().smallVersionMap.reserveBillOperFlg == 1

    fun juHe2QEnabled() = loadQueryConfigResponse().smallVersionMap.juHe2Q == 1

    // 启用合并账单权限
    fun mergeBillAuthEnabled() = loadQueryConfigResponse().smallVersionMap.mergeBillAuthFlg == 1

    // 结算单按美团规则打印
    fun meituanPrintSettleEnabled() = loadQueryConfigResponse().smallVersionMap.meituanPrintSettle == "1"

    // 服务费到0自动取消开关
    fun servicefeeFreeEnabled() = loadQueryConfigResponse().smallVersionMap.servicefeeFree == "1"


    fun isNeverEnabled() = false

    fun useSeatEnabled() = loadQueryConfigResponse().isUseSeat == "1"

    fun getUseSeatNumAsInt() = if (loadQueryConfigResponse().useSeatNum.isNullOrEmpty()) 1 else loadQueryConfigResponse().useSeatNum!!.toInt()

    fun totalQtyBySeatsEnabled() = loadQueryConfigResponse().isTotalQtyBySeats == "1"

    fun preSettlementCanBePrintedWithoutPaying() = loadQueryConfigResponse().preSettlementCanBePrintedWithoutPaying == "1"

    fun showNumberOfItemInCartMobileEnabled() = loadQueryConfigResponse().isShowNumberOfItemInCartMobile == "1"

    fun modifyPeopleQtyModeEnabled() = loadQueryConfigResponse().modifyPeopleQtyMode == "1"
    fun longJuEnabled() = loadQueryConfigResponse().longJu == "1"
    fun jinDaoYuanEnabled() = loadQueryConfigResponse().jinDaoYuan == "1"

    fun showPlNormalEnabled() = loadQueryConfigResponse().isShowPlNormal == "1"

    fun sushiExpressDinnerEnabled() = loadLoginResponse().sushiExpressDinnerFlg == 1

    // 聚合支付功能 1 启用 0 不启用
    fun xjdJuHeEnabled() = loadQueryConfigResponse().isXjdJuHe == "1"

    fun depositPrintEnabled() = loadQueryConfigResponse().smallVersionMap.depositPrintEnable == "1"

    fun scanAddOrderEnabled() = loadQueryConfigResponse().scanAddOrder == "1"

    // 预收款   加菜系统允许预收款加钱
    fun advanceDepositEnabled() = loadQueryConfigResponse().smallVersionMap.advanceDeposit == "1"

    fun scanOrderEnabled() = loadQueryConfigResponse().smallVersionMap.scanOrderFlg == "1"

    fun backNoRefundEnabled() = loadQueryConfigResponse().smallVersionMap.isBackNoRefund == "1"

    fun hideSelloutItemsOnOrderAddingEnabled() = loadQueryConfigResponse().hideSelloutItemsOnTheOrderAddingInterface == "1"

    // 退款是否需要pos机refundTokenId
    fun refundTokenIdEnabled() = loadQueryConfigResponse().smallVersionMap.refundTokenIdFlg == "1"

    fun supportPaymentStatusEnabled() = loadQueryConfigResponse().smallVersionMap.supportPaymentStatus == "1"

    fun supportFastAddJuHeEnabled() = loadQueryConfigResponse().smallVersionMap.isSupportFastAddJuHe == "1"

    // 支持按支付方式统计
    fun payWayGroupEnabled() = loadQueryConfigResponse().smallVersionMap.payWayGroup == "1"

    // 票据"客位"行大字打印
    fun bigGuestSeatEnabled() = loadQueryConfigResponse().isBigGuestSeat == "1"

    // 快餐单号按取餐码打印
    fun pickupCodeEnabled() = loadQueryConfigResponse().isPickupCode == "1"

    // 回转店: 按轮次加载菜品
    fun isRoundShop() = loadQueryConfigResponse().isRoundShop == "1"

    // 点菜前校验客位账单号
    fun checkPointBsidEnabled() = loadQueryConfigResponse().checkPointBsid == "1"

    // 新版加吃
    fun getNewEatEnabled() = loadQueryConfigResponse().isNewEat == "1"

    fun isCartOptionEnabled() = loadQueryConfigResponse().isCartOption == "1"

    fun isOrderOptionEnabled() = loadQueryConfigResponse().isOrderOption == "1"

    // 客位模式下点菜需校验客位状态
    fun isPointStateRequired() = loadQueryConfigResponse().isPointStateRequired == "1"

    // 催菜(并发)类别
    fun isUrgentItemEnabled() = loadQueryConfigResponse().smallVersionMap.supportUrgent == "1"

    // 下单成功后保留购物车
    fun keepCartAfterOrder() = loadQueryConfigResponse().isKeepCartAfterOrder == "1"

    fun useAltPaidNotice() = loadQueryConfigResponse().isAltPaidNotice == "1"

    fun priceChangeEnabled() = loadQueryConfigResponse().isPriceChange == "1"

    // 本地(离线)菜品数据
    fun localModeEnabled() = loadQueryConfigResponse().isLocalMode == "1"

    fun isOldModifyMode() = loadQueryConfigResponse().isOldModifyMode == "1"

    fun newFlow() = loadQueryConfigResponse().isNewFlow == "1"

    fun posLinkEnabled() = loadQueryConfigResponse().isPosLink == "1"

    // 荣耀管家对接
    fun butlerLinkEnabled() = gloryButlerEnabled()

    // 客位状态回复中的预订信息存入 ReserveMap
    fun reserveSyncEnabled() = loadQueryConfigResponse().isReserveSync == "1"

    // 自助开台
    val isSelfHelpEnabled: Boolean
        get() = loadQueryConfigResponse().isSelfHelp == "1"

    val isTableFeatureEnabled: Boolean
        get() = loadQueryConfigResponse().isTableFeature == "1"

    // 预订信息显示
    fun getBookingEnabled() = loadQueryConfigResponse().isBooking == "1"

    fun isBookingEnabled() = getBookingEnabled()

    // 查询账单类型 2 和 9
    fun useExtendedQueryTypes() = loadQueryConfigResponse().isExtendedQueryTypes == "1"

    // 购物车价格前显示规格名 (ShopCardAdapter)
    fun showSizeNameInPriceEnabled() = loadQueryConfigResponse().isShowSizeNameInPrice == "1"

    // 快餐台位列表的另一套配色 (FastPointAdapter)
    fun isAltColorScheme() = loadQueryConfigResponse().isAltColorScheme == "1"
    // read by ArchiveViewModelKt; no setting of this version's config hides the pay-way list
    val isDbPayWayHidden: Boolean get() = false

    // read by FunctionViewModelKt.queryCallUp: the table panel of this version opens only the item/department
    // call-up screen (CallUpNewActivity, on callUpSuccess); no config field of this version switches it off
    val isOpenDeptCallUp: Boolean get() = true

    // read by ChoseTableViewModel; this version's config (QueryConfigResponseKt/SmallVersion) has no such switch,
    // so the table chooser behaves like the main screen: no table-status socket, cancelled-bill points shown
    fun tableStatusPushEnabled() = false
    fun hideCancelledBillPoints() = false

    // read by BillDetailAdapter; this version's config has no size-name-as-unit switch: the unit name is shown
    fun sizeNameAsUnitEnabled() = false

    // read by SharePointViewModel; this version's config has neither switch: a people count is required
    // and the member-price option is shown (servers from 1.1.6)
    fun isZeroPeopleAllowed() = false
    fun isMemberPriceHidden() = false
    // 手信券(线上预售券)核销台: such points take no merge / item transfer (read by changeitem, sushimodel)
    fun voucherDeskEnabled() = loadQueryConfigResponse().isVoucherDesk == "1"

    fun isVoucherCounterEnabled() = voucherDeskEnabled()

    // 规格名称作为单位显示 (read by the changeitem adapters)
    fun showItemSizeName() = loadQueryConfigResponse().isShowItemSizeName == "1"


    // The limit screens' names for the BingSheng mode, which brings sell-out marks and limit times.
    val isSelloutEnabled get() = bingshengEnabled()
    fun selloutModeEnabled() = bingshengEnabled()
    fun isLimitTimeEnabled() = bingshengEnabled()
    // The settle screens' switches (brand edition is the Xiabu one; pre-settle printing and card
    // number display from the server config; the member card page's wipe-zero and multi-card names)
    val isBrandEdition: Boolean
        get() = isXiabu()
    val preSettlePrintEnabled: Boolean
        get() = printPreAlwaysEnabled()
    fun printPreAlwaysEnabled() = loadQueryConfigResponse().printPreAlways == "1"
    fun showCardNo() = loadQueryConfigResponse().showCardNo == "1"
    fun isCanWipeZero() = loadQueryConfigResponse().isCanWipeZero == 1
    fun isMultipleSettlementEnabled() = multipleSettlementEnabled()
    fun discountReasonEnabled() = loadQueryConfigResponse().isDiscountReason == "1"
    // settle/pay scan screens (http): the names they call
    fun isRefundTokenEnabled() = refundTokenIdEnabled()
    fun isPayPollingEnabled() = xjdJuHeEnabled()
    fun isAutoRefundEnabled() = loadQueryConfigResponse().smallVersionMap.autoRefund == "1"
    fun isScanPresettleEnabled() = loadQueryConfigResponse().smallVersionMap.scanPresettle == "1"
    // The config switch for the new discount flow (MorePreferentialViewModelKt.isNewDiscountEnabled)
    fun useNewDiscount() = loadQueryConfigResponse().isNewDiscount == "1"


    // read by MainActivity/BaseMainActivity: this version's config has no chain-store switch
    fun isChainStoreMode() = false

    // read by OpenPointViewModel, BillDetailViewModel, UpdateBillDialog/ViewModel, OpenPointActivity: this version's
    // config has no such switches; Xiabu shops verify members through YaZuo (as FunctionFragment chooses)
    fun isAutoAddItemDisabled() = false
    fun returnPointEnabled() = false
    fun conveyorDinnerEnabled() = false
    fun isChangeReasonEnabled() = false
    fun isYaZuoVipEnabled() = isXiabu()
    fun isYaZuoVip() = isYaZuoVipEnabled()
    // sizes filtered by the new buffet plan's details (read by ItemPageViewModel)
    fun multiFlagEnabled() = newBuffetPlanEnabled()
    // config has no such switches (meal: AddMealViewModelKt item filter, PartListAdapter makeup/change)
    fun itemFilterEnabled() = false
    fun makeupOrChangeEnabled() = false
    // read by OpenPointActivity (start): this version's config has neither switch: a reserve order is required only
    // by the intent flag, and ordering (not the bill detail) follows an open
    fun isReserveMemberModeEnabled() = false
    fun isOpenBillDetailEnabled() = false
    // settle (SettleActivity): after a settle the buffet deposit opens by itself when buffet plans,
    // the buffet deposit and the auto-refresh after deposit are all on
    fun isBuffetEnabled() = newBuffetPlanEnabled() || isLegacyBuffetPlanEnabled()
    fun isBuffetDepositEnabled() = loadQueryConfigResponse().isOpenBuffetDeposit == 1
    fun isAutoBuffetDeposit() = AppPrefs.isAutoRefreshAfterDeposit()
}
