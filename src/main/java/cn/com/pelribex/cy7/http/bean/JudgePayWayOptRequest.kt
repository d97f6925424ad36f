package cn.com.pelribex.cy7.http.bean

/**
 * Fields default to null or zero, so any argument left out of the constructor is null or zero
 * rather than absent.
 */
data class JudgePayWayOptRequest(
        val accountId: String? = null,
        val authCode: String? = null,
        val payMoney: Double? = 0.0,
        val payTypeId: Int? = 0,
        val authId: Long? = null,
        val pointId: Long? = 0,
        /** remark of the hang-account (挂账) check, sent by AccountsViewModel */
        val remark: String? = null
)
