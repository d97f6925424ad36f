/*
 * Holds one store's configuration as plain mutable properties with preset defaults, and has no
 * logic of its own. Flags are Int or String, reason ids and keys are Long, and many String values
 * are nullable, so readers must match each field's type and allow for null. Properties marked
 * @JvmField are plain public fields to Java code, with no getters or setters. The other properties
 * go through generated accessors.
 */
package cn.com.pelribex.cy7.http.bean.response

/**
 * Every property has an initializer, so a freshly constructed instance already holds all the
 * defaults below.
 */
class QueryConfigResponseKt {
    /**
     * These Int flags default to 0, except isOperaterDefaultAsWaiter and
     * isDefaultEmptyByOpenTable, which start at 1. Being Int rather than Boolean, they can hold
     * any integer, not only 0 and 1.
     */
    var isGuestShowsProgressDishes:Int=0
    var isOpenBuffetDeposit:Int=0
    var isCloseBillPrint:Int=0
    var isChangeIncrementalPrintGuestBill:Int=0
    var isCanWipeZero:Int = 0
    var isPrintBillAfterAddOrder:Int=0
    @JvmField var pkgWeighLimit:Int=0
    @JvmField var isOperaterDefaultAsWaiter:Int=1
    var guestSingleIncrementalPrinting:Int=0
    var isLockForAddItem:Int=0
    var addOrderMultiSpecification:Int=0
    var isDefaultEmptyByOpenTable:Int=1
    var isAllowAddOrderWhenLimitZero:Int=0

    /**
     * These reason ids default to -1L, while defaultSelloutReason further down starts at 0L, so
     * the reason ids do not share one default value.
     */
    var defaultExitBillReasonId:Long=-1L
    var defaultPresentReasonId:Long=-1L
    var isOpenManualLoadItems:Int=0
    var defaultReturnPointReasonId:Long=-1L
    @JvmField var isClosePS:Int = 1
    /**
     * The location strings are nullable but start empty, so both null and "" can occur.
     */
    var wuuPointLocationA:String?=""
    var wuuPointLocationB:String?=""
    var wuuPointLocationC:String?=""
    var isDisplayFoodOrderTime:Int=0
    /**
     * Unlike isDisplayFoodOrderTime above, this is a String, so a comparison with the Int 0 never
     * matches; compare with "0".
     */
    var displayFoodOrderTimeType:String="0"
    var isMobilePosContainPresent:Int=1
    /**
     * Non-null type, given its own new SmallVersion when the object is built, so two instances
     * never share the same default object.
     */
    @JvmField var smallVersionMap:SmallVersion = SmallVersion()
    @JvmField var defaultSaleType:Int=0
    @JvmField var isNotShowEndBill:Int = 0
    @JvmField var isAutoWeighConfirmation:Int = 0
    var isMethodGroup:Int=0
    var isOrderDisplayByItemClass:Int=0
    var isAuxiliaryDefaultZero:Int=0
    var isOrderDisplayByItemClassShoppingCart:Int=0
    /**
     * Unlike the other Long ids, these start as null rather than a number, so readers must handle
     * null.
     */
    var wipeZeroModeKey:Long? = null
    var wipeZeroPositionKey:Long? = null
    @JvmField var isPincaiZeroPrice:Int=0
    @JvmField var itemSortingMode:Int=0
    @JvmField var isAfterCompletionOrderIntoGuestDetails:Int=0
    @JvmField var isMergeAddBill:Int=0
    @JvmField var takeOutAutoGenNo:Int=0
    @JvmField var eatInAutoGenNo:Int=0
    @JvmField var isHiddenOrderCenter4Digit:Int=0
    @JvmField var isReservePointOnlyInOpenTheStage:Int=0
    @JvmField var isPrintGuestPrice:Int=0

