package cn.com.pelribex.cy7.http.bean

/**
 * desc : 退菜单据结算
 */
data class ReturnSettleRequest(
        val bsId: Long,     //退菜单ID
        val modifyTime: Long?,          //更改备注时间,传给接口
        val pointId: Long,
        val reasonId: Long,
        val tsId: Long,
        val authCode: String? = null,
        val authId: Long? = null,
        val refundTokenId: String? = null
)
