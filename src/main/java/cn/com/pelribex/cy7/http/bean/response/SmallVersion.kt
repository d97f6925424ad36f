package cn.com.pelribex.cy7.http.bean.response

/**
 * Feature switches for the client. Types and encodings differ per field: some are Int, some
 * String, some Boolean. Most use 1 for on, but scanOrderFlg uses 0 for on and reserveBillOperFlg
 * uses 2. Read each field's own note before comparing. Until a field is assigned, the default
 * shown here decides the behaviour.
 */
class SmallVersion {
    /**
     * 是否自动存单 1启用
     */
    var autoSaveOrderMenu: Int = 0

    /**
     * 是否启用互斥校验 1启用
     */
    var checkMutex: Int = 0

    /**
     * 是否清除预结状态 1启用
     */
    var clearPreSettle: Int = 0
    /**
     * This is a Boolean, so test it directly rather than against "1".
     */
    var dockOrderMiddle: Boolean = false

    /**
     * 菜品限量沽清
     */
    var itemLimitSellout: String? = null

    /**
     * 是否接入聚合收款
     */
    var juHe2Q: Int = 0

    /**
     * 是否启用并台权限校验
     */
    var mergeBillAuthFlg: Int = 0

    /**
     * 是否启用套餐明细小票打印
     */
    var pkgDetailTicket: String? = "0"
    /**
     * This is a Boolean, so test it directly rather than against "1".
     */
    var pkgPartPriceTypeDetail: Boolean = false

    /**
     * 以吃代赠累赠 1启用 0不启用
     */
    var itemMoreEat: String? = "0"

    /**
     * 是否允许绑定多台POS
     */
    var isEnlableBindMultiplePos: Int = 1

    /**
     * 是否打印抖券，0不打印
     */
    var douyinTicket: String = "0"

    /**
     * 是否启用新版美团
     */
    var newMt: String = "0"

    /**
     * This is a String with default "0", so compare it as text, not as a number.
     */
    var yueCaiFlag: String = "0"

    /**
     * 是否启用预约占座模式 2启用 1不启用
     */
    var reserveBillOperFlg: Int = 0

    /**
     * 是否启用店菜菜单，启用1 不启用0
     */
    var shopMenuFlg: Int = 0

    /**
     * 扫码支付是否需要判断银联  1启用
     */
    var paywayUnionpay: Int = 1

    /**
     * 是否启用合单视图切换1启用
     */
    var mergebillview: String = "0"

    /**
     * 寄存订单打印机是否过滤 0过滤 1不过滤
     */
    var depositPrintEnable: String = "0"

    /**
     * 美团订单是否打印结账单
     */
    var meituanPrintSettle: String = "0"

    /**
     * 是否免服务费
     */
    var servicefeeFree: String = "0"

    /**
     * 是否支持订单加急模式
     */
    var supportUrgent: String = "0"

    /**
     * 是否启用预存模式功能 1启用
     */
    var advanceDeposit: String = "0"

    /**
     * 是否启用扫码点餐功能 0启用
     */
    var scanOrderFlg: String = "0"

    /**
     * 预结后是否可以退货 0可退 1禁止退货
     */
    var isBackNoRefund: String = "0"

    /**
     * 退货是否支持备用金  0退实收 1退备用金
     */
    var refundTokenIdFlg: String = "0"

    /**
     * 是否支持预订虚拟台位加单
     */
    var supportBookVirtualPointAddBill: Boolean = false

    /**
     * 是否支持快速添加聚合收款
     */
    var isSupportFastAddJuHe: String = "0"

    /**
     * 是否支持支付状态判断  1支持
     */
    var supportPaymentStatus: String = "0"

    /**
     * 收款参数是否按分类分组汇总：0-否 1-是
     */
    var payWayGroup: String = "0"
    /**
     * 支持预设称重模式
     */
    var supportPresetWeighing: Boolean = false

    // settle/pay scan screens (http): 扫码支付自动退款 / 扫码预结算 flags read by ConfigStore
    var autoRefund: String = "0"
    var scanPresettle: String = "0"
}
