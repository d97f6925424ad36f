package cn.com.pelribex.cy7.http.bean

/**
 * Per its field comments, beginTime and endTime use yyyyMMddHHmmss, and null rule flags leave
 * rules unchanged.
 */
data class ModifyServiceFeeV2Request(
    val pointId: Long,
    val bsId: Long?,
    val beginTime: String?, //订台开始时间：字符串格式：yyyyMMddHHmmss
    val endTime: String?,   //订台结束时间：字符串格式：yyyyMMddHHmmss
    val chargePlanId: Long?,    //订台主数据更新,不需要计费计划主键 null; 然后 订台计费 计费计划主键 key
    val authCode: String? = null,
    /*    null 不变
            0:不追加免时规则
            1:追加免时规则
        */
    val addRulesFlg1: Int? = null,
    /*    null 不变
            0:不追加免时规则
            1:追加免时规则
        */
    val addRulesFlg2: Int? = null
)
