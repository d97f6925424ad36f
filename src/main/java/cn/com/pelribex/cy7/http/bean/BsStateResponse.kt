package cn.com.pelribex.cy7.http.bean

/**
 * bsStateResponse
 *
 * @param bsCode 业务中心代码	string
 * @param bsId 业务中心id	long
 * @param crmOnlinePayState1 微信小程序是否支持线上支付	int
 * @param crmOnlinePayState2 扫码点菜是否支持线上支付	int
 * @param crmOnlinePayState3 pos点单是否支持线上支付	int
 * @param isOnlyCloseOnlineWin[可选]	int	有值=1 收银端只要有在线支付相关的功能，均可以直接关闭弹窗
 * @param state 别名开关(0:启用,非0:停用)	int
 */
data class BsStateResponse(
    val bsCode: String,
    val bsId: Long,
    val crmOnlinePayState1: Int,
    val crmOnlinePayState2: Int,
    val crmOnlinePayState3: Int,
    val isOnlyCloseOnlineWin: Int,
    val state: Int,
    val autoRefundFlg: Int?,
    val autoRefundMsg: String?
)
