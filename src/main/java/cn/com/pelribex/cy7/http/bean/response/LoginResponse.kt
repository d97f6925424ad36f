/*
 * Holds the values a login reply carries: an id and name, POS and shift ids, and many Int or
 * Boolean flags.
 */
package cn.com.pelribex.cy7.http.bean.response

/**
 * The class name is LoginResponseKt, not the file name.
 */
class LoginResponseKt {

    var ykFlg: Int = 0

    var id: Long = 0

    var name: String? = null

    var posId: Long = 0

    var shiftId: Long = 0

    var shiftName: String? = null

    var memberPriceFlg: Int = 0

    var gqyFlg: Int = 0

    var bingshengFlg: Int = 0

    var mingchenFlg: Int = 0

    var jiediliaFlg: Int = 0

    var xiabuFlg: Int = 0

    var sushiExpressDinnerFlg: Int = 0

    var sushiFlg: Int = 0

    var xjdFlg: Int = 0

    var dadongFlg: Int = 0

    var devCode: String? = null

    var isShowCostPrice: Int = 0

    var isShowGrossRate: Int = 0

    var minDiscScale: String? = null

    /**
     * Nullable, so an absent value stays null instead of defaulting to 0 like the other ids.
     */
    var secondPointId: Long? = null

    var isAdmin: Boolean = false

    var isAllowManualInput: Int = 0

    var isHaveMemberQueryAuth: Int = 0

    var isHaveEditLabelAuth: Int = 0

    /**
     * Nullable unlike the nearby Int flags, so a missing value reads as null rather than 0.
     */
    var isAllowAddOrderWhenLimitZero: Int? = null

    var isGloryButlerEnable: Boolean = false

    var isHaveMemberDetailAuth: Int = 0

    var uninstallMCashierFlg: Int = 0
}
