package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2

data class AddSettleLockRequest(
    var bsId: Long,
    var pointId: Long,

    /**
     * 说明：这个字段是用来运行在线支付的，整单和拆单都是这个接口，sql是一样的，
     * 只是传递给付款服务的参数supportType不一样，
     * 1 整单，2拆单，需要说明的是：
     * 点餐机服务端版本号大于等于1.2.3，supportType=2，小于1.2.3符合整单的逻辑，但是supportType=1
     */
    var supportType: Int = 1,
    var verifyMultiPay: Boolean = false,
    var verifyMultiPayCard: Boolean? = null,
) {
    /**
     * This runs after the constructor, so any supportType passed in is always replaced; copy()
     * runs it again.
     */
    init {
        supportType = if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) 2 else 1
    }

    // sent by FunctionViewModelKt.lockSettle (false: no payment waiting); null is left out of the request
    var hasPayWait: Boolean? = null
}
