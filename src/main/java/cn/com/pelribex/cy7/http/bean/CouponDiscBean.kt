/*
 * Holds one coupon's data as mutable properties with zero, empty or false defaults, so an instance
 * can be built without arguments and then filled in field by field.
 */
package cn.com.pelribex.cy7.http.bean

class CouponDiscBean {
    var id: Long = 0
    var code: String = ""
    var name: String = ""
    var describe: String = ""
    var ticketNum: Double = 0.0
    var useticketNum: Double = 0.0
    var ticketRuleType: Int = 0
    var ticketValue: Double = 0.0
    var disPriceLimit: Double = 0.0
    var isEnableRule: Boolean = false // 是否可用
    var disType: Int = 0
    var discMode: Int = 0
    var setting_mode: Int = 0
    var effect_type: Int = 0
    var is_shop_limit: Boolean = false // 门店是否限制
    var is_shift_limit :Boolean = false // 班次是否限制
    var is_week_limit :Boolean = false // 星期是否限制
    var is_day_limit :Boolean = false // 自然日是否限制
}