    var isEnableMultipleSettlement:Int=0
    var enablePaymentCodeDirect:Int=0
    var isPayEnoughWithScanCodeToClossBill:Int=0
    var isEnableNoRefund:Int=0
    var isAddOrderReadMenu:Int=0
    var isAddServiceWhenAddorder:Int=0
    /**
     * A String counterpart to the Int flag above, so the two are compared differently: "0" versus
     * 0.
     */
    var isAddServiceWhenAddorderByPoint:String="0"
    /**
     * Defaults to 1, unlike the surrounding Int flags that start at 0.
     */
    var xiabuPayType:Int = 1
    var isEnableMobileAuth:Int=0
    var verifiedMemberManualInput:Int=0
    var isEnableShowServiceFee:Int=0
    var isEnableShowMinConsume:Int=0
    var isNewBuffetPlanEnable:Int=0
    var isNewBuffetPlanlingdian:Int=0
    var rmitemTop:Int=0
    var findMenuDetail:Int=0
    var isMethodFilter:Int=0
    var autoVerifyMemberByPhoneNumWhenbooking:Int=0

    // table status colors as RGB hex
    var wuuPosPointStatusIdle:String="51b063"
    var wuuPosPointStatusOccupy:String?="f7664f"
    var wuuPosPointStatusBook:String?="5c7ada"
    var wuuPosPointStatusCloseAccount:String?="9c71d2"
    var wuuPosPointStatusCleanUp:String?="b6b6b6"
    var wuuPosPointStatusLocking:String?="394761"
    /**
     * Partial and equal payment share the same default colour, so the two statuses look alike
     * unless one is changed.
     */
    var wuuPosPointStatusPartialPayment:String?="f1c100"
    var wuuPosPointStatusEqualPayment:String?="f1c100"

    var defaultSelloutReason:Long=0L
    /**
     * From here down, the flags are nullable Strings defaulting to "0", except useSeatNum. A test
     * such as == "1" is false for both null and the default.
     */
    var showItemOutBuffetplan:String?="0"
    var isHiddenMemberPhone4Digit:String?="0"
    var depositSetFlg:String?="0"
    var depositSetMoney:String?="0"
    var depositEdit:String?="0"
    var yueCaiFlag:String?="0"
    var isUseSeat:String?="0"
    /**
     * A seat count kept as a String: it needs parsing before use, and toInt() throws on non-digit
     * text.
     */
    var useSeatNum:String?="1"
    var isTotalQtyBySeats:String?="0"
    var preSettlementCanBePrintedWithoutPaying:String?="0"
    var isShowNumberOfItemInCartMobile:String?="0"
    var modifyPeopleQtyMode:String?="0"
    var longJu:String?="0"
    var jinDaoYuan:String?="0"
    var isShowPlNormal:String?="0"
    var isXjdJuHe:String?="0"
    var scanAddOrder:String?="0"
    var hideSelloutItemsOnTheOrderAddingInterface:String?="0"
    var isBigGuestSeat:String?="0"
    var isPickupCode:String?="0"
    var isRoundShop:String?="0"
    var checkPointBsid:String?="0"
    var isNewEat:String?="0"
    var isCartOption:String?="0"
    var isOrderOption:String?="0"
    var isPointStateRequired:String?="0"
    var isKeepCartAfterOrder:String?="0"
    var isAltPaidNotice:String?="0"
    var isPriceChange:String?="0"
    var isLocalMode:String?="0"
    var isOldModifyMode:String?="0"
    var isNewFlow:String?="0"
    var isPosLink:String?="0"
    var isExtendedQueryTypes:String?="0"
    var isReserveSync:String?="0"
    var isSelfHelp:String?="0"
    var isTableFeature:String?="0"
    var isBooking:String?="0"
    // switches the cart and the fast-point list read (ShopCardAdapter, FastPointAdapter)
    var isShowSizeNameInPrice:String?="0"
    var isAltColorScheme:String?="0"
    var isVoucherDesk:String?="0" // read by ConfigStore.voucherDeskEnabled
    var isShowItemSizeName:String?="0" // read by ConfigStore.showItemSizeName
    var printPreAlways:String?="0" // read by ConfigStore.printPreAlwaysEnabled
    var showCardNo:String?="0" // read by ConfigStore.showCardNo
    var isDiscountReason:String?="0" // read by ConfigStore.discountReasonEnabled
    var isNewDiscount:String?="0" // read by ConfigStore.useNewDiscount
}
